/*
 * Holds typed references to the refund order detail layout's product image, code, copy, price and
 * remark views, built from R.layout.activity_refund_order_detail. Callers enter through inflate,
 * which inflates and passes the root to bind, or call bind on an existing view. bind resolves
 * twelve children by ID in a fixed order and throws for the first absent one, so a returned
 * instance has every field set. The root doubles as llContent, so those two references point at
 * one view.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityRefundOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Not a child: bind assigns the root view here, so llContent is the same object as getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvCopyOrderCode;

  @NonNull
  public final TextView tvCopyRefundCode;

  @NonNull
  public final TextView tvMemberNickName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final OppoRTextView tvProductPrice;

  @NonNull
  public final TextView tvRefundCode;

  @NonNull
  public final TextView tvRefundDt;

  @NonNull
  public final TextView tvRefundTypeDesc;

  @NonNull
  public final TextView tvRemark;

  private ActivityRefundOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayoutCompat llContent,
      @NonNull TextView tvCopyOrderCode, @NonNull TextView tvCopyRefundCode,
      @NonNull TextView tvMemberNickName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNum,
      @NonNull OppoRTextView tvProductPrice, @NonNull TextView tvRefundCode,
      @NonNull TextView tvRefundDt, @NonNull TextView tvRefundTypeDesc,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llContent = llContent;
    this.tvCopyOrderCode = tvCopyOrderCode;
    this.tvCopyRefundCode = tvCopyRefundCode;
    this.tvMemberNickName = tvMemberNickName;
    this.tvOrderCode = tvOrderCode;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductPrice = tvProductPrice;
    this.tvRefundCode = tvRefundCode;
    this.tvRefundDt = tvRefundDt;
    this.tvRefundTypeDesc = tvRefundTypeDesc;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only below, and attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_refund_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgProduct;
      // Lookups search the whole tree under the root, so these views may sit at any depth, not
      // only as direct children.
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayoutCompat, before
      // any of the later IDs are checked.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tvCopyOrderCode;
      TextView tvCopyOrderCode = rootView.findViewById(id);
      if (tvCopyOrderCode == null) {
        break missingId;
      }

      id = R.id.tvCopyRefundCode;
      TextView tvCopyRefundCode = rootView.findViewById(id);
      if (tvCopyRefundCode == null) {
        break missingId;
      }

      id = R.id.tvMemberNickName;
      TextView tvMemberNickName = rootView.findViewById(id);
      if (tvMemberNickName == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      TextView tvProductNum = rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      // findViewById's result is cast at this assignment, so a view with this ID that is not an
      // OppoRTextView passes no null check and throws ClassCastException here instead.
      id = R.id.tvProductPrice;
      OppoRTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundCode;
      TextView tvRefundCode = rootView.findViewById(id);
      if (tvRefundCode == null) {
        break missingId;
      }

      id = R.id.tvRefundDt;
      TextView tvRefundDt = rootView.findViewById(id);
      if (tvRefundDt == null) {
        break missingId;
      }

      id = R.id.tvRefundTypeDesc;
      TextView tvRefundTypeDesc = rootView.findViewById(id);
      if (tvRefundTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityRefundOrderDetailBinding((LinearLayoutCompat) rootView, imgProduct,
          llContent, tvCopyOrderCode, tvCopyRefundCode, tvMemberNickName, tvOrderCode,
          tvProductName, tvProductNum, tvProductPrice, tvRefundCode, tvRefundDt, tvRefundTypeDesc,
          tvRemark);
    }
    // id holds the last ID tried; e.g. with tvRefundDt and tvRemark both absent, the block exits
    // at tvRefundDt and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
