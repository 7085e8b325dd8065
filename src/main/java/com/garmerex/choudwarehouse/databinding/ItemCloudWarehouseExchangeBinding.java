/*
 * Binds one row of the exchange list: a LinearLayout root holding a product image, a spacer view,
 * the product name and a stock count. inflate loads item_cloud_warehouse_exchange and hands the
 * root to bind, which finds all four children once. A caller that already holds an inflated row
 * can call bind on it directly. The fields then keep those views for the row's lifetime.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ItemCloudWarehouseExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStockNum;

  /**
   * Private; instances come only from bind, once all four views are found.
   */
  private ItemCloudWarehouseExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull View space, @NonNull TextView tvProductName,
      @NonNull TextView tvStockNum) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.space = space;
    this.tvProductName = tvProductName;
    this.tvStockNum = tvStockNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches, so the returned root is
    // this row and not the parent.
    View root = inflater.inflate(R.layout.item_cloud_warehouse_exchange, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudWarehouseExchangeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id on the missing view. imgProduct is checked first and tvStockNum last,
    // and later views are not examined once one fails.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStockNum;
      TextView tvStockNum = rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the row's root is a LinearLayout.
      return new ItemCloudWarehouseExchangeBinding((LinearLayout) rootView, imgProduct, space,
          tvProductName, tvStockNum);
    }
    // The message carries the resource name rather than the number, so the missing view can be
    // traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
