/*
 * Text view that draws its text in the regular-weight number font from the app assets; the first
 * instance loads the font and later instances reuse it.
 */
package com.lorvinix.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvinix.library.util.CommonUtil;

/**
 * TextView for amounts and numbers in the regular number font (assets/fonts/OPPOSans-R.ttf; bold
 * when the font is missing).
 */
public class OppoRTextView extends AppCompatTextView {

    /**
     * Static, so all instances share one Typeface; it is loaded again only while it is still null.
     */
    private static Typeface typeface;

    public OppoRTextView(Context context) {
        this(context, null);
    }

    public OppoRTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps the theme's usual TextView look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OppoRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = CommonUtil.getFont("fonts/OPPOSans-R.ttf");
        }
        setTypeface(typeface);
    }
}
