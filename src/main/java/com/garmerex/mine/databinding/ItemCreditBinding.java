/*
 * Gives typed access to the four text views of the item_credit layout, whose root is a
 * ConstraintLayout. Callers get an instance from an inflate overload or from bind on an existing
 * view. bind resolves the views in field order and fails on the first one it cannot find, so a
 * returned binding always holds all four.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemCreditBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; the same view bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOrderCode;

    private ItemCreditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCredit,
            @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvOrderCode) {
        this.rootView = rootView;
        this.tvCredit = tvCredit;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvOrderCode = tvOrderCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the other overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so bind always gets the layout's own root. The parent
        // only shapes the layout params.
        View root = inflater.inflate(R.layout.item_credit, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreditBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a break leaves it naming the view that was not
        // found. If only tvOrderCode were absent, the first three lookups succeed and id ends as
        // R.id.tvOrderCode.
        missingId: {
            id = R.id.tvCredit;
            TextView tvCredit = rootView.findViewById(id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvOrderCode;
            TextView tvOrderCode = rootView.findViewById(id);
            if (tvOrderCode == null) {
                break missingId;
            }

            return new ItemCreditBinding((ConstraintLayout) rootView, tvCredit, tvDate, tvMessage,
                    tvOrderCode);
        }
        // The exception message carries the package:type/entry name from getResourceName rather
        // than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
