/*
 * Binds the pay-result layout. inflate builds its view tree and hands the root to bind, which
 * finds five child views by id and stores them, with the root, in a holder of public final fields.
 * bind can also be called alone on a view that is already inflated. The holder keeps no state
 * beyond these references, and callers read the fields directly.
 */
package com.pritera.haigou.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritera.haigou.sdk.R;

/**
 * Each field is set once in the private constructor, so a holder always refers to the views found
 * by a single bind call.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLookOrder;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgPayResult;

  @NonNull
  public final TextView tvPayResultStatus;

  @NonNull
  public final TextView tvPayResultTip;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnLookOrder,
      @NonNull Button btnSure, @NonNull ImageView imgPayResult, @NonNull TextView tvPayResultStatus,
      @NonNull TextView tvPayResultTip) {
    this.rootView = rootView;
    this.btnLookOrder = btnLookOrder;
    this.btnSure = btnSure;
    this.imgPayResult = imgPayResult;
    this.tvPayResultStatus = tvPayResultStatus;
    this.tvPayResultTip = tvPayResultTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a given
    // parent still supplies layout params. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order and search rootView and its descendants. A view of the wrong
    // class under a matching id makes its cast throw ClassCastException before the null check.
    missingId: {
      id = R.id.btnLookOrder;
      Button btnLookOrder = (Button) rootView.findViewById(id);
      if (btnLookOrder == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imgPayResult;
      ImageView imgPayResult = (ImageView) rootView.findViewById(id);
      if (imgPayResult == null) {
        break missingId;
      }

      id = R.id.tvPayResultStatus;
      TextView tvPayResultStatus = (TextView) rootView.findViewById(id);
      if (tvPayResultStatus == null) {
        break missingId;
      }

      id = R.id.tvPayResultTip;
      TextView tvPayResultTip = (TextView) rootView.findViewById(id);
      if (tvPayResultTip == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, btnLookOrder, btnSure,
          imgPayResult, tvPayResultStatus, tvPayResultTip);
    }
    // Example: if btnLookOrder and btnSure exist but imgPayResult does not, id still holds
    // R.id.imgPayResult here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
