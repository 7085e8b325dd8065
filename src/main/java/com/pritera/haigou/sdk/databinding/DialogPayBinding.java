/*
 * Binds the payment dialog layout. inflate creates the view tree and passes its root to bind,
 * which finds seven children by id, including a RecyclerView and an OppoRTextView, and stores them
 * with the root in public final fields. bind stops at the first absent id and throws, so a holder
 * exists only when every child was found.
 */
package com.pritera.haigou.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.library.view.OppoRTextView;
import com.pritera.haigou.sdk.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvPayMethod;

  /**
   * Held as a plain View, so a view of any class under this id passes bind without a cast.
   */
  @NonNull
  public final View tvPayMethodLine;

  @NonNull
  public final TextView tvPayMethodTip;

  @NonNull
  public final OppoRTextView tvPayMoney;

  @NonNull
  public final TextView tvTip;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvPayMethod,
      @NonNull View tvPayMethodLine, @NonNull TextView tvPayMethodTip,
      @NonNull OppoRTextView tvPayMoney, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgClose = imgClose;
    this.rvPayMethod = rvPayMethod;
    this.tvPayMethodLine = tvPayMethodLine;
    this.tvPayMethodTip = tvPayMethodTip;
    this.tvPayMoney = tvPayMoney;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, while parent, if given, still
    // provides layout params. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Lookups stop at the first null. Each found view is cast to its field type, so a view of
    // another class under a matching id throws ClassCastException.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvPayMethod;
      RecyclerView rvPayMethod = (RecyclerView) rootView.findViewById(id);
      if (rvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayMethodLine;
      // No cast here, so this lookup can only fail by returning null.
      View tvPayMethodLine = rootView.findViewById(id);
      if (tvPayMethodLine == null) {
        break missingId;
      }

      id = R.id.tvPayMethodTip;
      TextView tvPayMethodTip = (TextView) rootView.findViewById(id);
      if (tvPayMethodTip == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoRTextView tvPayMoney = (OppoRTextView) rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogPayBinding((LinearLayout) rootView, btnPay, imgClose, rvPayMethod,
          tvPayMethodLine, tvPayMethodTip, tvPayMoney, tvTip);
    }
    // Example: if rvPayMethod is absent, id was last set to R.id.rvPayMethod and the exception
    // names that resource. The later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
