/*
 * Holds typed references to the retail order detail layout, from
 * R.layout.activity_retail_order_detail: the address view, the product list, and the text views
 * for dates, codes, status, remark and money amounts. Both inflate overloads hand the inflated
 * root to bind, which can also wrap an existing view. bind resolves fourteen children by ID in a
 * fixed order, throwing for the first absent one, and reuses the scrolling root as nsvDetail. The
 * fields are final, so each instance stays tied to one view tree.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.view.AddressView;
import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityRetailOrderDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AddressView addressView;

  /**
   * Same object as the root: scrolling the root and scrolling nsvDetail act on one
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final OppoRTextView tvCouponTotalAmount;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvDeliveryDt;

  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayDt;

  @NonNull
  public final OppoRTextView tvPayMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShipDt;

  @NonNull
  public final OppoRTextView tvTotalMoney;

  private ActivityRetailOrderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AddressView addressView, @NonNull NestedScrollView nsvDetail,
      @NonNull RecyclerView rvOrderProducts, @NonNull TextView tvContact,
      @NonNull OppoRTextView tvCouponTotalAmount, @NonNull TextView tvCreateDt,
      @NonNull TextView tvDeliveryDt, @NonNull OppoRTextView tvFreight,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderStatus, @NonNull TextView tvPayDt,
      @NonNull OppoRTextView tvPayMoney, @NonNull TextView tvRemark, @NonNull TextView tvShipDt,
      @NonNull OppoRTextView tvTotalMoney) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.nsvDetail = nsvDetail;
    this.rvOrderProducts = rvOrderProducts;
    this.tvContact = tvContact;
    this.tvCouponTotalAmount = tvCouponTotalAmount;
    this.tvCreateDt = tvCreateDt;
    this.tvDeliveryDt = tvDeliveryDt;
    this.tvFreight = tvFreight;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayDt = tvPayDt;
    this.tvPayMoney = tvPayMoney;
    this.tvRemark = tvRemark;
    this.tvShipDt = tvShipDt;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so callers need no cast to use scroll methods on the root.
    return rootView;
  }

  @NonNull
  public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving the single attach to addView below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_retail_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addressView;
      AddressView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      // Taken from the root with no lookup; the cast throws ClassCastException for a root that is
      // not a NestedScrollView, after addressView was found but before rvOrderProducts is checked.
      NestedScrollView nsvDetail = (NestedScrollView) rootView;

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = rootView.findViewById(id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCouponTotalAmount;
      // The money fields use OppoRTextView; findViewById's result is cast at this assignment, so a
      // view with this ID of another type throws ClassCastException rather than reaching the null
      // check.
      OppoRTextView tvCouponTotalAmount = rootView.findViewById(id);
      if (tvCouponTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateDt;
      TextView tvCreateDt = rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDt;
      TextView tvDeliveryDt = rootView.findViewById(id);
      if (tvDeliveryDt == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      OppoRTextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayDt;
      TextView tvPayDt = rootView.findViewById(id);
      if (tvPayDt == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoRTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvShipDt;
      TextView tvShipDt = rootView.findViewById(id);
      if (tvShipDt == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      OppoRTextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new ActivityRetailOrderDetailBinding((NestedScrollView) rootView, addressView,
          nsvDetail, rvOrderProducts, tvContact, tvCouponTotalAmount, tvCreateDt, tvDeliveryDt,
          tvFreight, tvOrderCode, tvOrderStatus, tvPayDt, tvPayMoney, tvRemark, tvShipDt,
          tvTotalMoney);
    }
    // id names the first absent view in lookup order; e.g. if tvPayDt is missing, the message
    // names tvPayDt, and views after it such as tvShipDt are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
