/*
 * Wraps the activity_rebate_detail layout under a LinearLayoutCompat root and holds twelve typed
 * child views, among them a RadioGroup, two RadioButtons, a RecyclerView and a SmartRefreshLayout.
 * Both inflate overloads hand the new tree to bind. bind resolves the ids in declaration order and
 * constructs the object only when all twelve resolve, so a caller never gets a partly bound
 * instance.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRebateDetailBinding implements ViewBinding {
  /**
   * The field is typed as LinearLayoutCompat, so getRoot returns that type and callers need no
   * cast. bind enforces the type with a cast after all lookups.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imgCallPhone;

  @NonNull
  public final RadioButton rbRebateType1;

  @NonNull
  public final RadioButton rbRebateType2;

  @NonNull
  public final RadioGroup rgRebate;

  @NonNull
  public final RecyclerView rvRebate;

  @NonNull
  public final SmartRefreshLayout srlRebate;

  @NonNull
  public final TextView tvMonthTotalMoney;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRebateTip;

  @NonNull
  public final TextView tvWechat;

  /**
   * Each argument is a view that bind already found non-null under the same root, so all fields
   * belong to one view tree.
   */
  private ActivityRebateDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView circleImageView, @NonNull ImageView imgCallPhone,
      @NonNull RadioButton rbRebateType1, @NonNull RadioButton rbRebateType2,
      @NonNull RadioGroup rgRebate, @NonNull RecyclerView rvRebate,
      @NonNull SmartRefreshLayout srlRebate, @NonNull TextView tvMonthTotalMoney,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvRebateTip,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.imgCallPhone = imgCallPhone;
    this.rbRebateType1 = rbRebateType1;
    this.rbRebateType2 = rbRebateType2;
    this.rgRebate = rgRebate;
    this.rvRebate = rvRebate;
    this.srlRebate = srlRebate;
    this.tvMonthTotalMoney = tvMonthTotalMoney;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRebateTip = tvRebateTip;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rebate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.circleImageView;
      // Each lookup is typed by the variable it is assigned to. The view at this id must be a
      // CircleImageView or a subclass of it; otherwise the assignment throws ClassCastException
      // instead of reporting a missing id.
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.imgCallPhone;
      ImageView imgCallPhone = rootView.findViewById(id);
      if (imgCallPhone == null) {
        break missingId;
      }

      id = R.id.rbRebateType1;
      RadioButton rbRebateType1 = rootView.findViewById(id);
      if (rbRebateType1 == null) {
        break missingId;
      }

      id = R.id.rbRebateType2;
      RadioButton rbRebateType2 = rootView.findViewById(id);
      if (rbRebateType2 == null) {
        break missingId;
      }

      id = R.id.rgRebate;
      // The group is looked up separately from its buttons. Finding rbRebateType1 and
      // rbRebateType2 only shows they sit somewhere under rootView, not that they are inside
      // rgRebate.
      RadioGroup rgRebate = rootView.findViewById(id);
      if (rgRebate == null) {
        break missingId;
      }

      id = R.id.rvRebate;
      RecyclerView rvRebate = rootView.findViewById(id);
      if (rvRebate == null) {
        break missingId;
      }

      id = R.id.srlRebate;
      SmartRefreshLayout srlRebate = rootView.findViewById(id);
      if (srlRebate == null) {
        break missingId;
      }

      id = R.id.tvMonthTotalMoney;
      TextView tvMonthTotalMoney = rootView.findViewById(id);
      if (tvMonthTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRebateTip;
      TextView tvRebateTip = rootView.findViewById(id);
      if (tvRebateTip == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // This runs only once all twelve ids have resolved. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityRebateDetailBinding((LinearLayoutCompat) rootView, circleImageView,
          imgCallPhone, rbRebateType1, rbRebateType2, rgRebate, rvRebate, srlRebate,
          tvMonthTotalMoney, tvNickName, tvPhone, tvRebateTip, tvWechat);
    }
    // id names the first failing lookup in the order above. For example, if rvRebate was found but
    // srlRebate was not, srlRebate is named. getResourceName turns the id into the full
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
