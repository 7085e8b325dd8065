/*
 * Binds the order fragment layout to typed fields: a LinearLayout root, two ConstraintLayout
 * sections, two images, three RecyclerViews, a SmartRefreshLayout and a title TextView. Either
 * inflate overload creates the tree and passes it to bind. Bind finds each view by ID in
 * declaration order and throws a NullPointerException carrying the resource name of the first one
 * absent; otherwise all nine views go to the private constructor.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBecome;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final ImageView imgPlaceOrderNow;

  @NonNull
  public final RecyclerView rv2C;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final RecyclerView rvSale;

  /**
   * Comes from com.scwang.smartrefresh.layout; the layout must declare this class, or a subclass,
   * at srlOrder, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlOrder;

  @NonNull
  public final TextView tvTitle;

  private FragmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBecome, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView imgBrand, @NonNull ImageView imgPlaceOrderNow, @NonNull RecyclerView rv2C,
      @NonNull RecyclerView rvPurchase, @NonNull RecyclerView rvSale,
      @NonNull SmartRefreshLayout srlOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBecome = clBecome;
    this.clToolbar = clToolbar;
    this.imgBrand = imgBrand;
    this.imgPlaceOrderNow = imgPlaceOrderNow;
    this.rv2C = rv2C;
    this.rvPurchase = rvPurchase;
    this.rvSale = rvSale;
    this.srlOrder = srlOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it names the failing view; new
      // views must follow the same pattern.
      id = R.id.clBecome;
      ConstraintLayout clBecome = rootView.findViewById(id);
      if (clBecome == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.imgBrand;
      ImageView imgBrand = rootView.findViewById(id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.imgPlaceOrderNow;
      ImageView imgPlaceOrderNow = rootView.findViewById(id);
      if (imgPlaceOrderNow == null) {
        break missingId;
      }

      // The three RecyclerViews are only looked up here; bind sets no adapters or layout managers,
      // so callers must set both before any list shows rows.
      id = R.id.rv2C;
      RecyclerView rv2C = rootView.findViewById(id);
      if (rv2C == null) {
        break missingId;
      }

      id = R.id.rvPurchase;
      RecyclerView rvPurchase = rootView.findViewById(id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.rvSale;
      RecyclerView rvSale = rootView.findViewById(id);
      if (rvSale == null) {
        break missingId;
      }

      id = R.id.srlOrder;
      SmartRefreshLayout srlOrder = rootView.findViewById(id);
      if (srlOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOrderBinding((LinearLayout) rootView, clBecome, clToolbar, imgBrand,
          imgPlaceOrderNow, rv2C, rvPurchase, rvSale, srlOrder, tvTitle);
    }
    // For example, a layout missing both rvSale and tvTitle breaks at rvSale, so only its name,
    // ending in id/rvSale, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
