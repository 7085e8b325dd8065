/*
 * Wraps the logistics screen's layout in a holder of typed view references, so callers reach each
 * widget without repeated lookups. Callers enter through either inflate overload, which inflates
 * R.layout.activity_order_logistics and hands the root to bind, or they call bind directly on a
 * view inflated elsewhere. bind looks up each required child by ID in a fixed order and either
 * builds the holder or throws for the first ID it cannot find. The fields are final, so one
 * instance stays tied to one inflated view tree.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ActivityOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgProgress;

  /**
   * Same object as the root view: bind fills this field by casting the root rather than by a
   * lookup, so it and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llDeliveryStatus;

  @NonNull
  public final RecyclerView rvInternalProgress;

  @NonNull
  public final TextView tvCopyExpressCode;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressName;

  private ActivityOrderLogisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgProduct, @NonNull ImageView imgProgress,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llDeliveryStatus,
      @NonNull RecyclerView rvInternalProgress, @NonNull TextView tvCopyExpressCode,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvExpressCode,
      @NonNull TextView tvExpressName) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgProgress = imgProgress;
    this.llContent = llContent;
    this.llDeliveryStatus = llDeliveryStatus;
    this.rvInternalProgress = rvInternalProgress;
    this.tvCopyExpressCode = tvCopyExpressCode;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressName = tvExpressName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the attach flag
    // here is always false and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_logistics, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers that ask to attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLogisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      ImageView imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      // No lookup for llContent: the root itself fills it, and this cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.llDeliveryStatus;
      LinearLayoutCompat llDeliveryStatus = rootView.findViewById(id);
      if (llDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.rvInternalProgress;
      RecyclerView rvInternalProgress = rootView.findViewById(id);
      if (rvInternalProgress == null) {
        break missingId;
      }

      id = R.id.tvCopyExpressCode;
      TextView tvCopyExpressCode = rootView.findViewById(id);
      if (tvCopyExpressCode == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = rootView.findViewById(id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressCode;
      TextView tvExpressCode = rootView.findViewById(id);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tvExpressName;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      return new ActivityOrderLogisticsBinding((LinearLayoutCompat) rootView, imgProduct,
          imgProgress, llContent, llDeliveryStatus, rvInternalProgress, tvCopyExpressCode,
          tvDeliveryStatus, tvExpressCode, tvExpressName);
    }
    // id still holds the value set just before the failed lookup; e.g. if imgProgress is missing,
    // id is R.id.imgProgress and the message names that resource, not imgProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
