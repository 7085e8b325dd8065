/*
 * Holds typed references to the views of a scrolling form: a NestedScrollView root with a
 * ScaleRatingBar, a RecyclerView, an EditText, an ImageView, a Button, a LinearLayout row and
 * three TextViews. inflate creates the view tree from the layout resource and passes its root to
 * bind. bind resolves all nine children by id in a fixed order and builds the instance only when
 * every one is found. The fields are final and set once, so a binding always refers to the tree it
 * was built from, and a new tree needs a new bind call.
 */
package com.garmerex.mine.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgAddPic;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final ScaleRatingBar simpleRatingBarScore;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvParentUserName;

  @NonNull
  public final TextView tvParentUserPhone;

  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAdd,
      @NonNull EditText edtContent, @NonNull ImageView imgAddPic, @NonNull LinearLayout llPhone,
      @NonNull RecyclerView rvFeedbackType, @NonNull ScaleRatingBar simpleRatingBarScore,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvParentUserName,
      @NonNull TextView tvParentUserPhone) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtContent = edtContent;
    this.imgAddPic = imgAddPic;
    this.llPhone = llPhone;
    this.rvFeedbackType = rvFeedbackType;
    this.simpleRatingBarScore = simpleRatingBarScore;
    this.tvFeedbackType = tvFeedbackType;
    this.tvParentUserName = tvParentUserName;
    this.tvParentUserPhone = tvParentUserPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching the root. When attachToParent is
    // true, the root is added by hand, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the failure path below can report exactly
    // which view was absent. Because binding stops at the first miss, only one missing id is
    // reported even if several views are gone.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = (EditText) rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.imgAddPic;
      ImageView imgAddPic = (ImageView) rootView.findViewById(id);
      if (imgAddPic == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rvFeedbackType;
      RecyclerView rvFeedbackType = (RecyclerView) rootView.findViewById(id);
      if (rvFeedbackType == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarScore;
      // The cast requires the view under this id to be a ScaleRatingBar or a subclass; any other
      // type throws ClassCastException here instead of reaching the missing-view message.
      ScaleRatingBar simpleRatingBarScore = (ScaleRatingBar) rootView.findViewById(id);
      if (simpleRatingBarScore == null) {
        break missingId;
      }

      id = R.id.tvFeedbackType;
      TextView tvFeedbackType = (TextView) rootView.findViewById(id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvParentUserName;
      TextView tvParentUserName = (TextView) rootView.findViewById(id);
      if (tvParentUserName == null) {
        break missingId;
      }

      id = R.id.tvParentUserPhone;
      TextView tvParentUserPhone = (TextView) rootView.findViewById(id);
      if (tvParentUserPhone == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((NestedScrollView) rootView, btnAdd, edtContent, imgAddPic,
          llPhone, rvFeedbackType, simpleRatingBarScore, tvFeedbackType, tvParentUserName,
          tvParentUserPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tvParentUserPhone gives a message ending in id/tvParentUserPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
