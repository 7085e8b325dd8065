/*
 * Gives typed access to the item_seller_license layout, a ConstraintLayout root holding one
 * ImageView. Inflation hands the root to bind, which returns the binding when ivLicense is found
 * and throws otherwise.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemSellerLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  private ItemSellerLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLicense) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLicense;
      // Searches the root and its descendants. A view with this id that is not an ImageView throws
      // ClassCastException at this assignment.
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException.
      return new ItemSellerLicenseBinding((ConstraintLayout) rootView, ivLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
