/*
 * Binds the view_table_header layout, which has no child views with ids, so the binding holds only
 * its LinearLayoutCompat root. inflate creates the tree and passes the root to bind, which checks
 * it for null and casts it.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ViewTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewTableHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent. parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_table_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case. A root of the wrong
    // type instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTableHeaderBinding((LinearLayoutCompat) rootView);
  }
}
