// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served; 2.x is a different package).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A header or footer: its view, plus hooks the layout calls as a refresh or load starts and ends. */
public interface RefreshInternal {
    @NonNull
    View getView();

    /** The layout's primary colours: background first, then the accent. */
    default void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            getView().setBackgroundColor(colors[0]);
        }
    }

    /** Called when the view is fully shown and the listener is about to run. */
    default void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    /** Called by finishRefresh/finishLoadMore; returns how many ms to keep the view shown. */
    default int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }
}
