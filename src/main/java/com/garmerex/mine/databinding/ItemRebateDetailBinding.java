/*
 * Gives typed access to the item_rebate_detail layout: a LinearLayout root holding three
 * ImageViews, a nested LinearLayout and nine TextViews for order and payment details. Both inflate
 * overloads create the view tree and call bind. bind finds the thirteen children by id one after
 * another, and only then casts the root and calls the private constructor. A missing id ends the
 * search at once and surfaces as a NullPointerException naming that id, so any layout edit that
 * drops or renames one of these ids breaks every caller of bind.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemRebateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgRemitStatus;

  @NonNull
  public final ImageView imgShow;

  /**
   * Found by id like the other children and kept as its own field, apart from the root view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRebateDetail;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderFromMemberNickName;

  @NonNull
  public final TextView tvOrderFromMemberPhone;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayPercent;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Argument order must match the field list. Several parameters share the TextView type, so
   * swapping two of them in the call would still compile.
   */
  private ItemRebateDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull ImageView imgRemitStatus, @NonNull ImageView imgShow,
      @NonNull LinearLayout llRebateDetail, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderFromMemberNickName,
      @NonNull TextView tvOrderFromMemberPhone, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvPayDate, @NonNull TextView tvPayMoney, @NonNull TextView tvPayPercent,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgRemitStatus = imgRemitStatus;
    this.imgShow = imgShow;
    this.llRebateDetail = llRebateDetail;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderFromMemberNickName = tvOrderFromMemberNickName;
    this.tvOrderFromMemberPhone = tvOrderFromMemberPhone;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPayDate = tvPayDate;
    this.tvPayMoney = tvPayMoney;
    this.tvPayPercent = tvPayPercent;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root without parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. When attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rebate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The thirteen lookups run in field order. If the fifth, tvOrderCode, returns null, the eight
    // lookups after it are skipped and control jumps past the return to the error path with id set
    // to R.id.tvOrderCode.
    missingId: {
      id = R.id.imgCopy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgRemitStatus;
      ImageView imgRemitStatus = rootView.findViewById(id);
      if (imgRemitStatus == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.llRebateDetail;
      // This generic lookup casts to LinearLayout on assignment, so a view with this id of another
      // class throws ClassCastException before the null check.
      LinearLayout llRebateDetail = rootView.findViewById(id);
      if (llRebateDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderFromMemberNickName;
      TextView tvOrderFromMemberNickName = rootView.findViewById(id);
      if (tvOrderFromMemberNickName == null) {
        break missingId;
      }

      id = R.id.tvOrderFromMemberPhone;
      TextView tvOrderFromMemberPhone = rootView.findViewById(id);
      if (tvOrderFromMemberPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      TextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvPayDate;
      TextView tvPayDate = rootView.findViewById(id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayPercent;
      TextView tvPayPercent = rootView.findViewById(id);
      if (tvPayPercent == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemRebateDetailBinding((LinearLayout) rootView, imgCopy, imgRemitStatus, imgShow,
          llRebateDetail, tvOrderCode, tvOrderDate, tvOrderFromMemberNickName,
          tvOrderFromMemberPhone, tvOrderMoney, tvPayDate, tvPayMoney, tvPayPercent, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
