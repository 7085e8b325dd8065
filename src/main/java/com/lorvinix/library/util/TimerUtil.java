/*
 * Runs a one-second countdown on a TextView, rewriting its text and enabled state on each tick. It
 * saves the remaining time to MMKV so the countdown can continue after the host is destroyed and
 * created again. As a lifecycle observer, ON_DESTROY calls stopTimer, which stores the remaining
 * milliseconds and a save timestamp under keys chosen by code. ON_RESUME calls reStartTimer, which
 * subtracts the wall-clock time that has passed since then, starts a new timer for whatever is
 * left and zeroes the keys. startCountDown always begins a full run from fullTime, and initTimer
 * must build the timer before anything calls start on it.
 */
package com.lorvinix.library.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorvinix.library.R;
import com.tencent.mmkv.MMKV;

/**
 * 倒计时
 */
public class TimerUtil implements LifecycleObserver {
    private String TAG = getClass().getSimpleName();
    /**
     * True from the moment a run starts until onFinish or stopTimer; while it is false, stopTimer
     * saves nothing.
     */
    private boolean isStart = false;
    private TextView textView;
    private CountDownTimer timer;
    /**
     * Wall-clock millis when the current run began; stopTimer subtracts this from now to get the
     * elapsed time.
     */
    private long currentTime = 0;
    private long saveTime = 0;
    private long leftTime = 0;
    private Context context;
    /**
     * Length in ms of the next timer that initTimer builds; reStartTimer shrinks it to the
     * remainder, so fullTime keeps the configured length that startCountDown puts back.
     */
    private long time = 60000L;
    private long fullTime = time;
    private boolean showSecond = true;
    public TimerUtil.CallBack callBack;
    private boolean isEnableStart = true;
    private int strIdStart = R.string.get_the_verify_code;
    private boolean isEnableOnTick = false;
    private int strIdOnTick = R.string.get_the_verify_code_again;
    /**
     * Picks which MMKV LEFT_TIME/SAVE_TIME key pair holds this timer's state; a value that matches
     * no CommonKey case stores and restores nothing.
     */
    private int code;

    public interface CallBack {
        void onTick(long time);

        void onFinish();
    }

    /**
     * Keeps the defaults: 60000 ms, whole-second text, button enabled at start and disabled while
     * ticking.
     */
    public TimerUtil(Context context, TextView textView, int code) {
        this.context = context;
        this.textView = textView;
        this.code = code;
    }

    /**
     * start and tick are string resource ids, and tick is formatted with one argument, the
     * remaining time; time sets both the run length and fullTime.
     */
    public TimerUtil(Context context, TextView textView, int code, int start, int tick, boolean isEnableStart, boolean isEnableOnTick, long time, boolean showSecond) {
        this.context = context;
        this.textView = textView;
        this.code = code;
        this.strIdOnTick = tick;
        this.strIdStart = start;
        this.isEnableStart = isEnableStart;
        this.isEnableOnTick = isEnableOnTick;
        this.time = time;
        this.fullTime = time;
        this.showSecond = showSecond;
    }

    /**
     * Builds a timer from the current value of time with 1000 ms ticks but does not start it, so
     * the caller must call start.
     */
    public void initTimer()
    {
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(isEnableOnTick);
                // Example: 59600 ms left shows 59, because integer division truncates.
                if (showSecond){
                    textView.setText(context.getString(strIdOnTick, ((int) (millisUntilFinished / 1000) + "")));
                }else {
                    String time = TimeUtils.millsConvertToTime(millisUntilFinished);
                    textView.setText(context.getString(strIdOnTick, time));
                    // The callback's onTick is reached only in this formatted-time branch.
                    if (callBack!=null){
                        callBack.onTick(millisUntilFinished);
                    }
                }
            }

            @Override
            public void onFinish() {
                isStart = false;
                textView.setEnabled(isEnableStart);

                // When a callback is set, restoring the idle text is left to it; without one,
                // strIdStart is shown again.
                if (callBack!=null){
                    callBack.onFinish();
                }else {
                    textView.setText(strIdStart);
                }
            }
        };
    }

    public void setCallBack(TimerUtil.CallBack callBack) {
        this.callBack = callBack;
    }

    public void startCountDown()
    {
        Logger.d(TAG,"倒计时开始");
        isStart = true;
        currentTime = System.currentTimeMillis();
        timer = null;
        // Resetting to fullTime matters after a resumed run, which leaves time at the shorter
        // remainder.
        time = fullTime;
        initTimer();
        timer.start();
        textView.setEnabled(isEnableStart);
    }

    /**
     * 重新开始计时
     */
    public void reStartTimer() {
        MMKV mmkv = MMKV.defaultMMKV();
        switch (code) {
            case CommonKey.CODE_FORGET:
                leftTime = mmkv.getLong("FORGET_LEFT_TIME", 0L);
                break;
            case CommonKey.CODE_LOGIN:
                leftTime = mmkv.getLong("LOGIN_LEFT_TIME", 0L);
                break;
            case CommonKey.CODE_BANK:
                leftTime = mmkv.getLong("BANK_LEFT_TIME", 0L);
                break;
            case CommonKey.CODE_PAY_RESULT:
                leftTime = mmkv.getLong("PERFECT_LEFT_TIME", 0L);
                break;
            default:
                break;
        }
        Logger.d(TAG,"ON_RESUME-> 倒计时重新开始  "+leftTime);
        // Zero means stopTimer stored nothing for this code, so no resumed run starts.
        if (leftTime!=0) {
            switch (code) {
                case CommonKey.CODE_FORGET:
                    saveTime = mmkv.getLong("FORGET_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_LOGIN:
                    saveTime = mmkv.getLong("LOGIN_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_BANK:
                    saveTime = mmkv.getLong("BANK_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_PAY_RESULT:
                    saveTime = mmkv.getLong("PERFECT_SAVE_TIME", 0L);
                    break;
                default:
                    break;
            }

            currentTime = System.currentTimeMillis();
            time = leftTime;

            // Example: 45000 ms was saved and 5000 ms have passed since the save, so a 40000 ms
            // run starts; if 50000 ms have passed, no timer starts.
            if (currentTime - saveTime < leftTime) {
                time = leftTime - (currentTime - saveTime);
                initTimer();
                isStart = true;
                timer.start();
                textView.setEnabled(false);
            }
            // The stored pair is cleared whether or not the run resumed, so a later resume cannot
            // replay it.
            switch (code) {
                case CommonKey.CODE_FORGET:
                    mmkv.putLong("FORGET_LEFT_TIME", 0L);
                    mmkv.putLong("FORGET_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_LOGIN:
                    mmkv.putLong("LOGIN_LEFT_TIME", 0L);
                    mmkv.putLong("LOGIN_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_BANK:
                    mmkv.putLong("BANK_LEFT_TIME", 0L);
                    mmkv.putLong("BANK_SAVE_TIME", 0L);
                    break;
                case CommonKey.CODE_PAY_RESULT:
                    mmkv.putLong("PERFECT_LEFT_TIME", 0L);
                    mmkv.putLong("PERFECT_SAVE_TIME", 0L);
                    break;
                default:
                    break;
            }
        }
    }

    public void stopTimer() {
        // Nothing is saved unless a run is in progress.
        if (!isStart||timer==null) {
            return;
        }
        isStart = false;
        textView.setEnabled(false);
        textView.setText(strIdStart);
        timer.cancel();
        MMKV mmkv = MMKV.defaultMMKV();
        switch (code) {
            case CommonKey.CODE_FORGET:
                // Remaining time is the run length minus the time elapsed since currentTime; the
                // save timestamp lets reStartTimer also subtract the time spent stopped.
                mmkv.putLong("FORGET_LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                mmkv.putLong("FORGET_SAVE_TIME", System.currentTimeMillis());
                break;
            case CommonKey.CODE_LOGIN:
                mmkv.putLong("LOGIN_LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                mmkv.putLong("LOGIN_SAVE_TIME", System.currentTimeMillis());
                break;
            case CommonKey.CODE_BANK:
                mmkv.putLong("BANK_LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                mmkv.putLong("BANK_SAVE_TIME", System.currentTimeMillis());
                break;
            case CommonKey.CODE_PAY_RESULT:
                mmkv.putLong("PERFECT_LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                mmkv.putLong("PERFECT_SAVE_TIME", System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    /**
     * This fires on every resume; reStartTimer does nothing unless a remainder was stored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        reStartTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopTimer();
        Logger.d(TAG,"ON_DESTROY-> 倒计时结束");
    }
}
