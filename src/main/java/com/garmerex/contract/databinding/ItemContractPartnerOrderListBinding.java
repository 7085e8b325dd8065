/*
 * Binds the item_contract_partner_order_list layout, giving typed final fields for its eight
 * required children under a LinearLayout root. inflate creates the tree and calls bind. bind looks
 * up each child by id in a fixed order and, once all are found, hands them to the private
 * constructor. Two children are OppoRTextView and must be declared with that class. Any absent
 * child makes bind throw a NullPointerException carrying the resource name of the first absent id.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemContractPartnerOrderListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout itemProductsLayout;

  @NonNull
  public final LinearLayout layoutFoot;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final OppoRTextView tvContractFreight;

  @NonNull
  public final OppoRTextView tvContractMoney;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvContractOrderNum;

  private ItemContractPartnerOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout itemProductsLayout,
      @NonNull LinearLayout layoutFoot, @NonNull TextView tvBuyerName,
      @NonNull OppoRTextView tvContractFreight, @NonNull OppoRTextView tvContractMoney,
      @NonNull TextView tvContractNum, @NonNull TextView tvContractOrderNum) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemProductsLayout = itemProductsLayout;
    this.layoutFoot = layoutFoot;
    this.tvBuyerName = tvBuyerName;
    this.tvContractFreight = tvContractFreight;
    this.tvContractMoney = tvContractMoney;
    this.tvContractNum = tvContractNum;
    this.tvContractOrderNum = tvContractOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPartnerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPartnerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root itself, which bind needs for
    // its cast. parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_contract_partner_order_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPartnerOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When more than one child is absent, the order of the checks below decides which one is
    // named.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemProductsLayout;
      LinearLayout itemProductsLayout = (LinearLayout) rootView.findViewById(id);
      if (itemProductsLayout == null) {
        break missingId;
      }

      id = R.id.layoutFoot;
      LinearLayout layoutFoot = (LinearLayout) rootView.findViewById(id);
      if (layoutFoot == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = (TextView) rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvContractFreight;
      // The cast throws ClassCastException if the view with this id is not an OppoRTextView.
      OppoRTextView tvContractFreight = (OppoRTextView) rootView.findViewById(id);
      if (tvContractFreight == null) {
        break missingId;
      }

      id = R.id.tvContractMoney;
      OppoRTextView tvContractMoney = (OppoRTextView) rootView.findViewById(id);
      if (tvContractMoney == null) {
        break missingId;
      }

      id = R.id.tvContractNum;
      TextView tvContractNum = (TextView) rootView.findViewById(id);
      if (tvContractNum == null) {
        break missingId;
      }

      id = R.id.tvContractOrderNum;
      TextView tvContractOrderNum = (TextView) rootView.findViewById(id);
      if (tvContractOrderNum == null) {
        break missingId;
      }

      return new ItemContractPartnerOrderListBinding((LinearLayout) rootView, checkBox,
          itemProductsLayout, layoutFoot, tvBuyerName, tvContractFreight, tvContractMoney,
          tvContractNum, tvContractOrderNum);
    }
    // Example: if checkBox, itemProductsLayout and layoutFoot are found but tvBuyerName is not, id
    // holds R.id.tvBuyerName. The message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
