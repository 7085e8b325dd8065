/*
 * Binds the item_swap_product layout: bind finds two TextViews and a CenterCheckBox by id and
 * wraps them with the LinearLayoutCompat root, while inflate creates the tree and then calls bind.
 * Lookups run in a fixed order and stop at the first id that is missing, throwing an exception
 * that names it. A binding that was built holds three non-null views, fixed from then on, reached
 * through the public fields.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;
import com.lorvinix.library.view.CenterCheckBox;

/** The view binding for the layout R.layout.item_swap_product. */
public final class ItemSwapProductBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayoutCompat; getRoot returns it with that
     * type.
     */
    private final LinearLayoutCompat rootView;
    
    /** View with ID {@code tvAmount}. */
    public final TextView tvAmount;

    /** View with ID {@code tvCheckProduct}. */
    public final CenterCheckBox tvCheckProduct;

    /** View with ID {@code tvProductName}. */
    public final TextView tvProductName;

    /**
     * Called only from bind once all three lookups succeeded; two arguments share the type
     * TextView, so their order must match the call.
     */
    private ItemSwapProductBinding(
            LinearLayoutCompat rootView,
            TextView tvAmount,
            CenterCheckBox tvCheckProduct,
            TextView tvProductName
    ) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCheckProduct = tvCheckProduct;
        this.tvProductName = tvProductName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemSwapProductBinding inflate(android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemSwapProductBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item root rather than the parent; the flag is
        // applied by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_swap_product, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSwapProductBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          id = R.id.tvAmount;
          TextView tvAmount = rootView.findViewById(id);
          if (tvAmount == null) {
            break missingId;
          }

          // The result is cast to CenterCheckBox on assignment, so a view of another class with
          // this id throws ClassCastException rather than reaching the null check.
          id = R.id.tvCheckProduct;
          CenterCheckBox tvCheckProduct = rootView.findViewById(id);
          if (tvCheckProduct == null) {
            break missingId;
          }

          id = R.id.tvProductName;
          TextView tvProductName = rootView.findViewById(id);
          if (tvProductName == null) {
            break missingId;
          }

          // Every argument here passed its null check; if tvAmount and tvProductName had both been
          // missing, only tvAmount would be reported.
          return new ItemSwapProductBinding((LinearLayoutCompat) rootView, tvAmount, tvCheckProduct,
              tvProductName);
        }
        // The id kept from the failed lookup becomes the message, for example
        // "com.garmerex.choudwarehouse:id/tvAmount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
