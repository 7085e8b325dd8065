/*
 * Binds the pick-up screen: inflate builds R.layout.activity_cloud_warehouse_pick_up, and bind
 * resolves ten child views under a LinearLayout root. Among them are an AddressView, two
 * RecyclerViews and an OppoRTextView. The binding exists only after every lookup succeeds, so
 * callers can use each field without null checks, while a missing view makes bind throw with that
 * ID's resource name. The view passed to bind must itself be a LinearLayout, since bind casts it.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.garmerex.commom.view.AddressView;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityCloudWarehousePickUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText edtSellerRemark;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAmount;

  /**
   * This is typed as OppoRTextView rather than TextView, so the cast in bind fails unless the
   * layout uses that class for this ID.
   */
  @NonNull
  public final OppoRTextView tvAmountMoney;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvMyAddress;

  /**
   * The constructor is private; bind passes the root and the ten found views in field order.
   */
  private ActivityCloudWarehousePickUpBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull Button btnBottom,
      @NonNull EditText edtSellerRemark, @NonNull LinearLayout llGift, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvAmount,
      @NonNull OppoRTextView tvAmountMoney, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvMyAddress) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnBottom = btnBottom;
    this.edtSellerRemark = edtSellerRemark;
    this.llGift = llGift;
    this.rvGift = rvGift;
    this.rvProduct = rvProduct;
    this.tvAmount = tvAmount;
    this.tvAmountMoney = tvAmountMoney;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMyAddress = tvMyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudWarehousePickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudWarehousePickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself. Attaching is then done by
    // hand below, so bind still receives that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cloud_warehouse_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudWarehousePickUpBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null, and id then names that view. For example, if llGift
    // is missing, addressView, btnBottom and edtSellerRemark are found first, the exception names
    // R.id.llGift, and rvGift and later IDs are never looked up.
    missingId: {
      id = R.id.addressView;
      // This casts to the custom AddressView, so the layout must declare that class or a subclass
      // under this ID.
      AddressView addressView = (AddressView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.edtSellerRemark;
      EditText edtSellerRemark = (EditText) rootView.findViewById(id);
      if (edtSellerRemark == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = (LinearLayout) rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = (RecyclerView) rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountMoney;
      OppoRTextView tvAmountMoney = (OppoRTextView) rootView.findViewById(id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = (TextView) rootView.findViewById(id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvMyAddress;
      TextView tvMyAddress = (TextView) rootView.findViewById(id);
      if (tvMyAddress == null) {
        break missingId;
      }

      // This is reached only when none of the ten lookups broke out of the block.
      return new ActivityCloudWarehousePickUpBinding((LinearLayout) rootView, addressView, btnBottom,
          edtSellerRemark, llGift, rvGift, rvProduct, tvAmount, tvAmountMoney, tvCustomerAddress,
          tvMyAddress);
    }
    // getResourceName gives the full package, type and entry name for the message instead of the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
