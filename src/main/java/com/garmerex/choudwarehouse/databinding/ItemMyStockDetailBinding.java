/*
 * Binds the item_my_stock_detail layout: bind finds nine TextViews by id in alphabetical order of
 * their names and wraps them with the ConstraintLayout root, while inflate creates the tree first
 * and then calls bind. The first id it cannot find stops the lookups with an exception naming it.
 * A binding therefore holds only non-null views, fixed for its lifetime, and callers fill them in
 * through the public fields.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

/** The view binding for the layout R.layout.item_my_stock_detail. */
public final class ItemMyStockDetailBinding implements ViewBinding {
    /**
     * Taken from the view passed to bind and cast to ConstraintLayout, so the layout's root must
     * be of that type.
     */
    private final ConstraintLayout rootView;
    
    /** View with ID {@code tvBuyerNickName}. */
    public final TextView tvBuyerNickName;

    /** View with ID {@code tvCancel}. */
    public final TextView tvCancel;

    /** View with ID {@code tvCreateDt}. */
    public final TextView tvCreateDt;

    /** View with ID {@code tvNum}. */
    public final TextView tvNum;

    /** View with ID {@code tvOpType}. */
    public final TextView tvOpType;

    /** View with ID {@code tvOrderCode}. */
    public final TextView tvOrderCode;

    /** View with ID {@code tvOrderFrom}. */
    public final TextView tvOrderFrom;

    /** View with ID {@code tvProductName}. */
    public final TextView tvProductName;

    /** View with ID {@code tvRemark}. */
    public final TextView tvRemark;

    /**
     * All nine views are TextView, so the compiler cannot catch swapped arguments; the order here,
     * the field assignments and the call in bind have to match by position.
     */
    private ItemMyStockDetailBinding(
            ConstraintLayout rootView,
            TextView tvBuyerNickName,
            TextView tvCancel,
            TextView tvCreateDt,
            TextView tvNum,
            TextView tvOpType,
            TextView tvOrderCode,
            TextView tvOrderFrom,
            TextView tvProductName,
            TextView tvRemark
    ) {
        this.rootView = rootView;
        this.tvBuyerNickName = tvBuyerNickName;
        this.tvCancel = tvCancel;
        this.tvCreateDt = tvCreateDt;
        this.tvNum = tvNum;
        this.tvOpType = tvOpType;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderFrom = tvOrderFrom;
        this.tvProductName = tvProductName;
        this.tvRemark = tvRemark;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMyStockDetailBinding inflate(android.view.LayoutInflater inflater) {
        // No container and no attaching; without a parent the root's layout_ attributes produce no
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemMyStockDetailBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root instead of the parent, which bind needs; a
        // true attachToParent then adds it, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_stock_detail, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be the item root or contain these ids, since findViewById searches only
     * that view and its descendants.
     */
    public static ItemMyStockDetailBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          // Each lookup sets id before searching, so when one fails id holds exactly that view's
          // id; with both tvCancel and tvOrderCode missing, only tvCancel is reported.
          id = R.id.tvBuyerNickName;
          TextView tvBuyerNickName = rootView.findViewById(id);
          if (tvBuyerNickName == null) {
            break missingId;
          }

          id = R.id.tvCancel;
          TextView tvCancel = rootView.findViewById(id);
          if (tvCancel == null) {
            break missingId;
          }

          id = R.id.tvCreateDt;
          TextView tvCreateDt = rootView.findViewById(id);
          if (tvCreateDt == null) {
            break missingId;
          }

          id = R.id.tvNum;
          TextView tvNum = rootView.findViewById(id);
          if (tvNum == null) {
            break missingId;
          }

          id = R.id.tvOpType;
          TextView tvOpType = rootView.findViewById(id);
          if (tvOpType == null) {
            break missingId;
          }

          id = R.id.tvOrderCode;
          TextView tvOrderCode = rootView.findViewById(id);
          if (tvOrderCode == null) {
            break missingId;
          }

          id = R.id.tvOrderFrom;
          TextView tvOrderFrom = rootView.findViewById(id);
          if (tvOrderFrom == null) {
            break missingId;
          }

          id = R.id.tvProductName;
          TextView tvProductName = rootView.findViewById(id);
          if (tvProductName == null) {
            break missingId;
          }

          id = R.id.tvRemark;
          TextView tvRemark = rootView.findViewById(id);
          if (tvRemark == null) {
            break missingId;
          }

          // Only reached after all nine checks, so no field of the binding is null.
          return new ItemMyStockDetailBinding((ConstraintLayout) rootView, tvBuyerNickName,
              tvCancel, tvCreateDt, tvNum, tvOpType, tvOrderCode, tvOrderFrom, tvProductName,
              tvRemark);
        }
        // The failing id is turned into its resource name, for example
        // "com.garmerex.choudwarehouse:id/tvRemark", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
