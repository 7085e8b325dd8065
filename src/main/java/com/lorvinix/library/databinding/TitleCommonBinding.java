/*
 * Binds the title_common layout, a ConstraintLayout root with two image views and two text views.
 * inflate builds the tree and passes it to bind, which resolves the four child views in order and
 * throws naming the first that is missing. The clToolbar field holds the same object as the root,
 * not a separate child view.
 */
package com.lorvinix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.library.R;

public final class TitleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private TitleCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the value passed to bind is the title root,
    // never the parent.
    View root = inflater.inflate(R.layout.title_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      // clToolbar is not looked up; it is the root itself cast to ConstraintLayout. If the root
      // has another type, this cast throws ClassCastException before any lookup, not the
      // missing-view error.
      ConstraintLayout clToolbar = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // clToolbar and rootView are the same reference, so getRoot() and clToolbar return one view.
      return new TitleCommonBinding((ConstraintLayout) rootView, clToolbar, imgBack, imgRight,
          tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
