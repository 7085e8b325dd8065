/*
 * Bottom sheet that shows coupons in a vertical RecyclerView and works in one of two ways
 * depending on type. With type 0, a confirm button gathers every checked coupon, hands them to the
 * callback and then closes the sheet; any other type hides that button. Tapping an item sends
 * receiveCoupon for that coupon if the user is logged in, with a loading dialog shown while the
 * request runs. The list contents arrive later through set().
 */
package com.garmerex.product.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.adapter.AccountCouponAdapter
import com.garmerex.commom.bean.Coupon
import com.garmerex.product.api.ProductService
import com.garmerex.product.databinding.DialogCouponBinding
import com.lorvinix.library.base.BaseBottomDialog
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class CouponDialog(context: Context, var type: Int, var callback: (ArrayList<Coupon>) -> Unit) :
    BaseBottomDialog(context),
    View.OnClickListener {

    var binding: DialogCouponBinding = DialogCouponBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        binding.imgClose.setOnClickListener(this)

        // Creates listAdapter here, so it exists before set() or any click can reach it.
        initRecyclerView()

        // Only type 0 wires up the confirm button; for other types it is gone, so onClick never
        // receives it.
        if (type == 0) {
            binding.btnSure.visibility = View.VISIBLE
            binding.btnSure.setOnClickListener(this)
        } else {
            binding.btnSure.visibility = View.GONE
        }
    }

    /**
     * 优惠券列表适配器
     */
    lateinit var listAdapter: AccountCouponAdapter

    fun initRecyclerView() {
        // The lambda receives the tapped coupon; if the user is not logged in, no request is sent.
        listAdapter = AccountCouponAdapter(type, 0) {
            //点击可领取优惠券接口
            if (UserUtil.isLoginAndNext()) {
                getReceiveCoupon(it.couponId)
            }
        }
        val dp10 = SmartUtil.dp2px(10F)
        val layoutMarginDecoration = LayoutMarginDecoration(SmartUtil.dp2px(10F))
        // dp10 sets padding on the list itself, separately from the 10dp value given to the
        // decoration.
        layoutMarginDecoration.setPadding(binding.rvCoupon, 0, 0, dp10, dp10)
        binding.rvCoupon.addItemDecoration(layoutMarginDecoration)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvCoupon.adapter = listAdapter
        binding.rvCoupon.layoutManager = mLayoutManager
    }

    var text = ""

    override fun onClick(v: View?) {
        if (v == binding.imgClose) {
            dismiss()
        } else if (v == binding.btnSure) {
            // Selection is read from each Coupon's isChecked flag in the adapter's current data;
            // an empty list is still passed to the callback.
            val list = ArrayList<Coupon>()
            listAdapter.data.forEach {
                if (it.isChecked) list.add(it)
            }
            callback.invoke(list)
            dismiss()
        }
    }

    fun getReceiveCoupon(couponId: Int) {
        disposables.add(
            ProductService.apiB.receiveCoupon(couponId, 1).rx(object : Pipeline<BaseBean<Any>>() {
                // A failed response only hides the loader and shows no message, unlike onError,
                // which also shows a network toast.
                override fun onFail(t: BaseBean<Any>) {
                    hideLoadingDialog()
                }

                override fun onError(t: Throwable) {
                    hideLoadingDialog()
                    ToastUtil.showNewWorkError()
                }

                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoadingDialog()
                    // Only a String result is shown as a success message; any other payload is
                    // ignored.
                    if (t.result is String) {
                        showSuccess(t.result as String)
                    }
                }
            })
        )
    }

    /**
     * 设置优惠券列表数据
     */
    fun set(list: ArrayList<Coupon>) {
        // Replaces the whole list rather than appending, so checked state comes from the coupons
        // passed in.
        listAdapter.replaceData(list)
    }
}
