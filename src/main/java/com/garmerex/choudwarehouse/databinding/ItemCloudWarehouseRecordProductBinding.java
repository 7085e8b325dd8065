/*
 * Binds one product line of an order record, the only layout in this document whose root is a
 * ConstraintLayout. The line holds a product image, an amount and a name. inflate loads
 * item_cloud_warehouse_record_product and hands the root to bind, which resolves the three
 * children once into final fields.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ItemCloudWarehouseRecordProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private; bind is the only caller and has already checked all three views.
   */
  private ItemCloudWarehouseRecordProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct, @NonNull TextView tvProductAmount,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout to match this layout's root, unlike the LinearLayout roots of the
    // other bindings.
    return rootView;
  }

  @NonNull
  public static ItemCloudWarehouseRecordProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; in this case LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudWarehouseRecordProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, so this returns the line's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_cloud_warehouse_record_product, parent, false);
    if (attachToParent) {
      // inflate(inflater, null, true) reaches this line with a null parent and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudWarehouseRecordProductBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id on the view not found, checked in the order imgProduct,
    // tvProductAmount, tvProductName.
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

      // The cast requires a ConstraintLayout root; a LinearLayout root would throw
      // ClassCastException here.
      return new ItemCloudWarehouseRecordProductBinding((ConstraintLayout) rootView, imgProduct,
          tvProductAmount, tvProductName);
    }
    // The resource name, rather than the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
