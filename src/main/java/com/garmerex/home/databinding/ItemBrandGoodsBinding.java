/*
 * Binds the item_brand_goods layout, whose root is a LinearLayout holding one required ImageView,
 * imgBrandGoods. Inflate loads the layout and bind looks the image up by ID, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package com.garmerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.home.R;

public final class ItemBrandGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBrandGoods;

  private ItemBrandGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBrandGoods) {
    this.rootView = rootView;
    this.imgBrandGoods = imgBrandGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only supplies LayoutParams; with attachToParent true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_brand_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Reaching the code after this block means findViewById returned null for imgBrandGoods.
    missingId: {
      id = R.id.imgBrandGoods;
      ImageView imgBrandGoods = rootView.findViewById(id);
      if (imgBrandGoods == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemBrandGoodsBinding((LinearLayout) rootView, imgBrandGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
