/*
 * Binds the activity_withdraw layout's button, ConstraintLayout, nested LinearLayout and TextView
 * to final fields so callers can skip repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also take a tree inflated elsewhere; it finds each view by id and
 * calls the private constructor only when all are present. The binding holds only these references
 * and never changes after it is built.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final LinearLayout llWithdrawDetail;

  @NonNull
  public final TextView tvToBind;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
      @NonNull ConstraintLayout clBank, @NonNull LinearLayout llWithdrawDetail,
      @NonNull TextView tvToBind) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.clBank = clBank;
    this.llWithdrawDetail = llWithdrawDetail;
    this.tvToBind = tvToBind;
  }

  /**
   * Narrows ViewBinding's View return type to the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below instead, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.clBank;
      ConstraintLayout clBank = rootView.findViewById(id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.llWithdrawDetail;
      LinearLayout llWithdrawDetail = rootView.findViewById(id);
      if (llWithdrawDetail == null) {
        break missingId;
      }

      id = R.id.tvToBind;
      TextView tvToBind = rootView.findViewById(id);
      if (tvToBind == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdraw, clBank,
          llWithdrawDetail, tvToBind);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if btnWithdraw is found but clBank is not, the message names clBank and the last
    // two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
