/*
 * View binding for the place-order layout. Its LinearLayout root holds an address view, three
 * editable text fields, a coupon row, a product RecyclerView, and money, count and address labels.
 * inflate inflates the layout detached, adds it to the parent only when attachToParent is true,
 * and passes the root to bind. bind finds all sixteen child views by id, in the order the fields
 * are declared, and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Every field is final and non-null once a binding exists, so callers can use
 * them without null checks.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.view.AddressView;
import com.garmerex.product.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot as the LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view from the shared module; bind only needs its id to resolve to an AddressView.
   */
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final Button btnBottom;

  /**
   * The buyer remark, express and pay remark fields are EditText here, so text entered on this
   * screen can be read back with getText.
   */
  @NonNull
  public final EditText edtBuyerRemark;

  @NonNull
  public final EditText edtExpress;

  @NonNull
  public final EditText edtPayRemark;

  /**
   * Plain LinearLayout container. This row and tvCouponMoneyArrow appear only in this binding, not
   * in ActivityPlaceOrderEnsureBinding.
   */
  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * The money labels are OppoRTextView, while the count and address labels are plain TextView. If
   * a view's type in the layout changes, these field types must change with it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final OppoRTextView tvAmountMoney;

  @NonNull
  public final TextView tvAmountNum;

  @NonNull
  public final OppoRTextView tvCouponMoney;

  @NonNull
  public final OppoRTextView tvCouponMoneyArrow;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final OppoRTextView tvDiscountAmount;

  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final TextView tvMyAddress;

  @NonNull
  public final OppoRTextView tvPayMoney;

  /**
   * Private: only bind calls it, after confirming that every argument is non-null.
   */
  private ActivityPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull Button btnBottom,
      @NonNull EditText edtBuyerRemark, @NonNull EditText edtExpress, @NonNull EditText edtPayRemark,
      @NonNull LinearLayout llCoupon, @NonNull RecyclerView rvProduct,
      @NonNull OppoRTextView tvAmountMoney, @NonNull TextView tvAmountNum,
      @NonNull OppoRTextView tvCouponMoney, @NonNull OppoRTextView tvCouponMoneyArrow,
      @NonNull TextView tvCustomerAddress, @NonNull OppoRTextView tvDiscountAmount,
      @NonNull OppoRTextView tvFreight, @NonNull TextView tvMyAddress,
      @NonNull OppoRTextView tvPayMoney) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnBottom = btnBottom;
    this.edtBuyerRemark = edtBuyerRemark;
    this.edtExpress = edtExpress;
    this.edtPayRemark = edtPayRemark;
    this.llCoupon = llCoupon;
    this.rvProduct = rvProduct;
    this.tvAmountMoney = tvAmountMoney;
    this.tvAmountNum = tvAmountNum;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponMoneyArrow = tvCouponMoneyArrow;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFreight = tvFreight;
    this.tvMyAddress = tvMyAddress;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attaching, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater only take layout params from parent. Attaching happens just below,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // Lookups run in field order, so when several ids are missing the message names the earliest.
    // For example, if both edtExpress and rvProduct are absent, edtExpress is reported.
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
      EditText edtBuyerRemark = rootView.findViewById(id);
      if (edtBuyerRemark == null) {
        break missingId;
      }

      id = R.id.edtExpress;
      EditText edtExpress = rootView.findViewById(id);
      if (edtExpress == null) {
        break missingId;
      }

      id = R.id.edtPayRemark;
      EditText edtPayRemark = rootView.findViewById(id);
      if (edtPayRemark == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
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

      id = R.id.tvAmountNum;
      TextView tvAmountNum = rootView.findViewById(id);
      if (tvAmountNum == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      OppoRTextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvCouponMoneyArrow;
      OppoRTextView tvCouponMoneyArrow = rootView.findViewById(id);
      if (tvCouponMoneyArrow == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = rootView.findViewById(id);
      if (tvCustomerAddress == null) {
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

      id = R.id.tvMyAddress;
      TextView tvMyAddress = rootView.findViewById(id);
      if (tvMyAddress == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoRTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityPlaceOrderBinding((LinearLayout) rootView, addressView, btnBottom,
          edtBuyerRemark, edtExpress, edtPayRemark, llCoupon, rvProduct, tvAmountMoney, tvAmountNum,
          tvCouponMoney, tvCouponMoneyArrow, tvCustomerAddress, tvDiscountAmount, tvFreight,
          tvMyAddress, tvPayMoney);
    }
    // Reached only by a break. id still holds the failed lookup, and getResourceName turns it into
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so an incomplete layout fails at the first bind rather than later at
    // a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
