// Stand-in for the calligraphy app's REST server (not available): membership and money.
// Serves IMemberService: VIP plans and purchase from the gold balance (80005 / 8002), VIP cards
// (0 / 4201), VIP group-buys (start 80000 / 8002, join 0 / 4005, status 3001), invites, the
// cash balance and withdrawals, recharge packages, the group-buy feature flag, and GET
// api/user/invite (check-in share card, invite summary and invite records share that path).
package stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MemberApi extends Api {

    private static final String QR_PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    MemberApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/user/invite", this::invite);
        server.route("GET", "/api/withdraw", this::withdrawals);
        server.route("POST", "/api/withdraw", this::withdraw);
        server.route("GET", "/api/user/balance", this::cash);
        server.route("GET", "/api/vip_group_buy", this::plans);
        server.route("GET", "/api/vip_group_buy/order", this::myGroup);
        server.route("POST", "/api/vip_group_buy/order", this::order);
        server.route("POST", "/api/vip_group_buy/join", this::join);
        server.route("POST", "/api/vip_group_buy/coupon", this::card);
        server.route("GET", "/api/version/vip_group", r -> res(r.store.setting("vip_group_enabled", 1), "", null));
        server.route("GET", "/api/recharge", this::recharge);
    }

    // ------------------------------------------------------------------ invites and the check-in share card

    /** No params -> SignInShareInfoBean; type only -> InviteSummaryBean; page+type -> InviteRecordResBean. */
    private JsonObject invite(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int id = num(u, "id");
        if (r.present("page")) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject i : r.store.where("invites", "user_id", id)) {
                if (r.has("type") && !str(i, "type").equals(r.s("type"))) continue;
                JsonObject friend = r.store.get("users", num(i, "invitee_id"));
                String phone = friend == null ? "" : str(friend, "phone");
                if (phone.length() == 11) phone = phone.substring(0, 3) + "****" + phone.substring(7);
                rows.add(o("id", num(i, "id"), "score", String.valueOf(num(i, "score")), "created_at", str(i, "created_at"),
                        "invite_user", o("id", friend == null ? 0 : num(friend, "id"), "phone", phone,
                                "name", friend == null ? "\u5df2\u6ce8\u9500\u7528\u6237" : str(friend, "name"),
                                "head", friend == null ? r.store.setting("default_head", "") : str(friend, "head"))));
            }
            Collections.reverse(rows);
            return ok(page(rows, r.page(), 10));
        }
        if (r.present("type")) {
            int number = 0;
            int coin = 0;
            for (JsonObject i : r.store.where("invites", "user_id", id)) {
                if (str(i, "type").equals("register")) number++;
                coin += num(i, "score");
            }
            String url = r.base() + "h5/invite/" + id;
            return ok(o("number", number, "share_url", url, "coin", coin,
                    "share", o("invite_share_title", r.store.setting("invite_share_title", ""), "invite_share_url", url,
                            "invite_share_desc", r.store.setting("invite_share_desc", ""),
                            "invite_share_img", r.store.setting("invite_share_img", ""))));
        }
        int streak = r.store.streak(id);
        int ranking = 1;
        for (JsonObject other : r.store.all("users")) {
            if (num(other, "deleted") != 1 && r.store.streak(num(other, "id")) > streak) ranking++;
        }
        LocalDate d = LocalDate.now();
        String[] weeks = {"\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d", "\u661f\u671f\u65e5"};
        int coin = r.store.setting("share_reward", 10);
        return ok(o("balance", num(u, "score"), "bg", r.store.setting("share_card_bg", ""),
                "day", String.format("%02d", d.getDayOfMonth()), "head", str(u, "head"),
                "month", String.format("%02d", d.getMonthValue()), "year", String.valueOf(d.getYear()),
                "nickname", str(u, "name"), "qrcode", QR_PNG, "ranking", ranking, "coin", coin,
                "text4", "\u5df2\u8fde\u7eed\u5b66\u4e60" + streak + "\u5929", "week", weeks[d.getDayOfWeek().getValue() - 1]));
    }

    // ------------------------------------------------------------------ cash balance and withdrawals

    private JsonObject cash(Req r) {
        JsonObject u = user(r);
        return u == null ? notSignedIn() : ok(o("balance", dbl(u, "cash")));
    }

    private JsonObject withdrawals(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject w : r.store.where("withdrawals", "user_id", num(u, "id"))) {
            rows.add(o("id", num(w, "id"), "amount", str(w, "amount"), "created_at", str(w, "created_at"), "status", num(w, "status")));
        }
        Collections.reverse(rows);
        return ok(page(rows, r.page(), 10));
    }

    private JsonObject withdraw(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        String amount = r.s("amount");
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) return fail(1110, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u63d0\u73b0\u91d1\u989d");
        double value = Double.parseDouble(amount);
        if (value > dbl(u, "cash") + 1e-9) return fail(1111, "\u53ef\u63d0\u73b0\u4f59\u989d\u4e0d\u8db3");
        if (r.s("alipay").length() <= 3) return fail(1112, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u652f\u4ed8\u5b9d\u8d26\u53f7");
        u.addProperty("cash", money(dbl(u, "cash") - value));
        r.store.add("withdrawals", o("user_id", num(u, "id"), "amount", money(value), "alipay", r.s("alipay"), "status", 0));
        return ok("\u63d0\u73b0\u7533\u8bf7\u5df2\u63d0\u4ea4\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838", null);
    }

    // ------------------------------------------------------------------ VIP plans and group-buys

    private static String plusDays(String from, int days) {
        if (days <= 0) return "2099-12-31 23:59:59";
        return LocalDateTime.parse(from, TS).plusDays(days).format(TS);
    }

    private static JsonObject runningGroup(Req r, int userId) {
        for (JsonObject m : r.store.where("vip_group_members", "user_id", userId)) {
            JsonObject g = r.store.get("vip_groups", num(m, "group_id"));
            if (g != null && num(g, "status") == 0) return g;
        }
        return null;
    }

    /** VipInfoBean. */
    private static JsonObject planBean(Req r, JsonObject p, JsonObject u) {
        JsonObject g = u == null ? null : runningGroup(r, num(u, "id"));
        // as GET api/vip_group_buy/order: a friend without a group of his own has the running group of his inviter
        if (g == null && u != null && nstr(u, "pid") != null && r.store.where("vip_group_members", "user_id", num(u, "id")).isEmpty()) {
            g = runningGroup(r, Integer.parseInt(nstr(u, "pid")));
        }
        String from = u != null && vip(u) == 1 ? str(u, "vip_end_at") : now();
        return o("id", str(p, "id"), "title", str(p, "title"), "price_origin", str(p, "price_origin"), "price", str(p, "price"),
                "balance", u == null ? "0.00" : money(dbl(u, "balance")), "group_order_id", g == null ? 0 : num(g, "id"),
                "lowest", nstr(p, "lowest"), "text1", nstr(p, "text1"), "end_date", plusDays(from, num(p, "exp_time")).substring(0, 10),
                "exp_time", num(p, "exp_time"), "num", num(p, "num"), "sales", num(p, "sales"));
    }

    /** GET api/vip_group_buy?type=vip&filter=1&%20platform=android -> VIP plans; no params -> group offers. */
    private JsonObject plans(Req r) {
        r.store.refreshGroups();
        JsonObject u = user(r);
        String kind = r.s("type").equals("vip") ? "vip" : "group";
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.where("vip_plans", "kind", kind)) {
            String platform = str(p, "platform");
            String asked = r.has(" platform") ? r.s(" platform") : r.s("platform");
            if (!platform.isEmpty() && !asked.isEmpty() && !platform.equals(asked)) continue;
            out.add(planBean(r, p, u));
        }
        return ok(out);
    }

    /** GroupInfoBean for a group as seen by the user. */
    private static JsonObject groupBean(Req r, JsonObject g, JsonObject u) {
        JsonObject plan = r.store.get("vip_plans", num(g, "plan_id"));
        List<JsonObject> members = r.store.where("vip_group_members", "group_id", num(g, "id"));
        List<JsonObject> details = new ArrayList<JsonObject>();
        int paid = 0;
        boolean joined = false;
        for (JsonObject m : members) {
            JsonObject mu = r.store.get("users", num(m, "user_id"));
            if (num(m, "status") == 1) paid++;
            if (num(m, "user_id") == num(u, "id")) joined = true;
            details.add(o("id", str(m, "id"), "title", str(plan, "title"), "price_origin", str(plan, "price_origin"),
                    "price", str(m, "price"), "balance", money(dbl(mu, "balance")), "group_order_id", num(g, "id"),
                    "vip_order_id", num(g, "id"), "user_id", num(m, "user_id"), "status", num(m, "status"),
                    "user", o("head", str(mu, "head"), "id", str(mu, "id"), "name", str(mu, "name"))));
        }
        int size = Math.max(1, num(plan, "num"));
        int status = num(g, "status");
        long countdown = 0;
        if (status == 0) {
            countdown = Math.max(0, java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(g, "expires_at"), TS)).getSeconds());
        }
        JsonObject leader = r.store.get("users", num(g, "leader_id"));
        JsonObject head = userBean(r, leader);
        if (str(head, "head").isEmpty()) head.addProperty("head", r.store.setting("default_head", ""));
        return o("id", str(g, "id"), "title", str(plan, "title"), "price_origin", str(plan, "price_origin"), "price", str(plan, "price"),
                "balance", money(dbl(u, "balance")), "group_order_id", num(g, "id"), "lowest", nstr(plan, "lowest"),
                "text1", nstr(plan, "text1"), "num", size, "sales", num(plan, "sales"), "has_pay", paid,
                "lack", Math.max(0, size - paid), "status", status, "joined", joined ? 1 : 0,
                "share_link", route(r, "group", num(g, "id")), "share_title", r.store.setting("group_share_title", ""),
                "share_img", r.store.setting("group_share_img", ""), "share_desc", r.store.setting("group_share_desc", ""),
                "countdown", countdown, "group_buy", planBean(r, plan, u), "head", head, "details", details);
    }

    private JsonObject myGroup(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        r.store.refreshGroups();
        JsonObject g = runningGroup(r, num(u, "id"));
        if (g == null) {
            List<JsonObject> mine = r.store.where("vip_group_members", "user_id", num(u, "id"));
            if (!mine.isEmpty()) g = r.store.get("vip_groups", num(mine.get(mine.size() - 1), "group_id"));
        }
        // 查询好友拼团: a friend without a group of his own sees the running group of the user who invited him
        if (g == null && nstr(u, "pid") != null) g = runningGroup(r, Integer.parseInt(nstr(u, "pid")));
        if (g == null) return fail(3001, "\u60a8\u8fd8\u6ca1\u6709\u8fdb\u884c\u4e2d\u7684\u62fc\u56e2");
        return ok(groupBean(r, g, u));
    }

    private static void completeGroupIfFull(Req r, JsonObject g) {
        JsonObject plan = r.store.get("vip_plans", num(g, "plan_id"));
        List<JsonObject> paid = new ArrayList<JsonObject>();
        for (JsonObject m : r.store.where("vip_group_members", "group_id", num(g, "id"))) {
            if (num(m, "status") == 1) paid.add(m);
        }
        if (paid.size() < Math.max(1, num(plan, "num"))) return;
        g.addProperty("status", 1);
        plan.addProperty("sales", num(plan, "sales") + paid.size());
        for (JsonObject m : paid) r.store.grantVip(r.store.get("users", num(m, "user_id")), num(plan, "exp_time"));
    }

    /** POST api/vip_group_buy/order: with `phone` -> buy VIP (80005 / 8002); without -> start a group (80000 / 8002). */
    private JsonObject order(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        r.store.refreshGroups();
        JsonObject plan = r.store.get("vip_plans", r.s("group_buy_id"));
        if (plan == null) return fail(1, "\u5957\u9910\u4e0d\u5b58\u5728");
        double price = dbl(plan, "price");
        boolean buyVip = r.present("phone") || str(plan, "kind").equals("vip");
        if (buyVip) {
            String phone = r.s("phone");
            if (!phone.isEmpty() && !AccountApi.validPhone(phone)) return fail(1120, "\u63a8\u8350\u4eba\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
            if (dbl(u, "balance") + 1e-9 < price) return fail(8002, "\u91d1\u5e01\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c");
            u.addProperty("balance", money(dbl(u, "balance") - price));
            r.store.grantVip(u, num(plan, "exp_time"));
            plan.addProperty("sales", num(plan, "sales") + 1);
            r.store.add("vip_orders", o("user_id", num(u, "id"), "plan_id", num(plan, "id"), "price", str(plan, "price"), "referrer", phone));
            JsonObject ref = phone.isEmpty() ? null : r.store.userByPhone(phone);
            if (ref != null && num(ref, "id") != num(u, "id")) {
                int reward = r.store.setting("invite_pay_reward", 50);
                ref.addProperty("score", num(ref, "score") + reward);
                r.store.add("invites", o("user_id", num(ref, "id"), "invitee_id", num(u, "id"), "type", "pay", "score", reward));
                if (nstr(u, "pid") == null) u.addProperty("pid", str(ref, "id"));
            }
            return fail(80005, "\u5df2\u6210\u4e3aVIP\u4f1a\u5458");
        }
        if (runningGroup(r, num(u, "id")) != null) return fail(3002, "\u60a8\u5df2\u6709\u8fdb\u884c\u4e2d\u7684\u62fc\u56e2");
        if (dbl(u, "balance") + 1e-9 < price) return fail(8002, "\u91d1\u5e01\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c");
        u.addProperty("balance", money(dbl(u, "balance") - price));
        String expires = LocalDateTime.now().plusHours(r.store.setting("group_hours", 24)).format(TS);
        JsonObject g = r.store.add("vip_groups", o("plan_id", num(plan, "id"), "leader_id", num(u, "id"), "status", 0,
                "expires_at", expires));
        r.store.add("vip_group_members", o("group_id", num(g, "id"), "user_id", num(u, "id"), "price", str(plan, "price"), "status", 1));
        completeGroupIfFull(r, g);
        return fail(80000, "\u62fc\u56e2\u53d1\u8d77\u6210\u529f\uff0c\u5feb\u9080\u8bf7\u597d\u53cb\u53c2\u56e2\u5427");
    }

    private JsonObject join(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        r.store.refreshGroups();
        JsonObject g = r.store.get("vip_groups", r.s("vip_order_id"));
        if (g == null) return fail(3001, "\u62fc\u56e2\u4e0d\u5b58\u5728");
        if (num(g, "status") != 0) return fail(3003, num(g, "status") == 1 ? "\u8be5\u62fc\u56e2\u5df2\u6210\u529f" : "\u8be5\u62fc\u56e2\u5df2\u8fc7\u671f");
        for (JsonObject m : r.store.where("vip_group_members", "group_id", num(g, "id"))) {
            if (num(m, "user_id") == num(u, "id") && num(m, "status") == 1) return fail(3004, "\u60a8\u5df2\u53c2\u52a0\u8be5\u62fc\u56e2");
        }
        JsonObject plan = r.store.get("vip_plans", num(g, "plan_id"));
        double price = dbl(plan, "price");
        if (dbl(u, "balance") + 1e-9 < price) return fail(4005, "\u91d1\u5e01\u4f59\u989d\u4e0d\u8db3");
        u.addProperty("balance", money(dbl(u, "balance") - price));
        r.store.add("vip_group_members", o("group_id", num(g, "id"), "user_id", num(u, "id"), "price", str(plan, "price"), "status", 1));
        completeGroupIfFull(r, g);
        return ok(num(g, "status") == 1 ? "\u62fc\u56e2\u6210\u529f\uff0c\u5df2\u6210\u4e3aVIP\u4f1a\u5458" : "\u53c2\u56e2\u6210\u529f", null);
    }

    private JsonObject card(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject c = r.store.first("vip_cards", "card", r.s("card"));
        if (c == null || r.s("card").isEmpty() || !str(c, "password").equals(r.s("password"))) return fail(4201, "\u5361\u53f7\u6216\u5bc6\u7801\u9519\u8bef");
        if (num(c, "used_by") != 0) return fail(4202, "\u8be5\u5361\u5df2\u88ab\u4f7f\u7528");
        JsonObject plan = r.store.get("vip_plans", num(c, "plan_id"));
        r.store.grantVip(u, plan == null ? num(c, "days") : num(plan, "exp_time"));
        c.addProperty("used_by", num(u, "id"));
        c.addProperty("used_at", now());
        return ok("\u5df2\u6210\u4e3aVIP\u4f1a\u5458", o("balance", money(dbl(u, "balance"))));
    }

    private JsonObject recharge(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> lists = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("recharges")) lists.add(o("id", str(p, "id"), "title", str(p, "title"), "price", str(p, "price")));
        return ok(o("balance", money(dbl(u, "balance")), "lists", lists));
    }
}
