/*
 * Binds the fragment_account_coupons layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind looks up only the RecyclerView. The refresh layout is the root itself, so it
 * is exposed twice: through getRoot and through srlCoupons.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAccountCouponsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCoupons;

  /**
   * This is the same object as rootView, not a separate child. Calls on it act on the root
   * returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout srlCoupons;

  private FragmentAccountCouponsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvCoupons, @NonNull SmartRefreshLayout srlCoupons) {
    this.rootView = rootView;
    this.rvCoupons = rvCoupons;
    this.srlCoupons = srlCoupons;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCoupons;
      RecyclerView rvCoupons = (RecyclerView) rootView.findViewById(id);
      if (rvCoupons == null) {
        break missingId;
      }

      // There is no lookup for this one: rootView is taken as the refresh layout directly. A root
      // of another class throws ClassCastException here, before the constructor is reached.
      SmartRefreshLayout srlCoupons = (SmartRefreshLayout) rootView;

      return new FragmentAccountCouponsBinding((SmartRefreshLayout) rootView, rvCoupons,
          srlCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
