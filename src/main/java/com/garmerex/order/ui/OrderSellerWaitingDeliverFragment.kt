/*
 * Supplies four order-list pages for the waiting-to-deliver state, split by the OrderType
 * sub-types NoMerge, HasMerged, Cloud and 2C, with titles paired to pages by index.
 */
package com.garmerex.order.ui

import androidx.fragment.app.Fragment
import com.garmerex.order.util.OrderType

class OrderSellerWaitingDeliverFragment : OrderInnerFragment() {
    override fun getFragments(): ArrayList<Fragment> {
        val fragments = arrayListOf<Fragment>()
        // Every page passes true as the first argument and differs from the others only in the
        // sub-type.
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitDeliver,
                OrderType.OrderListTypeNoMerge
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitDeliver,
                OrderType.OrderListTypeHasMerged
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitDeliver,
                OrderType.OrderListTypeCloud
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitDeliver,
                OrderType.OrderListType2C
            )
        )
        return fragments
    }

    /**
     * Each title labels the page at the same index in getFragments, so reordering one list
     * requires reordering the other.
     */
    override fun getTabTitles(): ArrayList<String> {
        return arrayListOf("未转采购","已转采购","云仓订单","活动订单")
    }
}
