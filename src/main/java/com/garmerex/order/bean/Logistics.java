/*
 * Logistics details for display: a progress image, delivery status, carrier name, tracking code
 * and a list of internal progress steps. The list starts empty rather than null. Each step exposes
 * its progress text and creation time through IFExpressProgress, the same interface ExpressMsg
 * steps use.
 */
package com.garmerex.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Logistics implements Serializable {

    public String progressImg;
    public String deliveryStatus;

    public String expressName;
    public String expressCode;

    public List<InternalProgress> internalProgressItemList = new ArrayList<>();

    public static class InternalProgress implements Serializable,IFExpressProgress {
        public String progress;
        public String createDtStr;

        @Override
        public String getProgress() {
            return progress;
        }

        @Override
        public String getTime() {
            return createDtStr;
        }
    }

}
