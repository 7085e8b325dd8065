/*
 * Binds the dialog_balance_refund layout's button, two LinearLayouts and two TextViews to final
 * fields. Inflation goes through bind, which looks up each view by id beneath the root in a fixed
 * order and stops at the first one missing. A returned binding therefore always has every field
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogBalanceRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private so that bind is the only place a binding is built, after all five lookups succeeded.
   */
  private DialogBalanceRefundBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout lltBtn, @NonNull TextView tvDetails,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llBtn = llBtn;
    this.lltBtn = lltBtn;
    this.tvDetails = tvDetails;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. When attachToParent is true, the root is added
    // with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_balance_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Field names are camel case while these ids use underscores, for example ll_btn to llBtn
      // and llt_btn to lltBtn. That mapping exists only in these lookups.
      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = rootView.findViewById(id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new DialogBalanceRefundBinding((LinearLayout) rootView, btnSure, llBtn, lltBtn,
          tvDetails, tvRemark);
    }
    // Reached only after a break, so id is the failing lookup. For example, with every view
    // present except tv_remark, the exception names tv_remark. getResourceName turns the int id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
