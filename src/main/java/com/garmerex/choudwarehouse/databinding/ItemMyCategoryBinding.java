/*
 * Binds the item_my_category layout, whose only required view is the tvName TextView, and returns
 * it together with the ConstraintLayout root; inflate creates the tree, and bind does the lookup
 * and throws if the view is absent.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

/** The view binding for the layout R.layout.item_my_category. */
public final class ItemMyCategoryBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    
    /** View with ID {@code tvName}. */
    public final TextView tvName;

    private ItemMyCategoryBinding(
            ConstraintLayout rootView,
            TextView tvName
    ) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMyCategoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyCategoryBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the item itself; addView below
        // attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_category, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyCategoryBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          id = R.id.tvName;
          TextView tvName = rootView.findViewById(id);
          // With a single lookup, this is the only way to reach the exception below.
          if (tvName == null) {
            break missingId;
          }

          return new ItemMyCategoryBinding((ConstraintLayout) rootView, tvName);
        }
        // id still holds tvName's id here, so the message ends with ":id/tvName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
