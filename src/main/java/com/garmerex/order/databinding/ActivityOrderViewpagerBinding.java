/*
 * Gives typed access to the order view-pager layout's tab indicator and pager, from
 * R.layout.activity_order_viewpager. inflate forwards to bind, which finds tabOrder then vpOrder
 * by ID and throws on the first that is absent.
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
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOrderViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabOrder;

  @NonNull
  public final HackyViewPager vpOrder;

  private ActivityOrderViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabOrder, @NonNull HackyViewPager vpOrder) {
    this.rootView = rootView;
    this.tabOrder = tabOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false for the inflater; the manual addView below is the only attach, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tabOrder;
      MagicIndicator tabOrder = rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      // Reached only if tabOrder was found, so when both views are missing the error names
      // tabOrder.
      id = R.id.vpOrder;
      HackyViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // Both children were found, but the root cast still throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityOrderViewpagerBinding((LinearLayout) rootView, tabOrder, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
