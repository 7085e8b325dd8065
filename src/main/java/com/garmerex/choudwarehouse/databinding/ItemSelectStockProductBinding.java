/*
 * Binds the item_select_stock_product layout, whose only required view is the tvProductName
 * TextView: inflate creates the tree, and bind finds that view, throws if it is absent, and wraps
 * it with the LinearLayout root.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

/** The view binding for the layout R.layout.item_select_stock_product. */
public final class ItemSelectStockProductBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; a different root type fails at that
     * cast.
     */
    private final LinearLayout rootView;
    
    /** View with ID {@code tvProductName}. */
    public final TextView tvProductName;

    /**
     * Private, so the only instances are the ones bind returns, with a non-null tvProductName.
     */
    private ItemSelectStockProductBinding(
            LinearLayout rootView,
            TextView tvProductName
    ) {
        this.rootView = rootView;
        this.tvProductName = tvProductName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSelectStockProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectStockProductBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below so bind receives the
        // item root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_stock_product, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectStockProductBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          id = R.id.tvProductName;
          TextView tvProductName = rootView.findViewById(id);
          if (tvProductName == null) {
            // This single check is the only path to the exception below.
            break missingId;
          }

          return new ItemSelectStockProductBinding((LinearLayout) rootView, tvProductName);
        }
        // id still holds tvProductName's id, so the message ends with ":id/tvProductName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
