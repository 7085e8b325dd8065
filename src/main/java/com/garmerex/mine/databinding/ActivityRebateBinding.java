/*
 * Wraps the activity_rebate layout and binds a MagicIndicator and a HackyViewPager found under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which requires both ids to be
 * present before it constructs the object.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabRebate;

  @NonNull
  public final HackyViewPager vpRebate;

  private ActivityRebateBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabRebate,
      @NonNull HackyViewPager vpRebate) {
    this.rootView = rootView;
    this.tabRebate = tabRebate;
    this.vpRebate = vpRebate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tabRebate;
      MagicIndicator tabRebate = rootView.findViewById(id);
      if (tabRebate == null) {
        break missingId;
      }

      id = R.id.vpRebate;
      HackyViewPager vpRebate = rootView.findViewById(id);
      if (vpRebate == null) {
        break missingId;
      }

      // Lookups run tabRebate first, then vpRebate, so if both are missing the exception names
      // tabRebate. The root cast runs last and throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityRebateBinding((LinearLayout) rootView, tabRebate, vpRebate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
