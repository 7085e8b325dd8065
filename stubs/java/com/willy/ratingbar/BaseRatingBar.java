// Stand-in for SimpleRatingBar 1.5 (com.willy.ratingbar, not served).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of stars, filled up to the rating. Tapping star n sets the rating to n unless the layout
 * says app:srb_clickable="false"; app:srb_numStars (default 5) and app:srb_rating are read too.
 * The rating is typed Number so that callers may assign an Int or a Float.
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final int numStars;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numStars = attrs == null ? 5 : attrs.getAttributeIntValue(APP_NS, "srb_numStars", 5);
        boolean clickable = attrs == null || attrs.getAttributeBooleanValue(APP_NS, "srb_clickable", true);
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setGravity(Gravity.CENTER);
            if (clickable) {
                final int value = i + 1;
                star.setOnClickListener(v -> change(value, true));
            }
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        change(attrs == null ? 0 : attrs.getAttributeFloatValue(APP_NS, "srb_rating", 0), false);
    }

    public Number getRating() {
        return rating;
    }

    public void setRating(Number rating) {
        change(rating.floatValue(), false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void change(float value, boolean fromUser) {
        float newRating = Math.max(0, Math.min(numStars, value));
        boolean changed = newRating != rating;
        rating = newRating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= rating ? 0xFFFFB400 : Color.LTGRAY);
        }
        if (changed && listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }
}
