/*
 * Binds the views of the activity_contract_produce layout, including two included sub-layouts, to
 * typed fields. inflate builds the layout and passes its root to bind. bind finds each required
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The two included layouts are found as plain views and wrapped by their own bindings' bind
 * methods, so they appear here as nested binding objects. The root is cast to LinearLayoutCompat
 * only when the instance is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;

public final class ActivityContractProduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * Binding wrapped around the view with id includeTableTail; that view's children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final ViewTableTailBinding includeTableTail;

  /**
   * Binding wrapped around the view with id inclule, built the same way as includeTableTail.
   */
  @NonNull
  public final ViewContractOrderTypeBinding inclule;

  @NonNull
  public final RecyclerView rvContractProduct;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  private ActivityContractProduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBottom, @NonNull ViewTableTailBinding includeTableTail,
      @NonNull ViewContractOrderTypeBinding inclule, @NonNull RecyclerView rvContractProduct,
      @NonNull TextView tvBuyerName, @NonNull TextView tvBuyerPhone, @NonNull TextView tvEdit,
      @NonNull TextView tvSellerName, @NonNull TextView tvSellerPhone) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.includeTableTail = includeTableTail;
    this.inclule = inclule;
    this.rvContractProduct = rvContractProduct;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvEdit = tvEdit;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractProduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, and that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_produce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractProduceBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits this labeled block, skips the return and falls through to the throw that
    // reports the current id.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.includeTableTail;
      // The id sits on the include tag, so the lookup returns the included layout's root, typed
      // here only as View.
      View includeTableTail = rootView.findViewById(id);
      if (includeTableTail == null) {
        break missingId;
      }
      // Wrapped before the later lookups run, so this nested bind call happens even if a view
      // checked afterwards is missing.
      ViewTableTailBinding binding_includeTableTail = ViewTableTailBinding.bind(includeTableTail);

      id = R.id.inclule;
      View inclule = rootView.findViewById(id);
      if (inclule == null) {
        break missingId;
      }
      ViewContractOrderTypeBinding binding_inclule = ViewContractOrderTypeBinding.bind(inclule);

      id = R.id.rvContractProduct;
      RecyclerView rvContractProduct = rootView.findViewById(id);
      if (rvContractProduct == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvBuyerPhone;
      TextView tvBuyerPhone = rootView.findViewById(id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvSellerPhone;
      TextView tvSellerPhone = rootView.findViewById(id);
      if (tvSellerPhone == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayoutCompat passes every lookup
      // and then fails with ClassCastException.
      return new ActivityContractProduceBinding((LinearLayoutCompat) rootView, btnBottom,
          binding_includeTableTail, binding_inclule, rvContractProduct, tvBuyerName, tvBuyerPhone,
          tvEdit, tvSellerName, tvSellerPhone);
    }
    // id still holds the last value assigned; for example, it is R.id.tvEdit if that lookup
    // returned null, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
