package com.garmerex.mine.bean;

import java.io.Serializable;

/**
 * Result of WXPay/addMoneyForApp. Nothing reads its fields yet, so it declares none.
 */
public class FlowSn implements Serializable {
}
