/*
 * Sends a web-page link card, with its title, description and optional thumbnail, to WeChat
 * through the OpenSDK. When WeChat is not installed it shows a toast and sends nothing.
 */
package com.pritera.haigou.sdk.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lorvinix.library.util.ToastUtil;
import com.pritera.haigou.sdk.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat; scene is SendMessageToWX.Req's (0 chat, 1 moments).
 */
public class WXShareUtil {
    /**
     * The single shared instance holds no state; each call builds its own IWXAPI.
     */
    private static final WXShareUtil INSTANCE = new WXShareUtil();

    public static WXShareUtil getInstance() {
        return INSTANCE;
    }

    public void shareToWx(Activity activity, int scene, String url, String title, String desc, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort("您未安装微信~");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request a transaction tag that differs from one millisecond to
        // the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // scene is passed on unchecked, so callers must pass a SendMessageToWX.Req constant.
        req.scene = scene;
        api.sendReq(req);
    }
}
