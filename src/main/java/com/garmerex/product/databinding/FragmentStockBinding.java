/*
 * Gives typed access to the fragment_stock layout: a root LinearLayout and seven child views found
 * by id. The inflate overloads create the tree and hand it to bind, which resolves each id once
 * into final fields, so later code reads them without searching. bind also works on a tree
 * inflated elsewhere. Any absent id makes bind throw before an instance exists.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root it receives to this type after the child
   * lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final TextView tvShoppingCartNumber;

  private FragmentStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imgCategory,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvProduct,
      @NonNull SmartRefreshLayout srlProduct, @NonNull TextView tvShoppingCartNumber) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clBottom = clBottom;
    this.imgCategory = imgCategory;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.srlProduct = srlProduct;
    this.tvShoppingCartNumber = tvShoppingCartNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params. The caller still has to add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the value passed to bind,
    // while parent's layout params are still used. addView then attaches only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Checks follow field order from btnBottom to tvShoppingCartNumber. With btnBottom and
    // srlProduct both missing, btnBottom's id is the one reported.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.srlProduct;
      SmartRefreshLayout srlProduct = rootView.findViewById(id);
      if (srlProduct == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNumber;
      TextView tvShoppingCartNumber = rootView.findViewById(id);
      if (tvShoppingCartNumber == null) {
        break missingId;
      }

      // Only reachable when all seven views were found. A root of another type fails this cast
      // with ClassCastException.
      return new FragmentStockBinding((LinearLayout) rootView, btnBottom, clBottom, imgCategory,
          rvCategory, rvProduct, srlProduct, tvShoppingCartNumber);
    }
    // The resource name carries the id's entry name, which turns the bare int into a readable
    // cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
