// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served; 2.x is a different package).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
