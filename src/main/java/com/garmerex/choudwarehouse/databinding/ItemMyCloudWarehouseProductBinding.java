/*
 * Binds the item_my_cloud_warehouse_product layout, which has fifteen required views: a number
 * input, images, two LinearLayouts, a plain View, several TextViews and an OppoRTextView. inflate
 * creates the tree and passes its root to bind, which looks up each id in alphabetical order of
 * its name. bind stops at the first id it cannot find and throws, or else passes every view to the
 * private constructor. A binding therefore exists only when all fifteen views were found, and its
 * fields never change afterward. Callers use the fields directly and the whole row through
 * getRoot.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.lorvinix.library.view.LastInputEditText;
import com.lorvinix.library.view.OppoRTextView;

/** The view binding for the layout R.layout.item_my_cloud_warehouse_product. */
public final class ItemMyCloudWarehouseProductBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; a layout with another root type fails
     * at that cast.
     */
    private final LinearLayout rootView;
    
    /** View with ID {@code etProductNum}. */
    public final LastInputEditText etProductNum;

    /** View with ID {@code imgNumberPlus}. */
    public final ImageView imgNumberPlus;

    /** View with ID {@code imgNumberReduce}. */
    public final ImageView imgNumberReduce;

    /** View with ID {@code imgProduct}. */
    public final ImageView imgProduct;

    /** View with ID {@code llBottom}. */
    public final LinearLayout llBottom;

    /** View with ID {@code llPlus}. */
    public final LinearLayout llPlus;

    /** View with ID {@code space}. */
    public final View space;

    /** View with ID {@code tvExchange}. */
    public final TextView tvExchange;

    /** View with ID {@code tvPickUp}. */
    public final TextView tvPickUp;

    /** View with ID {@code tvPreInStockNum}. */
    public final TextView tvPreInStockNum;

    /** View with ID {@code tvPreOutStockNum}. */
    public final TextView tvPreOutStockNum;

    /** View with ID {@code tvProductName}. */
    public final TextView tvProductName;

    /** View with ID {@code tvProductPrice}. */
    public final OppoRTextView tvProductPrice;

    /** View with ID {@code tvStockDetail}. */
    public final TextView tvStockDetail;

    /** View with ID {@code tvStockNum}. */
    public final TextView tvStockNum;

    /**
     * Arguments are positional and many share the type TextView, so reordering them in the call
     * from bind would still compile but put views in the wrong fields; keep this order and the
     * call's order in step.
     */
    private ItemMyCloudWarehouseProductBinding(
            LinearLayout rootView,
            LastInputEditText etProductNum,
            ImageView imgNumberPlus,
            ImageView imgNumberReduce,
            ImageView imgProduct,
            LinearLayout llBottom,
            LinearLayout llPlus,
            View space,
            TextView tvExchange,
            TextView tvPickUp,
            TextView tvPreInStockNum,
            TextView tvPreOutStockNum,
            TextView tvProductName,
            OppoRTextView tvProductPrice,
            TextView tvStockDetail,
            TextView tvStockNum
    ) {
        this.rootView = rootView;
        this.etProductNum = etProductNum;
        this.imgNumberPlus = imgNumberPlus;
        this.imgNumberReduce = imgNumberReduce;
        this.imgProduct = imgProduct;
        this.llBottom = llBottom;
        this.llPlus = llPlus;
        this.space = space;
        this.tvExchange = tvExchange;
        this.tvPickUp = tvPickUp;
        this.tvPreInStockNum = tvPreInStockNum;
        this.tvPreOutStockNum = tvPreOutStockNum;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvStockDetail = tvStockDetail;
        this.tvStockNum = tvStockNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is attached, and with a null parent the root's layout_ attributes are not turned
     * into layout params.
     */
    public static ItemMyCloudWarehouseProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyCloudWarehouseProductBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false so it returns the item root, not the parent; the
        // flag is applied below by hand, and it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_my_cloud_warehouse_product, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the item's root view, or a view with these ids below it, since findViewById searches
     * the view and its descendants.
     */
    public static ItemMyCloudWarehouseProductBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          // findViewById's result is cast to the declared type on assignment, so a view with this
          // id but of another class throws ClassCastException instead of failing the null check.
          // Only the first missing view is reported: if llPlus and tvPickUp are both absent,
          // binding stops at llPlus.
          id = R.id.etProductNum;
          LastInputEditText etProductNum = rootView.findViewById(id);
          if (etProductNum == null) {
            break missingId;
          }

          id = R.id.imgNumberPlus;
          ImageView imgNumberPlus = rootView.findViewById(id);
          if (imgNumberPlus == null) {
            break missingId;
          }

          id = R.id.imgNumberReduce;
          ImageView imgNumberReduce = rootView.findViewById(id);
          if (imgNumberReduce == null) {
            break missingId;
          }

          id = R.id.imgProduct;
          ImageView imgProduct = rootView.findViewById(id);
          if (imgProduct == null) {
            break missingId;
          }

          id = R.id.llBottom;
          LinearLayout llBottom = rootView.findViewById(id);
          if (llBottom == null) {
            break missingId;
          }

          id = R.id.llPlus;
          LinearLayout llPlus = rootView.findViewById(id);
          if (llPlus == null) {
            break missingId;
          }

          // space is kept as a plain View, so any view class with this id is accepted.
          id = R.id.space;
          View space = rootView.findViewById(id);
          if (space == null) {
            break missingId;
          }

          id = R.id.tvExchange;
          TextView tvExchange = rootView.findViewById(id);
          if (tvExchange == null) {
            break missingId;
          }

          id = R.id.tvPickUp;
          TextView tvPickUp = rootView.findViewById(id);
          if (tvPickUp == null) {
            break missingId;
          }

          id = R.id.tvPreInStockNum;
          TextView tvPreInStockNum = rootView.findViewById(id);
          if (tvPreInStockNum == null) {
            break missingId;
          }

          id = R.id.tvPreOutStockNum;
          TextView tvPreOutStockNum = rootView.findViewById(id);
          if (tvPreOutStockNum == null) {
            break missingId;
          }

          id = R.id.tvProductName;
          TextView tvProductName = rootView.findViewById(id);
          if (tvProductName == null) {
            break missingId;
          }

          id = R.id.tvProductPrice;
          // Typed as OppoRTextView, so the layout must use that class (or a subclass) for this id.
          OppoRTextView tvProductPrice = rootView.findViewById(id);
          if (tvProductPrice == null) {
            break missingId;
          }

          id = R.id.tvStockDetail;
          TextView tvStockDetail = rootView.findViewById(id);
          if (tvStockDetail == null) {
            break missingId;
          }

          id = R.id.tvStockNum;
          TextView tvStockNum = rootView.findViewById(id);
          if (tvStockNum == null) {
            break missingId;
          }

          // Reached only when all fifteen lookups succeeded, so every argument is non-null.
          return new ItemMyCloudWarehouseProductBinding((LinearLayout) rootView, etProductNum,
              imgNumberPlus, imgNumberReduce, imgProduct, llBottom, llPlus, space, tvExchange,
              tvPickUp, tvPreInStockNum, tvPreOutStockNum, tvProductName, tvProductPrice,
              tvStockDetail, tvStockNum);
        }
        // The exception names the first missing view in package:type/name form, for example
        // "com.garmerex.choudwarehouse:id/tvStockNum".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
