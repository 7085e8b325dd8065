/*
 * Serializable carrier for one order action: a seller flag, the order type, an id, a code and a
 * description, all public and set once by the constructor.
 */
package com.garmerex.order.event;

import com.garmerex.order.util.OrderType;
import com.lorvinix.library.util.Logger;

import java.io.Serializable;

public class OrderOperateEvent implements Serializable {
    public boolean isSellerFlag;
    public OrderType orderTypeFlag;
    public String id;
    public String code;
    public String desc;

    public OrderOperateEvent(boolean isSellerFlag, OrderType orderTypeFlag, String id, String code, String desc) {
        this.isSellerFlag = isSellerFlag;
        this.orderTypeFlag = orderTypeFlag;
        this.id = id;
        this.code = code;
        this.desc = desc;
        // Each construction passes the full toString() dump to Logger.e under the tag
        // "orderEvent", so every event is logged as soon as it is made.
        Logger.e("orderEvent",toString());
    }

    @Override
    public String toString() {
        return "OrderOperateEvent{" +
                "isSellerFlag=" + isSellerFlag +
                ", orderTypeFlag=" + orderTypeFlag +
                ", id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
