// Part of the backend stand-in: the endpoints of CloudWarehouseApi (com.garmerex.choudwarehouse): each
// member's stock per product in a cloud warehouse, its in/out ledger and monthly summary, pick-up with
// gifts and fees, exchanges and their records. Every change is a ledger row plus its effect on the stock.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stub.server.Backend.*;
import static stub.server.ProductRoutes.arr;
import static stub.server.ProductRoutes.price;
import static stub.server.ProductRoutes.product;

final class CloudWarehouseRoutes {
    static final String[] PICK_UP_STATUS = {"", "", "待付款", "待发货", "已发货", "已完成"};
    static final String[] EXCHANGE_STATUS = {"", "已提交", "待审核", "换货中", "已完成", "已撤销", "已驳回"};
    /** Effect of a ledger row of each opType (0 in, 1 out, 2 pre-out, 3 pre-in, 4 cancel pre-out, 5 cancel pre-in). */
    static final int[] ON_STOCK = {1, -1, -1, 0, 1, 0}, ON_PRE_OUT = {0, 0, 1, 0, -1, 0}, ON_PRE_IN = {0, 0, 0, 1, 0, -1};

    static void register() {
        on("category/listProductCategoriesWithCover", r -> ProductRoutes.categories().stream()
                .filter(c -> !str(c, "imageUrl2").isEmpty()).collect(Collectors.toList()));
        on("cloudWarehouse/listMemberStock", r -> r.page(stockViews(r.me(), warehouseId(r.me()), r.p("categoryId", ""))));
        on("cloudWarehouse/listCloudWarehouseProducts", r -> stockViews(r.me(), r.p("cloudWarehouseId", warehouseId(r.me())), ""));
        on("cloudWarehouse/listMemberStockDetail", r -> r.page(ledger(r)));
        on("cloudWarehouse/monthMemberStockSummary", r -> {
            int[] sum = new int[6];
            String month = opt(r, "yearMonth").isEmpty() ? fmt("yyyy-MM", new Date()) : opt(r, "yearMonth");
            for (JsonObject d : ledger(r)) {
                if (str(d, "createDt").startsWith(month)) {
                    sum[integer(d, "opType")] += integer(d, "num");
                }
            }
            return obj("preInWarehouse", String.valueOf(sum[3] - sum[5]), "inWarehouse", String.valueOf(sum[0]),
                    "outWarehouse", String.valueOf(sum[1]), "preWarehouse", String.valueOf(sum[2] - sum[4]));
        });

        // ---- exchange ----
        on("exchangegoods/listExchangeGoodsConfig", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where("exchangeConfigs", c -> str(c, "productId").equals(r.p("id", "")))) {
                JsonObject p = product(str(c, "productId")), e = product(str(c, "exchangeProductId"));
                list.add(obj("id", integer(c, "id"), "productId", str(p, "id"), "productName", str(p, "name"),
                        "productErpCode", str(p, "specCode"), "exchangeProductId", str(e, "id"), "exchangeProductName", str(e, "name"),
                        "exchangeProductErpCode", str(e, "specCode"), "proportion", str(c, "proportion")));
            }
            return list;
        });
        on("exchangegoods/submit", r -> {
            JsonObject m = r.me(), c = null;
            for (JsonObject x : table("exchangeConfigs")) {
                c = str(x, "productId").equals(r.need("productId")) && str(x, "exchangeProductId").equals(r.need("exchangeProductId")) ? x : c;
            }
            if (c == null) {
                throw fail("该商品不支持换货");
            }
            String[] ratio = str(c, "proportion").split(":");
            int a = Integer.parseInt(ratio[0]), amount = r.i("productAmount", 0), exchanged = amount / a * Integer.parseInt(ratio[1]);
            if (exchanged <= 0) {
                throw fail("换货数量不足，至少" + a + "件");
            }
            if (r.i("exchangeProductAmount", exchanged) != exchanged) {
                throw fail("换购数量与比例不符");
            }
            String wh = warehouseId(m), code = newId("HH");
            JsonObject p = product(str(c, "productId")), e = product(str(c, "exchangeProductId"));
            if (integer(stock(str(m, "id"), wh, str(p, "id")), "stockNum") < amount) {
                throw fail("云仓库存不足");
            }
            table("exchanges").add(0, obj("orderCode", code, "memberId", str(m, "id"), "cloudWarehouseId", wh, "createDt", now(),
                    "status", 2, "statusDesc", EXCHANGE_STATUS[2], "productId", str(p, "id"), "productName", str(p, "name"),
                    "productImage", str(p, "thumbImg"), "productAmount", amount, "exchangeProductId", str(e, "id"),
                    "exchangeProductName", str(e, "name"), "exchangeProductImage", str(e, "thumbImg"), "exchangeProductAmount", exchanged));
            move(m, wh, str(p, "id"), 2, amount, "换货", code, m, "2").addProperty("canCancelExchangeGoods", 0);
            move(m, wh, str(e, "id"), 3, exchanged, "换货", code, m, "2").addProperty("canCancelExchangeGoods", 0);
            r.say("换货申请已提交");
            return null;
        });
        on("exchangegoods/cancel", r -> {
            JsonObject m = r.me(), x = null;
            for (JsonObject o : where("exchanges", o -> str(o, "orderCode").equals(r.need("orderCode")) && r.meId().equals(str(o, "memberId")))) {
                x = o;
            }
            if (x == null) {
                throw fail("换货单不存在");
            }
            if (integer(x, "status") != 2) {
                throw fail("当前状态不能撤销");
            }
            x.addProperty("status", 5);
            x.addProperty("statusDesc", EXCHANGE_STATUS[5]);
            for (JsonObject d : where("stockDetails", d -> str(d, "orderCode").equals(r.p("orderCode")) && integer(d, "canCancelExchangeGoods") == 0)) {
                d.addProperty("canCancelExchangeGoods", 1);
                d.addProperty("cancelStatus", "已撤销");
            }
            String wh = str(x, "cloudWarehouseId"), code = str(x, "orderCode");
            move(m, wh, str(x, "productId"), 4, integer(x, "productAmount"), "撤销换货", code, m, "2");
            move(m, wh, str(x, "exchangeProductId"), 5, integer(x, "exchangeProductAmount"), "撤销换货", code, m, "2");
            r.say("撤销成功");
            return null;
        });
        on("exchangegoods/exchangeOrderForPage", r -> r.page(records(r, "exchanges", "createDt")));

        // ---- pick-up ----
        on("cloudWarehousePickUpProduct/giftFlag", r -> {
            List<String> texts = new ArrayList<>();
            for (JsonElement id : arr(r.json(), "productIdList")) {
                for (JsonObject g : where("pickUpGifts", g -> str(g, "productId").equals(id.getAsString()))) {
                    String t = "提货满" + integer(g, "per") + "件" + str(product(str(g, "productId")), "name") + "赠"
                            + str(product(str(g, "giftProductId")), "name") + "1件";
                    if (!texts.contains(t)) {
                        texts.add(t);
                    }
                }
            }
            return String.join("；", texts);
        });
        on("cloudWarehousePickUpProduct/getPickUpGiftList", r -> gifts(quantities(arr(r.json(), "productList"))));
        on("cloudWarehousePickUpProduct/submitWithGift", CloudWarehouseRoutes::submitPickUp);
        on("submitCloudWarehouseDeliver/directSubmit", CloudWarehouseRoutes::directSubmit);
        on("exchangegoods/pickUpOrderForPage", r -> r.page(records(r, "cloudDeliver", "orderDt")));
    }

    static String warehouseId(JsonObject m) {
        return str(CommonRoutes.cloudWarehouse(m), "id");
    }

    /** A query param, "" when absent or sent as "null". */
    static String opt(Req r, String k) {
        String v = r.p(k, "").trim();
        return v.equals("null") ? "" : v;
    }

    static boolean inDates(Req r, String dt) {
        String day = dt.length() > 10 ? dt.substring(0, 10) : dt, from = opt(r, "startDt"), to = opt(r, "endDt");
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The member's stock row of a product in a warehouse (created empty when missing). */
    static JsonObject stock(String memberId, String wh, String productId) {
        for (JsonObject s : table("cloudStocks")) {
            if (memberId.equals(str(s, "memberId")) && wh.equals(str(s, "cloudWarehouseId")) && productId.equals(str(s, "productId"))) {
                return s;
            }
        }
        JsonObject s = obj("memberId", memberId, "cloudWarehouseId", wh, "productId", productId, "stockNum", 0,
                "preOutStockNum", 0, "preInStockNum", 0);
        table("cloudStocks").add(s);
        return s;
    }

    static void add(JsonObject o, String k, int n) {
        o.addProperty(k, integer(o, k) + n);
    }

    /** Writes a ledger row for the member's stock and applies it. orderFrom: 1 order, 2 exchange, 3 pick-up. */
    static JsonObject move(JsonObject m, String wh, String productId, int opType, int num, String remark, String orderCode,
                           JsonObject buyer, String orderFrom) {
        JsonObject s = stock(str(m, "id"), wh, productId);
        add(s, "stockNum", ON_STOCK[opType] * num);
        add(s, "preOutStockNum", ON_PRE_OUT[opType] * num);
        add(s, "preInStockNum", ON_PRE_IN[opType] * num);
        JsonObject row = obj("id", newId("SD"), "memberId", str(m, "id"), "memberNickName", str(m, "nickName"), "cloudWarehouseId", wh,
                "productId", productId, "productName", str(find("products", "id", productId), "name"), "orderCode", orderCode,
                "buyerMemberId", str(buyer, "id"), "buyerNickName", str(buyer, "nickName"), "buyerPhone", str(buyer, "phone"),
                "createDt", now(), "opType", String.valueOf(opType), "num", num, "remark", remark, "canCancelExchangeGoods", 1,
                "cancelStatus", "", "_orderFrom", orderFrom);
        table("stockDetails").add(row);
        return row;
    }

    /** An order to the buyer's cloud warehouse: its goods wait to come in (pre-in). */
    static void cloudOrderPlaced(JsonObject o) {
        JsonObject buyer = member(str(o, "buyerId"));
        for (JsonElement g : o.getAsJsonArray("goods")) {
            move(buyer, str(o, "receiveCloudWarehouseId"), str(g.getAsJsonObject(), "goodsId"), 3, integer(g.getAsJsonObject(), "quantity"),
                    "进货入仓", str(o, "orderCode"), buyer, "1");
        }
    }

    /** For order screens: a cloud-warehouse order that is delivered moves its pre-in goods into stock. */
    static void cloudOrderArrived(JsonObject o) {
        JsonObject buyer = member(str(o, "buyerId"));
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int n = integer(g, "quantity") - integer(g, "refundNum");
            move(buyer, str(o, "receiveCloudWarehouseId"), str(g, "goodsId"), 0, n, "进货入仓", str(o, "orderCode"), buyer, "1");
            add(stock(str(buyer, "id"), str(o, "receiveCloudWarehouseId"), str(g, "goodsId")), "preInStockNum", -n);
        }
    }

    /** For order screens: a cloud-warehouse order that is closed before delivery cancels its pre-in. */
    static void cloudOrderCancelled(JsonObject o) {
        JsonObject buyer = member(str(o, "buyerId"));
        for (JsonElement g : o.getAsJsonArray("goods")) {
            move(buyer, str(o, "receiveCloudWarehouseId"), str(g.getAsJsonObject(), "goodsId"), 5, integer(g.getAsJsonObject(), "quantity"),
                    "取消订单", str(o, "orderCode"), buyer, "1");
        }
    }

    /** The member's stock in the warehouse as CloudWarehouseProduct rows, optionally of one category. */
    static List<JsonObject> stockViews(JsonObject m, String wh, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : where("cloudStocks", s -> str(m, "id").equals(str(s, "memberId")) && wh.equals(str(s, "cloudWarehouseId")))) {
            JsonObject p = find("products", "id", str(s, "productId"));
            if (p != null && (categoryId.isEmpty() || categoryId.equals(str(p, "categoryId")))) {
                list.add(obj("productId", str(p, "id"), "productName", str(p, "name"), "price", price(p, m),
                        "productImgUrl", str(p, "thumbImg"), "stockNum", integer(s, "stockNum"), "preOutStockNum", integer(s, "preOutStockNum"),
                        "preInStockNum", integer(s, "preInStockNum"), "availableQuota", integer(s, "stockNum"),
                        "showExchangeBtn", find("exchangeConfigs", "productId", str(p, "id")) != null));
            }
        }
        return list;
    }

    /** The member's ledger, newest first, filtered by the params that were sent. */
    static List<JsonObject> ledger(Req r) {
        String[][] filters = {{"cloudWarehouseId", "cloudWarehouseId"}, {"productId", "productId"}, {"opType", "opType"},
                {"remark", "remark"}, {"buyerPhone", "buyerPhone"}, {"orderFrom", "_orderFrom"}};
        List<JsonObject> list = where("stockDetails", d -> {
            for (String[] f : filters) {
                if (!opt(r, f[0]).isEmpty() && !opt(r, f[0]).equals(str(d, f[1]))) {
                    return false;
                }
            }
            return r.meId().equals(str(d, "memberId")) && inDates(r, str(d, "createDt"));
        });
        Collections.reverse(list); // rows of the same second: the later one first
        list.sort((a, b) -> str(b, "createDt").compareTo(str(a, "createDt")));
        return list;
    }

    /** The member's exchange or pick-up records, newest first, by status, order code and dates. */
    static List<JsonObject> records(Req r, String table, String dateField) {
        List<JsonObject> list = where(table, x -> r.meId().equals(str(x, "memberId")) && (opt(r, "status").isEmpty()
                || opt(r, "status").equals(str(x, "status"))) && str(x, "orderCode").contains(opt(r, "orderCode"))
                && inDates(r, str(x, dateField)) && (!table.equals("cloudDeliver") || x.has("detailList")));
        Collections.reverse(list);
        list.sort((a, b) -> str(b, dateField).compareTo(str(a, dateField)));
        return list;
    }

    /** productId -> quantity from [{productId, amount, purchaseQuantity}]. */
    static Map<String, Integer> quantities(JsonArray items) {
        Map<String, Integer> q = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            int n = i.has("amount") ? integer(i, "amount") : integer(i, "purchaseQuantity");
            if (n > 0) {
                q.merge(str(product(str(i, "productId")), "id"), n, Integer::sum);
            }
        }
        return q;
    }

    /** Gifts for a pick-up: one gift product per `per` items of a product with a rule, with its price. */
    static List<JsonObject> gifts(Map<String, Integer> q) {
        Map<String, JsonObject> gifts = new LinkedHashMap<>();
        for (JsonObject rule : table("pickUpGifts")) {
            int n = q.getOrDefault(str(rule, "productId"), 0) / Math.max(1, integer(rule, "per"));
            if (n > 0) {
                JsonObject g = product(str(rule, "giftProductId"));
                gifts.computeIfAbsent(str(g, "id"), k -> obj("productId", k, "productName", str(g, "name"), "num", 0, "price", num(rule, "price")));
                add(gifts.get(str(g, "id")), "num", n);
            }
        }
        return new ArrayList<>(gifts.values());
    }

    /** submitWithGift: a pick-up order (status 2) with freight and gift fees; stock moves when it is submitted. */
    static Object submitPickUp(Req r) {
        JsonObject b = r.json(), m = r.me();
        Map<String, Integer> q = quantities(arr(b, "productList"));
        if (q.isEmpty()) {
            throw fail("请选择需要提货的商品");
        }
        JsonElement posted = b.get("orderAddress");
        JsonObject a = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : new JsonObject();
        if (str(a, "province").isEmpty() || str(a, "detail").isEmpty()) {
            throw fail("请选择收货地址");
        }
        String wh = warehouseId(m), code = newId("TH");
        double value = 0, giftMoney = 0;
        JsonArray detail = new JsonArray();
        for (Map.Entry<String, Integer> e : q.entrySet()) {
            JsonObject p = product(e.getKey());
            if (integer(stock(str(m, "id"), wh, e.getKey()), "stockNum") < e.getValue()) {
                throw fail("云仓库存不足：" + str(p, "name"));
            }
            value += price(p, m) * e.getValue();
            detail.add(obj("orderCode", code, "productId", e.getKey(), "productImage", str(p, "thumbImg"), "productName", str(p, "name"),
                    "productAmount", e.getValue()));
        }
        List<JsonObject> gifts = gifts(q);
        for (JsonObject g : gifts) {
            giftMoney += num(g, "price") * integer(g, "num");
        }
        double freight = ProductRoutes.freight(value, 0, str(a, "province"));
        JsonObject d = obj("orderId", code, "orderCode", code, "memberId", str(m, "id"), "cloudWarehouseId", wh, "status", 2,
                "statusDesc", PICK_UP_STATUS[2], "orderDt", now(), "freight", freight, "giftMoney", cents(giftMoney),
                "payMoney", cents(freight + giftMoney), "paid", false, "contact", str(a, "contact"), "phone", str(a, "phone"),
                "province", str(a, "province"), "city", str(a, "city"), "area", str(a, "area"), "town", str(a, "town"),
                "address", str(a, "detail"), "sellerRemark", str(b, "sellerRemark"), "detailList", detail, "gifts", gifts);
        table("cloudDeliver").add(0, d);
        return obj("orderId", code, "orderCode", code, "payMoney", num(d, "payMoney"), "freight", freight, "giftMoney", num(d, "giftMoney"));
    }

    /**
     * directSubmit: a pick-up order of the member (fees paid or none) leaves the cloud stock; else the id is an
     * order that the member sells, delivered from the seller's cloud stock (order screens).
     */
    static Object directSubmit(Req r) {
        String id = r.need("orderId");
        JsonObject m = r.me(), d = find("cloudDeliver", "orderId", id);
        if (d != null && d.has("detailList") && r.meId().equals(str(d, "memberId"))) {
            if (integer(d, "status") != 2) {
                throw fail("提货单已提交");
            }
            if (num(d, "payMoney") > 0 && !bool(d, "paid")) {
                throw fail("请先支付运费");
            }
            String wh = str(d, "cloudWarehouseId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("detailList")) {
                JsonObject i = e.getAsJsonObject();
                if (integer(stock(r.meId(), wh, str(i, "productId")), "stockNum") < integer(i, "productAmount")) {
                    throw fail("云仓库存不足：" + str(i, "productName"));
                }
                items.add(i);
            }
            for (JsonObject i : items) {
                move(m, wh, str(i, "productId"), 1, integer(i, "productAmount"), "提货", id, m, "3");
            }
            for (JsonElement g : d.getAsJsonArray("gifts")) {
                JsonObject p = product(str(g.getAsJsonObject(), "productId"));
                p.addProperty("stock", Math.max(0, integer(p, "stock") - integer(g.getAsJsonObject(), "num")));
            }
            d.addProperty("status", 3);
            d.addProperty("statusDesc", PICK_UP_STATUS[3]);
            r.say("提货成功");
            return null;
        }
        JsonObject o = CommonRoutes.order(id, m);
        if (!r.meId().equals(str(o, "sellerId")) || integer(o, "status") != 3) {
            throw fail("订单当前状态不能云仓发货");
        }
        String wh = r.p("deliveryCloudWarehouseId", warehouseId(m));
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (integer(stock(r.meId(), wh, str(g.getAsJsonObject(), "goodsId")), "stockNum")
                    < integer(g.getAsJsonObject(), "quantity") - integer(g.getAsJsonObject(), "refundNum")) {
                throw fail("云仓库存不足：" + str(g.getAsJsonObject(), "goodsName"));
            }
        }
        for (JsonElement g : o.getAsJsonArray("goods")) {
            move(m, wh, str(g.getAsJsonObject(), "goodsId"), 1, integer(g.getAsJsonObject(), "quantity") - integer(g.getAsJsonObject(), "refundNum"),
                    "云仓发货", str(o, "orderCode"), member(str(o, "buyerId")), "1");
        }
        o.addProperty("deliveryType", 1);
        o.addProperty("status", 4);
        o.addProperty("shipDt", now());
        o.addProperty("expressName", "云仓发货");
        r.say("提交成功");
        return null;
    }
}
