/*
 * Holds references to the refresh layout and the list of the fragment_contract layout. The root
 * itself is the SmartRefreshLayout, so bind looks up only rvContract by ID and throws a
 * NullPointerException naming it if it is absent.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final SmartRefreshLayout srlCoupons;

  private FragmentContractBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvContract, @NonNull SmartRefreshLayout srlCoupons) {
    this.rootView = rootView;
    this.rvContract = rvContract;
    this.srlCoupons = srlCoupons;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, which bind
    // must cast to SmartRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvContract;
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        break missingId;
      }

      // srlCoupons is the root cast a second time instead of a looked-up child, so it and rootView
      // are one object, and a root of any other type fails with ClassCastException.
      SmartRefreshLayout srlCoupons = (SmartRefreshLayout) rootView;

      return new FragmentContractBinding((SmartRefreshLayout) rootView, rvContract, srlCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
