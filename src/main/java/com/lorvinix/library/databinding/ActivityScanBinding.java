/*
 * Binds the activity_scan layout, which includes a ZXingView. inflate builds the tree, and bind
 * resolves imgScanLight, tvBack, tvGallery and zxingview by id, failing with a
 * NullPointerException that names the first one missing. scanContainer is not looked up: it is the
 * root ConstraintLayout itself, so scanContainer and getRoot return the same object.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorvinix.library.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgScanLight;

  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgScanLight,
      @NonNull ConstraintLayout scanContainer, @NonNull TextView tvBack,
      @NonNull TextView tvGallery, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.imgScanLight = imgScanLight;
    this.scanContainer = scanContainer;
    this.tvBack = tvBack;
    this.tvGallery = tvGallery;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's layout params here. The root is attached afterwards, and
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view; the
    // message is built from it after the block.
    missingId: {
      id = R.id.imgScanLight;
      ImageView imgScanLight = rootView.findViewById(id);
      if (imgScanLight == null) {
        break missingId;
      }

      id = R.id.scanContainer;
      // There is no findViewById in this step, so it cannot break; the id set above matters only
      // until the next lookup overwrites it.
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

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, imgScanLight, scanContainer,
          tvBack, tvGallery, zxingview);
    }
    // Turned into a resource name of the form package:id/tvGallery when tvGallery is absent, with
    // the app's package first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
