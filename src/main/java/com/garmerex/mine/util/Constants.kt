/*
 * Module constants: two distinct int codes, 0 and 1.
 */
package com.garmerex.mine.util

/**
 * module内共用常量类
 */
object Constants {

    /**
     * 积分最大的账号配置,0-本人直接下级，1-本人推荐人智能升级
     */
    const val CHILD_USERS_MY = 0
    const val CHILD_USERS_REFERRER = 1

}
