/*
 * Binds the item_retail_refund_goods layout's image and three text views to final fields beneath a
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which can also take an
 * already inflated view. bind searches the children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so it never returns a partly filled
 * binding.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;

public final class ItemRetailRefundGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvRefundStatus;

  private ItemRetailRefundGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvRefundStatus) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvRefundStatus = tvRefundStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the result is the layout root. Attaching is done by hand and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_retail_refund_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailRefundGoodsBinding bind(@NonNull View rootView) {
    // Keeps the last ID passed to findViewById, so that it can be reported if that view is absent.
    int id;
    // The search stops at the first missing view. If imgGoods is absent, the three text views are
    // not looked up.
    missingId: {
      id = R.id.imgGoods;
      ImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvRefundStatus;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      return new ItemRetailRefundGoodsBinding((ConstraintLayout) rootView, imgGoods, tvGoodsName,
          tvGoodsNum, tvRefundStatus);
    }
    // Resolves the failing ID to its resource name, such as one ending in id/tvRefundStatus, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
