// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served): the status-bar styling chain, kept as a no-op.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return this;
    }

    public void init() {
    }
}
