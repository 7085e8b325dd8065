/*
 * Binds the small tree inflated from R.layout.item_add_pay_pic, a FrameLayout root with two
 * ImageViews, imgDelete and imgPic. inflate builds the root and optionally adds it to a parent,
 * and bind finds both children before the private constructor stores them. A missing child ends in
 * NullPointerException naming its ID.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemAddPayPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPic;

  /**
   * Both children are ImageViews, so the argument order in bind's call is the only thing keeping
   * imgDelete and imgPic from being swapped.
   */
  private ItemAddPayPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPic) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPayPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPayPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout root itself; adding to parent,
    // which must then be non-null, is done by hand just after.
    View root = inflater.inflate(R.layout.item_add_pay_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPayPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once both lookups have succeeded; another root type passes
      // them and then fails here with ClassCastException.
      return new ItemAddPayPicBinding((FrameLayout) rootView, imgDelete, imgPic);
    }
    // id is R.id.imgDelete or R.id.imgPic, whichever lookup failed first, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
