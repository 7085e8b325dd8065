/*
 * Exposes the dialog_send_sign_code layout as a LinearLayout root with two Buttons, two EditTexts
 * and two TextViews. inflate creates the tree and forwards it to bind. bind resolves the six
 * children in declaration order and either constructs the binding with all of them or throws for
 * the first id it cannot find. The fields hold the views themselves, so input typed into the
 * EditTexts is read from them and not stored here.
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

public final class DialogSendSignCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTitle;

  private DialogSendSignCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText edtPhone, @NonNull EditText etVerifyCode,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.edtPhone = edtPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSignCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached and without LayoutParams taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSignCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_sign_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSignCodeBinding bind(@NonNull View rootView) {
    int id;
    // With edtPhone found but etVerifyCode absent, id still holds R.id.etVerifyCode at the break.
    // The message then names that view, and tvGetVerifyCode and tvTitle are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = (EditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = (EditText) rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = (TextView) rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSendSignCodeBinding((LinearLayout) rootView, btnCancel, btnSure, edtPhone,
          etVerifyCode, tvGetVerifyCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so neither inflate nor bind declares it. A layout
    // that lost one of these ids fails only at runtime, on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
