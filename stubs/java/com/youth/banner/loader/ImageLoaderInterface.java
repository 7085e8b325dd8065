// Stand-in for Banner 1.4 (com.youth.banner, not served; 2.x is a different API).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes each page's view and fills it from one entry of the banner's images. */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
