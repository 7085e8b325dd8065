/*
 * Maps the dialog_user_privacy_policy layout, a LinearLayout root with one Button and two
 * TextViews, onto typed fields. inflate builds the tree and passes it to bind, which looks up
 * btnAgree, tvAgreement and tvDisagree in that order and throws for the first one absent.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogUserPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDisagree;

  private DialogUserPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvAgreement = tvAgreement;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's LayoutParams. With attachToParent true, the
    // addView below attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_user_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = (Button) rootView.findViewById(id);
      // bind checks only the ids and the root class, not which layout produced the tree. A tree
      // from another layout with these three ids and a LinearLayout root binds without error.
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView tvDisagree = (TextView) rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new DialogUserPrivacyPolicyBinding((LinearLayout) rootView, btnAgree, tvAgreement,
          tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
