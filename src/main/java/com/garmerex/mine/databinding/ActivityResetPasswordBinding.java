/*
 * Inflates the activity_reset_password layout and keeps typed handles to its three step
 * containers, its phone, code and two new-password inputs, its three buttons and its three text
 * labels. Both inflate overloads end in bind. bind looks each id up under the root in a fixed
 * order and passes the found views to the private constructor. The first id that is not found
 * stops the lookup and becomes a NullPointerException. getRoot returns the top LinearLayout that
 * bind was given.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is set only from bind, which casts it to LinearLayout, so
   * a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llResetPasswordStep1;

  @NonNull
  public final LinearLayout llResetPasswordStep2;

  @NonNull
  public final LinearLayout llResetPasswordStep3;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerifyTip;

  /**
   * Private, so bind is the only way in. bind calls it only after every lookup has returned a
   * view, which is what makes the NonNull marks on the public fields hold.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnNextStep, @NonNull Button btnReset, @NonNull EditText edtPhone,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPassword2,
      @NonNull EditText etVerifyCode, @NonNull LinearLayout llResetPasswordStep1,
      @NonNull LinearLayout llResetPasswordStep2, @NonNull LinearLayout llResetPasswordStep3,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPhone, @NonNull TextView tvVerifyTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnNextStep = btnNextStep;
    this.btnReset = btnReset;
    this.edtPhone = edtPhone;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.etVerifyCode = etVerifyCode;
    this.llResetPasswordStep1 = llResetPasswordStep1;
    this.llResetPasswordStep2 = llResetPasswordStep2;
    this.llResetPasswordStep3 = llResetPasswordStep3;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
    this.tvVerifyTip = tvVerifyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent is still given so the root's
    // layout params are built for it, and inflate returns the layout's own top view rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if btnCommit and btnNextStep are found but btnReset is not, id still holds
    // R.id.btnReset when the break runs, so the message names btnReset. The ten views after it in
    // the order are never looked up.
    missingId: {
      id = R.id.btnCommit;
      // findViewById checks rootView itself and all its descendants, so a view with this id
      // anywhere in the tree counts. The cast throws ClassCastException if the view found is not a
      // Button.
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = (Button) rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = (EditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = (EditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword2;
      EditText etNewPassword2 = (EditText) rootView.findViewById(id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = (EditText) rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.llResetPasswordStep1;
      LinearLayout llResetPasswordStep1 = (LinearLayout) rootView.findViewById(id);
      if (llResetPasswordStep1 == null) {
        break missingId;
      }

      id = R.id.llResetPasswordStep2;
      LinearLayout llResetPasswordStep2 = (LinearLayout) rootView.findViewById(id);
      if (llResetPasswordStep2 == null) {
        break missingId;
      }

      id = R.id.llResetPasswordStep3;
      LinearLayout llResetPasswordStep3 = (LinearLayout) rootView.findViewById(id);
      if (llResetPasswordStep3 == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = (TextView) rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVerifyTip;
      TextView tvVerifyTip = (TextView) rootView.findViewById(id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root cast happens here, after
      // the child checks.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnCommit, btnNextStep,
          btnReset, edtPhone, etNewPassword, etNewPassword2, etVerifyCode, llResetPasswordStep1,
          llResetPasswordStep2, llResetPasswordStep3, tvGetVerifyCode, tvPhone, tvVerifyTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the error shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
