/*
 * Asks the subclass for a view binding in onCreate and makes its root the content view. binding
 * stays uninitialized until super.onCreate returns, and reading it earlier throws.
 */
package com.lorvinix.library.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {
    @get:JvmName("binding")
    lateinit var binding: T

    /** Java-style access, as some callers write it. */
    fun getBinding(): T = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = onCreateBinding(layoutInflater)
        setContentView(binding.root)
    }


    abstract fun onCreateBinding(inflater: LayoutInflater): T

}
