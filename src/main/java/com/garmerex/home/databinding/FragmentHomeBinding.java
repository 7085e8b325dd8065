/*
 * Gives typed access to the views of the fragment_home layout. Either inflate overload loads the
 * layout and passes its root to bind. Bind looks up ten required children by ID and constructs the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * missing ID. The result only holds references into the inflated tree, and getRoot returns its top
 * ConstraintLayout.
 */
package com.garmerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * All fields are final and set once by the private constructor, so a binding can only be made
 * through bind, which checks every child for null first.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHomeToolbar;

  @NonNull
  public final ImageView imgHomeScan;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgShopCart;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvShoppingCartNumber;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clHomeToolbar, @NonNull ImageView imgHomeScan,
      @NonNull ImageView imgProduct, @NonNull ImageView imgShopCart,
      @NonNull NestedScrollView nsvHome, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvRecommend, @NonNull SmartRefreshLayout srlHome,
      @NonNull TextView tvShoppingCartNumber) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHomeToolbar = clHomeToolbar;
    this.imgHomeScan = imgHomeScan;
    this.imgProduct = imgProduct;
    this.imgShopCart = imgShopCart;
    this.nsvHome = nsvHome;
    this.rvProduct = rvProduct;
    this.rvRecommend = rvRecommend;
    this.srlHome = srlHome;
    this.tvShoppingCartNumber = tvShoppingCartNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root, so the layout_
    // attributes on the root element are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the parent, when given, only supplies
    // LayoutParams, and attaching is done by hand below. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the error path below reports it; a full success returns from inside the block.
    missingId: {
      id = R.id.banner;
      // Lookups run in a fixed order and stop at the first miss: if banner exists but
      // clHomeToolbar does not, id is R.id.clHomeToolbar and the later views are never searched.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clHomeToolbar;
      ConstraintLayout clHomeToolbar = rootView.findViewById(id);
      if (clHomeToolbar == null) {
        break missingId;
      }

      id = R.id.imgHomeScan;
      ImageView imgHomeScan = rootView.findViewById(id);
      if (imgHomeScan == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgShopCart;
      ImageView imgShopCart = rootView.findViewById(id);
      if (imgShopCart == null) {
        break missingId;
      }

      id = R.id.nsvHome;
      NestedScrollView nsvHome = rootView.findViewById(id);
      if (nsvHome == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srlHome;
      SmartRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNumber;
      TextView tvShoppingCartNumber = rootView.findViewById(id);
      if (tvShoppingCartNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; binding any other
      // root view throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, clHomeToolbar,
          imgHomeScan, imgProduct, imgShopCart, nsvHome, rvProduct, rvRecommend, srlHome,
          tvShoppingCartNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
