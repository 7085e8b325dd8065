/*
 * Binds the item_row_scan_header layout's button, product image and two text views to final fields
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind checks
 * each child in turn and throws a NullPointerException naming the first absent ID. A returned
 * instance therefore holds every view.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemRowScanHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Button in the layout, since the lookup result is assigned to a Button-typed local in
   * bind.
   */
  @NonNull
  public final Button btnSelectBoxBagNum;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvBagNum;

  @NonNull
  public final TextView tvName;

  private ItemRowScanHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectBoxBagNum, @NonNull ImageView imgProduct, @NonNull TextView tvBagNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSelectBoxBagNum = btnSelectBoxBagNum;
    this.imgProduct = imgProduct;
    this.tvBagNum = tvBagNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowScanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowScanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root is returned. Attaching is done afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_row_scan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowScanHeaderBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the error path reports the view that failed.
    int id;
    missingId: {
      // Order matters only for the error. If both btnSelectBoxBagNum and tvName are missing, only
      // btnSelectBoxBagNum is named.
      id = R.id.btnSelectBoxBagNum;
      Button btnSelectBoxBagNum = rootView.findViewById(id);
      if (btnSelectBoxBagNum == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvBagNum;
      TextView tvBagNum = rootView.findViewById(id);
      if (tvBagNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRowScanHeaderBinding((LinearLayout) rootView, btnSelectBoxBagNum, imgProduct,
          tvBagNum, tvName);
    }
    // Resolves the ID to its resource name, such as one ending in id/btnSelectBoxBagNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
