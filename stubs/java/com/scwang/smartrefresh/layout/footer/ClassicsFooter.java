// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served; 2.x is a different package).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/** A spinner and a line of text: pull up to load, loading, loaded. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(SmartUtil.dp2px(50));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(SmartUtil.dp2px(20), SmartUtil.dp2px(20)));
        title = new TextView(context);
        title.setTextSize(16);
        title.setText("上拉加载更多");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = SmartUtil.dp2px(10);
        addView(title, params);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        LayoutParams params = (LayoutParams) progress.getLayoutParams();
        // Only the spinner is resized here; the library's ClassicsFooter also resizes its arrow
        // image with this call.
        params.width = params.height = SmartUtil.dp2px(dp);
        progress.setLayoutParams(params);
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        RefreshFooter.super.setPrimaryColors(colors);
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        progress.setVisibility(VISIBLE);
        title.setText("正在加载...");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        title.setText("加载完成");
        postDelayed(() -> title.setText("上拉加载更多"), 500);
        return 200;
    }
}
