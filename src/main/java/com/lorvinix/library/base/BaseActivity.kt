/*
 * A base activity that creates a loading dialog in onCreate and implements ILoadingDialog by
 * showing and hiding it. It pins the font scale to 1.0 in getResources and offers network-check
 * and toast helpers.
 */
package com.lorvinix.library.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvinix.library.util.AutoClearedValue
import com.lorvinix.library.util.CheckNetwork
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.App
import com.lorvinix.library.view.LoadingDialog

open class BaseActivity : AppCompatActivity(), ILoadingDialog {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadingDialog()
    }

    /**
     * Set in onCreate and held in AutoClearedValue with this activity as owner; value is
     * null-checked on each use.
     */
    var loadingDialog: AutoClearedValue<LoadingDialog>? = null

    private fun initLoadingDialog() {
        val loadingDialog = LoadingDialog(this)
        this.loadingDialog = AutoClearedValue(this,loadingDialog)
        // Subclasses override canCancelDialogPressBack to let touches outside dismiss the dialog.
        loadingDialog.canceledOnTouchOutside(canCancelDialogPressBack())
    }

    override fun showLoadingDialog() {
        if (isFinishing) return
        loadingDialog?.value?.let {
            if (!it.isShowing) it.show()
        }
    }

    override fun hideLoadingDialog() {
        if (isFinishing) return
        loadingDialog?.value?.let {
            if (it.isShowing) it.hide()
        }
    }

    protected open fun canCancelDialogPressBack(): Boolean{
        return false
    }

    override fun getResources(): Resources {
        val resources: Resources? = super.getResources()
        if (resources != null) {
            val configuration = resources.configuration
            configuration?.run {
                var update = false
                // Resets any system font scale to 1.0 and pushes the change back only when it
                // differs, so text size ignores the user's font setting.
                if (fontScale != 1.0f) {
                    update = true
                    fontScale = 1.0f
                }
                if (update) resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources!!
    }

    /**
     * 检查网络，包括未连接网络的操作
     */
    open fun checkNetwork(): Boolean {
        if (CheckNetwork.isNetworkConnected(this)) {
            return true
        }
        // Shows the network error toast before reporting false.
        ToastUtil.showNewWorkError()
        return false
    }

    /**
     * 操作提示
     */
    fun showFail(prompt: String?) {
        ToastUtil.showCustomerView(App.instance, false, prompt ?: "出错了")
    }

    fun showSuccess(prompt: String?) {
        ToastUtil.showCustomerView(App.instance, true, prompt ?: "操作成功")
    }
}
