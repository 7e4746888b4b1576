// Stand-in for the app's API server: question banks, subject versions, subject database files and record sync.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.State.l;
import static stubserver.State.s;

/**
 * A subject's file is a zip holding subject{subjectId}.db, an SQLite database with the tables of the subject-DB
 * entities (key column "id") and the ones SubjectPagerPresenter's SQL and SqlUtil read:
 * tiku_chapter, tiku_paper, tiku_topic, tiku_topic_option, tiku_topic_exampoint (topic -> chapter),
 * tiku_paper_topic and tiku_config (one row per school: paper_type, allow_topic_range = comma separated paper types).
 */
final class TikuApi {
    private static final String[] DDL = {
            "CREATE TABLE tiku_chapter (id INTEGER PRIMARY KEY, remote_id INTEGER, chapter_name TEXT, parent_id INTEGER, chapter_order INTEGER,"
                    + " tiku_subject_id INTEGER, tiku_id INTEGER, company_id INTEGER, del_flag TEXT)",
            "CREATE TABLE tiku_paper (id INTEGER PRIMARY KEY, remote_id INTEGER, paper_name TEXT, paper_type TEXT, paper_status TEXT,"
                    + " tku_subject_id INTEGER, tiku_subject_id INTEGER, tiku_id INTEGER, company_id INTEGER, answer_time INTEGER,"
                    + " total_score REAL, topic_num INTEGER, del_flag TEXT, create_time TEXT)",
            "CREATE TABLE tiku_topic (id INTEGER PRIMARY KEY, remote_id INTEGER, parent_id INTEGER, company_id INTEGER, tiku_subject_id INTEGER,"
                    + " tiku_id INTEGER, status TEXT, topic_type TEXT, paper_flag INTEGER, content TEXT, answer TEXT, analysis TEXT,"
                    + " score REAL, topic_order INTEGER, del_flag TEXT)",
            "CREATE TABLE tiku_topic_option (id INTEGER PRIMARY KEY, remote_id INTEGER, topic_id INTEGER, option_key TEXT,"
                    + " option_content TEXT, is_right INTEGER, option_order INTEGER)",
            "CREATE TABLE tiku_topic_exampoint (id INTEGER PRIMARY KEY, topic_id INTEGER, chapter_id INTEGER)",
            "CREATE TABLE tiku_paper_topic (id INTEGER PRIMARY KEY, remote_id INTEGER, paper_id INTEGER, topic_id INTEGER, score REAL, topic_order INTEGER)",
            "CREATE TABLE tiku_config (id INTEGER PRIMARY KEY, company_id INTEGER, school_id INTEGER, paper_type TEXT, allow_topic_range TEXT)"};

    private TikuApi() {
    }

    static void register(ApiServer server) {
        final State st = server.state;
        server.apis.put("tiku/queryTikuList", q -> {
            long uid = q.bool("exed") ? l(q.user(), "userId") : q.uid();
            JsonArray r = new JsonArray();
            for (JsonObject bank : st.list("tiku")) {
                boolean bought = bought(st, bank, uid), used = false;
                JsonArray subjects = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonElement e : State.arr(bank, "subject")) {
                    JsonObject sub = e.getAsJsonObject(), o = new JsonObject();
                    o.add("subjectId", sub.get("subjectId"));
                    o.add("subjectName", sub.get("subjectName"));
                    subjects.add(o);
                    names.add(s(sub, "subjectName"));
                    JsonObject rec = st.tikuRecords.get(String.valueOf(uid));
                    for (JsonElement x : rec == null ? new JsonArray() : rec.getAsJsonArray("exercises")) used |= l(x.getAsJsonObject(), "subjectId") == l(sub, "subjectId");
                }
                // "exed": the user's own banks, those bought or practised.
                if (q.bool("exed") && !bought && !used) continue;
                JsonObject o = State.copy(bank, "subject", "free", "classTypeIds", "config");
                if (!o.has("iconUrl")) o.addProperty("iconUrl", "/files/img/tiku" + l(bank, "tikuId") + ".png");
                o.addProperty("allowUse", l(bank, "free") == 1 || bought ? 1 : 0);
                o.addProperty("subjects", String.join("、", names));
                o.addProperty("sets", String.valueOf(names.size()));
                o.add("subject", subjects);
                r.add(o);
            }
            return r;
        });
        server.apis.put("tiku/checkTikuVersion", q -> {
            long uid = l(q.user(), "userId"), id = q.lng("subjectId", -1);
            JsonObject[] bs = subject(st, id);
            if (l(bs[0], "free") != 1 && !bought(st, bs[0], uid)) throw new ApiServer.Fail(1, "您没有做题权限");
            JsonObject r = new JsonObject();
            r.addProperty("subjectId", id);
            r.addProperty("timestamp", l(bs[1], "timestamp"));
            r.addProperty("getTopicNum", l(bs[1], "getTopicNum"));
            r.addProperty("url", "/files/tiku/subject" + id + ".zip");
            return r;
        });
        // Uploads, answered with all the user's records. Exercise records and answers: an item with a known remoteId
        // replaces the stored one, others are added with a new remoteId. An exercise's own "answers" are stored with
        // its remoteId, and its batch's "topics" as a batch {id, batchName, topics} whose id becomes its exerciseId.
        // Wrong and collected questions: keyed by subjectId + topicId (plain numbers are topic ids); an item with
        // delFlag 1 removes the topic. Items get the user's id, and subjectId when sent.
        server.apis.put("tiku/sync_UserRecord", q -> {
            JsonObject rec = records(st, q);
            for (String k : new String[]{"exercises", "answers"}) {
                JsonArray stored = rec.getAsJsonArray(k);
                for (JsonObject item : items(q, k)) {
                    long rid = l(item, "remoteId");
                    for (Iterator<JsonElement> it = stored.iterator(); rid > 0 && it.hasNext(); ) if (l(it.next().getAsJsonObject(), "remoteId") == rid) it.remove();
                    if (rid <= 0) item.addProperty("remoteId", st.nextRecordId++);
                    if (item.has("topics")) {
                        JsonObject batch = new JsonObject();
                        batch.addProperty("id", st.nextRecordId++);
                        batch.add("batchName", item.get("exerciseName"));
                        batch.add("topics", item.remove("topics"));
                        rec.getAsJsonArray("batches").add(batch);
                        item.add("exerciseId", batch.get("id"));
                    }
                    for (JsonElement a : State.arr(item, "answers")) {
                        a.getAsJsonObject().add("exerciseId", item.get("remoteId"));
                        a.getAsJsonObject().add("userId", item.get("userId"));
                        rec.getAsJsonArray("answers").add(a);
                    }
                    item.remove("answers");
                    stored.add(item);
                }
            }
            return rec;
        });
        server.apis.put("tiku/sync_Wrong_collect", q -> {
            JsonObject rec = records(st, q);
            for (String k : new String[]{"wrongs", "collects"}) {
                JsonArray stored = rec.getAsJsonArray(k);
                for (JsonObject item : items(q, k)) {
                    for (Iterator<JsonElement> it = stored.iterator(); it.hasNext(); ) {
                        JsonObject o = it.next().getAsJsonObject();
                        if (l(o, "topicId") == l(item, "topicId") && l(o, "subjectId") == l(item, "subjectId")) it.remove();
                    }
                    if (l(item, "delFlag") != 1) stored.add(item);
                }
            }
            return rec;
        });
        // Downloads (SubjectService): the user's records of every subject, or of subjectId when sent.
        for (final String[] k : new String[][]{{"tiku/queryUserExercise", "exercises"}, {"tiku/queryUserWrong", "wrongs"}, {"tiku/queryUserCollect", "collects"}}) {
            server.apis.put(k[0], q -> {
                JsonArray r = new JsonArray();
                for (JsonElement e : records(st, q).getAsJsonArray(k[1])) {
                    if (q.str("subjectId") == null || l(e.getAsJsonObject(), "subjectId") == q.lng("subjectId", -1)) r.add(e);
                }
                return r;
            });
        }
    }

    private static boolean bought(State st, JsonObject bank, long uid) {
        for (JsonElement e : State.arr(bank, "classTypeIds")) if (st.ownsCourse(uid, e.getAsLong())) return true;
        return false;
    }

    /** {bank, subject} of a subject id. */
    private static JsonObject[] subject(State st, long subjectId) {
        for (JsonObject bank : st.list("tiku")) {
            for (JsonElement e : State.arr(bank, "subject")) if (l(e.getAsJsonObject(), "subjectId") == subjectId) return new JsonObject[]{bank, e.getAsJsonObject()};
        }
        throw new ApiServer.Fail(1, "科目不存在");
    }

    /** The user's synced records {exercises, answers, batches, wrongs, collects}. */
    private static JsonObject records(State st, Req q) {
        String key = String.valueOf(l(q.user(), "userId"));
        JsonObject r = st.tikuRecords.get(key);
        if (r == null) {
            st.tikuRecords.put(key, r = new JsonObject());
            for (String k : new String[]{"exercises", "answers", "batches", "wrongs", "collects"}) r.add(k, new JsonArray());
        }
        return r;
    }

    private static List<JsonObject> items(Req q, String key) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : State.arr(q.p, key)) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!e.isJsonObject()) item.add("topicId", e);
            item.addProperty("userId", l(q.user(), "userId"));
            if (!item.has("subjectId") && q.str("subjectId") != null) item.addProperty("subjectId", l(subject(q.st, q.lng("subjectId", -1))[1], "subjectId"));
            r.add(item);
        }
        return r;
    }

    /** The zip of the subject's database, built from the seed on first use. */
    static byte[] zip(State st, long subjectId) throws IOException, SQLException {
        JsonObject[] bs;
        synchronized (st) {
            bs = subject(st, subjectId);
        }
        String key = subjectId + ":" + l(bs[1], "timestamp");
        synchronized (st.zips) {
            byte[] z = st.zips.get(key);
            if (z != null) return z;
            File db = File.createTempFile("subject" + subjectId, ".db");
            db.delete();
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath())) {
                fill(c, l(st.seed.getAsJsonObject("company"), "id"), st.list("schools"), bs[0], bs[1]);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zo = new ZipOutputStream(out)) {
                zo.putNextEntry(new ZipEntry("subject" + subjectId + ".db"));
                zo.write(Files.readAllBytes(db.toPath()));
                zo.closeEntry();
            }
            db.delete();
            st.zips.put(key, z = out.toByteArray());
            return z;
        }
    }

    private static void fill(Connection c, long company, List<JsonObject> schools, JsonObject bank, JsonObject sub) throws SQLException {
        long tiku = l(bank, "tikuId"), subject = l(sub, "subjectId");
        c.setAutoCommit(false);
        try (Statement s = c.createStatement()) {
            for (String ddl : DDL) s.execute(ddl);
        }
        JsonObject cfg = bank.getAsJsonObject("config");
        for (JsonObject school : schools) {
            insert(c, "tiku_config(company_id, school_id, paper_type, allow_topic_range)", company, l(school, "id"), s(cfg, "paperType"), s(cfg, "allowTopicRange"));
        }
        for (JsonElement e : State.arr(sub, "chapters")) {
            JsonArray a = e.getAsJsonArray();
            insert(c, "tiku_chapter(remote_id, chapter_name, parent_id, chapter_order, tiku_subject_id, tiku_id, company_id, del_flag)",
                    a.get(0).getAsLong(), a.get(1).getAsString(), 0, a.get(2).getAsLong(), subject, tiku, company, a.size() > 3 ? a.get(3).getAsString() : "0");
        }
        JsonArray topics = State.arr(sub, "topics");
        for (JsonElement e : State.arr(sub, "papers")) {
            JsonArray a = e.getAsJsonArray();
            long paper = a.get(0).getAsLong();
            List<Long> ids = new ArrayList<>();
            for (JsonElement t : topics) for (JsonElement p : t.getAsJsonArray().get(7).getAsJsonArray()) if (p.getAsLong() == paper) ids.add(t.getAsJsonArray().get(0).getAsLong());
            insert(c, "tiku_paper(remote_id, paper_name, paper_type, paper_status, tku_subject_id, tiku_subject_id, tiku_id, company_id, answer_time, total_score, topic_num, del_flag, create_time)",
                    paper, a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsString(), subject, subject, tiku, company, a.get(4).getAsLong(), 100.0, ids.size(), "0", a.get(5).getAsString());
            for (int i = 0; i < ids.size(); i++) {
                insert(c, "tiku_paper_topic(remote_id, paper_id, topic_id, score, topic_order)", paper * 1000 + i + 1, paper, ids.get(i), Math.round(1000.0 / ids.size()) / 10.0, i + 1);
            }
        }
        int order = 0;
        for (JsonElement e : topics) {
            JsonArray a = e.getAsJsonArray();
            long id = a.get(0).getAsLong();
            String answer = a.get(4).getAsString(), options = a.get(6).getAsString();
            insert(c, "tiku_topic(remote_id, parent_id, company_id, tiku_subject_id, tiku_id, status, topic_type, paper_flag, content, answer, analysis, score, topic_order, del_flag)",
                    id, a.size() > 9 ? a.get(9).getAsLong() : 0, company, subject, tiku, "PAPER_STATUS_PUBLISH", a.get(2).getAsString(),
                    a.size() > 8 ? a.get(8).getAsLong() : 0, a.get(3).getAsString(), answer, a.get(5).getAsString(), 2.0, ++order, "0");
            insert(c, "tiku_topic_exampoint(topic_id, chapter_id)", id, a.get(1).getAsLong());
            String[] opts = options.isEmpty() ? new String[0] : options.split("\\|");
            for (int i = 0; i < opts.length; i++) {
                String k = String.valueOf((char) ('A' + i));
                insert(c, "tiku_topic_option(remote_id, topic_id, option_key, option_content, is_right, option_order)", id * 10 + i, id, k, opts[i], answer.contains(k) ? 1 : 0, i + 1);
            }
        }
        c.commit();
    }

    private static void insert(Connection c, String into, Object... values) throws SQLException {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.length; i++) marks.append(i == 0 ? "?" : ",?");
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + into + " VALUES (" + marks + ")")) {
            for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
            ps.execute();
        }
    }
}
