/*
 * Binds the item_contract_order_list layout, exposing its nine required children as final fields
 * typed to match the layout. The inflate overloads create the view tree and delegate to bind,
 * which looks up each child by id under the supplied root. Only when every lookup succeeds does
 * bind call the private constructor. Otherwise it throws a NullPointerException carrying the
 * resource name of the first child it could not find. Three of the fields are OppoRTextView, so
 * the layout must declare those ids with that class or a subclass.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemContractOrderListBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout itemProductsLayout;

  @NonNull
  public final LinearLayout layoutFoot;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final OppoRTextView tvFreightBottom;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final OppoRTextView tvOrderMoney;

  @NonNull
  public final TextView tvUser;

  private ItemContractOrderListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemProductsLayout, @NonNull LinearLayout layoutFoot,
      @NonNull TextView tvContact, @NonNull OppoRTextView tvFreight,
      @NonNull OppoRTextView tvFreightBottom, @NonNull TextView tvOrderCode,
      @NonNull OppoRTextView tvOrderMoney, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemProductsLayout = itemProductsLayout;
    this.layoutFoot = layoutFoot;
    this.tvContact = tvContact;
    this.tvFreight = tvFreight;
    this.tvFreightBottom = tvFreightBottom;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root instead of parent,
    // while parent still provides layout params.
    View root = inflater.inflate(R.layout.item_contract_order_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is invoked on parent
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of checks below decides which id is reported when more than one child is absent.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemProductsLayout;
      LinearLayout itemProductsLayout = (LinearLayout) rootView.findViewById(id);
      if (itemProductsLayout == null) {
        break missingId;
      }

      id = R.id.layoutFoot;
      LinearLayout layoutFoot = (LinearLayout) rootView.findViewById(id);
      if (layoutFoot == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = (TextView) rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      // This cast requires the view with this id to be an OppoRTextView, otherwise
      // ClassCastException is thrown before the null check.
      OppoRTextView tvFreight = (OppoRTextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFreightBottom;
      OppoRTextView tvFreightBottom = (OppoRTextView) rootView.findViewById(id);
      if (tvFreightBottom == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = (TextView) rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      OppoRTextView tvOrderMoney = (OppoRTextView) rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemContractOrderListBinding((LinearLayout) rootView, checkBox, itemProductsLayout,
          layoutFoot, tvContact, tvFreight, tvFreightBottom, tvOrderCode, tvOrderMoney, tvUser);
    }
    // Example: if tvFreight is the first absent child, checkBox through tvContact were found, id
    // holds R.id.tvFreight, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
