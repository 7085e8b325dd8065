/*
 * Wraps an inflated exchange dialog, whose root must be a LinearLayout, and keeps direct
 * references to seven child views so callers skip repeated lookups. Either inflate overload loads
 * dialog_cloud_warehouse_exchange and hands the root to bind. bind resolves each child id once and
 * builds the instance through the private constructor. bind can also be called on its own for a
 * view inflated elsewhere. The fields are final, so they keep the views that existed when bind ran
 * and never re-query the hierarchy.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class DialogCloudWarehouseExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvStockNum;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private DialogCloudWarehouseExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgClose,
      @NonNull LinearLayout llSwap, @NonNull RecyclerView rvProduct, @NonNull TextView tvProportion,
      @NonNull TextView tvStockNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clCoupon = clCoupon;
    this.imgClose = imgClose;
    this.llSwap = llSwap;
    this.rvProduct = rvProduct;
    this.tvProportion = tvProportion;
    this.tvStockNum = tvStockNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root typed as LinearLayout rather than View, ready to be set as a
    // dialog's content or added to a parent.
    return rootView;
  }

  @NonNull
  public static DialogCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
    // and drops them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done separately, so the returned view is this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_cloud_warehouse_exchange, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudWarehouseExchangeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still set to the view that was not found, which skips the
    // return. Reaching the end of the block means all seven lookups succeeded.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llSwap;
      LinearLayout llSwap = rootView.findViewById(id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvStockNum;
      TextView tvStockNum = rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new DialogCloudWarehouseExchangeBinding((LinearLayout) rootView, btnSure, clCoupon,
          imgClose, llSwap, rvProduct, tvProportion, tvStockNum);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // names the view. If btnSure and tvStockNum were both absent, only btnSure is reported because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
