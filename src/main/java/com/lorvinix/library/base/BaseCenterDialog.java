/*
 * Base for dialogs using the CenterDialog theme; each onStart sets full width, the dim amount and
 * a height from getHeight, without touching gravity.
 */
package com.lorvinix.library.base;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorvinix.library.R;

public abstract class BaseCenterDialog extends BaseDialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.CenterDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.dimAmount = getDimAmount();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Heights of zero or less, including BaseDialog's default -1, become WRAP_CONTENT;
            // positive values are taken as pixels.
            if (getHeight() > 0) {
                layoutParams.height = getHeight();
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            getWindow().setAttributes(layoutParams);
        }
    }

}
