// Stand-in for ARouter (com.alibaba:arouter-api, served but it finds routes by scanning dex files, which the JVM has not).
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes are the manifest's activities that carry {@code @Route(path = ...)}. That annotation is
 * kept in the class file only (CLASS retention), so each activity's class file is read for it.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();
    private static boolean logging;
    private static Application application;
    private static Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static synchronized void init(Application app) {
        application = app;
        routes = null;
    }

    public static void openLog() {
        logging = true;
    }

    /** Routes come from the manifest on every run, so there is no debug-only behaviour. */
    public static void openDebug() {
    }

    /**
     * Returns the instance even before init(), unlike ARouter, which throws an InitException from
     * getInstance() in that case; here the missing init only surfaces on the first navigation, in
     * routes().
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Called by Postcard.navigation(): starts the routed activity from the Application. */
    public Object navigation(Postcard postcard) {
        Class<?> target = routes().get(postcard.getPath());
        // An unknown path is only logged here; ARouter also passes it to the navigation callback
        // or a DegradeService and, in debug mode, shows a toast.
        if (target == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            return null;
        }
        // Every route here starts an activity and navigation() returns null; ARouter can also
        // route to fragments and providers and return the created instance.
        final Intent intent = new Intent(application, target)
                .putExtras(postcard.getExtras())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (logging) {
            Log.i(TAG, postcard.getPath() + " -> " + target.getName());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            application.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> application.startActivity(intent));
        }
        return null;
    }

    private static synchronized Map<String, Class<?>> routes() {
        if (application == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        if (routes == null) {
            routes = new HashMap<>();
            try {
                PackageInfo info = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        addRoute(activity.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "cannot read the manifest's activities", e);
            }
        }
        return routes;
    }

    private static void addRoute(String className) {
        try {
            Class<?> cls = Class.forName(className, false, application.getClassLoader());
            ClassLoader loader = cls.getClassLoader() != null ? cls.getClassLoader() : application.getClassLoader();
            try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
                String path = in == null ? null
                        : routePath(new DataInputStream(new ByteArrayInputStream(in.readAllBytes())));
                if (path != null) {
                    routes.put(path, cls);
                }
            }
        } catch (ClassNotFoundException | LinkageError | IOException e) {
            Log.w(TAG, "skipping " + className + ": " + e);
        }
    }

    /** Reads a class file up to its class attributes and returns the path of its @Route, if any. */
    private static String routePath(DataInputStream in) throws IOException {
        in.readInt();
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: utf8[i] = in.readUTF(); break;
                case 7: case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                case 15: in.skipBytes(3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                case 5: case 6: in.skipBytes(8); i++; break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int members = 0; members < 2; members++) {
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.skipBytes(6);
                skipAttributes(in);
            }
        }
        int attributes = in.readUnsignedShort();
        for (int a = 0; a < attributes; a++) {
            String name = utf8[in.readUnsignedShort()];
            int length = in.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                in.skipBytes(length);
                continue;
            }
            int annotations = in.readUnsignedShort();
            for (int i = 0; i < annotations; i++) {
                boolean route = ROUTE.equals(utf8[in.readUnsignedShort()]);
                int pairs = in.readUnsignedShort();
                for (int p = 0; p < pairs; p++) {
                    String element = utf8[in.readUnsignedShort()];
                    if (route && "path".equals(element)) {
                        in.readUnsignedByte(); // 's': the path is a string constant
                        return utf8[in.readUnsignedShort()];
                    }
                    skipElementValue(in);
                }
            }
        }
        return null;
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int n = in.readUnsignedShort();
        for (int i = 0; i < n; i++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    private static void skipElementValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 'e': in.skipBytes(4); break;
            case '@':
                in.skipBytes(2);
                int pairs = in.readUnsignedShort();
                for (int p = 0; p < pairs; p++) {
                    in.skipBytes(2);
                    skipElementValue(in);
                }
                break;
            case '[':
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    skipElementValue(in);
                }
                break;
            default: in.skipBytes(2); break;
        }
    }
}
