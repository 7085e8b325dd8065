/*
 * Holds SDK keys; SdkApplicationImpl passes WX_APP_ID to the WeChat API and MEIQIA_APPKEY to the
 * Meiqia SDK at startup.
 */
package com.pritera.haigou.sdk;

public class Constants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 融云的appkey要跟融云服务器上的集成分享信息 8000的包名配置一致;
     * 目前用的包名哪个就用哪个 appkey
     */
    public static final String RONGY_APPKEY_RELEASE = "YOUR_RONGY_APPKEY";

    public static final String MEIQIA_APPKEY = "YOUR_MEIQIA_APPKEY";

    public static final String MEIQIA_UPDRADE_ID = "YOUR_MEIQIA_UPGRADE_ID";
}
