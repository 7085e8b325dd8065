/*
 * Binds the item_contract_order_table_product layout, exposing five TextView children under a
 * LinearLayoutCompat root. Inflation goes through inflate, which defers to bind. bind resolves
 * every child by id before calling the private constructor. If a lookup returns null, bind throws
 * a NullPointerException naming that id instead of returning a partially filled binding.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ItemContractOrderTableProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLineTotal;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductPrice;

  private ItemContractOrderTableProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvIndex, @NonNull TextView tvLineTotal, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNum, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvLineTotal = tvLineTotal;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractOrderTableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractOrderTableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so root is the inflated view and not parent.
    // Attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.item_contract_order_table_product, parent, false);
    if (attachToParent) {
      // parent has to be non-null here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractOrderTableProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run tvIndex, tvLineTotal, tvProductName, tvProductNum, tvProductPrice. The first
    // null in that order ends the block.
    missingId: {
      id = R.id.tvIndex;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvLineTotal;
      TextView tvLineTotal = (TextView) rootView.findViewById(id);
      if (tvLineTotal == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      TextView tvProductNum = (TextView) rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      return new ItemContractOrderTableProductBinding((LinearLayoutCompat) rootView, tvIndex,
          tvLineTotal, tvProductName, tvProductNum, tvProductPrice);
    }
    // Example: with tvProductNum absent, the first three lookups succeed and id holds
    // R.id.tvProductNum. The resulting message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
