// Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served): the base of the app's load-state callbacks.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/** A load state shown in place of the target view; its view is inflated from onCreateView(). */
public abstract class Callback implements Serializable {

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    /** Returns the layout resource of this state's view. */
    protected abstract int onCreateView();

    /** Inflates this state's view into parent (not attached); used by LoadService. */
    public final View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
