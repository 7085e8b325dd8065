/*
 * Binds the dialog_user_privacy_policy_disagree layout, whose LinearLayout root holds btnAgree,
 * tvAgreement and tvDisagree with the same widget classes as in DialogUserPrivacyPolicyBinding.
 * Only the inflated layout differs between the two classes. bind on either class checks just these
 * ids and the root class, so either one would accept the other's tree. inflate builds the tree and
 * bind resolves the three children in order.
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

public final class DialogUserPrivacyPolicyDisagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDisagree;

  private DialogUserPrivacyPolicyDisagreeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgree, @NonNull TextView tvAgreement, @NonNull TextView tvDisagree) {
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
  public static DialogUserPrivacyPolicyDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyPolicyDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so false is fixed here. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_privacy_policy_disagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyPolicyDisagreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If btnAgree is present but tvAgreement is not, the break
      // leaves id at R.id.tvAgreement, and tvDisagree is never searched.
      id = R.id.btnAgree;
      Button btnAgree = (Button) rootView.findViewById(id);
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

      return new DialogUserPrivacyPolicyDisagreeBinding((LinearLayout) rootView, btnAgree,
          tvAgreement, tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
