// Part of the backend stand-in: the endpoints of com.garmerex.order, OrderApi (B base) and RetailOrderApi
// (C base): order counts and lists, the detail, the buyer's and the seller's order actions, delivery with
// and without scanned codes, logistics, cloud-warehouse delivery, returns and the retail shop orders.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.server.Backend.*;

final class OrderRoutes {
    /** How long a paid order may still be turned into a purchase (转采购). */
    static final long MERGE_WINDOW = 48 * 3600 * 1000L;
    static final String[] REFUND_TYPES = {"退款", "未收到货", "已收到货"};

    interface OrderHandler {
        Object handle(Req r, JsonObject o) throws Exception;
    }

    static void register() {
        on("city-activity-rank/getCurrent", r -> cityActivity());
        on("member/buyerOrderStatics", r -> statistics(r, "buyer", r.i("orderType", 0) == 29 ? OrderRoutes::c2 : o -> !c2(o)));
        on("member/sellerOrderStatics", r -> statistics(r, "seller", o -> true));

        // ---- lists ----
        on("order/listBuyerWaitingHandle", r -> list(r, false, o -> !c2(o) && (st(o) == 2 || st(o) == 4)));
        on("order/listBuyerWaitingPay", r -> list(r, false, o -> st(o) == 2 && source(r, o)));
        on("order/listBuyerWaitingDeliver", r -> list(r, false, o -> st(o) == 3 && source(r, o)));
        on("order/listBuyerDelivered", r -> list(r, false, o -> st(o) == 4 && source(r, o)));
        on("order/listBuyerReceived", r -> list(r, false, o -> st(o) == 5 && source(r, o)));
        on("order/listBuyerClosedOrders", r -> list(r, false, o -> st(o) == 7 && source(r, o)));
        on("order/listBuyerErrorOrders", r -> list(r, false, o -> st(o) == 6));
        on("order/listSellerWaitingHandle", r -> list(r, true, o -> st(o) == 2 && integer(o, "isPay") == 1 || st(o) == 3 && integer(o, "ismerge") == 0));
        on("order/listSellerWaitingPay", r -> list(r, true, o -> st(o) == 2 && integer(o, "isPay") == r.i("pay", 0) && buyer(r, o)));
        on("order/listSellerWaitingDeliver", r -> {
            int type = r.i("queryWaitDeliveryType", r.i("isMerge", 0));
            return list(r, true, o -> st(o) == 3 && buyer(r, o) && memberOrderType(r, o) && (type == 3 ? c2(o) : !c2(o)
                    && (type == 1 ? integer(o, "ismerge") == 1 : type == 2 ? cloud(o) : integer(o, "ismerge") == 0 && !cloud(o))));
        });
        on("order/listSellerDelivered", r -> list(r, true, o -> st(o) == 4 && delivered(r, o)));
        on("order/listSellerReceived", r -> list(r, true, o -> st(o) == 5 && delivered(r, o)));
        on("order/listSellerClosedOrders", r -> list(r, true, o -> st(o) == 7));
        on("order/listSellerErrorOrders", r -> list(r, true, o -> st(o) == 6));
        on("order/searchByDateRange", r -> {
            String kw = r.p("keyword", "").trim(), start = r.p("startDt", ""), end = r.p("endDt", "");
            return list(r, r.i("isSeller", 0) == 1, o -> {
                String day = str(o, "createDt").length() >= 10 ? str(o, "createDt").substring(0, 10) : "";
                return source(r, o) && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                        && (kw.isEmpty() || searchText(o).contains(kw));
            });
        });

        // ---- detail and progress ----
        on("order/get/*", r -> xws(own(r, r.tail, r.i("isSeller", 0) == 1), r.i("isSeller", 0) == 1));
        on("orderInternalProgress/getNewest", r -> {
            List<String[]> p = progress(own(r, r.need("orderId"), r.i("orderType", 0) == 1));
            return p.isEmpty() ? "" : p.get(0)[0] + " " + p.get(0)[1];
        });
        on("orderInternalProgress/getDatail", r -> {
            JsonObject o = own(r, r.need("orderId"), r.i("orderType", 0) == 1);
            JsonArray items = new JsonArray();
            for (String[] p : progress(o)) {
                items.add(obj("progress", p[1], "createDtStr", p[0]));
            }
            return obj("progressImg", fileUrl("order-progress-" + st(o) + ".png"), "deliveryStatus", STATUS_TEXT[st(o)],
                    "expressName", str(o, "expressName"), "expressCode", str(o, "expressCode"), "internalProgressItemList", items);
        });
        on("express/getExpressMsg", r -> {
            String code = r.need("expressCode");
            JsonArray out = new JsonArray();
            for (JsonObject o : where("orders", o -> code.equals(str(o, "expressCode")) && party(r, o) && st(o) >= 4)) {
                JsonArray msg = new JsonArray();
                if (st(o) == 5 && !str(o, "deliveryDt").isEmpty()) {
                    msg.add(obj("status", "快件已签收，签收人：" + str(o, "contact"), "time", str(o, "deliveryDt")));
                }
                msg.add(obj("status", "快件已由" + str(o, "expressName") + "揽收，运单号" + code + "，发往"
                        + str(o, "province") + str(o, "city") + str(o, "area"), "time", str(o, "shipDt")));
                out.add(obj("experssCode", code, "errorMsg", null, "msg", msg));
            }
            if (out.size() == 0) {
                throw fail("暂无该运单的物流信息");
            }
            return out;
        });
        on("orderDeliver/calcFreight", r -> {
            JsonObject f = r.json();
            if (str(f, "province").isEmpty()) {
                throw fail("请选择收货地址");
            }
            double sum = 0;
            for (JsonElement e : array(f, "products")) {
                sum += num(find("products", "id", str(e.getAsJsonObject(), "productId")), "freight") * integer(e.getAsJsonObject(), "amount");
            }
            return money(sum);
        });

        // ---- buyer actions ----
        on("order/cancel", r -> {
            JsonObject o = own(r, r.need("orderId"), r.i("isSeller", 0) == 1);
            need(o, 2, "取消");
            close(o);
            r.say("订单已取消");
            return null;
        });
        on("buyerOrder/updateAddress", r -> {
            JsonObject o = own(r, r.need("orderId"), false);
            if (c2(o) || st(o) != 2 && st(o) != 3) {
                throw fail("订单当前状态为「" + STATUS_TEXT[st(o)] + "」，无法修改地址");
            }
            if (r.i("addressType", 0) == 1) {
                JsonObject w = find("cloudWarehouses", "id", r.need("receiveCloudWarehouseId"));
                if (w == null) {
                    throw fail("云仓不存在");
                }
                o.addProperty("receiveCloudWarehouseId", str(w, "id"));
            } else {
                JsonObject a = MineRoutes.address(r, r.need("addressId"));
                for (String k : new String[]{"contact", "phone", "province", "city", "area", "town"}) {
                    o.addProperty(k, str(a, k));
                }
                o.addProperty("address", str(a, "detail"));
                o.addProperty("receiveCloudWarehouseId", "");
            }
            r.say("修改成功");
            return null;
        });
        on("order/payOrder", r -> {
            JsonObject b = r.json();
            List<JsonObject> orders = orders(r, array(b, "orderIds"), false, 2, "上传付款凭证");
            JsonArray images = new JsonArray();
            for (JsonElement e : array(b, "payImages")) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    images.add(e.getAsString());
                }
            }
            if (images.size() == 0) {
                throw fail("请上传付款凭证");
            }
            if (num(b, "payMoney") <= 0) {
                throw fail("请输入付款金额");
            }
            for (JsonObject o : orders) {
                o.addProperty("isPay", 1);
                o.add("payimages", images.deepCopy());
                o.addProperty("payRemark", str(b, "payRemark"));
                o.addProperty("_proofDt", now());
            }
            r.say("付款凭证已上传");
            return null;
        });
        on("order/confirmReceived2/*", r -> {
            JsonObject o = own(r, r.tail, false);
            need(o, 4, "确认收货");
            o.addProperty("status", 5);
            o.addProperty("deliveryDt", now());
            if (!c2(o)) {
                int credit = (int) num(o, "totalMoney");
                r.me().addProperty("credit", integer(r.me(), "credit") + credit);
                table("credits").add(0, obj("id", newId("C"), "memberId", r.meId(), "message", "进货订单积分", "orderCode",
                        str(o, "orderCode"), "date", now(), "credit", String.valueOf(credit), "type", 1));
            }
            r.say("已确认收货");
            return null;
        });
        on("order/cancelErrorOrder/*", r -> {
            JsonObject o = own(r, r.tail, false);
            need(o, 6, "取消");
            close(o);
            r.say("订单已取消");
            return null;
        });
        on("miniProgramOrder/refundMoney", r -> {
            JsonObject o = own(r, r.need("orderId"), false);
            if (!c2(o)) {
                throw fail("只有活动订单可以立即退款");
            }
            need(o, 3, "退款");
            close(o);
            o.addProperty("refundStatus", 2);
            String code = newId("TK");
            o.addProperty("refundId", code);
            table("refunds").add(0, obj("refundCode", code, "orderId", str(o, "id"), "orderCode", str(o, "orderCode"),
                    "orderGoodsId", "", "goodsId", "", "goodsName", "整单退款", "imgUrl", goodsImage(o), "goodsNum", goodsCount(o),
                    "refundAmount", num(o, "payMoney"), "refundType", 1, "refundReason", "未发货立即退款", "refundRemark", "",
                    "refundImgUrl", "", "buyerId", str(o, "buyerId"), "sellerId", str(o, "sellerId"), "refundStatus", 2,
                    "refundStatusText", "退款成功", "createDt", now()));
            r.say("退款成功，订单已取消");
            return null;
        });

        // ---- seller actions ----
        on("order/updateFreight", r -> {
            JsonObject b = r.json(), o = own(r, str(b, "orderId"), true);
            // sent beside confirmMoney without waiting, so it may arrive just after the payment is confirmed
            if (st(o) != 3) {
                need(o, 2, "修改运费");
            }
            double freight = num(b, "freight");
            if (freight < 0) {
                throw fail("运费不能为负数");
            }
            if (freight > 0 && st(o) == 2) {
                o.addProperty("freight", cents(freight));
                o.addProperty("payMoney", cents(num(o, "totalMoney") + freight - num(o, "couponTotalAmount")));
            }
            if (!str(b, "expressName").isEmpty()) {
                o.addProperty("expressName", str(b, "expressName"));
            }
            o.addProperty("sellerRemark", str(b, "sellerRemark"));
            r.say("修改成功");
            return obj("totalMoney", cents(num(o, "totalMoney") + num(o, "freight")), "payMoney", num(o, "payMoney"));
        });
        on("order/confirmMoney", r -> {
            for (JsonObject o : orders(r, array(r.json(), "orderIds"), true, 2, "确认收款")) {
                o.addProperty("status", 3);
                o.addProperty("payDt", now());
            }
            r.say("已确认收款");
            return null;
        });
        on("order/mergeOrder", r -> merge(r, List.of(str(r.json(), "ids").split(","))));
        on("order/makeToErrorOrder/*", r -> {
            JsonObject o = own(r, r.tail, true);
            need(o, 3, "设为无效订单");
            if (integer(o, "ismerge") == 1 || cloud(o)) {
                throw fail("订单已转采购或已提交云仓，无法设为无效订单");
            }
            o.addProperty("status", 6);
            o.addProperty("_errorDt", now());
            r.say("已设为无效订单");
            return null;
        });
        on("order/makeToWaitShip/*", r -> {
            JsonObject o = own(r, r.tail, true);
            need(o, 6, "恢复");
            o.addProperty("status", 3);
            o.addProperty("_restoreDt", now());
            r.say("订单已恢复为待发货");
            return null;
        });
        on("order/confirmDeliverNotCheckQrCode", r -> {
            JsonObject b = r.json(), o = deliverable(r, b);
            for (JsonObject g : goods(o)) {
                if (needsCode(g)) {
                    throw fail(str(g, "goodsName") + "需扫码发货");
                }
            }
            ship(o, b);
            r.say("发货成功");
            return null;
        });
        on("order/confirmDeliver2", r -> {
            JsonObject b = r.json(), o = deliverable(r, b);
            Map<String, JsonObject> items = new LinkedHashMap<>();
            for (JsonElement e : array(b, "products")) {
                items.put(str(e.getAsJsonObject(), "productId"), e.getAsJsonObject());
            }
            Set<String> seen = new HashSet<>();
            JsonArray codes = new JsonArray();
            for (JsonObject g : goods(o)) {
                if (!needsCode(g)) {
                    continue;
                }
                JsonObject item = items.get(str(g, "goodsId"));
                if (item == null) {
                    throw fail("请扫描" + str(g, "goodsName") + "的防伪码");
                }
                List<String> bags = strings(array(item, "qrcodeList")), boxes = strings(array(item, "qrcodeList2"));
                for (String code : concat(bags, boxes)) {
                    if (!validCode(code)) {
                        throw fail("二维码不合法：" + code);
                    }
                    if (!seen.add(code) || find("qrcodes", "code", code) != null) {
                        throw fail("二维码重复：" + code);
                    }
                }
                if (boxes.size() * boxNum(g) + bags.size() != integer(g, "quantity")) {
                    throw fail(str(g, "goodsName") + "扫码数量与订单数量不符");
                }
                for (String code : concat(bags, boxes)) {
                    codes.add(obj("code", code, "goodsId", str(g, "goodsId"), "box", boxes.contains(code)));
                }
            }
            ship(o, b);
            for (JsonElement c : codes) {
                c.getAsJsonObject().addProperty("orderId", str(o, "id"));
                table("qrcodes").add(c.getAsJsonObject());
            }
            r.say("发货成功");
            return null;
        });

        // ---- cloud-warehouse delivery; other parts' orders (e.g. cloud pick-ups) go to their own handler ----
        chain("submitCloudWarehouseDeliver/giftWarehouseStockEnough", (r, o) -> {
            cloudReady(o);
            return 1;
        });
        chain("submitCloudWarehouseDeliver/check", (r, o) -> {
            cloudReady(o);
            warehouse(r);
            double fee = num(o, "freight");
            table("cloudDeliver").removeIf(p -> str(o, "id").equals(str(p, "orderId")) && !bool(p, "paid"));
            if (fee > 0 && find("cloudDeliver", "orderId", str(o, "id")) == null) {
                table("cloudDeliver").add(obj("orderId", str(o, "id"), "orderCode", str(o, "orderCode"), "memberId", r.meId(),
                        "freight", fee, "giftMoney", 0.0, "payMoney", fee, "paid", false, "createDt", now()));
            }
            return obj("orderId", str(o, "id"), "orderCode", str(o, "orderCode"), "freight", fee, "giftMoney", 0.0, "payMoney", fee);
        });
        chain("submitCloudWarehouseDeliver/directSubmit", (r, o) -> {
            cloudReady(o);
            JsonObject w = warehouse(r), pay = find("cloudDeliver", "orderId", str(o, "id"));
            if (num(o, "freight") > 0 && (pay == null || !bool(pay, "paid"))) {
                throw fail("请先支付云仓发货运费");
            }
            o.addProperty("deliveryType", 1);
            o.addProperty("_cloudDt", now());
            o.addProperty("_cloudWarehouseId", str(w, "id"));
            r.say("已提交云仓发货");
            return null;
        });
        on("warehouseDeliver/cancelStatus", r -> {
            JsonObject o = own(r, r.need("orderId"), true);
            String why = !cloud(o) ? "订单未提交云仓发货" : st(o) != 3 ? "云仓已发货，无法取消" : "";
            if (!why.isEmpty() && "true".equals(r.p("showMsg"))) {
                throw fail(why);
            }
            return why;
        });
        on("warehouseDeliver/cancel", r -> {
            JsonObject o = own(r, r.need("orderId"), true);
            if (!cloud(o) || st(o) != 3) {
                throw fail(!cloud(o) ? "订单未提交云仓发货" : "云仓已发货，无法取消");
            }
            close(o);
            r.say("订单已取消");
            return null;
        });

        // ---- cloud-warehouse returns ----
        on("warehouseRefund/search", r -> {
            boolean buyer = "true".equals(r.p("queryBuyerRefund"));
            String kw = r.p("keyWord", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : where("warehouseRefunds", x -> r.meId().equals(str(x, buyer ? "memberId" : "sellerId")))) {
                JsonObject v = refundView(x, buyer);
                if (kw.isEmpty() || (str(v, "refundCode") + str(v, "orderCode") + str(v, "productName") + str(v, "memberNickName")).contains(kw)) {
                    list.add(v);
                }
            }
            list.sort(Comparator.comparing((JsonObject v) -> str(v, "refundDt")).reversed());
            return r.page(list);
        });
        on("warehouseRefund/get", r -> {
            boolean buyer = "true".equals(r.p("queryBuyerRefund"));
            JsonObject x = find("warehouseRefunds", "refundCode", r.need("refundCode"));
            if (x == null || !r.meId().equals(str(x, buyer ? "memberId" : "sellerId"))) {
                throw fail("退货单不存在");
            }
            return refundView(x, buyer);
        });

        // ---- retail shop orders (C base) ----
        on("c:seller/orderPage", r -> {
            sweep();
            Integer status = r.p("status", "").isEmpty() ? null : r.i("status", 0);
            boolean share = r.i("orderType", 1) == 2;
            String code = r.p("orderCode", "").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : sorted(where("orders", o -> (share ? r.meId().equals(str(o, "shareMemberId"))
                    : c2(o) && r.meId().equals(str(o, "sellerId"))) && retailStatus(o, status) && str(o, "orderCode").contains(code)))) {
                list.add(retailView(o));
            }
            return r.page(list);
        });
        on("c:seller/orderDetail", r -> {
            JsonObject o = find("orders", "id", r.need("orderId"));
            if (o == null || !str(o, "buyerId").equals(r.p("buyerId", str(o, "buyerId")))
                    || !r.meId().equals(str(o, "sellerId")) && !r.meId().equals(str(o, "shareMemberId"))) {
                throw fail("订单不存在");
            }
            return retailView(o);
        });
        on("c:seller/statistics", r -> {
            sweep();
            List<JsonObject> mine = where("orders", o -> c2(o) && r.meId().equals(str(o, "sellerId")));
            long waitPay = mine.stream().filter(o -> st(o) == 2).count();
            return obj("payOrderCnt", waitPay, "waitPayOrderCnt", waitPay,
                    "waitDeliveryOrderCnt", mine.stream().filter(o -> st(o) == 3).count(),
                    "hasReceivedOrderCnt", mine.stream().filter(o -> st(o) == 5).count(),
                    "refundOrderCnt", where("refunds", x -> r.meId().equals(str(x, "sellerId")) && integer(x, "refundStatus") == 1).size());
        });
        on("c:refund/sellerList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : where("refunds", x -> r.meId().equals(str(x, "sellerId")) && c2(find("orders", "id", str(x, "orderId"))))) {
                JsonObject buyer = member(str(x, "buyerId"));
                list.add(obj("refundOrderCode", str(x, "refundCode"), "refundOrderId", integer(obj("n", str(x, "refundCode").replaceAll("\\D", "")), "n"),
                        "buyerName", str(buyer, "nickName"), "buyerPhone", str(buyer, "phone"), "goodsImgUrl", str(x, "imgUrl"),
                        "goodsName", str(x, "goodsName"), "goodsNum", integer(x, "goodsNum"), "refundAmount", money(num(x, "refundAmount")),
                        "refundStatusText", str(x, "refundStatusText"), "refundTypeText", REFUND_TYPES[Math.min(2, Math.max(0, integer(x, "refundType")))],
                        "_createDt", str(x, "createDt")));
            }
            list.sort(Comparator.comparing((JsonObject v) -> str(v, "_createDt")).reversed());
            return r.page(list);
        });
    }

    // ---- order helpers ----

    static int st(JsonObject o) {
        return integer(o, "status");
    }

    /** A 2C (retail / activity) order, as placed in the mini program. */
    static boolean c2(JsonObject o) {
        return o != null && "c".equals(str(o, "_kind"));
    }

    /** Submitted for delivery from the seller's cloud warehouse. */
    static boolean cloud(JsonObject o) {
        return integer(o, "deliveryType") == 1;
    }

    static boolean party(Req r, JsonObject o) {
        return r.meId().equals(str(o, "buyerId")) || r.meId().equals(str(o, "sellerId"));
    }

    /** Buyer lists: selectSource 2 = the 2C activity orders, absent = the purchases, else both. */
    static boolean source(Req r, JsonObject o) {
        String s = r.p("selectSource", "");
        return s.equals("2") ? c2(o) : !s.isEmpty() || !c2(o);
    }

    static boolean buyer(Req r, JsonObject o) {
        String phone = r.p("buyerPhone", "").trim();
        return phone.isEmpty() || phone.equals(str(member(str(o, "buyerId")), "phone")) || phone.equals(str(o, "buyerPhone"));
    }

    /** memberOrderType 1 = purchase orders, 2 = 2C orders, else all. */
    static boolean memberOrderType(Req r, JsonObject o) {
        int t = r.i("memberOrderType", 0);
        return t == 1 ? !c2(o) : t != 2 || c2(o);
    }

    /** queryDeliveryType 1 = by express, 2 = from the cloud warehouse, 3 = 2C, else all. */
    static boolean delivered(Req r, JsonObject o) {
        int t = r.i("queryDeliveryType", 0);
        return buyer(r, o) && memberOrderType(r, o) && (t == 1 ? !c2(o) && !cloud(o) : t == 2 ? cloud(o) : t != 3 || c2(o));
    }

    static String searchText(JsonObject o) {
        StringBuilder b = new StringBuilder(str(o, "orderCode") + str(o, "contact") + str(o, "phone") + str(o, "buyerName")
                + str(member(str(o, "sellerId")), "nickName") + str(o, "expressCode"));
        for (JsonObject g : goods(o)) {
            b.append(str(g, "goodsName"));
        }
        return b.toString();
    }

    /** Closes unpaid orders whose close time has passed. */
    static void sweep() {
        String now = now();
        for (JsonObject o : table("orders")) {
            if (st(o) == 2 && integer(o, "isPay") == 0 && !str(o, "colseDt").isEmpty() && str(o, "colseDt").compareTo(now) < 0) {
                String due = str(o, "colseDt");
                close(o);
                o.addProperty("colseDt", due);
            }
        }
    }

    /** An order (id or code) the member is party to in the given role. */
    static JsonObject own(Req r, String id, boolean seller) {
        sweep();
        JsonObject o = CommonRoutes.order(id == null ? "" : id, r.me());
        if (!r.meId().equals(str(o, seller ? "sellerId" : "buyerId"))) {
            throw fail(seller ? "只有卖家可以操作此订单" : "只有买家可以操作此订单");
        }
        return o;
    }

    static void need(JsonObject o, int status, String action) {
        if (st(o) != status) {
            throw fail("订单当前状态为「" + STATUS_TEXT[st(o)] + "」，无法" + action);
        }
    }

    /** All orders of a batch, each checked before any changes. */
    static List<JsonObject> orders(Req r, JsonArray ids, boolean seller, int status, String action) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : strings(ids)) {
            JsonObject o = own(r, id, seller);
            need(o, status, action);
            list.add(o);
        }
        if (list.isEmpty()) {
            throw fail("请选择订单");
        }
        return list;
    }

    /** Closes an order: unused coupon back, merged orders free again. */
    static void close(JsonObject o) {
        o.addProperty("status", 7);
        o.addProperty("colseDt", now());
        for (JsonObject c : where("coupons", c -> str(o, "orderCode").equals(str(c, "orderCode")) && integer(c, "status") == 1)) {
            c.addProperty("status", 0);
            c.addProperty("useDt", "");
            c.addProperty("orderCode", "");
        }
        for (JsonObject m : where("orders", m -> str(o, "id").equals(str(m, "_mergedInto")) && st(m) == 3)) {
            m.addProperty("ismerge", 0);
            m.remove("_mergedInto");
        }
    }

    static JsonObject deliverable(Req r, JsonObject b) {
        JsonObject o = own(r, str(b, "id"), true);
        need(o, 3, "发货");
        if (integer(o, "ismerge") == 1 || cloud(o)) {
            throw fail("订单已转采购或已提交云仓，无需发货");
        }
        if (str(b, "express").trim().isEmpty()) {
            throw fail("请输入货运方式");
        }
        if (str(b, "expressStart").trim().isEmpty()) {
            throw fail("请输入起始货运单号");
        }
        return o;
    }

    /** Shipped: express details kept; the customer orders merged into this purchase ship with it. */
    static void ship(JsonObject o, JsonObject b) {
        for (JsonObject x : where("orders", m -> str(o, "id").equals(str(m, "_mergedInto")) && st(m) == 3)) {
            ship(x, b);
        }
        o.addProperty("status", 4);
        o.addProperty("shipDt", now());
        o.addProperty("expressName", str(b, "express").trim());
        o.addProperty("expressCode", str(b, "expressStart").trim());
        o.addProperty("_expressEnd", str(b, "expressEnd").trim());
        if (b.has("sellerRemark") && !str(b, "sellerRemark").isEmpty()) {
            o.addProperty("sellerRemark", str(b, "sellerRemark"));
        }
    }

    /** Seller's customer orders turned into one purchase from the seller's own seller. */
    static Object merge(Req r, List<String> ids) {
        JsonObject parent = member(str(r.me(), "_parentId"));
        if (parent == null) {
            throw fail("暂无上级，无法转采购");
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject o = own(r, id.trim(), true);
            need(o, 3, "转采购");
            if (c2(o) || integer(o, "ismerge") == 1 || cloud(o)) {
                throw fail("订单" + str(o, "orderCode") + "不可转采购");
            }
            if (mergeOverdue(o)) {
                throw fail("订单" + str(o, "orderCode") + "已超过转采购时间");
            }
            list.add(o);
        }
        if (list.isEmpty()) {
            throw fail("请选择订单");
        }
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonObject o : list) {
            for (JsonObject g : goods(o)) {
                JsonObject p = find("products", "id", str(g, "goodsId"));
                JsonObject line = lines.computeIfAbsent(str(g, "goodsId"), k -> {
                    JsonObject l = g.deepCopy();
                    l.addProperty("id", newId("OG"));
                    l.addProperty("quantity", 0);
                    l.addProperty("refundNum", 0);
                    if (p != null && num(p, "price") > 0) {
                        l.addProperty("price", num(p, "price"));
                    }
                    return l;
                });
                line.addProperty("quantity", integer(line, "quantity") + integer(g, "quantity"));
            }
        }
        double total = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines.values()) {
            total += num(l, "price") * integer(l, "quantity");
            goods.add(l);
        }
        JsonElement home = CommonRoutes.defaultAddress(r.me()).get("address");
        JsonObject a = home != null && home.isJsonObject() ? home.getAsJsonObject() : null;
        JsonObject first = list.get(0), me = r.me();
        String id = newId("O"), created = now();
        JsonObject p = obj("id", id, "orderCode", newId("XS"), "buyerId", r.meId(), "buyerName", str(me, "nickName"),
                "buyerPhone", str(me, "phone"), "sellerId", str(parent, "id"),
                "contact", a != null ? str(a, "contact") : str(first, "contact"), "phone", a != null ? str(a, "phone") : str(first, "phone"),
                "province", str(a != null ? a : first, "province"), "city", str(a != null ? a : first, "city"),
                "area", str(a != null ? a : first, "area"), "town", str(a != null ? a : first, "town"),
                "address", a != null ? str(a, "detail") : str(first, "address"), "status", 2, "payType", 0, "payDt", "",
                "createDt", created, "colseDt", fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + 86400000L)),
                "shipDt", "", "deliveryDt", "", "totalMoney", cents(total), "freight", 0.0, "payMoney", cents(total),
                "couponTotalAmount", 0, "expressName", "", "expressCode", "", "refundStatus", 0, "buyerRemark", "转采购订单",
                "sellerRemark", "", "goods", goods, "isPay", 0, "_kind", "b");
        table("orders").add(p);
        for (JsonObject o : list) {
            o.addProperty("ismerge", 1);
            o.addProperty("_mergeDt", created);
            o.addProperty("_mergedInto", id);
        }
        r.say("转采购成功，已生成采购订单" + str(p, "orderCode"));
        return null;
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String mergeOverdueTime(JsonObject o) {
        long from = time(str(o, "payDt").isEmpty() ? str(o, "createDt") : str(o, "payDt"));
        return fmt("yyyy-MM-dd HH:mm:ss", new Date(from + MERGE_WINDOW));
    }

    static boolean mergeOverdue(JsonObject o) {
        return mergeOverdueTime(o).compareTo(now()) < 0;
    }

    static List<JsonObject> goods(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(o, "goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static int goodsCount(JsonObject o) {
        return goods(o).stream().mapToInt(g -> integer(g, "quantity")).sum();
    }

    static String goodsImage(JsonObject o) {
        return goods(o).isEmpty() ? "" : str(goods(o).get(0), "imgUrl");
    }

    /** A goods line's product setting: on the line, else in the catalogue. */
    static String setting(JsonObject g, String k) {
        return g.has(k) ? str(g, k) : str(find("products", "id", str(g, "goodsId")), k);
    }

    static int boxNum(JsonObject g) {
        String s = setting(g, "boxNum");
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** Goods that ship only with their anti-fake codes scanned (whole boxes and single boxes). */
    static boolean needsCode(JsonObject g) {
        return "true".equals(setting(g, "needQrcode")) && boxNum(g) > 0;
    }

    static boolean validCode(String code) {
        for (JsonElement p : seed("qrcodePrefixes").getAsJsonArray()) {
            if (code.startsWith(p.getAsString()) && code.length() > p.getAsString().length()) {
                return true;
            }
        }
        return false;
    }

    static JsonArray array(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) {
                list.add(e.getAsString().trim());
            }
        }
        return list;
    }

    static List<String> concat(List<String> a, List<String> b) {
        List<String> list = new ArrayList<>(a);
        list.addAll(b);
        return list;
    }

    static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createDt")).reversed());
        return list;
    }

    /** One page of the member's orders (as seller or buyer) that pass the filter, with the sum of their pay money. */
    static JsonObject list(Req r, boolean seller, Predicate<JsonObject> filter) {
        sweep();
        List<JsonObject> views = new ArrayList<>();
        double sum = 0;
        for (JsonObject o : sorted(where("orders", o -> r.meId().equals(str(o, seller ? "sellerId" : "buyerId")) && filter.test(o)))) {
            views.add(xws(o, seller));
            sum += num(o, "payMoney");
        }
        JsonObject page = r.page(views);
        page.addProperty("totalMoney", cents(sum));
        return page;
    }

    static JsonObject statistics(Req r, String role, Predicate<JsonObject> kind) {
        sweep();
        int[] n = new int[8];
        int check = 0;
        double month = 0;
        String thisMonth = fmt("yyyy-MM", new Date());
        for (JsonObject o : where("orders", o -> r.meId().equals(str(o, role + "Id")) && kind.test(o))) {
            n[st(o)]++;
            check += st(o) == 2 && integer(o, "isPay") == 1 ? 1 : 0;
            month += str(o, "createDt").startsWith(thisMonth) && st(o) >= 3 && st(o) <= 5 ? num(o, "totalMoney") : 0;
        }
        return obj(role + "WaitPayOrderCnt", n[2], role + "WaitCheckOrderCnt", check, role + "WaitShipOrderCnt", n[3],
                role + "HasShipOrderCnt", n[4], role + "HasReceivedOrderCnt", n[5],
                role.equals("buyer") ? "monthlyOrderMoney" : "monthlySaleMoney", cents(month));
    }

    /** The order as the app's XwsOrder, seen by its seller or its buyer. */
    static JsonObject xws(JsonObject o, boolean seller) {
        int s = st(o);
        boolean cloudReceive = !str(o, "receiveCloudWarehouseId").isEmpty();
        JsonArray products = new JsonArray(), ids = new JsonArray(), amounts = new JsonArray();
        boolean scan = false;
        for (JsonObject g : goods(o)) {
            products.add(obj("id", str(g, "goodsId"), "name", str(g, "goodsName"), "thumbImg", str(g, "imgUrl"), "price", num(g, "price"),
                    "boxNum", boxNum(g), "needQrcode", needsCode(g)));
            ids.add(str(g, "goodsId"));
            amounts.add(integer(g, "quantity"));
            scan |= needsCode(g);
        }
        // 0 = by express (the scan page), 1 = from the seller's cloud warehouse; none = confirm at once
        JsonArray options = new JsonArray();
        boolean cloudAuth = !c2(o) && bool(member(str(o, "sellerId")), "_cloudAuth");
        if (scan || cloudAuth) {
            options.add(0);
        }
        if (cloudAuth) {
            options.add(1);
        }
        JsonArray images = new JsonArray();
        for (String img : strings(array(o, "payimages"))) {
            images.add(img);
        }
        boolean canClose = s == 2 && integer(o, "isPay") == 0 && !str(o, "colseDt").isEmpty();
        return obj("id", str(o, "id"), "code", str(o, "orderCode"), "user", userView(member(str(o, seller ? "buyerId" : "sellerId"))),
                "address", obj("addressId", "", "memberId", str(o, "buyerId"), "contact", str(o, "contact"), "phone", str(o, "phone"),
                        "province", str(o, "province"), "city", str(o, "city"), "area", str(o, "area"), "town", str(o, "town"),
                        "detail", str(o, "address"), "addressCategory", 0, "addressType", cloudReceive ? 1 : 0, "isDefault", 0),
                "contact", str(o, "contact"), "zipCode", "", "area", str(o, "area"),
                "totalMoney", num(o, "totalMoney"), "freight", num(o, "freight"), "couponAmount", num(o, "couponTotalAmount"),
                "discountAmount", 0.0, "paymoney", num(o, "payMoney"), "needPayMoney", s == 2 ? num(o, "payMoney") : 0.0,
                "remark", str(o, "buyerRemark"), "sellerRemark", str(o, "sellerRemark"), "systemRemark", "",
                "isPay", integer(o, "isPay"), "status", STATUS_TEXT[s], "statusCode", s, "ismerge", integer(o, "ismerge"),
                "createTime", str(o, "createDt"), "serverTime", now(), "version", 0, "orderFrom", c2(o) ? 5 : 0,
                "mergeOverdue", mergeOverdue(o) ? 1 : 0, "mergeCanOverdue", 1, "mergeOverdueTime", mergeOverdueTime(o),
                "canCancelWarehouseDeliver", cloud(o) && s == 3 ? 1 : 0, "canModifyAddress", !c2(o) && (s == 2 || s == 3),
                "express", str(o, "expressName"), "expressStart", str(o, "expressCode"), "expressEnd", str(o, "_expressEnd"),
                "importHeadOfficeErp", false, "canReceiveGood", s == 4 ? 1 : 0,
                "canDeliverGood", s == 3 && integer(o, "ismerge") == 0 && !cloud(o) ? 1 : 0,
                "payRemark", str(o, "payRemark"), "payimages", images, "products", products, "productIds", ids, "productAmount", amounts,
                "receiveType", cloudReceive ? 1 : 0, "deliveryType", cloud(o) ? 1 : 0,
                "orderCloseTime", canClose ? str(o, "colseDt") : "", "orderCanClose", canClose ? 1 : 0,
                "deliveryTypeOptionalList", options, "receiveCloudWarehouseId", cloudReceive ? integer(o, "receiveCloudWarehouseId") : 0,
                "activityOrderType", c2(o) ? 29 : 0, "orderTypeImg", "", "receiveTypeTagImg", "");
    }

    /** Internal progress of an order, newest first: [time, text]. The steps are listed in the order they happen. */
    static List<String[]> progress(JsonObject o) {
        String[][] steps = {{"createDt", "订单已提交"}, {"_proofDt", "买家已上传付款凭证"}, {"payDt", "卖家已确认收款"},
                {"_mergeDt", "订单已转采购"}, {"_cloudDt", "已提交云仓发货"}, {"_errorDt", "订单已设为无效订单"},
                {"_restoreDt", "订单已恢复为待发货"}, {"shipDt", "卖家已发货（" + str(o, "expressName") + " " + str(o, "expressCode") + "）"},
                {"deliveryDt", "买家已确认收货"}, {"colseDt", st(o) == 7 ? "订单已关闭" : ""}};
        List<String[]> list = new ArrayList<>();
        for (String[] step : steps) {
            if (!str(o, step[0]).isEmpty() && !step[1].isEmpty()) {
                list.add(0, new String[]{str(o, step[0]), step[1]});
            }
        }
        return list;
    }

    static JsonObject retailView(JsonObject o) {
        JsonObject v = CommonRoutes.orderView(o);
        for (JsonElement g : v.getAsJsonArray("goods")) {
            JsonObject x = g.getAsJsonObject();
            x.addProperty("lineAmount", cents(num(x, "price") * integer(x, "quantity")));
        }
        return v;
    }

    /** Retail status filter: 1 unpaid, 2 to ship, 4 shipped, 8 received, -1 closed or invalid, else all. */
    static boolean retailStatus(JsonObject o, Integer status) {
        if (status == null || status == 0) {
            return true;
        }
        return status == -1 ? st(o) >= 6 : st(o) == (status == 1 ? 2 : status == 2 ? 3 : status == 4 ? 4 : status == 8 ? 5 : -9);
    }

    static JsonObject refundView(JsonObject x, boolean buyer) {
        JsonObject v = copy(x);
        v.addProperty("memberNickName", str(member(str(x, buyer ? "sellerId" : "memberId")), "nickName"));
        v.addProperty("productPrice", money(num(x, "productPrice")));
        return v;
    }

    // ---- cloud-warehouse delivery ----

    /** Registers h in front of a handler another part gave the same path; calls for orders this seller doesn't sell go there. */
    static void chain(String path, OrderHandler h) {
        String key = ROUTES.containsKey("b:" + path) ? "b:" + path : path;
        Handler other = ROUTES.get(key);
        on(key, r -> {
            JsonObject o = find("orders", "id", r.p("orderId"));
            if (other != null && (o == null || !r.meId().equals(str(o, "sellerId")))) {
                return other.handle(r);
            }
            return h.handle(r, own(r, r.need("orderId"), true));
        });
    }

    static void cloudReady(JsonObject o) {
        need(o, 3, "云仓发货");
        if (c2(o) || integer(o, "ismerge") == 1) {
            throw fail("该订单不支持云仓发货");
        }
        if (cloud(o)) {
            throw fail("订单已提交云仓发货");
        }
        if (!bool(member(str(o, "sellerId")), "_cloudAuth")) {
            throw fail("您尚未开通云仓，无法云仓发货");
        }
    }

    static JsonObject warehouse(Req r) {
        JsonObject w = find("cloudWarehouses", "id", r.need("deliveryCloudWarehouseId"));
        if (w == null) {
            throw fail("云仓不存在");
        }
        return w;
    }

    // ---- city activity ----

    static JsonObject cityActivity() {
        JsonObject a = seed("cityActivity").getAsJsonObject();
        String today = fmt("yyyy-MM-dd", new Date());
        files.put("city-activity.html", str(a, "page").getBytes(StandardCharsets.UTF_8));
        return obj("existActivity", today.compareTo(str(a, "startDt")) >= 0 && today.compareTo(str(a, "endDt")) <= 0,
                "bannerUrl", str(a, "bannerUrl"), "redirectUrl", fileUrl("city-activity.html"));
    }
}
