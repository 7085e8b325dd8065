// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of a CommonNavigator; it follows the pager's selection and scrolling. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is moving away from this title's page; percent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float percent);

    /** The pager is moving onto this title's page; percent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float percent);
}
