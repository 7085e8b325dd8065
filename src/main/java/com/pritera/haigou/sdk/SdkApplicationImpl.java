/*
 * Module startup hook whose asynCreate sets up the WeChat open SDK client and the Meiqia
 * customer-service SDK with keys from Constants. The WeChat client is kept in a static field so
 * that other code can query it through isWXAppInstalledAndSupported. Meiqia's initialization
 * result is only logged, in both the success and failure cases.
 */
package com.pritera.haigou.sdk;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.lorvinix.library.base.BaseApplicationImpl;
import com.lorvinix.library.base.IApplication;
import com.lorvinix.library.util.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * SDK初始化
 */
public class SdkApplicationImpl extends BaseApplicationImpl {
    public static IWXAPI mWxApi;

    @Override
    protected void asynCreate(IApplication application) {
        Application app = application.getApp();
        initWX(app);
        initMeiQia(app);
    }

    public static boolean isWXAppInstalledAndSupported() {
        // The result comes from isWXAppInstalled alone, and it is false until initWX has created
        // mWxApi.
        if (mWxApi != null) return mWxApi.isWXAppInstalled();
        return false;
    }

    private void initWX(Application app) {
        // The null check keeps a single client across repeated asynCreate calls, and registerApp
        // runs only when the client is created.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(app, Constants.WX_APP_ID, false);
            mWxApi.registerApp(Constants.WX_APP_ID);
        }
    }

    private void initIM(Application app) {
    }

    private void initOneKeyLogin(Application app) {
    }

    private void initMeiQia(Application app) {
        MQConfig.init(app, Constants.MEIQIA_APPKEY, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                Logger.e("meiqia","美恰初始化成功");
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.e("meiqia","美恰初始化失败："+message);
            }
        });
    }

    private void initJPush(Application app) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(app);
    }

}
