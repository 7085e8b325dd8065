/*
 * Gives typed access to the item_refund_order_goods layout, whose ConstraintLayout root holds a
 * goods ImageView, two TextViews and a price field of a custom text view type. Both inflate
 * overloads delegate to bind. bind resolves the four ids in field order and throws for the first
 * one it cannot find.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ItemRefundOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final OppoRTextView tvPrice;

  private ItemRefundOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoods, @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsName,
      @NonNull OppoRTextView tvPrice) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_order_goods, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the new root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOrderGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null check breaks to the shared error path with id still naming the failed lookup. A
    // layout missing only tvPrice reports tvPrice after the three earlier lookups have succeeded.
    missingId: {
      id = R.id.imgGoods;
      ImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The generic lookup casts on assignment. A view with this id whose class is not this custom
      // text view type throws ClassCastException.
      OppoRTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails with ClassCastException otherwise.
      return new ItemRefundOrderGoodsBinding((ConstraintLayout) rootView, imgGoods, tvGoodsAmount,
          tvGoodsName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
