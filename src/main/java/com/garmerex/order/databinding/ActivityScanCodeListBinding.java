/*
 * Binds the scan-code-list layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. Bind finds each
 * required child by ID, stops at the first one missing with a NullPointerException naming it, and
 * otherwise passes every view to the private constructor. The root must be a ConstraintLayout,
 * because bind casts it to that type twice: once as the root and once as scanContainer.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garmerex.order.R;

public final class ActivityScanCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bagNum;

  @NonNull
  public final TextView bagNumDone;

  @NonNull
  public final TextView boxNum;

  @NonNull
  public final TextView boxNumDone;

  @NonNull
  public final ImageView imgScanLight;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it and getRoot
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanCodeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bagNum,
      @NonNull TextView bagNumDone, @NonNull TextView boxNum, @NonNull TextView boxNumDone,
      @NonNull ImageView imgScanLight, @NonNull ConstraintLayout scanContainer,
      @NonNull TextView tvBack, @NonNull TextView tvGallery, @NonNull TextView tvProductName,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.bagNum = bagNum;
    this.bagNumDone = bagNumDone;
    this.boxNum = boxNum;
    this.boxNumDone = boxNumDone;
    this.imgScanLight = imgScanLight;
    this.scanContainer = scanContainer;
    this.tvBack = tvBack;
    this.tvGallery = tvGallery;
    this.tvProductName = tvProductName;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; the explicit addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the view that failed;
      // keep that order when adding views.
      id = R.id.bagNum;
      TextView bagNum = rootView.findViewById(id);
      if (bagNum == null) {
        break missingId;
      }

      id = R.id.bagNumDone;
      TextView bagNumDone = rootView.findViewById(id);
      if (bagNumDone == null) {
        break missingId;
      }

      id = R.id.boxNum;
      TextView boxNum = rootView.findViewById(id);
      if (boxNum == null) {
        break missingId;
      }

      id = R.id.boxNumDone;
      TextView boxNumDone = rootView.findViewById(id);
      if (boxNumDone == null) {
        break missingId;
      }

      id = R.id.imgScanLight;
      ImageView imgScanLight = rootView.findViewById(id);
      if (imgScanLight == null) {
        break missingId;
      }

      // The scan container is the root view itself.
      ConstraintLayout scanContainer = (ConstraintLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityScanCodeListBinding((ConstraintLayout) rootView, bagNum, bagNumDone,
          boxNum, boxNumDone, imgScanLight, scanContainer, tvBack, tvGallery, tvProductName,
          zxingview);
    }
    // getResourceName turns the int ID into its full name. For example, if boxNum and tvGallery
    // are both absent, the block breaks at boxNum, so only a name ending in id/boxNum is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
