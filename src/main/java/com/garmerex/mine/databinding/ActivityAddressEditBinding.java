/*
 * Binds the address editing form: inflate builds R.layout.activity_address_edit, and bind looks up
 * fourteen views by id and stores them in final fields with the NestedScrollView root. The
 * fourteen are four buttons, four EditTexts, a delete icon, three linear layouts, a Switch and a
 * TextView. Lookups run in a fixed order and stop at the first absent id, which is named in a
 * NullPointerException. A binding is returned only when every view exists, so callers can use each
 * field without null checks.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public final fields let callers reach each view directly without further findViewById calls;
   * none of them changes after construction.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDelete;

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
  public final LinearLayout llDefault;

  /**
   * llEdtDetail is a LinearLayoutCompat while llDefault and llPCAT are plain LinearLayouts; each
   * field type must match the view class in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llEdtDetail;

  @NonNull
  public final LinearLayout llPCAT;

  /**
   * Typed as android.widget.Switch, so the view under swDefault must be that class or a subclass
   * of it.
   */
  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvPCAT;

  private ActivityAddressEditBinding(@NonNull NestedScrollView rootView, @NonNull Button btnClear,
      @NonNull Button btnDelete, @NonNull Button btnParser, @NonNull Button btnSave,
      @NonNull EditText edtDetail, @NonNull EditText edtName, @NonNull EditText edtParser,
      @NonNull EditText edtPhone, @NonNull ImageView imgDeleteKeyword, @NonNull LinearLayout llDefault,
      @NonNull LinearLayoutCompat llEdtDetail, @NonNull LinearLayout llPCAT, @NonNull Switch swDefault,
      @NonNull TextView tvPCAT) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnParser = btnParser;
    this.btnSave = btnSave;
    this.edtDetail = edtDetail;
    this.edtName = edtName;
    this.edtParser = edtParser;
    this.edtPhone = edtPhone;
    this.imgDeleteKeyword = imgDeleteKeyword;
    this.llDefault = llDefault;
    this.llEdtDetail = llEdtDetail;
    this.llPCAT = llPCAT;
    this.swDefault = swDefault;
    this.tvPCAT = tvPCAT;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the form's own root, which bind
    // needs; parent is only used for LayoutParams and, when attachToParent is true, must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // The fourteen lookups run in field order and the first null breaks out. For example, if both
    // btnSave and tvPCAT are missing, the message names btnSave because it is checked fourth.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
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

      id = R.id.llDefault;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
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

      id = R.id.swDefault;
      Switch swDefault = rootView.findViewById(id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tvPCAT;
      TextView tvPCAT = rootView.findViewById(id);
      if (tvPCAT == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout's top view is not a NestedScrollView.
      return new ActivityAddressEditBinding((NestedScrollView) rootView, btnClear, btnDelete,
          btnParser, btnSave, edtDetail, edtName, edtParser, edtPhone, imgDeleteKeyword, llDefault,
          llEdtDetail, llPCAT, swDefault, tvPCAT);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
