/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. inflate builds the
 * tree and bind resolves the list by id, while the refresh-layout field is the root itself.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final SmartRefreshLayout srlFeedback;

  private ActivityFeedbackListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvFeedback, @NonNull SmartRefreshLayout srlFeedback) {
    this.rootView = rootView;
    this.rvFeedback = rvFeedback;
    this.srlFeedback = srlFeedback;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id that failed.
    int id;
    missingId: {
      id = R.id.rvFeedback;
      RecyclerView rvFeedback = (RecyclerView) rootView.findViewById(id);
      if (rvFeedback == null) {
        break missingId;
      }

      // The root layout is itself the refresh layout.
      SmartRefreshLayout srlFeedback = (SmartRefreshLayout) rootView;

      // rootView and srlFeedback are the same object, so only rvFeedback can be reported missing.
      // A root that is not a SmartRefreshLayout throws ClassCastException at the cast above,
      // before the constructor runs.
      return new ActivityFeedbackListBinding((SmartRefreshLayout) rootView, rvFeedback,
          srlFeedback);
    }
    // For a layout lacking rvFeedback, the message ends in id/rvFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
