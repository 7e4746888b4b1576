// Stand-in for the app's API server: one request's parameters, and the user its token belongs to.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Req {
    final State st;
    final JsonObject p;

    Req(State st, JsonObject p) {
        this.st = st;
        this.p = p;
    }

    String str(String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The value, or a refusal with msg when it is missing or empty. */
    String need(String k, String msg) {
        String s = str(k);
        if (s == null || s.isEmpty()) throw new ApiServer.Fail(1, msg);
        return s;
    }

    long lng(String k, long def) {
        String s = str(k);
        try {
            return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int num(String k, int def) {
        return (int) lng(k, def);
    }

    boolean bool(String k) {
        String s = str(k);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /** Ids given as a JSON array, a single number or a comma separated string. */
    List<Long> ids(String k) {
        List<Long> r = new ArrayList<>();
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return r;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) r.add((long) x.getAsDouble());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) r.add((long) Double.parseDouble(s.trim()));
        }
        return r;
    }

    JsonObject userOrNull() {
        Long id = st.tokens.get(String.valueOf(str("token")));
        return id == null || id < 0 ? null : st.byField("users", "userId", id);
    }

    /** The logged-in user of the token; flag 2 when the token is unknown, expired or anonymous. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new ApiServer.Fail(2, "登录已失效，请重新登录");
        return u;
    }

    long uid() {
        JsonObject u = userOrNull();
        return u == null ? -1 : State.l(u, "userId");
    }

    long schoolId() {
        long s = lng("schoolId", 0);
        return s > 0 ? s : State.l(st.list("schools").get(0), "id");
    }

    /** page (or pageNo) and pageSize; without a page number the whole list. */
    <T> List<T> page(List<T> all) {
        int page = num("page", num("pageNo", 0)), size = num("pageSize", 20);
        if (page <= 0) return all;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
