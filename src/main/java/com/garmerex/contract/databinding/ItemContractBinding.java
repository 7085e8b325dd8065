/*
 * Wraps the item_contract layout so callers reach its ten child views through final fields instead
 * of repeated lookups. Either inflate method builds the view tree and hands the root to bind. bind
 * finds every required child by id and passes all of them to the private constructor. bind can
 * also be called directly on a view inflated elsewhere. If any child is absent, no binding is
 * created and a NullPointerException naming the missing id is thrown.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ItemContractBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to LinearLayoutCompat, so the
   * layout's top element must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgContractStatus;

  @NonNull
  public final LinearLayoutCompat llContractStatus;

  @NonNull
  public final TextView tvContractMoney;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractType;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvSellerName;

  private ItemContractBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgContractStatus, @NonNull LinearLayoutCompat llContractStatus,
      @NonNull TextView tvContractMoney, @NonNull TextView tvContractNum,
      @NonNull TextView tvContractStatus, @NonNull TextView tvContractType,
      @NonNull TextView tvCreateDt, @NonNull TextView tvIdentity, @NonNull TextView tvLookDetail,
      @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.imgContractStatus = imgContractStatus;
    this.llContractStatus = llContractStatus;
    this.tvContractMoney = tvContractMoney;
    this.tvContractNum = tvContractNum;
    this.tvContractStatus = tvContractStatus;
    this.tvContractType = tvContractType;
    this.tvCreateDt = tvCreateDt;
    this.tvIdentity = tvIdentity;
    this.tvLookDetail = tvLookDetail;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than
    // parent. parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the fixed order below, so when several views are absent only the earliest
    // one in this order is reported.
    missingId: {
      id = R.id.imgContractStatus;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // this id belongs to a view of another type.
      ImageView imgContractStatus = (ImageView) rootView.findViewById(id);
      if (imgContractStatus == null) {
        break missingId;
      }

      id = R.id.llContractStatus;
      LinearLayoutCompat llContractStatus = (LinearLayoutCompat) rootView.findViewById(id);
      if (llContractStatus == null) {
        break missingId;
      }

      id = R.id.tvContractMoney;
      TextView tvContractMoney = (TextView) rootView.findViewById(id);
      if (tvContractMoney == null) {
        break missingId;
      }

      id = R.id.tvContractNum;
      TextView tvContractNum = (TextView) rootView.findViewById(id);
      if (tvContractNum == null) {
        break missingId;
      }

      id = R.id.tvContractStatus;
      TextView tvContractStatus = (TextView) rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tvContractType;
      TextView tvContractType = (TextView) rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tvCreateDt;
      TextView tvCreateDt = (TextView) rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = (TextView) rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvLookDetail;
      TextView tvLookDetail = (TextView) rootView.findViewById(id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = (TextView) rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      return new ItemContractBinding((LinearLayoutCompat) rootView, imgContractStatus,
          llContractStatus, tvContractMoney, tvContractNum, tvContractStatus, tvContractType,
          tvCreateDt, tvIdentity, tvLookDetail, tvSellerName);
    }
    // Example: if only tvContractNum is absent, the lookups for imgContractStatus,
    // llContractStatus and tvContractMoney succeed. id then still holds R.id.tvContractNum, and
    // the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
