// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hosts: it is told when it is attached and how the pager moves. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
