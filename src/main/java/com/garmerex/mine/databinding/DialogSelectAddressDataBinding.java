/*
 * Binds the dialog_select_address_data layout to final fields: four RecyclerViews, six TextViews
 * and a LinearLayoutCompat. inflate builds the tree and delegates to bind, which looks up all
 * eleven ids under the root in declaration order. It builds the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first absent id. The returned object only
 * holds references, and filling the lists and text is up to the caller.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class DialogSelectAddressDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayoutCompat, while the root is a plain LinearLayout. The lookup below assigns
   * to the same type, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clCoupon;

  /**
   * These four RecyclerViews are stored without a layout manager or adapter; this binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvSelectAddressArea;

  @NonNull
  public final RecyclerView rvSelectAddressCity;

  @NonNull
  public final RecyclerView rvSelectAddressProvince;

  @NonNull
  public final RecyclerView rvSelectAddressTown;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTown;

  /**
   * Private; bind is the only caller and passes every view it found, in the order the fields are
   * declared.
   */
  private DialogSelectAddressDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat clCoupon, @NonNull RecyclerView rvSelectAddressArea,
      @NonNull RecyclerView rvSelectAddressCity, @NonNull RecyclerView rvSelectAddressProvince,
      @NonNull RecyclerView rvSelectAddressTown, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvProvince, @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull TextView tvTown) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.rvSelectAddressArea = rvSelectAddressArea;
    this.rvSelectAddressCity = rvSelectAddressCity;
    this.rvSelectAddressProvince = rvSelectAddressProvince;
    this.rvSelectAddressTown = rvSelectAddressTown;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTown = tvTown;
  }

  /**
   * Returns the root stored by bind, typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so only when attachToParent is true, and
    // a null parent with true fails there.
    View root = inflater.inflate(R.layout.dialog_select_address_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddressDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eleven lookups run in a fixed sequence. If both rvSelectAddressCity and tvTown are
    // missing, the break happens at rvSelectAddressCity and only that id is reported.
    missingId: {
      id = R.id.clCoupon;
      LinearLayoutCompat clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.rvSelectAddressArea;
      RecyclerView rvSelectAddressArea = rootView.findViewById(id);
      if (rvSelectAddressArea == null) {
        break missingId;
      }

      id = R.id.rvSelectAddressCity;
      RecyclerView rvSelectAddressCity = rootView.findViewById(id);
      if (rvSelectAddressCity == null) {
        break missingId;
      }

      id = R.id.rvSelectAddressProvince;
      RecyclerView rvSelectAddressProvince = rootView.findViewById(id);
      if (rvSelectAddressProvince == null) {
        break missingId;
      }

      id = R.id.rvSelectAddressTown;
      RecyclerView rvSelectAddressTown = rootView.findViewById(id);
      if (rvSelectAddressTown == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTown;
      TextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // two of them, for example tvArea and tvCity, would compile yet bind the wrong views.
      return new DialogSelectAddressDataBinding((LinearLayout) rootView, clCoupon,
          rvSelectAddressArea, rvSelectAddressCity, rvSelectAddressProvince, rvSelectAddressTown,
          tvArea, tvCity, tvProvince, tvSure, tvTip, tvTown);
    }
    // The labeled block ends normally only through its return, so this line runs only after a
    // break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
