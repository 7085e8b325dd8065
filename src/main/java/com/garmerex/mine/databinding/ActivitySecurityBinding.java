/*
 * Inflates the activity_security layout and exposes its three RelativeLayout rows under a
 * LinearLayout root. inflate leads to bind, which finds the rows by id in field order and builds
 * the binding only if all three exist. Otherwise it throws NullPointerException naming the first
 * absent id.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAccountPassword;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlChangePhone;

  /**
   * Private; only bind constructs it, and only after every row has been found.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAccountPassword, @NonNull RelativeLayout rlBindWechat,
      @NonNull RelativeLayout rlChangePhone) {
    this.rootView = rootView;
    this.rlAccountPassword = rlAccountPassword;
    this.rlBindWechat = rlBindWechat;
    this.rlChangePhone = rlChangePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attachToRoot is false, so the
    // returned view is the layout's own root, the one bind casts.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if rlAccountPassword is found but rlBindWechat is not, id equals R.id.rlBindWechat
    // at the break, and rlChangePhone is never searched.
    missingId: {
      id = R.id.rlAccountPassword;
      RelativeLayout rlAccountPassword = (RelativeLayout) rootView.findViewById(id);
      if (rlAccountPassword == null) {
        break missingId;
      }

      id = R.id.rlBindWechat;
      RelativeLayout rlBindWechat = (RelativeLayout) rootView.findViewById(id);
      if (rlBindWechat == null) {
        break missingId;
      }

      id = R.id.rlChangePhone;
      RelativeLayout rlChangePhone = (RelativeLayout) rootView.findViewById(id);
      if (rlChangePhone == null) {
        break missingId;
      }

      // All three rows were found. The cast to LinearLayout can still throw ClassCastException if
      // the layout's top element has another type.
      return new ActivitySecurityBinding((LinearLayout) rootView, rlAccountPassword, rlBindWechat,
          rlChangePhone);
    }
    // getResourceName reports the id held at the break as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
