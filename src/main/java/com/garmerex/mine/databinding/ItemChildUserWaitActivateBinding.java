/*
 * Gives typed access to the item_child_user_wait_activate layout: an avatar and three text views
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves all four children and builds the binding only if every one exists. If a child is
 * missing, bind throws instead of returning.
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
import com.lorvinix.library.view.CircleImageView;

public final class ItemChildUserWaitActivateBinding implements ViewBinding {
    /**
     * The private root is returned by getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final TextView tvCreateDt;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvNickName;

    private ItemChildUserWaitActivateBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView circleImageView, @NonNull TextView tvCreateDt,
            @NonNull TextView tvLevelName, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.tvCreateDt = tvCreateDt;
        this.tvLevelName = tvLevelName;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildUserWaitActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildUserWaitActivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the step below, so root is always the inflated layout root and
        // never the parent. The parent is passed only so the inflater can size layout params for
        // it.
        View root = inflater.inflate(R.layout.item_child_user_wait_activate, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildUserWaitActivateBinding bind(@NonNull View rootView) {
        int id;
        // Each break carries the id that failed into the error path below. For example, a layout
        // lacking tvLevelName stops here after circleImageView and tvCreateDt are found, and
        // tvNickName is never looked up.
        missingId: {
            id = R.id.circleImageView;
            CircleImageView circleImageView = rootView.findViewById(id);
            if (circleImageView == null) {
                break missingId;
            }

            id = R.id.tvCreateDt;
            TextView tvCreateDt = rootView.findViewById(id);
            if (tvCreateDt == null) {
                break missingId;
            }

            id = R.id.tvLevelName;
            TextView tvLevelName = rootView.findViewById(id);
            if (tvLevelName == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new ItemChildUserWaitActivateBinding((LinearLayout) rootView, circleImageView,
                    tvCreateDt, tvLevelName, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
