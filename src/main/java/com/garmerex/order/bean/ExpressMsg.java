/*
 * Express tracking data: a code, an untyped error payload and a list of steps. Each step exposes
 * its status as the progress text, and its time, through IFExpressProgress.
 */
package com.garmerex.order.bean;

import java.io.Serializable;
import java.util.List;

public class ExpressMsg implements Serializable {

    public String experssCode;
    public Object errorMsg;
    public List<MsgBean> msg;


    public static class MsgBean implements Serializable,IFExpressProgress {

        public String status;
        public String time;


        @Override
        public String getProgress() {
            return status;
        }

        @Override
        public String getTime() {
            return time;
        }

    }
}
