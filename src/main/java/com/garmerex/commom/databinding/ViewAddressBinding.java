/*
 * Turns the view_address layout, a ConstraintLayout tree, into a holder of typed final fields.
 * inflate builds the tree and hands it to bind, which finds nine children by id in a fixed order
 * and throws on the first one absent. clAddress is not looked up: bind takes it from the root
 * itself. So clAddress and getRoot return the same object, and changes made through either field
 * show in both.
 */
package com.garmerex.commom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.R;

public final class ViewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddressCloudWarehouse;

  @NonNull
  public final TextView tvAddressCloudWarehouseContactPhone;

  @NonNull
  public final TextView tvAddressContact;

  @NonNull
  public final TextView tvAddressDetail;

  /**
   * Despite its tv prefix, this field is typed ImageView, so the view under this id must be an
   * ImageView or subclass, and callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvAddressEdit;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvPleaseChooseAddress;

  private ViewAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView imgAddress,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddressCloudWarehouse,
      @NonNull TextView tvAddressCloudWarehouseContactPhone,
      @NonNull TextView tvAddressContact, @NonNull TextView tvAddressDetail,
      @NonNull ImageView tvAddressEdit, @NonNull TextView tvAddressPhone,
      @NonNull TextView tvPleaseChooseAddress) {
    // All fields are set once in this private constructor, so only bind creates instances, and
    // only with every view resolved.
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.imgAddress = imgAddress;
    this.llAddress = llAddress;
    this.tvAddressCloudWarehouse = tvAddressCloudWarehouse;
    this.tvAddressCloudWarehouseContactPhone = tvAddressCloudWarehouseContactPhone;
    this.tvAddressContact = tvAddressContact;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressEdit = tvAddressEdit;
    this.tvAddressPhone = tvAddressPhone;
    this.tvPleaseChooseAddress = tvPleaseChooseAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, without parent layout params; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the layout
    // root. A true attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      // A cast of the root, not a search, so no id is set and clAddress has no missing-view case.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clAddress = (ConstraintLayout) rootView;

      // The nine lookups follow field order. With tvAddressDetail and tvAddressPhone both absent,
      // the break happens at tvAddressDetail, so the exception names it and the later lookups
      // never run.
      id = R.id.imgAddress;
      ImageView imgAddress = rootView.findViewById(id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressCloudWarehouse;
      TextView tvAddressCloudWarehouse = rootView.findViewById(id);
      if (tvAddressCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.tvAddressCloudWarehouseContactPhone;
      TextView tvAddressCloudWarehouseContactPhone = rootView.findViewById(id);
      if (tvAddressCloudWarehouseContactPhone == null) {
        break missingId;
      }

      id = R.id.tvAddressContact;
      TextView tvAddressContact = rootView.findViewById(id);
      if (tvAddressContact == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressEdit;
      ImageView tvAddressEdit = rootView.findViewById(id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      id = R.id.tvAddressPhone;
      TextView tvAddressPhone = rootView.findViewById(id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      id = R.id.tvPleaseChooseAddress;
      TextView tvPleaseChooseAddress = rootView.findViewById(id);
      if (tvPleaseChooseAddress == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clAddress, which keeps the two
      // fields identical.
      return new ViewAddressBinding((ConstraintLayout) rootView, clAddress, imgAddress, llAddress,
          tvAddressCloudWarehouse, tvAddressCloudWarehouseContactPhone, tvAddressContact,
          tvAddressDetail, tvAddressEdit, tvAddressPhone, tvPleaseChooseAddress);
    }
    // id holds the last value assigned before the break. For example, it is R.id.tvAddressEdit
    // when that ImageView is absent, so the message ends in a name of the form
    // package:id/tvAddressEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
