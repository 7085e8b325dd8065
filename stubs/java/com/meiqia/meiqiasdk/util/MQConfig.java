// Stand-in for the MeiQia chat SDK (not served; a chat service that can't be had here): init always reports failure.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {
    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "chat service not available");
        }
    }
}
