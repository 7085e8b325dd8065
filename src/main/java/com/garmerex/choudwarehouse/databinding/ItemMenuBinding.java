/*
 * Binds the item_menu layout: inflate creates the tree and hands its root to bind, which finds a
 * plain View, an ImageView and a TextView by id and wraps them with the ConstraintLayout root. A
 * missing id ends binding with an exception naming it, so a binding that was built holds no null
 * view. Callers reach the views through the public fields and the tree through getRoot.
 */
package com.garmerex.choudwarehouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.choudwarehouse.R;

/** The view binding for the layout R.layout.item_menu. */
public final class ItemMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot as ConstraintLayout; the cast in bind requires the layout's root to be
     * that type.
     */
    private final ConstraintLayout rootView;
    
    /** View with ID {@code center}. */
    public final View center;

    /** View with ID {@code imgMenu}. */
    public final ImageView imgMenu;

    /** View with ID {@code tvMenu}. */
    public final TextView tvMenu;

    /**
     * Called only from bind, after every view has passed its null check.
     */
    private ItemMenuBinding(
            ConstraintLayout rootView,
            View center,
            ImageView imgMenu,
            TextView tvMenu
    ) {
        this.rootView = rootView;
        this.center = center;
        this.imgMenu = imgMenu;
        this.tvMenu = tvMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMenuBinding inflate(android.view.LayoutInflater inflater) {
        // For callers with no container: nothing is attached, and the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemMenuBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only guides layout params here; attaching is separate, so bind gets the item
        // root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuBinding bind(android.view.View rootView) {
        int id;
        missingId: {
          // center is typed as View, so any view class carrying this id passes the check.
          id = R.id.center;
          View center = rootView.findViewById(id);
          if (center == null) {
            break missingId;
          }

          id = R.id.imgMenu;
          ImageView imgMenu = rootView.findViewById(id);
          if (imgMenu == null) {
            break missingId;
          }

          id = R.id.tvMenu;
          TextView tvMenu = rootView.findViewById(id);
          if (tvMenu == null) {
            break missingId;
          }

          return new ItemMenuBinding((ConstraintLayout) rootView, center, imgMenu, tvMenu);
        }
        // The id left from the failed lookup gives the message, for example
        // "com.garmerex.choudwarehouse:id/tvMenu".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
