/*
 * Turns the activity_pick_up_record layout into one object holding a typed, final reference to
 * each of its views with an id, so callers reach them without repeated tree searches. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing view tree
 * to bind, and both paths end in bind. bind looks up every view and calls the private constructor
 * only once all are found. getRoot returns the ConstraintLayout at the top of that tree, and
 * nothing in the object changes after construction.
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

public final class ActivityPickUpRecordBinding implements ViewBinding {
  /**
   * The top of the bound tree, handed out by getRoot; bind casts the incoming view to
   * ConstraintLayout before storing it, so a root of any other class never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndTime;

  /**
   * Typed as TextView while the other btn fields are Button; findViewById returns whatever type is
   * requested through an unchecked cast, so a view at this id that is not a TextView makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnSure;

  /**
   * Always the same object as rootView, because bind fills it from a cast of the root rather than
   * from a lookup by id.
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

  /**
   * Plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvPickUpRecord;

  /**
   * Comes from the SmartRefreshLayout library; the layout must declare that class or a subclass at
   * this id, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final SmartRefreshLayout srlPickUpRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvOrderCodeFilter;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private ActivityPickUpRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEndTime,
      @NonNull TextView btnReset, @NonNull Button btnStartTime, @NonNull Button btnSure,
      @NonNull ConstraintLayout clContent, @NonNull EditText edtOrderCode,
      @NonNull LinearLayoutCompat filterDate, @NonNull LinearLayoutCompat filterOrderCode,
      @NonNull LinearLayoutCompat filterStatus, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayoutCompat llFilter, @NonNull LinearLayoutCompat llOrderCode,
      @NonNull LinearLayoutCompat llStatus, @NonNull NestedScrollView nsvFilter,
      @NonNull View placeHolder, @NonNull RecyclerView rvPickUpRecord,
      @NonNull SmartRefreshLayout srlPickUpRecord, @NonNull TextView tvDate,
      @NonNull TextView tvNoLimit, @NonNull TextView tvOrderCodeFilter, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus3, @NonNull TextView tvStatus4, @NonNull TextView tvStatus5,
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
    this.rvPickUpRecord = rvPickUpRecord;
    this.srlPickUpRecord = srlPickUpRecord;
    this.tvDate = tvDate;
    this.tvNoLimit = tvNoLimit;
    this.tvOrderCodeFilter = tvOrderCodeFilter;
    this.tvStatus = tvStatus;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvStatus5 = tvStatus5;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped and the view comes back detached.
   */
  @NonNull
  public static ActivityPickUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs,
    // instead of parent; a non-null parent still supplies matching layout params for that root.
    View root = inflater.inflate(R.layout.activity_pick_up_record, parent, false);
    // Attachment happens only after inflation; passing true with a null parent throws
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose ids and classes match, not only one inflated above; lookups run in a
   * fixed order and stop at the first null, so each call reports at most one missing view.
   */
  @NonNull
  public static ActivityPickUpRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Success returns from inside this labeled block; every break jumps past that return with id
    // still holding the lookup that failed.
    missingId: {
      // findViewById checks the root and all its descendants, so these views may sit at any depth;
      // if an id appears twice, only one of those views is bound.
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

      // The root cast comes after the four button lookups, so a missing button is reported as a
      // missing id before a root of the wrong class shows up as ClassCastException.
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
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvPickUpRecord;
      RecyclerView rvPickUpRecord = rootView.findViewById(id);
      if (rvPickUpRecord == null) {
        break missingId;
      }

      id = R.id.srlPickUpRecord;
      SmartRefreshLayout srlPickUpRecord = rootView.findViewById(id);
      if (srlPickUpRecord == null) {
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

      // Reached only after every lookup found its view; the root is cast again here, giving the
      // same object already held as clContent.
      return new ActivityPickUpRecordBinding((ConstraintLayout) rootView, btnEndTime, btnReset,
          btnStartTime, btnSure, clContent, edtOrderCode, filterDate, filterOrderCode, filterStatus,
          llDate, llFilter, llOrderCode, llStatus, nsvFilter, placeHolder, rvPickUpRecord,
          srlPickUpRecord, tvDate, tvNoLimit, tvOrderCodeFilter, tvStatus, tvStatus3, tvStatus4,
          tvStatus5, tvToday, tvYesterday);
    }
    // getResourceName gives the full "package:type/entry" form. A missing tvToday, for example,
    // reads as "com.garmerex.choudwarehouse:id/tvToday".
    String missingId = rootView.getResources().getResourceName(id);
    // With btnSure and tvToday both absent, the break at btnSure leaves id at R.id.btnSure, so the
    // message names btnSure and tvToday is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
