/*
 * Binds the views of the item_retail_order_goods layout, whose root is a ConstraintLayout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up the image, name,
 * quantity and the two OppoRTextView children one by one and keeps them in final fields. The first
 * view that cannot be found ends the process with a NullPointerException naming its ID. An
 * instance therefore always holds all five children.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemRetailOrderGoodsBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns. bind casts the passed view to ConstraintLayout, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final OppoRTextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final OppoRTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsQuantity;

  private ItemRetailOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoods, @NonNull OppoRTextView tvGoodsAmount,
      @NonNull TextView tvGoodsName, @NonNull OppoRTextView tvGoodsPrice,
      @NonNull TextView tvGoodsQuantity) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsQuantity = tvGoodsQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root, not parent. Attaching happens
    // only on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_retail_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailOrderGoodsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the ID that failed.
    int id;
    // Lookups run in declaration order, and the first null jumps past the return to the throw.
    // Later views are not searched once one is missing.
    missingId: {
      id = R.id.imgGoods;
      ImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      // tvGoodsAmount and tvGoodsPrice must really be OppoRTextView instances. findViewById is
      // generic, so a mismatch shows up as ClassCastException at this assignment rather than as a
      // missing ID.
      id = R.id.tvGoodsAmount;
      OppoRTextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      OppoRTextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsQuantity;
      TextView tvGoodsQuantity = rootView.findViewById(id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      return new ItemRetailOrderGoodsBinding((ConstraintLayout) rootView, imgGoods, tvGoodsAmount,
          tvGoodsName, tvGoodsPrice, tvGoodsQuantity);
    }
    // The resource name, such as one ending in id/tvGoodsName, makes the exception identify the
    // absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
