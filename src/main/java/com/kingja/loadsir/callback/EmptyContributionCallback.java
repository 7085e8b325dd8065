/*
 * Returns a second empty-state layout, the contribution one, for LoadSir to inflate.
 */
package com.kingja.loadsir.callback;

import com.kingja.loadsir.R;

/**
 * Description:空布局
 * <p>
 */
public class EmptyContributionCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.include_layout_empty_contribution;
    }
}
