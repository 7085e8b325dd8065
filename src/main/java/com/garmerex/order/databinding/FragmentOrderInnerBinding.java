/*
 * Binds the inner order fragment layout: a LinearLayout root holding a LinearLayoutCompat and a
 * HackyViewPager. Either inflate overload creates the tree and hands it to bind, which finds both
 * views by ID and throws a NullPointerException naming the first missing one.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

public final class FragmentOrderInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTab;

  /**
   * The layout must use HackyViewPager or a subclass at vpOrder, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HackyViewPager vpOrder;

  private FragmentOrderInnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull HackyViewPager vpOrder) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; the addView below does it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInnerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llTab;
      LinearLayoutCompat llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // Checked after llTab, so if both are absent the error names llTab.
      id = R.id.vpOrder;
      HackyViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentOrderInnerBinding((LinearLayout) rootView, llTab, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
