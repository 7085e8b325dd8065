package com.lorvinix.library.bean

/**
 * Lets response beans report a status code and message in one way.
 */
interface IFStatus {
    /**
     * 获取状态码
     * @return 状态码
     */
    fun checkErrorCode(): Int

    /**
     * 获取业务处理信息
     * @return String 业务处理信息
     */
    fun checkErrorMessage(): String

}
