// Part of the backend stand-in: the endpoints of com.garmerex.commom (CommonApi) and the sdk (SdkApi).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.Backend.*;

final class CommonRoutes {
    static void register() {
        on("member/refresh", r -> userView(r.me()));
        on("fileHander/upload", r -> storeFile(r.file("file")));
        on("address/getDefaultAddress", r -> defaultAddress(r.me()));
        on("statistics/goodsViewEvent", r -> {
            table("goodsViews").add(obj("goodsId", r.p("goodsId"), "userId", r.p("userId"), "shareId", r.p("shareId"),
                    "memberId", r.meId(), "createDt", now()));
            return null;
        });
        on("credit/listInviteLevel", r -> {
            double mine = num(find("levels", "levelId", str(r.me(), "levelId")), "needIntegrate");
            return where("levels", l -> num(l, "needIntegrate") < mine);
        });
        on("notice/getNewlyNoticeFlag", r -> !where("notices", n -> r.meId().equals(str(n, "memberId")) && !bool(n, "read")).isEmpty());
        on("member/listBuyerMembers", r -> {
            Map<String, JsonObject> buyers = new LinkedHashMap<>();
            for (JsonObject m : where("members", m -> r.meId().equals(str(m, "_parentId")))) {
                buyers.put(str(m, "id"), m);
            }
            for (JsonObject o : where("orders", o -> r.meId().equals(str(o, "sellerId")))) {
                buyers.putIfAbsent(str(o, "buyerId"), member(str(o, "buyerId")));
            }
            JsonArray data = new JsonArray();
            for (JsonObject m : buyers.values()) {
                if (m != null) {
                    data.add(obj("name", str(m, "nickName"), "phone", str(m, "phone")));
                }
            }
            long version = Integer.toUnsignedLong(data.toString().hashCode());
            return obj("version", version, "data", String.valueOf(version).equals(r.p("version")) ? new JsonArray() : data);
        });
        on("cloudWarehouse/getDefault", r -> cloudWarehouse(r.me()));
        on("cloudWarehouse/cloudWarehouseAuthentication", r -> bool(r.me(), "_cloudAuth"));

        on("wxminiPay/listPayment", r -> table("payMethods"));
        on("wxminiPay/unifiedorder", r -> prepay(r.need("orderId"), r.me()));
        on("wxminiPay/unifiedCloudGoods", r -> prepay(r.need("orderId"), r.me()));
        on("wxminiPay/unifiedWalletEtc", r -> prepay(r.need("orderId"), r.me()));
        // c:order/detail (sdk) and the host-root /order/detail (mine) read the same orders
        on("order/detail", r -> orderView(order(r.need("orderId"), r.me())));
    }

    /** The member's default: the cloud warehouse when chosen, else the default address of category 0. */
    static JsonObject defaultAddress(JsonObject m) {
        if (bool(m, "_defaultCloud")) {
            return obj("address", null, "cloudWarehouseAddress", cloudWarehouse(m));
        }
        List<JsonObject> list = where("addresses", a -> str(m, "id").equals(str(a, "memberId"))
                && integer(a, "addressCategory") == 0 && integer(a, "isDefault") == 1);
        return obj("address", list.isEmpty() ? null : list.get(0), "cloudWarehouseAddress", null);
    }

    static JsonObject cloudWarehouse(JsonObject m) {
        JsonObject w = find("cloudWarehouses", "id", str(m, "_cloudWarehouseId"));
        return w != null ? w : table("cloudWarehouses").isEmpty() ? null : table("cloudWarehouses").get(0);
    }

    /** An order (by id or orderCode) that the member buys or sells. */
    static JsonObject order(String id, JsonObject m) {
        for (JsonObject o : table("orders")) {
            if ((id.equals(str(o, "id")) || id.equals(str(o, "orderCode")))
                    && (str(m, "id").equals(str(o, "buyerId")) || str(m, "id").equals(str(o, "sellerId")))) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    static JsonObject orderView(JsonObject o) {
        JsonObject v = copy(o);
        int status = integer(o, "status");
        String text = status < STATUS_TEXT.length ? STATUS_TEXT[status] : "";
        if (str(o, "statusText").isEmpty()) {
            v.addProperty("statusText", text);
            v.addProperty("orderStatusTitle", text);
        }
        if (!o.has("supportRefundType")) {
            v.addProperty("supportRefundType", status == 3 ? 1 : 0);
        }
        return v;
    }

    /**
     * Pay info for the WeChat stand-in. The id is an order (id or orderCode), a wallet flow (flowSn)
     * or a cloud-warehouse delivery (table cloudDeliver, field orderId). No payment ever completes
     * here: the record stays unpaid. errorCode 88 = already paid.
     */
    static JsonObject prepay(String id, JsonObject m) {
        JsonObject o = null;
        boolean paid = false;
        for (JsonObject x : table("orders")) {
            if ((id.equals(str(x, "id")) || id.equals(str(x, "orderCode"))) && str(m, "id").equals(str(x, "buyerId"))) {
                o = x;
                if (integer(x, "status") >= 6) {
                    throw fail("订单已关闭");
                }
                paid = integer(x, "status") > 2;
            }
        }
        JsonObject flow = find("walletFlows", "flowSn", id);
        if (o == null && flow != null && str(m, "id").equals(str(flow, "memberId"))) {
            o = flow;
            paid = integer(flow, "state") == 1;
        }
        JsonObject cloud = find("cloudDeliver", "orderId", id);
        if (o == null && cloud != null) {
            o = cloud;
            paid = bool(cloud, "paid");
        }
        if (o == null) {
            throw fail("订单不存在");
        }
        if (paid) {
            throw fail(88, "订单已支付");
        }
        JsonObject wx = seed("wxPay").getAsJsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        // The prepay id is built locally from the current time and a random nonce, whereas the
        // real WeChat Pay unified-order call gets its prepay id back from WeChat's servers.
        String prepayId = "wx" + fmt("yyyyMMddHHmmss", new java.util.Date()) + nonce.substring(0, 8);
        long time = System.currentTimeMillis() / 1000;
        o.addProperty("_prepayId", prepayId);
        String sign = md5("appid=" + str(wx, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + str(wx, "mchId")
                + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + str(wx, "key")).toUpperCase();
        return obj("appId", str(wx, "appId"), "mchId", str(wx, "mchId"), "nonceStr", nonce, "prepayId", prepayId,
                "txSn", id, "signType", "MD5", "paySign", sign, "timeStamp", time);
    }
}
