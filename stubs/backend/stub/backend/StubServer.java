// Stand-in for the calligraphy app's REST server (not available): the HTTP entry point.
// Binds 127.0.0.1 only, routes every "/api/..." call of the app's Retrofit services to the
// handler classes (one per group of services) and answers in the {code,msg,data} envelope.
package stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A handler answers one method+path; it returns the envelope (or a Raw reply for files/HTML). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Non-JSON reply (uploaded files, HTML pages). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.names = new ArrayList<String>();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString());
        }
    }

    private static final Map<Integer, StubServer> RUNNING = new HashMap<Integer, StubServer>();
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<String, String>();

    private final int port;
    private final String seedPath;
    private final List<Route> routes = new ArrayList<Route>();
    private HttpServer http;
    private ExecutorService pool;
    private volatile Store store;

    private StubServer(int port, String seedPath) {
        this.port = port;
        this.seedPath = seedPath;
        this.store = Store.load(seedPath);
        new AccountApi(this).register();
        new HomeApi(this).register();
        new ContentApi(this).register();
        new QuestionApi(this).register();
        new MallApi(this).register();
        new MemberApi(this).register();
    }

    // ------------------------------------------------------------------ start / stop

    /** Starts a server with a fresh store on 127.0.0.1:port; a running server on that port is returned as is. */
    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Same as {@link #start(int)} with an explicit seed file (null = search for stubs/backend/seed.json). */
    public static synchronized StubServer start(int port, String seedPath) {
        StubServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        StubServer s = new StubServer(port, seedPath);
        try {
            s.bind();
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        LAST_SMS.clear();
        RUNNING.put(port, s);
        return s;
    }

    private void bind() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /** Throws away all changes: reloads the store from the seed file. */
    public void reset() {
        store = Store.load(seedPath);
        LAST_SMS.clear();
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String seed = args.length > 1 ? args[1] : null;
        StubServer s = start(port, seed);
        System.out.println("Calligraphy stub backend listening on " + s.baseUrl() + " (seed: " + s.store.seedFile + ")");
    }

    // ------------------------------------------------------------------ test hooks

    /** The last SMS code issued for the phone (by any running instance), or null. */
    public static String lastSmsCode(String phone) {
        return LAST_SMS.get(phone);
    }

    static void noteSms(String phone, String code) {
        LAST_SMS.put(phone, code);
        System.out.println("[stub-backend] SMS code for " + phone + ": " + code);
    }

    /** Admin action the app cannot do: ship a paid order (status 1 -> 2). Returns false if not possible. */
    public boolean shipOrder(int orderId, String company, String expressNo) {
        return store.shipOrder(orderId, company, expressNo);
    }

    /** Admin action: finish a refund in progress (6 -> 5 with coins returned, or 6 -> 7 when rejected). */
    public boolean finishRefund(int orderId, boolean approved) {
        return store.finishRefund(orderId, approved);
    }

    /** Admin action: decide a withdrawal (0 -> 1 done, or 0 -> 2 rejected with the amount returned). */
    public boolean reviewWithdraw(int withdrawId, boolean approved) {
        return store.reviewWithdraw(withdrawId, approved);
    }

    /** Lets the clock of a group-buy run out (it is reported as expired and its fees are returned). */
    public boolean expireGroup(int groupId) {
        return store.expireGroup(groupId);
    }

    /** Admin action standing in for a settled recharge: adds gold (UserBean.balance) and silver (score) coins. */
    public boolean grantCoins(String phone, double gold, int silver) {
        synchronized (store) {
            com.google.gson.JsonObject u = store.userByPhone(phone);
            if (u == null) return false;
            u.addProperty("balance", Api.money(Api.dbl(u, "balance") + gold));
            u.addProperty("score", Api.num(u, "score") + silver);
            return true;
        }
    }

    /** The id of the user the bearer token belongs to, or 0. */
    public int userIdForToken(String token) {
        Integer id = store.tokens.get(token);
        return id == null ? 0 : id;
    }

    // ------------------------------------------------------------------ routing

    void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String method = ex.getRequestMethod().toUpperCase();
            Route hit = null;
            Matcher hitM = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher m = rt.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (rt.method.equals(method)) {
                        hit = rt;
                        hitM = m;
                        break;
                    }
                }
            }
            if (hit == null) {
                status = pathKnown ? 405 : 404;
                out = Api.res(status, pathKnown ? "method not allowed" : "not found: " + path, null);
            } else {
                Req r = new Req(ex, readAll(ex.getRequestBody()), this);
                for (int i = 0; i < hit.names.size(); i++) {
                    r.path.put(hit.names.get(i), java.net.URLDecoder.decode(hitM.group(i + 1), "UTF-8"));
                }
                Store s = store;
                synchronized (s) {
                    r.store = s;
                    out = hit.handler.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Api.res(500, "\u670d\u52a1\u5668\u9519\u8bef: " + e, null);
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status;
            type = raw.type;
            body = raw.body;
        } else {
            type = "application/json; charset=utf-8";
            body = Api.GSON.toJson((JsonObject) out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    static File findSeed(String explicit) {
        List<String> candidates = new ArrayList<String>();
        if (explicit != null) candidates.add(explicit);
        if (System.getProperty("stub.seed") != null) candidates.add(System.getProperty("stub.seed"));
        if (System.getenv("STUB_SEED") != null) candidates.add(System.getenv("STUB_SEED"));
        for (String c : candidates) {
            File f = new File(c);
            if (f.isFile()) return f;
        }
        // walk up from the working directory and from the class location
        List<File> roots = new ArrayList<File>();
        roots.add(new File("").getAbsoluteFile());
        try {
            roots.add(new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: only the working directory is searched
        }
        for (File dir : roots) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File[] tries = {new File(d, "stubs/backend/seed.json"), new File(d, "backend/seed.json"), new File(d, "seed.json")};
                for (File f : tries) {
                    if (f.isFile()) return f;
                }
            }
        }
        return null;
    }
}
