/*
 * Wraps the dialog_withdraw_bank_card layout: a LinearLayout root with an ImageView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which resolves both children and
 * throws an exception naming the first one missing.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogWithdrawBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * This view is handed out unconfigured; the caller must set its adapter and LayoutManager before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView rvBank;

  private DialogWithdrawBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvBank) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvBank = rvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams at this step. Attachment happens
    // through addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvBank;
      RecyclerView rvBank = (RecyclerView) rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means any other root class throws ClassCastException
      // here, even after both lookups succeed.
      return new DialogWithdrawBankCardBinding((LinearLayout) rootView, imgClose, rvBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
