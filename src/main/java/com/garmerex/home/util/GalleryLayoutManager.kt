/*
 * Lays items out in one line with a snap helper, so scrolling stops with one item centred, and
 * records which position that is. After every scroll and layout it passes each visible child's
 * offset from the centre to the transformer. attach installs the manager, the snap helper and the
 * scroll listener on the RecyclerView. The transformer and listener may be set at any time, and
 * each is skipped while null.
 */
package com.garmerex.home.util

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A gallery: items in one row (orientation HORIZONTAL) or column, the one nearest the centre
 * snaps into it and is the selected item; each scroll hands every item its offset from the centre, in item
 * sizes (0 centred, -1 one item before, 1 one item after), to the item transformer.
 */
class GalleryLayoutManager(orientation: Int) :
    LinearLayoutManager(null, if (orientation == HORIZONTAL) HORIZONTAL else VERTICAL, false) {

    private var transformer: ItemTransformer? = null
    private var listener: OnItemSelectedListener? = null
    /**
     * This stays -1 until scrolling first settles, so the first snapped position, even 0, counts
     * as a change and is reported.
     */
    private var selected = -1

    fun attach(recyclerView: RecyclerView, selectedPosition: Int) {
        recyclerView.layoutManager = this
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                listener?.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView picks the child nearest the centre. With no children, nothing
                    // is selected.
                    val view = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
                    val position = getPosition(view)
                    // Selection is reported only when the snapped position differs from the last
                    // one reported, so settling on the same item again stays silent.
                    if (position != selected) {
                        selected = position
                        listener?.onItemSelected(rv, view, position)
                    }
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                listener?.onScrolled(rv, dx, dy)
                transformItems()
            }
        })
        // Jumps without animation. This does not update selected, which changes only when a scroll
        // settles.
        scrollToPosition(selectedPosition)
    }

    fun setItemTransformer(itemTransformer: ItemTransformer) {
        transformer = itemTransformer
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        listener = onItemSelectedListener
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Transforms again after each layout, so children are shaped before any scroll happens.
        transformItems()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // scrolls the item to the centre rather than to the start
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Returns the distance from the view's centre to the box's centre. For example, a box
            // of 0..1080 and a view at 700..1000 give 540 - 850 = -310, moving the view 310 pixels
            // toward the start.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

            // Each pixel takes 150 / dpi ms, which means 150 ms per inch, slower than
            // LinearSmoothScroller's default.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 150f / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private fun transformItems() {
        val itemTransformer = transformer ?: return
        // Offsets are measured from the centre of the manager's own width or height.
        val centre = (if (orientation == HORIZONTAL) width else height) / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (orientation == HORIZONTAL) child.width else child.height
            // A child that is not yet measured has size 0, so it is skipped to avoid dividing by
            // zero.
            if (size == 0) continue
            val childCentre = if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Converts the offset to item sizes. On a list 1000 pixels wide, a child 400 pixels
            // wide and centred at 900 gives (900 - 500) / 400 = 1.
            itemTransformer.transformItem(this, child, (childCentre - centre) / size)
        }
    }

    interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, page: View, position: Float)
    }

    interface OnItemSelectedListener {
        fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)

        fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)

        fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int)
    }
}
