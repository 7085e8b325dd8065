/*
 * Gives typed access to the coupon dialog layout's close icon, confirm button, coupon list and
 * inner container. inflate builds the tree and hands its root to bind. bind finds the four
 * required children in a fixed order, throws a NullPointerException naming the first missing id,
 * and requires the root to be a LinearLayout.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvCoupon;

  private DialogCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clCoupon = clCoupon;
    this.imgClose = imgClose;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. Otherwise parent only provides layout
   * params, because attaching happens after inflation.
   */
  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id holds the current lookup, so a break reports that view; a missing clCoupon, for example,
    // leaves imgClose and rvCoupon unchecked.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new DialogCouponBinding((LinearLayout) rootView, btnSure, clCoupon, imgClose,
          rvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
