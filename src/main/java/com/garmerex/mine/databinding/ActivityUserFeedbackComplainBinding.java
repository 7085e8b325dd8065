/*
 * Inflates the activity_user_feedback_complain layout under a NestedScrollView root and exposes
 * two bottom LinearLayouts and four TextViews, for complaints and for feedback. bind looks up the
 * six ids in field order and builds the binding only if all are found. Otherwise it throws
 * NullPointerException naming the first id that is absent. Both inflate overloads finish in bind.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityUserFeedbackComplainBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind; a top element that is not a NestedScrollView throws
   * ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llComplainBottom;

  @NonNull
  public final LinearLayout llFeedbackBottom;

  @NonNull
  public final TextView tvComplainProduct;

  @NonNull
  public final TextView tvComplainProductList;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackList;

  /**
   * Private, and reached only from bind after every lookup returned a view, so all six public
   * fields are non-null.
   */
  private ActivityUserFeedbackComplainBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llComplainBottom, @NonNull LinearLayout llFeedbackBottom,
      @NonNull TextView tvComplainProduct, @NonNull TextView tvComplainProductList,
      @NonNull TextView tvFeedback, @NonNull TextView tvFeedbackList) {
    this.rootView = rootView;
    this.llComplainBottom = llComplainBottom;
    this.llFeedbackBottom = llFeedbackBottom;
    this.tvComplainProduct = tvComplainProduct;
    this.tvComplainProductList = tvComplainProductList;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackList = tvFeedbackList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attachToRoot is false so inflate returns the
    // layout's own root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_user_feedback_complain, parent, false);
    // Attached by hand; a true attachToParent with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackComplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, with both LinearLayouts and tvComplainProduct present but tvComplainProductList
    // absent, id equals R.id.tvComplainProductList at the break, and tvFeedback and tvFeedbackList
    // are never searched.
    missingId: {
      id = R.id.llComplainBottom;
      LinearLayout llComplainBottom = (LinearLayout) rootView.findViewById(id);
      if (llComplainBottom == null) {
        break missingId;
      }

      id = R.id.llFeedbackBottom;
      LinearLayout llFeedbackBottom = (LinearLayout) rootView.findViewById(id);
      if (llFeedbackBottom == null) {
        break missingId;
      }

      id = R.id.tvComplainProduct;
      TextView tvComplainProduct = (TextView) rootView.findViewById(id);
      if (tvComplainProduct == null) {
        break missingId;
      }

      id = R.id.tvComplainProductList;
      TextView tvComplainProductList = (TextView) rootView.findViewById(id);
      if (tvComplainProductList == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackList;
      TextView tvFeedbackList = (TextView) rootView.findViewById(id);
      if (tvFeedbackList == null) {
        break missingId;
      }

      // All six views were found; the root cast happens only now.
      return new ActivityUserFeedbackComplainBinding((NestedScrollView) rootView, llComplainBottom,
          llFeedbackBottom, tvComplainProduct, tvComplainProductList, tvFeedback, tvFeedbackList);
    }
    // getResourceName turns the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
