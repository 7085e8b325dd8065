package com.lorvinix.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

/**
 * CheckBox without text whose button is drawn in the centre of the view rather than at the start,
 * so a wide touch area still shows a centred box. With text it draws as a normal CheckBox.
 */
public class CenterCheckBox extends AppCompatCheckBox {

    public CenterCheckBox(Context context) {
        super(context);
    }

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable button = CompoundButtonCompat.getButtonDrawable(this);
        if (button == null || !TextUtils.isEmpty(getText())) {
            super.onDraw(canvas);
            return;
        }
        int width = button.getIntrinsicWidth();
        int height = button.getIntrinsicHeight();
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        button.setBounds(left, top, left + width, top + height);
        button.draw(canvas);
    }
}
