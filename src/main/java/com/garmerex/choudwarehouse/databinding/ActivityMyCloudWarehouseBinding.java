/*
 * Binds the activity_my_cloud_warehouse layout into an object holding typed references to its root
 * ConstraintLayout, two image views, one recycler view and five text views. inflate creates the
 * view tree and passes it to bind. bind looks up each ID in order and throws on the first one
 * absent, so every field of a returned instance is non-null.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ActivityMyCloudWarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLastMonth;

  @NonNull
  public final ImageView imgNextMonth;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvInWarehouse;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOutWarehouse;

  @NonNull
  public final TextView tvPreInWarehouse;

  @NonNull
  public final TextView tvPreWarehouse;

  /**
   * Private so that instances come only from bind; each argument has already passed its lookup
   * check.
   */
  private ActivityMyCloudWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLastMonth, @NonNull ImageView imgNextMonth,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvInWarehouse, @NonNull TextView tvMonth,
      @NonNull TextView tvOutWarehouse, @NonNull TextView tvPreInWarehouse,
      @NonNull TextView tvPreWarehouse) {
    this.rootView = rootView;
    this.imgLastMonth = imgLastMonth;
    this.imgNextMonth = imgNextMonth;
    this.rvMenu = rvMenu;
    this.tvInWarehouse = tvInWarehouse;
    this.tvMonth = tvMonth;
    this.tvOutWarehouse = tvOutWarehouse;
    this.tvPreInWarehouse = tvPreInWarehouse;
    this.tvPreWarehouse = tvPreWarehouse;
  }

  /**
   * Implements ViewBinding by returning the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not parent, is returned and bound;
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_cloud_warehouse, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCloudWarehouseBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up, so after a break it identifies the missing one.
    int id;
    // Any failed lookup jumps past the constructor to the error path; falling through all eight
    // checks returns the binding.
    missingId: {
      id = R.id.imgLastMonth;
      ImageView imgLastMonth = rootView.findViewById(id);
      if (imgLastMonth == null) {
        break missingId;
      }

      id = R.id.imgNextMonth;
      ImageView imgNextMonth = rootView.findViewById(id);
      if (imgNextMonth == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvInWarehouse;
      TextView tvInWarehouse = rootView.findViewById(id);
      if (tvInWarehouse == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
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

      // The root cast happens only here, after every lookup has succeeded, so a root of another
      // type that has all the IDs fails with ClassCastException at this point.
      return new ActivityMyCloudWarehouseBinding((ConstraintLayout) rootView, imgLastMonth,
          imgNextMonth, rvMenu, tvInWarehouse, tvMonth, tvOutWarehouse, tvPreInWarehouse,
          tvPreWarehouse);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the first missing view, for example one ending in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
