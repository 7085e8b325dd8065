/*
 * Binds the item_row_scan_bb layout, which has a LinearLayout root and a single text child.
 * inflate creates the layout and passes the root to bind. bind reuses the root as llBoxOrBag and
 * looks up only tvBoxOrBag.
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

public final class ItemRowScanBbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it and getRoot always return one view.
   */
  @NonNull
  public final LinearLayout llBoxOrBag;

  @NonNull
  public final TextView tvBoxOrBag;

  private ItemRowScanBbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBoxOrBag,
      @NonNull TextView tvBoxOrBag) {
    this.rootView = rootView;
    this.llBoxOrBag = llBoxOrBag;
    this.tvBoxOrBag = tvBoxOrBag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowScanBbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowScanBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_row_scan_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowScanBbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the llBoxOrBag view
      LinearLayout llBoxOrBag = (LinearLayout) rootView;

      // tvBoxOrBag is the only ID searched, so it is the only one the error message can ever name.
      // A root that is not a LinearLayout fails earlier, at the cast above.
      id = R.id.tvBoxOrBag;
      TextView tvBoxOrBag = rootView.findViewById(id);
      if (tvBoxOrBag == null) {
        break missingId;
      }

      return new ItemRowScanBbBinding((LinearLayout) rootView, llBoxOrBag, tvBoxOrBag);
    }
    // The message ends with the resource name of tvBoxOrBag's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
