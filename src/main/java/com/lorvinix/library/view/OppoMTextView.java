/*
 * Text view that draws its text in the medium-weight number font from the app assets; the first
 * instance loads the font and later instances reuse it.
 */
package com.lorvinix.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvinix.library.util.CommonUtil;

/**
 * TextView for amounts and numbers in the medium number font (assets/fonts/OPPOSans-M.ttf; bold
 * when the font is missing).
 */
public class OppoMTextView extends AppCompatTextView {

    /**
     * Static, so all instances share one Typeface; it is loaded again only while it is still null.
     */
    private static Typeface typeface;

    public OppoMTextView(Context context) {
        this(context, null);
    }

    public OppoMTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps the theme's usual TextView look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OppoMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = CommonUtil.getFont("fonts/OPPOSans-M.ttf");
        }
        setTypeface(typeface);
    }
}
