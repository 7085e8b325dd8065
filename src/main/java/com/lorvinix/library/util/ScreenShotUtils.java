package com.lorvinix.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lorvinix.library.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图
 */
public class ScreenShotUtils {

    /**
     * Draws the view on a white bitmap and saves it as a JPEG in the app's Pictures folder
     * (FileUtil.getImageDir, else the cache dir). Returns the file's path, or null if writing
     * failed.
     */
    public static String shotBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = FileUtil.getImageDir(App.Companion.getInstance());
        if (dir == null) {
            // no writable external storage: keep the shot in the app's cache
            dir = App.Companion.getInstance().getCacheDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
