/*
 * Tests the payment, WeChat and third-party SDK glue, with Robolectric playing Android and the
 * test playing WeChat. Each test calls screen(), which subscribes payResult to PayResultEvent on
 * the event bus and builds a bare AppCompatActivity for dialogs to attach to. Paid and unpaid
 * outcomes are read from that captured event. runStarted takes the last activity start the app
 * made, checks its class and runs it; this is how WeChat answers and payment screens get their
 * turn. Tests that call the backend begin with TestServer.login.
 */
package com.pritera.haigou.sdk;

import static com.pritera.haigou.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.bean.User;
import com.pritera.haigou.TestServer;
import com.pritera.haigou.sdk.databinding.ActivityPayResultBinding;
import com.pritera.haigou.sdk.pay.PayResultEvent;
import com.pritera.haigou.sdk.pay.WxPay;
import com.pritera.haigou.sdk.ui.PayResultActivity;
import com.pritera.haigou.sdk.util.MeiQiaUtil;
import com.pritera.haigou.sdk.view.PayDialog;
import com.pritera.haigou.wxapi.WXEntryActivity;
import com.pritera.haigou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Holds the latest PayResultEvent for the whole test, so a test clears it when an earlier
     * event could satisfy a later check.
     */
    private final AtomicReference<PayResultEvent> payResult = new AtomicReference<>();

    private AppCompatActivity screen() {
        // observeForever needs no lifecycle owner, and it is registered before the screen is built
        // so events posted during a screen's start are caught too.
        LiveEventBus.get(PayResultEvent.class.getSimpleName(), PayResultEvent.class).observeForever(payResult::set);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Runs the screen that the last startActivity named, as Android would. */
    private void runStarted(Class<? extends Activity> screen) {
        // Robolectric removes the intent it returns from the queue, so each call consumes exactly
        // one start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(screen, intent).setup();
        // Idling after setup lets work the entry screen queued on the main looper run before the
        // test reads its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payingWithWeChatStaysUnpaidAndCode88CountsAsPaid() throws Exception {
        TestServer.login();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm makes WeChat look installed; with it, the test expects
        // two pay methods with WeChat first.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        AppCompatActivity activity = screen();
        PayDialog dialog = new PayDialog(activity);
        // The methods load from the backend, so the dialog's list is only checked after await.
        dialog.getPayMethod3("O16", 2560);
        await(() -> dialog.isShowing() && dialog.getListAdapter().getData().size() == 2);
        assertEquals("微信支付", dialog.getListAdapter().getData().get(0).payName);
        dialog.getBinding().btnPay.performClick();
        // After the backend answers the pay click, the app starts WXPayEntryActivity, which
        // runStarted then runs.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        runStarted(WXPayEntryActivity.class);
        // No WeChat answer has been played yet, so the outcome must be unpaid.
        assertFalse(payResult.get().isPaySuccessFull());

        PayDialog again = new PayDialog(activity);
        again.getPayMethod3("O1", 1300); // O1 is paid already: the server answers 88
        await(again::isShowing);
        again.getBinding().btnPay.performClick();
        // No WeChat step runs here: the backend's 88 alone has to produce a successful event.
        await(() -> payResult.get().isPaySuccessFull());
    }

    @Test
    public void failedPaymentShowsTheOrdersCloseCountdown() throws Exception {
        TestServer.login();
        // getInstance only starts PayResultActivity; the test takes that intent and builds the
        // screen itself.
        PayResultActivity.Companion.getInstance(screen(), "O16", 2560, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityPayResultBinding page = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get().getBinding();
        // The button text only gains its countdown in parentheses once the backend's order data
        // has arrived, hence the await on the prefix.
        await(() -> page.btnSure.getText().toString().startsWith("重新支付("));
        assertEquals("支付失败", page.tvPayResultStatus.getText().toString());
        // \S+ accepts any time span written without spaces, so the check holds whatever time
        // remains.
        assertTrue(page.tvPayResultTip.getText().toString().matches("请在\\S+内完成支付.*"));
    }

    /** Plays WeChat: hands the answer to the app's entry screen through the OpenSDK's message channel. */
    private void answer(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle, which is how the OpenSDK carries an
        // answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the named activity in this package with these args, and runStarted then runs
        // that start.
        MMessageActV2.send(app, args);
        runStarted(entry);
    }

    @Test
    public void weChatAnswersReachTheScreensThatWaitForThem() throws Exception {
        // This test needs no backend, so it skips TestServer.login; screen() only sets up the
        // payResult observer.
        AppCompatActivity activity = screen();
        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "{}";
        answer(WXEntryActivity.class, mini);
        assertFalse(payResult.get().isPaySuccessFull());
        // An empty extMsg gave an unpaid result above; status 20 inside extMsg must count as paid.
        mini.extMsg = "{\"status\":\"20\"}";
        answer(WXEntryActivity.class, mini);
        assertTrue(payResult.get().isPaySuccessFull());

        // With the WeChatLogin flag set, an auth answer's code is expected on the weixin_login
        // channel.
        MMKV.defaultMMKV().putBoolean("WeChatLogin", true);
        AtomicReference<String> code = new AtomicReference<>();
        LiveEventBus.get("weixin_login", String.class).observeForever(code::set);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "auth-code";
        answer(WXEntryActivity.class, auth);
        assertEquals("auth-code", code.get());

        // Cleared so the assert below can only pass on an event caused by this pay call.
        payResult.set(null);
        WxPay.paidForTests = true;
        try {
            new WxPay(activity).pay(new PayReq());
        } finally {
            // The static flag is reset in finally so a failing pay call cannot leave it set for
            // later tests in the same JVM.
            WxPay.paidForTests = false;
        }
        runStarted(WXPayEntryActivity.class);
        assertTrue(payResult.get().isPaySuccessFull());
    }

    @Test
    public void pushAndChatFollowLoginAndLogout() throws Exception {
        User user = TestServer.login();
        // Logging into and out of the third-party SDKs only has to run without throwing; nothing
        // else about them is checked.
        SdkUtil.INSTANCE.loginThirdSdk(user);
        SdkUtil.INSTANCE.logoutThirdSdk();
        MeiQiaUtil.getInstance().openMeiQia(screen(), user);
        // Online chat is expected to be unavailable in tests and to say so with a toast rather
        // than open a screen.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
