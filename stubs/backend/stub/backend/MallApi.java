// Stand-in for the calligraphy app's REST server (not available): the coin shop.
// Serves IMallService (shop home, products and SKUs, search words, cart, addresses and areas,
// orders with cancel/refund/receive, paying orders from the gold/silver coin balance) and the
// WeChat/Alipay parameter endpoints api/pay/* (for shop orders and for recharge packages).
// Third-party payments only get parameters here; nothing marks them paid.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class MallApi extends Api {

    MallApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/shop", this::home);
        server.route("GET", "/api/shop/search", this::keywords);
        server.route("GET", "/api/shop/product", this::products);
        server.route("GET", "/api/shop/product/{id}", this::product);
        server.route("GET", "/api/shop/cates", this::cates);
        server.route("POST", "/api/shop/collection", this::collect);
        server.route("GET", "/api/shop/cart", this::cart);
        server.route("POST", "/api/shop/cart", this::addCart);
        server.route("DELETE", "/api/shop/cart/{id}", this::deleteCart);
        server.route("GET", "/api/shop/address", this::addresses);
        server.route("POST", "/api/shop/address", r -> saveAddress(r, null));
        server.route("PUT", "/api/shop/address/{id}", r -> saveAddress(r, r.path.get("id")));
        server.route("DELETE", "/api/shop/address/{id}", this::deleteAddress);
        server.route("GET", "/api/shop/area", this::areas);
        server.route("GET", "/api/shop/pay", this::balance);
        server.route("POST", "/api/shop/pay", this::pay);
        server.route("POST", "/api/shop/order", this::submitOrder);
        server.route("GET", "/api/shop/order", this::orders);
        server.route("GET", "/api/shop/order/{id}", this::order);
        server.route("PUT", "/api/shop/order/{id}", this::editOrder);
        server.route("GET", "/api/pay/wechat_pay", r -> thirdParty(r, "wechat"));
        server.route("GET", "/api/pay/alipay", r -> thirdParty(r, "alipay"));
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject home(Req r) {
        List<JsonObject> banners = new ArrayList<JsonObject>();
        for (JsonObject b : r.store.all("mall_banners")) {
            banners.add(o("id", str(b, "id"), "title", str(b, "title"), "images", str(b, "images"), "product_id", num(b, "product_id")));
        }
        List<JsonObject> cates = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.all("product_cates")) {
            List<JsonObject> products = new ArrayList<JsonObject>();
            for (JsonObject p : r.store.where("products", "cate_id", num(c, "id"))) {
                if (products.size() < 4) products.add(productBean(p));
            }
            cates.add(o("id", str(c, "id"), "title", str(c, "title"), "products", products));
        }
        return ok(o("banner", banners, "cates", cates));
    }

    private JsonObject keywords(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String kw = r.s("keyword");
        if (kw.isEmpty()) {
            for (String s : r.store.settingList("mall_hot_keywords")) out.add(o("title", s));
            return ok(out);
        }
        for (JsonObject p : r.store.all("products")) {
            if (contains(p, kw, "title", "name", "description") && out.size() < 10) out.add(o("title", str(p, "title")));
        }
        return ok(out);
    }

    private JsonObject products(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        String kw = r.s("keyword");
        for (JsonObject p : r.store.all("products")) {
            if (r.has("cate_id") && !str(p, "cate_id").equals(r.s("cate_id"))) continue;
            if (!kw.isEmpty() && !contains(p, kw, "title", "name", "description")) continue;
            list.add(p);
        }
        final String field = r.s("price").equals("1") ? "price" : r.s("sold_count").equals("1") ? "sold_count" : null;
        final boolean asc = r.s("sort").equalsIgnoreCase("asc");
        if (field != null) {
            Collections.sort(list, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    int c = Double.compare(dbl(a, field), dbl(b, field));
                    if (c == 0) c = num(a, "id") - num(b, "id");
                    return asc ? c : -c;
                }
            });
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : list) out.add(productBean(p));
        return ok(page(out, r.page(), r.store.setting("per_page_products", 4)));
    }

    private JsonObject product(Req r) {
        JsonObject p = r.store.get("products", r.path.get("id"));
        if (p == null) return fail(1, "\u5546\u54c1\u4e0d\u5b58\u5728\u6216\u5df2\u4e0b\u67b6");
        List<JsonObject> skus = new ArrayList<JsonObject>();
        for (JsonObject s : r.store.where("skus", "product_id", num(p, "id"))) skus.add(skuBean(s));
        return ok(o("id", str(p, "id"), "title", str(p, "title"), "description", str(p, "description"),
                "sold_count", num(p, "sold_count"), "price", str(p, "price"),
                "collected", productCollection(r, uid(r), num(p, "id")) != null ? "1" : "0",
                "url", route(r, "product", num(p, "id")), "gold", num(p, "gold"), "image", strList(p, "image"), "skus", skus));
    }

    private JsonObject cates(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : r.store.all("product_cates")) out.add(o("id", str(c, "id"), "title", str(c, "title")));
        return ok(out);
    }

    private static JsonObject productCollection(Req r, int userId, int productId) {
        for (JsonObject c : r.store.where("product_collections", "user_id", userId)) {
            if (num(c, "product_id") == productId) return c;
        }
        return null;
    }

    private JsonObject collect(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject p = r.store.get("products", r.s("product_id"));
        if (p == null) return fail(1, "\u5546\u54c1\u4e0d\u5b58\u5728\u6216\u5df2\u4e0b\u67b6");
        JsonObject c = productCollection(r, num(u, "id"), num(p, "id"));
        if (c != null) {
            r.store.remove("product_collections", c);
            return fail(7007, "\u5df2\u53d6\u6d88\u6536\u85cf");
        }
        r.store.add("product_collections", o("user_id", num(u, "id"), "product_id", num(p, "id")));
        return fail(7006, "\u6536\u85cf\u6210\u529f");
    }

    // ------------------------------------------------------------------ cart

    private static JsonObject cartLine(Req r, int userId, int skuId) {
        for (JsonObject c : r.store.where("cart", "user_id", userId)) {
            if (num(c, "sku_id") == skuId) return c;
        }
        return null;
    }

    private JsonObject cart(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> lines = new ArrayList<JsonObject>(r.store.where("cart", "user_id", num(u, "id")));
        if (r.s("count").equals("true")) return ok(o("count", lines.size()));
        Collections.reverse(lines);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : lines) {
            JsonObject sku = r.store.get("skus", num(c, "sku_id"));
            JsonObject p = sku == null ? null : r.store.get("products", num(sku, "product_id"));
            if (p == null) continue;
            JsonObject skuBean = skuBean(sku);
            skuBean.add("product", productBean(p));
            out.add(o("id", str(c, "id"), "product_sku_id", str(sku, "id"), "amount", String.valueOf(num(c, "amount")),
                    "product_sku", skuBean));
        }
        return ok(out);
    }

    /** POST api/shop/cart {sku_id, amount}: amount is a signed delta added to the line. */
    private JsonObject addCart(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject sku = r.store.get("skus", r.s("sku_id"));
        if (sku == null) return fail(1, "\u5546\u54c1\u89c4\u683c\u4e0d\u5b58\u5728");
        int delta;
        try {
            delta = Integer.parseInt(r.s("amount"));
        } catch (NumberFormatException e) {
            return fail(1070, "\u6570\u91cf\u6709\u8bef");
        }
        JsonObject line = cartLine(r, num(u, "id"), num(sku, "id"));
        int amount = (line == null ? 0 : num(line, "amount")) + delta;
        if (amount < 1) return fail(1071, "\u6570\u91cf\u4e0d\u80fd\u5c11\u4e8e1\u4ef6");
        if (amount > num(sku, "stock")) return fail(1072, "\u5e93\u5b58\u4e0d\u8db3");
        if (line == null) {
            r.store.add("cart", o("user_id", num(u, "id"), "sku_id", num(sku, "id"), "amount", amount));
        } else {
            line.addProperty("amount", amount);
            line.addProperty("updated_at", now());
        }
        return ok(delta > 0 ? "\u5df2\u52a0\u5165\u8d2d\u7269\u8f66" : "\u5df2\u66f4\u65b0", o("amount", amount));
    }

    /** DELETE api/shop/cart/0 with form body sku_id[]=..&sku_id[]=.. */
    private JsonObject deleteCart(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<String> ids = r.all("sku_id[]");
        ids.addAll(r.all("sku_id"));
        if (ids.isEmpty() && !r.path.get("id").equals("0")) ids.add(r.path.get("id"));
        if (ids.isEmpty()) return fail(1073, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1");
        int removed = 0;
        for (String id : ids) {
            for (String one : id.split(",")) {
                JsonObject line = null;
                try {
                    line = cartLine(r, num(u, "id"), Integer.parseInt(one.trim()));
                } catch (NumberFormatException ignored) {
                    // not a sku id
                }
                if (line != null) {
                    r.store.remove("cart", line);
                    removed++;
                }
            }
        }
        return removed == 0 ? fail(1074, "\u8d2d\u7269\u8f66\u4e2d\u6ca1\u6709\u8fd9\u4e9b\u5546\u54c1") : ok("\u5220\u9664\u6210\u529f", null);
    }

    // ------------------------------------------------------------------ addresses and areas

    static JsonObject addressBean(JsonObject a) {
        return o("id", str(a, "id"), "province", str(a, "province"), "city", str(a, "city"), "district", str(a, "district"),
                "address", str(a, "address"), "contact_name", str(a, "contact_name"), "contact_phone", str(a, "contact_phone"),
                "zip", str(a, "zip"), "default", num(a, "default"));
    }

    private static List<JsonObject> myAddresses(Req r, int userId) {
        List<JsonObject> rows = new ArrayList<JsonObject>(r.store.where("addresses", "user_id", userId));
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int c = num(b, "default") - num(a, "default");
                return c != 0 ? c : num(b, "id") - num(a, "id");
            }
        });
        return rows;
    }

    private JsonObject addresses(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : myAddresses(r, num(u, "id"))) out.add(addressBean(a));
        return ok(o("data", out));
    }

    private JsonObject saveAddress(Req r, String id) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        int userId = num(u, "id");
        JsonObject a = null;
        if (id != null) {
            a = r.store.get("addresses", id);
            if (a == null || num(a, "user_id") != userId) return fail(1, "\u5730\u5740\u4e0d\u5b58\u5728");
        }
        String[] fields = {"province", "city", "district", "address", "contact_name", "contact_phone", "zip"};
        JsonObject next = a == null ? o("user_id", userId) : a.deepCopy();
        for (String f : fields) {
            if (r.present(f)) next.addProperty(f, r.s(f));
        }
        for (String f : new String[]{"province", "city", "district", "address", "contact_name"}) {
            if (str(next, f).isEmpty()) return fail(1080, "\u8bf7\u586b\u5199\u5b8c\u6574\u7684\u6536\u8d27\u4fe1\u606f");
        }
        if (!AccountApi.validPhone(str(next, "contact_phone"))) return fail(1000, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        if (!next.has("zip")) next.addProperty("zip", "");
        List<JsonObject> mine = r.store.where("addresses", "user_id", userId);
        boolean makeDefault = r.present("default") ? r.s("default").equals("1") : num(next, "default") == 1;
        if (mine.isEmpty() || (a != null && mine.size() == 1)) makeDefault = true;
        if (makeDefault) {
            for (JsonObject x : mine) x.addProperty("default", 0);
        }
        next.addProperty("default", makeDefault ? 1 : 0);
        if (a == null) {
            r.store.add("addresses", next);
            return ok("\u5730\u5740\u5df2\u4fdd\u5b58", o("id", str(next, "id")));
        }
        for (Map.Entry<String, JsonElement> e : next.entrySet()) a.add(e.getKey(), e.getValue());
        a.addProperty("updated_at", now());
        ensureDefault(r, userId, a);
        return ok("\u5730\u5740\u5df2\u4fee\u6539", o("id", str(a, "id")));
    }

    /** Keeps exactly one default address: when none is left, the newest other than `avoid` becomes it. */
    private static void ensureDefault(Req r, int userId, JsonObject avoid) {
        List<JsonObject> rows = myAddresses(r, userId);
        if (rows.isEmpty() || num(rows.get(0), "default") == 1) return;
        JsonObject pick = rows.get(0);
        for (JsonObject x : rows) {
            if (x != avoid) {
                pick = x;
                break;
            }
        }
        pick.addProperty("default", 1);
    }

    private JsonObject deleteAddress(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject a = r.store.get("addresses", r.path.get("id"));
        if (a == null || num(a, "user_id") != num(u, "id")) return fail(1, "\u5730\u5740\u4e0d\u5b58\u5728");
        r.store.remove("addresses", a);
        ensureDefault(r, num(u, "id"), null);
        return ok("\u5730\u5740\u5df2\u5220\u9664", null);
    }

    private JsonObject areas(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<JsonObject> rows;
        if (r.has("city_id")) rows = r.store.where("area_districts", "city_id", r.s("city_id"));
        else if (r.has("province_id")) rows = r.store.where("area_cities", "province_id", r.s("province_id"));
        else rows = r.store.all("area_provinces");
        for (JsonObject a : rows) {
            out.add(o("id", num(a, "id"), "name", str(a, "name"), "province_id", nstr(a, "province_id"), "city_id", nstr(a, "city_id")));
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ orders

    /** Adds coins of the order's currency: gold = UserBean.balance, silver = UserBean.score. */
    static void credit(JsonObject u, int gold, double amount) {
        if (u == null) return;
        if (gold == 1) u.addProperty("balance", money(dbl(u, "balance") + amount));
        else u.addProperty("score", num(u, "score") + (int) Math.round(amount));
    }

    private JsonObject balance(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        return ok(o("gold", dbl(u, "balance"), "silver", (double) num(u, "score")));
    }

    private static JsonObject ownOrder(Req r, int userId, String id) {
        JsonObject o = r.store.get("orders", id);
        return o != null && num(o, "user_id") == userId ? o : null;
    }

    /** POST /api/shop/order with JSON {"address_id":"1","items":[{"product_sku_id":"1","amount":"2"}]}. */
    private JsonObject submitOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : null;
        if (body == null) return fail(1090, "\u8bf7\u6c42\u683c\u5f0f\u6709\u8bef");
        JsonObject addr = r.store.get("addresses", str(body, "address_id"));
        if (addr == null || num(addr, "user_id") != num(u, "id")) return fail(1091, "\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740");
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) return fail(1092, "\u8bf7\u9009\u62e9\u8981\u8d2d\u4e70\u7684\u5546\u54c1");
        Map<JsonObject, Integer> wanted = new LinkedHashMap<JsonObject, Integer>();
        Integer gold = null;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject sku = r.store.get("skus", str(it, "product_sku_id"));
            if (sku == null) return fail(1093, "\u5546\u54c1\u89c4\u683c\u4e0d\u5b58\u5728");
            JsonObject p = r.store.get("products", num(sku, "product_id"));
            int amount = num(it, "amount");
            if (amount < 1) return fail(1094, "\u8d2d\u4e70\u6570\u91cf\u6709\u8bef");
            int have = wanted.containsKey(sku) ? wanted.get(sku) : 0;
            if (have + amount > num(sku, "stock")) return fail(1095, str(p, "title") + " \u5e93\u5b58\u4e0d\u8db3");
            if (gold != null && gold != num(p, "gold")) return fail(1096, "\u91d1\u5e01\u5546\u54c1\u548c\u94f6\u5e01\u5546\u54c1\u9700\u5206\u5f00\u7ed3\u7b97");
            gold = num(p, "gold");
            wanted.put(sku, have + amount);
        }
        double total = 0;
        List<JsonObject> lines = new ArrayList<JsonObject>();
        for (Map.Entry<JsonObject, Integer> e : wanted.entrySet()) {
            JsonObject sku = e.getKey();
            JsonObject p = r.store.get("products", num(sku, "product_id"));
            total += dbl(sku, "price") * e.getValue();
            sku.addProperty("stock", num(sku, "stock") - e.getValue());
            lines.add(o("amount", e.getValue(), "price", str(sku, "price"), "product_id", str(p, "id"),
                    "product_sku_id", str(sku, "id"),
                    "product_sku", o("title", str(sku, "title"), "description", str(sku, "description"),
                            "price", str(sku, "price"), "image", str(sku, "image")),
                    "product", productBean(p)));
            JsonObject line = cartLine(r, num(u, "id"), num(sku, "id"));
            if (line != null) r.store.remove("cart", line);
        }
        JsonObject order = r.store.add("orders", o("user_id", num(u, "id"), "address", addressBean(addr), "items", lines,
                "total_amount", money(total), "gold", gold, "status", "0", "ship_status", "pending",
                "express_company", null, "ship_data", null, "payment_method", null, "paid_at", null));
        order.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format("%04d", num(order, "id")));
        return ok("\u4e0b\u5355\u6210\u529f", o("id", str(order, "id")));
    }

    private static JsonObject orderBean(JsonObject o, boolean detail) {
        JsonObject b = o("id", detail ? (Object) num(o, "id") : str(o, "id"), "no", str(o, "no"),
                "total_amount", str(o, "total_amount"), "address", o.get("address"), "status", str(o, "status"),
                "gold", num(o, "gold"), "items", o.get("items"));
        if (detail) {
            JsonElement ship = o.get("ship_data");
            b.add("ship_data", ship == null ? null : ship);
            b.addProperty("updated_at", str(o, "updated_at"));
            b.addProperty("created_at", str(o, "created_at"));
            b.add("express_company", json(nstr(o, "express_company")));
            b.add("payment_method", json(nstr(o, "payment_method")));
            b.add("paid_at", json(nstr(o, "paid_at")));
        } else {
            b.addProperty("ship_status", str(o, "ship_status"));
        }
        return b;
    }

    private JsonObject orders(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        String status = r.s("status");
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<JsonObject> rows = new ArrayList<JsonObject>(r.store.where("orders", "user_id", num(u, "id")));
        Collections.reverse(rows);
        for (JsonObject o : rows) {
            if (status.isEmpty() || status.equals("8") || str(o, "status").equals(status)) out.add(orderBean(o, false));
        }
        return ok(page(out, r.page(), r.store.setting("per_page_orders", 5)));
    }

    private JsonObject order(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject o = ownOrder(r, num(u, "id"), r.path.get("id"));
        return o == null ? fail(1, "\u8ba2\u5355\u4e0d\u5b58\u5728") : ok(orderBean(o, true));
    }

    /** PUT /api/shop/order/{id} form action=cancel (0->4) | refund (1,7->6) | received (2->3). */
    private JsonObject editOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        JsonObject o = ownOrder(r, num(u, "id"), r.path.get("id"));
        if (o == null) return fail(1, "\u8ba2\u5355\u4e0d\u5b58\u5728");
        String status = str(o, "status");
        String action = r.s("action");
        String msg;
        if (action.equals("cancel") && status.equals("0")) {
            o.addProperty("status", "4");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject sku = r.store.get("skus", num(e.getAsJsonObject(), "product_sku_id"));
                if (sku != null) sku.addProperty("stock", num(sku, "stock") + num(e.getAsJsonObject(), "amount"));
            }
            msg = "\u8ba2\u5355\u5df2\u53d6\u6d88";
        } else if (action.equals("refund") && (status.equals("1") || status.equals("7"))) {
            o.addProperty("status", "6");
            msg = "\u9000\u6b3e\u7533\u8bf7\u5df2\u63d0\u4ea4";
        } else if (action.equals("received") && status.equals("2")) {
            o.addProperty("status", "3");
            o.addProperty("ship_status", "received");
            msg = "\u5df2\u786e\u8ba4\u6536\u8d27";
        } else if (!action.equals("cancel") && !action.equals("refund") && !action.equals("received")) {
            return fail(1100, "\u672a\u77e5\u64cd\u4f5c");
        } else {
            return fail(1101, "\u5f53\u524d\u8ba2\u5355\u72b6\u6001\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c");
        }
        o.addProperty("updated_at", now());
        return ok(msg, null);
    }

    /** POST /api/shop/pay order_id: pays from the coin balance; otherwise data.amount for WeChat/Alipay. */
    private JsonObject pay(Req r) {
        JsonObject u = user(r);
        if (u == null) return res(NOT_SIGNED_IN, "\u8bf7\u5148\u767b\u5f55", o("amount", 0.0));
        JsonObject o = ownOrder(r, num(u, "id"), r.s("order_id"));
        if (o == null) return res(1, "\u8ba2\u5355\u4e0d\u5b58\u5728", o("amount", 0.0));
        double total = dbl(o, "total_amount");
        if (!str(o, "status").equals("0")) return res(1102, "\u8be5\u8ba2\u5355\u4e0d\u662f\u5f85\u4ed8\u6b3e\u72b6\u6001", o("amount", total));
        int gold = num(o, "gold");
        double have = gold == 1 ? dbl(u, "balance") : num(u, "score");
        if (have + 1e-9 < total) {
            return res(8002, (gold == 1 ? "\u91d1\u5e01" : "\u94f6\u5e01") + "\u4f59\u989d\u4e0d\u8db3", o("amount", total, "balance", have));
        }
        credit(u, gold, -total);
        o.addProperty("status", "1");
        o.addProperty("payment_method", gold == 1 ? "\u91d1\u5e01\u652f\u4ed8" : "\u94f6\u5e01\u652f\u4ed8");
        o.addProperty("paid_at", now());
        o.addProperty("updated_at", now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = r.store.get("products", num(e.getAsJsonObject(), "product_id"));
            if (p != null) p.addProperty("sold_count", num(p, "sold_count") + num(e.getAsJsonObject(), "amount"));
        }
        return ok("\u652f\u4ed8\u6210\u529f", o("amount", total, "balance", gold == 1 ? dbl(u, "balance") : num(u, "score")));
    }

    // ------------------------------------------------------------------ WeChat / Alipay parameters

    private JsonObject thirdParty(Req r, String channel) {
        JsonObject u = user(r);
        if (u == null) return notSignedIn();
        String subject;
        double amount;
        String kind;
        int target;
        if (r.has("recharge_id")) {
            JsonObject pkg = r.store.get("recharges", r.s("recharge_id"));
            if (pkg == null) return fail(1, "\u5145\u503c\u5957\u9910\u4e0d\u5b58\u5728");
            subject = str(pkg, "title");
            amount = dbl(pkg, "price");
            kind = "recharge";
            target = num(pkg, "id");
        } else {
            JsonObject o = ownOrder(r, num(u, "id"), r.s("order_id"));
            if (o == null) return fail(1, "\u8ba2\u5355\u4e0d\u5b58\u5728");
            if (!str(o, "status").equals("0")) return fail(1102, "\u8be5\u8ba2\u5355\u4e0d\u662f\u5f85\u4ed8\u6b3e\u72b6\u6001");
            amount = r.has("amount") ? Double.parseDouble(r.s("amount")) : dbl(o, "total_amount");
            if (amount <= 0) return fail(1103, "\u652f\u4ed8\u91d1\u989d\u6709\u8bef");
            subject = "\u8ba2\u5355" + str(o, "no");
            kind = "order";
            target = num(o, "id");
        }
        JsonObject pay = r.store.add("payments", o("user_id", num(u, "id"), "channel", channel, "kind", kind,
                "target_id", target, "amount", money(amount), "status", "pending"));
        String tradeNo = "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%06d", num(pay, "id"));
        pay.addProperty("out_trade_no", tradeNo);
        if (channel.equals("wechat")) {
            TreeMap<String, String> p = new TreeMap<String, String>();
            p.put("appid", r.store.setting("wechat_app_id", "YOUR_WECHAT_APP_ID"));
            p.put("partnerid", r.store.setting("wechat_partner_id", "1900000109"));
            p.put("prepayid", "wx" + tradeNo);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Long.toHexString(r.store.random.nextLong()));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // The WeChat APP-pay sign here is MD5 over the sorted parameters plus the fixed key
            // "stub", and prepayid is made locally from the trade number. WeChat Pay signs with
            // the merchant's API key and issues prepayid from its own unified-order call, so
            // WeChat's client would not accept these values.
            sb.append("key=stub");
            JsonObject out = o("appid", p.get("appid"), "partnerid", p.get("partnerid"), "noncestr", p.get("noncestr"),
                    "sign", hash("MD5", sb.toString()).toUpperCase(), "prepayid", p.get("prepayid"),
                    "timestamp", p.get("timestamp"), "package", p.get("package"), "trade_type", "APP");
            return ok("success", out);
        }
        String biz = GSON.toJson(o("out_trade_no", tradeNo, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=" + r.store.setting("alipay_app_id", "2021000000000000") + "&biz_content=" + biz
                + "&charset=utf-8&format=json&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        // The Alipay RSA2 sign here is Base64 of the SHA-256 hex digest text, with no private key.
        // Alipay's RSA2 is an RSA signature with SHA-256 made with the merchant's private key, so
        // this sign would fail Alipay's verification.
        String sign = Base64.getEncoder().encodeToString(hash("SHA-256", unsigned).getBytes(StandardCharsets.UTF_8));
        return ok("success", unsigned + "&sign=" + sign);
    }

    private static String hash(String algo, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algo).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
