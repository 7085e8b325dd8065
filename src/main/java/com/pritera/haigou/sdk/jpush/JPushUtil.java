package com.pritera.haigou.sdk.jpush;

import com.lorvinix.library.bean.User;
import com.lorvinix.library.util.Logger;

/**
 * Stand-in for the push binding over JPush (a push service that can't be had here): a member's
 * login and logout bind and unbind nothing.
 */
public class JPushUtil {
    private static final JPushUtil INSTANCE = new JPushUtil();

    public static JPushUtil getInstance() {
        return INSTANCE;
    }

    public void registerJPush(User user) {
        Logger.d("JPush", "push not available; nothing bound for member " + user.id);
    }

    public void unRegisterJPush() {
        Logger.d("JPush", "push not available; nothing to unbind");
    }
}
