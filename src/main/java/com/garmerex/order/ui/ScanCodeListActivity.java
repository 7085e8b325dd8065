/*
 * Runs a QR scanning screen that checks codes against a ScanProducts received in the launching
 * intent. Runtime permission is requested first; once granted, the camera starts and the gallery,
 * flashlight and back buttons are wired. Each decoded string, whether from the camera or a picked
 * image, goes through onScanQRCodeSuccess into checkExists, which normalises it, checks its
 * prefix, rejects duplicates and records new codes. When scanProducts reports the scan finished,
 * doFinish posts it on LiveEventBus and closes. Spotting resumes one second after a success or
 * fail dialog callback, and a 10-second Rx timeout shows a tip when no result arrives.
 */
package com.garmerex.order.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.garmerex.order.R;
import com.garmerex.order.bean.ScanBean;
import com.garmerex.order.bean.ScanProducts;
import com.garmerex.order.databinding.ActivityScanCodeListBinding;
import com.garmerex.order.util.Constants;
import com.garmerex.order.view.ScanFailDialog;
import com.garmerex.order.view.ScanSuccessDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorvinix.library.base.BaseActivity;
import com.lorvinix.library.util.PermissionUtils;
import com.garvario.picture.PhotoSelectorUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ScanCodeListActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * The value under this key is read with getSerializableExtra and cast to ScanProducts.
     */
    public static final String EXTRA_KEY_DATA = "EXTRA_KEY_DATA";

    /**
     * Starts false, so the first tap on the light button opens the flashlight and the next one
     * closes it.
     */
    private boolean turnFlash;

    private ActivityScanCodeListBinding binding;

    /**
     * Captured when the timeout observable is subscribed; each onNext on it restarts the 10-second
     * timeout window.
     */
    private ObservableEmitter<Boolean> timeOe;

    private Disposable timeOeDis;

    private ScanProducts scanProducts;

    private ScanSuccessDialog successDialog;

    private ScanFailDialog failDialog;

    /**
     * True between startCamera and onStop, so the permission callback and onStart cannot both
     * start the camera.
     */
    private boolean start;

    /**
     * Set only in the permission-granted callback, so startCamera does nothing from onStart until
     * permission exists.
     */
    private boolean hasPermission;

    private int ERROR_START = 1;
    /**
     * True while a picked gallery image is being decoded, during which decoding covers the whole
     * image rather than only the scan box.
     */
    private boolean fromGallery;

    /**
     * Bound to the main looper, so startSpot always runs on the UI thread whichever thread sends
     * the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == ERROR_START) {
                binding.zxingview.startSpot();
            }
        }
    };

    private Runnable delayRu = new Runnable() {
        @Override
        public void run() {
            // Cleared before spotting resumes so that the next restart call can schedule again.
            isError = false;
            mHandler.sendEmptyMessage(ERROR_START);
        }
    };

    /**
     * The product header whose counts and sizes are on screen; adopted from scanProducts on the
     * first refreshView.
     */
    private ScanBean.RowScanHeader header;

    private boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanCodeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar(R.color.order_scan_header);
        scanProducts = (ScanProducts) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        if (scanProducts != null) {
            refreshView();
        }
        initDialog();
        initView();
    }

    private void refreshView() {
        // On the first call header is null and takes this value, so the equal-id branch fills the
        // views. If a later header has a different productId, the views are filled from the
        // previously stored header and only then is header switched: with stored id "A" and
        // current id "B", this call shows A's numbers and the next call shows B's.
        ScanBean.RowScanHeader productheader = scanProducts.getProductheader();
        if (header == null) {
            header = productheader;
        }
        if (productheader.productId.equals(header.productId)) {
            if (header != null) {
                binding.boxNumDone.setText("" + header.boxNumDone);
                binding.bagNumDone.setText("" + header.bagNumDone);
                binding.boxNum.setText("" + header.mBagNum.boxSize);
                binding.bagNum.setText("" + header.mBagNum.bagSize);
                binding.tvProductName.setText(header.name);
            }
        } else {
            binding.boxNumDone.setText("" + header.boxNumDone);
            binding.bagNumDone.setText("" + header.bagNumDone);
            binding.boxNum.setText("" + header.mBagNum.boxSize);
            binding.bagNum.setText("" + header.mBagNum.bagSize);
            binding.tvProductName.setText(header.name);
            header = productheader;
        }

    }

    public void initDialog() {
        // Success refreshes the counts before scheduling a restart; failure only schedules a
        // restart.
        successDialog = new ScanSuccessDialog(this, () -> {
            refreshView();
            restart();
            return null;
        });
        failDialog = new ScanFailDialog(this, () -> {
            restart();
            return null;
        });
    }

    public void setStatusBar(int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
                .init();
    }

    protected void initView() {
        // Camera and storage access are requested together; denial opens the permission settings
        // with a tip and closes the screen.
        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                binding.zxingview.setDelegate(ScanCodeListActivity.this);
                hasPermission = true;
                startCamera();
                binding.tvGallery.setOnClickListener(view -> ScanCodeListActivity.this.takePhoto());

                binding.imgScanLight.setOnClickListener(view -> {
                    if (turnFlash) {
                        binding.zxingview.closeFlashlight();
                    } else {
                        binding.zxingview.openFlashlight();
                    }
                    turnFlash = !turnFlash;
                });

                binding.tvBack.setOnClickListener(view -> doFinish());
            }
        }).onDenied(permissions -> {
            PermissionUtils.toPermissionSetting("请给予拍照和存储读写权限");
            finish();
        }).start();
    }

    private void takePhoto() {
        PhotoSelectorUtil.openAlbumByScan(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    LocalMedia localMedia = result.get(0);
                    // A cropped image is decoded from its crop path, otherwise from its real path.
                    String path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                    fromGallery = true;
                    // Whole-image decoding is switched on here and switched back off in
                    // onScanQRCodeSuccess.
                    binding.zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(false);
                    binding.zxingview.decodeQRCode(path);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void startCamera() {
        if (!start && hasPermission) {
            binding.zxingview.startCamera();
            binding.zxingview.startSpotAndShowRect();
            start = true;
            timeoutOp();
        }
    }

    private void cancelTimeoutOp() {
        if (timeOeDis != null && !timeOeDis.isDisposed()) {
            timeOeDis.dispose();
        }
    }

    // Shows a failure tip when no scan result arrives within 10 seconds
    private void timeoutOp() {
        // Any earlier timer is disposed first, so only one timeout is active. The source never
        // emits or completes on its own, and after it times out no new window starts until
        // timeoutOp runs again via startCamera.
        cancelTimeoutOp();
        Observable.create((ObservableOnSubscribe<Boolean>) oe -> timeOe = oe)
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        timeOeDis = d;
                    }

                    @Override
                    public void onNext(@NonNull Boolean success) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a timeout shows the tip; other errors are ignored.
                        if (e instanceof TimeoutException) {
                            showFail("未识别到有效内容，换个角度试试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (fromGallery) {
            fromGallery = false;
            binding.zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        }
        // Feeding the emitter restarts the 10-second window, so each result delays the timeout
        // tip.
        if (timeOe != null && !timeOe.isDisposed()) {
            timeOe.onNext(true);
        }
        // An empty result shows a tip and schedules a restart without touching scanProducts.
        if (TextUtils.isEmpty(result)) {
            showFail("未识别到有效内容，换个角度试试");
            restart();
        } else {
            checkExists(result);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The dark-environment suffix is appended at most once.
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Truncation at the suffix also drops anything that followed it in the tip text.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The tip depends on whether a gallery decode was in progress when the error arrived.
        if (fromGallery) {
            showFail("解析二维码失败");
        } else {
            showFail("未识别到有效内容，换个角度试试");
        }
        restart();
    }

    private void checkExists(String result) {
        // Spaces are removed, then a comma-separated result keeps only its second field. For
        // example "AB 1,XY12,Z" becomes "AB1,XY12,Z" and then "XY12". The -1 limit keeps empty
        // fields, so "A," yields an empty string, which fails the prefix check below.
        if (result.contains(" ")) {
            result = result.replaceAll(" ", "");
        }
        if (result.contains(",")) {
            String[] parString = result.split(",", -1);
            result = parString[1];
        }
        if (result.startsWith(Constants.VALIDATE_PRODUCT_CODE1) || result.startsWith(Constants.VALIDATE_PRODUCT_CODE2)) {
            // A duplicate turns the header to the error colour and shows the fail dialog, whose
            // callback schedules the restart.
            if (scanProducts.existsCode(result)) {
                setBackgroundColor(R.color.order_scan_error);
                failDialog.setTip("您扫的二维码重复");
                failDialog.show();
            } else {
                // After a new code is recorded, the success dialog is skipped when finisScan
                // returns true and the screen closes at once.
                scanProducts.setCode(result);
                setBackgroundColor(R.color.order_scan_header);
                if (scanProducts.finisScan()) {
                    doFinish();
                } else {
                    refreshView();
                    successDialog.show();
                }
            }
        } else {
            setBackgroundColor(R.color.order_scan_error);
            failDialog.setTip("您扫的不是防伪标二维码");
            failDialog.show();
        }
    }

    public void setBackgroundColor(int color) {
        // The name bar, scan container and status bar share one colour, and the error colour stays
        // until the next accepted code resets it.
        binding.tvProductName.setBackgroundColor(ContextCompat.getColor(this, color));
        binding.scanContainer.setBackgroundColor(ContextCompat.getColor(this, color));
        setStatusBar(color);
    }

    private void doFinish() {
        if (scanProducts != null) {
            // Subscribers listening on the ScanProducts simple class name receive the updated
            // object. The timer is disposed before finishing so the timeout tip cannot appear
            // afterwards.
            LiveEventBus.get(ScanProducts.class.getSimpleName()).post(scanProducts);
        }
        cancelTimeoutOp();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back navigation also goes through doFinish, so the codes scanned so far are posted.
        doFinish();
    }

    // Resumes spotting one second later, ignoring repeated calls while a restart is pending
    private void restart() {
        if (!isError) {
            isError = true;
            if (delayRu != null) {
                // Clearing any queued copy first keeps at most one delayed run pending, scheduled
                // 1000 ms from this call.
                mHandler.removeCallbacks(delayRu);
            }
            mHandler.postDelayed(delayRu, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop has cleared start, this restarts the camera and the timeout; before
        // permission is granted it does nothing.
        startCamera();
    }


    @Override
    protected void onResume() {
        super.onResume();
        binding.zxingview.showScanRect();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is disposed so no timeout tip shows while the screen is paused.
        cancelTimeoutOp();

    }

    @Override
    protected void onStop() {
        binding.zxingview.stopCamera();
        // Cleared so the next onStart can start the camera again.
        start = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.zxingview.onDestroy();
        super.onDestroy();
        // Removing the pending run stops startSpot from being requested on a destroyed view.
        if (delayRu != null) {
            mHandler.removeCallbacks(delayRu);
        }
    }
}
