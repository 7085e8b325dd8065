/*
 * Gives typed access to the views of the dialog_select_wallet_detail_type layout, whose root must
 * be a LinearLayout holding two Buttons and seven TextViews with the ids looked up below. inflate
 * builds the tree and passes its root to bind. bind can also be called directly on a tree inflated
 * elsewhere, and the private constructor only stores what bind found. Every field is non-null once
 * bind returns.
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

public final class DialogSelectWalletDetailTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType7;

  @NonNull
  public final TextView tvTypeAll;

  private DialogSelectWalletDetailTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4,
      @NonNull TextView tvType5, @NonNull TextView tvType7, @NonNull TextView tvTypeAll) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType7 = tvType7;
    this.tvTypeAll = tvTypeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWalletDetailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWalletDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call, even when attachToParent is true. The parent, if
    // given, only supplies LayoutParams, and the addView below does the attaching, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_wallet_detail_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWalletDetailTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id equal to the one that failed. For
    // example, if both buttons resolve but tvType1 does not, id is R.id.tvType1 at the break and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.btnCancel;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view has the id. A view with this id but of another class fails at this cast with
      // ClassCastException instead of taking the missing-id path.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      TextView tvType3 = (TextView) rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tvType4;
      TextView tvType4 = (TextView) rootView.findViewById(id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tvType5;
      TextView tvType5 = (TextView) rootView.findViewById(id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tvType7;
      TextView tvType7 = (TextView) rootView.findViewById(id);
      if (tvType7 == null) {
        break missingId;
      }

      id = R.id.tvTypeAll;
      TextView tvTypeAll = (TextView) rootView.findViewById(id);
      if (tvTypeAll == null) {
        break missingId;
      }

      return new DialogSelectWalletDetailTypeBinding((LinearLayout) rootView, btnCancel, btnSure,
          tvType1, tvType2, tvType3, tvType4, tvType5, tvType7, tvTypeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
