/*
 * Shows centred toasts from text or string resource ids through the application instance, plus a
 * custom toast with an icon. The showShort and showLong overloads differ only in duration, and all
 * of them go through showToast, which drops empty text. showCustomerView inflates its own layout
 * and sizes it from the screen width, using the context that is passed in instead of the
 * application.
 */
package com.lorvinix.library.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvinix.library.App;
import com.lorvinix.library.R;

import me.drakeet.support.toast.ToastCompat;

/**
 * Toast 提示
 */
public class ToastUtil {
    public static void showShort(CharSequence toastText) {
        showToast(toastText, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence toastText) {
        showToast(toastText, Toast.LENGTH_LONG);
    }

    public static void showShort(int text) {
        showToast(ResourceUtils.getString(text), Toast.LENGTH_SHORT);
    }

    public static void showLong(int text) {
        showToast(ResourceUtils.getString(text), Toast.LENGTH_LONG);
    }

    private static void showToast(CharSequence text, int duration) {
        // Null or zero-length text, including a resource that resolves to an empty string, shows
        // nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Toast mToast;
        if (Build.VERSION_CODES.N_MR1 == Build.VERSION.SDK_INT) {
            // 7.1.1 系统使用 ToastCompat
            mToast = ToastCompat.makeText(App.Companion.getInstance(), text, duration);
        } else {
            // Every other API level, higher or lower than API 25, uses the platform Toast.
            mToast = Toast.makeText(App.Companion.getInstance(), text, duration);
        }

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * show网络错误
     */
    public static void showNewWorkError() {
        showLong(R.string.network_error);
    }


    /**
     * isSuccess picks the success icon when true and the fail icon when false. The toast is
     * always short and centred.
     */
    public static void showCustomerView(Context context,boolean isSuccess,String msg){
        Toast toast = new Toast(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so its layout params are set explicitly below.
        View toastView = layoutInflater.inflate(R.layout.customer_toast_tip,null);
        LinearLayout llTipView = toastView.findViewById(R.id.llTip);
        TextView tvContent = toastView.findViewById(R.id.tvTip);
        tvContent.setText(msg);
        ImageView tipImg = toastView.findViewById(R.id.imgTip);
        tipImg.setImageResource(isSuccess?R.drawable.ic_dialog_success:R.drawable.ic_dialog_fail);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The box is 61.8% of the screen width, with a minimum height of that width times 0.618;
        // on a 1080 px screen this gives 667 px wide and at least 412 px tall.
        int contentTwoPartWidth = (int) (metrics.widthPixels * 0.618);
        int height = (int) (metrics.widthPixels * 0.618 * 0.618);
        llTipView.setLayoutParams(new LinearLayout.LayoutParams(contentTwoPartWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        llTipView.setMinimumHeight(height);
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

}
