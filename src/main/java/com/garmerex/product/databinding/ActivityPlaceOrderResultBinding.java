/*
 * View binding for the place-order result layout, a LinearLayout holding a result image, result
 * and error texts, and two back texts. inflate inflates the layout detached, optionally adds it to
 * the parent, and passes it to bind. bind resolves the five children in declaration order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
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

public final class ActivityPlaceOrderResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgResult;

  /**
   * Both back targets are plain TextView fields, so any click handling is attached from outside
   * this class.
   */
  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvBackToOrder;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvResult;

  /**
   * Private: bind calls it only after all five lookups succeed.
   */
  private ActivityPlaceOrderResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgResult, @NonNull TextView tvBackToHome, @NonNull TextView tvBackToOrder,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.tvBackToHome = tvBackToHome;
    this.tvBackToOrder = tvBackToOrder;
    this.tvErrorMsg = tvErrorMsg;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater take layout params from parent without attaching. A true flag with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_place_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // The first missing id in this order is the one reported; e.g. with tvErrorMsg and tvResult
    // both absent, tvErrorMsg is named.
    missingId: {
      id = R.id.imgResult;
      ImageView imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = rootView.findViewById(id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvBackToOrder;
      TextView tvBackToOrder = rootView.findViewById(id);
      if (tvBackToOrder == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Cast to LinearLayout; a layout with a different root type throws ClassCastException here.
      return new ActivityPlaceOrderResultBinding((LinearLayout) rootView, imgResult, tvBackToHome,
          tvBackToOrder, tvErrorMsg, tvResult);
    }
    // Reached only by a break. id names the failed lookup, which getResourceName renders as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
