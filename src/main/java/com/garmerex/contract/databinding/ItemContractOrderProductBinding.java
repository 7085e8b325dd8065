/*
 * Binds the item_contract_order_product layout, whose root is a ConstraintLayout holding five
 * required children. Both inflate overloads produce the view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order, then builds the binding through the private
 * constructor. A missing child stops the process with a NullPointerException naming that id.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemContractOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final OppoRTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsQuantity;

  private ItemContractOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoods, @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsName,
      @NonNull OppoRTextView tvGoodsPrice, @NonNull TextView tvGoodsQuantity) {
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
  public static ItemContractOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root, which bind then
    // casts. parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_contract_order_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // imgGoods is checked first and tvGoodsQuantity last. The first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.imgGoods;
      ImageView imgGoods = (ImageView) rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = (TextView) rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      // The view under this id must be an OppoRTextView or the cast throws ClassCastException.
      OppoRTextView tvGoodsPrice = (OppoRTextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsQuantity;
      TextView tvGoodsQuantity = (TextView) rootView.findViewById(id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      return new ItemContractOrderProductBinding((ConstraintLayout) rootView, imgGoods,
          tvGoodsAmount, tvGoodsName, tvGoodsPrice, tvGoodsQuantity);
    }
    // Example: if tvGoodsName is absent, id holds R.id.tvGoodsName, and its package:type/entry
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
