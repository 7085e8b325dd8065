/*
 * Builds an activity screen from a shared title layout plus a view binding supplied by the
 * subclass. onCreate inflates the title layout and sets it as the content view. It then fills the
 * title from initTitle, wires the back icon to onClickTitleBack, appends the subclass binding's
 * root under llRoot, and finally styles the status bar. Both bindings exist only once
 * super.onCreate has run, so the setter helpers must not be called before that.
 */
package com.lorvinix.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.gyf.barlibrary.ImmersionBar
import com.lorvinix.library.R
import com.lorvinix.library.databinding.ActivityBaseTitleBinding

abstract class BaseTitleActivity<T : ViewBinding> : BaseActivity() {
    @get:JvmName("binding")
    lateinit var binding: T

    /** Java-style access, as some callers write it. */
    fun getBinding(): T = binding

    lateinit var bindingBaseTitle: ActivityBaseTitleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingBaseTitle = ActivityBaseTitleBinding.inflate(layoutInflater)
        setContentView(bindingBaseTitle.root)

        bindingBaseTitle.layoutTittle.tvTitle.text = initTitle()
        bindingBaseTitle.layoutTittle.imgBack.setOnClickListener {
            onClickTitleBack()
        }
        // llRoot is passed only so layout params resolve against it. The root is added by hand on
        // the next line, so if the subclass inflates with attach set to true, the view already has
        // a parent and addView throws.
        binding = onCreateBinding(layoutInflater, bindingBaseTitle.llRoot)
        bindingBaseTitle.llRoot.addView(binding.root)
        // Runs last, after the content is in place. Subclasses override setStatusBar to pick
        // another bar color.
        setStatusBar()

    }


    override fun setTitleColor(@ColorInt resId: Int) {
        bindingBaseTitle.layoutTittle.tvTitle.setTextColor(resId)
    }

    protected open fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).navigationBarDarkIcon(false)
            .statusBarDarkFont(true) //黑色字体（白背景）
            .init()
    }

    open fun onClickTitleBack() {
        finish()
    }

    /**
     * Despite its name, resId is a color int and not a resource id. The same color goes on both
     * the root and the toolbar so they look like one surface.
     */
    open fun setBackgroundResource(@ColorInt resId: Int) {
        bindingBaseTitle.llRoot.setBackgroundColor(resId)
        bindingBaseTitle.layoutTittle.clToolbar.setBackgroundColor(resId)
    }

    open fun setToolbarBack(@DrawableRes resId: Int) {
        bindingBaseTitle.layoutTittle.imgBack.setImageResource(resId)
    }

    open fun setToolbarColor(@ColorInt resId: Int) {
        bindingBaseTitle.layoutTittle.imgBack.setColorFilter(resId)
    }

    fun setToolbarTitle(string: String) {
        bindingBaseTitle.layoutTittle.tvTitle.text = string
    }

    abstract fun initTitle(): String?

    abstract fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): T
}
