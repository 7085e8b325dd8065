/*
 * Ties the child-user-detail layout to one object: a ConstraintLayout root plus twelve required
 * children, namely a CircleImageView, an image view, a linear layout and nine text views. Either
 * inflate method builds the tree from the layout and passes it to bind, or a caller hands bind a
 * root it already has. bind searches for each child by resource id in field order and throws a
 * NullPointerException naming the first one it cannot find, so every field of a returned binding
 * refers to a view in that tree.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;

/**
 * Implements ViewBinding so that getRoot can serve generic callers, narrowed here to
 * ConstraintLayout.
 */
public final class ActivityChildUserDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared with the library's CircleImageView type; if the view at this id has another class,
     * bind fails with ClassCastException at the assignment rather than the NullPointerException
     * used for missing views.
     */
    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvBill;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvCopyQQ;

    @NonNull
    public final TextView tvCopyWechat;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvQQ;

    @NonNull
    public final TextView tvTrueName;

    @NonNull
    public final TextView tvWechat;

    /**
     * Stores the references as given; null checks happen in bind before this is called.
     */
    private ActivityChildUserDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView circleImageView, @NonNull ImageView imgBg,
            @NonNull LinearLayout llPhone, @NonNull TextView tvBill, @NonNull TextView tvCallPhone,
            @NonNull TextView tvCopyQQ, @NonNull TextView tvCopyWechat,
            @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvQQ,
            @NonNull TextView tvTrueName, @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.imgBg = imgBg;
        this.llPhone = llPhone;
        this.tvBill = tvBill;
        this.tvCallPhone = tvCallPhone;
        this.tvCopyQQ = tvCopyQQ;
        this.tvCopyWechat = tvCopyWechat;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvQQ = tvQQ;
        this.tvTrueName = tvTrueName;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent for layout params and no attachment.
     */
    @NonNull
    public static ActivityChildUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at addView, after the
     * layout has been inflated.
     */
    @NonNull
    public static ActivityChildUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout's own root; when parent is
        // non-null it still contributes layout params.
        View root = inflater.inflate(R.layout.activity_child_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a tree missing a required child may already be in
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityChildUserDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to the id just searched; for example,
        // if tvBill is missing, id is R.id.tvBill and the eight lookups after it are skipped.
        missingId: {
            id = R.id.circleImageView;
            CircleImageView circleImageView = rootView.findViewById(id);
            if (circleImageView == null) {
                break missingId;
            }
            id = R.id.imgBg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }
            id = R.id.llPhone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }
            id = R.id.tvBill;
            TextView tvBill = rootView.findViewById(id);
            if (tvBill == null) {
                break missingId;
            }
            id = R.id.tvCallPhone;
            TextView tvCallPhone = rootView.findViewById(id);
            if (tvCallPhone == null) {
                break missingId;
            }
            id = R.id.tvCopyQQ;
            TextView tvCopyQQ = rootView.findViewById(id);
            if (tvCopyQQ == null) {
                break missingId;
            }
            id = R.id.tvCopyWechat;
            TextView tvCopyWechat = rootView.findViewById(id);
            if (tvCopyWechat == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tvQQ;
            TextView tvQQ = rootView.findViewById(id);
            if (tvQQ == null) {
                break missingId;
            }
            id = R.id.tvTrueName;
            TextView tvTrueName = rootView.findViewById(id);
            if (tvTrueName == null) {
                break missingId;
            }
            id = R.id.tvWechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root is cast to ConstraintLayout
            // here, so another root type throws ClassCastException at this point.
            return new ActivityChildUserDetailBinding((ConstraintLayout) rootView, circleImageView,
                    imgBg, llPhone, tvBill, tvCallPhone, tvCopyQQ, tvCopyWechat, tvNickname, tvPhone,
                    tvQQ, tvTrueName, tvWechat);
        }
        // The message uses the full resource name of the missing id; getResourceName throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
