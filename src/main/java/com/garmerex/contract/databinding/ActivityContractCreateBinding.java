/*
 * Binds the contract creation layout, whose root is a LinearLayoutCompat, to a bottom button, two
 * amount text views and the included order-type sub-layout. inflate expands the resource and
 * passes the root to bind. bind finds each view by id in order, wraps the include in its own
 * binding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityContractCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ViewContractOrderTypeBinding inclule;

  @NonNull
  public final TextView tvAmount;

  /**
   * A custom text view subclass. bind assigns the found view to this type, so a plain TextView
   * under this id throws ClassCastException.
   */
  @NonNull
  public final OppoRTextView tvAmountMoney;

  private ActivityContractCreateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBottom, @NonNull ViewContractOrderTypeBinding inclule,
      @NonNull TextView tvAmount, @NonNull OppoRTextView tvAmountMoney) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.inclule = inclule;
    this.tvAmount = tvAmount;
    this.tvAmountMoney = tvAmountMoney;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root. A given parent only supplies layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.activity_contract_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractCreateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, leaving its id in id for the error message.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.inclule;
      View inclule = rootView.findViewById(id);
      if (inclule == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view and can throw before
      // tvAmount is checked.
      ViewContractOrderTypeBinding binding_inclule = ViewContractOrderTypeBinding.bind(inclule);

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountMoney;
      OppoRTextView tvAmountMoney = rootView.findViewById(id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      // The root cast expects a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new ActivityContractCreateBinding((LinearLayoutCompat) rootView, btnBottom,
          binding_inclule, tvAmount, tvAmountMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
