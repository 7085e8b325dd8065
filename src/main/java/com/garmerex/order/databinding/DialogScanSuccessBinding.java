/*
 * Binds the scan-success dialog layout, which exposes only its LinearLayout root, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class DialogScanSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogScanSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when requested, the explicit addView does that and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanSuccessBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the cast; a root
    // that is not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogScanSuccessBinding((LinearLayout) rootView);
  }
}
