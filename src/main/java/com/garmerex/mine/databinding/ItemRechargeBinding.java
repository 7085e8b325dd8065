/*
 * Gives typed access to the item_recharge layout, a ConstraintLayout root with an ImageView and a
 * TextView. Inflation goes through bind, which finds both children by id. It returns the binding,
 * or throws naming the first id that is absent.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRechargeChecked;

  @NonNull
  public final TextView tvRechargeMoney;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRechargeChecked, @NonNull TextView tvRechargeMoney) {
    this.rootView = rootView;
    this.imgRechargeChecked = imgRechargeChecked;
    this.tvRechargeMoney = tvRechargeMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If imgRechargeChecked is missing, the block is left before tvRechargeMoney is searched, so
    // only the first absent id is ever reported.
    missingId: {
      id = R.id.imgRechargeChecked;
      ImageView imgRechargeChecked = rootView.findViewById(id);
      if (imgRechargeChecked == null) {
        break missingId;
      }

      id = R.id.tvRechargeMoney;
      TextView tvRechargeMoney = rootView.findViewById(id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this cast needs the root to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ItemRechargeBinding((ConstraintLayout) rootView, imgRechargeChecked,
          tvRechargeMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
