// Stand-in for Banner 1.4 (com.youth.banner, not served; 2.x is a different API).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
