/*
 * Binds a LinearLayoutCompat root that holds a CenterCheckBox, three LastInputEditText fields,
 * four ImageViews, two LinearLayout rows, five TextViews and one plain View. inflate produces the
 * view tree and passes its root to bind, which resolves all sixteen children by id in declaration
 * order and stores them in final fields. bind returns only when every lookup succeeds and
 * otherwise throws, naming the first absent id. As a result, code holding a binding can read any
 * field without null checks.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CenterCheckBox;
import com.lorvinix.library.view.LastInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CenterCheckBox cbAgreement;

  @NonNull
  public final LastInputEditText edtPhone;

  @NonNull
  public final LastInputEditText etPassword;

  @NonNull
  public final LastInputEditText etVerifyCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChangeEnv;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final ImageView imgPasswordShow;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChinaPhoneArea;

  /**
   * Typed as a plain View, unlike the other tv-prefixed fields. Only View methods can be called on
   * it, and its layout element may be of any view type.
   */
  @NonNull
  public final View tvChinaPhoneLine;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginByVerify;

  /**
   * Private; bind is the only caller, and it passes every view from the same tree, so the fields
   * stay consistent with getRoot.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CenterCheckBox cbAgreement, @NonNull LastInputEditText edtPhone,
      @NonNull LastInputEditText etPassword, @NonNull LastInputEditText etVerifyCode,
      @NonNull ImageView imgBack, @NonNull ImageView imgChangeEnv, @NonNull ImageView imgLogin,
      @NonNull ImageView imgPasswordShow, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView tvAgreement,
      @NonNull TextView tvChinaPhoneArea, @NonNull View tvChinaPhoneLine,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLoginByVerify) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.edtPhone = edtPhone;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.imgBack = imgBack;
    this.imgChangeEnv = imgChangeEnv;
    this.imgLogin = imgLogin;
    this.imgPasswordShow = imgPasswordShow;
    this.llPassword = llPassword;
    this.llVerifyCode = llVerifyCode;
    this.tvAgreement = tvAgreement;
    this.tvChinaPhoneArea = tvChinaPhoneArea;
    this.tvChinaPhoneLine = tvChinaPhoneLine;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginByVerify = tvLoginByVerify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then has no parent-derived layout params
    // until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the layout's own root. If it returned
    // the parent, bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before the lookup so the break path knows which view was missing.
    // Because cbAgreement is checked first, a layout missing both cbAgreement and tvLoginByVerify
    // reports cbAgreement.
    missingId: {
      id = R.id.cbAgreement;
      CenterCheckBox cbAgreement = (CenterCheckBox) rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      // The cast throws ClassCastException if the layout declares a view under this id that is not
      // a LastInputEditText, for example a plain EditText.
      LastInputEditText edtPhone = (LastInputEditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.etPassword;
      LastInputEditText etPassword = (LastInputEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      LastInputEditText etVerifyCode = (LastInputEditText) rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgChangeEnv;
      ImageView imgChangeEnv = (ImageView) rootView.findViewById(id);
      if (imgChangeEnv == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = (ImageView) rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.imgPasswordShow;
      ImageView imgPasswordShow = (ImageView) rootView.findViewById(id);
      if (imgPasswordShow == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llVerifyCode;
      LinearLayout llVerifyCode = (LinearLayout) rootView.findViewById(id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvChinaPhoneArea;
      TextView tvChinaPhoneArea = (TextView) rootView.findViewById(id);
      if (tvChinaPhoneArea == null) {
        break missingId;
      }

      id = R.id.tvChinaPhoneLine;
      // No cast is needed because the field is declared as View, so only a missing id, not a type
      // mismatch, can stop binding at this step.
      View tvChinaPhoneLine = rootView.findViewById(id);
      if (tvChinaPhoneLine == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = (TextView) rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = (TextView) rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvLoginByVerify;
      TextView tvLoginByVerify = (TextView) rootView.findViewById(id);
      if (tvLoginByVerify == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat. Because the cast
      // comes after all lookups, a wrong root type surfaces only once every child id has been
      // found.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, cbAgreement, edtPhone,
          etPassword, etVerifyCode, imgBack, imgChangeEnv, imgLogin, imgPasswordShow, llPassword,
          llVerifyCode, tvAgreement, tvChinaPhoneArea, tvChinaPhoneLine, tvForgetPassword,
          tvGetVerifyCode, tvLoginByVerify);
    }
    // id still holds the failed lookup's value, for example R.id.tvGetVerifyCode when that view is
    // absent, and the message then ends in id/tvGetVerifyCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
