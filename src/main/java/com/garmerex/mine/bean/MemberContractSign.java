/*
 * Contract signing data: a preview URL and a phone number.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class MemberContractSign implements Serializable {
    public String previewUrl;
    public String phone;
}
