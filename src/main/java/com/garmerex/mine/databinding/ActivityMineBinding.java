/*
 * Wraps the root of R.layout.activity_mine, which is also the only bound view. inflate inflates
 * the layout and delegates to bind, which casts the root to LinearLayout and stores it twice: once
 * as the private root and once as mineFragmentCL.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineFragmentCL;

  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineFragmentCL) {
    this.rootView = rootView;
    this.mineFragmentCL = mineFragmentCL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument, since the annotation alone does not stop a
    // null at run time and no lookups follow that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root by cast, not looked up as a child, so mineFragmentCL and getRoot return
    // the same object.
    LinearLayout mineFragmentCL = (LinearLayout) rootView;

    return new ActivityMineBinding((LinearLayout) rootView, mineFragmentCL);
  }
}
