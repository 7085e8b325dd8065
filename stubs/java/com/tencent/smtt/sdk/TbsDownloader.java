// Stand-in for the X5 browser SDK's TbsDownloader (the served tbssdk downloads its core from the vendor's hosts): no core is downloaded.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    public static void startDownload(Context context) {
    }
}
