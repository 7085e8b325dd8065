/*
 * Binds the views of the activity_contract_order layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the layout from the resource and hands its root to
 * bind. bind looks up each required child by id and stops at the first one not found, throwing a
 * NullPointerException that names it; otherwise it passes every view to the private constructor.
 * The root must be a LinearLayoutCompat, because bind casts it both for the root field and for
 * clContractOrder.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ActivityContractOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ConstraintLayout clBottomCheck;

  /**
   * Holds the same object as the root rather than a child found by id.
   */
  @NonNull
  public final LinearLayoutCompat clContractOrder;

  @NonNull
  public final RecyclerView rvContractOrder;

  @NonNull
  public final SmartRefreshLayout srlContractOrder;

  @NonNull
  public final TextView tvContractOrderTop;

  @NonNull
  public final OppoRTextView tvRmb;

  @NonNull
  public final CheckedTextView tvSelectAll;

  @NonNull
  public final OppoRTextView tvTotalCheckedMoney;

  @NonNull
  public final TextView tvTotalCheckedSize;

  private ActivityContractOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBottom, @NonNull ConstraintLayout clBottomCheck,
      @NonNull LinearLayoutCompat clContractOrder, @NonNull RecyclerView rvContractOrder,
      @NonNull SmartRefreshLayout srlContractOrder, @NonNull TextView tvContractOrderTop,
      @NonNull OppoRTextView tvRmb, @NonNull CheckedTextView tvSelectAll,
      @NonNull OppoRTextView tvTotalCheckedMoney, @NonNull TextView tvTotalCheckedSize) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clBottomCheck = clBottomCheck;
    this.clContractOrder = clContractOrder;
    this.rvContractOrder = rvContractOrder;
    this.srlContractOrder = srlContractOrder;
    this.tvContractOrderTop = tvContractOrderTop;
    this.tvRmb = tvRmb;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalCheckedMoney = tvTotalCheckedMoney;
    this.tvTotalCheckedSize = tvTotalCheckedSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, while parent still supplies layout
    // params for the root. When attachToParent is true, parent must be non-null or the addView
    // call fails.
    View root = inflater.inflate(R.layout.activity_contract_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this holds the id of the view that
    // was not found.
    int id;
    // A break anywhere in this labeled block skips the constructor call and falls through to the
    // throw below. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.clBottomCheck;
      ConstraintLayout clBottomCheck = rootView.findViewById(id);
      if (clBottomCheck == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat clContractOrder = (LinearLayoutCompat) rootView;

      id = R.id.rvContractOrder;
      RecyclerView rvContractOrder = rootView.findViewById(id);
      if (rvContractOrder == null) {
        break missingId;
      }

      id = R.id.srlContractOrder;
      SmartRefreshLayout srlContractOrder = rootView.findViewById(id);
      if (srlContractOrder == null) {
        break missingId;
      }

      id = R.id.tvContractOrderTop;
      TextView tvContractOrderTop = rootView.findViewById(id);
      if (tvContractOrderTop == null) {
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

      return new ActivityContractOrderBinding((LinearLayoutCompat) rootView, btnBottom,
          clBottomCheck, clContractOrder, rvContractOrder, srlContractOrder, tvContractOrderTop,
          tvRmb, tvSelectAll, tvTotalCheckedMoney, tvTotalCheckedSize);
    }
    // If tvRmb were absent, for example, id would still be R.id.tvRmb and the message would end
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
