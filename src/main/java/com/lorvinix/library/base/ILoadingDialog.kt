/*
 * Two-method contract for showing and hiding a waiting dialog. How the dialog looks is left to
 * each implementation.
 */
package com.lorvinix.library.base

/**
 *显示和隐藏 等待dialog
 */
interface ILoadingDialog {
    fun showLoadingDialog()
    fun hideLoadingDialog()
}
