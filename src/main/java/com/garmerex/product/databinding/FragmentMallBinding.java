/*
 * Gives typed access to the fragment_mall layout: its root ConstraintLayout and nine child views
 * found by id. Both inflate overloads build the view tree and pass it to bind, which does every
 * lookup once and stores the results in final fields. bind can also wrap a tree the caller
 * inflated elsewhere. Callers then read the fields directly with no further searching, and a
 * layout that lacks one of the ids fails inside bind rather than at first use.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMallBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchEditText;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgShopCart;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final TextView tvShoppingCartNumber;

  @NonNull
  public final TextView tvTitle;

  private FragmentMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchEditText, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView imgCategory, @NonNull ImageView imgShopCart,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvProduct,
      @NonNull SmartRefreshLayout srlProduct, @NonNull TextView tvShoppingCartNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSearchEditText = clSearchEditText;
    this.clToolbar = clToolbar;
    this.imgCategory = imgCategory;
    this.imgShopCart = imgShopCart;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.srlProduct = srlProduct;
    this.tvShoppingCartNumber = tvShoppingCartNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot to its own view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not parent, and
    // that root is what bind needs. parent only supplies layout params, and attaching happens in
    // the next step. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups search rootView and its descendants in field order, so if clToolbar and tvTitle were
    // both absent the message would name clToolbar.
    missingId: {
      id = R.id.clSearchEditText;
      ConstraintLayout clSearchEditText = rootView.findViewById(id);
      if (clSearchEditText == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgShopCart;
      ImageView imgShopCart = rootView.findViewById(id);
      if (imgShopCart == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new FragmentMallBinding((ConstraintLayout) rootView, clSearchEditText, clToolbar,
          imgCategory, imgShopCart, rvCategory, rvProduct, srlProduct, tvShoppingCartNumber,
          tvTitle);
    }
    // getResourceName returns the id in package:id/entry form, so the message spells out which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
