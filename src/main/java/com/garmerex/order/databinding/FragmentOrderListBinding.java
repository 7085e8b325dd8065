/*
 * Wraps the view tree inflated from R.layout.fragment_order_list so callers reach its eighteen
 * named child views through typed final fields instead of repeated lookups. Control runs from
 * either inflate overload into bind. The inflate overloads build the tree and may add it to a
 * parent. bind looks up every required child, stops at the first one absent and reports its name,
 * and only when all are present calls the private constructor. Because the constructor is reached
 * only through bind, every field of a returned object is non-null and was found under the same
 * root, which getRoot hands back.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field is written once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from; inflating again yields a new binding rather than updating
 * this one.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final ConstraintLayout clSearchEditText;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ConstraintLayout llBottomCheck;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llSearchOrder;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  @NonNull
  public final OppoRTextView tvRmb;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final CheckedTextView tvSelectAll;

  @NonNull
  public final OppoRTextView tvTotalCheckedMoney;

  @NonNull
  public final TextView tvTotalCheckedSize;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final OppoRTextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalOrderSize;

  /**
   * Private, so bind is the only way in. Many parameters share a type (three Buttons, six
   * TextViews, three OppoRTextViews), so swapping two arguments in bind's call would still compile
   * but attach, say, tvTotalMoney's view to tvRmb.
   */
  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull Button btnEndTime, @NonNull Button btnStartTime,
      @NonNull ConstraintLayout clSearchEditText, @NonNull AutoCompleteTextView etSearch,
      @NonNull ConstraintLayout llBottomCheck, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llSearchOrder, @NonNull RecyclerView rvOrderList,
      @NonNull SmartRefreshLayout srlOrderList, @NonNull OppoRTextView tvRmb,
      @NonNull TextView tvSearch, @NonNull CheckedTextView tvSelectAll,
      @NonNull OppoRTextView tvTotalCheckedMoney, @NonNull TextView tvTotalCheckedSize,
      @NonNull TextView tvTotalLabel, @NonNull OppoRTextView tvTotalMoney,
      @NonNull TextView tvTotalOrderSize) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.clSearchEditText = clSearchEditText;
    this.etSearch = etSearch;
    this.llBottomCheck = llBottomCheck;
    this.llOrderList = llOrderList;
    this.llSearchOrder = llSearchOrder;
    this.rvOrderList = rvOrderList;
    this.srlOrderList = srlOrderList;
    this.tvRmb = tvRmb;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalCheckedMoney = tvTotalCheckedMoney;
    this.tvTotalCheckedSize = tvTotalCheckedSize;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalOrderSize = tvTotalOrderSize;
  }

  /**
   * Returns the same view bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the tree is built without a parent, so its root
   * gets no layout params from one and is attached nowhere.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params to the inflated root even if attachToParent is
   * false; attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than parent. bind then receives the root it must cast and search, whichever attachToParent
    // value was passed.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // Attaching happens only after a successful inflate and before bind, so a view that fails bind
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not just one from inflate, but rootView must be a LinearLayout holding a
   * descendant (or itself) with each of the eighteen IDs. findViewById searches rootView and its
   * subtree, so an ID used twice binds whichever match it finds first.
   */
  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Leaving this labeled block early is the single failure path; falling through to the return
    // is the success path, so the code after the block runs only when a lookup came back null.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      // Checks stop at the first null: if btnBottom is present but btnEndTime is not, id equals
      // R.id.btnEndTime at the break and the later sixteen lookups never run.
      if (btnBottom == null) {
        break missingId;
      }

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

      id = R.id.clSearchEditText;
      ConstraintLayout clSearchEditText = rootView.findViewById(id);
      if (clSearchEditText == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llBottomCheck;
      ConstraintLayout llBottomCheck = rootView.findViewById(id);
      if (llBottomCheck == null) {
        break missingId;
      }

      id = R.id.llOrderList;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.llSearchOrder;
      LinearLayout llSearchOrder = rootView.findViewById(id);
      if (llSearchOrder == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srlOrderList;
      SmartRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      OppoRTextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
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

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = rootView.findViewById(id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      OppoRTextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderSize;
      TextView tvTotalOrderSize = rootView.findViewById(id);
      if (tvTotalOrderSize == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed; a root of another type
      // passes every lookup and then fails here with ClassCastException instead of the
      // missing-view error.
      return new FragmentOrderListBinding((LinearLayout) rootView, btnBottom, btnEndTime,
          btnStartTime, clSearchEditText, etSearch, llBottomCheck, llOrderList, llSearchOrder,
          rvOrderList, srlOrderList, tvRmb, tvSearch, tvSelectAll, tvTotalCheckedMoney,
          tvTotalCheckedSize, tvTotalLabel, tvTotalMoney, tvTotalOrderSize);
    }
    // getResourceName turns the failed ID into its full resource name, of the form
    // package:id/entry, so the message reads like "Missing required view with ID:
    // …:id/btnEndTime".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as NullPointerException with this message rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
