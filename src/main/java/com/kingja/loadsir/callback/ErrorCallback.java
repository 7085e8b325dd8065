/*
 * Returns the layout resource that LoadSir inflates for the error state.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

/**
 * Description:错误页面
 * <p>
 */
public class ErrorCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_error;
    }
}
