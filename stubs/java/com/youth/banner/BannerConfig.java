// Stand-in for Banner 1.4 (com.youth.banner, not served; 2.x is a different API).
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;

    private BannerConfig() {
    }
}
