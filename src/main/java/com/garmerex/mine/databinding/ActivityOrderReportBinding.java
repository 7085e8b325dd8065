/*
 * Gives an activity typed access to the order-report layout: two buttons, a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout, three OppoRTextView fields and a search text view. Both
 * inflate overloads inflate R.layout.activity_order_report and delegate to bind. bind checks nine
 * child IDs in order and builds the holder only if all exist. A missing view stops binding with a
 * NullPointerException carrying the first missing ID's resource name, so a layout edit that drops
 * or renames a view fails at bind time.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOrderReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvOrderReport;

  @NonNull
  public final SmartRefreshLayout srlOrderReport;

  /**
   * Declared as the library OppoRTextView type, and the lookup in bind casts to it, so the layout
   * must use that class for this ID.
   */
  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final OppoRTextView tvOrderMoney;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final OppoRTextView tvTotalCount;

  private ActivityOrderReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndTime,
      @NonNull Button btnStartTime, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView rvOrderReport, @NonNull SmartRefreshLayout srlOrderReport,
      @NonNull OppoRTextView tvFreight, @NonNull OppoRTextView tvOrderMoney,
      @NonNull TextView tvSearch, @NonNull OppoRTextView tvTotalCount) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.frameLayout = frameLayout;
    this.rvOrderReport = rvOrderReport;
    this.srlOrderReport = srlOrderReport;
    this.tvFreight = tvFreight;
    this.tvOrderMoney = tvOrderMoney;
    this.tvSearch = tvSearch;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root carries no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_report, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReportBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the failing
    // view. With btnStartTime and tvSearch both absent, the message names btnStartTime because it
    // is checked first.
    missingId: {
      id = R.id.btnEndTime;
      Button btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      Button btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rvOrderReport;
      RecyclerView rvOrderReport = rootView.findViewById(id);
      if (rvOrderReport == null) {
        break missingId;
      }

      id = R.id.srlOrderReport;
      SmartRefreshLayout srlOrderReport = rootView.findViewById(id);
      if (srlOrderReport == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      // The generic findViewById result is cast at assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
      OppoRTextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      OppoRTextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      OppoRTextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityOrderReportBinding((LinearLayout) rootView, btnEndTime, btnStartTime,
          frameLayout, rvOrderReport, srlOrderReport, tvFreight, tvOrderMoney, tvSearch,
          tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
