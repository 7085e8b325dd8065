/*
 * Refund reason text lists, split by whether the goods were received.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款退货原因
 */
public class RefundReason implements Serializable {
    public List<String> receivedGoods;//	已收到货原因
    public List<String> noReceivedGoods;//	未收到货原因
}
