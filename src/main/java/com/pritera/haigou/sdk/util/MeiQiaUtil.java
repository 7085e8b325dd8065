package com.pritera.haigou.sdk.util;

import android.app.Activity;

import com.lorvinix.library.bean.User;
import com.lorvinix.library.util.Logger;
import com.lorvinix.library.util.ToastUtil;

/**
 * Stand-in for customer-service chat over MeiQia (a chat service that can't be had here): the
 * member goes on- and offline with nobody, and opening the chat says it is not available.
 */
public class MeiQiaUtil {
    private static final MeiQiaUtil INSTANCE = new MeiQiaUtil();

    public static MeiQiaUtil getInstance() {
        return INSTANCE;
    }

    public void setOnline(User user) {
        Logger.d("meiqia", "chat not available; member " + user.id + " not set online");
    }

    public void setOffline() {
        Logger.d("meiqia", "chat not available; nothing to set offline");
    }

    public void openMeiQia(Activity activity, User user) {
        ToastUtil.showShort("在线客服暂不可用");
    }
}
