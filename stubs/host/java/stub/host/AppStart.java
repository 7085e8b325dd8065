// Stand-in for the Android device: starts the backend replacement, then runs the app under
// Robolectric as Android would (the manifest's Application, then the launcher activity, or the
// screen named by -Dscreen=<activity class or ARouter path>), prints the activity that shows with
// its visible texts, and saves a screenshot PNG under target/screens/.
package stub.host;

import stub.server.Backend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;



@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = Backend.start(0);
        System.setProperty("haigou.server", "http://127.0.0.1:" + port + "/");
        try {
            Activity shown = open(System.getProperty("screen", ""));
            settle();
            shown = top(shown);
            report(shown);
        } finally {
            Backend.stop();
        }
    }

    /** Starts the named screen, or the launcher activity when none is named. */
    private Activity open(String screen) throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (screen.startsWith("/")) {
            ARouter.getInstance().build(screen).navigation();
            intent = Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
            if (intent == null) throw new IllegalArgumentException("no screen has the route " + screen);
        } else {
            intent = new Intent(app, Class.forName(screen));
        }
        if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main looper run while answers from the server arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Follows the activities that the shown one started, as the device would show them. */
    private Activity top(Activity shown) throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return shown;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(cls, next).setup().get();
            settle();
        }
        return shown;
    }

    private void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName());
        for (String text : texts) System.out.println("  " + text);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
