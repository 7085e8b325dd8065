/*
 * Binds the scan-failure dialog layout: a LinearLayout root and one required TextView. Bind finds
 * the TextView after either inflate overload builds the tree; a missing view yields a
 * NullPointerException naming its resource.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class DialogScanFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScanErrorTip;

  private DialogScanFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScanErrorTip) {
    this.rootView = rootView;
    this.tvScanErrorTip = tvScanErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvScanErrorTip;
      TextView tvScanErrorTip = rootView.findViewById(id);
      if (tvScanErrorTip == null) {
        break missingId;
      }

      return new DialogScanFailBinding((LinearLayout) rootView, tvScanErrorTip);
    }
    // Only reached after the break, when id still holds R.id.tvScanErrorTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
