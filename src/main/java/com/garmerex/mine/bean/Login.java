package com.garmerex.mine.bean;

import java.io.Serializable;

/**
 * Login request fields: mobile, codes, password, open ID, WeChat ID and referrer, plus fixed
 * client settings.
 */
public class Login implements Serializable {
    /**
     * openId :
     * mobile :
     * verifyCode :
     * validateCode :
     * password :
     */

    public String openId;
    public String mobile;
    public String verifyCode;
    public String validateCode;
    public String password;
    public String wechat;//微信号
    public String code;
    public String referrerId;
    /**
     * appType starts at 3 and isAgree at 1 unless the caller overwrites them.
     */
    public int appType=3;
    public int isAgree=1;
    /**
     * A Boolean wrapper, so it can be left null as well as true or false.
     */
    public Boolean showMyWechat;//是否显示我的微信
}
