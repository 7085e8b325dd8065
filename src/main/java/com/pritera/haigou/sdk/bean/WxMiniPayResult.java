package com.pritera.haigou.sdk.bean;

import java.io.Serializable;

/**
 * Serializable pair of status and error-message strings with no behavior.
 */
public class WxMiniPayResult implements Serializable {

    public String status;
    public String errMsg;
}
