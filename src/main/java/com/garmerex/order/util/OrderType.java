/*
 * Order-list categories, each tied to a fixed int code from 1 to 19. getIntValue turns a constant
 * into its code, and fromValue turns a code back into its constant, so codes can be stored or
 * passed around as plain ints and then restored.
 */
package com.garmerex.order.util;

public enum OrderType {
    OrderListTypeWaitHandle(1),
    OrderListTypeWaitPay(2),
    OrderListTypeWaitDeliver(3),
    OrderListTypeDelivered(4),
    OrderListTypeReceived(5),
    OrderListTypeError(6),
    OrderListTypeClosed(7),
    OrderListTypeSearch(8),
    OrderListTypeShare(9),
    OrderListTypeCloudRefund(10),
    OrderListTypeRefund(11),
    OrderListTypeHasPayImages(12),
    OrderListTypeNoPayImages(13),
    OrderListTypeNoMerge(14),
    OrderListTypeHasMerged(15),
    OrderListTypeCloud(16),
    OrderListType2C(17),
    OrderListTypeAll(18),
    OrderListTypeDeliveredNormal(19);

    /**
     * Assigned only in the constructor. It holds the code given in the constant's declaration
     * above.
     */
    private int mIntValue;

    OrderType(int value) {
        mIntValue = value;
    }

    public int getIntValue() {
        return mIntValue;
    }

    /**
     * Maps each code back through an explicit switch rather than ordinal(), so the codes stay
     * fixed even if the constants are reordered. For example, fromValue(17) returns
     * OrderListType2C, and OrderListType2C.getIntValue() gives 17 again. A constant added above
     * also needs its own case here, or its code will throw.
     */
    public static OrderType fromValue(int intValue) {
        OrderType orderType = null;
        switch (intValue) {
            case 1:
                orderType = OrderType.OrderListTypeWaitHandle;
                break;
            case 2:
                orderType = OrderType.OrderListTypeWaitPay;
                break;
            case 3:
                orderType = OrderType.OrderListTypeWaitDeliver;
                break;
            case 4:
                orderType = OrderType.OrderListTypeDelivered;
                break;
            case 5:
                orderType = OrderType.OrderListTypeReceived;
                break;
            case 6:
                orderType = OrderType.OrderListTypeError;
                break;
            case 7:
                orderType = OrderType.OrderListTypeClosed;
                break;
            case 8:
                orderType = OrderType.OrderListTypeSearch;
                break;
            case 9:
                orderType = OrderType.OrderListTypeShare;
                break;
            case 10:
                orderType = OrderType.OrderListTypeCloudRefund;
                break;
            case 11:
                orderType = OrderType.OrderListTypeRefund;
                break;
            case 12:
                orderType = OrderType.OrderListTypeHasPayImages;
                break;
            case 13:
                orderType = OrderType.OrderListTypeNoPayImages;
                break;
            case 14:
                orderType = OrderType.OrderListTypeNoMerge;
                break;
            case 15:
                orderType = OrderType.OrderListTypeHasMerged;
                break;
            case 16:
                orderType = OrderType.OrderListTypeCloud;
                break;
            case 17:
                orderType = OrderType.OrderListType2C;
                break;
            case 18:
                orderType = OrderType.OrderListTypeAll;
                break;
            case 19:
                orderType = OrderType.OrderListTypeDeliveredNormal;
                break;
            // Any code outside 1..19 throws here. Because of this the method never returns the
            // initial null.
            default:
                throw new IllegalArgumentException("unexpected value!");
        }

        return orderType;
    }

}
