/*
 * Gives typed access to the item_my_comment layout: a FlexboxLayout, two images, a ScaleRatingBar
 * and six text views under a LinearLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind, and bind also works on a view already inflated from this layout. bind resolves
 * all ten children by id in field order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id, so callers never get a
 * binding with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lorvinix.library.view.CircleImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemMyCommentBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FlexboxLayout from the Google flexbox library, so any child views it holds are laid out by
     * flexbox rules.
     */
    @NonNull
    public final FlexboxLayout flCommentImages;

    @NonNull
    public final CircleImageView imgBuyer;

    @NonNull
    public final ImageView imgGoods;

    /**
     * Its type is the imported ScaleRatingBar rather than a platform RatingBar, so rating calls go
     * through that class's API.
     */
    @NonNull
    public final ScaleRatingBar simpleRatingBar;

    @NonNull
    public final TextView tvBuyerName;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCreateDt;

    @NonNull
    public final TextView tvGoodsAmount;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvInfo;

    private ItemMyCommentBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flCommentImages, @NonNull CircleImageView imgBuyer,
            @NonNull ImageView imgGoods, @NonNull ScaleRatingBar simpleRatingBar,
            @NonNull TextView tvBuyerName, @NonNull TextView tvCommentContent,
            @NonNull TextView tvCreateDt, @NonNull TextView tvGoodsAmount,
            @NonNull TextView tvGoodsName, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.flCommentImages = flCommentImages;
        this.imgBuyer = imgBuyer;
        this.imgGoods = imgGoods;
        this.simpleRatingBar = simpleRatingBar;
        this.tvBuyerName = tvBuyerName;
        this.tvCommentContent = tvCommentContent;
        this.tvCreateDt = tvCreateDt;
        this.tvGoodsAmount = tvGoodsAmount;
        this.tvGoodsName = tvGoodsName;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is always the inflated LinearLayout and
        // not the parent. A non-null parent only lets the inflater create fitting layout params.
        View root = inflater.inflate(R.layout.item_my_comment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View rootView) {
        int id;
        // Ten sequential lookups share one exit. The first null breaks out with id naming that
        // view. Example: if flCommentImages, imgBuyer and imgGoods resolve but simpleRatingBar
        // does not, id is R.id.simpleRatingBar and the six text views are not searched.
        missingId: {
            id = R.id.flCommentImages;
            FlexboxLayout flCommentImages = rootView.findViewById(id);
            if (flCommentImages == null) {
                break missingId;
            }

            id = R.id.imgBuyer;
            CircleImageView imgBuyer = rootView.findViewById(id);
            if (imgBuyer == null) {
                break missingId;
            }

            id = R.id.imgGoods;
            ImageView imgGoods = rootView.findViewById(id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.simpleRatingBar;
            ScaleRatingBar simpleRatingBar = rootView.findViewById(id);
            if (simpleRatingBar == null) {
                break missingId;
            }

            id = R.id.tvBuyerName;
            TextView tvBuyerName = rootView.findViewById(id);
            if (tvBuyerName == null) {
                break missingId;
            }

            id = R.id.tvCommentContent;
            TextView tvCommentContent = rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tvCreateDt;
            TextView tvCreateDt = rootView.findViewById(id);
            if (tvCreateDt == null) {
                break missingId;
            }

            id = R.id.tvGoodsAmount;
            TextView tvGoodsAmount = rootView.findViewById(id);
            if (tvGoodsAmount == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind was given a root of
            // another type.
            return new ItemMyCommentBinding((LinearLayout) rootView, flCommentImages, imgBuyer, imgGoods,
                    simpleRatingBar, tvBuyerName, tvCommentContent, tvCreateDt, tvGoodsAmount,
                    tvGoodsName, tvInfo);
        }
        // getResourceName maps the failed id to its package:type/entry name, so the message for
        // the case above ends in id/simpleRatingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
