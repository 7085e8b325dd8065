package com.lorvinix.library.refresh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorvinix.library.databinding.WidgetCustomRefreshHeaderBinding
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * The app's pull-to-refresh header: the widget_custom_refresh_header image.
 */
class CustomRefreshHeader(context: Context) : LinearLayout(context), RefreshHeader {

    private val binding = WidgetCustomRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getView(): View = this
}
