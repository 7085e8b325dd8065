package com.lorvinix.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base popup: the constructor inflates setContentViewId() as the content view and hands it to
 * findViewById(View). A touch outside, or back, dismisses it.
 */
public abstract class AppPopWindow extends PopupWindow {

    protected Context context;

    /**
     * Full width, height wrapping the content.
     */
    public AppPopWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public AppPopWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(setContentViewId(), null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(view);
    }

    /**
     * @return the layout of the popup's content
     */
    public abstract int setContentViewId();

    /**
     * Looks up the content's child views; called once, from the constructor.
     */
    public abstract void findViewById(View view);

    public void showAtScreenBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void cancel() {
        dismiss();
    }
}
