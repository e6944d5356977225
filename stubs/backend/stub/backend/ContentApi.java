// Stand-in for the calligraphy app's REST server (not available): learning content.
// Serves ICourseService (video courses, lessons, comments, likes), IImitateService (copybooks
// "post_pro", their courses and character tiles, video categories and lesson lists),
// IKnowledgeService (knowledge points), IBookService (book + chapter tree), ICharSetService
// (glyph search by script, each glyph an absolute link to its file here) and ISearchService (hot words, search).
// The glyph art is missing: a glyph's file is a blank placeholder, an outlined square of its size for .svg.
package stub.backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ContentApi extends Api {

    ContentApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/videos", this::courses);
        server.route("GET", "/api/videos/comments", this::comments);
        server.route("POST", "/api/videos/comments", this::addComment);
        server.route("GET", "/api/videos/up", this::like);
        server.route("GET", "/api/videos/get_by_id", this::contentVideo);
        server.route("GET", "/api/videos/course", this::videoCourses);
        server.route("GET", "/api/videos/cates/{id}", this::videoCate);
        server.route("GET", "/api/videos/{id}", this::course);
        server.route("GET", "/api/post_pro", this::imitates);
        server.route("GET", "/api/post_pro/cates", this::imitateCates);
        server.route("GET", "/api/post_pro/course", this::imitateDetail);
        server.route("GET", "/api/post_pro/course_videos", this::tiles);
        server.route("GET", "/api/post_point", this::points);
        server.route("GET", "/api/books/{bookId}", this::book);
        server.route("GET", "/api/word", this::glyphs);
        server.route("GET", "/api/word/show", this::glyphVariants);
        server.route("GET", "/glyph/{script}/{name}", this::glyphFile);
        server.route("GET", "/api/search/hot", this::hotWords);
        server.route("GET", "/api/search", this::search);
    }

    // ------------------------------------------------------------------ courses

    private JsonObject courses(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject v : r.store.all("videos")) out.add(courseBean(r, v));
        return ok(out);
    }

    private static boolean liked(Req r, int userId, int videoId) {
        for (JsonObject l : r.store.where("likes", "user_id", userId)) {
            if (num(l, "video_id") == videoId) return true;
        }
        return false;
    }

    /** CourseContentBean (lesson of a video course). */
    private static JsonObject lessonBean(JsonObject l) {
        return o("id", str(l, "id"), "title", str(l, "title"), "play_time", str(l, "play_time"), "free", num(l, "free"),
                "video_src", nstr(l, "video_src"), "study_num", str(l, "study_num"), "clicks", str(l, "clicks"),
                "time", str(l, "time"), "full", nnum(l, "full"));
    }

    private JsonObject course(Req r) {
        JsonObject v = r.store.get("videos", r.path.get("id"));
        if (v == null) return fail(1, "\u8bfe\u7a0b\u4e0d\u5b58\u5728");
        HomeApi.bump(v, "clicks");
        int id = num(v, "id");
        int u = uid(r);
        JsonObject summary = o("id", str(v, "id"), "title", str(v, "title"), "desc", str(v, "desc"), "text", str(v, "text"),
                "price", str(v, "price"), "images", nstr(v, "images"), "clicks", str(v, "clicks"), "buy_num", str(v, "buy_num"),
                "up", String.valueOf(num(v, "up")), "uped", u != 0 && liked(r, u, id) ? "1" : "0",
                "comment", String.valueOf(r.store.where("comments", "video_id", id).size()),
                "collected", collected(r, 1, id), "url", route(r, "video", id));
        List<JsonObject> lessons = new ArrayList<JsonObject>();
        for (JsonObject l : r.store.where("lessons", "video_id", id)) lessons.add(lessonBean(l));
        return ok(o("data", summary, "course", lessons));
    }

    private JsonObject comments(Req r) {
        JsonObject v = r.store.get("videos", r.s("video_id"));
        if (v == null) return fail(1, "\u8bfe\u7a0b\u4e0d\u5b58\u5728");
        List<JsonObject> rows = new ArrayList<JsonObject>(r.store.where("comments", "video_id", num(v, "id")));
        Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : rows) {
            JsonObject u = r.store.get("users", num(c, "user_id"));
            out.add(o("id", str(c, "id"), "title", str(v, "title"), "video_id", str(v, "id"), "user_id", str(c, "user_id"),
                    "up", String.valueOf(num(c, "up")), "text", str(c, "text"), "updated_at", str(c, "updated_at"),
                    "user", o("id", str(c, "user_id"), "name", u == null ? "\u5df2\u6ce8\u9500\u7528\u6237" : str(u, "name"),
                            "head", u == null ? r.store.setting("default_head", "") : str(u, "head"))));
        }
        return ok(page(out, r.page(), r.store.setting("per_page_comments", 5)));
    }

    private JsonObject addComment(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject v = r.store.get("videos", r.s("video_id"));
        if (v == null) return fail(1, "\u8bfe\u7a0b\u4e0d\u5b58\u5728");
        String text = r.s("text");
        if (text.isEmpty()) return fail(1050, "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        if (text.length() > 500) return fail(1051, "\u8bc4\u8bba\u5185\u5bb9\u8fc7\u957f");
        r.store.add("comments", o("video_id", num(v, "id"), "user_id", num(u, "id"), "text", text, "up", 0));
        return ok("\u8bc4\u8bba\u6210\u529f", null);
    }

    private JsonObject like(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject v = r.store.get("videos", r.s("video_id"));
        if (v == null) return fail(1, "\u8bfe\u7a0b\u4e0d\u5b58\u5728");
        if (liked(r, num(u, "id"), num(v, "id"))) return ok("\u60a8\u5df2\u7ecf\u70b9\u8fc7\u8d5e\u4e86", o("up", num(v, "up")));
        r.store.add("likes", o("user_id", num(u, "id"), "video_id", num(v, "id")));
        v.addProperty("up", num(v, "up") + 1);
        return ok("\u70b9\u8d5e\u6210\u529f", o("up", num(v, "up")));
    }

    // ------------------------------------------------------------------ copybooks (post_pro) and video lessons

    private JsonObject imitates(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("post_pros")) {
            if (!r.has("cate_id") || str(p, "cate_id").equals(r.s("cate_id"))) out.add(imitateBean(r, p));
        }
        return ok(page(out, r.page(), r.store.setting("per_page_post_pro", 4)));
    }

    private JsonObject imitateCates(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.all("post_pro_cates")) {
            out.add(o("id", num(c, "id"), "title", str(c, "title"), "default", nnum(c, "default")));
        }
        return ok(out);
    }

    private JsonObject imitateDetail(Req r) {
        JsonObject p = r.store.get("post_pros", r.s("pro_id"));
        if (p == null) return fail(1, "\u5b57\u5e16\u4e0d\u5b58\u5728");
        HomeApi.bump(p, "clicks");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.where("pro_courses", "pro_id", num(p, "id"))) {
            list.add(o("id", str(c, "id"), "title", str(c, "title"), "pro_id", str(p, "id"), "free", num(c, "free"),
                    "videos", strList(c, "videos")));
        }
        return ok(o("post_pro", imitateBean(r, p), "lists", page(list, r.page(), 20)));
    }

    private JsonObject tiles(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : r.store.where("pro_tiles", "course_id", r.s("course_id"))) {
            out.add(o("id", str(t, "id"), "title", str(t, "title"), "images", nstr(t, "images"),
                    "video_src", nstr(t, "video_src"), "url", route(r, "tile", num(t, "id")),
                    "free", nnum(t, "free"), "full", nnum(t, "full")));
        }
        return ok(out);
    }

    /** GET api/videos/get_by_id?id=&type=post_pro|video_course -> ContentVideoBean. */
    private JsonObject contentVideo(Req r) {
        boolean pro = r.s("type").equals("post_pro");
        JsonObject x = r.store.get(pro ? "pro_tiles" : "lessons", r.s("id"));
        if (x == null) return fail(1, "\u89c6\u9891\u4e0d\u5b58\u5728");
        HomeApi.bump(x, "clicks");
        String parent;
        if (pro) {
            JsonObject c = r.store.get("pro_courses", num(x, "course_id"));
            parent = c == null ? "" : str(c, "pro_id");
        } else {
            parent = str(x, "video_id");
        }
        return ok(o("id", str(x, "id"), "title", str(x, "title"), "text", str(x, "text"), "desc", str(x, "desc"),
                "images", str(x, "images"), "pen", str(x, "pen"), "change", str(x, "change"), "video", str(x, "video"),
                "video_src", str(x, "video_src"), "pro_id", parent, "url", route(r, pro ? "tile" : "lesson", num(x, "id")),
                "time", str(x, "time"), "clicks", str(x, "clicks")));
    }

    /** ImitateVideoBean for a lesson. */
    private static JsonObject lessonVideoBean(Req r, JsonObject l) {
        return o("id", str(l, "id"), "title", str(l, "title"), "desc", str(l, "desc"), "text", nstr(l, "text"),
                "price", str(l, "price").isEmpty() ? "0" : str(l, "price"), "images", nstr(l, "images"),
                "clicks", str(l, "clicks"), "play_time", str(l, "play_time"), "study_num", str(l, "study_num"),
                "url", route(r, "lesson", num(l, "id")), "video_src", nstr(l, "video_src"), "free", nnum(l, "free"),
                "full", nnum(l, "full"), "collected", 0);
    }

    /** ImitateVideoBean for a whole video (course). */
    private static JsonObject videoAsImitateVideo(Req r, JsonObject v) {
        return o("id", str(v, "id"), "title", str(v, "title"), "desc", str(v, "desc"), "text", nstr(v, "text"),
                "price", str(v, "price"), "images", nstr(v, "images"), "clicks", str(v, "clicks"),
                "play_time", str(v, "play_time"), "study_num", str(v, "buy_num"), "url", route(r, "video", num(v, "id")),
                "video_src", null, "free", num(v, "free"), "full", null, "collected", collected(r, 1, num(v, "id")));
    }

    private JsonObject videoCourses(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (r.has("video_cate_id")) {
            for (JsonObject v : r.store.where("videos", "cate_id", r.s("video_cate_id"))) {
                List<JsonObject> lessons = new ArrayList<JsonObject>();
                for (JsonObject l : r.store.where("lessons", "video_id", num(v, "id"))) lessons.add(lessonVideoBean(r, l));
                out.add(o("id", str(v, "id"), "title", str(v, "title"), "course", lessons));
            }
            return ok(out);
        }
        if (r.has("video_id")) {
            for (JsonObject l : r.store.where("lessons", "video_id", r.s("video_id"))) out.add(lessonVideoBean(r, l));
            return ok(out);
        }
        return fail(1, "\u7f3a\u5c11\u53c2\u6570 video_cate_id \u6216 video_id");
    }

    private JsonObject videoCate(Req r) {
        JsonObject cate = r.store.get("video_cates", r.path.get("id"));
        if (cate == null) return fail(1, "\u5206\u7c7b\u4e0d\u5b58\u5728");
        List<JsonObject> subs = r.store.where("video_cates", "parent_id", num(cate, "id"));
        if (subs.isEmpty()) subs = Collections.singletonList(cate);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : subs) {
            List<JsonObject> videos = new ArrayList<JsonObject>();
            for (JsonObject v : r.store.where("videos", "cate_id", num(c, "id"))) videos.add(videoAsImitateVideo(r, v));
            out.add(o("id", str(c, "id"), "title", str(c, "title"), "video", videos));
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ knowledge, books, glyphs

    private JsonObject points(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : r.store.all("points")) out.add(pointBean(r, p));
        return ok(page(out, r.page(), r.store.setting("per_page_points", 4)));
    }

    private List<JsonObject> chapters(Req r, int bookId, int parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.where("chapters", "book_id", bookId)) {
            if (num(c, "parent_id") != parent) continue;
            out.add(o("id", str(c, "id"), "title", str(c, "title"), "url", route(r, "chapter", num(c, "id")),
                    "author", str(c, "author"), "type", str(c, "type"), "section", parent == 0 ? 1 : 0,
                    "free", num(c, "free"), "child", chapters(r, bookId, num(c, "id"))));
        }
        return out;
    }

    private JsonObject book(Req r) {
        JsonObject b = r.store.get("books", r.path.get("bookId"));
        if (b == null) return fail(1, "\u4e66\u7c4d\u4e0d\u5b58\u5728");
        HomeApi.bump(b, "clicks");
        List<JsonObject> tree = chapters(r, num(b, "id"), 0);
        JsonObject info = o("id", str(b, "id"), "title", str(b, "title"), "author", str(b, "author"), "desc", str(b, "desc"),
                "word_count", str(b, "word_count"), "clicks", str(b, "clicks"), "images", nstr(b, "images"),
                "owner_author", str(b, "owner_author"), "type", str(b, "type"), "chapter", tree);
        return ok(o("book", info, "chapter", tree));
    }

    private JsonObject glyphs(Req r) {
        String text = r.s("text");
        if (text.isEmpty()) return res(0, "\u8bf7\u8f93\u5165\u8981\u67e5\u8be2\u7684\u6c49\u5b57", new ArrayList<Object>());
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<String> missing = new ArrayList<String>();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            String ch = new String(Character.toChars(cp));
            if (Character.isWhitespace(cp)) continue;
            JsonObject hit = null;
            for (JsonObject g : r.store.where("glyphs", "char", ch)) {
                if (str(g, "type").equals(r.s("type"))) {
                    hit = g;
                    break;
                }
            }
            if (hit == null) missing.add(ch);
            else out.add(o("path", r.base() + str(hit, "path"), "title", ch));
        }
        String msg = out.isEmpty() ? "\u6682\u672a\u6536\u5f55\u8be5\u5b57\u4f53\u7684\u8fd9\u4e9b\u5b57" : missing.isEmpty() ? "success" : "\u4ee5\u4e0b\u5b57\u6682\u672a\u6536\u5f55\uff1a" + String.join("", missing);
        return ok(msg, out);
    }

    private JsonObject glyphVariants(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : r.store.where("glyphs", "char", r.s("text"))) {
            if (!r.has("type") || str(g, "type").equals(r.s("type"))) {
                out.add(o("path", r.base() + str(g, "path"), "title", str(g, "char"), "type", str(g, "type"),
                        "author", str(g, "author"), "post_name", str(g, "post_name")));
            }
        }
        return ok(out.isEmpty() ? "\u6682\u672a\u6536\u5f55\u8be5\u5b57" : "success", out);
    }

    private Object glyphFile(Req r) throws Exception {
        String path = "glyph/" + r.path.get("script") + "/" + r.path.get("name");
        if (r.store.first("glyphs", "path", path) == null) {
            return new StubServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        int size = 200;
        if (path.endsWith(".svg")) {
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + size + "\" height=\"" + size + "\">"
                    + "<rect x=\"1\" y=\"1\" width=\"" + (size - 2) + "\" height=\"" + (size - 2)
                    + "\" fill=\"none\" stroke=\"#cccccc\" stroke-width=\"1\"/></svg>";
            return new StubServer.Raw(200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
        }
        String format = path.endsWith(".png") ? "png" : "jpeg";
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return new StubServer.Raw(200, "image/" + format, out.toByteArray());
    }

    // ------------------------------------------------------------------ search

    private JsonObject hotWords(Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>(r.store.all("hot_words"));
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return num(b, "time") - num(a, "time");
            }
        });
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject h : rows) {
            out.add(o("id", num(h, "id"), "time", num(h, "time"), "keyword", str(h, "keyword")));
            if (out.size() >= 10) break;
        }
        return ok(out);
    }

    private JsonObject search(Req r) {
        String kw = r.s("keyword");
        List<JsonObject> pros = new ArrayList<JsonObject>();
        List<JsonObject> points = new ArrayList<JsonObject>();
        if (!kw.isEmpty()) {
            for (JsonObject p : r.store.all("post_pros")) {
                if (contains(p, kw, "title", "desc", "tag")) pros.add(imitateBean(r, p));
            }
            for (JsonObject p : r.store.all("points")) {
                if (contains(p, kw, "title", "tag", "content")) points.add(pointBean(r, p));
            }
            JsonObject hot = r.store.first("hot_words", "keyword", kw);
            if (hot == null) r.store.add("hot_words", o("keyword", kw, "time", 1));
            else hot.addProperty("time", num(hot, "time") + 1);
        }
        return ok(o("pro", page(pros, r.page(), 10), "point", page(points, r.page(), 10)));
    }
}
