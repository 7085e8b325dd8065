/*
 * Collects the views of the activity_stock_detail layout into one object with a typed, final field
 * per view id, so screen code reads fields instead of searching the tree. Both inflate methods
 * build the tree and then defer to bind. bind resolves the ids in a fixed order, fails on the
 * first absent one, and only then calls the private constructor. The numbered text views,
 * tvOpType0 to tvOpType5 and tvRemark0 to tvRemark7, are separate fields with one lookup each, and
 * getRoot returns the ConstraintLayout at the top of the bound tree.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

public final class ActivityStockDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very view passed to bind, so the
   * binding keeps a reference to the caller's tree rather than building its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndTime;

  /**
   * Typed as TextView while the other btn fields are Button; findViewById casts to whatever type
   * is requested, so the layout view at this id must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnSure;

  /**
   * Points at the same object as rootView, because bind fills it from a cast of the root rather
   * than from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * An AutoCompleteTextView, not a plain EditText; the layout must declare that class or a
   * subclass at etSearch for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final LinearLayoutCompat filterDate;

  @NonNull
  public final LinearLayoutCompat filterNickName;

  @NonNull
  public final LinearLayoutCompat filterOpType;

  @NonNull
  public final LinearLayoutCompat filterRemark;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final LinearLayoutCompat llNickName;

  @NonNull
  public final LinearLayoutCompat llOpType;

  @NonNull
  public final LinearLayoutCompat llRemark;

  @NonNull
  public final NestedScrollView nsvFilter;

  /**
   * Plain View, so this id accepts any view class in the layout.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvStockDetail;

  /**
   * Comes from the SmartRefreshLayout library; a view at srlStockDetail that is not a
   * SmartRefreshLayout makes bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final SmartRefreshLayout srlStockDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickNameFilter;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvOpType;

  /**
   * tvOpType0 to tvOpType5 are six independent fields; another numbered view in the layout stays
   * unbound here until it gets a field, a lookup in bind and a constructor parameter, all in
   * matching positions.
   */
  @NonNull
  public final TextView tvOpType0;

  @NonNull
  public final TextView tvOpType1;

  @NonNull
  public final TextView tvOpType2;

  @NonNull
  public final TextView tvOpType3;

  @NonNull
  public final TextView tvOpType4;

  @NonNull
  public final TextView tvOpType5;

  @NonNull
  public final TextView tvRemark;

  /**
   * Same pattern as the op type views: eight fields from tvRemark0 to tvRemark7, each one required
   * by bind.
   */
  @NonNull
  public final TextView tvRemark0;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final TextView tvRemark3;

  @NonNull
  public final TextView tvRemark4;

  @NonNull
  public final TextView tvRemark5;

  @NonNull
  public final TextView tvRemark6;

  @NonNull
  public final TextView tvRemark7;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Parameters are positional and many share the type TextView, so swapping two in the call at the
   * end of bind would still compile but would store each view under the other's field.
   */
  private ActivityStockDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndTime, @NonNull TextView btnReset, @NonNull Button btnStartTime,
      @NonNull Button btnSure, @NonNull ConstraintLayout clContent,
      @NonNull AutoCompleteTextView etSearch, @NonNull LinearLayoutCompat filterDate,
      @NonNull LinearLayoutCompat filterNickName, @NonNull LinearLayoutCompat filterOpType,
      @NonNull LinearLayoutCompat filterRemark, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayoutCompat llFilter, @NonNull LinearLayoutCompat llNickName,
      @NonNull LinearLayoutCompat llOpType, @NonNull LinearLayoutCompat llRemark,
      @NonNull NestedScrollView nsvFilter, @NonNull View placeHolder,
      @NonNull RecyclerView rvStockDetail, @NonNull SmartRefreshLayout srlStockDetail,
      @NonNull TextView tvDate, @NonNull TextView tvNickNameFilter, @NonNull TextView tvNoLimit,
      @NonNull TextView tvOpType, @NonNull TextView tvOpType0, @NonNull TextView tvOpType1,
      @NonNull TextView tvOpType2, @NonNull TextView tvOpType3, @NonNull TextView tvOpType4,
      @NonNull TextView tvOpType5, @NonNull TextView tvRemark, @NonNull TextView tvRemark0,
      @NonNull TextView tvRemark1, @NonNull TextView tvRemark2, @NonNull TextView tvRemark3,
      @NonNull TextView tvRemark4, @NonNull TextView tvRemark5, @NonNull TextView tvRemark6,
      @NonNull TextView tvRemark7, @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnReset = btnReset;
    this.btnStartTime = btnStartTime;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.filterDate = filterDate;
    this.filterNickName = filterNickName;
    this.filterOpType = filterOpType;
    this.filterRemark = filterRemark;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llNickName = llNickName;
    this.llOpType = llOpType;
    this.llRemark = llRemark;
    this.nsvFilter = nsvFilter;
    this.placeHolder = placeHolder;
    this.rvStockDetail = rvStockDetail;
    this.srlStockDetail = srlStockDetail;
    this.tvDate = tvDate;
    this.tvNickNameFilter = tvNickNameFilter;
    this.tvNoLimit = tvNoLimit;
    this.tvOpType = tvOpType;
    this.tvOpType0 = tvOpType0;
    this.tvOpType1 = tvOpType1;
    this.tvOpType2 = tvOpType2;
    this.tvOpType3 = tvOpType3;
    this.tvOpType4 = tvOpType4;
    this.tvOpType5 = tvOpType5;
    this.tvRemark = tvRemark;
    this.tvRemark0 = tvRemark0;
    this.tvRemark1 = tvRemark1;
    this.tvRemark2 = tvRemark2;
    this.tvRemark3 = tvRemark3;
    this.tvRemark4 = tvRemark4;
    this.tvRemark5 = tvRemark5;
    this.tvRemark6 = tvRemark6;
    this.tvRemark7 = tvRemark7;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the returned root is detached, and without a
   * parent its layout_ attributes have nothing to be resolved against.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root, which bind expects,
    // instead of parent; when parent is given it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    // Attachment happens only after inflation; passing true with a null parent fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose ids and classes match, for example one inflated elsewhere; it
   * reports only the first missing id in lookup order, so fixing one missing view may reveal the
   * next on the following call.
   */
  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Normal completion returns from inside this labeled block; each break jumps past the return
    // with id still set to the lookup that failed.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; if an id appears twice, only one of those views is bound.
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

      // The root cast happens after the four button lookups, so a missing button is reported as a
      // missing id before a root of the wrong class shows up as ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // A missing etSearch ends the lookups here, so none of the filter, list or text views after
      // it are checked in that call.
      id = R.id.etSearch;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterDate;
      LinearLayoutCompat filterDate = rootView.findViewById(id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filterNickName;
      LinearLayoutCompat filterNickName = rootView.findViewById(id);
      if (filterNickName == null) {
        break missingId;
      }

      id = R.id.filterOpType;
      LinearLayoutCompat filterOpType = rootView.findViewById(id);
      if (filterOpType == null) {
        break missingId;
      }

      id = R.id.filterRemark;
      LinearLayoutCompat filterRemark = rootView.findViewById(id);
      if (filterRemark == null) {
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

      id = R.id.llNickName;
      LinearLayoutCompat llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llOpType;
      LinearLayoutCompat llOpType = rootView.findViewById(id);
      if (llOpType == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayoutCompat llRemark = rootView.findViewById(id);
      if (llRemark == null) {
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

      id = R.id.rvStockDetail;
      RecyclerView rvStockDetail = rootView.findViewById(id);
      if (rvStockDetail == null) {
        break missingId;
      }

      id = R.id.srlStockDetail;
      SmartRefreshLayout srlStockDetail = rootView.findViewById(id);
      if (srlStockDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNickNameFilter;
      TextView tvNickNameFilter = rootView.findViewById(id);
      if (tvNickNameFilter == null) {
        break missingId;
      }

      id = R.id.tvNoLimit;
      TextView tvNoLimit = rootView.findViewById(id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tvOpType;
      TextView tvOpType = rootView.findViewById(id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tvOpType0;
      TextView tvOpType0 = rootView.findViewById(id);
      if (tvOpType0 == null) {
        break missingId;
      }

      id = R.id.tvOpType1;
      TextView tvOpType1 = rootView.findViewById(id);
      if (tvOpType1 == null) {
        break missingId;
      }

      id = R.id.tvOpType2;
      TextView tvOpType2 = rootView.findViewById(id);
      if (tvOpType2 == null) {
        break missingId;
      }

      id = R.id.tvOpType3;
      TextView tvOpType3 = rootView.findViewById(id);
      if (tvOpType3 == null) {
        break missingId;
      }

      id = R.id.tvOpType4;
      TextView tvOpType4 = rootView.findViewById(id);
      if (tvOpType4 == null) {
        break missingId;
      }

      id = R.id.tvOpType5;
      TextView tvOpType5 = rootView.findViewById(id);
      if (tvOpType5 == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark0;
      TextView tvRemark0 = rootView.findViewById(id);
      if (tvRemark0 == null) {
        break missingId;
      }

      id = R.id.tvRemark1;
      TextView tvRemark1 = rootView.findViewById(id);
      if (tvRemark1 == null) {
        break missingId;
      }

      id = R.id.tvRemark2;
      TextView tvRemark2 = rootView.findViewById(id);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.tvRemark3;
      TextView tvRemark3 = rootView.findViewById(id);
      if (tvRemark3 == null) {
        break missingId;
      }

      id = R.id.tvRemark4;
      TextView tvRemark4 = rootView.findViewById(id);
      if (tvRemark4 == null) {
        break missingId;
      }

      id = R.id.tvRemark5;
      TextView tvRemark5 = rootView.findViewById(id);
      if (tvRemark5 == null) {
        break missingId;
      }

      id = R.id.tvRemark6;
      TextView tvRemark6 = rootView.findViewById(id);
      if (tvRemark6 == null) {
        break missingId;
      }

      id = R.id.tvRemark7;
      TextView tvRemark7 = rootView.findViewById(id);
      if (tvRemark7 == null) {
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
      return new ActivityStockDetailBinding((ConstraintLayout) rootView, btnEndTime, btnReset,
          btnStartTime, btnSure, clContent, etSearch, filterDate, filterNickName, filterOpType,
          filterRemark, llDate, llFilter, llNickName, llOpType, llRemark, nsvFilter, placeHolder,
          rvStockDetail, srlStockDetail, tvDate, tvNickNameFilter, tvNoLimit, tvOpType, tvOpType0,
          tvOpType1, tvOpType2, tvOpType3, tvOpType4, tvOpType5, tvRemark, tvRemark0, tvRemark1,
          tvRemark2, tvRemark3, tvRemark4, tvRemark5, tvRemark6, tvRemark7, tvToday, tvYesterday);
    }
    // getResourceName gives the full "package:type/entry" form. A missing etSearch, for example,
    // reads as "com.garmerex.choudwarehouse:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // With tvRemark3 and tvToday both absent, the break after the tvRemark3 lookup leaves id at
    // R.id.tvRemark3, so only tvRemark3 appears in the message and tvToday is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
