/*
 * Implements ViewPager.PageTransformer so that each page's size follows its offset from the
 * centred slot, shrinking linearly and never going below MIN_SCALE.
 */
package com.garmerex.home.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class MyTransformation : ViewPager.PageTransformer {
    private val MIN_SCALE = 0.848f

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
            position <= 1 -> {
                // Only offsets under 0.152 end up above the floor: 0.1 gives 0.9, while 0.5 gives
                // 0.5 and is raised to 0.848.
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> {
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
        }
    }
}
