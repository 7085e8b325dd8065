/*
 * Holds typed references to the seller deliver screen's confirm button and list, built from
 * R.layout.activity_order_seller_deliver. Both inflate overloads end in bind, which finds the two
 * children by ID in order and throws naming the first one absent; a successful bind fixes all
 * three references for the life of the instance.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ActivityOrderSellerDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmDeliver;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOrderSellerDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmDeliver, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirmDeliver = btnConfirmDeliver;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellerDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellerDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false for the inflater so the view is added by hand below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_seller_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellerDeliverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnConfirmDeliver;
      Button btnConfirmDeliver = rootView.findViewById(id);
      if (btnConfirmDeliver == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even when both children exist.
      return new ActivityOrderSellerDeliverBinding((LinearLayout) rootView, btnConfirmDeliver,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
