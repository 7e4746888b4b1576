// Stand-in for the app's API server: the seed data and the in-memory state, and the JSON the app reads for them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class State {
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    final JsonObject seed;
    String base;
    final Random random = new Random();
    /** token -> user id (-1 = not logged in) */
    final Map<String, Long> tokens = new HashMap<>();
    /** mobile -> {code, uuid, type, time} */
    final Map<String, JsonObject> sms = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<Long, Set<Long>> courseColl = new HashMap<>(), pkgColl = new HashMap<>(), msgRead = new HashMap<>(), msgDel = new HashMap<>();
    /** user -> memberId -> end of membership (ms) */
    final Map<Long, Map<Long, Long>> memberships = new HashMap<>();
    /** "user:protocolId:productType:productId" */
    final Set<String> agreed = new HashSet<>();
    /** "user:lectureId" -> studyStatus */
    final Map<String, Integer> study = new HashMap<>();
    /** uploaded avatars, served under /files/head/ */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** user id -> synced question-bank records {exercises, answers, wrongs, collects} */
    final Map<String, JsonObject> tikuRecords = new HashMap<>();
    long nextRecordId = 1;
    /** "subjectId:timestamp" -> zip of the subject's database */
    final Map<String, byte[]> zips = new HashMap<>();

    State() {
        seed = new JsonParser().parse(new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonObject u : list("users")) {
            long uid = l(u, "userId");
            for (JsonElement e : arr(u, "orders")) {
                JsonArray a = e.getAsJsonArray();
                JsonObject o = newOrder(uid, a.get(0).getAsString(), a.get(1).getAsLong());
                o.addProperty("orderTime", fmt(now - a.get(2).getAsLong() * DAY));
                if (a.size() > 3) o.addProperty("payStatus", a.get(3).getAsString());
                else markPaid(o, "ALIPAY", now - a.get(2).getAsLong() * DAY);
            }
            for (JsonElement e : arr(u, "memberships")) {
                JsonArray a = e.getAsJsonArray();
                set2(memberships, uid).put(a.get(0).getAsLong(), now + a.get(1).getAsLong() * DAY);
            }
            for (JsonElement e : arr(u, "collects")) set(courseColl, uid).add(e.getAsLong());
            for (JsonElement e : arr(u, "pkgCollects")) set(pkgColl, uid).add(e.getAsLong());
            JsonObject rec = new JsonObject(), seeded = u.has("tikuRecords") ? u.getAsJsonObject("tikuRecords") : new JsonObject();
            for (String k : new String[]{"exercises", "answers", "batches", "wrongs", "collects"}) {
                JsonArray items = new JsonArray();
                for (JsonElement e : arr(seeded, k)) {
                    JsonObject item = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                    if (e.isJsonArray()) {
                        item.add("subjectId", e.getAsJsonArray().get(0));
                        item.add("topicId", e.getAsJsonArray().get(1));
                    } else {
                        item.addProperty("remoteId", nextRecordId++);
                    }
                    item.addProperty("userId", uid);
                    items.add(item);
                }
                rec.add(k, items);
            }
            tikuRecords.put(String.valueOf(uid), rec);
        }
    }

    // ------------------------------------------------------------ small helpers

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (long) e.getAsDouble();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static <K, V> Set<V> set(Map<K, Set<V>> m, K k) {
        Set<V> s = m.get(k);
        if (s == null) m.put(k, s = new LinkedHashSet<>());
        return s;
    }

    private static <K, A, B> Map<A, B> set2(Map<K, Map<A, B>> m, K k) {
        Map<A, B> s = m.get(k);
        if (s == null) m.put(k, s = new HashMap<>());
        return s;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr(seed, key)) r.add(e.getAsJsonObject());
        return r;
    }

    JsonObject byField(String key, String field, long id) {
        for (JsonObject o : list(key)) if (l(o, field) == id) return o;
        return null;
    }

    JsonObject byId(String key, long id, String what) {
        JsonObject o = byField(key, "id", id);
        if (o == null) throw new ApiServer.Fail(1, what + "不存在");
        return o;
    }

    /** A copy of o without the given keys. */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject r = o.deepCopy();
        for (String k : drop) r.remove(k);
        return r;
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(ms);
    }

    static String fmt(long ms) {
        return fmt(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static long parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(s).getTime();
        } catch (ParseException e) {
            throw new ApiServer.Fail(1, "日期格式错误: " + s);
        }
    }

    /** Today + dayOffset at "HH:mm". */
    static long at(long dayOffset, String hm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, (int) dayOffset);
        String[] p = hm.split(":");
        return c.getTimeInMillis() + (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * MINUTE;
    }

    /** 0 starts within 30 minutes, 1 running, 2 ended, 3 not started. */
    static int liveStatus(long start, long end) {
        long now = System.currentTimeMillis();
        return now > end ? 2 : now >= start ? 1 : start - now <= 30 * MINUTE ? 0 : 3;
    }

    /** orderBy "field", "field asc" or "field desc" (a field of the JSON sent); numbers compare as numbers, ties keep their order. */
    static void sort(List<JsonObject> l, String orderBy) {
        if (orderBy == null || orderBy.trim().isEmpty()) return;
        String[] p = orderBy.trim().split("\\s+");
        final String f = p[0];
        Comparator<JsonObject> c = (a, b) -> {
            JsonElement x = a.get(f), y = b.get(f);
            if (x == null || x.isJsonNull()) return y == null || y.isJsonNull() ? 0 : -1;
            if (y == null || y.isJsonNull()) return 1;
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
            return x.getAsString().compareTo(y.getAsString());
        };
        l.sort(p.length > 1 && p[1].equalsIgnoreCase("desc") ? c.reversed() : c);
    }

    String newToken(long uid) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, uid);
        return t;
    }

    // ------------------------------------------------------------ purchases, memberships, protocols

    JsonObject newOrder(long uid, String type, long comId) {
        JsonObject o = new JsonObject();
        long id = orders.size() + 1;
        o.addProperty("id", id);
        o.addProperty("orderNum", fmt(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", id));
        o.addProperty("userId", uid);
        o.addProperty("commodityId", comId);
        o.addProperty("commdityType", type);
        o.addProperty("commodityName", s(commodity(type, comId), type.equals("MEMBER") ? "memberLevel" : "name"));
        o.addProperty("orderTime", fmt(System.currentTimeMillis()));
        o.addProperty("payPrice", priceFor(uid, type, comId));
        o.addProperty("payType", "");
        o.addProperty("payStatus", "未支付");
        o.addProperty("payTime", "");
        o.addProperty("payTimeStr", "");
        orders.add(o);
        return o;
    }

    JsonObject commodity(String type, long id) {
        switch (type) {
            case "COMMODITY_CLASS":
                return byId("courses", id, "课程");
            case "COMMODITY_PACKAGE":
                return byId("packages", id, "课程包");
            case "MEMBER":
                JsonObject m = byField("members", "memberId", id);
                if (m == null) throw new ApiServer.Fail(1, "会员等级不存在");
                return m;
            default:
                throw new ApiServer.Fail(1, "不支持的商品类型: " + type);
        }
    }

    void markPaid(JsonObject o, String payType, long when) {
        o.addProperty("payType", payType);
        o.addProperty("payStatus", "支付成功");
        o.addProperty("payTime", fmt(when));
        o.addProperty("payTimeStr", fmt(when));
        if (s(o, "commdityType").equals("MEMBER")) {
            Map<Long, Long> m = set2(memberships, l(o, "userId"));
            Long end = m.get(l(o, "commodityId"));
            m.put(l(o, "commodityId"), Math.max(end == null ? 0 : end, when) + 365 * DAY);
        }
    }

    JsonObject paidOrder(long uid, String type, long comId) {
        for (JsonObject o : orders) {
            if (l(o, "userId") == uid && l(o, "commodityId") == comId && s(o, "commdityType").equals(type) && s(o, "payStatus").equals("支付成功")) return o;
        }
        return null;
    }

    int paidCount(String type, long comId) {
        int n = 0;
        for (JsonObject o : orders) if (l(o, "commodityId") == comId && s(o, "commdityType").equals(type) && s(o, "payStatus").equals("支付成功")) n++;
        return n;
    }

    List<Long> packageCourseIds(JsonObject p) {
        List<Long> r = new ArrayList<>();
        for (JsonElement e : arr(p, "classTypeIds")) r.add(e.getAsLong());
        for (JsonElement st : arr(p, "stages")) for (JsonElement e : arr(st.getAsJsonObject(), "classTypeIds")) r.add(e.getAsLong());
        return r;
    }

    /** Bought directly or through a bought package. */
    boolean ownsCourse(long uid, long courseId) {
        if (uid < 0) return false;
        if (paidOrder(uid, "COMMODITY_CLASS", courseId) != null) return true;
        for (JsonObject p : list("packages")) {
            if (packageCourseIds(p).contains(courseId) && paidOrder(uid, "COMMODITY_PACKAGE", l(p, "id")) != null) return true;
        }
        return false;
    }

    /** The user's active membership's id, or 0. */
    long memberId(long uid) {
        Map<Long, Long> m = memberships.get(uid);
        if (m != null) for (Map.Entry<Long, Long> e : m.entrySet()) if (e.getValue() > System.currentTimeMillis()) return e.getKey();
        return 0;
    }

    double priceFor(long uid, String type, long id) {
        JsonObject c = commodity(type, id);
        double price = d(c, type.equals("MEMBER") ? "price" : "realPrice");
        long member = memberId(uid);
        for (JsonElement e : arr(c, "memberDiscounts")) {
            JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsLong() == member) price = Math.round(price * a.get(1).getAsDouble() * 10) / 100.0;
        }
        return price;
    }

    boolean needsAgreement(long uid, long protocolId, String productType, long productId) {
        JsonObject p = byField("protocols", "id", protocolId);
        return p != null && l(p, "useTime") != 0 && !agreed.contains(uid + ":" + protocolId + ":" + productType + ":" + productId);
    }

    // ------------------------------------------------------------ JSON for the app

    JsonObject userJson(JsonObject u) {
        JsonObject r = copy(u, "orders", "memberships", "collects", "pkgCollects", "tikuRecords");
        long uid = l(u, "userId");
        if (!r.has("headPicMax")) r.addProperty("headPicMax", "/files/img/head" + uid + ".png");
        r.addProperty("vipFlag", memberId(uid) > 0 ? 1 : 0);
        r.addProperty("companyId", l(seed.getAsJsonObject("company"), "id"));
        return r;
    }

    JsonObject teacherJson(JsonObject t) {
        JsonObject r = t.deepCopy();
        long id = l(t, "id"), n = 0;
        r.addProperty("teacherId", id);
        if (!r.has("teacherPic")) r.addProperty("teacherPic", "/files/img/teacher" + id + ".png");
        for (JsonObject c : list("courses")) for (JsonElement e : arr(c, "teacherIds")) if (e.getAsLong() == id) n++;
        r.addProperty("courseNum", n);
        return r;
    }

    JsonArray teachers(JsonObject o) {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr(o, "teacherIds")) r.add(teacherJson(byId("teachers", e.getAsLong(), "教师")));
        return r;
    }

    static String typeName(String teachMethod) {
        switch (teachMethod) {
            case "TEACH_METHOD_LIVE":
                return "直播课";
            case "TEACH_METHOD_FACE":
                return "面授课";
            case "TEACH_METHOD_MEET":
                return "一对一";
            default:
                return "录播课";
        }
    }

    /** On sale and offered at the school (schoolId 0 = every school). */
    static boolean visible(JsonObject o, long schoolId) {
        return !s(o, "publishStatus").equals("CLASS_OFF_SALE") && (l(o, "schoolId") == 0 || l(o, "schoolId") == schoolId);
    }

    JsonObject courseJson(JsonObject c, long uid, boolean detail) {
        JsonObject r = copy(c, "teacherIds", "memberDiscounts", "modules", "lessons", "description");
        long id = l(c, "id");
        String tm = s(c, "teachMethod");
        boolean owns = ownsCourse(uid, id);
        r.addProperty("classTypeId", id);
        r.addProperty("type", tm);
        r.addProperty("typeName", typeName(tm));
        if (!r.has("cover")) r.addProperty("cover", "/files/img/course" + id + ".png");
        if (!r.has("realPrice")) r.addProperty("realPrice", 0);
        if (!r.has("originalPrice")) r.add("originalPrice", r.get("realPrice"));
        if (!r.has("publishStatus")) r.addProperty("publishStatus", "CLASS_ON_SALE");
        if (!r.has("createTime")) r.addProperty("createTime", "2024-01-01 08:00:00");
        r.addProperty("baseNum", l(c, "baseNum"));
        r.addProperty("buyNum", l(c, "buyNum") + paidCount("COMMODITY_CLASS", id));
        r.addProperty("buyFlag", owns ? 1 : 0);
        r.addProperty("collectFlag", uid >= 0 && set(courseColl, uid).contains(id) ? 1 : 0);
        r.addProperty("showProtocol", owns && needsAgreement(uid, l(c, "protocolId"), "course", id));
        r.addProperty("protocolId", l(c, "protocolId"));
        long member = memberId(uid);
        r.addProperty("userMemberId", member);
        r.addProperty("userMemberStatus", member > 0 ? 1 : 0);
        r.addProperty("userPrice", priceFor(uid, "COMMODITY_CLASS", id));
        JsonArray md = new JsonArray();
        for (JsonElement e : arr(c, "memberDiscounts")) {
            JsonArray a = e.getAsJsonArray();
            JsonObject m = byField("members", "memberId", a.get(0).getAsLong()).deepCopy();
            m.addProperty("ico", "/files/img/member" + a.get(0).getAsLong() + ".png");
            m.add("memberDiscount", a.get(1));
            md.add(m);
        }
        r.add("classTypeMemberDiscounts", md);
        r.add("teachers", teachers(c));
        int lectures = 0;
        JsonArray modules = new JsonArray();
        for (JsonElement e : arr(c, "modules")) {
            JsonObject m = copy(e.getAsJsonObject(), "lectures"), src = e.getAsJsonObject();
            JsonArray ls = new JsonArray();
            for (JsonElement le : arr(src, "lectures")) ls.add(lectureJson(c, le.getAsJsonArray(), uid));
            lectures += ls.size();
            m.add("lectures", ls);
            modules.add(m);
        }
        r.addProperty("lessonNum", lectures + arr(c, "lessons").size());
        if (detail) {
            r.addProperty("description", s(c, "description"));
            r.add("modules", modules);
            JsonArray lessons = new JsonArray();
            for (JsonElement e : arr(c, "lessons")) lessons.add(liveFace(c, e.getAsJsonArray(), null));
            r.add("lessons", lessons);
        }
        return r;
    }

    JsonObject lectureJson(JsonObject course, JsonArray a, long uid) {
        JsonObject r = new JsonObject();
        long id = a.get(0).getAsLong();
        r.addProperty("lessonId", id);
        r.addProperty("lessonName", a.get(1).getAsString());
        r.addProperty("duration", a.get(2).getAsLong());
        r.addProperty("freeFlag", a.get(3).getAsInt());
        Integer st = study.get(uid + ":" + id);
        r.addProperty("studyStatus", st == null ? 1 : st);
        r.addProperty("vid", "v" + id);
        r.addProperty("videoUrl", "/files/video/" + id + ".mp4");
        r.addProperty("storageType", "LOCAL");
        r.addProperty("bitrate", 1);
        r.addProperty("classTypeId", l(course, "id"));
        return r;
    }

    JsonObject packageJson(JsonObject p, long uid) {
        JsonObject r = copy(p, "teacherIds", "stages", "classTypeIds");
        long id = l(p, "id");
        boolean owns = uid >= 0 && paidOrder(uid, "COMMODITY_PACKAGE", id) != null;
        if (!r.has("cover")) r.addProperty("cover", "/files/img/package" + id + ".png");
        if (!r.has("originalPrice")) r.add("originalPrice", r.get("realPrice"));
        if (!r.has("publishStatus")) r.addProperty("publishStatus", "CLASS_ON_SALE");
        r.addProperty("buyNum", l(p, "buyNum") + paidCount("COMMODITY_PACKAGE", id));
        r.addProperty("hasBuy", owns ? 1 : 0);
        r.addProperty("collectFlag", uid >= 0 && set(pkgColl, uid).contains(id) ? 1 : 0);
        r.addProperty("protocolId", l(p, "protocolId"));
        r.addProperty("showProtocol", owns && needsAgreement(uid, l(p, "protocolId"), "classPackage", id));
        r.addProperty("userPrice", priceFor(uid, "COMMODITY_PACKAGE", id));
        r.add("teachers", teachers(p));
        JsonArray stages = new JsonArray(), out = new JsonArray();
        for (JsonElement e : arr(p, "stages")) {
            JsonObject st = copy(e.getAsJsonObject(), "classTypeIds");
            JsonArray cs = new JsonArray();
            for (JsonElement c : arr(e.getAsJsonObject(), "classTypeIds")) cs.add(courseJson(byId("courses", c.getAsLong(), "课程"), uid, false));
            st.addProperty("isBuy", owns ? 1 : 0);
            st.add("classTypes", cs);
            stages.add(st);
        }
        for (JsonElement c : arr(p, "classTypeIds")) out.add(courseJson(byId("courses", c.getAsLong(), "课程"), uid, false));
        r.add("stageAndClassTypes", stages);
        r.add("outStageClasses", out);
        r.addProperty("courseNum", packageCourseIds(p).size());
        return r;
    }

    /** A live or face-to-face lesson as the app's LiveFace; user null leaves out the user's room data. */
    JsonObject liveFace(JsonObject course, JsonArray a, JsonObject user) {
        long lessonId = a.get(0).getAsLong(), start = at(a.get(2).getAsLong(), a.get(3).getAsString()), end = at(a.get(2).getAsLong(), a.get(4).getAsString());
        String vendor = a.get(5).getAsString();
        int status = liveStatus(start, end);
        JsonObject r = new JsonObject();
        r.addProperty("lessonId", String.valueOf(lessonId));
        r.addProperty("lessonName", a.get(1).getAsString());
        r.addProperty("lessonDate", fmt(start, "yyyy-MM-dd"));
        r.addProperty("lessonTimeStart", fmt(start, "HH:mm"));
        r.addProperty("lessonTimeEnd", fmt(end, "HH:mm"));
        r.addProperty("startTime", fmt(start));
        r.addProperty("endTime", fmt(end));
        r.addProperty("classroomName", s(course, "classroom"));
        r.addProperty("liveRoom", "room" + lessonId);
        r.addProperty("liveCompanyType", vendor);
        r.addProperty("liveroomIdGh", "gh" + lessonId);
        r.addProperty("liveroomNo", String.valueOf(lessonId));
        r.addProperty("dayStatus", status == 2 ? "end" : status == 1 ? "living" : "wait");
        r.addProperty("teachType", s(course, "teachMethod"));
        r.addProperty("status", status);
        r.addProperty("address", "live.example.com");
        r.addProperty("serviceType", "webcast");
        r.addProperty("watchPassword", String.valueOf(lessonId % 1000000));
        r.addProperty("hasReplay", status == 2 ? 1 : 0);
        if (user != null) {
            long uid = l(user, "userId");
            JsonObject bjy = new JsonObject();
            bjy.addProperty("roomId", String.valueOf(lessonId));
            bjy.addProperty("userRole", "0");
            bjy.addProperty("userName", s(user, "nickName"));
            bjy.addProperty("userAvatar", s(userJson(user), "headPicMax"));
            bjy.addProperty("userNumber", String.valueOf(uid));
            bjy.addProperty("sign", Integer.toHexString((lessonId + ":" + uid).hashCode()));
            bjy.addProperty("token", Integer.toHexString(("pb" + lessonId).hashCode()));
            r.add("bjy", bjy);
            JsonObject blvs = new JsonObject();
            blvs.addProperty("blvsUserId", "blvs-user");
            blvs.addProperty("channelId", String.valueOf(lessonId));
            blvs.addProperty("chatUserId", "chat" + uid);
            r.add("blvsParam", blvs);
        }
        return r;
    }

    JsonObject openCourseJson(JsonObject o) {
        JsonObject r = copy(o, "dayOffset");
        long off = l(o, "dayOffset"), start = at(off, s(o, "startTime")), end = at(off, s(o, "endTime"));
        if (!r.has("cover")) r.addProperty("cover", "/files/img/open" + l(o, "id") + ".png");
        r.addProperty("startOpenData", fmt(start, "yyyy-MM-dd"));
        r.addProperty("status", liveStatus(start, end));
        r.addProperty("hasReplay", l(o, "hasReplay"));
        JsonObject t = byField("teachers", "id", l(o, "teacherId"));
        if (t != null) r.addProperty("teacherName", s(t, "teacherName"));
        return r;
    }
}
