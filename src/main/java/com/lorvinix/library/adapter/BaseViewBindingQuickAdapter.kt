/*
 * Creates each row's ViewBinding by reflection, so subclasses only name the binding class as the
 * first type argument. The layout id passed up is 0 because no layout resource is inflated by id.
 */
package com.lorvinix.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 描述：BaseAdapter的基类
 */
abstract class BaseViewBindingQuickAdapter<VB : ViewBinding, T : Any?>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewBindingViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingViewHolder<VB> {
        // Works only when the runtime class directly extends this one with concrete type
        // arguments, as AddPicAdapter does.
        val type = javaClass.genericSuperclass as ParameterizedType
        // 通过泛型第一个参数（VB）反射调用 inflate 创建 ViewBinding
        val aClass = type.actualTypeArguments.first() as Class<VB>
        val m: Method = aClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = m.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BaseViewBindingViewHolder(binding)
    }
}
