/*
 * Groups the third-party SDK work tied to account state: after login the user is registered with
 * JPush and marked online in MeiQia, and logout undoes both.
 */
package com.pritera.haigou.sdk

import com.lorvinix.library.bean.User
import com.lorvinix.library.util.Logger
import com.pritera.haigou.sdk.jpush.JPushUtil
import com.pritera.haigou.sdk.util.MeiQiaUtil

object SdkUtil {

    /**
     * 登录成功之后 进行第三方sdk操作
     */
    fun loginThirdSdk(user: User) {
        Logger.d("用户登录第三方sdk userId ${user.id}")
        JPushUtil.getInstance().registerJPush(user)
        MeiQiaUtil.getInstance().setOnline(user)
    }

    /**
     * 退出账号时第三方操作
     */
    fun logoutThirdSdk() {
        JPushUtil.getInstance().unRegisterJPush()
        MeiQiaUtil.getInstance().setOffline()
    }

}
