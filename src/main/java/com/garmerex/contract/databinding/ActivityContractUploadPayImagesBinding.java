/*
 * Holds final references to the button, pay method row, image list, tip text and spinner of the
 * activity_contract_upload_pay_images layout. The inflate overloads build that layout and pass it
 * to bind. bind looks up each of the five children by ID and throws a NullPointerException naming
 * the first one it cannot find, so only a complete set reaches the private constructor.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ActivityContractUploadPayImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdatePaysVoucher;

  @NonNull
  public final LinearLayout llPayMethod;

  @NonNull
  public final RecyclerView rvPayImages;

  @NonNull
  public final TextView tip;

  /**
   * Typed as AppCompatSpinner, so the view with this ID must be a spinner; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner tvPayMethod;

  private ActivityContractUploadPayImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdatePaysVoucher, @NonNull LinearLayout llPayMethod,
      @NonNull RecyclerView rvPayImages, @NonNull TextView tip,
      @NonNull AppCompatSpinner tvPayMethod) {
    this.rootView = rootView;
    this.btnUpdatePaysVoucher = btnUpdatePaysVoucher;
    this.llPayMethod = llPayMethod;
    this.rvPayImages = rvPayImages;
    this.tip = tip;
    this.tvPayMethod = tvPayMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractUploadPayImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractUploadPayImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never lets the inflater attach, so bind
    // receives this layout's root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contract_upload_pay_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractUploadPayImagesBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so on break it names the missing view; for instance, a layout
    // lacking only rvPayImages leaves here with id equal to R.id.rvPayImages after two successful
    // lookups.
    missingId: {
      id = R.id.btnUpdatePaysVoucher;
      Button btnUpdatePaysVoucher = rootView.findViewById(id);
      if (btnUpdatePaysVoucher == null) {
        break missingId;
      }

      id = R.id.llPayMethod;
      LinearLayout llPayMethod = rootView.findViewById(id);
      if (llPayMethod == null) {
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

      id = R.id.tvPayMethod;
      AppCompatSpinner tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view has another type fails here
      // even when all five children exist.
      return new ActivityContractUploadPayImagesBinding((ConstraintLayout) rootView,
          btnUpdatePaysVoucher, llPayMethod, rvPayImages, tip, tvPayMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
