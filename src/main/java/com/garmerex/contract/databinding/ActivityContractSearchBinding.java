/*
 * Holds final, typed references to the views with these IDs in the activity_contract_search
 * layout, so callers can reach them without their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by ID in a fixed order inside
 * a labeled block, then passes them all to the private constructor. The first lookup that returns
 * null leaves the block and throws a NullPointerException naming that ID, so an instance exists
 * only when the whole set was found. Instances keep no other state, and getRoot returns the top
 * view of the tree.
 */
package com.garmerex.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.contract.R;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only the static inflate and bind methods can create instances, because the constructor is
 * private; every field is assigned once and never changes.
 */
public final class ActivityContractSearchBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so the layout's top element must be one.
   */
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
   * Same object as rootView: bind assigns the cast root here instead of looking it up by ID, so no
   * null check guards it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edtBuyerName;

  @NonNull
  public final EditText edtBuyerPhone;

  @NonNull
  public final EditText edtContractNum;

  @NonNull
  public final LinearLayoutCompat filterContractMore;

  @NonNull
  public final LinearLayoutCompat filterContractStatus;

  @NonNull
  public final LinearLayoutCompat filterContractType;

  @NonNull
  public final LinearLayoutCompat filterDate;

  @NonNull
  public final FlexboxLayout flexContractStatus;

  @NonNull
  public final FlexboxLayout flexContractType;

  @NonNull
  public final FlexboxLayout flexDate;

  @NonNull
  public final ImageView imgContractCreate;

  @NonNull
  public final LinearLayoutCompat llContractMore;

  @NonNull
  public final LinearLayoutCompat llContractStatus;

  @NonNull
  public final LinearLayoutCompat llContractType;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final NestedScrollView nsvFilter;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvContract;

  /**
   * Found by ID like the other children, unlike FragmentContractBinding below, where the field
   * with this name is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout srlCoupons;

  @NonNull
  public final TextView tipSearchBuyerName;

  @NonNull
  public final TextView tipSearchBuyerPhone;

  @NonNull
  public final TextView tvContractMoreFilter;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractStatus0;

  @NonNull
  public final TextView tvContractStatus1;

  @NonNull
  public final TextView tvContractStatus2;

  @NonNull
  public final TextView tvContractStatus3;

  @NonNull
  public final TextView tvContractStatus4;

  @NonNull
  public final TextView tvContractStatus5;

  @NonNull
  public final TextView tvContractType;

  @NonNull
  public final TextView tvContractType0;

  @NonNull
  public final TextView tvContractType1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Takes one argument per field in declaration order; bind is the caller shown, and it passes
   * only views it has already checked for null.
   */
  private ActivityContractSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEndTime,
      @NonNull TextView btnReset, @NonNull Button btnStartTime, @NonNull Button btnSure,
      @NonNull ConstraintLayout clContent, @NonNull EditText edtBuyerName,
      @NonNull EditText edtBuyerPhone, @NonNull EditText edtContractNum,
      @NonNull LinearLayoutCompat filterContractMore,
      @NonNull LinearLayoutCompat filterContractStatus,
      @NonNull LinearLayoutCompat filterContractType, @NonNull LinearLayoutCompat filterDate,
      @NonNull FlexboxLayout flexContractStatus, @NonNull FlexboxLayout flexContractType,
      @NonNull FlexboxLayout flexDate, @NonNull ImageView imgContractCreate,
      @NonNull LinearLayoutCompat llContractMore, @NonNull LinearLayoutCompat llContractStatus,
      @NonNull LinearLayoutCompat llContractType, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayoutCompat llFilter, @NonNull NestedScrollView nsvFilter,
      @NonNull View placeHolder, @NonNull RecyclerView rvContract,
      @NonNull SmartRefreshLayout srlCoupons, @NonNull TextView tipSearchBuyerName,
      @NonNull TextView tipSearchBuyerPhone, @NonNull TextView tvContractMoreFilter,
      @NonNull TextView tvContractStatus, @NonNull TextView tvContractStatus0,
      @NonNull TextView tvContractStatus1, @NonNull TextView tvContractStatus2,
      @NonNull TextView tvContractStatus3, @NonNull TextView tvContractStatus4,
      @NonNull TextView tvContractStatus5, @NonNull TextView tvContractType,
      @NonNull TextView tvContractType0, @NonNull TextView tvContractType1, @NonNull TextView tvDate,
      @NonNull TextView tvNoLimit, @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnReset = btnReset;
    this.btnStartTime = btnStartTime;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.edtBuyerName = edtBuyerName;
    this.edtBuyerPhone = edtBuyerPhone;
    this.edtContractNum = edtContractNum;
    this.filterContractMore = filterContractMore;
    this.filterContractStatus = filterContractStatus;
    this.filterContractType = filterContractType;
    this.filterDate = filterDate;
    this.flexContractStatus = flexContractStatus;
    this.flexContractType = flexContractType;
    this.flexDate = flexDate;
    this.imgContractCreate = imgContractCreate;
    this.llContractMore = llContractMore;
    this.llContractStatus = llContractStatus;
    this.llContractType = llContractType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.nsvFilter = nsvFilter;
    this.placeHolder = placeHolder;
    this.rvContract = rvContract;
    this.srlCoupons = srlCoupons;
    this.tipSearchBuyerName = tipSearchBuyerName;
    this.tipSearchBuyerPhone = tipSearchBuyerPhone;
    this.tvContractMoreFilter = tvContractMoreFilter;
    this.tvContractStatus = tvContractStatus;
    this.tvContractStatus0 = tvContractStatus0;
    this.tvContractStatus1 = tvContractStatus1;
    this.tvContractStatus2 = tvContractStatus2;
    this.tvContractStatus3 = tvContractStatus3;
    this.tvContractStatus4 = tvContractStatus4;
    this.tvContractStatus5 = tvContractStatus5;
    this.tvContractType = tvContractType;
    this.tvContractType0 = tvContractType0;
    this.tvContractType1 = tvContractType1;
    this.tvDate = tvDate;
    this.tvNoLimit = tvNoLimit;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * Returns the same ConstraintLayout on every call, narrowing the View return type of ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the result is detached, no parent layout
   * parameters are applied, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityContractSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; when attachToParent is true,
   * parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityContractSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters, while the false flag stops
    // it from attaching; LayoutInflater returns the parent when it attaches, so attaching here
    // would hand bind the wrong root.
    View root = inflater.inflate(R.layout.activity_contract_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if a required ID is absent; when attachToParent was true, the view has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated: rootView must be a ConstraintLayout whose subtree holds
   * every required ID with the expected type, since each generic findViewById result is cast on
   * assignment and a wrong type throws ClassCastException.
   */
  @NonNull
  public static ActivityContractSearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed,
    // which the error path below reads.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the code after it, and
    // only a complete set of views reaches the return inside.
    missingId: {
      // Each lookup stores its ID in id before calling findViewById, so on break the value matches
      // the missing view; for example, if btnEndTime and btnReset are found but btnStartTime is
      // not, the block exits with id equal to R.id.btnStartTime and the message names that ID.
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

      // The root doubles as clContent without an ID lookup or null check; this cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.edtBuyerName;
      EditText edtBuyerName = rootView.findViewById(id);
      if (edtBuyerName == null) {
        break missingId;
      }

      id = R.id.edtBuyerPhone;
      EditText edtBuyerPhone = rootView.findViewById(id);
      if (edtBuyerPhone == null) {
        break missingId;
      }

      id = R.id.edtContractNum;
      EditText edtContractNum = rootView.findViewById(id);
      if (edtContractNum == null) {
        break missingId;
      }

      id = R.id.filterContractMore;
      LinearLayoutCompat filterContractMore = rootView.findViewById(id);
      if (filterContractMore == null) {
        break missingId;
      }

      id = R.id.filterContractStatus;
      LinearLayoutCompat filterContractStatus = rootView.findViewById(id);
      if (filterContractStatus == null) {
        break missingId;
      }

      id = R.id.filterContractType;
      LinearLayoutCompat filterContractType = rootView.findViewById(id);
      if (filterContractType == null) {
        break missingId;
      }

      id = R.id.filterDate;
      LinearLayoutCompat filterDate = rootView.findViewById(id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.flexContractStatus;
      FlexboxLayout flexContractStatus = rootView.findViewById(id);
      if (flexContractStatus == null) {
        break missingId;
      }

      id = R.id.flexContractType;
      FlexboxLayout flexContractType = rootView.findViewById(id);
      if (flexContractType == null) {
        break missingId;
      }

      id = R.id.flexDate;
      FlexboxLayout flexDate = rootView.findViewById(id);
      if (flexDate == null) {
        break missingId;
      }

      id = R.id.imgContractCreate;
      ImageView imgContractCreate = rootView.findViewById(id);
      if (imgContractCreate == null) {
        break missingId;
      }

      id = R.id.llContractMore;
      LinearLayoutCompat llContractMore = rootView.findViewById(id);
      if (llContractMore == null) {
        break missingId;
      }

      id = R.id.llContractStatus;
      LinearLayoutCompat llContractStatus = rootView.findViewById(id);
      if (llContractStatus == null) {
        break missingId;
      }

      id = R.id.llContractType;
      LinearLayoutCompat llContractType = rootView.findViewById(id);
      if (llContractType == null) {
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

      id = R.id.nsvFilter;
      NestedScrollView nsvFilter = rootView.findViewById(id);
      if (nsvFilter == null) {
        break missingId;
      }

      // Typed as a plain View, so any kind of view carrying this ID satisfies the lookup.
      id = R.id.placeHolder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvContract;
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.srlCoupons;
      SmartRefreshLayout srlCoupons = rootView.findViewById(id);
      if (srlCoupons == null) {
        break missingId;
      }

      id = R.id.tipSearchBuyerName;
      TextView tipSearchBuyerName = rootView.findViewById(id);
      if (tipSearchBuyerName == null) {
        break missingId;
      }

      id = R.id.tipSearchBuyerPhone;
      TextView tipSearchBuyerPhone = rootView.findViewById(id);
      if (tipSearchBuyerPhone == null) {
        break missingId;
      }

      id = R.id.tvContractMoreFilter;
      TextView tvContractMoreFilter = rootView.findViewById(id);
      if (tvContractMoreFilter == null) {
        break missingId;
      }

      id = R.id.tvContractStatus;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tvContractStatus0;
      TextView tvContractStatus0 = rootView.findViewById(id);
      if (tvContractStatus0 == null) {
        break missingId;
      }

      id = R.id.tvContractStatus1;
      TextView tvContractStatus1 = rootView.findViewById(id);
      if (tvContractStatus1 == null) {
        break missingId;
      }

      id = R.id.tvContractStatus2;
      TextView tvContractStatus2 = rootView.findViewById(id);
      if (tvContractStatus2 == null) {
        break missingId;
      }

      id = R.id.tvContractStatus3;
      TextView tvContractStatus3 = rootView.findViewById(id);
      if (tvContractStatus3 == null) {
        break missingId;
      }

      id = R.id.tvContractStatus4;
      TextView tvContractStatus4 = rootView.findViewById(id);
      if (tvContractStatus4 == null) {
        break missingId;
      }

      id = R.id.tvContractStatus5;
      TextView tvContractStatus5 = rootView.findViewById(id);
      if (tvContractStatus5 == null) {
        break missingId;
      }

      id = R.id.tvContractType;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tvContractType0;
      TextView tvContractType0 = rootView.findViewById(id);
      if (tvContractType0 == null) {
        break missingId;
      }

      id = R.id.tvContractType1;
      TextView tvContractType1 = rootView.findViewById(id);
      if (tvContractType1 == null) {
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

      // Reached only when every lookup succeeded; the arguments follow the constructor's order,
      // and the first argument and clContent are the same view.
      return new ActivityContractSearchBinding((ConstraintLayout) rootView, btnEndTime, btnReset,
          btnStartTime, btnSure, clContent, edtBuyerName, edtBuyerPhone, edtContractNum,
          filterContractMore, filterContractStatus, filterContractType, filterDate,
          flexContractStatus, flexContractType, flexDate, imgContractCreate, llContractMore,
          llContractStatus, llContractType, llDate, llFilter, nsvFilter, placeHolder, rvContract,
          srlCoupons, tipSearchBuyerName, tipSearchBuyerPhone, tvContractMoreFilter, tvContractStatus,
          tvContractStatus0, tvContractStatus1, tvContractStatus2, tvContractStatus3,
          tvContractStatus4, tvContractStatus5, tvContractType, tvContractType0, tvContractType1,
          tvDate, tvNoLimit, tvToday, tvYesterday);
    }
    // getResourceName turns the failed numeric ID into its resource name so the exception says
    // which view is absent; when several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
