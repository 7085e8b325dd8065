/*
 * Binds the pay-images upload layout to typed fields. Either inflate overload builds the view tree
 * and passes it to bind, which looks up seven required children by ID in declaration order and
 * throws a NullPointerException naming the first one absent. The root is cast to ConstraintLayout,
 * so the layout's top element must be that type.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ActivityUploadPayImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdatePaysVoucher;

  @NonNull
  public final EditText edtPayMoney;

  @NonNull
  public final LinearLayout paysMoneyEdtLayout;

  @NonNull
  public final EditText remarkEdittext;

  @NonNull
  public final RecyclerView rvPayImages;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView totalPrice;

  private ActivityUploadPayImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdatePaysVoucher, @NonNull EditText edtPayMoney,
      @NonNull LinearLayout paysMoneyEdtLayout, @NonNull EditText remarkEdittext,
      @NonNull RecyclerView rvPayImages, @NonNull TextView tip, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnUpdatePaysVoucher = btnUpdatePaysVoucher;
    this.edtPayMoney = edtPayMoney;
    this.paysMoneyEdtLayout = paysMoneyEdtLayout;
    this.remarkEdittext = remarkEdittext;
    this.rvPayImages = rvPayImages;
    this.tip = tip;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPayImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params, so its layout_ attributes
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPayImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the false flag leaves attaching to the addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_pay_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPayImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the value left in id at a break identifies
      // the missing view.
      id = R.id.btnUpdatePaysVoucher;
      Button btnUpdatePaysVoucher = rootView.findViewById(id);
      if (btnUpdatePaysVoucher == null) {
        break missingId;
      }

      id = R.id.edtPayMoney;
      EditText edtPayMoney = rootView.findViewById(id);
      if (edtPayMoney == null) {
        break missingId;
      }

      id = R.id.paysMoneyEdtLayout;
      // findViewById has a generic return type, so a type mismatch in the layout shows up here as
      // a ClassCastException rather than as a null.
      LinearLayout paysMoneyEdtLayout = rootView.findViewById(id);
      if (paysMoneyEdtLayout == null) {
        break missingId;
      }

      id = R.id.remarkEdittext;
      EditText remarkEdittext = rootView.findViewById(id);
      if (remarkEdittext == null) {
        break missingId;
      }

      id = R.id.rvPayImages;
      RecyclerView rvPayImages = rootView.findViewById(id);
      if (rvPayImages == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityUploadPayImagesBinding((ConstraintLayout) rootView, btnUpdatePaysVoucher,
          edtPayMoney, paysMoneyEdtLayout, remarkEdittext, rvPayImages, tip, totalPrice);
    }
    // For example, a layout without totalPrice passes the first six checks and breaks with id
    // equal to R.id.totalPrice, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
