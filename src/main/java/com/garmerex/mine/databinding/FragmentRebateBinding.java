/*
 * Binds the fragment_rebate layout: a list with its refresh container, two plain text views and
 * one OppoRTextView. inflate builds the tree and calls bind, and bind resolves each view by id in
 * a fixed order. Any missing view stops construction with an exception that names it. The finished
 * binding exposes the views as final public fields, with the LinearLayoutCompat root available
 * through getRoot.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvRebate;

  @NonNull
  public final SmartRefreshLayout srlRebate;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final OppoRTextView tvMonthTotalMoney;

  @NonNull
  public final TextView tvRebateTip;

  private FragmentRebateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRebate, @NonNull SmartRefreshLayout srlRebate,
      @NonNull TextView tvCreateDt, @NonNull OppoRTextView tvMonthTotalMoney,
      @NonNull TextView tvRebateTip) {
    this.rootView = rootView;
    this.rvRebate = rvRebate;
    this.srlRebate = srlRebate;
    this.tvCreateDt = tvCreateDt;
    this.tvMonthTotalMoney = tvMonthTotalMoney;
    this.tvRebateTip = tvRebateTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the manual addView below is the only attach step;
    // parent is still passed to size the root.
    View root = inflater.inflate(R.layout.fragment_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRebateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in order rvRebate, srlRebate, tvCreateDt, tvMonthTotalMoney, tvRebateTip. If
    // both tvCreateDt and tvRebateTip are missing, the error names tvCreateDt because it is
    // reached first.
    missingId: {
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

      id = R.id.tvCreateDt;
      TextView tvCreateDt = rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvMonthTotalMoney;
      // The generic findViewById casts to OppoRTextView on assignment, so a plain TextView under
      // this id throws ClassCastException.
      OppoRTextView tvMonthTotalMoney = rootView.findViewById(id);
      if (tvMonthTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvRebateTip;
      TextView tvRebateTip = rootView.findViewById(id);
      if (tvRebateTip == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat assumes the layout's top element is that type; any other
      // root fails here.
      return new FragmentRebateBinding((LinearLayoutCompat) rootView, rvRebate, srlRebate,
          tvCreateDt, tvMonthTotalMoney, tvRebateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
