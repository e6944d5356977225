// Stand-in for the calligraphy app's REST server (not available): shared helpers of the handler
// groups: the {code,msg,data} envelope, small JSON builders, the Laravel paginator shape,
// sign-in checks (code -1 "\u8bf7\u5148\u767b\u5f55") and the projections of stored records into the app's beans.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

abstract class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int NOT_SIGNED_IN = -1;

    final StubServer server;

    Api(StubServer server) {
        this.server = server;
    }

    abstract void register();

    // ------------------------------------------------------------------ envelope

    static JsonObject res(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", json(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return res(0, "success", data);
    }

    static JsonObject ok(String msg, Object data) {
        return res(0, msg, data);
    }

    static JsonObject fail(int code, String msg) {
        return res(code, msg, null);
    }

    static JsonObject notSignedIn() {
        return fail(NOT_SIGNED_IN, "\u8bf7\u5148\u767b\u5f55");
    }

    // ------------------------------------------------------------------ JSON building

    /** Object from key/value pairs; values are converted by {@link #json(Object)}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), json(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    /** Nullable string: JSON null or missing gives null. */
    static String nstr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static Integer nnum(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : num(o, k);
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static List<String> strList(JsonObject o, String k) {
        List<String> out = new ArrayList<String>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonNull() ? "" : x.getAsString());
        }
        return out;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static boolean contains(JsonObject o, String kw, String... fields) {
        for (String f : fields) {
            if (str(o, f).contains(kw)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ paging

    /** Laravel paginator {current_page,last_page,per_page,total,data}; last_page is 1 when empty. */
    static JsonObject page(List<?> items, int page, int perPage) {
        int total = items.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        JsonArray data = new JsonArray();
        for (Object x : items.subList(from, to)) data.add(json(x));
        // Laravel's length-aware paginator also puts from, to, path and the first, last, next and
        // previous page URLs in its JSON, but this stub sends only current_page, last_page,
        // per_page, total and data, so a client that reads any of the other keys gets nothing
        // here.
        return o("current_page", page, "last_page", last, "per_page", perPage, "total", total, "data", data);
    }

    // ------------------------------------------------------------------ users

    /** The signed-in user (valid bearer token of a live account) or null. */
    static JsonObject user(Req r) {
        String t = r.token();
        if (t.isEmpty()) return null;
        Integer id = r.store.tokens.get(t);
        if (id == null) return null;
        JsonObject u = r.store.get("users", id);
        return u == null || num(u, "deleted") == 1 ? null : u;
    }

    static int uid(Req r) {
        JsonObject u = user(r);
        return u == null ? 0 : num(u, "id");
    }

    static String route(Req r, String kind, Object id) {
        return r.base() + "h5/" + kind + "/" + id;
    }

    /** Member rights are live while vip_end_at lies in the future. */
    static int vip(JsonObject u) {
        String end = nstr(u, "vip_end_at");
        return end != null && end.compareTo(now()) > 0 ? 1 : 0;
    }

    // ------------------------------------------------------------------ shared projections

    /** UserBean. */
    static JsonObject userBean(Req r, JsonObject u) {
        return o("id", num(u, "id"), "name", str(u, "name"), "phone", str(u, "phone"), "head", str(u, "head"),
                "email", nstr(u, "email"), "email_verified_at", null, "role", num(u, "role"), "vip", vip(u),
                "vip_end_at", vip(u) == 1 ? nstr(u, "vip_end_at") : null, "score", num(u, "score"),
                "balance", money(dbl(u, "balance")), "total", r.store.where("checkins", "user_id", num(u, "id")).size(),
                "check_in_day", r.store.streak(num(u, "id")), "invit_code", str(u, "invit_code"),
                "pid", nstr(u, "pid"), "qq_id", nstr(u, "qq_id"), "wechat_id", nstr(u, "wechat_id"),
                "created_at", str(u, "created_at"), "updated_at", str(u, "updated_at"));
    }

    /** BannerBean (ads, home and discover banners). */
    static JsonObject banner(JsonObject b) {
        return o("id", str(b, "id"), "title", str(b, "title"), "desc", str(b, "desc"), "images", str(b, "images"),
                "type", str(b, "type"), "url", nstr(b, "url"));
    }

    static List<JsonObject> ads(Req r, String position) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject b : r.store.where("ads", "position", position)) out.add(banner(b));
        return out;
    }

    static int collected(Req r, int type, int id) {
        int u = uid(r);
        return u != 0 && r.store.findCollection(u, type, id) != null ? 1 : 0;
    }

    /** CourseBean / VideoBean. */
    static JsonObject courseBean(Req r, JsonObject v) {
        int id = num(v, "id");
        return o("id", String.valueOf(id), "title", str(v, "title"), "desc", str(v, "desc"), "text", str(v, "text"),
                "price", str(v, "price"), "images", nstr(v, "images"), "clicks", str(v, "clicks"),
                "buy_num", str(v, "buy_num"), "collected", collected(r, 1, id));
    }

    /** ImitateBean (post_pro). */
    static JsonObject imitateBean(Req r, JsonObject p) {
        int id = num(p, "id");
        return o("id", String.valueOf(id), "title", str(p, "title"), "desc", str(p, "desc"), "clicks", str(p, "clicks"),
                "tag", str(p, "tag"), "type", num(p, "type"), "study_num", num(p, "study_num"),
                "images", str(p, "images"), "collected", collected(r, 2, id));
    }

    /** KnowledgePointBean. */
    static JsonObject pointBean(Req r, JsonObject p) {
        int id = num(p, "id");
        return o("id", String.valueOf(id), "title", str(p, "title"), "video", str(p, "video"), "clicks", str(p, "clicks"),
                "tag", str(p, "tag"), "type", num(p, "type"), "images", strList(p, "images"),
                "url", route(r, "point", id), "collected", collected(r, 3, id));
    }

    static JsonObject province(JsonObject p) {
        return o("id", str(p, "id"), "name", str(p, "name"), "province_id", str(p, "province_id"));
    }

    /** ActivityBean; with detail=true also the WeChat share fields of ActivityDetailBean. */
    static JsonObject activityBean(Req r, JsonObject a, boolean detail) {
        int id = num(a, "id");
        int u = uid(r);
        JsonObject prov = null;
        for (JsonObject p : r.store.all("provinces")) {
            if (str(p, "province_id").equals(str(a, "province_id"))) prov = province(p);
        }
        JsonObject o = o("id", String.valueOf(id), "title", str(a, "title"), "video", str(a, "video"),
                "clicks", str(a, "clicks"), "tag", str(a, "tag"), "type", num(a, "type"),
                "registered_num", num(a, "registered_num"),
                "registered", u != 0 && r.store.registration(u, id) != null ? 1 : 0,
                "images", strList(a, "images"), "url", route(r, "active", id), "province", prov);
        if (detail) {
            o.addProperty("w_title", str(a, "title"));
            o.addProperty("w_img", strList(a, "images").isEmpty() ? "" : strList(a, "images").get(0));
            o.addProperty("w_desc", str(a, "desc"));
        }
        return o;
    }

    /** ProductBean. */
    static JsonObject productBean(JsonObject p) {
        return o("id", str(p, "id"), "name", str(p, "name"), "title", str(p, "title"),
                "description", str(p, "description"), "sold_count", num(p, "sold_count"), "price", str(p, "price"),
                "gold", num(p, "gold"), "image", strList(p, "image"));
    }

    /** SkuBean. */
    static JsonObject skuBean(JsonObject s) {
        return o("id", str(s, "id"), "name", str(s, "name"), "title", str(s, "title"),
                "description", str(s, "description"), "price", str(s, "price"), "stock", num(s, "stock"),
                "image", str(s, "image"));
    }
}
