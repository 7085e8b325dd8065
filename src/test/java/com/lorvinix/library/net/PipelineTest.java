/*
 * Checks two parts of the network layer against the test backend. First, FlowableSubscriber routes
 * each answer to a Pipeline's onSuccess, onFail or onError by its BaseBean errorCode, and code 1
 * also logs the user out. Second, clients built from ClientFactory's interceptor send the stored
 * login token. Both tests begin with TestServer.login, so the backend is fresh and the seed member
 * is logged in.
 */
package com.lorvinix.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvinix.library.bean.BaseBean;
import com.lorvinix.library.util.UserUtil;
import com.pritera.haigou.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    /**
     * Builds an envelope with only errorCode set, the one field the routing test varies.
     */
    private static BaseBean<Object> answer(int code) {
        BaseBean<Object> bean = new BaseBean<>();
        bean.errorCode = code;
        return bean;
    }

    @Test
    public void answersGoToSuccessFailOrErrorAndCode1LogsOut() throws Exception {
        TestServer.login();
        List<String> calls = new ArrayList<>();
        FlowableSubscriber<Object> subscriber = new FlowableSubscriber<>(new Pipeline<Object>() {
            @Override public void onSuccess(Object t) { calls.add("success"); }
            @Override public void onFail(Object t) { calls.add("fail " + ((BaseBean<?>) t).errorCode); }
            @Override public void onError(Throwable t) { calls.add("error"); }
        });
        subscriber.handle(answer(0));
        subscriber.handle(answer(2));
        // Per the expected list, a value that is not a BaseBean and a null both end in onError,
        // not onFail.
        subscriber.handle("no envelope");
        subscriber.handle(null);
        // Checked before code 1 is handled, so the logout asserted at the end must come from that
        // answer.
        assertTrue(UserUtil.isLogin());
        subscriber.handle(answer(1));
        assertEquals(List.of("success", "fail 2", "error", "error", "fail 1"), calls);
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void requestsCarryTheStoredTokenInBothHeaders() throws Exception {
        TestServer.login();
        // A one-slot array lets the lambda hand the headers out while the local stays effectively
        // final.
        Headers[] sent = new Headers[1];
        // A network interceptor added through newBuilder runs after the app's interceptors, so it
        // records the headers as they leave, token included.
        OkHttpClient client = ClientFactory.INSTANCE.createOkHttpClient(-1, ClientFactory.INSTANCE.createInterceptor(), 10, 10, 10)
                .newBuilder().addNetworkInterceptor(chain -> {
                    sent[0] = chain.request().headers();
                    return chain.proceed(chain.request());
                }).build();
        try (Response response = client.newCall(new Request.Builder().url(UrlUtils.fetchBaseUrl_B() + "member/refresh").build()).execute()) {
            assertTrue(response.body().string().contains("\"errorCode\":0"));
        }
        assertEquals(UserUtil.getToken(), sent[0].get("hg2b-token"));
        assertEquals(UserUtil.getToken(), sent[0].get("Social-Token"));
        // Rules out both header checks passing only because no token was stored.
        assertFalse(UserUtil.getToken().isEmpty());
    }
}
