/*
 * Base for dialogs pinned to the bottom edge: it uses the BottomDialog theme and, in each onStart,
 * stretches the window to full width, sets its dim and height, and anchors it with bottom gravity.
 */
package com.lorvinix.library.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorvinix.library.R;

public abstract class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.dimAmount = getDimAmount();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A positive getHeight is taken as pixels, so 600 gives a 600-pixel window;
            // BaseDialog's default of -1 falls through to WRAP_CONTENT.
            if (getHeight() > 0) {
                layoutParams.height = getHeight();
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            layoutParams.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(layoutParams);
        }
    }

}
