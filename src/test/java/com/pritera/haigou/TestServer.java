package com.pritera.haigou;

import android.os.Looper;

import com.lorvinix.library.net.ClientFactory;

import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.server.Backend;

/**
 * The backend replacement for tests: started once per JVM on a free loopback port (the app's
 * services keep the base URL they were made with) and set back to its seed before each test.
 */
public final class TestServer {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    private static int port;

    private TestServer() {
    }

    public static String start() throws IOException {
        if (port == 0) {
            port = Backend.start(0);
            System.setProperty("haigou.server", "http://127.0.0.1:" + port + "/");
        } else {
            Backend.reset();
        }
        return "http://127.0.0.1:" + port + "/";
    }

    /** Logs the seed member in through the app's login interceptor, which keeps the token. */
    public static void login() throws IOException {
        OkHttpClient client = ClientFactory.INSTANCE.createOkHttpClient(-1, ClientFactory.INSTANCE.createLoginInterceptor(), 10, 10, 10);
        Request request = new Request.Builder().url(System.getProperty("haigou.server") + "b/login/weixinBindLogin")
                .post(new FormBody.Builder().add("phone", PHONE).add("password", PASSWORD).build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("login: " + response.code());
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
