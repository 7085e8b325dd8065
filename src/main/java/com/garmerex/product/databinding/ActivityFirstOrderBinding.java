/*
 * View binding for the first-order layout, with a ConstraintLayout root, a bottom button and a
 * level-image row. inflate inflates the layout detached, adds it to the parent only when asked,
 * and hands the root to bind. bind looks up both children by id and either builds the binding or
 * throws with the name of the first id it could not find. Once a binding exists, its fields are
 * final and non-null.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;

public final class ActivityFirstOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final LinearLayoutCompat llLevelImgs;

  /**
   * Private, so instances come only from bind, after each view has been checked.
   */
  private ActivityFirstOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBottom,
      @NonNull LinearLayoutCompat llLevelImgs) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.llLevelImgs = llLevelImgs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only reads layout params from parent. A true flag with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_first_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFirstOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.llLevelImgs;
      LinearLayoutCompat llLevelImgs = rootView.findViewById(id);
      if (llLevelImgs == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFirstOrderBinding((ConstraintLayout) rootView, btnBottom, llLevelImgs);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
