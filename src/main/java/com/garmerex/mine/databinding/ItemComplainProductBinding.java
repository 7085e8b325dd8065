/*
 * Gives typed access to the four text views of the item_complain_product layout under a
 * LinearLayout root. Either inflate overload inflates the layout and hands it to bind. bind looks
 * up each view by id and returns a binding only when all four are present; otherwise it throws
 * with the missing view's resource name.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemComplainProductBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; the four public fields hold its children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActiveStatus;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    private ItemComplainProductBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvActiveStatus, @NonNull TextView tvCode, @NonNull TextView tvContent,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvActiveStatus = tvActiveStatus;
        this.tvCode = tvCode;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComplainProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComplainProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated view itself. The parent, when
        // non-null, only supplies layout params here.
        View root = inflater.inflate(R.layout.item_complain_product, parent, false);
        if (attachToParent) {
            // A true flag with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComplainProductBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit. Example: if tvActiveStatus
        // and tvCode resolve and tvContent does not, id is R.id.tvContent when the exception
        // message is built.
        missingId: {
            id = R.id.tvActiveStatus;
            TextView tvActiveStatus = rootView.findViewById(id);
            if (tvActiveStatus == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new ItemComplainProductBinding((LinearLayout) rootView, tvActiveStatus, tvCode,
                    tvContent, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
