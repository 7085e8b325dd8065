/*
 * A ViewPager whose swiping can be switched off and whose touch handling logs
 * IllegalArgumentExceptions instead of crashing. While isLocked is set, both touch methods return
 * false before the pager sees the event. setScrollQuickly uses reflection to replace the pager's
 * private scroller with one that always runs for QUICK_SCROLL_DURATION, and it keeps the pager's
 * own interpolator.
 */
package com.lorvinix.library.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that can be locked against swiping, and that swallows the IllegalArgumentException
 * ("pointerIndex out of range") which multi-touch on zoomable children can raise.
 */
public class HackyViewPager extends ViewPager {

    /**
     * Page change animation length after setScrollQuickly(), in ms.
     */
    private static final int QUICK_SCROLL_DURATION = 200;

    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A pager that does not intercept leaves the gesture to its children, so a locked pager
        // never starts a drag.
        if (isLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failed event is logged and reported as not handled.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isLocked) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * While locked, pages change only through setCurrentItem.
     */
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Shortens the page change animation to QUICK_SCROLL_DURATION.
     */
    public void setScrollQuickly() {
        try {
            // mScroller and sInterpolator are private to ViewPager. If either name is missing, the
            // exception is logged and the default scroll speed stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // sInterpolator is static, so it is read with get(null).
            scroller.set(this, new FixedSpeedScroller(getContext(), (Interpolator) interpolator.get(null)));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll the pager starts lasts
            // QUICK_SCROLL_DURATION.
            super.startScroll(startX, startY, dx, dy, QUICK_SCROLL_DURATION);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, QUICK_SCROLL_DURATION);
        }
    }
}
