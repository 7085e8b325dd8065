/*
 * Binds the guide-screen layout: inflate builds the tree from
 * R.layout.activity_cloud_warehouse_guide, and bind resolves a background image and five numbered
 * guide images under a ConstraintLayout root. An instance exists only when all six lookups return
 * a view. Otherwise bind throws a NullPointerException that names the first ID it could not find.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class ActivityCloudWarehouseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  @NonNull
  public final ImageView imgGuide3;

  @NonNull
  public final ImageView imgGuide4;

  @NonNull
  public final ImageView imgGuide5;

  /**
   * This is reachable only from bind, so each field holds a view found in the tree passed there.
   */
  private ActivityCloudWarehouseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgGuide1, @NonNull ImageView imgGuide2,
      @NonNull ImageView imgGuide3, @NonNull ImageView imgGuide4, @NonNull ImageView imgGuide5) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.imgGuide3 = imgGuide3;
    this.imgGuide4 = imgGuide4;
    this.imgGuide5 = imgGuide5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudWarehouseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudWarehouseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the inflated root itself,
    // which bind needs. The parent, when given, still supplies layout params before the manual
    // addView.
    View root = inflater.inflate(R.layout.activity_cloud_warehouse_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudWarehouseGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, with imgGuide3
    // missing, imgBackground, imgGuide1 and imgGuide2 are found, id stays at R.id.imgGuide3, and
    // the exception names that resource.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = (ImageView) rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgGuide1;
      ImageView imgGuide1 = (ImageView) rootView.findViewById(id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.imgGuide2;
      ImageView imgGuide2 = (ImageView) rootView.findViewById(id);
      if (imgGuide2 == null) {
        break missingId;
      }

      id = R.id.imgGuide3;
      ImageView imgGuide3 = (ImageView) rootView.findViewById(id);
      if (imgGuide3 == null) {
        break missingId;
      }

      id = R.id.imgGuide4;
      ImageView imgGuide4 = (ImageView) rootView.findViewById(id);
      if (imgGuide4 == null) {
        break missingId;
      }

      id = R.id.imgGuide5;
      ImageView imgGuide5 = (ImageView) rootView.findViewById(id);
      if (imgGuide5 == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ActivityCloudWarehouseGuideBinding((ConstraintLayout) rootView, imgBackground,
          imgGuide1, imgGuide2, imgGuide3, imgGuide4, imgGuide5);
    }
    // This is reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
