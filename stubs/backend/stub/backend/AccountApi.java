// Stand-in for the calligraphy app's REST server (not available): accounts.
// Serves ILoginService (SMS codes, password/SMS login, registration, password reset, QQ/WeChat
// login and binding, account deletion), ISettingService (upload, nickname/avatar/role/location via
// PUT api/user/{id}), IFeedBackService, GET api/user, and the HTML pages and uploaded files the
// app's beans link to (h5/..., uploads/...).
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AccountApi extends Api {

    AccountApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/tools/smscode", this::smsCode);
        server.route("POST", "/api/login/password", this::loginByPassword);
        server.route("POST", "/api/register/check_phone", this::checkPhone);
        server.route("POST", "/api/register/phone", this::registerOrSetPassword);
        server.route("POST", "/api/login/qq", r -> socialLogin(r, "qq"));
        server.route("POST", "/api/login/wechat", r -> socialLogin(r, "wechat"));
        server.route("POST", "/api/tools/delete_account", this::deleteAccount);
        server.route("GET", "/api/user", this::me);
        server.route("PUT", "/api/user/{id}", this::updateUser);
        server.route("POST", "/api/tools/upload", this::upload);
        server.route("GET", "/uploads/{name}", this::uploaded);
        server.route("POST", "/api/user/feeback", this::feedback);
        server.route("GET", "/api/user/feeback/tags", r -> ok(r.store.settingList("feedback_tags")));
        server.route("GET", "/h5/{kind}/{id}", this::page);
        server.route("GET", "/api/post/{id}", r -> html("\u4e66\u6cd5\u77e5\u8bc6", r.store.setting("post_page_text", "")));
        server.route("GET", "/api/help/h5/{id}", r -> html("\u5e2e\u52a9\u4e2d\u5fc3", r.store.setting("help_page_text", "")));
    }

    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private JsonObject smsCode(Req r) {
        String phone = r.s("phone");
        if (!validPhone(phone)) return fail(1000, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        String code = r.store.issueSms(phone);
        StubServer.noteSms(phone, code);
        return ok("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", null);
    }

    private static JsonObject login(String token, String socialId) {
        return o("token", token, "user_social_id", socialId);
    }

    private JsonObject loginByPassword(Req r) {
        JsonObject u = r.store.userByPhone(r.s("phone"));
        if (u == null) return fail(1002, "\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c");
        if (!str(u, "password").equals(r.s("password")) || r.s("password").isEmpty()) return fail(1003, "\u5bc6\u7801\u9519\u8bef");
        return ok("\u767b\u5f55\u6210\u529f", login(r.store.issueToken(num(u, "id")), ""));
    }

    /** Binds a stored QQ/WeChat identity (id from login/qq|wechat code 9001) to the user. */
    private static void bindSocial(Req r, JsonObject u) {
        JsonObject social = r.store.get("socials", r.s("user_socialite_id"));
        if (social == null) return;
        social.addProperty("user_id", num(u, "id"));
        u.addProperty(str(social, "provider").equals("qq") ? "qq_id" : "wechat_id", str(social, "openid"));
    }

    private JsonObject checkPhone(Req r) {
        String phone = r.s("phone");
        if (!r.store.smsValid(phone, r.s("sms_code"))) return fail(1001, "\u9a8c\u8bc1\u7801\u9519\u8bef\u6216\u5df2\u8fc7\u671f");
        JsonObject u = r.store.userByPhone(phone);
        if (u == null) return fail(1002, "\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c\uff0c\u8bf7\u8bbe\u7f6e\u5bc6\u7801");
        bindSocial(r, u);
        return ok("\u767b\u5f55\u6210\u529f", login(r.store.issueToken(num(u, "id")), r.s("user_socialite_id")));
    }

    private JsonObject registerOrSetPassword(Req r) {
        String phone = r.s("phone");
        String password = r.s("password");
        String action = r.s("action");
        if (!r.store.smsValid(phone, r.s("sms_code"))) return fail(1001, "\u9a8c\u8bc1\u7801\u9519\u8bef\u6216\u5df2\u8fc7\u671f");
        if (password.length() < 6 || password.length() > 20) return fail(1005, "\u5bc6\u7801\u957f\u5ea6\u4e3a6-20\u4f4d");
        JsonObject u = r.store.userByPhone(phone);
        if (action.equals("register") || action.isEmpty()) {
            if (u != null) return fail(1004, "\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c\uff0c\u8bf7\u76f4\u63a5\u767b\u5f55");
            u = r.store.add("users", o("phone", phone, "password", password,
                    "name", "\u7528\u6237" + phone.substring(7), "head", r.store.setting("default_head", ""),
                    "role", 0, "vip", 0, "vip_end_at", null, "score", 0, "balance", "0.00", "cash", "0.00",
                    "pid", null, "email", null, "qq_id", null, "wechat_id", null));
            u.addProperty("invit_code", "INV" + (1000 + num(u, "id")));
            bindSocial(r, u);
            r.store.consumeSms(phone);
            return ok("\u6ce8\u518c\u6210\u529f", login(r.store.issueToken(num(u, "id")), r.s("user_socialite_id")));
        }
        if (!action.equals("change") && !action.equals("forget")) return fail(1006, "\u672a\u77e5\u64cd\u4f5c");
        if (u == null) return fail(1002, "\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c");
        u.addProperty("password", password);
        u.addProperty("updated_at", now());
        r.store.consumeSms(phone);
        return ok("\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f", null);
    }

    private JsonObject socialLogin(Req r, String provider) {
        String openid = r.s("openid");
        if (openid.isEmpty()) return res(1000, "\u6388\u6743\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", login("", ""));
        JsonObject social = null;
        for (JsonObject s : r.store.where("socials", "provider", provider)) {
            if (str(s, "openid").equals(openid)) social = s;
        }
        if (social == null) {
            social = r.store.add("socials", o("provider", provider, "openid", openid, "access_token", r.s("accessToken"), "user_id", 0));
        }
        social.addProperty("access_token", r.s("accessToken"));
        JsonObject u = r.store.get("users", num(social, "user_id"));
        String sid = str(social, "id");
        if (u == null || num(u, "deleted") == 1) return res(9001, "\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7", login("", sid));
        return ok("\u767b\u5f55\u6210\u529f", login(r.store.issueToken(num(u, "id")), sid));
    }

    private JsonObject deleteAccount(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        String phone = r.has("phone") ? r.s("phone") : str(u, "phone");
        if (!phone.equals(str(u, "phone"))) return fail(1007, "\u624b\u673a\u53f7\u4e0e\u5f53\u524d\u8d26\u53f7\u4e0d\u7b26");
        if (!r.store.smsValid(phone, r.s("sms_code"))) return fail(1001, "\u9a8c\u8bc1\u7801\u9519\u8bef\u6216\u5df2\u8fc7\u671f");
        r.store.consumeSms(phone);
        u.addProperty("deleted", 1);
        u.addProperty("updated_at", now());
        r.store.revokeTokens(num(u, "id"));
        for (JsonObject s : r.store.where("socials", "user_id", num(u, "id"))) s.addProperty("user_id", 0);
        return ok("\u6ce8\u9500\u6210\u529f", null);
    }

    private JsonObject me(Req r) {
        JsonObject u = user(r);
        return u == null ? notSignedIn() : ok(userBean(r, u));
    }

    /** PUT api/user/{id}?name=|head=|role=|latitude=... (query parameters, empty body). */
    private JsonObject updateUser(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        if (r.pathInt("id") != num(u, "id")) return fail(403, "\u65e0\u6743\u4fee\u6539\u5176\u4ed6\u7528\u6237\u7684\u4fe1\u606f");
        boolean changed = false;
        if (r.present("name")) {
            String name = r.s("name");
            if (name.isEmpty() || name.length() > 16) return fail(1010, "\u6635\u79f0\u957f\u5ea6\u4e3a1-16\u4e2a\u5b57\u7b26");
            u.addProperty("name", name);
            changed = true;
        }
        if (r.present("head")) {
            if (!r.has("head")) return fail(1011, "\u5934\u50cf\u4e0d\u80fd\u4e3a\u7a7a");
            u.addProperty("head", r.s("head"));
            changed = true;
        }
        if (r.present("role")) {
            int role = r.i("role", -1);
            if (role < 1 || role > 3) return fail(1012, "\u8eab\u4efd\u9009\u62e9\u6709\u8bef");
            u.addProperty("role", role);
            changed = true;
        }
        for (String k : new String[]{"latitude", "longitude", "province", "city", "district"}) {
            if (r.present(k)) {
                u.addProperty("location_" + k, r.s(k));
                changed = true;
            }
        }
        if (!changed) return fail(1013, "\u6ca1\u6709\u9700\u8981\u4fee\u6539\u7684\u5185\u5bb9");
        u.addProperty("updated_at", now());
        return ok("\u4fee\u6539\u6210\u529f", null);
    }

    private JsonObject upload(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        Req.Part part = r.files.get("file");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null || part.bytes.length == 0) return fail(1020, "\u8bf7\u9009\u62e9\u8981\u4e0a\u4f20\u7684\u6587\u4ef6");
        String ext = "";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.length() - dot <= 6) ext = part.filename.substring(dot).replaceAll("[^.\\w]", "");
        String name = num(u, "id") + "_" + r.store.nextSeq() + ext;
        r.store.uploads.put(name, part);
        return ok("\u4e0a\u4f20\u6210\u529f", o("file", r.base() + "uploads/" + name));
    }

    private Object uploaded(Req r) {
        Req.Part p = r.store.uploads.get(r.path.get("name"));
        if (p == null) return new StubServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String type = p.contentType;
        String n = p.filename.toLowerCase();
        if (n.endsWith(".png")) type = "image/png";
        else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) type = "image/jpeg";
        return new StubServer.Raw(200, type, p.bytes);
    }

    private JsonObject feedback(Req r) {
        String text = r.s("text");
        if (text.isEmpty()) return fail(1030, "\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9");
        if (!validPhone(r.s("phone"))) return fail(1000, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        List<String> tags = r.store.settingList("feedback_tags");
        if (!tags.contains(r.s("tag"))) return fail(1031, "\u8bf7\u9009\u62e9\u53cd\u9988\u7c7b\u578b");
        r.store.add("feedbacks", o("user_id", uid(r), "text", text, "phone", r.s("phone"), "tag", r.s("tag")));
        return ok("\u611f\u8c22\u60a8\u7684\u53cd\u9988", null);
    }

    // ------------------------------------------------------------------ HTML pages linked from beans

    private static final String[][] PAGES = {
            // kind, table, title field, body fields...
            {"point", "points", "title", "content"},
            {"chapter", "chapters", "title", "content"},
            {"video", "videos", "title", "text", "desc"},
            {"lesson", "lessons", "title", "desc"},
            {"tile", "pro_tiles", "title", "desc"},
            {"active", "actives", "title", "desc"},
            {"topic", "topics", "title", "text"},
            {"product", "products", "title", "description"},
            {"group", "vip_groups", "title", "title"},
    };

    private Object page(Req r) {
        String kind = r.path.get("kind");
        if (kind.equals("invite")) {
            JsonObject u = r.store.get("users", r.path.get("id"));
            String name = u == null ? "" : str(u, "name");
            return html(name + " \u9080\u8bf7\u4f60\u4e00\u8d77\u5b66\u4e66\u6cd5", r.store.setting("invite_share_desc", ""));
        }
        for (String[] p : PAGES) {
            if (!p[0].equals(kind)) continue;
            JsonObject row = r.store.get(p[1], r.path.get("id"));
            if (row == null) break;
            List<String> parts = new ArrayList<String>();
            for (int i = 3; i < p.length; i++) {
                if (!str(row, p[i]).isEmpty()) parts.add(str(row, p[i]));
            }
            String title = kind.equals("group") ? "\u4e00\u8d77\u62fc\u56e2\u5f00\u901aVIP" : str(row, p[2]);
            return html(title, String.join("\n", parts));
        }
        return new StubServer.Raw(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
    }

    static StubServer.Raw html(String title, String body) {
        String esc = body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + t + "</title></head><body><h2>" + t + "</h2><p>" + esc + "</p></body></html>";
        return new StubServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
