package com.pritera.haigou.sdk.pay;

import android.app.Activity;
import android.os.Bundle;

import com.pritera.haigou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for WeChat Pay (a payment service that can't be had here). WeChat is not asked: the
 * answer it would send back reaches WXPayEntryActivity at once, through the OpenSDK's message
 * channel, and it says not paid. Only code among the tests sets {@link #paidForTests}.
 */
public class WxPay {
    public static boolean paidForTests;

    private final Activity activity;

    public WxPay(Activity activity) {
        this.activity = activity;
    }

    public void pay(PayReq req) {
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.errCode = paidForTests ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = bundle;
        MMessageActV2.send(activity, args);
    }
}
