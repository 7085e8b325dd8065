/*
 * Gives typed access to the item_my_service layout: one ImageView and one TextView under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both children by id and throws if either is absent, so a returned binding holds both.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemMyServiceBinding implements ViewBinding {
    /**
     * getRoot returns this as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgMyService;

    @NonNull
    public final TextView tvMyServiceName;

    private ItemMyServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMyService,
            @NonNull TextView tvMyServiceName) {
        this.rootView = rootView;
        this.imgMyService = imgMyService;
        this.tvMyServiceName = tvMyServiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflated view as the return value. The parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_my_service, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent here, or NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyServiceBinding bind(@NonNull View rootView) {
        int id;
        // If imgMyService is missing, the block exits at once with id still R.id.imgMyService.
        missingId: {
            id = R.id.imgMyService;
            ImageView imgMyService = rootView.findViewById(id);
            if (imgMyService == null) {
                break missingId;
            }

            id = R.id.tvMyServiceName;
            TextView tvMyServiceName = rootView.findViewById(id);
            if (tvMyServiceName == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ItemMyServiceBinding((ConstraintLayout) rootView, imgMyService, tvMyServiceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
