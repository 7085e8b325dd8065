/*
 * Address suggestion: title, detailed address, province, city and district.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class SuggestionKeyword implements Serializable {
    public String title;        //标题
     public String address;    //   详细地址
     public String province;    //   省
     public String city;    //     市
    public String district;    //      区
}
