/*
 * Binds the single-page order layout, whose root is the only view it exposes: flOrderContent and
 * getRoot() return the same LinearLayout. The inflate overloads inflate
 * R.layout.activity_order_single_page and pass the root to bind, which does no child lookups and
 * so never reports a missing ID.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ActivityOrderSinglePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flOrderContent;

  private ActivityOrderSinglePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flOrderContent) {
    this.rootView = rootView;
    this.flOrderContent = flOrderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_single_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSinglePageBinding bind(@NonNull View rootView) {
    // Besides a wrong root type, this is the only failure: a null view throws with the message
    // rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout flOrderContent = (LinearLayout) rootView;

    return new ActivityOrderSinglePageBinding((LinearLayout) rootView, flOrderContent);
  }
}
