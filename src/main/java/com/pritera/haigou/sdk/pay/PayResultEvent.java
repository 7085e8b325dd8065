package com.pritera.haigou.sdk.pay;

/**
 * The answer of a payment, posted on LiveEventBus under this class's simple name. type 2 is
 * WeChat, 1 Alipay; result 1 is paid, anything else is not.
 */
public class PayResultEvent {
    public final int type;
    public final int result;

    public PayResultEvent(int type, int result) {
        this.type = type;
        this.result = result;
    }

    public boolean isPaySuccessFull() {
        return result == 1;
    }
}
