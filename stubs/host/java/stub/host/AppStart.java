// Stand-in for the Android device: starts the backend replacement, then runs the app under
// Robolectric as Android would (the manifest's Application, then the launcher activity, or the
// screen named by -Dscreen=<activity class or ARouter path>, with -Dextras="key=value;..."), plays
// the user's input given by -Dinput="click:<view id or shown text>;type:<view id>=<text>;back;
// open:<screen>" on whatever shows, prints the activity that shows (and a dialog over it) with its
// visible texts, and saves a screenshot PNG under target/screens/.
package stub.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final Application app = ApplicationProvider.getApplicationContext();
    /** The activities shown, the top one last, as the device's back stack. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        int port = Backend.start(0);
        System.setProperty("haigou.server", "http://127.0.0.1:" + port + "/");
        try {
            show(withExtras(open(System.getProperty("screen", ""))));
            settle();
            for (String step : System.getProperty("input", "").split(";")) {
                if (!step.isBlank()) {
                    play(step.trim());
                    settle();
                }
            }
            report();
        } finally {
            Backend.stop();
        }
    }

    /** The intent of the named screen, or of the launcher activity when none is named. */
    private Intent open(String screen) throws Exception {
        if (screen.isEmpty()) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            return intent;
        }
        if (screen.startsWith("/")) {
            ARouter.getInstance().build(screen).navigation();
            Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent == null) throw new IllegalArgumentException("no screen has the route " + screen);
            return intent;
        }
        return new Intent(app, Class.forName(screen));
    }

    /** Adds -Dextras="key=value;..." to the intent: true/false a boolean, 1 an int, 1.5 a double, else a string. */
    private static Intent withExtras(Intent intent) {
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')).trim(), value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.matches("-?\\d+\\.\\d+")) intent.putExtra(key, Double.parseDouble(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    private void show(Intent intent) throws Exception {
        if (!stack.isEmpty()) stack.peekLast().pause().stop();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.addLast(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets the main looper run while answers arrive, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            for (int i = 0; i < 10; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent started = Shadows.shadowOf(c.get()).getNextStartedActivity();
                if (started != null) next = started;
            }
            if (next == null) next = Shadows.shadowOf(app).getNextStartedActivity();
            // A started intent with no component is removed from the queue and dropped. Android
            // instead resolves an implicit intent to a matching activity, or throws
            // ActivityNotFoundException.
            if (next != null && next.getComponent() != null) {
                show(next);
                continue;
            }
            // The bottom activity is never removed, even when finishing, unlike a device, where
            // finishing the last activity leaves the task.
            if (stack.size() > 1 && stack.peekLast().get().isFinishing()) {
                stack.removeLast().pause().stop().destroy();
                stack.peekLast().restart().resume();
                continue;
            }
            if (round >= 3) return;
        }
    }

    private void play(String step) throws Exception {
        Activity top = stack.peekLast().get();
        if (step.equals("back")) {
            // Calls onBackPressed on the top activity directly. On a device the key goes to a
            // showing dialog first, and otherwise through the activity's onKeyDown and onKeyUp, so
            // onKeyDown overrides for back never run here.
            top.onBackPressed();
            return;
        }
        if (step.startsWith("open:")) {
            show(withExtras(open(step.substring(5))));
            return;
        }
        String[] kv = step.split(":", 2);
        String target = kv.length > 1 ? kv[1] : "";
        String text = null;
        if (kv[0].equals("type")) {
            int eq = target.indexOf('=');
            text = target.substring(eq + 1);
            target = target.substring(0, eq);
        }
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (id != 0 && dialog != null && dialog.isShowing()) view = dialog.findViewById(id);
        if (id != 0 && view == null) view = top.findViewById(id);
        if (view == null && dialog != null && dialog.isShowing()) view = withText(dialog.getWindow().getDecorView(), target);
        if (view == null) view = withText(top.getWindow().getDecorView(), target);
        if (view == null) throw new IllegalArgumentException("no view " + target + " on " + top.getClass().getName());
        if (text != null) {
            ((TextView) view).setText(text);
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // performClick runs only the click listener. On a device a tap goes through
            // dispatchTouchEvent, so OnTouchListeners and touch-only handlers are skipped here.
            view.performClick();
        }
    }

    /** The shown view whose text is the given one, where no view has it as its id. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void report() throws Exception {
        Activity activity = stack.peekLast().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName());
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.widget.Toast custom = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null && custom != null && custom.getView() != null) {
            List<String> said = new ArrayList<>();
            collect(custom.getView(), said);
            toast = String.join(" ", said);
        }
        if (toast != null) System.out.println("TOAST " + toast);
        for (String text : texts) System.out.println("  " + text);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null
                && dialog.getOwnerActivity() != activity) dialog = null;
        if (dialog != null && dialog.isShowing()) {
            View over = dialog.getWindow().getDecorView();
            texts.clear();
            collect(over, texts);
            System.out.println("DIALOG " + dialog.getClass().getName());
            for (String text : texts) System.out.println("  " + text);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((width - over.getWidth()) / 2f, (height - over.getHeight()) / 2f);
            over.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }

    /** The texts of the shown views; of a pager, only the page on the screen. */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getParent() instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view.getParent();
            if (view.getLeft() != pager.getCurrentItem() * pager.getWidth()) return;
        }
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
