/*
 * Static helpers for an Android app: running work on a new prioritized thread or on the main
 * thread, reading the package version, building a cached user agent, debouncing clicks, masking
 * phone and card numbers, clipboard, keyboard and paint tweaks, saving a Glide-loaded bitmap to
 * external storage, and simple validation. fetchUserAgent builds the agent once; its device id
 * comes from the MMKV key APP_UNIQUE, or from fetchAppUniqueId, which falls back from
 * fetchDeviceId to fetchMacAddress to a stored or random UUID and writes the winner to APP_UNIQUE.
 * noQuickClick and isQuickClick share one lastClickTime, so they throttle each other. url2bitmap
 * hands each decoded bitmap to save2Album.
 */
package com.lorvinix.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvinix.library.App;
import com.lorvinix.library.bean.UserAgent;
import com.lorvinix.library.util.glide.GlideApp;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用的工具类
 */
public class CommonUtil {

    /**
     * Bound to the main looper when the class loads, so runnables posted through runInUIThread run
     * on the main thread whatever thread calls it.
     */
    private static Handler mHandler;
    static {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts a new thread on every call, with no pooling. The priority is set inside run() because
     * Process.setThreadPriority applies to the calling thread, so it must run on the new thread.
     * Values are Process priority constants such as THREAD_PRIORITY_BACKGROUND.
     */
    public static void runInThread(Runnable action, int threadPriority) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(threadPriority);
                action.run();
            }
        });
        thread.start();
    }

    public static void runInUIThread(Runnable action) {
        mHandler.post(action);
    }

    /**
     * The delay is in milliseconds; openKeyboard uses this overload with 300.
     */
    public static void runInUIThread(Runnable action, long delay) {
        mHandler.postDelayed(action, delay);
    }

    /**
     * Prefixes the version name with "V", so "2.3.1" gives "V2.3.1". Returns an empty string when
     * the package info cannot be read.
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo(App.Companion.getInstance());
        if (packageInfo != null) {
            return "V" + packageInfo.versionName;
        }
        return "";
    }

    /**
     * Any exception is swallowed and null is returned, which is why both version getters check for
     * null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
        }
        return pi;
    }

    /**
     * Returns 0 when the package info is unavailable, so callers cannot tell a failure from a real
     * version code of 0.
     */
    public static int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo(App.Companion.getInstance());
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * 判断系统语言是否为从右到左的布局方向
     *
     * @return
     */
    public static boolean isLayoutDirectionRightToLeft() {
        // Uses the system locale from MultiLanguage, not the view's resolved direction; the
        // overload below checks a specific view instead.
        return TextUtilsCompat.getLayoutDirectionFromLocale(MultiLanguage.getSystemLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLayoutDirectionRightToLeft(View view) {
        // A null view counts as left-to-right. Any direction other than LTR is treated as
        // right-to-left.
        return view != null && view.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR;
    }


    /**
     * volatile so that the double-checked locking in fetchUserAgent publishes a fully built agent.
     * Setting it back to null makes the next call rebuild it and store it again.
     */
    public static volatile UserAgent userAgent;

    /**
     * Double-checked locking builds the agent only on the first call. Later calls ignore context.
     * A null context falls back to the App instance. The result is also saved as JSON under the
     * MMKV key "User-Agent".
     */
    public static UserAgent fetchUserAgent(Context context) {
        if (userAgent == null) {
            synchronized (CommonUtil.class) {
                if (userAgent == null) {
                    UserAgent agent = new UserAgent();
                    if (context == null) {
                        context = App.Companion.getInstance();
                    }
                    try {
                        // If the package lookup fails, the app version becomes an empty string
                        // instead of aborting the build.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        agent.setAppVersion(packageInfo.versionName);
                    } catch (Exception e) {
                        agent.setAppVersion("");
                        e.printStackTrace();
                    }
                    UserAgent.DeviceEntity deviceEntity = new UserAgent.DeviceEntity();
                    deviceEntity.setBrand(Build.BRAND);
                    deviceEntity.setDeviceModel(Build.MODEL);
                    deviceEntity.setOsVersion(Build.VERSION.RELEASE);
                    deviceEntity.setPlatform(3);
                    deviceEntity.setNickname(Build.DEVICE);
                    //储存设备唯一标识
                    MMKV sp = MMKV.defaultMMKV();
                    String deviceId = "";
                    // Reuses the id stored under APP_UNIQUE; otherwise fetchAppUniqueId picks one
                    // and stores it. In both branches the IMEI is read from MMKV using the device
                    // id itself as the key, and is empty when no such entry exists.
                    if (!TextUtils.isEmpty(sp.getString("APP_UNIQUE", ""))) {
                        deviceId = sp.getString("APP_UNIQUE", "");
                        String imeiString = sp.getString(deviceId, "");
                        deviceEntity.setImei(imeiString);
                        deviceEntity.setDeviceId(deviceId);
                    } else {
                        deviceId = CommonUtil.fetchAppUniqueId();
                        String imeiString = sp.getString(deviceId, "");
                        deviceEntity.setImei(imeiString);
                        deviceEntity.setDeviceId(deviceId);
                    }
                    agent.setDevice(deviceEntity);
                    // The JSON is written before the field is assigned, so other threads never see
                    // an agent that has not been persisted.
                    sp.putString("User-Agent", GsonUtil.toJSON(agent));
                    userAgent = agent;
                }
            }
        }

        return userAgent;
    }

    /**
     * Tries the telephony device id first, then the MAC address, then a UUID stored under
     * APP_UUID, then a new random UUID. Whatever is chosen overwrites APP_UNIQUE, which
     * fetchUserAgent checks first on later runs.
     */
    public static String fetchAppUniqueId() {
        String deviceId = CommonUtil.fetchDeviceId();
        MMKV sp = MMKV.defaultMMKV();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtil.fetchMacAddress();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = sp.getString("APP_UUID", "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                }
            }
        }
        sp.putString("APP_UNIQUE", deviceId);
        return deviceId;
    }

    /**
     * The one-element array only holds the result. Returns "" when there is no App instance or the
     * call throws, for example a SecurityException without the phone-state permission. getDeviceId
     * may also return null, which the isEmpty check in fetchAppUniqueId handles.
     */
    public static String fetchDeviceId() {
        final String[] deviceId = {""};
        if (App.Companion.getInstance() == null) {
            return deviceId[0];
        } else {
            Context context = App.Companion.getInstance();
            try {
                TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (phoneMgr != null) {
                    try {
                        deviceId[0] = phoneMgr.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deviceId[0];
        }
    }

    /**
     * Checks eth1 first, then wlan0. Each byte is written as two uppercase hex digits plus a
     * colon, so bytes 0x0A 0x1B give "0A:1B" after the trailing colon is dropped. Any exception,
     * including a null hardware address, leaves the result as "".
     */
    public static String fetchMacAddress() {
        final String[] mac = {""};
        if (App.Companion.getInstance() == null) {
            return mac[0];
        } else {
            StringBuffer mBuf = null;
            try {
                mBuf = new StringBuffer();
            } catch (Exception e) {
                e.printStackTrace();
                return mac[0];
            }
            try {
                NetworkInterface nif = NetworkInterface.getByName("eth1");
                if (nif == null) {
                    nif = NetworkInterface.getByName("wlan0");
                }
                if (nif != null) {
                    byte[] arrayOfByte = nif.getHardwareAddress();
                    int i = arrayOfByte.length;
                    for (int j = 0; j < i; j++) {
                        mBuf.append(String.format("%02X:", arrayOfByte[j]));
                    }
                    // The guard keeps deleteCharAt from failing when the interface reports an
                    // empty address.
                    if (mBuf.length() > 0) {
                        mBuf.deleteCharAt(mBuf.length() - 1);
                    }
                    mac[0] = mBuf.toString();
                }
            } catch (Exception e) {
            }
        }
        return mac[0];
    }

    /**
     * Shared by noQuickClick and isQuickClick. It is updated only when a click is accepted.
     */
    private static long lastClickTime;


    /**
     * 是否不是快速点击
     *
     * @return true不是快速点击。 false是
     */
    public static synchronized boolean noQuickClick() {
        // The window is 500 ms from the last accepted click. If a click was accepted at 1000 and
        // the next call comes at 1400, it returns false and the time stays 1000, so a call at 1500
        // is accepted.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 是否快速点击
     *
     * @return true是。 false不是
     */
    public static synchronized boolean isQuickClick() {
        // Same rule as noQuickClick with the result inverted; an accepted click also resets the
        // shared time here.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 手机号码中间部分*显示
     *
     * @param phone
     * @return
     */
    public static String hidePhone(String phone) {
        // Empty or null gives "****". One to three characters are returned as is. Four to ten
        // characters give the first three plus "****", so "1234567" gives "123****". Eleven or
        // more give "138****5678" for "13812345678", and characters after the eleventh are
        // dropped.
        if (TextUtils.isEmpty(phone)) {
            return "****";
        } else if (phone.length() < 4) {
            return phone;
        } else if (phone.length() < 11 && phone.length() > 3) {
            return phone.substring(0, 3) + "****";
        } else if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return "****";
    }


    /**
     * 银行卡号隐藏，仅显示末尾几位
     *
     * @return
     */
    public static String hideBankCardNo(String bankCardNo) {
        // Only lengths 16, 17 and 19 reveal digits. Sixteen keep the last four, seventeen add one
        // masked digit and keep the last three, and nineteen keep the last three, so
        // "1234567890123456789" gives "**** **** **** **** 789". Any other length is fully masked.
        if (TextUtils.isEmpty(bankCardNo)) {
            return "**** **** **** ****";
        } else if (bankCardNo.length() == 16) {
            return "**** **** **** " + bankCardNo.substring(12, 16);
        } else if (bankCardNo.length() == 17) {
            return "**** **** **** *" + bankCardNo.substring(14, 17);
        } else if (bankCardNo.length() == 19) {
            return "**** **** **** **** " + bankCardNo.substring(16, 19);
        }
        return "**** **** **** ****";
    }

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文对象
     * @param text    文本
     */
    public static void copyText(Context context, String text) {
        // The empty check comes before the context check, so empty text still shows the toast when
        // the context is null.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showLong("复制内容为空");
            return;
        }
        if (context == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text", text);
        cmb.setPrimaryClip(mClipData);
        ToastUtil.showLong("内容已复制");
    }

    /**
     * TextView设置中间横线
     *
     * @param textView
     */
    public static void centreLine(TextView textView) {
        if (textView == null) {
            return;
        }
        // OR-ing keeps the paint's existing flags and adds strike-through; anti-aliasing is also
        // enabled.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * TextView设置下划线
     *
     * @param textView
     */
    public static void Centre_Down_Line(TextView textView) {
        if (textView == null) {
            return;
        }
        // Adds underline to the existing flags and leaves anti-aliasing unchanged.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 将手机号中间四位显示为 ****
     *
     * @param mobile 需显示的手机号
     * @return mobile
     */
    public static String phoneEllipsis(String mobile) {
        // Unlike hidePhone, input shorter than eleven characters is returned unmasked, and empty
        // or null input gives "" instead of "****".
        if (!TextUtils.isEmpty(mobile)) {
            String phoneSection = "";
            if (mobile.length() >= 11) {
                phoneSection = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            } else {
                phoneSection = mobile;
            }
            return phoneSection;
        }
        return "";
    }

    /**
     * @param url Glide Url
     * @param context Activity
     * @param isShare 是否分享
     */
    public static void url2bitmap(Activity context, String url,boolean isShare) {
        // Returns silently for a null activity or when GlideUtil.isAvailable rejects it. The
        // bitmap is loaded asynchronously and saved in onResourceReady. The catch covers only
        // exceptions thrown while the request is being built.
        if (context == null) {
            return;
        }else if(!GlideUtil.isAvailable(context)) {
            return;
        }

        try {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            /* 保存到相册*/
                            CommonUtil.save2Album(context,resource,url,isShare);
                        }
                    });
        }catch (Exception e){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * @param bitmap
     * @param context Activity
     * @param isShare 是否分享
     */
    public static void save2Album(Activity context, Bitmap bitmap,String url,boolean isShare) {
        try {
            // The file name is the last "/" segment of the url, so "a/b/pic.jpg" is saved as
            // "pic.jpg" and overwrites any file with that name. The bitmap is always compressed as
            // JPEG at quality 100, whatever the extension.
            File appDir = new File(Environment.getExternalStorageDirectory(), "相册名称");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String[] split = url.split("/");
            String fileName = split[split.length - 1];
            File file = new File(appDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // The finally block closes the stream even when compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            /* 通知系统相册刷新*/
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()},
                            new String[]{"image/jpeg"}, null);
                    if (!isShare) {
                        ToastUtil.showShort("保存成功");
                    }
                }
            });

        } catch (IOException e) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isShare) {
                        ToastUtil.showShort("保存失败");
                    }
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 获取自定义字体文件，加载失败时返回默认粗体
     * @param fontPath  文件路径
     * @return
     */
    public static Typeface getFont(String fontPath) {
        // createFromAsset throws a RuntimeException for a missing or unreadable asset; in that
        // case the default bold typeface is returned, so the result is never null.
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(App.Companion.getInstance().getAssets(), fontPath);
            return typeface;
        } catch (RuntimeException e) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            return typeface;
        }
    }

    /**
     * 调用拨号功能
     *
     * @param context
     * @param phoneNum 电话号码
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // phoneNum is appended to "tel:" without any cleaning.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 对逗号分割的字符串进行拆分为图片数组
     *
     * @param commentImgs
     * @return
     */
    public static ArrayList<String> getImageList(String commentImgs) {
        // Empty pieces are dropped, so "a,,b," gives [a, b]. Surrounding spaces are kept, and null
        // or empty input gives an empty list.
        ArrayList<String> result = new ArrayList<String>();
        if (TextUtils.isEmpty(commentImgs)) {
            return result;
        }
        String[] split = commentImgs.split(",");
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Activity 内调用
     * 关闭软键盘，输入法
     * 用来隐藏系统键盘
     *
     * @param activity
     */
    public static void closeKeyboard(Activity activity) {
        // peekDecorView returns null if the window has no decor view yet, and then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param mEditText 要操作的EditText
     */
    public static void hideSoftKeyboard(EditText mEditText) {
        // There is no null check here, so mEditText must be non-null.
        InputMethodManager mInputMethodManager = (InputMethodManager) mEditText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.
                hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘，输入法
     * 用来隐藏系统键盘
     *
     * @param dialog
     */
    public static void closeKeyboard(Dialog dialog) {
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开键盘
     *
     * @param editText
     */
    public static void openKeyboard(final EditText editText) {
        // Runs on the main thread after 300 ms. The EditText is focused and the cursor is moved to
        // the end before SHOW_FORCED requests the keyboard.
        runInUIThread(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    /**
     * 利用正则表达式来判断手机号码
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobile(final String mobiles) {
        // Appending "" turns null into "null", which fails the match, so null gives false. The
        // pattern needs exactly eleven digits starting with 1 and then 3 to 9, so "13812345678"
        // passes and "12812345678" fails.
        String string = mobiles + "";
        Pattern p = Pattern.compile("^[1]([3-9])[0-9]{9}$");
        Matcher m = p.matcher(string);
        return m.matches();
    }


    /**
     * Needs 8 to 16 characters with at least one digit and one letter of any case.
     * Character.isLetter accepts any Unicode letter, and other characters are allowed. "abcd1234"
     * passes and "abcdefgh" fails.
     */
    public static boolean isLoginPassword(String pwdStr) {
        if (TextUtils.isEmpty(pwdStr)) {
            return false;
        }
        int num = 0;
        int big = 0;
        for (int i = 0; i < pwdStr.length(); i++) {
            if (Character.isDigit(pwdStr.charAt(i))) {
                num = 1;
            }
            if (Character.isLetter(pwdStr.charAt(i))) {
                big = 1;
            }
        }
        if (pwdStr.length() < 8 || pwdStr.length() > 16 || num == 0 || big == 0) {// 长度不是为8-16位的和必须同时拥有数字和字母
            return false;
        }
        return true;
    }

    /**
     * Returns the text of the first clip item, or "". A non-text item whose getText is null
     * throws, and the catch then leaves "".
     */
    public static String fetchClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        String clipboardText = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() != 0) {
                    //添加数据容错处理
                    clipboardText = clip.getItemAt(0).getText().toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clipboardText;
    }


    /**
     * Unlike fetchClipboardText, there is no null check on context. Any exception from the
     * clipboard calls is printed and ignored.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipBoard != null) {
            try {
                ClipData clip = clipBoard.getPrimaryClip();
                clipBoard.setPrimaryClip(clip);
                clipBoard.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 星级状态转化成字符串描述
     *
     * @param status 1-5
     * @return 非常差  差    一般  好   非常好
     */
    public static String getRatingStarDesc(int status) {
        // Any value outside 1 to 5 gives an empty string.
        String description = "";
        switch (status) {
            case 1:
                description = "非常差";
                break;
            case 2:
                description = "差";
                break;
            case 3:
                description = "一般";
                break;
            case 4:
                description = "好";
                break;
            case 5:
                description = "非常好";
                break;
        }
        return description;
    }
}
