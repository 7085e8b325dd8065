/*
 * Binds the tree inflated from R.layout.item_order_list, a LinearLayout root with sixteen required
 * children, to typed final fields. Most of those children are TextViews, plus one CheckBox, two
 * layouts and two OppoRTextViews. Control goes from inflate, which builds the root and may add it
 * to a parent, to bind, which looks up each child in declaration order. bind stops with a
 * NullPointerException naming the first absent ID, and only a complete set reaches the private
 * constructor. So every field of a returned binding is non-null and belongs to the same root.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

/**
 * All sixteen fields and rootView are assigned once in the constructor and never change, so each
 * inflated row keeps its own binding.
 */
public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The field holds the container view itself; any children added to it later are outside what
   * bind looks up.
   */
  @NonNull
  public final LinearLayout itemProductsLayout;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final TextView tvActivityOrder;

  @NonNull
  public final TextView tvCannotMerge;

  @NonNull
  public final TextView tvClosedOrder;

  @NonNull
  public final TextView tvCloudWarehouseDelivery;

  @NonNull
  public final TextView tvCloudWarehousePickUp;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final OppoRTextView tvFreightBottom;

  @NonNull
  public final TextView tvHeadOfficeErp;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final OppoRTextView tvOrderMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReceiveTypeTag;

  @NonNull
  public final TextView tvUser;

  /**
   * Eleven parameters are TextView and two are OppoRTextView. Each must line up with the matching
   * argument in bind's return statement, because a swapped pair of same-typed arguments compiles
   * and binds, say, tvPay's view to tvUser.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemProductsLayout, @NonNull LinearLayoutCompat layoutHeader,
      @NonNull TextView tvActivityOrder, @NonNull TextView tvCannotMerge,
      @NonNull TextView tvClosedOrder, @NonNull TextView tvCloudWarehouseDelivery,
      @NonNull TextView tvCloudWarehousePickUp, @NonNull TextView tvContact,
      @NonNull OppoRTextView tvFreightBottom, @NonNull TextView tvHeadOfficeErp,
      @NonNull TextView tvOrderCode, @NonNull OppoRTextView tvOrderMoney, @NonNull TextView tvPay,
      @NonNull TextView tvReceiveTypeTag, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemProductsLayout = itemProductsLayout;
    this.layoutHeader = layoutHeader;
    this.tvActivityOrder = tvActivityOrder;
    this.tvCannotMerge = tvCannotMerge;
    this.tvClosedOrder = tvClosedOrder;
    this.tvCloudWarehouseDelivery = tvCloudWarehouseDelivery;
    this.tvCloudWarehousePickUp = tvCloudWarehousePickUp;
    this.tvContact = tvContact;
    this.tvFreightBottom = tvFreightBottom;
    this.tvHeadOfficeErp = tvHeadOfficeErp;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPay = tvPay;
    this.tvReceiveTypeTag = tvReceiveTypeTag;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as the code calls addView on it; false leaves
   * the caller to add the root, with parent still used for its layout params.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout's LinearLayout root; with true it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any LinearLayout whose subtree holds all sixteen IDs can be bound; lookups run in declaration
   * order and the first null ends them.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup under way, so if checkBox is found but itemProductsLayout is not, id
      // is R.id.itemProductsLayout when the block is left.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemProductsLayout;
      LinearLayout itemProductsLayout = rootView.findViewById(id);
      if (itemProductsLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayoutCompat layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvActivityOrder;
      TextView tvActivityOrder = rootView.findViewById(id);
      if (tvActivityOrder == null) {
        break missingId;
      }

      id = R.id.tvCannotMerge;
      TextView tvCannotMerge = rootView.findViewById(id);
      if (tvCannotMerge == null) {
        break missingId;
      }

      id = R.id.tvClosedOrder;
      TextView tvClosedOrder = rootView.findViewById(id);
      if (tvClosedOrder == null) {
        break missingId;
      }

      id = R.id.tvCloudWarehouseDelivery;
      TextView tvCloudWarehouseDelivery = rootView.findViewById(id);
      if (tvCloudWarehouseDelivery == null) {
        break missingId;
      }

      id = R.id.tvCloudWarehousePickUp;
      TextView tvCloudWarehousePickUp = rootView.findViewById(id);
      if (tvCloudWarehousePickUp == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFreightBottom;
      OppoRTextView tvFreightBottom = rootView.findViewById(id);
      if (tvFreightBottom == null) {
        break missingId;
      }

      id = R.id.tvHeadOfficeErp;
      TextView tvHeadOfficeErp = rootView.findViewById(id);
      if (tvHeadOfficeErp == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      OppoRTextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvReceiveTypeTag;
      TextView tvReceiveTypeTag = rootView.findViewById(id);
      if (tvReceiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The LinearLayout cast follows all sixteen lookups, so a root of another type fails with
      // ClassCastException only after every child was found.
      return new ItemOrderListBinding((LinearLayout) rootView, checkBox, itemProductsLayout,
          layoutHeader, tvActivityOrder, tvCannotMerge, tvClosedOrder, tvCloudWarehouseDelivery,
          tvCloudWarehousePickUp, tvContact, tvFreightBottom, tvHeadOfficeErp, tvOrderCode,
          tvOrderMoney, tvPay, tvReceiveTypeTag, tvUser);
    }
    // getResourceName gives the package:id/entry form of the failed ID, e.g.
    // …:id/tvReceiveTypeTag, and that name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
