/*
 * Binds the item_withdraw_bank_card layout, which exposes no child views, so the binding holds
 * only its root ConstraintLayout. inflate builds the tree and may add it to a parent, then bind
 * wraps the root.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemWithdrawBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWithdrawBankCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBankCardBinding bind(@NonNull View rootView) {
    // With no findViewById call, a null root would otherwise go unreported, so it is rejected
    // here. The cast below needs a ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWithdrawBankCardBinding((ConstraintLayout) rootView);
  }
}
