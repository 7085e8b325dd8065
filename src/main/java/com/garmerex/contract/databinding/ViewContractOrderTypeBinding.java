/*
 * Binds the view_contract_order_type layout, exposing three LinearLayout containers and three
 * TextViews under a LinearLayoutCompat root. inflate builds the tree and delegates to bind. bind
 * resolves all six children by id and then calls the private constructor. If one is absent, bind
 * throws a NullPointerException naming the first missing id and creates no binding.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ViewContractOrderTypeBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayoutCompat, which the layout's top element must be.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llBuyerOrder;

  @NonNull
  public final LinearLayout llPartnerOrder;

  @NonNull
  public final LinearLayout llSellerOrder;

  @NonNull
  public final TextView tvBuyerOrder;

  @NonNull
  public final TextView tvPartnerOrder;

  @NonNull
  public final TextView tvSellerOrder;

  private ViewContractOrderTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llBuyerOrder, @NonNull LinearLayout llPartnerOrder,
      @NonNull LinearLayout llSellerOrder, @NonNull TextView tvBuyerOrder,
      @NonNull TextView tvPartnerOrder, @NonNull TextView tvSellerOrder) {
    this.rootView = rootView;
    this.llBuyerOrder = llBuyerOrder;
    this.llPartnerOrder = llPartnerOrder;
    this.llSellerOrder = llSellerOrder;
    this.tvBuyerOrder = tvBuyerOrder;
    this.tvPartnerOrder = tvPartnerOrder;
    this.tvSellerOrder = tvSellerOrder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the inflated view rather than parent, and
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.view_contract_order_type, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractOrderTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The three containers are checked before the three text views, so a missing container is
    // reported ahead of any missing text view.
    missingId: {
      id = R.id.llBuyerOrder;
      LinearLayout llBuyerOrder = (LinearLayout) rootView.findViewById(id);
      if (llBuyerOrder == null) {
        break missingId;
      }

      id = R.id.llPartnerOrder;
      LinearLayout llPartnerOrder = (LinearLayout) rootView.findViewById(id);
      if (llPartnerOrder == null) {
        break missingId;
      }

      id = R.id.llSellerOrder;
      LinearLayout llSellerOrder = (LinearLayout) rootView.findViewById(id);
      if (llSellerOrder == null) {
        break missingId;
      }

      id = R.id.tvBuyerOrder;
      TextView tvBuyerOrder = (TextView) rootView.findViewById(id);
      if (tvBuyerOrder == null) {
        break missingId;
      }

      id = R.id.tvPartnerOrder;
      TextView tvPartnerOrder = (TextView) rootView.findViewById(id);
      if (tvPartnerOrder == null) {
        break missingId;
      }

      id = R.id.tvSellerOrder;
      TextView tvSellerOrder = (TextView) rootView.findViewById(id);
      if (tvSellerOrder == null) {
        break missingId;
      }

      return new ViewContractOrderTypeBinding((LinearLayoutCompat) rootView, llBuyerOrder,
          llPartnerOrder, llSellerOrder, tvBuyerOrder, tvPartnerOrder, tvSellerOrder);
    }
    // Example: if llSellerOrder is absent, id holds R.id.llSellerOrder, and its resource name in
    // package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
