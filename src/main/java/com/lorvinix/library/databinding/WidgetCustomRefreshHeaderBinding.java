/*
 * Binds the widget_custom_refresh_header layout, a LinearLayout with one ImageView, so callers
 * reach the image through a typed field. inflate creates the tree, and bind resolves the view or
 * throws naming the missing id.
 */
package com.lorvinix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.library.R;

public final class WidgetCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshHeader;

  private WidgetCustomRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefreshHeader) {
    this.rootView = rootView;
    this.ivRefreshHeader = ivRefreshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result: with no parent there are no parent layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Passing true to the inflater instead would make
    // it return the parent rather than this root.
    View root = inflater.inflate(R.layout.widget_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the resource id to report.
    int id;
    missingId: {
      // The lookup uses the resource id iv_refresh_header, spelled differently from the field
      // ivRefreshHeader, and the error message shows the resource name.
      id = R.id.iv_refresh_header;
      ImageView ivRefreshHeader = rootView.findViewById(id);
      if (ivRefreshHeader == null) {
        break missingId;
      }

      // Reached only when the image view is found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new WidgetCustomRefreshHeaderBinding((LinearLayout) rootView, ivRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
