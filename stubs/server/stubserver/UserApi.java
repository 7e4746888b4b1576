// Stand-in for the app's API server: accounts, sms codes, profile, memberships, messages, orders and agreements.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.State.l;
import static stubserver.State.s;

final class UserApi {
    private UserApi() {
    }

    static void register(ApiServer server) {
        final State st = server.state;
        server.apis.put("user/getRegisterConfig", q -> st.seed.get("registerConfig"));
        server.apis.put("user/login", q -> {
            String account = q.need("mobile", "请输入账号"), pwd = q.need("password", "请输入密码");
            JsonObject u = account(st, account, true);
            if (u == null || !s(u, "password").equals(pwd)) throw new ApiServer.Fail(1, "账号或密码错误");
            long uid = l(u, "userId");
            // One login at a time: the account's earlier tokens expire and its other connections are told.
            String keep = q.str("token");
            st.tokens.entrySet().removeIf(e -> e.getValue() == uid && !e.getKey().equals(keep));
            server.loginElsewhere(uid, keep);
            return st.userJson(u);
        });
        server.apis.put("user/sendSms", q -> {
            String mobile = q.need("mobile", "请输入手机号"), type = q.str("type") == null ? "regist" : q.str("type");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail(1, "手机号格式不正确");
            boolean exists = account(st, mobile, false) != null;
            if (type.equals("regist") && exists) throw new ApiServer.Fail(1, "该手机号已注册");
            if (type.equals("findPwd") && !exists) throw new ApiServer.Fail(1, "该手机号未注册");
            JsonObject code = new JsonObject();
            code.addProperty("smsCode", String.format("%06d", st.random.nextInt(1000000)));
            code.addProperty("uuid", UUID.randomUUID().toString());
            code.addProperty("type", type);
            code.addProperty("time", System.currentTimeMillis());
            st.sms.put(mobile, code);
            ApiServer.smsSent(mobile, s(code, "smsCode"));
            return State.copy(code, "smsCode", "type", "time");
        });
        server.apis.put("user/register", q -> {
            JsonObject cfg = st.seed.getAsJsonObject("registerConfig");
            if (l(cfg, "closeFlag") == 1) throw new ApiServer.Fail(1, "暂未开放注册");
            String mobile = q.str("mobile") == null ? "" : q.str("mobile"), username = q.str("username") == null ? "" : q.str("username");
            String pwd = password(q.need("password", "请输入密码"));
            if (!mobile.isEmpty()) {
                if (l(cfg, "mobileFlag") != 1) throw new ApiServer.Fail(1, "暂不支持手机号注册");
                if (account(st, mobile, true) != null) throw new ApiServer.Fail(1, "该手机号已注册");
                checkSms(st, mobile, q.str("smsCode"), q.str("uuid"));
            } else if (l(cfg, "usernameFlag") != 1 || username.isEmpty()) {
                throw new ApiServer.Fail(1, "请输入手机号");
            }
            if (!username.isEmpty() && account(st, username, true) != null) throw new ApiServer.Fail(1, "用户名已存在");
            long uid = 0, stu = 0;
            for (JsonObject u : st.list("users")) {
                uid = Math.max(uid, l(u, "userId"));
                stu = Math.max(stu, l(u, "stuId"));
            }
            JsonObject u = new JsonObject();
            u.addProperty("userId", uid + 1);
            u.addProperty("stuId", stu + 1);
            u.addProperty("username", username.isEmpty() ? mobile : username);
            u.addProperty("mobile", mobile);
            u.addProperty("password", pwd);
            u.addProperty("nickName", username.isEmpty() ? "学员" + mobile.substring(mobile.length() - 4) : username);
            u.addProperty("name", "");
            u.addProperty("schoolId", q.schoolId());
            st.seed.getAsJsonArray("users").add(u);
            return st.userJson(u);
        });
        server.apis.put("user/changePwd", q -> {
            String pwd = password(q.need("newPwd", "请输入新密码")), code = q.str("smsCode");
            JsonObject u;
            if (code != null && !code.isEmpty()) {
                String mobile = q.need("mobile", "请输入手机号");
                checkSms(st, mobile, code, q.str("uuid"));
                u = account(st, mobile, false);
                if (u == null) throw new ApiServer.Fail(1, "该手机号未注册");
            } else {
                u = q.user();
                if (!s(u, "password").equals(q.str("oldPwd"))) throw new ApiServer.Fail(1, "原密码错误");
            }
            u.addProperty("password", pwd);
            return st.userJson(u);
        });
        server.apis.put("user/updateUserInfo", q -> {
            JsonObject u = q.user();
            for (String k : new String[]{"nickName", "name", "email", "address", "sign"}) {
                String v = q.str(k);
                if (v == null) continue;
                if ((k.equals("nickName") || k.equals("name")) && (v.isEmpty() || v.length() > 20)) throw new ApiServer.Fail(1, "长度应为1到20个字符");
                if (k.equals("email") && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.Fail(1, "邮箱格式不正确");
                u.addProperty(k, v);
            }
            return st.userJson(u);
        });
        server.apis.put("user/uploadHeadPic", q -> {
            JsonObject u = q.user();
            byte[] img = Base64.getMimeDecoder().decode(q.need("image", "请选择图片"));
            String name = l(u, "userId") + "-" + (st.uploads.size() + 1) + ".png";
            st.uploads.put(name, img);
            u.addProperty("headPicMax", "/files/head/" + name);
            return st.userJson(u);
        });
        server.apis.put("user/queryMyMember", q -> {
            Map<Long, Long> m = st.memberships.get(l(q.user(), "userId"));
            JsonArray r = new JsonArray();
            if (m != null) for (Map.Entry<Long, Long> e : m.entrySet()) {
                JsonObject o = st.byField("members", "memberId", e.getKey()).deepCopy();
                o.addProperty("ico", "/files/img/member" + e.getKey() + ".png");
                o.addProperty("endTime", State.fmt(e.getValue()));
                o.addProperty("status", e.getValue() > System.currentTimeMillis() ? 1 : 0);
                r.add(o);
            }
            return r;
        });
        server.apis.put("user/queryMyMsg", q -> {
            long uid = l(q.user(), "userId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.list("messages")) {
                if ((l(m, "userId") == 0 || l(m, "userId") == uid) && !State.set(st.msgDel, uid).contains(l(m, "id"))) {
                    JsonObject o = m.deepCopy();
                    o.addProperty("readFlag", State.set(st.msgRead, uid).contains(l(m, "id")) ? 1 : 0);
                    l.add(o);
                }
            }
            State.sort(l, "createTime desc");
            return q.page(l);
        });
        server.apis.put("user/readMsg", q -> {
            State.set(st.msgRead, l(q.user(), "userId")).add(message(st, q));
            return JsonNull.INSTANCE;
        });
        server.apis.put("user/deleteMsg", q -> {
            State.set(st.msgDel, l(q.user(), "userId")).add(message(st, q));
            return JsonNull.INSTANCE;
        });
        server.apis.put("user/queryMyOrder", q -> {
            long uid = l(q.user(), "userId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.orders) if (l(o, "userId") == uid) l.add(o);
            Collections.reverse(l);
            return q.page(l);
        });
        server.apis.put("order/createOrder", q -> {
            long uid = l(q.user(), "userId"), comId = q.lng("comId", q.lng("commodityId", -1));
            String type = q.str("commodityType") != null ? q.str("commodityType") : q.str("commdityType") != null ? q.str("commdityType") : "COMMODITY_CLASS";
            JsonObject c = st.commodity(type, comId);
            if (type.equals("COMMODITY_CLASS") ? st.ownsCourse(uid, comId) : type.equals("COMMODITY_PACKAGE") && st.paidOrder(uid, type, comId) != null) {
                throw new ApiServer.Fail(1, "您已购买过该商品");
            }
            if (s(c, "publishStatus").equals("CLASS_OFF_SALE")) throw new ApiServer.Fail(1, "该商品已下架");
            JsonObject order = null;
            for (JsonObject o : st.orders) {
                if (l(o, "userId") == uid && l(o, "commodityId") == comId && s(o, "commdityType").equals(type) && !s(o, "payStatus").equals("支付成功")) order = o;
            }
            if (order == null) order = st.newOrder(uid, type, comId);
            order.addProperty("payPrice", st.priceFor(uid, type, comId));
            if (State.d(order, "payPrice") == 0) st.markPaid(order, "FREE", System.currentTimeMillis());
            return orderJson(order);
        });
        server.apis.put("order/queryOrder", q -> orderJson(order(st, q)));
        server.apis.put("order/payResult", q -> {
            JsonObject o = order(st, q);
            if (s(o, "payStatus").equals("支付成功")) throw new ApiServer.Fail(1, "订单已支付");
            if (q.bool("success")) {
                st.markPaid(o, q.need("payType", "请选择支付方式"), System.currentTimeMillis());
            } else {
                o.addProperty("payType", q.str("payType") == null ? "" : q.str("payType"));
                o.addProperty("payStatus", "支付失败");
            }
            return orderJson(o);
        });
        server.apis.put("protocol/getProtocol", q -> protocol(st, q, false));
        server.apis.put("protocol/insertProtocol", q -> protocol(st, q, true));
    }

    /** The user whose mobile (or, with byName, username) is account. */
    private static JsonObject account(State st, String account, boolean byName) {
        for (JsonObject u : st.list("users")) {
            if (s(u, "mobile").equals(account) || byName && s(u, "username").equals(account)) return u;
        }
        return null;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new ApiServer.Fail(1, "密码长度应为6到20位");
        return pwd;
    }

    /** The code sent to mobile in the last 10 minutes, with its uuid; used once. */
    private static void checkSms(State st, String mobile, String code, String uuid) {
        JsonObject c = st.sms.get(mobile);
        if (c == null || !s(c, "smsCode").equals(code) || uuid != null && !s(c, "uuid").equals(uuid)
                || System.currentTimeMillis() - l(c, "time") > 10 * State.MINUTE) {
            throw new ApiServer.Fail(1, "验证码错误或已过期");
        }
        st.sms.remove(mobile);
    }

    private static long message(State st, Req q) {
        long id = q.lng("msgId", q.lng("id", -1)), uid = l(q.user(), "userId");
        JsonObject m = st.byId("messages", id, "消息");
        if (l(m, "userId") != 0 && l(m, "userId") != uid) throw new ApiServer.Fail(1, "消息不存在");
        return id;
    }

    private static JsonObject order(State st, Req q) {
        long uid = l(q.user(), "userId"), id = q.lng("orderId", q.lng("id", -1));
        for (JsonObject o : st.orders) if (l(o, "id") == id && l(o, "userId") == uid) return o;
        throw new ApiServer.Fail(1, "订单不存在");
    }

    private static JsonObject orderJson(JsonObject o) {
        JsonObject r = o.deepCopy();
        JsonArray types = new JsonArray();
        for (String[] t : new String[][]{{"ALIPAY", "支付宝"}, {"WXPAY", "微信支付"}}) {
            JsonObject p = new JsonObject();
            p.addProperty("payType", t[0]);
            p.addProperty("name", t[1]);
            types.add(p);
        }
        r.add("payTypes", types);
        return r;
    }

    /** {protocal, agree} for the protocol of a product; record = the user agrees now. */
    private static JsonObject protocol(State st, Req q, boolean record) {
        long uid = l(q.user(), "userId"), productId = q.lng("productId", -1);
        String productType = q.str("productType") == null ? "course" : q.str("productType");
        JsonObject p = st.byId("protocols", q.lng("protocolId", -1), "协议");
        String key = uid + ":" + l(p, "id") + ":" + productType + ":" + productId;
        if (record) st.agreed.add(key);
        JsonObject r = new JsonObject();
        r.add("protocal", p);
        r.addProperty("agree", st.agreed.contains(key) ? 1 : 0);
        return r;
    }
}
