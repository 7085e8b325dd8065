/*
 * Collects the child views of the item_product layout, whose root is a LinearLayout, into one
 * object, so callers reach each child through a field and never look it up again. Both inflate
 * methods end in bind, and callers with a root they already inflated call bind directly. Bind
 * finds the fifteen children by id in a fixed order and builds the instance only when every one is
 * found. If one is missing it throws, naming the first missing id.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.CenterCheckBox;
import com.lorvinix.library.view.LastInputEditText;
import com.lorvinix.library.view.OppoRTextView;

/**
 * Implements ViewBinding so generic code can get the inflated root through getRoot.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child found under the id of the same name, and none is null,
   * since only bind builds instances and only after every lookup succeeds.
   */
  @NonNull
  public final LastInputEditText etProductNum;

  @NonNull
  public final ImageView imgDeleteProduct;

  @NonNull
  public final ImageView imgNumberPlus;

  @NonNull
  public final ImageView imgNumberReduce;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final View space;

  @NonNull
  public final CenterCheckBox tvCheckProduct;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final OppoRTextView tvProductPrice;

  @NonNull
  public final OppoRTextView tvProductPrice2;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvStock;

  /**
   * Private so instances come only from bind; it stores the references and does no lookups.
   */
  private ItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull LastInputEditText etProductNum, @NonNull ImageView imgDeleteProduct,
      @NonNull ImageView imgNumberPlus, @NonNull ImageView imgNumberReduce,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llPlus, @NonNull View space,
      @NonNull CenterCheckBox tvCheckProduct, @NonNull TextView tvInfo,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName,
      @NonNull OppoRTextView tvProductPrice, @NonNull OppoRTextView tvProductPrice2,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etProductNum = etProductNum;
    this.imgDeleteProduct = imgDeleteProduct;
    this.imgNumberPlus = imgNumberPlus;
    this.imgNumberReduce = imgNumberReduce;
    this.imgProduct = imgProduct;
    this.llPlus = llPlus;
    this.space = space;
    this.tvCheckProduct = tvCheckProduct;
    this.tvInfo = tvInfo;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPrice2 = tvProductPrice2;
    this.tvProductQuantity = tvProductQuantity;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the returned view is the item's own root
    // and parent only supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw that follows it and skips
    // the lookups left.
    missingId: {
      id = R.id.etProductNum;
      LastInputEditText etProductNum = rootView.findViewById(id);
      if (etProductNum == null) {
        break missingId;
      }

      id = R.id.imgDeleteProduct;
      ImageView imgDeleteProduct = rootView.findViewById(id);
      if (imgDeleteProduct == null) {
        break missingId;
      }

      id = R.id.imgNumberPlus;
      ImageView imgNumberPlus = rootView.findViewById(id);
      if (imgNumberPlus == null) {
        break missingId;
      }

      id = R.id.imgNumberReduce;
      ImageView imgNumberReduce = rootView.findViewById(id);
      if (imgNumberReduce == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.llPlus;
      LinearLayout llPlus = rootView.findViewById(id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCheckProduct;
      CenterCheckBox tvCheckProduct = rootView.findViewById(id);
      if (tvCheckProduct == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.tvProductPrice2;
      OppoRTextView tvProductPrice2 = rootView.findViewById(id);
      if (tvProductPrice2 == null) {
        break missingId;
      }

      id = R.id.tvProductQuantity;
      TextView tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayout) rootView, etProductNum, imgDeleteProduct,
          imgNumberPlus, imgNumberReduce, imgProduct, llPlus, space, tvCheckProduct, tvInfo,
          tvProductAmount, tvProductName, tvProductPrice, tvProductPrice2, tvProductQuantity,
          tvStock);
    }
    // Turns the numeric id into its resource name for the message; for example, if
    // imgDeleteProduct is absent, the first lookup succeeds, id stays at R.id.imgDeleteProduct and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
