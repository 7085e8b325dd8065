/*
 * View binding for the place-order confirmation layout. It has the same LinearLayout root style as
 * ActivityPlaceOrderBinding but only eleven children: the address view, the bottom button, three
 * remark and express labels, the product list and five money labels. inflate inflates the layout
 * detached, adds it to the parent when asked, and passes the root to bind. bind resolves each id
 * in declaration order and throws a NullPointerException naming the first one missing. Once built,
 * every field is final and non-null.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.view.AddressView;
import com.garmerex.product.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityPlaceOrderEnsureBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final Button btnBottom;

  /**
   * These use the same ids as the editable fields in ActivityPlaceOrderBinding but are typed
   * TextView. Through this binding they offer only TextView methods, and an EditText in the layout
   * would still bind.
   */
  @NonNull
  public final TextView edtBuyerRemark;

  @NonNull
  public final TextView edtExpress;

  @NonNull
  public final TextView edtPayRemark;

  /**
   * Product list; its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Money labels use OppoRTextView, so the layout must declare that exact type or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final OppoRTextView tvAmountMoney;

  @NonNull
  public final OppoRTextView tvCouponMoney;

  @NonNull
  public final OppoRTextView tvDiscountAmount;

  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final OppoRTextView tvPayMoney;

  /**
   * Private: only bind constructs it, once all eleven views are found.
   */
  private ActivityPlaceOrderEnsureBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull Button btnBottom,
      @NonNull TextView edtBuyerRemark, @NonNull TextView edtExpress,
      @NonNull TextView edtPayRemark, @NonNull RecyclerView rvProduct,
      @NonNull OppoRTextView tvAmountMoney, @NonNull OppoRTextView tvCouponMoney,
      @NonNull OppoRTextView tvDiscountAmount, @NonNull OppoRTextView tvFreight,
      @NonNull OppoRTextView tvPayMoney) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnBottom = btnBottom;
    this.edtBuyerRemark = edtBuyerRemark;
    this.edtExpress = edtExpress;
    this.edtPayRemark = edtPayRemark;
    this.rvProduct = rvProduct;
    this.tvAmountMoney = tvAmountMoney;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFreight = tvFreight;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater only take layout params from parent. Attaching happens next, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_place_order_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderEnsureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // When several ids are missing, the earliest in this order is reported. For example, with
    // rvProduct and tvFreight both absent, the message names rvProduct.
    missingId: {
      id = R.id.addressView;
      AddressView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.edtBuyerRemark;
      TextView edtBuyerRemark = rootView.findViewById(id);
      if (edtBuyerRemark == null) {
        break missingId;
      }

      id = R.id.edtExpress;
      TextView edtExpress = rootView.findViewById(id);
      if (edtExpress == null) {
        break missingId;
      }

      id = R.id.edtPayRemark;
      TextView edtPayRemark = rootView.findViewById(id);
      if (edtPayRemark == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvAmountMoney;
      OppoRTextView tvAmountMoney = rootView.findViewById(id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      OppoRTextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      OppoRTextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      OppoRTextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoRTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ActivityPlaceOrderEnsureBinding((LinearLayout) rootView, addressView, btnBottom,
          edtBuyerRemark, edtExpress, edtPayRemark, rvProduct, tvAmountMoney, tvCouponMoney,
          tvDiscountAmount, tvFreight, tvPayMoney);
    }
    // Only reached by a break. id holds the failed lookup, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
