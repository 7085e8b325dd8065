/*
 * Applies to GalleryLayoutManager items the same scaling curve as MyTransformation: full size at
 * position 0, shrinking by the offset's magnitude, with MIN_SCALE as the floor for anything
 * outside -1..1 or close to either edge.
 */
package com.garmerex.home.view

import android.view.View
import com.garmerex.home.util.GalleryLayoutManager
import kotlin.math.abs
import kotlin.math.max

class ScaleTransformer : GalleryLayoutManager.ItemTransformer {
    private val MIN_SCALE = 0.848f
    private val defaultScale = 0.96f
    override fun transformItem(layoutManager: GalleryLayoutManager, page: View, position: Float) {
        when {
            // Items more than one slot away take the floor directly and skip the max calculation.
            position < -1 -> {
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
            position <= 1 -> {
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
