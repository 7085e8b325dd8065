/*
 * Binds the dialog_simple_rv layout: a LinearLayout root containing a ConstraintLayout, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree and hands it to bind, which
 * looks up the four children in the order declared and constructs the binding only if all of them
 * exist. Nothing here configures the views; listeners, text and list contents are left to the
 * caller.
 */
package com.garmerex.mine.databinding;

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

import com.garmerex.mine.R;

public final class DialogSimpleRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgClose;

  /**
   * This view is only handed out; no adapter or LayoutManager is set here. A RecyclerView shows no
   * items until the caller sets both.
   */
  @NonNull
  public final RecyclerView rvSimple;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSimpleRvBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvSimple, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.imgClose = imgClose;
    this.rvSimple = rvSimple;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCoupon;
      ConstraintLayout clCoupon = (ConstraintLayout) rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvSimple;
      RecyclerView rvSimple = (RecyclerView) rootView.findViewById(id);
      if (rvSimple == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast restricts bind to trees rooted at a LinearLayout. Any other root class
      // passes all four lookups and still throws ClassCastException here.
      return new DialogSimpleRvBinding((LinearLayout) rootView, clCoupon, imgClose, rvSimple,
          tvDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
