/*
 * Binds the tree inflated from R.layout.fragment_retail_order_list to seven typed fields covering
 * a search row and a refreshable list. Either inflate overload builds the root without attaching
 * it through the inflater and hands it to bind, which finds each child by ID in a fixed order. If
 * any is missing, bind throws with that ID's resource name; otherwise the private constructor
 * stores them all, so a returned binding never holds a null field.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are final and filled only through bind, so one binding always refers to one inflated
 * tree.
 */
public final class FragmentRetailOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearKeyword;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flOrderList;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  /**
   * Two parameters are ImageViews (clearKeyword, imgSearch); their order here and in bind's call
   * must agree, as a swap would compile and silently cross them.
   */
  private FragmentRetailOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearKeyword, @NonNull EditText etSearch, @NonNull FrameLayout flOrderList,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout srlOrderList) {
    this.rootView = rootView;
    this.clearKeyword = clearKeyword;
    this.etSearch = etSearch;
    this.flOrderList = flOrderList;
    this.imgSearch = imgSearch;
    this.llSearch = llSearch;
    this.rvOrderList = rvOrderList;
    this.srlOrderList = srlOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because the root is added to it before
   * binding.
   */
  @NonNull
  public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's root, which is what bind casts
    // and searches; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_retail_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing views for all seven IDs; lookups go in declaration
   * order and stop at the first miss.
   */
  @NonNull
  public static FragmentRetailOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id ends the block holding the ID whose lookup returned null, e.g. R.id.imgSearch when the
    // first three children exist but that one does not.
    missingId: {
      id = R.id.clearKeyword;
      ImageView clearKeyword = rootView.findViewById(id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flOrderList;
      FrameLayout flOrderList = rootView.findViewById(id);
      if (flOrderList == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srlOrderList;
      SmartRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup succeeds, so a wrong root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentRetailOrderListBinding((LinearLayout) rootView, clearKeyword, etSearch,
          flOrderList, imgSearch, llSearch, rvOrderList, srlOrderList);
    }
    // Converts the failed ID into its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
