/*
 * Gives the item_bank layout a typed holder for its bank image and bank name text, under a
 * LinearLayout root. inflate creates the view tree and delegates to bind. bind finds both views
 * and constructs the binding only when both are present, throwing with the missing view's resource
 * name otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final TextView tvBankName;

  private ItemBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBank,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.imgBank = imgBank;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the root get parent-specific LayoutParams, and
    // the following branch attaches it only on request.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // imgBank is looked up before tvBankName, so when both are missing the exception reports
    // imgBank.
    missingId: {
      id = R.id.imgBank;
      ImageView imgBank = rootView.findViewById(id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root view is cast, not searched for, so its type must be LinearLayout or this throws
      // ClassCastException.
      return new ItemBankBinding((LinearLayout) rootView, imgBank, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
