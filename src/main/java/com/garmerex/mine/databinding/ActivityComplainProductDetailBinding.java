/*
 * Binds the activity_complain_product_detail layout, rooted in a NestedScrollView, to a
 * LinearLayout, a RecyclerView and nine TextViews. Either inflate overload produces the view tree
 * and passes it to bind. bind resolves all eleven ids and builds the binding through the private
 * constructor. A single absent view stops binding with a NullPointerException carrying that view's
 * resource name. So a layout edit that drops or renames one of these ids fails at bind time rather
 * than later, when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityComplainProductDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final RecyclerView rvImage;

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
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQuestion;

  /**
   * Private: instances come only from bind, after every view has been checked non-null.
   */
  private ActivityComplainProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llActive, @NonNull RecyclerView rvImage,
      @NonNull TextView tvActiveDate, @NonNull TextView tvActiveResult,
      @NonNull TextView tvActiveStatus, @NonNull TextView tvCode, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvProductCategory,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQuestion) {
    this.rootView = rootView;
    this.llActive = llActive;
    this.rvImage = rvImage;
    this.tvActiveDate = tvActiveDate;
    this.tvActiveResult = tvActiveResult;
    this.tvActiveStatus = tvActiveStatus;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvProductCategory = tvProductCategory;
    this.tvProductName = tvProductName;
    this.tvProductQuestion = tvProductQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent. The false
    // flag makes it return the layout root instead of the parent, and the explicit addView below
    // attaches it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_complain_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainProductDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the constructor and
    // lands on the exception code.
    missingId: {
      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvActiveDate;
      TextView tvActiveDate = rootView.findViewById(id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tvActiveResult;
      TextView tvActiveResult = rootView.findViewById(id);
      if (tvActiveResult == null) {
        break missingId;
      }

      id = R.id.tvActiveStatus;
      TextView tvActiveStatus = rootView.findViewById(id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      TextView tvProductCategory = rootView.findViewById(id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQuestion;
      TextView tvProductQuestion = rootView.findViewById(id);
      if (tvProductQuestion == null) {
        break missingId;
      }

      // All eleven views exist at this point. The cast throws ClassCastException if the root is
      // not a NestedScrollView.
      return new ActivityComplainProductDetailBinding((NestedScrollView) rootView, llActive,
          rvImage, tvActiveDate, tvActiveResult, tvActiveStatus, tvCode, tvContent, tvDate,
          tvProductCategory, tvProductName, tvProductQuestion);
    }
    // For a missing tvDate, the message is the fixed prefix followed by tvDate's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
