// Stand-in for the MeiQia chat SDK (not served; a chat service that can't be had here).
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
