// Part of the backend stand-in: the endpoints of com.garmerex.mine (MineApi): login, profile, addresses,
// identity, bank card, contract, wallet, coupons, credits, rewards, team, feedback, reviews and refunds.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static stub.server.Backend.*;

/**
 * Registers request handlers with Backend's open and on, and each handler works directly on the
 * shared in-memory tables such as members, addresses, walletFlows, trades, orders and refunds,
 * reached through table, find and where. Handlers change the current member's JsonObject from
 * r.me() in place, and they keep server-side state in fields whose names start with an underscore,
 * such as the password hash, bank card, referrer and notification flags. Sign-in is a chain of
 * calls: user/getToken stores one token per phone, smsToken checks it before a code is sent, and
 * checkSms then checks the code before login puts a new session token in the hg2b-token header.
 * Any rule that is broken stops the handler by throwing the result of fail with a user-facing
 * message.
 */
final class MineRoutes {
    static final String[] ADDRESS_FIELDS = {"contact", "phone", "province", "city", "area", "town", "detail", "zipCode"};
    static final String[] NOTICE_FLAGS = {"totalSwitch", "messageFlag", "logisticsFlag", "customerFlag", "shopFlag"};
    static final String[] COUNT_FIELDS = {"", "rechargeMoney", "beforehandMoney", "realReduceMoney", "withdrawMoney",
            "returnMoney", "", "secondOfMoney"};

    static void register() {
        // ---- sign-in ----
        open("identity/appWechatOauthBack", r -> {
            throw fail("微信登录服务不可用，请使用手机号登录");
        });
        open("wxmini/aliyunPhoneLogin", r -> {
            throw fail("本机号码一键登录服务不可用，请使用手机号登录");
        });
        open("user/getToken/*", r -> {
            String phone = phone(r.tail), token = UUID.randomUUID().toString().replace("-", "");
            table("smsTokens").removeIf(t -> phone.equals(str(t, "phone")));
            table("smsTokens").add(obj("phone", phone, "token", token));
            return token;
        });
        open("user/isOldMember", r -> byPhone(phone(r.need("phone"))) != null);
        open("user/registerSms", r -> {
            if (byPhone(smsToken(r)) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            return sendSms(r, r.p("phone"));
        });
        open("user/loginSmsWithToken", r -> sendSms(r, registered(smsToken(r))));
        open("user/resetPasswordSms", r -> sendSms(r, registered(smsToken(r))));
        open("user/checkResetPasswordSms", r -> {
            checkSms(registered(r.need("phone")), r.need("smsVerify"), false);
            return null;
        });
        open("user/resetPassword", r -> {
            JsonObject m = byPhone(registered(r.need("phone")));
            checkSms(r.p("phone"), r.need("smsVerify"), true);
            String pw = r.need("password");
            m.addProperty("_password", pw.matches("[0-9a-fA-F]{32}") ? pw.toLowerCase() : md5(pw));
            r.say("密码修改成功");
            return null;
        });
        open("login/weixinBindLogin", r -> {
            JsonObject m = byPhone(registered(r.need("phone")));
            String pw = r.need("password");
            if (!pw.equalsIgnoreCase(str(m, "_password")) && !md5(pw).equals(str(m, "_password"))) {
                throw fail("密码错误");
            }
            return login(r, m);
        });
        open("login/smsLogin", r -> {
            String phone = phone(r.need("phone"));
            checkSms(phone, r.need("smsVerify"), true);
            JsonObject m = byPhone(phone);
            return login(r, m != null ? m : newMember(phone, "用户" + phone.substring(7)));
        });
        open("user/shareRegisterMini", r -> {
            String phone = phone(r.need("phone"));
            if (byPhone(phone) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            if (r.i("needSmsVerify", 1) == 1) {
                checkSms(phone, r.need("smsVerify"), true);
            }
            newMember(phone, r.need("nickName"));
            return null;
        });
        open("member/getShareMember", r -> {
            JsonObject m = shareMember(r);
            return obj("memberId", str(m, "id"), "nickName", str(m, "nickName"), "headImg", str(m, "head"));
        });
        open("member/validateShareMember", r -> {
            shareMember(r);
            return null;
        });
        on("member/confirmShareMember", r -> {
            JsonObject m = shareMember(r);
            if (!str(r.me(), "_referrerId").isEmpty()) {
                throw fail("已有邀请人");
            }
            if (str(m, "id").equals(r.meId())) {
                throw fail("不能邀请自己");
            }
            r.me().addProperty("_referrerId", str(m, "id"));
            return null;
        });

        // ---- profile ----
        on("member/updateHead", r -> {
            String url = storeFile(r.file("image"));
            r.me().addProperty("head", url);
            return url;
        });
        on("member/updateNickName", r -> {
            String name = r.need("nickName");
            if (name.length() > 16) {
                throw fail("昵称不能超过16个字");
            }
            return set(r, "nickName", name);
        });
        on("member/updateGender", r -> {
            int g = r.i("gender", -1);
            if (g != 0 && g != 1) {
                throw fail("请选择性别");
            }
            r.me().addProperty("male", g);
            return null;
        });
        on("member/updateWechat", r -> set(r, "wechat", r.need("wechat")));
        on("member/updatePositionDesc", r -> set(r, "positionDesc", r.p("positionDesc", "")));
        on("member/updateAdvertisingDesc", r -> set(r, "advertisingDesc", r.p("advertisingDesc", "")));
        on("member/uploadIdCard", r -> storeFile(r.file(r.parts.isEmpty() ? "file" : r.parts.keySet().iterator().next())));
        on("notice/notificationSetting", r -> notice(r.me()));
        on("notice/saveNotificationSetting", r -> {
            int code = r.i("code", -1);
            if (code < 0 || code >= NOTICE_FLAGS.length) {
                throw fail("参数错误code");
            }
            notice(r.me()).addProperty(NOTICE_FLAGS[code], r.i("status", 0) == 1 ? 1 : 0);
            return true;
        });
        open("cms/articleDetail", r -> {
            JsonObject a = find("articles", "id", r.need("id"));
            if (a == null) {
                throw fail("文章不存在");
            }
            return a;
        });

        // ---- addresses ----
        on("address/list", r -> {
            int category = r.i("addressCategory", 0);
            String kw = r.p("keyword", "").trim();
            List<JsonObject> list = where("addresses", a -> r.meId().equals(str(a, "memberId"))
                    && integer(a, "addressCategory") == category && (kw.isEmpty() || (str(a, "contact") + str(a, "phone")
                    + str(a, "province") + str(a, "city") + str(a, "area") + str(a, "town") + str(a, "detail")).contains(kw)));
            list.sort(Comparator.comparingInt(a -> -integer(a, "isDefault")));
            return r.page(list);
        });
        on("address/add", r -> {
            JsonObject a = obj("addressId", newId("A"), "memberId", r.meId(), "addressCategory", r.i("addressCategory", 0),
                    "addressType", 0, "isDefault", 0);
            table("addresses").add(0, fillAddress(r, a));
            if (integer(a, "isDefault") == 1) {
                makeDefault(r.me(), a);
            }
            return null;
        });
        on("address/update/*", r -> {
            JsonObject a = fillAddress(r, address(r, r.tail));
            if (integer(a, "isDefault") == 1) {
                makeDefault(r.me(), a);
            }
            return null;
        });
        on("address/delete/*", r -> {
            table("addresses").remove(address(r, r.tail));
            return null;
        });
        on("address/setCustAddress/*", r -> {
            JsonObject a = copy(address(r, r.tail));
            a.addProperty("addressId", newId("A"));
            a.addProperty("addressCategory", 1);
            a.addProperty("isDefault", 0);
            table("addresses").add(0, a);
            r.say("已设为客户地址");
            return null;
        });
        on("address/setdefault", r -> {
            if (r.i("addressType", 0) == 1) {
                String id = r.need("cloudWarehouseId");
                if (find("cloudWarehouses", "id", id) == null) {
                    throw fail("云仓不存在");
                }
                r.me().addProperty("_cloudWarehouseId", id);
                r.me().addProperty("_defaultCloud", true);
                where("addresses", a -> r.meId().equals(str(a, "memberId")) && integer(a, "addressCategory") == 0)
                        .forEach(a -> a.addProperty("isDefault", 0));
            } else {
                makeDefault(r.me(), address(r, r.need("id")));
            }
            return null;
        });
        on("address/getAddressData", r -> {
            JsonObject regions = seed("regions").getAsJsonObject();
            return str(regions, "version").equals(r.p("version")) ? obj("version", str(regions, "version"), "models", new JsonArray()) : regions;
        });
        on("address/suggestionKeyword", r -> {
            String kw = r.p("keyword", "").trim(), region = r.p("region", "");
            JsonArray out = new JsonArray();
            if (kw.isEmpty()) {
                return out;
            }
            for (JsonObject a : where("addresses", a -> r.meId().equals(str(a, "memberId")))) {
                String full = str(a, "province") + str(a, "city") + str(a, "area") + str(a, "town") + str(a, "detail");
                if (str(a, "detail").contains(kw) && full.contains(region) && out.size() < 20) {
                    out.add(obj("title", str(a, "detail"), "address", full, "province", str(a, "province"),
                            "city", str(a, "city"), "district", str(a, "area")));
                }
            }
            for (String[] path : regionPaths()) {
                String name = path[path.length - 1], full = String.join("", path);
                if (name.contains(kw) && full.contains(region) && out.size() < 20) {
                    out.add(obj("title", name, "address", full, "province", path[0], "city", path.length > 1 ? path[1] : "",
                            "district", path.length > 2 ? path[2] : ""));
                }
            }
            return out;
        });
        on("addressparse/parser", r -> parseAddress(r.need("address")));
        on("sampleGoodsAddress/add", r -> {
            r.me().add("_sampleAddress", fillAddress(r, obj("addressId", newId("S"), "memberId", r.meId(), "addressCategory", 0,
                    "addressType", 0, "isDefault", 1)));
            return null;
        });
        on("sampleGoodsAddress/get", r -> {
            if (!r.me().has("_sampleAddress")) {
                throw fail("暂未设置样品收货地址");
            }
            return r.me().get("_sampleAddress");
        });

        // ---- identity, bank card, contract, licence ----
        on("member-account/idCardInfo", r -> r.me().has("_idCard") ? r.me().get("_idCard") : new JsonObject());
        on("member-account/parseIdCardImgInfo", r -> {
            r.need("faceImgUrl");
            r.need("backImgUrl");
            throw fail("证件识别服务暂不可用，请手动填写身份信息");
        });
        on("member-account/bindIdCard", r -> {
            String name = r.need("realName"), no = r.need("idCardNo").toUpperCase();
            if (!no.matches("\\d{15}|\\d{17}[\\dX]")) {
                throw fail("身份证号码格式不正确");
            }
            if (r.me().has("_idCard")) {
                throw fail("已完成实名认证");
            }
            r.me().add("_idCard", obj("trueName", name, "idCardNo", no, "validDate", r.need("validDate"),
                    "faceImgUrl", r.need("faceImgUrl"), "backImgUrl", r.need("backImgUrl")));
            r.me().addProperty("trueName", name);
            r.me().addProperty("idCard", no);
            r.say("实名认证成功");
            return null;
        });
        on("contract/getMemberRealInfo", r -> obj("trueName", realName(r), "idCard", str(r.me(), "idCard")));
        on("member/supportBanks", r -> seed("banks"));
        on("member/accountInfo", r -> {
            if (!r.me().has("_bank")) {
                throw fail("暂未绑定银行卡");
            }
            return r.me().get("_bank");
        });
        on("contract/senderIdentityVCode", r -> {
            realName(r);
            r.need("acountClass");
            bankNumber(r.need("acountNumber"));
            String phone = phone(r.need("phone")), key = UUID.randomUUID().toString().replace("-", "");
            table("bankKeys").add(obj("key", key, "memberId", r.meId(), "phone", phone));
            issueSms(phone);
            r.say("验证码已发送");
            return key;
        });
        on("member/saveAccount", r -> {
            JsonObject k = find("bankKeys", "key", r.need("personalIdentity4Key"));
            if (k == null || !r.meId().equals(str(k, "memberId"))) {
                throw fail("请先获取验证码");
            }
            checkSms(str(k, "phone"), r.need("code"), true);
            JsonObject bank = obj("acountClass", r.need("acountClass"), "acountNumber", bankNumber(r.need("acountNumber")),
                    "detail", r.p("detail", ""), "name", r.need("name"), "phone", str(k, "phone"), "province", r.p("province", ""),
                    "city", r.p("city", ""), "area", r.p("area", ""));
            boolean same = r.p("name").equals(realName(r));
            bank.addProperty("acountStatus", same ? 1 : 2);
            bank.addProperty("failReason", same ? "" : "持卡人姓名与实名认证信息不一致");
            r.me().add("_bank", bank);
            return bank;
        });
        on("member-account/sendBankVerifyCode", r -> {
            issueSms(phone(r.p("accountPhone", r.p("phone", ""))));
            r.say("验证码已发送");
            return null;
        });
        on("member-account/saveBankAccount", r -> {
            String phone = phone(r.need("accountPhone"));
            checkSms(phone, r.need("verifyCode"), true);
            JsonObject bank = r.me().has("_bank") ? r.me().getAsJsonObject("_bank") : obj("acountClass", "", "name", realName(r));
            bank.addProperty("acountNumber", bankNumber(r.need("accountNum")));
            bank.addProperty("phone", phone);
            bank.addProperty("acountStatus", 1);
            r.me().add("_bank", bank);
            return null;
        });
        on("member-account/unBindBankAccount", r -> {
            if (r.me().remove("_bank") == null) {
                throw fail("暂未绑定银行卡");
            }
            return null;
        });
        on("contract/getMemberContractStatus", r -> bool(r.me(), "_contractSigned"));
        on("contract/beforeOfSign", r -> {
            realName(r);
            return obj("previewUrl", fileUrl("contract.html"), "phone", str(r.me(), "phone"));
        });
        on("contract/sendSignVCode", r -> {
            issueSms(str(r.me(), "phone"));
            r.say("验证码已发送");
            return null;
        });
        on("contract/autoSign", r -> {
            if (bool(r.me(), "_contractSigned")) {
                throw fail("合同已签署");
            }
            checkSms(str(r.me(), "phone"), r.need("signCode"), true);
            r.me().addProperty("_contractSigned", true);
            r.me().addProperty("_contractDt", now());
            r.say("签署成功");
            return null;
        });
        on("member/licence", r -> {
            if (str(r.me(), "_licence").isEmpty()) {
                throw fail("暂无授权证书");
            }
            return str(r.me(), "_licence");
        });

        // ---- wallet, credits, coupons ----
        on("memberWallet/queryByMemberId", r -> {
            double recharged = 0;
            for (JsonObject f : flows(r, "", 1)) {
                recharged += integer(f, "type") == 1 ? num(f, "money") : 0;
            }
            return obj("memberId", r.meId(), "phone", str(r.me(), "phone"), "nickName", str(r.me(), "nickName"),
                    "useableMoney", num(r.me(), "_wallet"), "freezeMoney", 0, "rechargeMoney", recharged);
        });
        on("memberWallet/createAddMoneyFlow", r -> {
            int money = r.i("money", 0);
            if (money <= 0) {
                throw fail("请输入充值金额");
            }
            String sn = newId("CZ");
            table("walletFlows").add(0, obj("flowSn", sn, "memberId", r.meId(), "phone", str(r.me(), "phone"), "type", 1,
                    "state", 0, "stateDesc", "待支付", "title", "余额充值", "money", money * 100, "actionMoney", "+" + money(money),
                    "orderCode", "", "note", "", "refundName", "", "createDt", now()));
            return sn;
        });
        on("WXPay/addMoneyForApp", r -> CommonRoutes.prepay(r.need("flowSn"), r.me()));
        on("memberWallet/listWalletDetails", r -> {
            String type = r.p("type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : flows(r, r.p("createDt", ""), -1)) {
                if (type.isEmpty() || type.equals(str(f, "type"))) {
                    list.add(f);
                }
            }
            return sorted(list, "createDt");
        });
        on("memberWallet/walletCountInfo", r -> {
            JsonObject info = obj("rechargeMoney", 0, "beforehandMoney", 0, "realReduceMoney", 0, "withdrawMoney", 0,
                    "returnMoney", 0, "secondOfMoney", 0);
            for (JsonObject f : flows(r, r.p("createDt", ""), 1)) {
                String k = integer(f, "type") < COUNT_FIELDS.length ? COUNT_FIELDS[integer(f, "type")] : "";
                if (!k.isEmpty()) {
                    info.addProperty(k, integer(info, k) + integer(f, "money"));
                }
            }
            return info;
        });
        on("credit/list", r -> r.page(sorted(where("credits", c -> r.meId().equals(str(c, "memberId"))), "date")));
        on("coupon/userCouponList", r -> {
            int status = r.i("status", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where("coupons", c -> r.meId().equals(str(c, "memberId")))) {
                int s = integer(c, "status") == 0 && str(c, "endDt").compareTo(now()) < 0 ? 2 : integer(c, "status");
                if (s == status) {
                    JsonObject v = copy(c);
                    v.addProperty("status", s);
                    list.add(v);
                }
            }
            return r.page(sorted(list, "createDt"));
        });

        // ---- rewards between members ----
        on("trade/listOtherToMe", r -> tradeGroups(r, true));
        on("trade/listMeToOther", r -> tradeGroups(r, false));
        on("trade/listOtherToMeMoney", r -> tradeRows(r, true, r.need("fromMemberId")));
        on("trade/listMeToOtherMoney", r -> tradeRows(r, false, r.need("toMemberId")));
        on("commission/countAmount", r -> {
            double available = 0, projected = 0;
            for (JsonObject t : where("trades", t -> r.meId().equals(str(t, "toMemberId")))) {
                double v = integer(t, "type") == 2 ? -num(t, "payMoney") : num(t, "payMoney");
                available += integer(t, "remitStatus") == 1 ? v : 0;
                projected += integer(t, "remitStatus") == 1 ? 0 : v;
            }
            return obj("availableAmount", cents(available), "projectedIncomeAmount", cents(projected), "withdrawAmount", 0);
        });

        // ---- team ----
        on("member/listChildUsers", r -> team(r, "_parentId", o -> r.meId().equals(str(o, "sellerId"))));
        on("member/listReferrerChildUsers", r -> team(r, "_referrerId", o -> true));
        on("member/getParentUser", r -> userView(related(r, "_parentId", "暂无上级")));
        on("member/getMyReferrerUser", r -> userView(related(r, "_referrerId", "暂无邀请人")));
        on("member/getParentUserReport", r -> report(r, r.meId(), str(related(r, "_parentId", "暂无上级"), "id")));
        on("member/getChildUserReport", r -> {
            JsonObject child = member(r.need("memberId"));
            if (child == null || !r.meId().equals(str(child, "_parentId"))) {
                throw fail("该会员不是您的下级");
            }
            return report(r, str(child, "id"), r.meId());
        });
        on("order/statistics", r -> {
            int[] counts = new int[4];
            for (JsonObject o : where("orders", o -> r.meId().equals(str(o, "sellerId")))) {
                int s = integer(o, "status");
                counts[0] += s == 2 ? 1 : 0;
                counts[1] += s >= 3 && s <= 5 ? 1 : 0;
                counts[2] += s == 3 ? 1 : 0;
                counts[3] += integer(o, "refundStatus") > 0 ? 1 : 0;
            }
            return obj("waitPayOrderCnt", counts[0], "payOrderCnt", counts[1], "waitDeliveryOrderCnt", counts[2], "refundOrderCnt", counts[3]);
        });

        // ---- feedback, complaints, reviews ----
        on("feedBack/supportTypes", r -> seed("feedbackTypes"));
        on("feedBack/add", r -> {
            int score = r.i("score", 0);
            if (score < 1 || score > 5) {
                throw fail("请为服务评分");
            }
            String id = newId("TS");
            table("feedbacks").add(0, obj("id", id, "code", id, "date", now(), "memberId", r.meId(),
                    "_targetMemberId", str(r.me(), "_parentId"), "type", r.need("type"), "content", r.need("content"),
                    "score", score, "image", r.p("image", ""), "activeStatus", "待处理", "activeType", 1, "activeResult", "", "activeDate", ""));
            r.say("提交成功");
            return null;
        });
        on("feedBack/list", r -> r.page(where("feedbacks", f -> r.meId().equals(str(f, "memberId")))));
        on("feedBack/supportComplainTypes", r -> seed("complainTypes"));
        on("feedBack/addComplain", r -> {
            String id = newId("FK");
            JsonObject c = obj("id", id, "code", id, "date", now(), "memberId", r.meId(),
                    "productCategory", r.need("productCategory"), "productName", r.need("productName"),
                    "productQuestion", r.need("productQuestion"), "content", r.need("content"),
                    "activeStatus", "待处理", "activeType", 1, "activeResult", "", "activeDate", "");
            for (String k : new String[]{"image", "image2", "image3", "image4", "image5", "image6"}) {
                c.addProperty(k, r.p(k, ""));
            }
            table("complains").add(0, c);
            r.say("提交成功");
            return null;
        });
        on("feedBack/listComplains", r -> r.page(where("complains", c -> r.meId().equals(str(c, "memberId")))));
        on("feedback/getComplain/*", r -> {
            JsonObject c = find("complains", "id", r.tail);
            if (c == null || !r.meId().equals(str(c, "memberId"))) {
                throw fail("反馈不存在");
            }
            return c;
        });
        on("comment/myComments", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : sorted(where("comments", c -> r.meId().equals(str(c, "buyerId"))), "createDt")) {
                JsonObject v = copy(c);
                v.addProperty("buyerName", str(r.me(), "nickName"));
                v.addProperty("buyerImg", str(r.me(), "head"));
                list.add(v);
            }
            return r.page(list);
        });

        // ---- refunds ----
        on("refund/reason", r -> seed("refundReasons"));
        on("refund/calculate", r -> {
            JsonObject g = goods(refundable(r, false), r.need("orderGoodsId"));
            return money(num(g, "price") * count(r, g, "applyNum"));
        });
        on("refund/apply", r -> {
            JsonObject o = refundable(r, true), g = goods(o, r.need("orderGoodsId"));
            int n = count(r, g, "goodsNum");
            g.addProperty("refundNum", integer(g, "refundNum") + n);
            return refund(r, o, g, n, cents(num(g, "price") * n));
        });
        on("refund/refundWholeOrder", r -> {
            JsonObject o = refundable(r, true);
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                n += integer(g, "quantity") - integer(g, "refundNum");
                g.addProperty("refundNum", integer(g, "quantity"));
            }
            if (n == 0) {
                throw fail("该订单已申请退款");
            }
            return refund(r, o, null, n, num(o, "payMoney"));
        });
    }

    // ---- sign-in helpers ----

    static JsonObject byPhone(String phone) {
        return find("members", "phone", phone);
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    static String registered(String phone) {
        if (byPhone(phone(phone)) == null) {
            throw fail("该手机号未注册");
        }
        return phone;
    }

    /** Checks the token from user/getToken/{phone} and returns the phone. */
    static String smsToken(Req r) {
        String phone = phone(r.need("phone"));
        JsonObject t = find("smsTokens", "phone", phone);
        if (t == null || !str(t, "token").equals(r.p("token"))) {
            throw fail("请求已失效，请重新获取验证码");
        }
        return phone;
    }

    static Object sendSms(Req r, String phone) {
        issueSms(phone);
        r.say("验证码已发送");
        return null;
    }

    static JsonObject login(Req r, JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(m, "id"));
        r.header("hg2b-token", token);
        return userView(m);
    }

    static JsonObject newMember(String phone, String nickName) {
        String lowest = str(table("levels").stream().min(Comparator.comparingDouble(l -> num(l, "needIntegrate"))).orElse(null), "levelId");
        JsonObject m = obj("id", newId("M"), "phone", phone, "_password", "", "nickName", nickName, "trueName", "", "idCard", "",
                "male", 0, "wechat", "", "qq", "", "head", "", "levelId", lowest, "memberStatus", 1, "activateStatus", 0,
                "credit", 0, "createDt", now(), "positionDesc", "", "advertisingDesc", "", "_wallet", 0);
        table("members").add(m);
        return m;
    }

    static JsonObject shareMember(Req r) {
        JsonObject m = member(r.need("shareMemberId"));
        if (m == null) {
            throw fail("邀请人不存在");
        }
        return m;
    }

    static Object set(Req r, String field, String value) {
        r.me().addProperty(field, value);
        r.say("修改成功");
        return null;
    }

    static JsonObject notice(JsonObject m) {
        if (!m.has("_notice")) {
            m.add("_notice", obj("totalSwitch", 1, "messageFlag", 1, "logisticsFlag", 1, "customerFlag", 1, "shopFlag", 1));
        }
        return m.getAsJsonObject("_notice");
    }

    static String realName(Req r) {
        if (str(r.me(), "trueName").isEmpty()) {
            throw fail("请先完成实名认证");
        }
        return str(r.me(), "trueName");
    }

    static String bankNumber(String no) {
        if (!no.replace(" ", "").matches("\\d{12,19}")) {
            throw fail("银行卡号格式不正确");
        }
        return no.replace(" ", "");
    }

    // ---- address helpers ----

    static JsonObject address(Req r, String id) {
        JsonObject a = find("addresses", "addressId", id);
        if (a == null || !r.meId().equals(str(a, "memberId"))) {
            throw fail("地址不存在");
        }
        return a;
    }

    /** Copies the address form fields that were sent; contact, phone and detail must be filled. */
    static JsonObject fillAddress(Req r, JsonObject a) {
        for (String k : ADDRESS_FIELDS) {
            if (r.p(k) != null) {
                a.addProperty(k, r.p(k).trim());
            }
        }
        if (str(a, "contact").isEmpty() || str(a, "detail").isEmpty() || str(a, "province").isEmpty()) {
            throw fail(str(a, "contact").isEmpty() ? "请填写收货人" : str(a, "province").isEmpty() ? "请选择所在地区" : "请填写详细地址");
        }
        phone(str(a, "phone"));
        a.addProperty("addressCategory", r.i("addressCategory", integer(a, "addressCategory")));
        a.addProperty("isDefault", r.i("isDefault", integer(a, "isDefault")) == 1 ? 1 : 0);
        return a;
    }

    /** One default per member and category; a default address of category 0 replaces the cloud warehouse. */
    static void makeDefault(JsonObject m, JsonObject a) {
        for (JsonObject x : where("addresses", x -> str(m, "id").equals(str(x, "memberId"))
                && integer(x, "addressCategory") == integer(a, "addressCategory"))) {
            x.addProperty("isDefault", x == a ? 1 : 0);
        }
        a.addProperty("isDefault", 1);
        if (integer(a, "addressCategory") == 0) {
            m.addProperty("_defaultCloud", false);
        }
    }

    /** Every region path, e.g. [广东省, 深圳市, 南山区, 粤海街道], for every node of the tree. */
    static List<String[]> regionPaths() {
        List<String[]> out = new ArrayList<>();
        walk(seed("regions").getAsJsonObject().getAsJsonArray("models"), new String[0], out);
        return out;
    }

    static void walk(JsonArray nodes, String[] prefix, List<String[]> out) {
        for (JsonElement e : nodes) {
            String[] path = java.util.Arrays.copyOf(prefix, prefix.length + 1);
            path[prefix.length] = str(e.getAsJsonObject(), "name");
            out.add(path);
            if (e.getAsJsonObject().has("childrens")) {
                walk(e.getAsJsonObject().getAsJsonArray("childrens"), path, out);
            }
        }
    }

    /** Splits pasted text such as "张三 13800000001 广东省深圳市南山区粤海街道科技园1号" into its parts. */
    static JsonObject parseAddress(String text) {
        java.util.regex.Matcher pm = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String phone = pm.find() ? pm.group() : "";
        String rest = text.replace(phone, " ");
        String[] best = new String[0];
        int end = -1;
        for (String[] path : regionPaths()) {
            int at = 0;
            boolean all = true;
            for (String part : path) {
                int i = rest.indexOf(part, at);
                all &= i >= 0;
                at = i < 0 ? at : i + part.length();
            }
            if (all && path.length > best.length) {
                best = path;
                end = at;
            }
        }
        String[] parts = {"province", "city", "area", "town"};
        JsonObject out = obj("phone", phone);
        for (int i = 0; i < parts.length; i++) {
            out.addProperty(parts[i], i < best.length ? best[i] : "");
        }
        int start = best.length > 0 ? rest.indexOf(best[0]) : rest.length();
        out.addProperty("detail", end < 0 ? "" : rest.substring(end).replaceAll("^[\\s,，]+|[\\s,，]+$", ""));
        out.addProperty("name", rest.substring(0, start).replaceAll("[\\s,，:：]+", " ").trim());
        return out;
    }

    // ---- money helpers ----

    /** The member's wallet flows of a month (yyyyMM, "" = all); state -1 = any. */
    static List<JsonObject> flows(Req r, String month, int state) {
        return where("walletFlows", f -> r.meId().equals(str(f, "memberId")) && str(f, "createDt").replace("-", "").startsWith(month)
                && (state < 0 || integer(f, "state") == state));
    }

    static List<JsonObject> sorted(List<JsonObject> list, String dateField) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, dateField)).reversed());
        return list;
    }

    static boolean inMonth(JsonObject t, String month) {
        return month == null || month.isEmpty() || str(t, "orderDate").replace("-", "").startsWith(month);
    }

    static double signed(JsonObject t) {
        return integer(t, "type") == 2 ? -num(t, "payMoney") : num(t, "payMoney");
    }

    /** Rewards of a month grouped by the other member: received (toMe) or given. */
    static JsonObject tradeGroups(Req r, boolean toMe) {
        String month = r.p("month");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject t : sorted(where("trades", t -> r.meId().equals(str(t, toMe ? "toMemberId" : "fromMemberId")) && inMonth(t, month)), "orderDate")) {
            JsonObject other = member(str(t, toMe ? "fromMemberId" : "toMemberId"));
            JsonObject g = groups.computeIfAbsent(str(other, "id"), k -> obj("userId", k, "head", str(other, "head"),
                    "nickName", str(other, "nickName"), "remark", str(other, "trueName"), "lastRewardDt", "", "payMoney", "0.00"));
            g.addProperty("payMoney", money(num(g, "payMoney") + signed(t)));
            if (str(t, "payDate").compareTo(str(g, "lastRewardDt")) > 0) {
                g.addProperty("lastRewardDt", str(t, "payDate"));
            }
            total += signed(t);
        }
        JsonObject page = r.page(new ArrayList<>(groups.values()));
        page.add("data2", obj("month", month == null ? "" : month, "monthTotalMoney", cents(total)));
        return page;
    }

    /** The single rewards of a month between the member and another, of one type. */
    static JsonObject tradeRows(Req r, boolean toMe, String otherId) {
        String month = r.p("month");
        int type = r.i("type", 1);
        JsonObject other = member(otherId);
        if (other == null) {
            throw fail("会员不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject t : sorted(where("trades", t -> r.meId().equals(str(t, toMe ? "toMemberId" : "fromMemberId"))
                && otherId.equals(str(t, toMe ? "fromMemberId" : "toMemberId")) && integer(t, "type") == type && inMonth(t, month)), "orderDate")) {
            JsonObject buyer = member(str(t, "orderMemberId")), v = copy(t);
            v.addProperty("userId", otherId);
            v.addProperty("payMoney", money(num(t, "payMoney")));
            v.addProperty("orderFromMemberNickName", str(buyer, "nickName"));
            v.addProperty("orderFromMemberPhone", str(buyer, "phone"));
            v.addProperty("remitStatusDesc", integer(t, "remitStatus") == 1 ? "已发放" : "待发放");
            rows.add(v);
            total += num(t, "payMoney");
        }
        JsonObject page = r.page(rows);
        page.add("data2", obj("head", str(other, "head"), "nickName", str(other, "nickName"), "wechat", str(other, "wechat"),
                "phone", str(other, "phone"), "month", month == null ? "" : month, "monthTotalMoney", cents(total)));
        return page;
    }

    // ---- team helpers ----

    /** Members linked to me by field (_parentId or _referrerId), filtered by hasFirstOrder and keyword, by order money. */
    static JsonObject team(Req r, String field, Predicate<JsonObject> counts) {
        int first = r.i("hasFirstOrder", -1);
        String kw = r.p("keyword", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : where("members", m -> r.meId().equals(str(m, field)))) {
            boolean ordered = !where("orders", o -> str(m, "id").equals(str(o, "buyerId")) && integer(o, "status") >= 3
                    && integer(o, "status") <= 5 && counts.test(o)).isEmpty();
            if ((first < 0 || ordered == (first == 1)) && (kw.isEmpty() || (str(m, "nickName") + str(m, "phone") + str(m, "trueName")).contains(kw))) {
                list.add(userView(m));
            }
        }
        list.sort(Comparator.comparingDouble(u -> -num(u.getAsJsonObject("orderStat"), "monthlyOrderMoney")));
        return r.page(list);
    }

    static JsonObject related(Req r, String field, String none) {
        JsonObject m = member(str(r.me(), field));
        if (m == null) {
            throw fail(none);
        }
        return m;
    }

    /** Orders from seller to buyer in startDt..endDt (yyyy-MM-dd), with sums over the valid ones. */
    static JsonObject report(Req r, String buyerId, String sellerId) {
        String start = r.p("startDt", ""), end = r.p("endDt", "");
        List<JsonObject> rows = new ArrayList<>();
        double orderMoney = 0, freight = 0, payMoney = 0;
        for (JsonObject o : sorted(where("orders", o -> buyerId.equals(str(o, "buyerId")) && sellerId.equals(str(o, "sellerId"))), "createDt")) {
            String day = str(o, "createDt").substring(0, 10);
            if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) {
                continue;
            }
            int s = integer(o, "status");
            rows.add(obj("orderId", str(o, "id"), "orderCode", str(o, "orderCode"), "createDt", str(o, "createDt"), "payDt", str(o, "payDt"),
                    "orderStatus", STATUS_TEXT[s], "orderMoney", num(o, "totalMoney"), "freight", num(o, "freight"), "payMoney", num(o, "payMoney")));
            if (s < 6) {
                orderMoney += num(o, "totalMoney");
                freight += num(o, "freight");
                payMoney += num(o, "payMoney");
            }
        }
        JsonObject page = r.page(rows);
        page.add("ordersStat", obj("orderMoney", cents(orderMoney), "freight", cents(freight), "payMoney", cents(payMoney),
                "totalMoney", cents(orderMoney + freight)));
        return page;
    }

    // ---- refund helpers ----

    /** The member's own order, paid and not closed; with the form's goods status when applying. */
    static JsonObject refundable(Req r, boolean apply) {
        if (apply && r.i("refundType", 0) != 1 && r.i("refundType", 0) != 2) {
            throw fail("请选择货物状态");
        }
        JsonObject o = CommonRoutes.order(r.need("orderId"), r.me());
        if (!r.meId().equals(str(o, "buyerId"))) {
            throw fail("只能为自己购买的订单申请退款");
        }
        int s = integer(o, "status");
        if (s < 3 || s > 5) {
            throw fail(s == 2 ? "订单未付款，无法申请退款" : "订单已关闭，无法申请退款");
        }
        return o;
    }

    static JsonObject goods(JsonObject o, String orderGoodsId) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "id").equals(orderGoodsId)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("订单商品不存在");
    }

    static int count(Req r, JsonObject g, String field) {
        int n = r.i(field, 0), max = integer(g, "quantity") - integer(g, "refundNum");
        if (n <= 0 || n > max) {
            throw fail("退款数量须在1到" + max + "之间");
        }
        return n;
    }

    static Object refund(Req r, JsonObject o, JsonObject g, int n, double amount) {
        String code = newId("TK");
        table("refunds").add(0, obj("refundCode", code, "orderId", str(o, "id"), "orderCode", str(o, "orderCode"),
                "orderGoodsId", str(g, "id"), "goodsId", str(g, "goodsId"), "goodsName", g == null ? "整单退款" : str(g, "goodsName"),
                "imgUrl", str(g, "imgUrl"), "goodsNum", n, "refundAmount", cents(amount), "refundType", r.i("refundType", 0),
                "refundReason", r.p("refundReason", ""), "refundRemark", r.p("refundRemark", ""), "refundImgUrl", r.p("refundImgUrl", ""),
                "buyerId", str(o, "buyerId"), "sellerId", str(o, "sellerId"), "refundStatus", 1, "refundStatusText", "退款审核中", "createDt", now()));
        o.addProperty("refundStatus", 1);
        o.addProperty("refundId", code);
        r.say("退款申请已提交");
        return null;
    }
}
