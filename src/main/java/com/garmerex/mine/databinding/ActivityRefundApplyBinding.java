/*
 * Wraps the activity_refund_apply layout under a NestedScrollView root and holds thirteen typed
 * child views, including two RecyclerViews, two ImageViews and an OppoRTextView. Both inflate
 * overloads send the new tree to bind. bind checks the ids in declaration order and builds the
 * object only when every one resolves. After construction, the public fields are final and are not
 * reassigned.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityRefundApplyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRefund;

  /**
   * This field is declared as TextView, so any TextView subclass, including an EditText, can sit
   * at this id and still bind. Through this field, callers only see the TextView API.
   */
  @NonNull
  public final TextView etGoodsNum;

  @NonNull
  public final EditText etRefundRemark;

  @NonNull
  public final ImageView imgNumberPlus;

  @NonNull
  public final ImageView imgNumberReduce;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llRefundGoodsNum;

  @NonNull
  public final RecyclerView rvRefundGoods;

  @NonNull
  public final RecyclerView rvRefundImage;

  @NonNull
  public final OppoRTextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundGoodsNumMax;

  @NonNull
  public final TextView tvRefundGoodsStatus;

  @NonNull
  public final TextView tvRefundReason;

  private ActivityRefundApplyBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRefund, @NonNull TextView etGoodsNum, @NonNull EditText etRefundRemark,
      @NonNull ImageView imgNumberPlus, @NonNull ImageView imgNumberReduce,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llRefundGoodsNum,
      @NonNull RecyclerView rvRefundGoods, @NonNull RecyclerView rvRefundImage,
      @NonNull OppoRTextView tvRefundAmount, @NonNull TextView tvRefundGoodsNumMax,
      @NonNull TextView tvRefundGoodsStatus, @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.etGoodsNum = etGoodsNum;
    this.etRefundRemark = etRefundRemark;
    this.imgNumberPlus = imgNumberPlus;
    this.imgNumberReduce = imgNumberReduce;
    this.llRefund = llRefund;
    this.llRefundGoodsNum = llRefundGoodsNum;
    this.rvRefundGoods = rvRefundGoods;
    this.rvRefundImage = rvRefundImage;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundGoodsNumMax = tvRefundGoodsNumMax;
    this.tvRefundGoodsStatus = tvRefundGoodsStatus;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. If attachToParent is true and parent is null,
    // the call fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_refund_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnRefund;
      Button btnRefund = rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.etGoodsNum;
      TextView etGoodsNum = rootView.findViewById(id);
      if (etGoodsNum == null) {
        break missingId;
      }

      id = R.id.etRefundRemark;
      EditText etRefundRemark = rootView.findViewById(id);
      if (etRefundRemark == null) {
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

      id = R.id.llRefund;
      LinearLayout llRefund = rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.llRefundGoodsNum;
      LinearLayout llRefundGoodsNum = rootView.findViewById(id);
      if (llRefundGoodsNum == null) {
        break missingId;
      }

      id = R.id.rvRefundGoods;
      RecyclerView rvRefundGoods = rootView.findViewById(id);
      if (rvRefundGoods == null) {
        break missingId;
      }

      id = R.id.rvRefundImage;
      RecyclerView rvRefundImage = rootView.findViewById(id);
      if (rvRefundImage == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      // The assignment checks for OppoRTextView, so a plain TextView at this id throws
      // ClassCastException instead of producing the missing-view error.
      OppoRTextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundGoodsNumMax;
      TextView tvRefundGoodsNumMax = rootView.findViewById(id);
      if (tvRefundGoodsNumMax == null) {
        break missingId;
      }

      id = R.id.tvRefundGoodsStatus;
      TextView tvRefundGoodsStatus = rootView.findViewById(id);
      if (tvRefundGoodsStatus == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The NestedScrollView cast runs
      // last, so its ClassCastException can only occur when every child view was found.
      return new ActivityRefundApplyBinding((NestedScrollView) rootView, btnRefund, etGoodsNum,
          etRefundRemark, imgNumberPlus, imgNumberReduce, llRefund, llRefundGoodsNum, rvRefundGoods,
          rvRefundImage, tvRefundAmount, tvRefundGoodsNumMax, tvRefundGoodsStatus, tvRefundReason);
    }
    // Reports the first absent id in lookup order. If imgNumberPlus and llRefund are both missing,
    // imgNumberPlus is checked earlier and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
