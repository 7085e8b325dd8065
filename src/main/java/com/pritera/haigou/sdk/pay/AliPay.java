package com.pritera.haigou.sdk.pay;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Stand-in for Alipay (a payment service that can't be had here): every payment answers not paid,
 * as a PayResultEvent. Only code among the tests sets {@link #paidForTests}.
 */
public class AliPay {
    public static boolean paidForTests;

    public AliPay(Activity activity) {
    }

    public void pay(String payInfo) {
        LiveEventBus.get(PayResultEvent.class.getSimpleName()).post(new PayResultEvent(1, paidForTests ? 1 : -1));
    }
}
