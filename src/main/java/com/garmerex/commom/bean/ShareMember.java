/*
 * Serializable member record with a head image, member id and nickname.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class ShareMember implements Serializable {
    public String headImg;
    public String memberId;
    public String nickName;
}
