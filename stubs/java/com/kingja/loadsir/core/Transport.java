// Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served): lets a caller adjust a callback's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
