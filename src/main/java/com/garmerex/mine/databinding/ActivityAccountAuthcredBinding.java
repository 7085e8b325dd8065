/*
 * Binds the license-list screen: inflate builds R.layout.activity_account_authcred and hands the
 * root to bind, which requires one RecyclerView by id and keeps it with the ConstraintLayout root.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityAccountAuthcredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLicense;

  private ActivityAccountAuthcredBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLicense) {
    this.rootView = rootView;
    this.rvLicense = rvLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAuthcredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAuthcredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_authcred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAuthcredBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.rvLicense;
      RecyclerView rvLicense = rootView.findViewById(id);
      if (rvLicense == null) {
        break missingId;
      }

      // Reached only when rvLicense was found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityAccountAuthcredBinding((ConstraintLayout) rootView, rvLicense);
    }
    // If rvLicense is absent, the message ends with the resource name id/rvLicense.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
