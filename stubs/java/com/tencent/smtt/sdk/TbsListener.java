// Stand-in for the X5 browser SDK's TbsListener (the served tbssdk reaches the vendor's hosts on start): the core download and install events.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
