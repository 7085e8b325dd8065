package com.pritera.haigou.sdk.bean;

import java.io.Serializable;

/**
 * Serializable holder for a single refund status text, set through the constructor.
 */
public class AfterSalesBean implements Serializable {

    public String refundStatusText;

    public AfterSalesBean(String refundStatusText) {
        this.refundStatusText = refundStatusText;
    }
}
