/*
 * Gives typed access to the views of the item_refund_order layout, so callers look each view up
 * only once. Both inflate overloads build the layout and pass its root to bind. bind can also be
 * called on a view that is already inflated. It finds each child in a fixed order and keeps them
 * in final fields. If a child is missing, bind stops at the first one and throws a
 * NullPointerException that names it, so no instance is ever created with a null view.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemRefundOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final OppoRTextView tvProductPrice;

  private ItemRefundOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull TextView tvNickName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNum,
      @NonNull OppoRTextView tvProductPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.tvNickName = tvNickName;
    this.tvOrderCode = tvOrderCode;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and false is always passed here. That way inflate returns
    // the layout's own root rather than the parent, while the parent still supplies layout params.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOrderBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw below, and only a full pass reaches
    // the return. If both tvNickName and tvProductNum are absent, only tvNickName is reported,
    // because it is checked first.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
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

      id = R.id.tvProductPrice;
      OppoRTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      return new ItemRefundOrderBinding((LinearLayout) rootView, imgProduct, tvNickName,
          tvOrderCode, tvProductName, tvProductNum, tvProductPrice);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tvProductNum gives
    // a message ending in id/tvProductNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
