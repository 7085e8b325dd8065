/*
 * Shows its image with green corner brackets drawn on top, like a scan frame. In each corner,
 * onDraw draws two 18dp strokes 5dp wide, one along each edge. Sizes are converted from dp to
 * pixels for the current screen density.
 */
package com.garmerex.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class MyScanImageView extends AppCompatImageView {
    private Context context;

    public MyScanImageView(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyScanImageView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the brackets sit on top of it.
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        Paint paint = new Paint();
        paint.setColor(Color.rgb(9,
                187, 7));
        paint.setAntiAlias(true);
        // A stroke is centred on its line. For lines along x=0, y=0, width or height, half the
        // stroke falls outside the view and gets clipped. At density 2, 5dp becomes 10px, so only
        // 5px of it shows.
        paint.setStrokeWidth(dpToPixels(5));
        canvas.drawLine(0, 0, 0, dpToPixels(18), paint);
        canvas.drawLine(0, 0, dpToPixels(18), 0, paint);
        // At density 2, 18dp becomes 36px. So this line runs from y = height-36 down to the bottom
        // edge.
        canvas.drawLine(0, height - dpToPixels(18), 0, height,
                paint);
        canvas.drawLine(0, height, dpToPixels(18), height, paint);
        canvas.drawLine(width - dpToPixels(18), 0, width,
                0, paint);
        canvas.drawLine(width, 0, width, dpToPixels(18), paint);
        canvas.drawLine(width, height - dpToPixels(18), width,
                height, paint);
        canvas.drawLine(width - dpToPixels(18), height, width,
                height, paint);
    }

    /**
     * The result is cast to int, so fractional pixels are truncated. For example, 18dp at density
     * 1.5 gives 27.0 and becomes 27, while 5dp at 1.33 gives 6.65 and becomes 6.
     */
    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context
                        .getResources().getDisplayMetrics());
    }

    public int dpToPixels(float value) {
        return dp2px(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
