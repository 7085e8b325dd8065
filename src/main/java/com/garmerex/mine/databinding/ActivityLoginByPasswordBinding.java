/*
 * Holds typed references to the views of the password-login layout so an activity can reach them
 * without repeated lookups. Either inflate overload inflates R.layout.activity_login_by_password
 * and hands the root to bind, or a caller can pass an already-inflated root straight to bind. bind
 * looks up all sixteen child views by ID and builds the immutable holder only if every one exists;
 * otherwise it throws an exception naming the first ID not found. getRoot returns the
 * LinearLayoutCompat root.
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

public final class ActivityLoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnPasswordLogin;

  @NonNull
  public final CenterCheckBox checkBox;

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
   * Typed as a plain View rather than a TextView, so only View members are available on it; bind
   * only checks that some view with this ID exists.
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
   * Private, so instances come only from bind after every view was found; all fields are final, so
   * the references never change after construction.
   */
  private ActivityLoginByPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnPasswordLogin, @NonNull CenterCheckBox checkBox,
      @NonNull LastInputEditText edtPhone, @NonNull LastInputEditText etPassword,
      @NonNull LastInputEditText etVerifyCode, @NonNull ImageView imgBack,
      @NonNull ImageView imgChangeEnv, @NonNull ImageView imgPasswordShow,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llVerifyCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvChinaPhoneArea,
      @NonNull View tvChinaPhoneLine, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLoginByVerify) {
    this.rootView = rootView;
    this.btnPasswordLogin = btnPasswordLogin;
    this.checkBox = checkBox;
    this.edtPhone = edtPhone;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.imgBack = imgBack;
    this.imgChangeEnv = imgChangeEnv;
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
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true, so the returned
    // view is the layout root itself rather than the parent; parent, if given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_login_by_password, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // exactly the view that was missing. Lookups run in field order, so if both imgBack and
    // tvAgreement are absent, the error names imgBack.
    missingId: {
      id = R.id.btnPasswordLogin;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the generic result is cast at assignment, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing.
      ImageView btnPasswordLogin = rootView.findViewById(id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CenterCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      LastInputEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.etPassword;
      LastInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      LastInputEditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgChangeEnv;
      ImageView imgChangeEnv = rootView.findViewById(id);
      if (imgChangeEnv == null) {
        break missingId;
      }

      id = R.id.imgPasswordShow;
      ImageView imgPasswordShow = rootView.findViewById(id);
      if (imgPasswordShow == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llVerifyCode;
      LinearLayout llVerifyCode = rootView.findViewById(id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvChinaPhoneArea;
      TextView tvChinaPhoneArea = rootView.findViewById(id);
      if (tvChinaPhoneArea == null) {
        break missingId;
      }

      id = R.id.tvChinaPhoneLine;
      View tvChinaPhoneLine = rootView.findViewById(id);
      if (tvChinaPhoneLine == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvLoginByVerify;
      TextView tvLoginByVerify = rootView.findViewById(id);
      if (tvLoginByVerify == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must be a LinearLayoutCompat, or
      // the cast throws ClassCastException.
      return new ActivityLoginByPasswordBinding((LinearLayoutCompat) rootView, btnPasswordLogin,
          checkBox, edtPhone, etPassword, etVerifyCode, imgBack, imgChangeEnv, imgPasswordShow,
          llPassword, llVerifyCode, tvAgreement, tvChinaPhoneArea, tvChinaPhoneLine,
          tvForgetPassword, tvGetVerifyCode, tvLoginByVerify);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message identifies the
    // view readably instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than leaving a null field for later
    // code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
