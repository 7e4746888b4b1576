// Stand-in for the app's API server: courses, course packages, favourites, study records, timetable and live rooms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.State.l;
import static stubserver.State.s;

final class CourseApi {
    /** CourseManager's type codes (1001 all, 1006 free courses) and sort codes. */
    static final Map<Integer, String> TYPES = new HashMap<>(), SORTS = new HashMap<>();

    static {
        TYPES.put(1002, "TEACH_METHOD_VIDEO");
        TYPES.put(1003, "TEACH_METHOD_LIVE");
        TYPES.put(1004, "TEACH_METHOD_FACE");
        TYPES.put(1005, "TEACH_METHOD_MEET");
        SORTS.put(10, "sequence");
        SORTS.put(11, "createTime desc");
        SORTS.put(12, "buyNum desc");
        SORTS.put(13, "realPrice asc");
        SORTS.put(14, "realPrice desc");
    }

    private CourseApi() {
    }

    static void register(ApiServer server) {
        final State st = server.state;
        server.apis.put("course/queryCourseNew", q -> {
            long uid = q.uid(), school = q.schoolId(), one = q.lng("itemOneId", 0), two = q.lng("itemSecondId", 0);
            int type = q.num("type", 1001);
            String tm = q.str("teachMethod") != null ? q.str("teachMethod") : TYPES.get(type), name = q.str("name");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.list("courses")) {
                if (!State.visible(c, school) || tm != null && !s(c, "teachMethod").equals(tm) || type == 1006 && State.d(c, "realPrice") > 0
                        || one > 0 && l(c, "itemOneId") != one || two > 0 && l(c, "itemSecondId") != two
                        || name != null && !s(c, "name").toLowerCase().contains(name.toLowerCase())) continue;
                l.add(st.courseJson(c, uid, false));
            }
            State.sort(l, q.str("orderBy") != null ? q.str("orderBy") : SORTS.get(q.num("sortType", 10)));
            return q.page(l);
        });
        server.apis.put("course/queryVipCourse", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.list("courses")) if (l(c, "vip") == 1 && State.visible(c, q.schoolId())) l.add(st.courseJson(c, q.uid(), false));
            State.sort(l, "sequence");
            return q.page(l);
        });
        server.apis.put("course/queryCourseDetail", q -> {
            JsonObject c = course(st, q);
            if (!State.visible(c, q.schoolId()) && !st.ownsCourse(q.uid(), l(c, "id"))) throw new ApiServer.Fail(1, "该课程已下架");
            return st.courseJson(c, q.uid(), true);
        });
        server.apis.put("course/queryNotBuyMeetCourseTeachers", q -> {
            JsonArray all = st.teachers(course(st, q));
            int size = q.num("pageSize", 10), pages = Math.max(1, (all.size() + size - 1) / size), page = Math.max(1, q.num("pageNo", 1));
            JsonArray ts = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) ts.add(all.get(i));
            JsonObject r = new JsonObject();
            r.addProperty("pageNo", page);
            r.addProperty("pageSize", size);
            r.addProperty("totalPage", pages);
            r.addProperty("totalCount", all.size());
            r.add("teachers", ts);
            return r;
        });
        server.apis.put("course/collectionCourse", q -> {
            State.set(st.courseColl, l(q.user(), "userId")).add(l(course(st, q), "id"));
            return JsonNull.INSTANCE;
        });
        server.apis.put("course/unCollectionCourse", q -> {
            List<Long> ids = q.ids(q.p.has("comId") ? "comId" : "classTypeId");
            if (ids.isEmpty()) throw new ApiServer.Fail(1, "请选择课程");
            State.set(st.courseColl, l(q.user(), "userId")).removeAll(ids);
            return JsonNull.INSTANCE;
        });
        server.apis.put("user/queryMyCollection", q -> {
            List<Long> ids = new ArrayList<>(State.set(st.courseColl, l(q.user(), "userId")));
            Collections.reverse(ids);
            List<JsonObject> r = new ArrayList<>();
            for (long id : ids) {
                JsonObject c = st.courseJson(st.byId("courses", id, "课程"), q.uid(), false), f = new JsonObject();
                int n = 0;
                for (Set<Long> s : st.courseColl.values()) if (s.contains(id)) n++;
                for (String k : new String[]{"classTypeId", "name", "cover", "typeName", "realPrice"}) f.add(k, c.get(k));
                f.addProperty("comId", id);
                f.addProperty("collectCount", n);
                r.add(f);
            }
            return q.page(r);
        });
        server.apis.put("user/queryMyCourse", q -> {
            long uid = l(q.user(), "userId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.list("courses")) if (st.ownsCourse(uid, l(c, "id"))) l.add(st.courseJson(c, uid, false));
            return q.page(l);
        });
        server.apis.put("course/saveStudyRecord", q -> {
            long uid = l(q.user(), "userId"), lectureId = q.lng("lessonId", q.lng("lectureId", -1));
            int status = q.num("studyStatus", 3);
            for (JsonObject c : st.list("courses")) {
                for (JsonElement m : State.arr(c, "modules")) {
                    for (JsonElement le : State.arr(m.getAsJsonObject(), "lectures")) {
                        JsonArray a = le.getAsJsonArray();
                        if (a.get(0).getAsLong() != lectureId) continue;
                        if (a.get(3).getAsInt() != 1 && !st.ownsCourse(uid, l(c, "id"))) throw new ApiServer.Fail(1, "请先购买课程");
                        Integer old = st.study.get(uid + ":" + lectureId);
                        st.study.put(uid + ":" + lectureId, Math.max(status, old == null ? 1 : old));
                        return st.lectureJson(c, a, uid);
                    }
                }
            }
            throw new ApiServer.Fail(1, "课时不存在");
        });
        server.apis.put("course/schedule", q -> {
            JsonObject u = q.user();
            long uid = l(u, "userId"), from = State.parse(q.need("startTime", "缺少开始日期"), "yyyy-MM-dd"),
                    to = State.parse(q.need("endTime", "缺少结束日期"), "yyyy-MM-dd") + State.DAY;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.list("courses")) {
                if (!st.ownsCourse(uid, l(c, "id"))) continue;
                JsonObject t = st.teachers(c).size() > 0 ? st.teachers(c).get(0).getAsJsonObject() : new JsonObject();
                for (JsonElement e : State.arr(c, "lessons")) {
                    JsonObject f = st.liveFace(c, e.getAsJsonArray(), null), r = new JsonObject();
                    long start = State.parse(s(f, "startTime"), "yyyy-MM-dd HH:mm:ss");
                    if (start < from || start >= to) continue;
                    r.addProperty("type", s(c, "teachMethod"));
                    r.addProperty("classTypeId", l(c, "id"));
                    r.addProperty("lessonId", l(f, "lessonId"));
                    r.add("name", f.get("lessonName"));
                    r.addProperty("courseName", s(c, "name"));
                    r.add("startTime", f.get("startTime"));
                    r.add("endTime", f.get("endTime"));
                    r.addProperty("classroom", s(c, "classroom"));
                    r.addProperty("teacherName", s(t, "teacherName"));
                    r.addProperty("teacherPic", s(t, "teacherPic"));
                    r.add("status", f.get("status"));
                    r.add("liveCompanyType", f.get("liveCompanyType"));
                    l.add(r);
                }
            }
            State.sort(l, "startTime");
            return l;
        });
        server.apis.put("course/queryCourseLiveAndFaceList", q -> {
            JsonObject c = course(st, q), u = q.userOrNull();
            long lessonId = q.lng("lessonId", -1);
            JsonArray r = new JsonArray();
            for (JsonElement e : State.arr(c, "lessons")) {
                if (lessonId < 0 || e.getAsJsonArray().get(0).getAsLong() == lessonId) r.add(st.liveFace(c, e.getAsJsonArray(), u));
            }
            return r;
        });
        server.apis.put("course/checkLivePermission", q -> {
            JsonObject u = q.user(), c = course(st, q), r = new JsonObject();
            long uid = l(u, "userId"), lessonId = q.lng("lessonId", -1);
            JsonObject lesson = null;
            for (JsonElement e : State.arr(c, "lessons")) if (e.getAsJsonArray().get(0).getAsLong() == lessonId) lesson = st.liveFace(c, e.getAsJsonArray(), u);
            if (lesson == null) throw new ApiServer.Fail(1, "课节不存在");
            JsonObject order = st.paidOrder(uid, "COMMODITY_CLASS", l(c, "id"));
            String reason = !st.ownsCourse(uid, l(c, "id")) ? "您还未购买该课程"
                    : order != null && l(c, "validDays") > 0 && State.parse(s(order, "payTime"), "yyyy-MM-dd HH:mm:ss") + l(c, "validDays") * State.DAY < System.currentTimeMillis() ? "课程已过期，无法进入直播"
                    : l(lesson, "status") == 2 ? "直播已结束" : l(lesson, "status") == 3 ? "直播尚未开始" : "";
            r.addProperty("flag", reason.isEmpty() ? 0 : 1);
            r.addProperty("reason", reason);
            if (reason.isEmpty()) {
                r.addProperty("assessToken", "ht-" + Integer.toHexString((lessonId + ":" + uid).hashCode()));
                JsonObject zs = new JsonObject();
                zs.addProperty("nickname", s(u, "nickName"));
                zs.addProperty("uid", String.valueOf(1000000000L + uid));
                zs.addProperty("k", Integer.toHexString(("zs" + lessonId + ":" + uid).hashCode()));
                r.add("zsAuth", zs);
                r.addProperty("replayUrl", "");
                r.addProperty("tkyAccount", "");
                r.addProperty("publicUserName", "");
            }
            return r;
        });
        server.apis.put("coursePackage/queryCategory", q -> st.seed.get("packageCategories"));
        server.apis.put("coursePackage/queryClassPackage", q -> {
            String code = q.str("categoryCode");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.list("packages")) {
                if ((l(p, "schoolId") == 0 || l(p, "schoolId") == q.schoolId()) && (code == null || code.isEmpty() || s(p, "categoryCode").startsWith(code))) {
                    l.add(st.packageJson(p, q.uid()));
                }
            }
            State.sort(l, q.str("orderBy") != null && !q.str("orderBy").isEmpty() ? q.str("orderBy") : "sequence");
            return q.page(l);
        });
        server.apis.put("coursePackage/queryClassPackageDetail", q -> st.packageJson(pkg(st, q), q.uid()));
        server.apis.put("coursePackage/queryMyClassPackage", q -> {
            long uid = l(q.user(), "userId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.list("packages")) if (st.paidOrder(uid, "COMMODITY_PACKAGE", l(p, "id")) != null) l.add(st.packageJson(p, uid));
            return q.page(l);
        });
        server.apis.put("coursePackage/collClassPackage", q -> {
            State.set(st.pkgColl, l(q.user(), "userId")).add(l(pkg(st, q), "id"));
            return JsonNull.INSTANCE;
        });
        server.apis.put("coursePackage/delCollClassPackage", q -> {
            List<Long> ids = q.ids("cpId");
            if (ids.isEmpty()) throw new ApiServer.Fail(1, "没有选择课程包");
            State.set(st.pkgColl, l(q.user(), "userId")).removeAll(ids);
            return JsonNull.INSTANCE;
        });
        server.apis.put("coursePackage/queryMyCollClassPackage", q -> {
            long uid = l(q.user(), "userId");
            List<Long> ids = new ArrayList<>(State.set(st.pkgColl, uid));
            Collections.reverse(ids);
            List<JsonObject> l = new ArrayList<>();
            for (long id : ids) l.add(st.packageJson(st.byId("packages", id, "课程包"), uid));
            return q.page(l);
        });
    }

    /** The course named by classTypeId (or courseId, comId, id). */
    private static JsonObject course(State st, Req q) {
        long id = q.lng("classTypeId", q.lng("courseId", q.lng("comId", q.lng("id", -1))));
        return st.byId("courses", id, "课程");
    }

    private static JsonObject pkg(State st, Req q) {
        return st.byId("packages", q.lng("classPackageId", q.lng("cpId", q.lng("id", -1))), "课程包");
    }
}
