/*
 * Gives typed access to the item_rebate layout: a LinearLayout root with a CircleImageView and
 * four TextViews. The inflate overloads produce the root view and delegate to bind. bind resolves
 * the five children by id in field order and either builds the binding or throws for the first
 * absent id.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;

public final class ItemRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView tvLastRewardDt;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so bind is the only way to get an instance; every field is final and set once here.
   */
  private ItemRebateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull TextView tvLastRewardDt,
      @NonNull TextView tvNickName, @NonNull TextView tvPayMoney, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.tvLastRewardDt = tvLastRewardDt;
    this.tvNickName = tvNickName;
    this.tvPayMoney = tvPayMoney;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.tvLastRewardDt;
      TextView tvLastRewardDt = rootView.findViewById(id);
      if (tvLastRewardDt == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast happens after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemRebateBinding((LinearLayout) rootView, circleImageView, tvLastRewardDt,
          tvNickName, tvPayMoney, tvRemark);
    }
    // Only reached by a break, so id names exactly one missing view, for example the resource name
    // of tvNickName when that is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
