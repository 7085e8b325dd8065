/*
 * Binds the item_gift_pick_up layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up three TextViews by id and throws if any of them is
 * absent. Otherwise it wraps the root and the three views in an object whose fields never change,
 * so callers read fields instead of calling findViewById.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

/** The view binding for the layout R.layout.item_gift_pick_up. */
public final class ItemGiftPickUpBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to LinearLayoutCompat, so a root of any other type
     * fails in bind with ClassCastException.
     */
    private final LinearLayoutCompat rootView;
    
    /** View with ID {@code tvAmount}. */
    public final TextView tvAmount;

    /** View with ID {@code tvPrice}. */
    public final TextView tvPrice;

    /** View with ID {@code tvProductName}. */
    public final TextView tvProductName;

    /**
     * Private, so instances come only from bind, which passes each view only after its null check.
     */
    private ItemGiftPickUpBinding(
            LinearLayoutCompat rootView,
            TextView tvAmount,
            TextView tvPrice,
            TextView tvProductName
    ) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemGiftPickUpBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static ItemGiftPickUpBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent only for layout params and returns the item root rather
        // than the parent; attaching happens below, and a true flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gift_pick_up, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftPickUpBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          // Lookups run in this order and stop at the first null, leaving id set to that view's
          // id.
          id = R.id.tvAmount;
          TextView tvAmount = rootView.findViewById(id);
          if (tvAmount == null) {
            break missingId;
          }

          id = R.id.tvPrice;
          TextView tvPrice = rootView.findViewById(id);
          if (tvPrice == null) {
            break missingId;
          }

          id = R.id.tvProductName;
          TextView tvProductName = rootView.findViewById(id);
          if (tvProductName == null) {
            break missingId;
          }

          return new ItemGiftPickUpBinding((LinearLayoutCompat) rootView, tvAmount, tvPrice,
              tvProductName);
        }
        // If tvPrice is the missing view, the message ends with ":id/tvPrice".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
