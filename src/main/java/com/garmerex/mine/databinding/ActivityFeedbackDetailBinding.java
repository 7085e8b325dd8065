/*
 * Binds the views of a scrolling detail screen: a NestedScrollView root holding a FrameLayout, an
 * ImageView, a LinearLayout, a ScaleRatingBar and nine TextViews. inflate builds the tree from the
 * layout and passes the root to bind, which looks up all thirteen children by id and stores them
 * in final fields, so callers read them without further lookups. Either every field is non-null or
 * no binding exists, because bind throws on the first id it cannot find.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final ScaleRatingBar simpleRatingBarScore;

  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvActiveResult;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParentUserName;

  @NonNull
  public final TextView tvParentUserPhone;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which passes views all found under the same root.
   */
  private ActivityFeedbackDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView imgFeedback, @NonNull LinearLayout llActive,
      @NonNull ScaleRatingBar simpleRatingBarScore, @NonNull TextView tvActiveDate,
      @NonNull TextView tvActiveResult, @NonNull TextView tvActiveStatus, @NonNull TextView tvCode,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvParentUserName,
      @NonNull TextView tvParentUserPhone, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.imgFeedback = imgFeedback;
    this.llActive = llActive;
    this.simpleRatingBarScore = simpleRatingBarScore;
    this.tvActiveDate = tvActiveDate;
    this.tvActiveResult = tvActiveResult;
    this.tvActiveStatus = tvActiveStatus;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvParentUserName = tvParentUserName;
    this.tvParentUserPhone = tvParentUserPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Every field refers to this view or one of its descendants, so this is the object to place on
    // screen for the bound views to be visible.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment is deferred to the explicit addView
    // so that bind always receives the inflated root rather than the parent, which inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, flImage first and tvType last. So if both imgFeedback and
    // tvType are absent, the error names imgFeedback.
    missingId: {
      id = R.id.flImage;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // under the scroll view is found. The cast throws ClassCastException if that id belongs to a
      // different view type.
      FrameLayout flImage = (FrameLayout) rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      ImageView imgFeedback = (ImageView) rootView.findViewById(id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = (LinearLayout) rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarScore;
      ScaleRatingBar simpleRatingBarScore = (ScaleRatingBar) rootView.findViewById(id);
      if (simpleRatingBarScore == null) {
        break missingId;
      }

      id = R.id.tvActiveDate;
      TextView tvActiveDate = (TextView) rootView.findViewById(id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tvActiveResult;
      TextView tvActiveResult = (TextView) rootView.findViewById(id);
      if (tvActiveResult == null) {
        break missingId;
      }

      id = R.id.tvActiveStatus;
      TextView tvActiveStatus = (TextView) rootView.findViewById(id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView. If it is not, bind
      // fails here, only after all thirteen lookups have succeeded.
      return new ActivityFeedbackDetailBinding((NestedScrollView) rootView, flImage, imgFeedback,
          llActive, simpleRatingBarScore, tvActiveDate, tvActiveResult, tvActiveStatus, tvCode,
          tvContent, tvDate, tvParentUserName, tvParentUserPhone, tvType);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // maps it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
