/*
 * Binds the activity_exchange_record layout's views into one object whose public final fields hold
 * typed references to them. Callers either call inflate, which creates the view tree and passes it
 * to bind, or hand an existing tree to bind directly. bind resolves every required view ID in a
 * fixed order and fails fast on the first one absent, so once an instance exists every field is
 * non-null. The root ConstraintLayout is stored twice: as rootView, which getRoot returns, and as
 * clContent.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so each field holds the view actually found under the root at
 * binding time; the fields are final and are never re-resolved.
 */
public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnSure;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from an ID lookup, so
   * no missing-ID check covers it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edtOrderCode;

  @NonNull
  public final LinearLayoutCompat filterDate;

  @NonNull
  public final LinearLayoutCompat filterOrderCode;

  @NonNull
  public final LinearLayoutCompat filterStatus;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final LinearLayoutCompat llOrderCode;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final NestedScrollView nsvFilter;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvExchangeRecord;

  @NonNull
  public final SmartRefreshLayout srlExchangeRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvOrderCodeFilter;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvStatus6;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Private so that bind is the only way in, which guarantees that every argument was found;
   * arguments are stored exactly as given, in field order.
   */
  private ActivityExchangeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEndTime,
      @NonNull TextView btnReset, @NonNull Button btnStartTime, @NonNull Button btnSure,
      @NonNull ConstraintLayout clContent, @NonNull EditText edtOrderCode,
      @NonNull LinearLayoutCompat filterDate, @NonNull LinearLayoutCompat filterOrderCode,
      @NonNull LinearLayoutCompat filterStatus, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayoutCompat llFilter, @NonNull LinearLayoutCompat llOrderCode,
      @NonNull LinearLayoutCompat llStatus, @NonNull NestedScrollView nsvFilter,
      @NonNull View placeHolder, @NonNull RecyclerView rvExchangeRecord,
      @NonNull SmartRefreshLayout srlExchangeRecord, @NonNull TextView tvDate,
      @NonNull TextView tvNoLimit, @NonNull TextView tvOrderCodeFilter, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1, @NonNull TextView tvStatus2, @NonNull TextView tvStatus3,
      @NonNull TextView tvStatus4, @NonNull TextView tvStatus5, @NonNull TextView tvStatus6,
      @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnReset = btnReset;
    this.btnStartTime = btnStartTime;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.edtOrderCode = edtOrderCode;
    this.filterDate = filterDate;
    this.filterOrderCode = filterOrderCode;
    this.filterStatus = filterStatus;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llOrderCode = llOrderCode;
    this.llStatus = llStatus;
    this.nsvFilter = nsvFilter;
    this.placeHolder = placeHolder;
    this.rvExchangeRecord = rvExchangeRecord;
    this.srlExchangeRecord = srlExchangeRecord;
    this.tvDate = tvDate;
    this.tvNoLimit = tvNoLimit;
    this.tvOrderCodeFilter = tvOrderCodeFilter;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvStatus5 = tvStatus5;
    this.tvStatus6 = tvStatus6;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * Implements ViewBinding; returns the same object as clContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot create layout params for the root, so the root's layout_
   * attributes from XML are not applied, and the root is never attached.
   */
  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false: with true the inflater would return parent instead of the
    // layout root, and bind would then look up IDs from the wrong view. The parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every required ID, otherwise this throws either
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor, so a binding is returned only if every check passes.
    missingId: {
      id = R.id.btnEndTime;
      Button btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      Button btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // The root itself serves as clContent. This cast runs after the first four lookups, so a
      // root of another type that still has those four IDs throws ClassCastException here, before
      // the later IDs are checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.edtOrderCode;
      EditText edtOrderCode = rootView.findViewById(id);
      if (edtOrderCode == null) {
        break missingId;
      }

      id = R.id.filterDate;
      LinearLayoutCompat filterDate = rootView.findViewById(id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filterOrderCode;
      LinearLayoutCompat filterOrderCode = rootView.findViewById(id);
      if (filterOrderCode == null) {
        break missingId;
      }

      id = R.id.filterStatus;
      LinearLayoutCompat filterStatus = rootView.findViewById(id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayoutCompat llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayoutCompat llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llOrderCode;
      LinearLayoutCompat llOrderCode = rootView.findViewById(id);
      if (llOrderCode == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.nsvFilter;
      NestedScrollView nsvFilter = rootView.findViewById(id);
      if (nsvFilter == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      // Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvExchangeRecord;
      RecyclerView rvExchangeRecord = rootView.findViewById(id);
      if (rvExchangeRecord == null) {
        break missingId;
      }

      id = R.id.srlExchangeRecord;
      SmartRefreshLayout srlExchangeRecord = rootView.findViewById(id);
      if (srlExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoLimit;
      TextView tvNoLimit = rootView.findViewById(id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tvOrderCodeFilter;
      TextView tvOrderCodeFilter = rootView.findViewById(id);
      if (tvOrderCodeFilter == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Each of the six numbered status views is required; removing any one of them from the
      // layout makes bind fail, naming that ID.
      id = R.id.tvStatus1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvStatus3;
      TextView tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tvStatus4;
      TextView tvStatus4 = rootView.findViewById(id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.tvStatus5;
      TextView tvStatus5 = rootView.findViewById(id);
      if (tvStatus5 == null) {
        break missingId;
      }

      id = R.id.tvStatus6;
      TextView tvStatus6 = rootView.findViewById(id);
      if (tvStatus6 == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again and passed alongside
      // clContent, which is the same object.
      return new ActivityExchangeRecordBinding((ConstraintLayout) rootView, btnEndTime, btnReset,
          btnStartTime, btnSure, clContent, edtOrderCode, filterDate, filterOrderCode, filterStatus,
          llDate, llFilter, llOrderCode, llStatus, nsvFilter, placeHolder, rvExchangeRecord,
          srlExchangeRecord, tvDate, tvNoLimit, tvOrderCodeFilter, tvStatus, tvStatus1, tvStatus2,
          tvStatus3, tvStatus4, tvStatus5, tvStatus6, tvToday, tvYesterday);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, for example
    // ending in id/tvYesterday, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent; for
    // example, if tvToday and tvYesterday are both gone, only tvToday appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
