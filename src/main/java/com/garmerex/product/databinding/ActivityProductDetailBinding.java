/*
 * Gives typed access to the views of the product detail layout through final fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all of them are found. If
 * a child is missing, the lookup stops at that id and throws a NullPointerException that names the
 * id, so a layout edit that drops or renames a view fails when bind runs, not later when a field
 * is used.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.LastInputEditText;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds one reference per required view plus the root. Each field is final and set once by the
 * private constructor, so the references always come from the single tree that bind searched.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final LastInputEditText etProductNum;

  @NonNull
  public final FrameLayout flShoppingCart;

  @NonNull
  public final ImageView imgBackToHome;

  @NonNull
  public final ImageView imgNumberPlus;

  @NonNull
  public final ImageView imgNumberReduce;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final SmartRefreshLayout srlProductDetail;

  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final OppoRTextView tvMarketPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final OppoRTextView tvPrice;

  @NonNull
  public final TextView tvShoppingCartNumber;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final WebView wvDescription;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup has
   * succeeded.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnAddToCart, @NonNull LastInputEditText etProductNum,
      @NonNull FrameLayout flShoppingCart, @NonNull ImageView imgBackToHome,
      @NonNull ImageView imgNumberPlus, @NonNull ImageView imgNumberReduce,
      @NonNull ImageView imgShare, @NonNull LinearLayout llPlus, @NonNull NestedScrollView nsvDetail,
      @NonNull SmartRefreshLayout srlProductDetail, @NonNull TextView tvAmountMoney,
      @NonNull TextView tvBrand, @NonNull OppoRTextView tvMarketPrice, @NonNull TextView tvName,
      @NonNull OppoRTextView tvPrice, @NonNull TextView tvShoppingCartNumber,
      @NonNull TextView tvSize, @NonNull TextView tvStock, @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddToCart = btnAddToCart;
    this.etProductNum = etProductNum;
    this.flShoppingCart = flShoppingCart;
    this.imgBackToHome = imgBackToHome;
    this.imgNumberPlus = imgNumberPlus;
    this.imgNumberReduce = imgNumberReduce;
    this.imgShare = imgShare;
    this.llPlus = llPlus;
    this.nsvDetail = nsvDetail;
    this.srlProductDetail = srlProductDetail;
    this.tvAmountMoney = tvAmountMoney;
    this.tvBrand = tvBrand;
    this.tvMarketPrice = tvMarketPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShoppingCartNumber = tvShoppingCartNumber;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root gets layout params suited to that
   * container. Inflation itself never attaches, because false is always passed; attaching happens
   * below. If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own root rather than at the
    // parent, which is the view bind expects to search and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere, as long as its tree holds every id.
   * findViewById searches the view and all its descendants, so each view may sit at any depth.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id always holds the id being looked up, so after a break it names the view that failed. For
    // example, if banner is found but btnAddToCart is not, the error names btnAddToCart and the
    // later ids are never checked.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      TextView btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.etProductNum;
      LastInputEditText etProductNum = rootView.findViewById(id);
      if (etProductNum == null) {
        break missingId;
      }

      id = R.id.flShoppingCart;
      FrameLayout flShoppingCart = rootView.findViewById(id);
      if (flShoppingCart == null) {
        break missingId;
      }

      id = R.id.imgBackToHome;
      ImageView imgBackToHome = rootView.findViewById(id);
      if (imgBackToHome == null) {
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

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llPlus;
      LinearLayout llPlus = rootView.findViewById(id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.nsvDetail;
      NestedScrollView nsvDetail = rootView.findViewById(id);
      if (nsvDetail == null) {
        break missingId;
      }

      id = R.id.srlProductDetail;
      SmartRefreshLayout srlProductDetail = rootView.findViewById(id);
      if (srlProductDetail == null) {
        break missingId;
      }

      id = R.id.tvAmountMoney;
      TextView tvAmountMoney = rootView.findViewById(id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      OppoRTextView tvMarketPrice = rootView.findViewById(id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      OppoRTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNumber;
      TextView tvShoppingCartNumber = rootView.findViewById(id);
      if (tvShoppingCartNumber == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.wvDescription;
      WebView wvDescription = rootView.findViewById(id);
      if (wvDescription == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails with
      // a ClassCastException, even when every child was found.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, banner, btnAddToCart,
          etProductNum, flShoppingCart, imgBackToHome, imgNumberPlus, imgNumberReduce, imgShare,
          llPlus, nsvDetail, srlProductDetail, tvAmountMoney, tvBrand, tvMarketPrice, tvName,
          tvPrice, tvShoppingCartNumber, tvSize, tvStock, wvDescription);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    // This path always ends in the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
