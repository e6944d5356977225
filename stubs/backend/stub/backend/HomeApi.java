// Stand-in for the calligraphy app's REST server (not available): home tab and personal records.
// Serves IHomeService (home, discover, ads, check-ins, history and collection lists),
// ICollectService (collect toggle, codes 7006/7007), ICommonService (view history) and
// IActiveService (activities, sign-up with SMS code, provinces).
package stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HomeApi extends Api {

    HomeApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/home", this::home);
        server.route("GET", "/api/find", this::find);
        server.route("GET", "/api/ad", r -> ok(ads(r, r.s("position"))));
        server.route("GET", "/api/check_ins", this::checkInInfo);
        server.route("POST", "/api/check_ins", this::checkIn);
        server.route("GET", "/api/collections", r -> records(r, "collections"));
        server.route("POST", "/api/collections", this::collect);
        server.route("GET", "/api/history", r -> records(r, "history"));
        server.route("POST", "/api/history", this::view);
        server.route("GET", "/api/actives", this::actives);
        server.route("GET", "/api/actives/{id}", this::active);
        server.route("GET", "/api/user/actives", this::myActives);
        server.route("POST", "/api/actives/form", this::signUp);
        server.route("GET", "/api/tools/province", this::provinces);
    }

    private JsonObject home(Req r) {
        JsonObject u = user(r);
        List<JsonObject> pro = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("post_pros")) pro.add(imitateBean(r, p));
        List<JsonObject> points = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("points")) points.add(pointBean(r, p));
        List<JsonObject> free = new ArrayList<JsonObject>();
        for (JsonObject v : r.store.all("videos")) {
            if (num(v, "free") == 1) free.add(courseBean(r, v));
        }
        List<JsonObject> cates = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.all("home_cates")) {
            cates.add(o("id", str(c, "id"), "name", str(c, "name"), "icon", str(c, "icon"), "url", nstr(c, "url")));
        }
        List<JsonObject> recently = new ArrayList<JsonObject>();
        if (u != null) {
            for (JsonObject h : mine(r, "history", num(u, "id"), 1)) {
                JsonObject v = r.store.get("videos", num(h, "target_id"));
                if (v == null) continue;
                recently.add(o("id", str(h, "id"), "video_id", str(v, "id"), "percent", String.valueOf(percentSeen(r, num(u, "id"), v)),
                        "user_id", str(u, "id"), "video", courseBean(r, v)));
                if (recently.size() >= 3) break;
            }
        }
        return ok(o("banners", ads(r, "home_banner"), "cates", cates, "pro", pro, "point", points, "free", free,
                "recently", recently, "role", u == null ? 0 : num(u, "role"), "vip", u == null ? 0 : vip(u),
                "user_id", u == null ? "" : str(u, "id")));
    }

    private static int percentSeen(Req r, int userId, JsonObject video) {
        List<JsonObject> lessons = r.store.where("lessons", "video_id", num(video, "id"));
        if (lessons.isEmpty()) return 0;
        int seen = 0;
        for (JsonObject l : lessons) {
            for (JsonObject s : r.store.where("lesson_views", "user_id", userId)) {
                if (num(s, "lesson_id") == num(l, "id")) {
                    seen++;
                    break;
                }
            }
        }
        return seen * 100 / lessons.size();
    }

    private JsonObject find(Req r) {
        List<JsonObject> videos = new ArrayList<JsonObject>();
        for (JsonObject v : r.store.all("videos")) videos.add(courseBean(r, v));
        List<JsonObject> actives = new ArrayList<JsonObject>();
        for (JsonObject a : r.store.all("actives")) actives.add(activityBean(r, a, false));
        return ok(o("banner", ads(r, "find_banner"), "videos", videos, "actives", actives));
    }

    // ------------------------------------------------------------------ check-ins

    private JsonObject checkInInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int id = num(u, "id");
        int streak = r.store.streak(id);
        boolean today = r.store.checkedOn(id, today());
        int pos = today ? (streak - 1) % 7 : streak % 7;
        LocalDate start = LocalDate.now().minusDays(pos);
        List<JsonObject> charts = new ArrayList<JsonObject>();
        for (int k = 0; k < 7; k++) {
            LocalDate d = start.plusDays(k);
            charts.add(o("score", String.valueOf(r.store.checkinReward(k + 1)),
                    "day", String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()),
                    "checked", r.store.checkedOn(id, d.toString()) ? 1 : 0));
        }
        int next = r.store.checkinReward(streak + 1);
        int share = r.store.setting("share_reward", 10);
        return ok(o("socre", num(u, "score"), "check_in_day", streak, "today_checked", today ? 1 : 0,
                "daily_share", shared(r, id) ? 1 : 0,
                "text1", "\u5df2\u8fde\u7eed\u7b7e\u5230" + streak + "\u5929",
                "text2", (today ? "\u660e\u65e5\u7b7e\u5230\u53ef\u5f97" : "\u4eca\u65e5\u7b7e\u5230\u53ef\u5f97") + next + "\u94f6\u5e01",
                "text3", "+" + r.store.checkinReward(today ? streak : streak + 1) + "\u94f6\u5e01",
                "text4", "+" + share + "\u94f6\u5e01", "charts", charts));
    }

    private static boolean shared(Req r, int userId) {
        for (JsonObject s : r.store.where("shares", "user_id", userId)) {
            if (str(s, "date").equals(today())) return true;
        }
        return false;
    }

    private JsonObject checkIn(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int id = num(u, "id");
        if (r.s("share").equals("1")) {
            if (shared(r, id)) return fail(2002, "\u4eca\u65e5\u5df2\u5b8c\u6210\u5206\u4eab\u4efb\u52a1");
            int coin = r.store.setting("share_reward", 10);
            r.store.add("shares", o("user_id", id, "date", today(), "score", coin));
            u.addProperty("score", num(u, "score") + coin);
            return ok("\u5206\u4eab\u6210\u529f\uff0c\u83b7\u5f97" + coin + "\u94f6\u5e01", o("score", coin));
        }
        if (r.store.checkedOn(id, today())) return fail(2001, "\u4eca\u5929\u5df2\u7ecf\u7b7e\u5230\u8fc7\u4e86");
        int day = r.store.streak(id) + 1;
        int coin = r.store.checkinReward(day);
        r.store.add("checkins", o("user_id", id, "date", today(), "score", coin));
        u.addProperty("score", num(u, "score") + coin);
        return ok("\u7b7e\u5230\u6210\u529f\uff0c\u83b7\u5f97" + coin + "\u94f6\u5e01", o("score", coin, "check_in_day", day));
    }

    // ------------------------------------------------------------------ collections and history

    /** The user's rows of a record table for one type, newest first. */
    static List<JsonObject> mine(Req r, String table, int userId, int type) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.where(table, "user_id", userId)) {
            if (num(c, "type") == type) out.add(c);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int t = num(b, "touch") - num(a, "touch");
                return t != 0 ? t : num(b, "id") - num(a, "id");
            }
        });
        return out;
    }

    /** GET api/collections|api/history?type=1|2|3 as CollectCourseBean / CollectImitateBean / CollectKnowledgeBean. */
    private JsonObject records(Req r, String table) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int type = r.i("type", 0);
        if (type < 1 || type > 3) return fail(1, "type \u53c2\u6570\u6709\u8bef");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : mine(r, table, num(u, "id"), type)) {
            JsonObject item = o("id", num(c, "id"), "user_id", num(u, "id"), "type", type);
            int target = num(c, "target_id");
            if (type == 1) {
                JsonObject v = r.store.get("videos", target);
                if (v == null) continue;
                item.add("video", courseBean(r, v));
            } else if (type == 2) {
                JsonObject p = r.store.get("post_pros", target);
                if (p == null) continue;
                item.add("pro", imitateBean(r, p));
            } else {
                JsonObject p = r.store.get("points", target);
                if (p == null) continue;
                item.add("point", pointBean(r, p));
            }
            out.add(item);
        }
        return ok(out);
    }

    static String tableOfType(int type) {
        return type == 1 ? "videos" : type == 2 ? "post_pros" : type == 3 ? "points" : null;
    }

    private JsonObject collect(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int type = r.i("type", 0);
        String table = tableOfType(type);
        if (table == null) return fail(1, "\u6536\u85cf\u7c7b\u578b\u6709\u8bef");
        JsonObject target = r.store.get(table, r.s("id"));
        if (target == null) return fail(1, "\u5185\u5bb9\u4e0d\u5b58\u5728");
        JsonObject c = r.store.findCollection(num(u, "id"), type, num(target, "id"));
        if (c != null) {
            r.store.remove("collections", c);
            return fail(7007, "\u5df2\u53d6\u6d88\u6536\u85cf");
        }
        r.store.add("collections", o("user_id", num(u, "id"), "type", type, "target_id", num(target, "id")));
        return fail(7006, "\u6536\u85cf\u6210\u529f");
    }

    /**
     * POST api/history {id,type}: type 1 = video-course lesson id, 2 = copybook tile id (ContentImgBean)
     * or lesson id, 3 = knowledge point id. Lessons are mapped to their parent video / post_pro.
     */
    private JsonObject view(Req r) {
        int type = r.i("type", 0);
        int id = r.i("id", 0);
        JsonObject target = null;
        JsonObject lesson = null;
        if (type == 1 || type == 2) {
            JsonObject tile = type == 2 ? r.store.get("pro_tiles", id) : null;
            if (tile != null) {
                JsonObject course = r.store.get("pro_courses", num(tile, "course_id"));
                target = course == null ? null : r.store.get("post_pros", num(course, "pro_id"));
                bump(tile, "clicks");
                type = 2;
            } else {
                lesson = r.store.get("lessons", id);
                if (lesson != null) {
                    target = r.store.get("videos", num(lesson, "video_id"));
                    bump(lesson, "clicks");
                    bump(lesson, "study_num");
                    type = 1;
                } else {
                    target = r.store.get(tableOfType(type), id);
                }
            }
        } else if (type == 3) {
            target = r.store.get("points", id);
        }
        if (target == null) return fail(1, "\u5185\u5bb9\u4e0d\u5b58\u5728");
        bump(target, "clicks");
        JsonObject u = user(r);
        if (u == null) return ok("\u5df2\u8bb0\u5f55", null);
        int tid = num(target, "id");
        JsonObject row = null;
        for (JsonObject h : mine(r, "history", num(u, "id"), type)) {
            if (num(h, "target_id") == tid) row = h;
        }
        if (row == null) {
            r.store.add("history", o("user_id", num(u, "id"), "type", type, "target_id", tid));
        } else {
            row.addProperty("updated_at", now());
            row.addProperty("touch", r.store.nextSeq());
        }
        if (lesson != null) {
            r.store.add("lesson_views", o("user_id", num(u, "id"), "lesson_id", num(lesson, "id")));
        }
        return ok("\u5df2\u8bb0\u5f55", null);
    }

    static void bump(JsonObject o, String field) {
        o.addProperty(field, String.valueOf(num(o, field) + 1));
    }

    // ------------------------------------------------------------------ activities

    private JsonObject actives(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : r.store.all("actives")) {
            if (!r.has("province_id") || str(a, "province_id").equals(r.s("province_id"))) list.add(a);
        }
        final String type = r.s("type");
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                if (type.equals("new")) return str(b, "created_at").compareTo(str(a, "created_at"));
                if (type.equals("number")) return num(b, "registered_num") - num(a, "registered_num");
                return num(a, "sort") != num(b, "sort") ? num(a, "sort") - num(b, "sort") : num(a, "id") - num(b, "id");
            }
        });
        List<JsonObject> beans = new ArrayList<JsonObject>();
        for (JsonObject a : list) beans.add(activityBean(r, a, false));
        return ok(page(beans, r.page(), r.store.setting("per_page_actives", 3)));
    }

    private JsonObject active(Req r) {
        JsonObject a = r.store.get("actives", r.path.get("id"));
        if (a == null) return fail(1, "\u6d3b\u52a8\u4e0d\u5b58\u5728");
        bump(a, "clicks");
        return ok(activityBean(r, a, true));
    }

    private JsonObject myActives(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> forms = r.store.where("active_forms", "user_id", num(u, "id"));
        List<JsonObject> beans = new ArrayList<JsonObject>();
        for (int i = forms.size() - 1; i >= 0; i--) {
            JsonObject a = r.store.get("actives", num(forms.get(i), "post_active_id"));
            if (a != null) beans.add(activityBean(r, a, false));
        }
        return ok(page(beans, r.page(), 10));
    }

    private JsonObject signUp(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject a = r.store.get("actives", r.s("post_active_id"));
        if (a == null) return fail(1, "\u6d3b\u52a8\u4e0d\u5b58\u5728");
        if (r.s("name").isEmpty()) return fail(1040, "\u8bf7\u586b\u5199\u59d3\u540d");
        String phone = r.s("phone");
        if (!AccountApi.validPhone(phone)) return fail(1000, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        if (!r.store.smsValid(phone, r.s("sms_code"))) return fail(1001, "\u9a8c\u8bc1\u7801\u9519\u8bef\u6216\u5df2\u8fc7\u671f");
        if (r.store.registration(num(u, "id"), num(a, "id")) != null) return fail(1041, "\u60a8\u5df2\u62a5\u540d\u8be5\u6d3b\u52a8");
        r.store.consumeSms(phone);
        r.store.add("active_forms", o("user_id", num(u, "id"), "post_active_id", num(a, "id"), "name", r.s("name"), "phone", phone));
        a.addProperty("registered_num", num(a, "registered_num") + 1);
        return ok("\u62a5\u540d\u6210\u529f", null);
    }

    private JsonObject provinces(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("provinces")) out.add(province(p));
        return ok(out);
    }
}
