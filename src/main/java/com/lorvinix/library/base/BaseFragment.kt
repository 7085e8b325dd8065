/*
 * A base fragment that holds the ViewBinding for the view's lifetime and turns visibility hints,
 * hide/show and resume/pause into onFragResume and onFragPause. It reports page start and end to
 * the Umeng analytics agent. It also shows a loading dialog that can be driven from any thread.
 */
package com.lorvinix.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.library.App
import com.lorvinix.library.util.AutoClearedValue
import com.lorvinix.library.util.CheckNetwork
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.view.LoadingDialog
import com.umeng.analytics.MobclickAgent

abstract class BaseFragment<T:ViewBinding>: Fragment(), ILoadingDialog {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: T? = null

    /**
     * Set from onHiddenChanged; while true, filterOnResume and resetOnResume skip their callbacks.
     */
    protected var hidden = false
    val binding: T
        get() = _binding!!
    abstract fun onCreateBinding(inflater: LayoutInflater,parent: ViewGroup?): T

    /**
     * Runs block with the binding as receiver.
     */
    fun bindingView(block: T.() -> Unit) = binding.block()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, where requireContext succeeds because the fragment is attached.
        initLoadingDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = onCreateBinding(inflater,container)
        return binding.root
    }

    abstract fun T.onViewCreated()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the subclass the binding as receiver, so its onViewCreated can use the views
        // directly.
        binding.onViewCreated()
    }

    override fun onDestroyView(){
        super.onDestroyView()
        // Drops the binding so views are not held after the view is destroyed.
        _binding =  null
    }


    var loadingDialog:AutoClearedValue<LoadingDialog>? = null

    private fun initLoadingDialog() {
        val loadingDialog = LoadingDialog(requireContext())
        this.loadingDialog = AutoClearedValue(this,loadingDialog)
        loadingDialog.canceledOnTouchOutside(canCancelDialogPressBack())
    }

    /**
     * 可见性变化时分发 onFragResume / onFragPause
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Returns when there is no activity or when it is finishing.
        if (activity?.isFinishing != false) return
        if (isVisibleToUser && isAdded) {
            filterOnResume()
        } else {
            resetOnResume()
        }
    }

    protected open fun onFragResume(){
    }

    protected open fun onFragPause(){
    }

    open fun filterOnResume(){
        if (!hidden)
            onFragResume()
    }

    open fun resetOnResume(){
        if (!hidden)
            onFragPause()
    }

    /**
     * Dispatches before super.onResume; the page is reported to analytics by class name.
     */
    override fun onResume() {
        if (!hidden)
            filterOnResume()
        super.onResume()
        MobclickAgent.onPageStart(javaClass.name)
    }

    override fun onPause() {
        if (!hidden)
            resetOnResume()
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity?.isFinishing != false) return
        // Stored before dispatch when shown and after it when hidden, so the hidden checks let the
        // call through.
        if (!hidden) {
            this.hidden = hidden
            filterOnResume()
        } else {
            resetOnResume()
            this.hidden = hidden
        }
    }

    override fun showLoadingDialog() {
        // Unlike the visibility checks, this also proceeds when activity is null.
        if (activity?.isFinishing != true) {
            loadingDialog?.let {
                it.value?.let { dialog ->
                    if (!dialog.isShowing) {
                        // show is posted to the UI thread so that callers on other threads can use
                        // it; the isShowing check still runs on the calling thread.
                        PictureThreadUtils.runOnUiThread {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    override fun hideLoadingDialog() {
        if (activity?.isFinishing != true) {
            loadingDialog?.let {
                it.value?.let { dialog ->
                    if (dialog.isShowing) {
                        PictureThreadUtils.runOnUiThread {
                            dialog.hide()
                        }
                    }
                }
            }
        }
    }

    protected open fun canCancelDialogPressBack(): Boolean{
        return false
    }

    /**
     * 检查网络，包括未连接网络的操作
     */
    open fun checkNetwork(): Boolean {
        // activity may be null here; CheckNetwork receives it as is.
        if (CheckNetwork.isNetworkConnected(activity)) {
            return true
        }
        ToastUtil.showNewWorkError()
        return false
    }

    /**
     * 操作提示
     */
    fun showFail(prompt: String?) {
        // A null prompt falls back to a generic error message; showSuccess does the same with a
        // success message.
        ToastUtil.showCustomerView(App.instance, false, prompt ?: "出错了")
    }

    fun showSuccess(prompt: String?) {
        ToastUtil.showCustomerView(App.instance, true, prompt ?: "操作成功")
    }
}
