/*
 * Supplies four order-list pages for the delivered state. All of them share the same first two
 * arguments and differ only in the sub-type, and the titles follow the same order so tab i opens
 * page i.
 */
package com.garmerex.order.ui

import androidx.fragment.app.Fragment
import com.garmerex.order.util.OrderType

class OrderSellerDeliveredFragment : OrderInnerFragment() {
    /**
     * Changing the order or count here requires the same change in getTabTitles, because
     * OrderInnerFragment pairs them by index.
     */
    override fun getFragments(): ArrayList<Fragment> {
        val fragments = arrayListOf<Fragment>()
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeDelivered,
                OrderType.OrderListTypeAll
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeDelivered,
                OrderType.OrderListTypeDeliveredNormal
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeDelivered,
                OrderType.OrderListTypeCloud
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeDelivered,
                OrderType.OrderListType2C
            )
        )
        return fragments
    }

    override fun getTabTitles(): ArrayList<String> {
        return arrayListOf("所有订单","普通发货","云仓发货","活动发货")
    }
}
