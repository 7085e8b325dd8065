package com.lorvinix.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorvinix.library.view.ConfirmDialog;

/**
 * 权限相关
 */
public class PermissionUtils {

    /**
     * After a denied request: explains with tip and offers the app's system settings page. With no
     * activity on screen only a toast of tip is shown.
     */
    public static void toPermissionSetting(String tip) {
        Activity activity = AppManager.INSTANCE.currentActivity();
        if (activity == null || activity.isFinishing()) {
            ToastUtil.showShort(tip);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTip(tip).setButton("取消", "去设置").setSure(() -> {
            toSetting(activity);
            return kotlin.Unit.INSTANCE;
        }).show();
    }

    /**
     * Opens this app's details page in system settings. A null activity does nothing.
     */
    public static void toSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * True while the permission is not granted.
     */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
