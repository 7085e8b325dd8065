/*
 * A member's real name and identity card number.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class MemberRealInfo implements Serializable {
    public String idCard;
    public String trueName;
}
