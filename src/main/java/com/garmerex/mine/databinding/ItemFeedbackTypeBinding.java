/*
 * Gives typed access to the item_feedback_type layout: a CheckBox and a TextView under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * finds both views and throws if either is missing.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemFeedbackTypeBinding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox ckType;

    @NonNull
    public final TextView tvType;

    private ItemFeedbackTypeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckType,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ckType = ckType;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens separately, so bind always receives the inflated root. The parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.item_feedback_type, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackTypeBinding bind(@NonNull View rootView) {
        int id;
        // If ckType is missing, tvType is never looked up and id stays R.id.ckType for the message
        // below.
        missingId: {
            id = R.id.ckType;
            CheckBox ckType = rootView.findViewById(id);
            if (ckType == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
            return new ItemFeedbackTypeBinding((RelativeLayout) rootView, ckType, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
