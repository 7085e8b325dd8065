/*
 * Gives typed access to the item_invite_partner_poster layout: three images, one of them a
 * CircleImageView, and four text views under a ConstraintLayout root. Either inflate overload
 * inflates the layout and forwards its root to bind, or bind is called on an existing view. bind
 * looks up all seven children in field order and builds the binding only when every lookup
 * succeeds. The first missing id ends the search with a NullPointerException that names it.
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

public final class ItemInvitePartnerPosterBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCode;

    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgPoster;

    @NonNull
    public final TextView tvInviteLevelName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWxchat;

    private ItemInvitePartnerPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCode,
            @NonNull CircleImageView imgHead, @NonNull ImageView imgPoster,
            @NonNull TextView tvInviteLevelName, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvWxchat) {
        this.rootView = rootView;
        this.imgCode = imgCode;
        this.imgHead = imgHead;
        this.imgPoster = imgPoster;
        this.tvInviteLevelName = tvInviteLevelName;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvWxchat = tvWxchat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvitePartnerPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvitePartnerPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the inflated view rather than the parent.
        // The parent only determines the layout params.
        View root = inflater.inflate(R.layout.item_invite_partner_poster, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvitePartnerPosterBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves it naming the view that failed. Example:
        // if imgCode, imgHead and imgPoster are found but tvInviteLevelName is not, id is
        // R.id.tvInviteLevelName and the last three lookups never run.
        missingId: {
            id = R.id.imgCode;
            ImageView imgCode = rootView.findViewById(id);
            if (imgCode == null) {
                break missingId;
            }

            id = R.id.imgHead;
            CircleImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.imgPoster;
            ImageView imgPoster = rootView.findViewById(id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.tvInviteLevelName;
            TextView tvInviteLevelName = rootView.findViewById(id);
            if (tvInviteLevelName == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvWxchat;
            TextView tvWxchat = rootView.findViewById(id);
            if (tvWxchat == null) {
                break missingId;
            }

            // Only reached with all seven views non-null. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemInvitePartnerPosterBinding((ConstraintLayout) rootView, imgCode, imgHead,
                    imgPoster, tvInviteLevelName, tvName, tvPhone, tvWxchat);
        }
        // Converts the failed id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
