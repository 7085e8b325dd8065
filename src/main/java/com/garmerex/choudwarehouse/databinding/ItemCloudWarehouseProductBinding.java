/*
 * Binds one product row of the warehouse list, a LinearLayout with fourteen children. They include
 * a quantity field of the library's LastInputEditText type, plus and minus images, several labels,
 * and an OppoRTextView for the price. inflate loads item_cloud_warehouse_product and passes its
 * root to bind, which resolves each child id once in a fixed order and hands the views to the
 * private constructor. Every field is final and non-null, so code using the row needs no null
 * checks. The fields keep the views found at bind time.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.lorvinix.library.view.LastInputEditText;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemCloudWarehouseProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LastInputEditText, so if the view with this id is another type, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LastInputEditText etProductNum;

  @NonNull
  public final ImageView imgNumberPlus;

  @NonNull
  public final ImageView imgNumberReduce;

  /**
   * Despite the img prefix, imgPlus and imgSwap are TextViews, and the lookups below cast them as
   * such.
   */
  @NonNull
  public final TextView imgPlus;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView imgSwap;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPlus;

  /**
   * Typed as plain View, so whatever widget carries the space id is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvPreInStockNum;

  @NonNull
  public final TextView tvPreOutStockNum;

  @NonNull
  public final TextView tvProductName;

  /**
   * The price label is the library's OppoRTextView rather than a plain TextView, and a view of
   * another type under this id fails the cast in bind.
   */
  @NonNull
  public final OppoRTextView tvProductPrice;

  @NonNull
  public final TextView tvStockNum;

  /**
   * Private; bind is its only caller and passes fourteen views it has already checked for null.
   */
  private ItemCloudWarehouseProductBinding(@NonNull LinearLayout rootView,
      @NonNull LastInputEditText etProductNum, @NonNull ImageView imgNumberPlus,
      @NonNull ImageView imgNumberReduce, @NonNull TextView imgPlus, @NonNull ImageView imgProduct,
      @NonNull TextView imgSwap, @NonNull LinearLayout llBottom, @NonNull LinearLayout llPlus,
      @NonNull View space, @NonNull TextView tvPreInStockNum, @NonNull TextView tvPreOutStockNum,
      @NonNull TextView tvProductName, @NonNull OppoRTextView tvProductPrice,
      @NonNull TextView tvStockNum) {
    this.rootView = rootView;
    this.etProductNum = etProductNum;
    this.imgNumberPlus = imgNumberPlus;
    this.imgNumberReduce = imgNumberReduce;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.imgSwap = imgSwap;
    this.llBottom = llBottom;
    this.llPlus = llPlus;
    this.space = space;
    this.tvPreInStockNum = tvPreInStockNum;
    this.tvPreOutStockNum = tvPreOutStockNum;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvStockNum = tvStockNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudWarehouseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudWarehouseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve; attaching is done below, so the returned
    // root is this row.
    View root = inflater.inflate(R.layout.item_cloud_warehouse_product, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudWarehouseProductBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id on the view not found. The fourteen checks run in order from
    // etProductNum to tvStockNum, so the earliest missing view is reported and later ones are
    // never examined.
    missingId: {
      id = R.id.etProductNum;
      LastInputEditText etProductNum = rootView.findViewById(id);
      if (etProductNum == null) {
        break missingId;
      }

      id = R.id.imgNumberPlus;
      ImageView imgNumberPlus = rootView.findViewById(id);
      if (imgNumberPlus == null) {
        break missingId;
      }

      id = R.id.imgNumberReduce;
      ImageView imgNumberReduce = rootView.findViewById(id);
      if (imgNumberReduce == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      TextView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgSwap;
      TextView imgSwap = rootView.findViewById(id);
      if (imgSwap == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPlus;
      LinearLayout llPlus = rootView.findViewById(id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvPreInStockNum;
      TextView tvPreInStockNum = rootView.findViewById(id);
      if (tvPreInStockNum == null) {
        break missingId;
      }

      id = R.id.tvPreOutStockNum;
      TextView tvPreOutStockNum = rootView.findViewById(id);
      if (tvPreOutStockNum == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      OppoRTextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvStockNum;
      TextView tvStockNum = rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemCloudWarehouseProductBinding((LinearLayout) rootView, etProductNum,
          imgNumberPlus, imgNumberReduce, imgPlus, imgProduct, imgSwap, llBottom, llPlus, space,
          tvPreInStockNum, tvPreOutStockNum, tvProductName, tvProductPrice, tvStockNum);
    }
    // Converts the id to its resource name, so the message points at the layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
