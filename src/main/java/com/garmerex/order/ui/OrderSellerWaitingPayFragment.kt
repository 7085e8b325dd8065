/*
 * Supplies two order-list pages for the waiting-for-payment state, split by the OrderType
 * sub-types HasPayImages and NoPayImages.
 */
package com.garmerex.order.ui

import androidx.fragment.app.Fragment
import com.garmerex.order.util.OrderType

class OrderSellerWaitingPayFragment : OrderInnerFragment() {

    override fun getFragments(): ArrayList<Fragment> {
        val fragments = arrayListOf<Fragment>()
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitPay,
                OrderType.OrderListTypeHasPayImages
            )
        )
        fragments.add(
            OrderListFragment.newInstance(
                true,
                OrderType.OrderListTypeWaitPay,
                OrderType.OrderListTypeNoPayImages
            )
        )
        return fragments
    }

    /**
     * Two titles for the two pages, paired by index with getFragments.
     */
    override fun getTabTitles(): ArrayList<String> {
        return arrayListOf("已传收款凭证","未传收款凭证")
    }

}
