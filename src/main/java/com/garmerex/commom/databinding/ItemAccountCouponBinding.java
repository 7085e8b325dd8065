/*
 * Turns the item_account_coupon layout, a ConstraintLayout tree with eight child views, into a
 * holder of typed final fields. inflate builds the tree from the layout and passes it to bind.
 * bind finds each child by id in a fixed order and builds the holder only when all eight are
 * found. The holder keeps no other state: callers read or update the views through its public
 * fields and place the root in their UI through getRoot.
 */
package com.garmerex.commom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemAccountCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApplyType;

  /**
   * Typed as CheckedTextView, so callers can read and set its checked state as well as its text.
   */
  @NonNull
  public final CheckedTextView tvCheckCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponStatus;

  /**
   * findViewById returns its result cast to the requested type, so the view under this id must be
   * an OppoRTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OppoRTextView tvCutMoney;

  @NonNull
  public final OppoRTextView tvRmb;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStartEnd;

  private ItemAccountCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvApplyType,
      @NonNull CheckedTextView tvCheckCoupon, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponStatus, @NonNull OppoRTextView tvCutMoney,
      @NonNull OppoRTextView tvRmb, @NonNull TextView tvRule, @NonNull TextView tvStartEnd) {
    // Every field is assigned once here, and the constructor is private, so instances only come
    // from bind with all views already resolved.
    this.rootView = rootView;
    this.tvApplyType = tvApplyType;
    this.tvCheckCoupon = tvCheckCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCutMoney = tvCutMoney;
    this.tvRmb = tvRmb;
    this.tvRule = tvRule;
    this.tvStartEnd = tvStartEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is built detached and the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always gets the layout's
    // own root and not parent. attachToParent set to true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_account_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if both tvRmb and tvRule are absent the message names
      // tvRmb, the earlier one, and tvRule is never searched.
      id = R.id.tvApplyType;
      TextView tvApplyType = rootView.findViewById(id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tvCheckCoupon;
      CheckedTextView tvCheckCoupon = rootView.findViewById(id);
      if (tvCheckCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = rootView.findViewById(id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tvCutMoney;
      OppoRTextView tvCutMoney = rootView.findViewById(id);
      if (tvCutMoney == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      OppoRTextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStartEnd;
      TextView tvStartEnd = rootView.findViewById(id);
      if (tvStartEnd == null) {
        break missingId;
      }

      // Casts the root only after all eight lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ItemAccountCouponBinding((ConstraintLayout) rootView, tvApplyType, tvCheckCoupon,
          tvCouponName, tvCouponStatus, tvCutMoney, tvRmb, tvRule, tvStartEnd);
    }
    // id still holds the last value assigned before the break, so the name matches the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
