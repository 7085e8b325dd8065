/*
 * Maps a level id to a discount label and to a pair of first-order figures, decides whether the
 * current member may see the contract screen, and builds an invite link. Ids are lowercased before
 * they are compared with the lowercase constants, so the case of the incoming id does not matter.
 */
package com.garmerex.commom.util

import com.garmerex.commom.bean.LevelInfo
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.UrlUtils
import com.lorvinix.library.util.UserUtil

object LevelUtil {

    val level_e8b067ee = "e8b067ee-eaed-44dd-a934-008316e37a2b"
    val level_4e3e2973 = "4e3e2973-26ce-47cf-9854-aef62df4f3cb"
    val level_06249f0e = "06249f0e-d645-4330-b7f8-95225fe7bc48"
    val level_43e54225 = "43e54225-9c94-4086-8120-f01b6d684ee4"

    /**可显示我的契约的等级 */
    val level2 = arrayOf(level_e8b067ee, level_4e3e2973)

    val level1 = arrayOf(level_06249f0e, level_43e54225)

    fun levelDiscount(lid: String): String {
        val v = lid.lowercase()
        // An unknown id gets the same label as level_06249f0e.
        val d = when {
            (v == level_e8b067ee) || (v == level_4e3e2973) -> {
                "4.5折"
            }
            v == level_43e54225 -> {
                "5.5折"
            }
            v == level_06249f0e -> {
                "6.5折"
            }
            else -> {
                "6.5折"
            }
        }
        return d
    }

    /**
     * Returns a two-element list with level at index 0 and payAmount at index 1; level_e8b067ee,
     * level_4e3e2973 and unknown ids all give "100000" and "1600".
     */
    fun getFirstOrder(lid: String): ArrayList<String> {
        val ad = arrayListOf<String>()
        val v = lid.lowercase()
        var level = ""
        var payAmount = ""

        when {
            (v == level_e8b067ee) || (v == level_4e3e2973) -> {
                level = "100000"
                payAmount = "1600"
            }
            v == level_43e54225 -> {
                level = "10000"
                payAmount = "130"
            }
            v == level_06249f0e -> {
                level = "1000"
                payAmount = "10"
            }
            else -> {
                level = "100000"
                payAmount = "1600"
            }
        }

        ad.add(level)
        ad.add(payAmount)

        return ad
    }

    fun showMyContract(): Boolean {
        val user = UserUtil.getUser()
        var show = false
        // Returns true only for memberStatus 2 with a levelId in level2; level1 is not consulted
        // here.
        if (user.memberStatus == 2) {
            val lid = user.levelId.lowercase()
            if (level2.contains(lid)) {
                show = true
            }
        }
        return show
    }

    fun getInviteUrl(user: User, level: LevelInfo): String {
        // Appends the user's phone and id and the level's id, name and needIntegrate as query
        // parameters after the base from UrlUtils.fetchBaseUrl_B().
        val url = UrlUtils.fetchBaseUrl_B() + "wechat/againRegister?phone=${user.phone}&levelId=${level.levelId}&levelName=${level.levelName}&referrerId=${user.id}&levelMoney=${level.needIntegrate}"
        return url
    }
}
