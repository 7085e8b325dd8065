/*
 * Keeps the signed-in user in MMKV as JSON under "user" and caches it in a static field. getUser
 * parses the stored JSON lazily and never returns null. Being logged in depends only on a
 * non-empty token under the ClientFactory key. login and logout post LiveEventBus events, and a
 * few values are stored under keys that carry the user's phone.
 */
package com.lorvinix.library.util;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.bean.User;
import com.lorvinix.library.net.ClientFactory;
import com.tencent.mmkv.MMKV;

/**
 * 用户信息管理
 */
public class UserUtil {

    /**
     * Cache shared by every static method; saveUser sets it and logout clears it.
     */
    private static User mUserData;

    /**
     * 保存用户信息
     */
    public static void saveUser(User user) {
        MMKV.defaultMMKV().encode("user", GsonUtil.toJSON(user));
        mUserData = user;
    }

    /**
     * 读取用户信息
     */
    public static User getUser() {
        if (null == mUserData) {
            // A missing entry falls back to "{}", which parses to a User with default fields.
            String userStr = MMKV.defaultMMKV().getString("user", "{}");
            mUserData = GsonUtil.toBean(userStr, User.class);
        }

        // If parsing yields null, an empty User is used instead, so callers can read fields
        // without a null check.
        if (null == mUserData) {
            mUserData = new User();
        }

        return mUserData;
    }

    /**
     * 判断是否有实名认证
     * @return true 已实名认证
     *         false 未实名认证
     */
    public static boolean isTrueNameVerified() {
        //根据身份证号和名字判断是否实名认证
        User user = getUser();
        // Both idCard and trueName must be non-empty.
        return !TextUtils.isEmpty(user.idCard) && !TextUtils.isEmpty(user.trueName);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return MMKV.defaultMMKV().getString(ClientFactory.INSTANCE.getTOKEN_B(), "");
    }

    /**
     * 判断登录
     *
     * @return 是否登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 判断登录，没登录跳转到登录页
     *
     * @return 是否登录
     */
    public static boolean isLoginAndNext() {
        if (TextUtils.isEmpty(getToken())) {
            ARouterUtil.INSTANCE.navigateToLogin();
            return false;
        }
        return true;
    }

    /**
     * 登录成功
     *
     * @param user 用户信息
     */
    public static void login(User user) {
        // Only the user is saved here; isLogin depends on the token key, which this method does
        // not write.
        saveUser(user);
        LiveEventBus.get("user_login").post("");
    }

    /**
     * 退出登录
     */
    public static void logout() {

        // With no token this does nothing, so the logout events are not posted.
        if (TextUtils.isEmpty(getToken())) {
            return;
        }

        // Clearing the cache means the next getUser rereads storage and, with "user" removed,
        // returns an empty User.
        mUserData = null;
        MMKV.defaultMMKV().removeValueForKey(ClientFactory.INSTANCE.getTOKEN_B());
        MMKV.defaultMMKV().removeValueForKey("user");

        LiveEventBus.get("user_logout").post("");
        LiveEventBus.get("change_main_index").post(0);
    }

    /**
     * @return 获取分享会员编号
     */
    public static String getShareMemberId() {
        // The key carries the current user's phone, so each account keeps its own value.
        return MMKV.defaultMMKV().getString("key_share_member_id_" + getUser().phone, "");
    }

    /**
     * 设置分享会员编号
     */
    public static void setShareMemberId(String memberId) {
        MMKV.defaultMMKV().putString("key_share_member_id_" + getUser().phone, memberId);
    }

    /**
     * @return 获取最近商户会员编号
     */
    public static String getNearestSellerMemberId() {
        return MMKV.defaultMMKV().getString("key_nearest_seller_member_id_" + getUser().phone, "");
    }

    /**
     * 设置最近商户会员编号
     */
    public static void setNearestSellerMemberId(String memberId) {
        MMKV.defaultMMKV().putString("key_nearest_seller_member_id_" + getUser().phone, memberId);
    }

    /**
     * 判断是否是商户
     *
     * @return 商户
     */
    public static boolean isSeller() {
        return true;
    }

}
