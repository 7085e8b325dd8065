// Part of the backend stand-in: the endpoints of com.garmerex.contract (ContractApi): the member's contract
// identity, the orders and partner contracts a contract can take, its totals, creation, confirmation,
// revocation, payment proofs and the contract file (a small PDF the server writes).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Backend.*;
import static stub.server.OrderRoutes.array;
import static stub.server.OrderRoutes.goods;
import static stub.server.OrderRoutes.st;
import static stub.server.OrderRoutes.strings;

final class ContractRoutes {
    static final String[] STATUS = {"待确认", "供方待确认", "已撤销", "已完成", "ERP已拉取"};
    static final String[] PAY_METHODS = {"", "银行卡", "支付宝", "微信"};

    static void register() {
        on("contract/getIdentity", r -> identity(r.me()));
        on("contract/page", r -> {
            Integer type = r.p("contractType", "").isEmpty() ? null : r.i("contractType", 0);
            Integer status = r.p("contractStatus", "").isEmpty() ? null : r.i("contractStatus", 0);
            String num = r.p("contractNum", "").trim(), name = r.p("buyerName", "").trim(), phone = r.p("buyerPhone", "").trim();
            String start = r.p("startDt", "").trim(), end = r.p("endDt", "").trim();
            List<JsonObject> list = where("contracts", c -> party(r, c) && (type == null || integer(c, "contractType") == type)
                    && (status == null || integer(c, "status") == status) && str(c, "contractNum").contains(num)
                    && str(c, "buyerName").contains(name) && str(c, "buyerPhone").contains(phone)
                    && (start.isEmpty() || day(c).compareTo(start) >= 0) && (end.isEmpty() || day(c).compareTo(end) <= 0));
            list.sort(Comparator.comparing((JsonObject c) -> str(c, "createDt")).reversed());
            return r.page(list);
        });
        on("contract/pageBuyerDoingOrder", r -> r.page(views(doing(r, false))));
        on("contract/pageSellerDoingOrder", r -> r.page(views(doing(r, true))));
        on("contract/listPartnerContract", r -> partnerDoing(r));
        on("contract/calcOrder", r -> calc(r, r.json()));
        on("contract/submit", r -> {
            JsonObject calc = calc(r, r.json()), who = identity(r.me());
            int id = table("contracts").stream().mapToInt(c -> integer(c, "id")).max().orElse(0) + 1;
            String num = "HT" + fmt("yyyyMMdd", new Date()) + String.format("%04d", id);
            int own = 0, inCloud = 0, count = 0;
            for (JsonObject o : byIds(calc.getAsJsonArray("_buyerOrderIds"))) {
                boolean cloud = !str(o, "receiveCloudWarehouseId").isEmpty();
                own += cloud ? 0 : OrderRoutes.goodsCount(o);
                inCloud += cloud ? OrderRoutes.goodsCount(o) : 0;
            }
            for (JsonElement p : calc.getAsJsonArray("contractProducts")) {
                count += integer(p.getAsJsonObject(), "productNum");
            }
            JsonObject c = obj("id", id, "contractNum", num, "contractType", integer(who, "contractType"),
                    "buyerMemberId", str(who, "buyerMemberId"), "buyerName", str(who, "buyerName"), "buyerPhone", str(who, "buyerPhone"),
                    "sellerMemberId", str(who, "sellerMemberId"), "sellerName", str(who, "sellerName"), "sellerPhone", str(who, "sellerPhone"),
                    "contractMoney", calc.get("contractMoney"), "contractFreight", calc.get("contractFreight"),
                    "contractCoupon", calc.get("contractCoupon"), "contractOrderNum", count, "contractClause", null, "contractUrl", "",
                    "status", 0, "buyerConfirmDt", "", "sellerConfirmDt", "", "payImgUrl", "", "payImgUrl1", "", "payImgUrl2", "",
                    "payMethod", "", "createDt", now(), "contractProducts", calc.get("contractProducts"),
                    "contractOrders", calc.get("contractOrders"), "ownReceiveGoodsNum", own, "cloudReceiveGoodsNum", inCloud);
            for (String k : new String[]{"_buyerOrderIds", "_sellerOrderIds", "_partnerNums"}) {
                c.add(k, calc.get(k));
            }
            table("contracts").add(c);
            r.say("合同已生成");
            return num;
        });
        on("contract/get", r -> contract(r, r.need("contractNum")));
        on("contract/buyerConfirm", r -> {
            JsonObject c = act(r, "buyerMemberId", 0, "确认");
            c.addProperty("status", 1);
            c.addProperty("buyerConfirmDt", now());
            r.say("合同已确认，等待供方确认");
            return null;
        });
        on("contract/sellerConfirm", r -> {
            JsonObject c = act(r, "sellerMemberId", 1, "确认");
            c.addProperty("status", 3);
            c.addProperty("sellerConfirmDt", now());
            r.say("合同已确认");
            return null;
        });
        on("contract/sellerRevoke", r -> {
            act(r, "sellerMemberId", 1, "撤销").addProperty("status", 2);
            r.say("合同已撤销");
            return null;
        });
        on("contract/getBuyerOrder", r -> r.page(views(byIds(contract(r, r.need("contractNum")).getAsJsonArray("_buyerOrderIds")))));
        on("contract/getSellerOrder", r -> r.page(views(byIds(contract(r, r.need("contractNum")).getAsJsonArray("_sellerOrderIds")))));
        on("contract/getPartnerOrder", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String num : strings(contract(r, r.need("contractNum")).getAsJsonArray("_partnerNums"))) {
                list.add(find("contracts", "contractNum", num));
            }
            return list;
        });
        on("contract/contractService", r -> seed("contractService"));
        on("contract/payMethod", r -> table("contractPayMethods"));
        on("contract/updatePay", r -> {
            JsonObject c = contract(r, r.need("contractNum"));
            if (!r.meId().equals(str(c, "buyerMemberId"))) {
                throw fail("只有需方可以上传付款凭证");
            }
            if (integer(c, "status") != 1 && integer(c, "status") != 2) {
                throw fail("合同当前状态为「" + STATUS[integer(c, "status")] + "」，无法上传付款凭证");
            }
            List<String> images = new ArrayList<>();
            for (String k : new String[]{"payImgUrl", "payImgUrl1", "payImgUrl2"}) {
                if (!r.p(k, "").trim().isEmpty()) {
                    images.add(r.p(k).trim());
                }
            }
            if (images.isEmpty()) {
                throw fail("请上传付款凭证");
            }
            String method = r.p("payMethod", ""), account = r.p("payeeAccount", "");
            boolean known = table("contractPayMethods").stream().anyMatch(m -> method.equals(str(m, "payMethod")) && account.equals(str(m, "payeeAccount")));
            if (integer(c, "contractType") == 0 && !known) {
                throw fail("请选择付款方式");
            }
            for (int i = 0; i < 3; i++) {
                c.addProperty(i == 0 ? "payImgUrl" : "payImgUrl" + i, i < images.size() ? images.get(i) : "");
            }
            c.addProperty("payMethod", method.isEmpty() ? "" : (method.matches("[1-3]") ? PAY_METHODS[Integer.parseInt(method)] : method)
                    + (account.isEmpty() ? "" : "（" + r.p("payeeName", "") + " " + account + "）"));
            c.addProperty("_payDt", now());
            r.say("付款凭证已上传");
            return null;
        });
        on("contract/createPdf", r -> {
            JsonObject c = contract(r, r.need("contractNum"));
            if (integer(c, "contractType") != 0 || integer(c, "status") < 3) {
                throw fail("合同完成后才能查看合同文件");
            }
            return pdf(c);
        });
    }

    /** Who the member contracts with: members under the head office sign company contracts with it, others partner contracts with their seller. */
    static JsonObject identity(JsonObject m) {
        JsonObject seller = member(str(m, "_parentId"));
        if (seller == null) {
            throw fail("您是总部账号，无需签订采购合同");
        }
        int type = member(str(seller, "_parentId")) == null ? 0 : 1;
        return obj("contractType", type, "contractNum", "", "buyerMemberId", str(m, "id"), "buyerName", name(m), "buyerPhone", str(m, "phone"),
                "sellerMemberId", str(seller, "id"), "sellerName", name(seller), "sellerPhone", str(seller, "phone"));
    }

    static String name(JsonObject m) {
        return str(m, "trueName").isEmpty() ? str(m, "nickName") : str(m, "trueName");
    }

    static String day(JsonObject c) {
        return str(c, "createDt").length() >= 10 ? str(c, "createDt").substring(0, 10) : "";
    }

    static boolean party(Req r, JsonObject c) {
        return r.meId().equals(str(c, "buyerMemberId")) || r.meId().equals(str(c, "sellerMemberId"));
    }

    static JsonObject contract(Req r, String num) {
        JsonObject c = find("contracts", "contractNum", num);
        if (c == null || !party(r, c)) {
            throw fail("合同不存在");
        }
        return c;
    }

    static JsonObject act(Req r, String role, int status, String action) {
        JsonObject c = contract(r, r.need("contractNum"));
        if (!r.meId().equals(str(c, role))) {
            throw fail(role.startsWith("buyer") ? "只有需方可以" + action + "合同" : "只有供方可以" + action + "合同");
        }
        if (integer(c, "status") != status) {
            throw fail("合同当前状态为「" + STATUS[integer(c, "status")] + "」，无法" + action);
        }
        return c;
    }

    /** Whether a live (not revoked) contract holds the value in the list field. */
    static boolean held(String field, String value) {
        return table("contracts").stream().anyMatch(c -> integer(c, "status") != 2 && strings(array(c, field)).contains(value));
    }

    /** Purchase orders under way (unpaid, paid or shipped) that no live contract holds, as buyer or seller. */
    static List<JsonObject> doing(Req r, boolean seller) {
        List<JsonObject> list = where("orders", o -> r.meId().equals(str(o, seller ? "sellerId" : "buyerId")) && !OrderRoutes.c2(o)
                && st(o) >= 2 && st(o) <= 4 && !held(seller ? "_sellerOrderIds" : "_buyerOrderIds", str(o, "id")));
        return OrderRoutes.sorted(list);
    }

    /** Finished partner contracts the member supplied, not yet taken into a company contract. */
    static List<JsonObject> partnerDoing(Req r) {
        return where("contracts", c -> r.meId().equals(str(c, "sellerMemberId")) && integer(c, "contractType") == 1
                && integer(c, "status") >= 3 && !held("_partnerNums", str(c, "contractNum")));
    }

    static List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : strings(ids == null ? new JsonArray() : ids)) {
            list.add(find("orders", "id", id));
        }
        return list;
    }

    static List<JsonObject> views(List<JsonObject> orders) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            list.add(view(o));
        }
        return list;
    }

    /** An order as the app's ContractOrder. */
    static JsonObject view(JsonObject o) {
        JsonObject buyer = member(str(o, "buyerId"));
        JsonArray subs = new JsonArray();
        int i = 0;
        for (JsonObject g : goods(o)) {
            subs.add(obj("productId", str(g, "goodsId"), "thumbImg", str(g, "imgUrl"), "erpCode", "", "productName", str(g, "goodsName"),
                    "order1Id", str(o, "id"), "orderId", str(o, "id"), "purchaseQuantity", integer(g, "quantity"), "price", num(g, "price"),
                    "lineTotal", cents(num(g, "price") * integer(g, "quantity")), "shippedQuantity", st(o) >= 4 ? integer(g, "quantity") : 0,
                    "sortIndex", i++, "gift", false));
        }
        int s = st(o);
        return obj("orderId", str(o, "id"), "orderCode", str(o, "orderCode"), "payType", s >= 3 ? 1 : 0, "orderStatus", STATUS_TEXT[s],
                "receiveType", str(o, "receiveCloudWarehouseId").isEmpty() ? 0 : 3, "memberId", str(o, "buyerId"),
                "nickName", str(buyer, "nickName"), "memberPhone", str(buyer, "phone"), "memberHeadImg", str(buyer, "head"),
                "contact", str(o, "contact"), "phone", str(o, "phone"),
                "address", str(o, "province") + str(o, "city") + str(o, "area") + str(o, "town") + str(o, "address"),
                "province", str(o, "province"), "city", str(o, "city"), "area", str(o, "area"), "createDt", str(o, "createDt"),
                "payDt", str(o, "payDt"), "shipDt", str(o, "shipDt"), "expressName", str(o, "expressName"), "expressCode2", str(o, "expressCode"),
                "deliveryType", integer(o, "deliveryType"), "totalMoney", num(o, "totalMoney"), "freight", num(o, "freight"),
                "payMoney", num(o, "payMoney"), "couponAmount", num(o, "couponTotalAmount"), "buyerRemark", str(o, "buyerRemark"),
                "sellerRemark", str(o, "sellerRemark"), "orderFrom", 0, "isPay", s >= 3 && s <= 5, "isShip", s == 4 || s == 5,
                "isReceived", s == 5, "deleteFlag", 0, "isTranToOrder", false, "subOrders", subs);
    }

    /** The totals of the chosen orders and partner contracts; each must still be free for a contract. */
    static JsonObject calc(Req r, JsonObject body) {
        identity(r.me());
        List<JsonObject> buyerOrders = chosen(r, body, "buyerOrderIds", false), sellerOrders = chosen(r, body, "sellerOrderIds", true);
        List<JsonObject> partners = new ArrayList<>();
        List<JsonObject> free = partnerDoing(r);
        for (String num : strings(array(body, "parentContractNums"))) {
            JsonObject c = find("contracts", "contractNum", num);
            if (!free.contains(c)) {
                throw fail("伙伴合同" + num + "不可选");
            }
            partners.add(c);
        }
        if (buyerOrders.isEmpty() && sellerOrders.isEmpty() && partners.isEmpty()) {
            throw fail("请选择订单");
        }
        Map<String, JsonObject> products = new LinkedHashMap<>();
        double freight = 0, coupon = 0;
        JsonArray types = new JsonArray();
        List<List<JsonObject>> groups = List.of(buyerOrders, sellerOrders, partners);
        for (int type = 0; type < 3; type++) {
            double money = 0;
            for (JsonObject x : groups.get(type)) {
                if (type < 2) {
                    for (JsonObject g : goods(x)) {
                        add(products, str(g, "goodsId"), str(g, "goodsName"), num(g, "price"), integer(g, "quantity"));
                    }
                    money += num(x, "totalMoney");
                    freight += num(x, "freight");
                    coupon += num(x, "couponTotalAmount");
                } else {
                    for (JsonElement e : array(x, "contractProducts")) {
                        JsonObject p = e.getAsJsonObject();
                        add(products, str(p, "productId"), str(p, "productName"), num(p, "productPrice"), integer(p, "productNum"));
                    }
                    // A partner contract counts as the app shows it: money + freight - coupon.
                    money += num(x, "contractMoney") + num(x, "contractFreight") - num(x, "contractCoupon");
                    freight += num(x, "contractFreight");
                    coupon += num(x, "contractCoupon");
                }
            }
            if (!groups.get(type).isEmpty()) {
                types.add(obj("type", type, "orderNum", groups.get(type).size(), "totalOrderMoney", cents(money)));
            }
        }
        double goodsMoney = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject p : products.values()) {
            goodsMoney += num(p, "lineTotal");
            lines.add(p);
        }
        JsonArray buyerIds = new JsonArray(), sellerIds = new JsonArray(), nums = new JsonArray();
        buyerOrders.forEach(o -> buyerIds.add(str(o, "id")));
        sellerOrders.forEach(o -> sellerIds.add(str(o, "id")));
        partners.forEach(c -> nums.add(str(c, "contractNum")));
        return obj("contractFreight", cents(freight), "contractCoupon", cents(coupon), "contractMoney", cents(goodsMoney),
                "contractOrders", types, "contractProducts", lines, "_buyerOrderIds", buyerIds, "_sellerOrderIds", sellerIds, "_partnerNums", nums);
    }

    static List<JsonObject> chosen(Req r, JsonObject body, String field, boolean seller) {
        List<JsonObject> free = doing(r, seller), list = new ArrayList<>();
        for (String id : strings(array(body, field))) {
            JsonObject o = find("orders", "id", id);
            if (!free.contains(o)) {
                throw fail("订单" + (o == null ? id : str(o, "orderCode")) + "不可加入合同");
            }
            list.add(o);
        }
        return list;
    }

    /** Adds goods to the contract lines, one line per product and price. */
    static void add(Map<String, JsonObject> lines, String id, String name, double price, int n) {
        JsonObject p = lines.computeIfAbsent(id + "@" + price, k -> obj("productId", id, "productName", name, "erpCode", "",
                "productPrice", price, "productNum", 0, "lineTotal", 0.0));
        p.addProperty("productNum", integer(p, "productNum") + n);
        p.addProperty("lineTotal", cents(price * integer(p, "productNum")));
    }

    // ---- contract file ----

    static JsonObject pdf(JsonObject c) {
        JsonObject buyer = member(str(c, "buyerMemberId")), seller = member(str(c, "sellerMemberId"));
        double pay = num(c, "contractMoney") + num(c, "contractFreight") - num(c, "contractCoupon");
        List<String> lines = new ArrayList<>(List.of("采购合同", "合同编号：" + str(c, "contractNum"), "签订日期：" + day(c),
                "需方：" + str(c, "buyerName") + "  电话：" + str(c, "buyerPhone"), "供方：" + str(c, "sellerName") + "  电话：" + str(c, "sellerPhone"),
                "", "货物名称 / 数量 / 单价 / 金额"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(c, "contractProducts")) {
            JsonObject p = e.getAsJsonObject();
            List<String> row = List.of(str(p, "productName"), String.valueOf(integer(p, "productNum")), money(num(p, "productPrice")), money(num(p, "lineTotal")));
            rows.add(tree(row));
            lines.add(String.join(" / ", row));
        }
        lines.addAll(List.of("", "货物金额：" + money(num(c, "contractMoney")), "物流费用：" + money(num(c, "contractFreight")),
                "优惠金额：" + money(num(c, "contractCoupon")), "合同总金额：" + money(pay), ""));
        JsonArray legals = new JsonArray();
        String clause = str(seed("contractService").getAsJsonObject(), integer(c, "contractType") == 0 ? "content" : "content1")
                .replace("#&", "").replace("{ownReceiveGoodsNum}", str(c, "ownReceiveGoodsNum"))
                .replace("{cloudReceiveGoodsNum}", str(c, "cloudReceiveGoodsNum")).replace("{contractFreight}", money(num(c, "contractFreight")));
        for (String s : clause.split("\n")) {
            if (!s.trim().isEmpty()) {
                legals.add(s.trim());
                lines.add(s.trim());
            }
        }
        String file = "contract-" + str(c, "contractNum") + ".pdf";
        files.put(file, pdfBytes(lines));
        return obj("xfName", str(c, "buyerName"), "xfSignName", str(c, "buyerName"), "xfAddress", address(buyer), "xfPhone", str(c, "buyerPhone"),
                "xfSignImg", "", "gfName", str(c, "sellerName"), "gfSignName", str(c, "sellerName"), "gfAddress", address(seller),
                "gfPhone", str(c, "sellerPhone"), "gfSignImg", "", "orderDate", day(c), "contractNo", str(c, "contractNum"),
                "contractDate", str(c, "sellerConfirmDt").isEmpty() ? day(c) : str(c, "sellerConfirmDt").substring(0, 10),
                "legals", legals, "orderDetailList", rows, "deliveryDate", day(c), "productMoney", money(num(c, "contractMoney")),
                "proxyShipMoney", money(num(c, "contractFreight")), "totalMoney", money(pay), "realMoney", cents(pay), "pdfUrl", fileUrl(file));
    }

    static String address(JsonObject m) {
        JsonElement a = CommonRoutes.defaultAddress(m).get("address");
        JsonObject x = a != null && a.isJsonObject() ? a.getAsJsonObject() : null;
        return x == null ? "" : str(x, "province") + str(x, "city") + str(x, "area") + str(x, "town") + str(x, "detail");
    }

    /** A one-page PDF with the lines as text, in the standard Chinese font STSong-Light (no font embedded). */
    static byte[] pdfBytes(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 18 TL 56 780 Td\n");
        for (String line : lines) {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < line.length(); i++) {
                hex.append(String.format("%04X", (int) line.charAt(i)));
                if (i % 38 == 37 && i < line.length() - 1) {
                    hex.append("> Tj T*\n<");
                }
            }
            text.append('<').append(hex).append("> Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 4 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
