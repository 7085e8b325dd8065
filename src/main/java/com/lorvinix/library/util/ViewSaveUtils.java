/*
 * Saves a screenshot of a View after asking for storage read and write permissions through
 * AndPermission. When they are granted, ScreenShotUtils writes the bitmap and returns its path.
 * The media scanner then indexes the file as a JPEG, a success toast names the folder, and the
 * path is posted on LiveEventBus under this class's simple name. When they are denied, the user is
 * sent to the permission settings.
 */
package com.lorvinix.library.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.R;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class ViewSaveUtils {

    public static void saveView(Context context, View view) {
        // A null context or view returns silently, before any permission request.
        if (context == null || view == null) {
            return;
        }
        AndPermission.with(context).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(permissions -> {
            String path = ScreenShotUtils.shotBitmap(view);
            File file = new File(path);
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{"image/jpeg"}, null);
            ToastUtil.showCustomerView(context,true,context.getString(R.string.save_image_s, file.getParentFile().getPath()));
            LiveEventBus.get(ViewSaveUtils.class.getSimpleName()).post(file.getPath());
        }).onDenied(permissions -> PermissionUtils.toPermissionSetting("请给予存储读写权限")).start();
    }
}
