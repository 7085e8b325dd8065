/*
 * Gives typed access to the item_child_user layout's avatar, rank image and five text views, so
 * callers look each one up only once. Both inflate overloads inflate the layout and pass its root
 * to bind, and bind can also be called on a view already inflated from this layout. bind finds all
 * seven children by id before it builds the object, so a binding it returns never holds a null
 * view. The root must be a ConstraintLayout, because bind casts it to that type.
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
import com.lorvinix.library.view.CircleImageView;

public final class ItemChildUserBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final ImageView imgRank;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvMonthlyOrderMoney;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvRank;

    private ItemChildUserBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView circleImageView,
            @NonNull ImageView imgRank, @NonNull TextView tvCredit, @NonNull TextView tvLevelName,
            @NonNull TextView tvMonthlyOrderMoney, @NonNull TextView tvNickName, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.imgRank = imgRank;
        this.tvCredit = tvCredit;
        this.tvLevelName = tvLevelName;
        this.tvMonthlyOrderMoney = tvMonthlyOrderMoney;
        this.tvNickName = tvNickName;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false here, because LayoutInflater returns the parent rather than the new view
        // when it attaches. Attaching separately keeps root pointing at the layout's own root for
        // bind. Passing parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.item_child_user, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildUserBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss. Each break leaves id holding the
        // id that was not found. Example: if circleImageView and imgRank resolve but tvCredit does
        // not, control leaves the block with id equal to R.id.tvCredit.
        missingId: {
            id = R.id.circleImageView;
            CircleImageView circleImageView = rootView.findViewById(id);
            if (circleImageView == null) {
                break missingId;
            }

            id = R.id.imgRank;
            ImageView imgRank = rootView.findViewById(id);
            if (imgRank == null) {
                break missingId;
            }

            id = R.id.tvCredit;
            TextView tvCredit = rootView.findViewById(id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tvLevelName;
            TextView tvLevelName = rootView.findViewById(id);
            if (tvLevelName == null) {
                break missingId;
            }

            id = R.id.tvMonthlyOrderMoney;
            TextView tvMonthlyOrderMoney = rootView.findViewById(id);
            if (tvMonthlyOrderMoney == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            return new ItemChildUserBinding((ConstraintLayout) rootView, circleImageView, imgRank, tvCredit,
                    tvLevelName, tvMonthlyOrderMoney, tvNickName, tvRank);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/tvCredit for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
