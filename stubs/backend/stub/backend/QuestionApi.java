// Stand-in for the calligraphy app's REST server (not available): the question bank.
// Serves IQuestionService: statistics, random practice sets (one topic_test row per question,
// sharing a batch key "time"), answer checking, the batch report, question collections
// (codes 6001/6002) and the wrong-question book (resolve / delete).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QuestionApi extends Api {

    QuestionApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/topic", this::topic);
        server.route("POST", "/api/topic/test", this::answer);
        server.route("GET", "/api/topic/test", this::wrongBook);
        server.route("POST", "/api/topic/test/submit", this::report);
        server.route("PUT", "/api/topic/test/{id}", this::resolve);
        server.route("DELETE", "/api/topic/test/{id}", this::delete);
        server.route("GET", "/api/topic/collections", this::collections);
        server.route("POST", "/api/topic/collections/{id}", this::toggleCollect);
    }

    private static boolean isChoice(JsonObject t) {
        return !str(t, "qtype").equals("3");
    }

    private static List<String> correctIds(JsonObject topic) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : topic.getAsJsonArray("options")) {
            if (num(e.getAsJsonObject(), "correct") == 1) out.add(str(e.getAsJsonObject(), "id"));
        }
        return out;
    }

    private static JsonObject topicCollection(Req r, int userId, int topicId) {
        for (JsonObject c : r.store.where("topic_collections", "user_id", userId)) {
            if (num(c, "topic_id") == topicId) return c;
        }
        return null;
    }

    /** QuestionBean for a topic_test row. */
    private static JsonObject questionBean(Req r, JsonObject row, JsonObject t, String updatedAt) {
        int u = num(row, "user_id");
        List<JsonObject> options = new ArrayList<JsonObject>();
        for (JsonElement e : t.getAsJsonArray("options")) {
            JsonObject op = e.getAsJsonObject();
            options.add(o("id", str(op, "id"), "topic_id", str(t, "id"), "answer", str(op, "answer"), "correct", num(op, "correct")));
        }
        JsonObject topic = o("id", str(t, "id"), "title", str(t, "title"), "text", str(t, "text"), "type", str(t, "topic_type"),
                "answer", options, "collected", topicCollection(r, u, num(t, "id")) != null ? 1 : 0);
        return o("id", str(row, "id"), "topic_id", str(t, "id"), "correct_answer", correctIds(t), "answer", strList(row, "answer"),
                "type", str(t, "qtype"), "time", str(row, "time"), "topic", topic,
                "updated_at", updatedAt == null ? str(row, "updated_at") : updatedAt, "free", num(t, "free"));
    }

    /** ReadQuestionBean (reading questions are not answered on the server; id = topic id). */
    private static JsonObject readBean(Req r, JsonObject t, String updatedAt) {
        int u = uid(r);
        int collected = u != 0 && topicCollection(r, u, num(t, "id")) != null ? 1 : 0;
        return o("id", str(t, "id"), "title", str(t, "title"), "text", str(t, "text"), "type", "3", "collected", collected,
                "topic", o("id", str(t, "id"), "title", str(t, "title"), "text", str(t, "text"), "type", str(t, "topic_type"),
                        "collected", collected),
                "free", num(t, "free"), "answer", "", "url", route(r, "topic", num(t, "id")),
                "updated_at", updatedAt == null ? str(t, "updated_at") : updatedAt);
    }

    private static List<JsonObject> topics(Req r, String grade, boolean choice) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : r.store.all("topics")) {
            if ((grade.isEmpty() || str(t, "grade").equals(grade)) && isChoice(t) == choice) out.add(t);
        }
        return out;
    }

    /** GET api/topic: grade only -> statistics; type=choice -> new practice set; type=read -> reading set. */
    private JsonObject topic(Req r) {
        JsonObject u = user(r);
        String grade = r.s("grade");
        String type = r.s("type");
        int size = r.store.setting("questions_per_set", 5);
        if (type.equals("read")) {
            List<JsonObject> pool = topics(r, grade, false);
            Collections.shuffle(pool, r.store.random);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject t : pool.subList(0, Math.min(size, pool.size()))) out.add(readBean(r, t, null));
            return ok(out);
        }
        if (u == null) return notSignedIn();
        if (type.equals("choice")) {
            List<JsonObject> pool = topics(r, grade, true);
            Collections.shuffle(pool, r.store.random);
            String time = String.valueOf(System.currentTimeMillis() / 1000) + String.format("%03d", r.store.nextSeq() % 1000);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject t : pool.subList(0, Math.min(size, pool.size()))) {
                JsonObject row = r.store.add("topic_tests", o("user_id", num(u, "id"), "topic_id", num(t, "id"),
                        "grade", str(t, "grade"), "time", time, "answer", new JsonArray(), "answered", 0, "correct", 0,
                        "resolved", 0, "deleted", 0));
                out.add(questionBean(r, row, t, null));
            }
            return ok(out);
        }
        if (!type.isEmpty()) return fail(1, "\u9898\u76ee\u7c7b\u578b\u6709\u8bef");
        return ok(summary(r, num(u, "id"), grade));
    }

    private static List<JsonObject> answered(Req r, int userId, String grade) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : r.store.where("topic_tests", "user_id", userId)) {
            if (num(row, "answered") == 1 && (grade.isEmpty() || str(row, "grade").equals(grade))) out.add(row);
        }
        return out;
    }

    private static JsonObject summary(Req r, int userId, String grade) {
        List<JsonObject> rows = answered(r, userId, grade);
        int right = 0;
        Set<String> days = new HashSet<String>();
        for (JsonObject row : rows) {
            right += num(row, "correct");
            days.add(str(row, "updated_at").substring(0, 10));
        }
        int streak = 0;
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        while (days.contains(d.toString())) {
            streak++;
            d = d.minusDays(1);
        }
        // pass rate of the last four 7-day windows, oldest first; the last one is the past week
        List<String> trend = new ArrayList<String>();
        for (int w = 3; w >= 0; w--) {
            String from = LocalDate.now().minusDays(7 * w + 6).toString();
            String to = LocalDate.now().minusDays(7 * w).toString();
            int n = 0;
            int ok = 0;
            for (JsonObject row : rows) {
                String day = str(row, "updated_at").substring(0, 10);
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    n++;
                    ok += num(row, "correct");
                }
            }
            trend.add(String.valueOf(n == 0 ? 0 : ok * 100 / n));
        }
        String rate = rows.isEmpty() ? "0%" : (right * 100 / rows.size()) + "%";
        return o("total", String.valueOf(rows.size()), "correct", rate, "continuous", String.valueOf(streak), "trend", trend);
    }

    private static JsonObject ownRow(Req r, int userId, String id) {
        JsonObject row = r.store.get("topic_tests", id);
        return row != null && num(row, "user_id") == userId ? row : null;
    }

    /** POST api/topic/test {topic_test_id, answer:"[12,15]"}. */
    private JsonObject answer(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject row = ownRow(r, num(u, "id"), r.s("topic_test_id"));
        if (row == null) return fail(1, "\u7b54\u9898\u8bb0\u5f55\u4e0d\u5b58\u5728");
        JsonObject t = r.store.get("topics", num(row, "topic_id"));
        JsonArray chosen = new JsonArray();
        Set<String> set = new HashSet<String>();
        try {
            JsonElement e = JsonParser.parseString(r.s("answer"));
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (!e.isJsonArray()) a.add(e);
            for (JsonElement x : a) {
                String id = String.valueOf((long) Double.parseDouble(x.getAsString()));
                if (set.add(id)) chosen.add(id);
            }
        } catch (RuntimeException e) {
            return fail(1060, "\u7b54\u6848\u683c\u5f0f\u6709\u8bef");
        }
        if (set.isEmpty()) return fail(1061, "\u8bf7\u9009\u62e9\u7b54\u6848");
        Set<String> options = new HashSet<String>();
        for (JsonElement e : t.getAsJsonArray("options")) options.add(str(e.getAsJsonObject(), "id"));
        if (!options.containsAll(set)) return fail(1062, "\u9009\u9879\u4e0d\u5b58\u5728");
        List<String> correct = correctIds(t);
        boolean right = set.equals(new HashSet<String>(correct));
        row.add("answer", chosen);
        row.addProperty("answered", 1);
        row.addProperty("correct", right ? 1 : 0);
        row.addProperty("resolved", 0);
        row.addProperty("deleted", 0);
        row.addProperty("updated_at", now());
        return ok(right ? "\u56de\u7b54\u6b63\u786e" : "\u56de\u7b54\u9519\u8bef", o("correct", right ? "1" : "0", "correct_answer", correct));
    }

    private JsonObject report(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : r.store.where("topic_tests", "user_id", num(u, "id"))) {
            if (str(row, "time").equals(r.s("time"))) rows.add(row);
        }
        if (rows.isEmpty()) return fail(1, "\u6ca1\u6709\u627e\u5230\u8fd9\u7ec4\u7b54\u9898\u8bb0\u5f55");
        int right = 0;
        List<JsonObject> lists = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            JsonObject t = r.store.get("topics", num(row, "topic_id"));
            right += num(row, "correct");
            lists.add(o("id", str(row, "id"), "topic_id", str(t, "id"), "correct", num(row, "correct") == 1 ? "1" : "0",
                    "type", str(t, "qtype"), "time", str(row, "time"), "answer", strList(row, "answer"),
                    "correct_answer", correctIds(t)));
        }
        return ok(o("percent", (right * 100 / rows.size()) + "%", "correct", String.valueOf(right), "lists", lists));
    }

    /** Wrong answers per topic (latest row wins), without deleted ones. */
    private static List<JsonObject> wrongRows(Req r, int userId, String grade) {
        Map<Integer, JsonObject> latest = new LinkedHashMap<Integer, JsonObject>();
        for (JsonObject row : answered(r, userId, grade)) {
            if (num(row, "correct") == 0 && num(row, "deleted") == 0) latest.put(num(row, "topic_id"), row);
        }
        List<JsonObject> out = new ArrayList<JsonObject>(latest.values());
        Collections.reverse(out);
        return out;
    }

    /** GET api/topic/test: grade only -> {solved, all}; status=1 resolved / 2 all -> List<QuestionBean>. */
    private JsonObject wrongBook(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> rows = wrongRows(r, num(u, "id"), r.s("grade"));
        if (!r.has("status")) {
            int solved = 0;
            for (JsonObject row : rows) solved += num(row, "resolved");
            return ok(o("solved", String.valueOf(solved), "all", String.valueOf(rows.size())));
        }
        boolean onlySolved = r.s("status").equals("1");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            if (!onlySolved || num(row, "resolved") == 1) {
                out.add(questionBean(r, row, r.store.get("topics", num(row, "topic_id")), null));
            }
        }
        return ok(out);
    }

    /** Applies a flag to every wrong row of the same topic (the book shows one entry per topic). */
    private JsonObject markTopic(Req r, String flag, String msg) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject row = ownRow(r, num(u, "id"), r.path.get("id"));
        if (row == null) return fail(1, "\u9519\u9898\u4e0d\u5b58\u5728");
        for (JsonObject x : r.store.where("topic_tests", "user_id", num(u, "id"))) {
            if (num(x, "topic_id") == num(row, "topic_id") && num(x, "answered") == 1 && num(x, "correct") == 0) {
                x.addProperty(flag, 1);
                x.addProperty("updated_at", now());
            }
        }
        return ok(msg, null);
    }

    private JsonObject resolve(Req r) {
        return markTopic(r, "resolved", "\u5df2\u6807\u8bb0\u4e3a\u7406\u89e3");
    }

    private JsonObject delete(Req r) {
        return markTopic(r, "deleted", "\u5df2\u79fb\u51fa\u9519\u9898\u672c");
    }

    /** GET api/topic/collections: grade only -> {choice, read}; type=choice|read -> lists. */
    private JsonObject collections(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int userId = num(u, "id");
        String grade = r.s("grade");
        List<JsonObject> choice = new ArrayList<JsonObject>();
        List<JsonObject> read = new ArrayList<JsonObject>();
        List<JsonObject> cols = new ArrayList<JsonObject>(r.store.where("topic_collections", "user_id", userId));
        Collections.reverse(cols);
        for (JsonObject c : cols) {
            JsonObject t = r.store.get("topics", num(c, "topic_id"));
            if (t == null || (!grade.isEmpty() && !str(t, "grade").equals(grade))) continue;
            if (!isChoice(t)) {
                read.add(readBean(r, t, str(c, "created_at")));
                continue;
            }
            JsonObject row = null;
            for (JsonObject x : r.store.where("topic_tests", "user_id", userId)) {
                if (num(x, "topic_id") == num(t, "id")) row = x;
            }
            if (row == null) {
                row = o("id", num(t, "id"), "user_id", userId, "time", "", "answer", new JsonArray());
            }
            choice.add(questionBean(r, row, t, str(c, "created_at")));
        }
        String type = r.s("type");
        if (type.equals("choice")) return ok(choice);
        if (type.equals("read")) return ok(read);
        return ok(o("choice", String.valueOf(choice.size()), "read", String.valueOf(read.size())));
    }

    private JsonObject toggleCollect(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject t = r.store.get("topics", r.path.get("id"));
        if (t == null) return fail(1, "\u9898\u76ee\u4e0d\u5b58\u5728");
        JsonObject c = topicCollection(r, num(u, "id"), num(t, "id"));
        if (c != null) {
            r.store.remove("topic_collections", c);
            return fail(6002, "\u5df2\u53d6\u6d88\u6536\u85cf");
        }
        r.store.add("topic_collections", o("user_id", num(u, "id"), "topic_id", num(t, "id")));
        return fail(6001, "\u6536\u85cf\u6210\u529f");
    }
}
