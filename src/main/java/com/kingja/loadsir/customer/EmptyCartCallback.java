/*
 * Supplies the layout shown for an empty-cart state as a LoadSir callback, returning its resource
 * id from onCreateView.
 */
package com.kingja.loadsir.customer;

import com.kingja.loadsir.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCartCallback extends Callback {
    public EmptyCartCallback() {
    }

    @Override
    protected int onCreateView() {
        return R.layout.include_layout_empty_cart;
    }
}
