/*
 * Binds the item_recommend layout, a ConstraintLayout root with the required ImageView
 * imgGoodsRecommend. Inflate loads the layout unattached and hands it to bind, which returns a
 * binding when the image is found. Otherwise it throws a NullPointerException carrying the image's
 * resource name.
 */
package com.garmerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.home.R;

/**
 * Holds only references into the inflated tree; those views stay reachable for as long as this
 * binding is.
 */
public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoodsRecommend;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoodsRecommend) {
    this.rootView = rootView;
    this.imgGoodsRecommend = imgGoodsRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams; attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgGoodsRecommend;
      ImageView imgGoodsRecommend = rootView.findViewById(id);
      if (imgGoodsRecommend == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, else ClassCastException.
      return new ItemRecommendBinding((ConstraintLayout) rootView, imgGoodsRecommend);
    }
    // Reached only when imgGoodsRecommend was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
