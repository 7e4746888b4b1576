// Stand-in for the app's API server: company, start-up, home page, update check and socket address.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubserver.State.l;
import static stubserver.State.s;

final class CompanyApi {
    private CompanyApi() {
    }

    static void register(ApiServer server) {
        final State st = server.state;
        server.apis.put("company/getCurrtCompany", q -> {
            JsonObject company = st.seed.getAsJsonObject("company");
            String domain = q.str("domain");
            if (domain != null && !domain.isEmpty()) {
                if (!normalize(domain).equals(normalize(s(company, "domain")))) throw new ApiServer.Fail(1, "该机构不存在，请检查域名");
            } else if (q.lng("companyId", -1) != l(company, "id")) {
                throw new ApiServer.Fail(1, "请输入机构域名");
            }
            List<JsonObject> schools = st.list("schools");
            JsonObject r = new JsonObject();
            r.add("company", company);
            JsonArray all = new JsonArray();
            for (JsonObject sc : schools) all.add(sc);
            r.add("school", all);
            r.add("defaultSchool", schools.get(0));
            long schoolId = 0;
            String suffix = q.str("schoolSuffix");
            if (suffix != null && !suffix.isEmpty()) {
                for (JsonObject sc : schools) if (s(sc, "schoolSuffix").equalsIgnoreCase(suffix)) schoolId = l(sc, "id");
                if (schoolId == 0) throw new ApiServer.Fail(1, "分校不存在：" + suffix);
            }
            r.addProperty("schoolId", schoolId);
            return r;
        });
        server.apis.put("company/welcome", q -> st.seed.get("welcome"));
        server.apis.put("company/getUserToken", q -> {
            long uid = q.lng("userId", -1);
            if (uid != -1 && st.byField("users", "userId", uid) == null) throw new ApiServer.Fail(1, "用户不存在");
            return st.newToken(uid);
        });
        server.apis.put("company/querySysConfigService", q -> st.seed.get("sysConfig"));
        server.apis.put("company/getMenuBar", q -> st.seed.get("menus"));
        server.apis.put("system/queryConfigItem", q -> st.seed.get("categories"));
        server.apis.put("company/index", q -> {
            long uid = q.uid(), school = q.schoolId();
            JsonObject r = new JsonObject();
            JsonArray cycles = new JsonArray();
            for (JsonObject c : st.list("cycles")) {
                JsonObject o = c.deepCopy();
                if (!o.has("picUrl")) o.addProperty("picUrl", "/files/img/banner" + l(c, "sequence") + ".png");
                cycles.add(o);
            }
            r.add("cycle", cycles);
            r.add("recomCourse", courses(st, uid, school, "recommend", "sequence"));
            r.add("hotCourse", courses(st, uid, school, "hot", "buyNum desc"));
            r.add("vipCourse", courses(st, uid, school, "vip", "sequence"));
            JsonArray open = new JsonArray(), pkgs = new JsonArray(), teachers = new JsonArray();
            for (JsonObject o : st.list("openCourses")) open.add(st.openCourseJson(o));
            for (JsonObject p : st.list("packages")) if (l(p, "recommend") == 1 && State.visible(p, school)) pkgs.add(st.packageJson(p, uid));
            for (JsonObject t : st.list("teachers")) teachers.add(st.teacherJson(t));
            r.add("openCourse", open);
            r.add("recomClassPackage", pkgs);
            r.add("teachers", teachers);
            return r;
        });
        server.apis.put("company/queryTeachers", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : st.list("teachers")) l.add(st.teacherJson(t));
            State.sort(l, q.str("orderBy") == null ? "sequence" : q.str("orderBy"));
            return q.page(l);
        });
        server.apis.put("system/queryRecentlive", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.list("openCourses")) l.add(st.openCourseJson(o));
            State.sort(l, "startTime");
            State.sort(l, "startOpenData");
            return l;
        });
        server.apis.put("apps/latest", q -> {
            JsonObject r = st.seed.getAsJsonObject("appUpdate").deepCopy();
            r.addProperty("install_url", "/files/app/update.apk");
            return new ApiServer.Bare(r);
        });
        server.apis.put("company/getSocketConfig", q -> server.socketAddress().getBytes(StandardCharsets.UTF_8));
    }

    /** "http://Edu.Example.com/" and "edu.example.com" are the same domain. */
    static String normalize(String domain) {
        return domain.trim().toLowerCase().replaceFirst("^[a-z]+://", "").replaceAll("/+$", "");
    }

    /** Visible courses with the flag set, sorted. */
    private static JsonArray courses(State st, long uid, long school, String flag, String orderBy) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.list("courses")) if (l(c, flag) == 1 && State.visible(c, school)) l.add(st.courseJson(c, uid, false));
        State.sort(l, orderBy);
        JsonArray r = new JsonArray();
        for (JsonObject o : l) r.add(o);
        return r;
    }
}
