// Stand-in for the calligraphy app's REST server (not available): the in-memory database.
// Tables of JSON records loaded from seed.json (users, courses, copybooks, questions, products...),
// plus everything requests create (tokens, SMS codes, collections, carts, orders, group-buys...).
// Each StubServer.start() gets a fresh Store; all access happens under the Store's monitor.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Map<String, String[]> sms = new HashMap<String, String[]>(); // phone -> {code, expiresAtMillis}
    final Map<String, Req.Part> uploads = new HashMap<String, Req.Part>();
    final SecureRandom random = new SecureRandom();
    JsonObject settings = new JsonObject();
    String seedFile = "(none)";
    private int seq = 0;

    static Store load(String explicitPath) {
        Store s = new Store();
        String text = null;
        try {
            File f = StubServer.findSeed(explicitPath);
            if (f != null) {
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                s.seedFile = f.getPath();
            } else {
                InputStream in = Store.class.getResourceAsStream("/stub/backend/seed.json");
                if (in == null) in = Store.class.getResourceAsStream("/seed.json");
                if (in != null) {
                    text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
                    in.close();
                    s.seedFile = "classpath:seed.json";
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        if (text == null) {
            throw new IllegalStateException("seed.json not found: pass its path, set -Dstub.seed=... or run from the project folder");
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("settings")) {
                s.settings = e.getValue().getAsJsonObject();
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject()) rows.add(x.getAsJsonObject());
                }
                s.tables.put(e.getKey(), rows);
            }
        }
        return s;
    }

    // ------------------------------------------------------------------ generic table access

    List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(table, rows);
        }
        return rows;
    }

    JsonObject get(String table, int id) {
        for (JsonObject o : all(table)) {
            if (Api.num(o, "id") == id) return o;
        }
        return null;
    }

    JsonObject get(String table, String id) {
        try {
            return get(table, Integer.parseInt(id.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String v = String.valueOf(value);
        for (JsonObject o : all(table)) {
            if (Api.str(o, field).equals(v)) out.add(o);
        }
        return out;
    }

    JsonObject first(String table, String field, Object value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a record with the next free id and created_at/updated_at stamps. */
    JsonObject add(String table, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(table)) max = Math.max(max, Api.num(x, "id"));
        o.addProperty("id", max + 1);
        String now = Api.now();
        if (!o.has("created_at")) o.addProperty("created_at", now);
        if (!o.has("updated_at")) o.addProperty("updated_at", now);
        o.addProperty("touch", nextSeq());
        all(table).add(o);
        return o;
    }

    void remove(String table, JsonObject o) {
        all(table).remove(o);
    }

    String setting(String key, String def) {
        JsonElement e = settings.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    int setting(String key, int def) {
        JsonElement e = settings.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    List<String> settingList(String key) {
        List<String> out = new ArrayList<String>();
        JsonElement e = settings.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        }
        return out;
    }

    int nextSeq() {
        return ++seq;
    }

    // ------------------------------------------------------------------ accounts

    JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) {
            if (Api.str(u, "phone").equals(phone) && Api.num(u, "deleted") != 1) return u;
        }
        return null;
    }

    String issueToken(int userId) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    void revokeTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    String issueSms(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        long ttl = setting("sms_ttl_seconds", 600) * 1000L;
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + ttl)});
        return code;
    }

    boolean smsValid(String phone, String code) {
        String[] c = sms.get(phone);
        return c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis();
    }

    void consumeSms(String phone) {
        sms.remove(phone);
    }

    // ------------------------------------------------------------------ per-user lookups

    JsonObject findCollection(int userId, int type, int target) {
        for (JsonObject c : all("collections")) {
            if (Api.num(c, "user_id") == userId && Api.num(c, "type") == type && Api.num(c, "target_id") == target) return c;
        }
        return null;
    }

    JsonObject registration(int userId, int activeId) {
        for (JsonObject c : all("active_forms")) {
            if (Api.num(c, "user_id") == userId && Api.num(c, "post_active_id") == activeId) return c;
        }
        return null;
    }

    boolean checkedOn(int userId, String date) {
        for (JsonObject c : where("checkins", "user_id", userId)) {
            if (Api.str(c, "date").equals(date)) return true;
        }
        return false;
    }

    /** Consecutive check-in days ending today (or yesterday, when today is still open). */
    int streak(int userId) {
        LocalDate d = LocalDate.now();
        if (!checkedOn(userId, d.toString())) d = d.minusDays(1);
        int n = 0;
        while (checkedOn(userId, d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Reward in silver coins for the n-th day (1-based) of a streak. */
    int checkinReward(int day) {
        JsonElement e = settings.get("checkin_rewards");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return 5;
        JsonArray a = e.getAsJsonArray();
        return a.get((Math.max(1, day) - 1) % a.size()).getAsInt();
    }

    // ------------------------------------------------------------------ group-buys

    /** Marks running group-buys whose time is up as expired (status 2) and returns the fees. */
    void refreshGroups() {
        String now = Api.now();
        for (JsonObject g : all("vip_groups")) {
            if (Api.num(g, "status") == 0 && Api.str(g, "expires_at").compareTo(now) <= 0) {
                g.addProperty("status", 2);
                for (JsonObject m : where("vip_group_members", "group_id", Api.num(g, "id"))) {
                    JsonObject u = get("users", Api.num(m, "user_id"));
                    if (u != null && Api.num(m, "status") == 1) {
                        u.addProperty("balance", Api.money(Api.dbl(u, "balance") + Api.dbl(m, "price")));
                        m.addProperty("status", 2);
                    }
                }
            }
        }
    }

    boolean expireGroup(int groupId) {
        synchronized (this) {
            JsonObject g = get("vip_groups", groupId);
            if (g == null || Api.num(g, "status") != 0) return false;
            g.addProperty("expires_at", Api.now());
            refreshGroups();
            return true;
        }
    }

    /** Grants or extends membership by days (0 = lifetime). */
    void grantVip(JsonObject u, int days) {
        String base = Api.vip(u) == 1 ? Api.str(u, "vip_end_at") : Api.now();
        String end;
        if (days <= 0) {
            end = "2099-12-31 23:59:59";
        } else {
            java.time.LocalDateTime t = java.time.LocalDateTime.parse(base.replace(' ', 'T'));
            end = t.plusDays(days).toString().replace('T', ' ');
            if (end.length() == 16) end += ":00";
            if (end.length() > 19) end = end.substring(0, 19);
        }
        u.addProperty("vip", 1);
        u.addProperty("vip_end_at", end);
        u.addProperty("updated_at", Api.now());
    }

    // ------------------------------------------------------------------ admin actions (test hooks)

    boolean shipOrder(int orderId, String company, String no) {
        synchronized (this) {
            JsonObject o = get("orders", orderId);
            if (o == null || !Api.str(o, "status").equals("1")) return false;
            o.addProperty("status", "2");
            o.addProperty("ship_status", "delivered");
            o.addProperty("express_company", company);
            o.add("ship_data", Api.o("express_company", company, "express_no", no));
            o.addProperty("updated_at", Api.now());
            return true;
        }
    }

    boolean finishRefund(int orderId, boolean approved) {
        synchronized (this) {
            JsonObject o = get("orders", orderId);
            if (o == null || !Api.str(o, "status").equals("6")) return false;
            if (approved) {
                JsonObject u = get("users", Api.num(o, "user_id"));
                MallApi.credit(u, Api.num(o, "gold"), Api.dbl(o, "total_amount"));
                o.addProperty("status", "5");
            } else {
                o.addProperty("status", "7");
            }
            o.addProperty("updated_at", Api.now());
            return true;
        }
    }

    boolean reviewWithdraw(int id, boolean approved) {
        synchronized (this) {
            JsonObject w = get("withdrawals", id);
            if (w == null || Api.num(w, "status") != 0) return false;
            w.addProperty("status", approved ? 1 : 2);
            if (!approved) {
                JsonObject u = get("users", Api.num(w, "user_id"));
                u.addProperty("cash", Api.money(Api.dbl(u, "cash") + Api.dbl(w, "amount")));
            }
            return true;
        }
    }
}
