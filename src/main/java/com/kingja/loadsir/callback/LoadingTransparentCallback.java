/*
 * Returns the transparent loading layout, a second loading state for LoadSir.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

public class LoadingTransparentCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_loading_transparent;
    }
}
