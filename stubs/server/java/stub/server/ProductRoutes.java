// Part of the backend stand-in: the endpoints of com.garmerex.home (HomeApi) and com.garmerex.product
// (ProductApi): home page and posters, catalogue and search, cart prices and gifts, freight, coupons,
// order price, and placing orders into the shared orders table. Catalogue data comes from seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stub.server.Backend.*;

final class ProductRoutes {
    /** One order line: a catalogue product, its quantity and the unit price the member pays. */
    static final class Line {
        final JsonObject p;
        final int qty;
        final double price;

        Line(JsonObject p, int qty, double price) {
            this.p = p;
            this.qty = qty;
            this.price = price;
        }
    }

    static void register() {
        // ---- home ----
        open("drainage/listPosterProduct", r -> {
            String t = now();
            List<JsonObject> list = where("posterProducts", p -> integer(p, "status") == 1
                    && str(p, "activityStartDt").compareTo(t) <= 0 && t.compareTo(str(p, "activityEndDt")) <= 0);
            list.sort(Comparator.comparingInt(p -> integer(p, "sortIndex")));
            return list;
        });
        open("homepage/index", r -> homeConfig(r, -1));
        open("wxmini/listRotation", r -> homeConfig(r, r.i("type", 0)));

        // ---- catalogue ----
        open("category/listProductCategories", r -> categories());
        open("app/getHotWordList", r -> seed("hotWords"));
        open("product/list", r -> {
            String category = r.p("categoryId", "");
            return r.page(views(r.me(), p -> category.isEmpty() || category.equals(str(p, "categoryId"))));
        });
        open("product/search", r -> {
            String k = r.p("keyword", "").trim().toLowerCase();
            return r.page(views(r.me(), p -> (str(p, "name") + " " + str(p, "brand") + " " + str(p, "info")).toLowerCase().contains(k)));
        });
        open("product/productNameList", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject p : views(null, p -> true)) {
                names.add(obj("productName", str(p, "name"), "productId", str(p, "id")));
            }
            String version = String.valueOf(Integer.toUnsignedLong(names.toString().hashCode()));
            return obj("productNames", version.equals(r.p("version")) ? new JsonArray() : names, "version", version);
        });
        open("product/get/*", r -> view(product(r.tail), r.me()));
        on("product/getByLevel", r -> {
            String level = levelIndex(r.me());
            for (JsonObject p : table("products")) {
                if (Arrays.asList(str(p, "_levels").split(",")).contains(level)) {
                    return view(p, r.me());
                }
            }
            throw fail("暂无首单商品");
        });

        // ---- cart, gifts, freight, coupons, price ----
        on("product/refreshShoppingCart", r -> {
            JsonObject prices = new JsonObject();
            for (JsonElement e : arr(r.json(), "products")) {
                JsonObject p = find("products", "id", str(e.getAsJsonObject(), "productId"));
                if (p != null) {
                    prices.addProperty(str(p, "id"), price(p, r.me()));
                }
            }
            return obj("productPriceMap", prices);
        });
        on("product/giftFlag", r -> integer(cartGift(), "flag"));
        on("shoppingCartGift/getGivenType", r -> integer(cartGift(), "givenType"));
        on("shoppingCartGift/list", r -> {
            List<Line> lines = lines(arr(r.json(), "purchaseProductList"), r.me());
            JsonArray items = new JsonArray();
            for (JsonElement id : cartGift().getAsJsonArray("items")) {
                JsonObject p = product(id.getAsString());
                items.add(obj("productId", str(p, "id"), "productName", str(p, "name"), "price", price(p, r.me()),
                        "thumbImg", str(p, "thumbImg"), "enable", integer(p, "stock") > 0));
            }
            return obj("giftMaxNum", giftMax(lines), "giftItemList", items);
        });
        on("shoppingCartFreight", r -> {
            JsonObject b = r.json();
            return freight(goods(lines(arr(b, "products"), r.me())), integer(b, "addressType"), str(b, "provinceName"));
        });
        on("coupon/ableCouponList", r -> {
            List<Line> lines = lines(arr(r.json(), "orderProductList"), r.me());
            List<JsonObject> list = where("coupons", c -> usable(c, r.me(), lines));
            list.sort((a, b) -> Double.compare(num(b, "cutMoney"), num(a, "cutMoney")));
            return list;
        });
        on("productPremium/payInfo", r -> {
            JsonObject b = r.json();
            List<Line> lines = lines(arr(b, "products"), r.me());
            double goods = goods(lines), coupon = couponMoney(coupons(arr(b, "couponIds"), r.me(), lines), goods);
            return obj("payMoney", cents(goods + num(b, "freight") - coupon), "discountAmount", coupon, "couponMoney", coupon,
                    "premium", 0, "sellerRemarkWithPremium", "");
        });
        on("yxMini/listCouponByProductId", r -> where("couponTemplates",
                t -> integer(t, "applyType") == 0 || str(t, "singleProductId").equals(r.p("id", ""))));
        on("coupon/receiveCoupon", r -> {
            JsonObject t = find("couponTemplates", "couponId", r.need("couponId"));
            if (t == null) {
                throw fail("优惠券不存在");
            }
            if (!where("coupons", c -> r.meId().equals(str(c, "memberId")) && str(c, "couponId").equals(str(t, "couponId"))
                    && integer(c, "status") == 0 && str(c, "endDt").compareTo(now()) >= 0).isEmpty()) {
                throw fail("您已领取过该优惠券");
            }
            JsonObject c = copy(t);
            c.remove("validDays");
            int id = table("coupons").stream().mapToInt(x -> integer(x, "id")).max().orElse(0) + 1;
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, integer(t, "validDays"));
            for (Object[] kv : new Object[][]{{"id", id}, {"memberId", r.meId()}, {"status", 0}, {"startDt", now()},
                    {"endDt", fmt("yyyy-MM-dd 23:59:59", end.getTime())}, {"createDt", now()}, {"useDt", ""}}) {
                c.add((String) kv[0], tree(kv[1]));
            }
            table("coupons").add(c);
            r.say("领取成功");
            return null;
        });

        // ---- orders ----
        on("order/add", ProductRoutes::placeOrder);
        on("miniProgramOrder/add", r -> {
            JsonObject b = r.json(), pp = find("posterProducts", "id", str(b, "posterProductId"));
            if (pp == null || integer(pp, "status") != 1 || now().compareTo(str(pp, "activityEndDt")) > 0) {
                throw fail("活动商品不存在或已结束");
            }
            int n = Math.max(1, integer(pp, "num"));
            Line l = new Line(product(str(pp, "productId")), n, num(pp, "productPrice") / n); // the poster's price is for all n
            JsonObject o = createOrder(r.me(), "c", Collections.singletonList(l), address(b, r.me()), null, num(pp, "freight"),
                    Collections.emptyList(), b);
            o.addProperty("posterProductId", str(pp, "id"));
            return str(o, "id");
        });
    }

    /** The home page config; models of one type when type >= 0; no models when the app's version is current. */
    static JsonObject homeConfig(Req r, int type) {
        JsonObject home = seed("homePage").getAsJsonObject();
        String version = str(home, "version");
        JsonArray models = new JsonArray();
        if (!version.equals(r.p("version"))) {
            for (JsonElement m : home.getAsJsonArray("models")) {
                if (type < 0 || integer(m.getAsJsonObject(), "type") == type) {
                    models.add(m);
                }
            }
        }
        return obj("version", version, "models", models);
    }

    static List<JsonObject> categories() {
        List<JsonObject> list = where("categories", c -> bool(c, "publishFlag"));
        list.sort(Comparator.comparingInt(c -> integer(c, "sortIndex")));
        return list;
    }

    /** Products shown in the mall (those in a published category), as the member sees them. */
    static List<JsonObject> views(JsonObject m, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : table("products")) {
            JsonObject c = find("categories", "categoryId", str(p, "categoryId"));
            if (c != null && bool(c, "publishFlag") && test.test(p)) {
                list.add(view(p, m));
            }
        }
        return list;
    }

    static JsonObject view(JsonObject p, JsonObject m) {
        JsonObject v = copy(p);
        v.addProperty("price", price(p, m));
        return v;
    }

    static JsonObject product(String id) {
        JsonObject p = find("products", "id", id);
        if (p == null) {
            throw fail("商品不存在或已下架");
        }
        return p;
    }

    /** The member's price: the price of the member's level when the product has one, else the listed price. */
    static double price(JsonObject p, JsonObject m) {
        JsonObject prices = p.has("_prices") ? p.getAsJsonObject("_prices") : new JsonObject();
        String level = levelIndex(m);
        return prices.has(level) ? prices.get(level).getAsDouble() : num(p, "price");
    }

    /** The member's level as its sortIndex (1 highest), "" when not logged in. */
    static String levelIndex(JsonObject m) {
        JsonObject l = m == null ? null : find("levels", "levelId", str(m, "levelId"));
        return l == null ? "" : str(l, "sortIndex");
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Lines from [{productId, purchaseQuantity (or amount)}]; unknown products fail. */
    static List<Line> lines(JsonArray items, JsonObject m) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = product(str(i, "productId"));
            int qty = i.has("purchaseQuantity") ? integer(i, "purchaseQuantity") : integer(i, "amount");
            if (qty > 0) {
                lines.add(new Line(p, qty, price(p, m)));
            }
        }
        return lines;
    }

    static double goods(List<Line> lines) {
        return cents(lines.stream().mapToDouble(l -> l.price * l.qty).sum());
    }

    static JsonObject cartGift() {
        return seed("cartGift").getAsJsonObject();
    }

    static boolean isGift(JsonObject p) {
        for (JsonElement id : cartGift().getAsJsonArray("items")) {
            if (id.getAsString().equals(str(p, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Gifts the lines allow: one per `per` items (givenType 1) or per `per` yuan (givenType 2) of non-gift goods. */
    static int giftMax(List<Line> lines) {
        JsonObject g = cartGift();
        if (integer(g, "flag") != 2) {
            return 0;
        }
        double base = 0;
        for (Line l : lines) {
            base += isGift(l.p) ? 0 : integer(g, "givenType") == 2 ? l.price * l.qty : l.qty;
        }
        return (int) (base / Math.max(1, num(g, "per")));
    }

    /** Freight by the rule of the province: 0 to a cloud warehouse (addressType 1) or from the rule's free amount on. */
    static double freight(double goods, int addressType, String province) {
        if (addressType == 1 || goods <= 0) {
            return 0;
        }
        JsonObject rule = null;
        for (JsonElement e : seed("freightRules").getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            if (x.getAsJsonArray("provinces").contains(tree(province)) || rule == null && x.getAsJsonArray("provinces").size() == 0) {
                rule = x;
            }
        }
        return rule == null || goods >= num(rule, "freeAbove") ? 0 : num(rule, "freight");
    }

    /** An unused coupon of the member, within its dates, whose threshold the goods (or its one product) reach. */
    static boolean usable(JsonObject c, JsonObject m, List<Line> lines) {
        String t = now();
        if (!str(m, "id").equals(str(c, "memberId")) || integer(c, "status") != 0
                || str(c, "startDt").compareTo(t) > 0 || str(c, "endDt").compareTo(t) < 0) {
            return false;
        }
        double base = 0;
        for (Line l : lines) {
            base += integer(c, "applyType") != 1 || str(l.p, "id").equals(str(c, "singleProductId")) ? l.price * l.qty : 0;
        }
        return base > 0 && base >= num(c, "fullMoney");
    }

    /** The coupons named by [{id, couponId}]; any that is not the member's or can't be used fails. */
    static List<JsonObject> coupons(JsonArray ids, JsonObject m, List<Line> lines) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject c = find("coupons", "id", str(e.getAsJsonObject(), "id"));
            if (c == null || !usable(c, m, lines) || list.contains(c)) {
                throw fail("优惠券不可用");
            }
            list.add(c);
        }
        return list;
    }

    static double couponMoney(List<JsonObject> coupons, double goods) {
        return cents(Math.min(goods, coupons.stream().mapToDouble(c -> num(c, "cutMoney")).sum()));
    }

    /** The order's postal address: the member's address addressId, else the posted orderAddress. */
    static JsonObject address(JsonObject b, JsonObject m) {
        String id = str(b, "addressId");
        JsonElement posted = b.get("orderAddress");
        JsonObject a = !id.isEmpty() ? find("addresses", "addressId", id) : posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : null;
        if (!id.isEmpty() && (a == null || !str(m, "id").equals(str(a, "memberId")))) {
            throw fail("收货地址不存在");
        }
        if (a == null || str(a, "province").isEmpty() || str(a, "detail").isEmpty()) {
            throw fail("请选择收货地址");
        }
        return a;
    }

    /** order/add (PlaceOrder): a wholesale order from the member's upper member, to an address or the cloud warehouse. */
    static Object placeOrder(Req r) {
        JsonObject b = r.json(), m = r.me();
        JsonArray ids = arr(b, "productIds"), amounts = arr(b, "productAmount");
        if (ids.size() == 0 || ids.size() != amounts.size()) {
            throw fail("请选择商品");
        }
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject p = product(ids.get(i).getAsString());
            if (amounts.get(i).getAsInt() <= 0) {
                throw fail("购买数量有误");
            }
            lines.add(new Line(p, amounts.get(i).getAsInt(), price(p, m)));
        }
        if (integer(b, "needGift") == 1 && lines.stream().mapToInt(l -> isGift(l.p) ? l.qty : 0).sum() > giftMax(lines)) {
            throw fail("已选赠品数量超过可选数量");
        }
        String cloudId = str(b, "receiveCloudWarehouseId");
        JsonObject cloud = cloudId.isEmpty() ? null : find("cloudWarehouses", "id", cloudId);
        if (!cloudId.isEmpty() && cloud == null) {
            throw fail("云仓不存在");
        }
        JsonObject a = cloud == null ? address(b, m) : null;
        double freight = freight(goods(lines), cloud == null ? 0 : 1, str(a, "province"));
        JsonObject o = createOrder(m, "b", lines, a, cloud, freight, coupons(arr(b, "couponList"), m, lines), b);
        return str(o, "id");
    }

    /** A new unpaid order (status 2) of the member from the upper member; takes stock and uses the coupons. */
    static JsonObject createOrder(JsonObject m, String kind, List<Line> lines, JsonObject a, JsonObject cloud, double freight,
                                  List<JsonObject> coupons, JsonObject b) {
        for (Line l : lines) {
            if (integer(l.p, "stock") < l.qty) {
                throw fail("库存不足：" + str(l.p, "name"));
            }
        }
        String id = newId("O"), code = newId("XS"), t = now();
        JsonArray goods = new JsonArray();
        for (Line l : lines) {
            goods.add(obj("id", newId("OG"), "goodsId", str(l.p, "id"), "goodsName", str(l.p, "name"), "imgUrl", str(l.p, "thumbImg"),
                    "price", cents(l.price), "quantity", l.qty, "refundNum", 0));
            l.p.addProperty("stock", integer(l.p, "stock") - l.qty);
        }
        double total = goods(lines), coupon = couponMoney(coupons, total);
        for (JsonObject c : coupons) {
            c.addProperty("status", 1);
            c.addProperty("useDt", t);
            c.addProperty("orderCode", code);
        }
        Calendar close = Calendar.getInstance();
        close.add(Calendar.DATE, 1);
        JsonObject o = obj("id", id, "orderCode", code, "buyerId", str(m, "id"), "buyerName", str(m, "nickName"),
                "buyerPhone", str(m, "phone"), "sellerId", str(m, "_parentId"),
                "contact", cloud == null ? str(a, "contact") : str(m, "nickName"), "phone", cloud == null ? str(a, "phone") : str(m, "phone"),
                "province", str(a, "province"), "city", str(a, "city"), "area", str(a, "area"), "town", str(a, "town"),
                "address", cloud == null ? str(a, "detail") : str(cloud, "name"), "status", 2, "payType", 0, "payDt", "", "createDt", t,
                "colseDt", fmt("yyyy-MM-dd HH:mm:ss", close.getTime()), "shipDt", "", "deliveryDt", "",
                "totalMoney", total, "freight", freight, "payMoney", cents(total + freight - coupon), "couponTotalAmount", coupon,
                "expressName", "", "expressCode", "", "refundStatus", 0, "buyerRemark", str(b, "remark"),
                "sellerRemark", str(b, "sellerRemark"), "payRemark", str(b, "payRemark"), "express", str(b, "express"), "goods", goods,
                "_kind", kind, "isPay", 0, "addressType", cloud == null ? 0 : 1, "receiveType", cloud == null ? 0 : 1,
                "receiveCloudWarehouseId", cloud == null ? "" : str(cloud, "id"), "needGift", integer(b, "needGift"));
        table("orders").add(0, o);
        if (cloud != null) {
            CloudWarehouseRoutes.cloudOrderPlaced(o);
        }
        return o;
    }
}
