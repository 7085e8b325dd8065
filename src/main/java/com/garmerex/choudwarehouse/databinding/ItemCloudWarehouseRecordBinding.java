/*
 * Binds one order-record row: a LinearLayout root with a container for the order's products, a
 * cancel label, the order code, the order date and a status. inflate loads
 * item_cloud_warehouse_record and passes the root to bind, which finds the five children once.
 * Product lines are not fields of this binding; itemProductsLayout is only the container they can
 * be placed into.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ItemCloudWarehouseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views added to this container at run time are not tracked by any field here.
   */
  @NonNull
  public final LinearLayout itemProductsLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDt;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; reached only from bind, after all five views are found.
   */
  private ItemCloudWarehouseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemProductsLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderDt, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemProductsLayout = itemProductsLayout;
    this.tvCancel = tvCancel;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDt = tvOrderDt;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudWarehouseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudWarehouseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional attach happens below, so this row's
    // root is returned.
    View root = inflater.inflate(R.layout.item_cloud_warehouse_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudWarehouseRecordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Breaks out with id on the view not found; lookups run from itemProductsLayout to tvStatus.
    missingId: {
      id = R.id.itemProductsLayout;
      LinearLayout itemProductsLayout = rootView.findViewById(id);
      if (itemProductsLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderDt;
      TextView tvOrderDt = rootView.findViewById(id);
      if (tvOrderDt == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemCloudWarehouseRecordBinding((LinearLayout) rootView, itemProductsLayout,
          tvCancel, tvOrderCode, tvOrderDt, tvStatus);
    }
    // Replaces the numeric id with its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
