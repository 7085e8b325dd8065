// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

/** A title whose colour blends between normalColor and selectedColor as the pager scrolls. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent) {
        setTextColor(ColorUtils.blendARGB(mSelectedColor, mNormalColor, percent));
    }

    @Override
    public void onEnter(int index, int totalCount, float percent) {
        setTextColor(ColorUtils.blendARGB(mNormalColor, mSelectedColor, percent));
    }
}
