/*
 * Binds the sample-goods address form: inflate builds R.layout.activity_address_sample_goods, and
 * bind looks up seventeen views by id in a fixed order and stores them with the NestedScrollView
 * root. The seventeen include buttons, EditTexts, icons, linear layouts and text views. A further
 * field, nsContent, is not looked up but is the root itself. The first absent id stops binding
 * with a NullPointerException naming it. A binding exists only when every view was found, so each
 * public field is non-null.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityAddressSampleGoodsBinding implements ViewBinding {
  /**
   * Also passed as nsContent, so this field and nsContent always hold the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnParser;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtParser;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgDeleteKeyword;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final LinearLayoutCompat llEdtDetail;

  @NonNull
  public final LinearLayout llPCAT;

  @NonNull
  public final LinearLayoutCompat llSampleGoodsAddress;

  @NonNull
  public final LinearLayoutCompat llSampleGoodsAddressAdd;

  /**
   * Assigned from the root in bind rather than by id lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPCAT;

  /**
   * Typed EditText, not TextView: the view under R.id.tvPhone must be an EditText. It is looked up
   * under its own id, separately from edtPhone.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityAddressSampleGoodsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnClear, @NonNull Button btnParser, @NonNull Button btnSave,
      @NonNull EditText edtDetail, @NonNull EditText edtName, @NonNull EditText edtParser,
      @NonNull EditText edtPhone, @NonNull ImageView imgDeleteKeyword, @NonNull ImageView imgInvite,
      @NonNull LinearLayoutCompat llEdtDetail, @NonNull LinearLayout llPCAT,
      @NonNull LinearLayoutCompat llSampleGoodsAddress,
      @NonNull LinearLayoutCompat llSampleGoodsAddressAdd, @NonNull NestedScrollView nsContent,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvName, @NonNull TextView tvPCAT,
      @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnParser = btnParser;
    this.btnSave = btnSave;
    this.edtDetail = edtDetail;
    this.edtName = edtName;
    this.edtParser = edtParser;
    this.edtPhone = edtPhone;
    this.imgDeleteKeyword = imgDeleteKeyword;
    this.imgInvite = imgInvite;
    this.llEdtDetail = llEdtDetail;
    this.llPCAT = llPCAT;
    this.llSampleGoodsAddress = llSampleGoodsAddress;
    this.llSampleGoodsAddressAdd = llSampleGoodsAddressAdd;
    this.nsContent = nsContent;
    this.tvAddressDetail = tvAddressDetail;
    this.tvName = tvName;
    this.tvPCAT = tvPCAT;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSampleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSampleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the form's root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_sample_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSampleGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // The lookups follow field order and the first null breaks out. For example, with both
    // imgInvite and tvName missing, the message names imgInvite because it is checked ninth.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnParser;
      Button btnParser = rootView.findViewById(id);
      if (btnParser == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtDetail;
      EditText edtDetail = rootView.findViewById(id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtParser;
      EditText edtParser = rootView.findViewById(id);
      if (edtParser == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.imgDeleteKeyword;
      ImageView imgDeleteKeyword = rootView.findViewById(id);
      if (imgDeleteKeyword == null) {
        break missingId;
      }

      id = R.id.imgInvite;
      ImageView imgInvite = rootView.findViewById(id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.llEdtDetail;
      LinearLayoutCompat llEdtDetail = rootView.findViewById(id);
      if (llEdtDetail == null) {
        break missingId;
      }

      id = R.id.llPCAT;
      LinearLayout llPCAT = rootView.findViewById(id);
      if (llPCAT == null) {
        break missingId;
      }

      id = R.id.llSampleGoodsAddress;
      LinearLayoutCompat llSampleGoodsAddress = rootView.findViewById(id);
      if (llSampleGoodsAddress == null) {
        break missingId;
      }

      id = R.id.llSampleGoodsAddressAdd;
      LinearLayoutCompat llSampleGoodsAddressAdd = rootView.findViewById(id);
      if (llSampleGoodsAddressAdd == null) {
        break missingId;
      }

      // The root cast happens after the first thirteen lookups. A missing id among those is
      // reported before a wrong root type, which throws ClassCastException here.
      NestedScrollView nsContent = (NestedScrollView) rootView;

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPCAT;
      TextView tvPCAT = rootView.findViewById(id);
      if (tvPCAT == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      // The cast to EditText fails with ClassCastException if the layout puts a plain TextView
      // under this id.
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; rootView is cast again here and passed
      // together with nsContent, the same object.
      return new ActivityAddressSampleGoodsBinding((NestedScrollView) rootView, btnClear, btnParser,
          btnSave, edtDetail, edtName, edtParser, edtPhone, imgDeleteKeyword, imgInvite, llEdtDetail,
          llPCAT, llSampleGoodsAddress, llSampleGoodsAddressAdd, nsContent, tvAddressDetail, tvName,
          tvPCAT, tvPhone);
    }
    // If tvPhone is absent, the message is the fixed prefix followed by a name ending in
    // id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
