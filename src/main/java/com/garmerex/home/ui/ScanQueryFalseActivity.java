/*
 * Handles a decoded QR scan by pulling a code out of the text, URL-encoding it into a fixed web
 * page address and opening that page in the shared web view, then closing the scanner. Empty or
 * malformed content shows a prompt and restarts scanning instead of leaving.
 */
package com.garmerex.home.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvinix.library.ui.ScanActivity;
import com.lorvinix.library.ui.WebViewActivity;
import com.lorvinix.library.util.Logger;

import java.net.URLEncoder;

@Route(path = "/home/scan_query_false")
public class ScanQueryFalseActivity extends ScanActivity {
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Before any parsing, the inherited timeOe is sent true, but only while it exists and is
        // not disposed.
        if (timeOe !=null  && !timeOe.isDisposed()) {
            timeOe.onNext(true);
        }
        String url = "";
        if (TextUtils.isEmpty(result)) {
            showFail("未识别到有效内容，换个角度试试");
            restart();
            return;
        }
        // Every space is removed, so "AB 12" becomes "AB12".
        if (result.contains(" ")) {
            result = result.replaceAll(" ", "");
        }
        // For comma-separated content the second field is used, so "X,CODE,Y" gives "CODE"; "X,"
        // splits to one element, because trailing empty strings are dropped, and is rejected.
        if (result.contains(",")) {
            String[] split = result.split(",");
            if (split.length < 2) {
                showFail("未识别到有效内容，换个角度试试");
                restart();
                return;
            }
            url = split[1];
        }else {
            url = result;
        }
        //跳转网页
        try {
            url = "http://wechat.mall.example/index.html#/shop/queryfalse/" + URLEncoder.encode(url,"UTF-8") + "?_from_app_";
            WebViewActivity.Companion.getInstance(this, "防伪认证", url);
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        doFinish();
    }
}
