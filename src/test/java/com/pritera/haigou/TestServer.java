package com.pritera.haigou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmerex.commom.viewmodel.BuyerListViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.lorvinix.library.bean.BaseBean;
import com.lorvinix.library.bean.User;
import com.lorvinix.library.net.ClientFactory;
import com.lorvinix.library.net.UrlUtils;
import com.lorvinix.library.util.UserUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.server.Backend;

/**
 * Tests' access to the backend replacement: one loopback port per JVM, fresh state on every
 * start, and a seed member logged in as the app logs in.
 */
public final class TestServer {
    public static final String PHONE = "13800000001", PASSWORD = "123456";
    private static int port;

    /**
     * (Re)starts the backend with its seed state, on the same port, and points the app at it. The
     * JVM's app-wide state starts fresh too: the buyer list's 3 s cooldown (its reset was queued on
     * an earlier test's looper) and the event bus, whose observers include earlier tests' screens.
     */
    public static synchronized String start() throws Exception {
        BuyerListViewModel.Companion.setGettingBuyerListFlag(false);
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
        port = Backend.start(port);
        System.setProperty("haigou.server", "http://127.0.0.1:" + port + "/");
        return "http://127.0.0.1:" + port + "/";
    }

    /** Starts fresh and logs the seed member in: the app's login client keeps the token, UserUtil the user. */
    public static User login() throws Exception {
        start();
        return switchTo(PHONE);
    }

    /** Logs another seed member in on the running backend, keeping its state. */
    public static User switchTo(String phone) throws Exception {
        ClientFactory f = ClientFactory.INSTANCE;
        OkHttpClient client = f.createOkHttpClient(-1, f.createLoginInterceptor(), 10, 10, 10);
        FormBody form = new FormBody.Builder().add("phone", phone).add("password", PASSWORD).build();
        Request request = new Request.Builder().url(UrlUtils.fetchBaseUrl_B() + "login/weixinBindLogin").post(form).build();
        try (Response response = client.newCall(request).execute()) {
            BaseBean<User> bean = new Gson().fromJson(response.body().string(), new TypeToken<BaseBean<User>>() {}.getType());
            UserUtil.login(bean.result);
            return bean.result;
        }
    }

    /** Runs the main looper until the condition holds (answers arrive there), for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
