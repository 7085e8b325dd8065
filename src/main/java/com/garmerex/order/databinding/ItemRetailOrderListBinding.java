/*
 * Wraps the item_retail_order_list layout in typed view fields. Either inflate overload builds the
 * layout and hands its root to bind. bind finds the goods container and four text views in order
 * and stores them in final fields. If one is missing, bind throws a NullPointerException naming
 * the first absent ID, so a constructed instance never has a null field.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemRetailOrderListBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind, exposed through getRoot. It must be a LinearLayout or the
   * cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by ID, separate from the root even though both share the same type.
   */
  @NonNull
  public final LinearLayout itemGoodsLayout;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderPayMoney;

  @NonNull
  public final TextView tvOrderStatus;

  private ItemRetailOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodsLayout, @NonNull TextView tvBuyerName,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderPayMoney,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.itemGoodsLayout = itemGoodsLayout;
    this.tvBuyerName = tvBuyerName;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderPayMoney = tvOrderPayMoney;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. Passing false keeps the returned
    // view the layout root, and the manual addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_retail_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailOrderListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error path knows which view was not found.
    int id;
    // Each null result breaks to the throw. For example, if tvOrderPayMoney is missing, id still
    // equals R.id.tvOrderPayMoney there, and tvOrderStatus is never searched.
    missingId: {
      id = R.id.itemGoodsLayout;
      LinearLayout itemGoodsLayout = rootView.findViewById(id);
      if (itemGoodsLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderPayMoney;
      TextView tvOrderPayMoney = rootView.findViewById(id);
      if (tvOrderPayMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ItemRetailOrderListBinding((LinearLayout) rootView, itemGoodsLayout, tvBuyerName,
          tvOrderCode, tvOrderPayMoney, tvOrderStatus);
    }
    // Builds the message from the ID's resource name, such as one ending in id/tvOrderPayMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
