/*
 * Exposes the RecyclerView and SmartRefreshLayout of R.layout.activity_my_comment alongside its
 * LinearLayout root. inflate inflates the layout and passes the root to bind. bind checks the two
 * children by ID and throws with the missing resource name if either is absent.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llMyComment;

  @NonNull
  public final RecyclerView rvMyComment;

  @NonNull
  public final SmartRefreshLayout srlMyComment;

  private ActivityMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyComment, @NonNull RecyclerView rvMyComment,
      @NonNull SmartRefreshLayout srlMyComment) {
    this.rootView = rootView;
    this.llMyComment = llMyComment;
    this.rvMyComment = rvMyComment;
    this.srlMyComment = srlMyComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be missing; a root of
      // another type throws ClassCastException before any ID check runs.
      LinearLayout llMyComment = (LinearLayout) rootView;

      // Lookups run in this order, so if both views are missing the error names rvMyComment.
      id = R.id.rvMyComment;
      RecyclerView rvMyComment = rootView.findViewById(id);
      if (rvMyComment == null) {
        break missingId;
      }

      id = R.id.srlMyComment;
      SmartRefreshLayout srlMyComment = rootView.findViewById(id);
      if (srlMyComment == null) {
        break missingId;
      }

      return new ActivityMyCommentBinding((LinearLayout) rootView, llMyComment, rvMyComment,
          srlMyComment);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
