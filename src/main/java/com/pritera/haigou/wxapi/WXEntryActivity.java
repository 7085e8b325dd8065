/*
 * Receives WeChat SDK callbacks for login, share and mini-program launch, then closes itself.
 * onCreate registers the app and passes the launching intent to handleIntent, which dispatches to
 * onResp. onResp either records an auth code or posts a payment result on LiveEventBus when a
 * mini-program returns. Back in onCreate, if an MMKV flag marks a pending WeChat login, the code
 * is posted on the weixin_login channel, or an empty string on cancel, and the flag is cleared.
 */
package com.pritera.haigou.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.util.GsonUtil;
import com.lorvinix.library.util.Logger;
import com.lorvinix.library.util.ToastUtil;
import com.pritera.haigou.sdk.Constants;
import com.pritera.haigou.sdk.bean.WxMiniPayResult;
import com.pritera.haigou.sdk.pay.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and detached in onDestroy.
     */
    private IWXAPI api;
    /**
     * These are compared with resp.getType(), the SDK's command types for auth and send-message.
     */
    private final static int RETURN_MSG_TYPE_LOGIN = ConstantsAPI.COMMAND_SENDAUTH;//登录
    private final static int RETURN_MSG_TYPE_SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;//分享

    /**
     * Set only by a successful auth response in onResp; it stays null otherwise, which onCreate
     * treats as a cancelled authorization.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        api.registerApp(Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
        // Read after handleIntent, so code already reflects any auth response carried by this
        // intent.
        boolean isWechatLogin = MMKV.defaultMMKV().getBoolean("WeChatLogin", false);
        if (isWechatLogin) {
            if (!TextUtils.isEmpty(code)) {
                LiveEventBus.get("weixin_login").post(code);
            } else {
                ToastUtil.showShort("你取消了微信授权");
                // An empty string is still posted so the login listener gets an answer on cancel
                // or denial.
                LiveEventBus.get("weixin_login").post("");
            }
            // Clearing the flag stops later share or payment callbacks from posting a login
            // result.
            MMKV.defaultMMKV().putBoolean("WeChatLogin", false);

        }
        // Finishes in every case; the activity only passes the callback on.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            // A null parse result goes to the -1 branch, as does any status other than "20". Only
            // status "20" posts 1 as the second argument.
            WxMiniPayResult result = GsonUtil.toBean(extraData,WxMiniPayResult.class);
            if (result != null && "20".equals(result.status)){
                LiveEventBus.get(PayResultEvent.class.getSimpleName()).post(new PayResultEvent(2, 1));
            }else {
                LiveEventBus.get(PayResultEvent.class.getSimpleName()).post(new PayResultEvent(2, -1));
            }
        }else {
            // Error codes not listed here fall through with no action; onCreate still finishes the
            // activity.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:// 用户拒绝授权
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    switch (resp.getType()) {
                        case RETURN_MSG_TYPE_LOGIN:
                            // 用户同意
                            SendAuth.Resp authResp = (SendAuth.Resp) resp;
                            Logger.e("RETURN_MSG_TYPE_LOGIN" + authResp.code);
                            code = authResp.code;
                            break;
                        case RETURN_MSG_TYPE_SHARE:
                            finish();
                            break;
                    }
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (null != api) {
            // Detaching releases the SDK's hold on this activity once it is destroyed.
            api.detach();
        }
    }
}
