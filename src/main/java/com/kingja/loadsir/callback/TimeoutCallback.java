/*
 * Returns the layout resource that LoadSir inflates for the timeout state.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

/**
 * Description:超时页面
 * <p>
 */
public class TimeoutCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_timeout;
    }
}
