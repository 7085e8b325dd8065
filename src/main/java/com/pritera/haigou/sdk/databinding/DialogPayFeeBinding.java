/*
 * Binds the fee dialog layout. inflate creates the views, and bind looks up four children by id (a
 * Button, a ConstraintLayout, an ImageView and a TextView), then keeps them with the LinearLayout
 * root. If any id is absent, bind throws before a holder exists, so every field of a created
 * holder is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritera.haigou.sdk.R;

public final class DialogPayFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvTip;

  private DialogPayFeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgClose, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clCoupon = clCoupon;
    this.imgClose = imgClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because false is passed here. When attachToParent is true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // The lookup order decides which id the error reports when several views are absent. With both
    // clCoupon and tvTip missing, the message names clCoupon, since the lookup never reaches
    // tvTip.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = (ConstraintLayout) rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new DialogPayFeeBinding((LinearLayout) rootView, btnSure, clCoupon, imgClose, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
