/*
 * Returns the layout resource that LoadSir inflates for the empty state.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

/**
 * Description:空布局
 * <p>
 */
public class EmptyCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_empty;
    }
}
