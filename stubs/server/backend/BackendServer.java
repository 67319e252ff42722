// Stand-in for the app's backend (the kindergarten teacher service and Qiniu's upload host), which
// can't be reached here: an in-memory HTTP server on 127.0.0.1, seeded from /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes on the path after the varying host and prefix: ".../service/user/teacher/login" is
 * "user/teacher/login", "/attendance/attendance/user/get/1" is "attendance/attendance/user/get/1",
 * "/meritpay/x" is "meritpay/x". A route key ending in "/" matches every longer path (the rest is
 * {@link Req#rest}). Handlers return a JsonElement (sent as JSON) or a {@link Raw}.
 * To add handlers: write a class with {@code static void register(BackendServer s)} calling
 * {@link #route} / {@link #openRoute}, and call it from {@link #registerAll}.
 */
public final class BackendServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON answer (file bytes, Qiniu errors). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    private void registerAll() {
        UserApi.register(this);
        GartenApi.register(this);
        MiscApi.register(this);
        QiniuUpload.register(this);
        FeedApi.register(this);
        NoticeApi.register(this);
        KidsAttendanceApi.register(this);
        StaffAttendanceApi.register(this);
        ResearchApi.register(this);
        BabyTaskApi.register(this);
        KnowledgeApi.register(this);
        SearchApi.register(this);
        ContactsApi.register(this);
        SettingsApi.register(this);
    }

    /** A route that needs a login token (else -901). */
    void route(String key, Handler h) { routes.put(key, h); }

    /** A route that works without a token. */
    void openRoute(String key, Handler h) { routes.put(key, h); open.add(key); }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        s.registerAll();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The check code last sent to a phone: what the teacher would read in the SMS. */
    public String checkCode(String phone) {
        synchronized (store) {
            JsonObject c = store.checkcodes.get(phone);
            return c == null ? null : c.get("code").getAsString();
        }
    }

    /** A copy of a stored table ({@link Store#table}), as it is now. */
    public JsonArray table(String name) {
        synchronized (store) {
            return store.table(name).deepCopy();
        }
    }

    /** The bytes stored under an upload key, or null. */
    public byte[] file(String key) {
        synchronized (store) {
            return store.files.get(key);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    static String routeOf(String path) {
        int i = path.indexOf("/service/");
        if (i >= 0) return path.substring(i + "/service/".length());
        for (String family : new String[]{"/attendance/", "/meritpay/"}) {
            i = path.indexOf(family);
            if (i >= 0) return path.substring(i + 1);
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String key = routeOf(URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8"));
            Req r = new Req(ex, store, key);
            String match = routes.containsKey(key) ? key : null;
            if (match == null) {
                for (String k : routes.keySet()) {
                    if (k.endsWith("/") && key.startsWith(k) && (match == null || k.length() > match.length())) match = k;
                }
            }
            synchronized (store) {
                if (match == null) {
                    out = QiniuUpload.file(r, key);
                    if (out == null) {
                        System.err.println("[backend] no route: " + r.method + " " + ex.getRequestURI());
                        out = new Raw(404, "application/json", GSON.toJson(J.err(-404, "no route: " + key)).getBytes(StandardCharsets.UTF_8));
                    }
                } else if (!open.contains(match) && r.user == null) {
                    out = J.err(-901, "登陆已失效，请重新登陆");
                } else {
                    r.rest = key.substring(match.length());
                    out = routes.get(match).handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = J.err(-1, "服务器错误: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }
}
