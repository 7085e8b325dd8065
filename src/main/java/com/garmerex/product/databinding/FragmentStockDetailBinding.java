/*
 * Gives typed access to the fragment_stock_detail layout: a root LinearLayoutCompat and ten child
 * views, namely a Button, an AutoCompleteTextView, an ImageView, a RecyclerView, a
 * SmartRefreshLayout and five TextViews. The inflate overloads build the tree and pass it to bind,
 * which resolves every id once in a fixed order and stores the views in final fields. Code holding
 * an instance reads those fields with no further lookups. bind returns an instance only when all
 * ten views are present and throws otherwise.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the received root to it. getRoot hands back
   * this exact object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSelectStockType;

  /**
   * Kept as AutoCompleteTextView rather than TextView so callers can use its completion methods
   * without casting. The layout element must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvStockDetail;

  @NonNull
  public final SmartRefreshLayout srlStockDetail;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvInWarehouse;

  @NonNull
  public final TextView tvOutWarehouse;

  @NonNull
  public final TextView tvPreInWarehouse;

  @NonNull
  public final TextView tvPreWarehouse;

  private FragmentStockDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSelectStockType, @NonNull AutoCompleteTextView etSearch,
      @NonNull ImageView imgSearch, @NonNull RecyclerView rvStockDetail,
      @NonNull SmartRefreshLayout srlStockDetail, @NonNull TextView tvCreateDt,
      @NonNull TextView tvInWarehouse, @NonNull TextView tvOutWarehouse,
      @NonNull TextView tvPreInWarehouse, @NonNull TextView tvPreWarehouse) {
    this.rootView = rootView;
    this.btnSelectStockType = btnSelectStockType;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.rvStockDetail = rvStockDetail;
    this.srlStockDetail = srlStockDetail;
    this.tvCreateDt = tvCreateDt;
    this.tvInWarehouse = tvInWarehouse;
    this.tvOutWarehouse = tvOutWarehouse;
    this.tvPreInWarehouse = tvPreInWarehouse;
    this.tvPreWarehouse = tvPreWarehouse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, and
    // parent only provides layout params. A true attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Ten lookups run from btnSelectStockType to tvPreWarehouse. If only tvCreateDt and
    // tvPreWarehouse were absent, the error would name tvCreateDt, the earlier of the two.
    missingId: {
      id = R.id.btnSelectStockType;
      Button btnSelectStockType = rootView.findViewById(id);
      if (btnSelectStockType == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rvStockDetail;
      RecyclerView rvStockDetail = rootView.findViewById(id);
      if (rvStockDetail == null) {
        break missingId;
      }

      id = R.id.srlStockDetail;
      SmartRefreshLayout srlStockDetail = rootView.findViewById(id);
      if (srlStockDetail == null) {
        break missingId;
      }

      id = R.id.tvCreateDt;
      TextView tvCreateDt = rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvInWarehouse;
      TextView tvInWarehouse = rootView.findViewById(id);
      if (tvInWarehouse == null) {
        break missingId;
      }

      id = R.id.tvOutWarehouse;
      TextView tvOutWarehouse = rootView.findViewById(id);
      if (tvOutWarehouse == null) {
        break missingId;
      }

      id = R.id.tvPreInWarehouse;
      TextView tvPreInWarehouse = rootView.findViewById(id);
      if (tvPreInWarehouse == null) {
        break missingId;
      }

      id = R.id.tvPreWarehouse;
      TextView tvPreWarehouse = rootView.findViewById(id);
      if (tvPreWarehouse == null) {
        break missingId;
      }

      // Built only once every lookup has returned non-null, which keeps the NonNull annotations on
      // the fields true.
      return new FragmentStockDetailBinding((LinearLayoutCompat) rootView, btnSelectStockType,
          etSearch, imgSearch, rvStockDetail, srlStockDetail, tvCreateDt, tvInWarehouse,
          tvOutWarehouse, tvPreInWarehouse, tvPreWarehouse);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
