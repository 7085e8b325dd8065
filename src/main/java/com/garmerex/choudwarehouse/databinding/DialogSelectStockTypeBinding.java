/*
 * Binds the stock-type selection dialog: a LinearLayout root with cancel and confirm buttons,
 * seven option text views and a product name label. The options are numbered 0 to 5, plus one
 * named All. inflate loads dialog_select_stock_type and passes its root to bind, which looks up
 * all ten children once and stores them in final fields. The binding therefore reflects the views
 * present at bind time. Callers can also call bind directly on a view they inflated themselves.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

public final class DialogSelectStockTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * tvOpType0 through tvOpType5 and tvOpTypeAll are separate fields, not an array, so code acting
   * on every option must name each of the seven.
   */
  @NonNull
  public final TextView tvOpType0;

  @NonNull
  public final TextView tvOpType1;

  @NonNull
  public final TextView tvOpType2;

  @NonNull
  public final TextView tvOpType3;

  @NonNull
  public final TextView tvOpType4;

  @NonNull
  public final TextView tvOpType5;

  @NonNull
  public final TextView tvOpTypeAll;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private; the only caller is bind, which supplies ten views it has already checked for null.
   */
  private DialogSelectStockTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull TextView tvOpType0, @NonNull TextView tvOpType1,
      @NonNull TextView tvOpType2, @NonNull TextView tvOpType3, @NonNull TextView tvOpType4,
      @NonNull TextView tvOpType5, @NonNull TextView tvOpTypeAll,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvOpType0 = tvOpType0;
    this.tvOpType1 = tvOpType1;
    this.tvOpType2 = tvOpType2;
    this.tvOpType3 = tvOpType3;
    this.tvOpType4 = tvOpType4;
    this.tvOpType5 = tvOpType5;
    this.tvOpTypeAll = tvOpTypeAll;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added below instead, so the return
    // value stays this layout's root.
    View root = inflater.inflate(R.layout.dialog_select_stock_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStockTypeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id naming that view. The order below, btnCancel first and
    // tvProductName last, decides which view the error names when several are absent.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvOpType0;
      TextView tvOpType0 = rootView.findViewById(id);
      if (tvOpType0 == null) {
        break missingId;
      }

      id = R.id.tvOpType1;
      TextView tvOpType1 = rootView.findViewById(id);
      if (tvOpType1 == null) {
        break missingId;
      }

      id = R.id.tvOpType2;
      TextView tvOpType2 = rootView.findViewById(id);
      if (tvOpType2 == null) {
        break missingId;
      }

      id = R.id.tvOpType3;
      TextView tvOpType3 = rootView.findViewById(id);
      if (tvOpType3 == null) {
        break missingId;
      }

      id = R.id.tvOpType4;
      TextView tvOpType4 = rootView.findViewById(id);
      if (tvOpType4 == null) {
        break missingId;
      }

      id = R.id.tvOpType5;
      TextView tvOpType5 = rootView.findViewById(id);
      if (tvOpType5 == null) {
        break missingId;
      }

      id = R.id.tvOpTypeAll;
      TextView tvOpTypeAll = rootView.findViewById(id);
      if (tvOpTypeAll == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when every
      // child was found.
      return new DialogSelectStockTypeBinding((LinearLayout) rootView, btnCancel, btnSure, tvOpType0,
          tvOpType1, tvOpType2, tvOpType3, tvOpType4, tvOpType5, tvOpTypeAll, tvProductName);
    }
    // getResourceName gives the readable package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
