/*
 * Wraps the inflated exchange-screen layout and exposes its twelve child views as final fields
 * alongside its LinearLayoutCompat root. Either inflate overload builds the view tree from
 * R.layout.activity_cloud_warehouse_exchange and hands the root to bind. bind looks up each child
 * by ID and constructs the object only once every one is found. A caller that already holds an
 * inflated view can call bind directly and get fields that point at the views inside that tree.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ActivityCloudWarehouseExchangeBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is kept private and handed out through getRoot with its
   * concrete LinearLayoutCompat type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText edtProductAmount;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llSwapProduct;

  /**
   * This is held as a plain View because bind does not cast this lookup, so any view type under
   * that ID is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvExchangeProductAmount;

  @NonNull
  public final TextView tvExchangeProductName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvStockNum;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is set
   * from a lookup that returned a view.
   */
  private ActivityCloudWarehouseExchangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBottom, @NonNull EditText edtProductAmount, @NonNull ImageView imgProduct,
      @NonNull LinearLayout llSwapProduct, @NonNull View space,
      @NonNull TextView tvExchangeProductAmount, @NonNull TextView tvExchangeProductName,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvProductName,
      @NonNull TextView tvProportion, @NonNull TextView tvStockNum) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.edtProductAmount = edtProductAmount;
    this.imgProduct = imgProduct;
    this.llSwapProduct = llSwapProduct;
    this.space = space;
    this.tvExchangeProductAmount = tvExchangeProductAmount;
    this.tvExchangeProductName = tvExchangeProductName;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvProductName = tvProductName;
    this.tvProportion = tvProportion;
    this.tvStockNum = tvStockNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attaching, so the root is inflated without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudWarehouseExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that it returns the inflated root itself rather
    // than the parent, which bind needs. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_cloud_warehouse_exchange, parent, false);
    // Attaching is done by hand after inflating, and it needs a non-null parent to add the root
    // to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudWarehouseExchangeBinding bind(@NonNull View rootView) {
    // This is declared outside the labelled block so that after a break it still holds the ID of
    // the lookup that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so reaching the
    // return means all twelve views were found. For example, if tvPhone is absent, the eight
    // lookups before it succeed, id is left at R.id.tvPhone, and control jumps to the throw
    // without looking up the last three views.
    missingId: {
      id = R.id.btnBottom;
      // The cast throws ClassCastException if the view under this ID is not a Button; only a
      // missing view takes the break path.
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.edtProductAmount;
      EditText edtProductAmount = (EditText) rootView.findViewById(id);
      if (edtProductAmount == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.llSwapProduct;
      LinearLayout llSwapProduct = (LinearLayout) rootView.findViewById(id);
      if (llSwapProduct == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvExchangeProductAmount;
      TextView tvExchangeProductAmount = (TextView) rootView.findViewById(id);
      if (tvExchangeProductAmount == null) {
        break missingId;
      }

      id = R.id.tvExchangeProductName;
      TextView tvExchangeProductName = (TextView) rootView.findViewById(id);
      if (tvExchangeProductName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = (TextView) rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvStockNum;
      TextView tvStockNum = (TextView) rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      // The cast requires the layout's top view itself to be a LinearLayoutCompat, even after
      // every child was found.
      return new ActivityCloudWarehouseExchangeBinding((LinearLayoutCompat) rootView, btnBottom,
          edtProductAmount, imgProduct, llSwapProduct, space, tvExchangeProductAmount,
          tvExchangeProductName, tvNickName, tvPhone, tvProductName, tvProportion, tvStockNum);
    }
    // This turns the numeric ID into its full resource name, so the message names the missing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
