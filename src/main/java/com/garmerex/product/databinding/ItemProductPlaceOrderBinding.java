/*
 * Collects the five child views of the item_product_place_order layout, whose root is a
 * ConstraintLayout, into fields of one object. Both inflate methods inflate the layout and pass
 * the root to bind, and callers with a root they already have call bind directly. Bind looks the
 * children up in a fixed order and throws, naming the first one it cannot find, so any instance it
 * returns has every field set.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemProductPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final OppoRTextView tvProductPrice;

  @NonNull
  public final TextView tvProductQuantity;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemProductPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct, @NonNull TextView tvProductAmount,
      @NonNull TextView tvProductName, @NonNull OppoRTextView tvProductPrice,
      @NonNull TextView tvProductQuantity) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantity = tvProductQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the item's own root is returned; parent, when given, only
    // supplies layout params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPlaceOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the labeled block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvProductAmount;
      TextView tvProductAmount = rootView.findViewById(id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      OppoRTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductQuantity;
      TextView tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ItemProductPlaceOrderBinding((ConstraintLayout) rootView, imgProduct,
          tvProductAmount, tvProductName, tvProductPrice, tvProductQuantity);
    }
    // Converts the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
