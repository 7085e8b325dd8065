/*
 * Gives typed access to the views of the shopping cart layout. inflate builds the tree and passes
 * its root to bind. bind checks fifteen child ids in a fixed order and throws a
 * NullPointerException that names the first missing one. clProduct is not looked up by id: it is
 * the root view itself, so getRoot() and clProduct always return the same object.
 */
package com.garmerex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.product.R;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnToSettle;

  /**
   * Always the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup. Code that changes it changes the root.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final NestedScrollView nsvProduct;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final Switch swNeedGift;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftMaxNum;

  @NonNull
  public final TextView tvGiftRule;

  @NonNull
  public final OppoRTextView tvRmb;

  @NonNull
  public final CheckedTextView tvSelectAll;

  @NonNull
  public final OppoRTextView tvTotalCheckedMoney;

  @NonNull
  public final TextView tvTotalCheckedSize;

  /**
   * Private, so every instance comes from bind after all lookups succeed.
   */
  private ActivityShopCartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnToSettle, @NonNull ConstraintLayout clProduct, @NonNull LinearLayout llGift,
      @NonNull NestedScrollView nsvProduct, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView rvProduct, @NonNull SmartRefreshLayout srlProduct,
      @NonNull Switch swNeedGift, @NonNull TextView tvGiftAmount, @NonNull TextView tvGiftMaxNum,
      @NonNull TextView tvGiftRule, @NonNull OppoRTextView tvRmb,
      @NonNull CheckedTextView tvSelectAll, @NonNull OppoRTextView tvTotalCheckedMoney,
      @NonNull TextView tvTotalCheckedSize) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnToSettle = btnToSettle;
    this.clProduct = clProduct;
    this.llGift = llGift;
    this.nsvProduct = nsvProduct;
    this.rvGift = rvGift;
    this.rvProduct = rvProduct;
    this.srlProduct = srlProduct;
    this.swNeedGift = swNeedGift;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftMaxNum = tvGiftMaxNum;
    this.tvGiftRule = tvGiftRule;
    this.tvRmb = tvRmb;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalCheckedMoney = tvTotalCheckedMoney;
    this.tvTotalCheckedSize = tvTotalCheckedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   * Otherwise parent is used only for layout params while inflating.
   */
  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the layout's root, not
    // the parent, so bind searches and casts the right view.
    View root = inflater.inflate(R.layout.activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches descendants, so each id may sit at any depth under the root.
   */
  @NonNull
  public static ActivityShopCartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // After a break, id holds the lookup that failed. For example, if btnDelete and btnToSettle
    // are found but llGift is not, the message names llGift.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnToSettle;
      Button btnToSettle = rootView.findViewById(id);
      if (btnToSettle == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown before llGift and the later ids are checked, and no
      // missing-view message is produced.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.llGift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.nsvProduct;
      NestedScrollView nsvProduct = rootView.findViewById(id);
      if (nsvProduct == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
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

      id = R.id.swNeedGift;
      Switch swNeedGift = rootView.findViewById(id);
      if (swNeedGift == null) {
        break missingId;
      }

      id = R.id.tvGiftAmount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tvGiftMaxNum;
      TextView tvGiftMaxNum = rootView.findViewById(id);
      if (tvGiftMaxNum == null) {
        break missingId;
      }

      id = R.id.tvGiftRule;
      TextView tvGiftRule = rootView.findViewById(id);
      if (tvGiftRule == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      OppoRTextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      CheckedTextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTotalCheckedMoney;
      OppoRTextView tvTotalCheckedMoney = rootView.findViewById(id);
      if (tvTotalCheckedMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalCheckedSize;
      TextView tvTotalCheckedSize = rootView.findViewById(id);
      if (tvTotalCheckedSize == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, as rootView and as clProduct, so both fields
      // refer to one view.
      return new ActivityShopCartBinding((ConstraintLayout) rootView, btnDelete, btnToSettle,
          clProduct, llGift, nsvProduct, rvGift, rvProduct, srlProduct, swNeedGift, tvGiftAmount,
          tvGiftMaxNum, tvGiftRule, tvRmb, tvSelectAll, tvTotalCheckedMoney, tvTotalCheckedSize);
    }
    // This runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
