/*
 * Binds the table-tail layout, a LinearLayoutCompat holding three TextViews for coupon, freight
 * and money, to typed fields. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by ID and builds the binding only when all three are found, so the returned fields are
 * never null.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ViewTableTailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvContractCoupon;

  @NonNull
  public final TextView tvContractFreight;

  @NonNull
  public final TextView tvContractMoney;

  private ViewTableTailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvContractCoupon, @NonNull TextView tvContractFreight,
      @NonNull TextView tvContractMoney) {
    this.rootView = rootView;
    this.tvContractCoupon = tvContractCoupon;
    this.tvContractFreight = tvContractFreight;
    this.tvContractMoney = tvContractMoney;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.view_table_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableTailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a failed check breaks out with id
    // naming the first missing view. The error below then reports that view's resource name; for
    // example, a missing freight view reports the tvContractFreight entry.
    missingId: {
      id = R.id.tvContractCoupon;
      TextView tvContractCoupon = rootView.findViewById(id);
      if (tvContractCoupon == null) {
        break missingId;
      }

      id = R.id.tvContractFreight;
      TextView tvContractFreight = rootView.findViewById(id);
      if (tvContractFreight == null) {
        break missingId;
      }

      id = R.id.tvContractMoney;
      TextView tvContractMoney = rootView.findViewById(id);
      if (tvContractMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a root view of any other type throws
      // ClassCastException here.
      return new ViewTableTailBinding((LinearLayoutCompat) rootView, tvContractCoupon,
          tvContractFreight, tvContractMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
