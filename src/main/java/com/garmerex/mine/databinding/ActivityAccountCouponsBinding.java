/*
 * Binds the coupon screen layout: inflate builds R.layout.activity_account_coupons and bind
 * resolves a MagicIndicator and a HackyViewPager by id, holding both with the LinearLayoutCompat
 * root in final fields. A binding is returned only when both views exist.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.viewpager.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAccountCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator tabCouponStatus;

  @NonNull
  public final HackyViewPager vpCoupon;

  private ActivityAccountCouponsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator tabCouponStatus, @NonNull HackyViewPager vpCoupon) {
    this.rootView = rootView;
    this.tabCouponStatus = tabCouponStatus;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_account_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCouponsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // tabCouponStatus is checked before vpCoupon, so if both ids are absent the message names
    // tabCouponStatus.
    missingId: {
      id = R.id.tabCouponStatus;
      MagicIndicator tabCouponStatus = rootView.findViewById(id);
      if (tabCouponStatus == null) {
        break missingId;
      }

      id = R.id.vpCoupon;
      // The generic result of findViewById is cast to HackyViewPager here, so a view of another
      // type under this id throws ClassCastException instead of being reported as missing.
      HackyViewPager vpCoupon = rootView.findViewById(id);
      if (vpCoupon == null) {
        break missingId;
      }

      return new ActivityAccountCouponsBinding((LinearLayoutCompat) rootView, tabCouponStatus,
          vpCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
