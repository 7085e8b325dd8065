/*
 * Returns the layout resource that LoadSir inflates while content loads.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

public class LoadingCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_loading;
    }
}
