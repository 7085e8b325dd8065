/*
 * Binds the contract confirmation layout, whose root is a LinearLayoutCompat, to typed fields: its
 * buttons, status header, product and payment-image lists, and two included sub-layouts. inflate
 * expands the resource and hands the root to bind. bind looks up each view by id in a fixed order.
 * For the two include tags, it wraps the found view in that layout's own binding class, so nested
 * views are reached through includeTableTail and inclule. The first null lookup stops binding with
 * a NullPointerException naming that id. Otherwise the root and all the looked-up views go to the
 * private constructor in one call.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Each instance belongs to one inflated layout; the public fields are final and fixed at
 * construction.
 */
public final class ActivityContractConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBuyerConfirm;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLookPdf;

  @NonNull
  public final Button btnSellerConfirm;

  @NonNull
  public final Button btnUploadPayImages;

  @NonNull
  public final FlexboxLayout clBottom;

  @NonNull
  public final ConstraintLayout clStatusTop;

  @NonNull
  public final ImageView imgContractStatus;

  /**
   * A nested binding, not a View; its own getRoot returns the included view.
   */
  @NonNull
  public final ViewTableTailBinding includeTableTail;

  /**
   * The same included binding type that the create screen also holds under the name inclule.
   */
  @NonNull
  public final ViewContractOrderTypeBinding inclule;

  @NonNull
  public final LinearLayoutCompat llContractStatus;

  @NonNull
  public final LinearLayoutCompat llPayImages;

  @NonNull
  public final RecyclerView rvContractProduct;

  @NonNull
  public final RecyclerView rvPayImages;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  @NonNull
  public final TextView tvContractService;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvPayImages;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  /**
   * Private: only bind builds instances, after checking that every view was found.
   */
  private ActivityContractConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBuyerConfirm, @NonNull Button btnCancel, @NonNull Button btnLookPdf,
      @NonNull Button btnSellerConfirm, @NonNull Button btnUploadPayImages,
      @NonNull FlexboxLayout clBottom, @NonNull ConstraintLayout clStatusTop,
      @NonNull ImageView imgContractStatus, @NonNull ViewTableTailBinding includeTableTail,
      @NonNull ViewContractOrderTypeBinding inclule,
      @NonNull LinearLayoutCompat llContractStatus, @NonNull LinearLayoutCompat llPayImages,
      @NonNull RecyclerView rvContractProduct, @NonNull RecyclerView rvPayImages,
      @NonNull TextView tvBuyerName, @NonNull TextView tvBuyerPhone,
      @NonNull TextView tvContractService, @NonNull TextView tvContractStatus,
      @NonNull TextView tvPayImages, @NonNull TextView tvPayMethod,
      @NonNull TextView tvSellerName, @NonNull TextView tvSellerPhone) {
    this.rootView = rootView;
    this.btnBuyerConfirm = btnBuyerConfirm;
    this.btnCancel = btnCancel;
    this.btnLookPdf = btnLookPdf;
    this.btnSellerConfirm = btnSellerConfirm;
    this.btnUploadPayImages = btnUploadPayImages;
    this.clBottom = clBottom;
    this.clStatusTop = clStatusTop;
    this.imgContractStatus = imgContractStatus;
    this.includeTableTail = includeTableTail;
    this.inclule = inclule;
    this.llContractStatus = llContractStatus;
    this.llPayImages = llPayImages;
    this.rvContractProduct = rvContractProduct;
    this.rvPayImages = rvPayImages;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvContractService = tvContractService;
    this.tvContractStatus = tvContractStatus;
    this.tvPayImages = tvPayImages;
    this.tvPayMethod = tvPayMethod;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The optional parent only
    // supplies layout params, and adding to it happens in the next step.
    View root = inflater.inflate(R.layout.activity_contract_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id keeps the last id
    // tried, which is the one that failed.
    missingId: {
      id = R.id.btnBuyerConfirm;
      Button btnBuyerConfirm = rootView.findViewById(id);
      if (btnBuyerConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLookPdf;
      Button btnLookPdf = rootView.findViewById(id);
      if (btnLookPdf == null) {
        break missingId;
      }

      id = R.id.btnSellerConfirm;
      Button btnSellerConfirm = rootView.findViewById(id);
      if (btnSellerConfirm == null) {
        break missingId;
      }

      id = R.id.btnUploadPayImages;
      Button btnUploadPayImages = rootView.findViewById(id);
      if (btnUploadPayImages == null) {
        break missingId;
      }

      id = R.id.clBottom;
      FlexboxLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clStatusTop;
      ConstraintLayout clStatusTop = rootView.findViewById(id);
      if (clStatusTop == null) {
        break missingId;
      }

      id = R.id.imgContractStatus;
      ImageView imgContractStatus = rootView.findViewById(id);
      if (imgContractStatus == null) {
        break missingId;
      }

      id = R.id.includeTableTail;
      // The include is found by its include id as a plain View, because its type depends on the
      // root of the included layout.
      View includeTableTail = rootView.findViewById(id);
      if (includeTableTail == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view. It can throw for a view
      // absent there before the rest of this screen is checked.
      ViewTableTailBinding binding_includeTableTail = ViewTableTailBinding.bind(includeTableTail);

      id = R.id.inclule;
      View inclule = rootView.findViewById(id);
      if (inclule == null) {
        break missingId;
      }
      // Same pattern as the table tail: the nested binding does its own lookups inside this
      // included view, so a failure there surfaces before the remaining views below are checked.
      ViewContractOrderTypeBinding binding_inclule = ViewContractOrderTypeBinding.bind(inclule);

      id = R.id.llContractStatus;
      LinearLayoutCompat llContractStatus = rootView.findViewById(id);
      if (llContractStatus == null) {
        break missingId;
      }

      id = R.id.llPayImages;
      LinearLayoutCompat llPayImages = rootView.findViewById(id);
      if (llPayImages == null) {
        break missingId;
      }

      id = R.id.rvContractProduct;
      RecyclerView rvContractProduct = rootView.findViewById(id);
      if (rvContractProduct == null) {
        break missingId;
      }

      id = R.id.rvPayImages;
      // Both lists are only found here. Adapters and layout managers must be set by the caller
      // before the lists show anything.
      RecyclerView rvPayImages = rootView.findViewById(id);
      if (rvPayImages == null) {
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

      id = R.id.tvContractService;
      TextView tvContractService = rootView.findViewById(id);
      if (tvContractService == null) {
        break missingId;
      }

      id = R.id.tvContractStatus;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tvPayImages;
      TextView tvPayImages = rootView.findViewById(id);
      if (tvPayImages == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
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

      // The root plus 22 looked-up values, two of them nested bindings, go in the constructor's
      // parameter order. The root cast expects a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityContractConfirmBinding((LinearLayoutCompat) rootView, btnBuyerConfirm,
          btnCancel, btnLookPdf, btnSellerConfirm, btnUploadPayImages, clBottom, clStatusTop,
          imgContractStatus, binding_includeTableTail, binding_inclule, llContractStatus,
          llPayImages, rvContractProduct, rvPayImages, tvBuyerName, tvBuyerPhone,
          tvContractService, tvContractStatus, tvPayImages, tvPayMethod, tvSellerName,
          tvSellerPhone);
    }
    // Resolves the failing id to its resource name for the message. For example, if tvPayMethod is
    // absent, id still holds R.id.tvPayMethod here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
