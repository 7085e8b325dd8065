/*
 * Receives the OpenSDK's answer to a payment and turns it into a PayResultEvent of type 2 on
 * LiveEventBus. It then closes at once, so this screen only passes the answer to whoever observes
 * that event.
 */
package com.pritera.haigou.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pritera.haigou.sdk.Constants;
import com.pritera.haigou.sdk.databinding.ActivityWxpayentryBinding;
import com.pritera.haigou.sdk.pay.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the answer of an app payment; it hands the answer on as a
 * PayResultEvent (2, 1 paid / -1 not) and finishes.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWxpayentryBinding.inflate(getLayoutInflater()).getRoot());
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        // handleIntent reads the answer from the intent that launched this screen and hands it to
        // onResp; finish follows straight after.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers that are not payments are dropped and post no event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; a cancel or any error becomes -1.
            int result = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : -1;
            LiveEventBus.get(PayResultEvent.class.getSimpleName()).post(new PayResultEvent(2, result));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach releases the IWXAPI that onCreate made.
        api.detach();
    }
}
