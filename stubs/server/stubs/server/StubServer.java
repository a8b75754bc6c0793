// Stand-in for the app's API server (ApiService, base pettalk.api.url) and its smart-device cloud
// (ApiDeviceService, "/lm/..."), both on one local port, with in-memory state seeded from stubs/server/seed/.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a loopback HTTP server on a pool of four threads and holds state in a Db loaded from the
 * seed folder. A GET only ever serves a stored file under files/ or a share page under s/, and
 * anything else gives a bare 404. Every other method is matched by exact path to a route, which
 * the area classes and registerSystem add at construction. Each route's result is wrapped in a
 * code/msg/data JSON object, always sent with HTTP status 200: a missing route gives code 404, a
 * login-only route with no user gives 401, a Fail gives its own code, and any other runtime error
 * gives 500. Route handling and file lookup both run while holding the server's lock, so requests
 * reach the Db one at a time. Call merges query, form and JSON-body parameters and maps the bearer
 * token to a user, and start records the newest server so lastSmsCode can read it.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile StubServer current;

    final String base;
    final Db db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();

    interface Fn { Object run(Call c); }

    private record Route(boolean auth, Fn fn) {}

    /** Data plus fields that go next to code/msg/data (for a path two service methods read differently). */
    record Top(JsonObject extra, Object data) {}

    /** An answer with a code other than 200. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(400, msg); }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = new Db(base, Paths.get("stubs/server/seed"));
        Accounts.register(this);
        Community.register(this);
        Shop.register(this);
        Devices.register(this);
        registerSystem();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            current = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone (what the SMS gateway would have delivered), or null. */
    public static String lastSmsCode(String phone) {
        StubServer s = current;
        if (s == null) return null;
        synchronized (s) {
            Db.Sms sms = s.db.sms.get(phone);
            return sms == null ? null : sms.code();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    void route(String path, boolean auth, Fn fn) { routes.put(path, new Route(auth, fn)); }

    private void registerSystem() {
        route("api/system/version", false, c -> {
            JsonObject v = db.system.getAsJsonObject("version");
            return o("version_code", v.get("version_code"), "version_name", v.get("version_name"),
                    "latest_version", v.get("version_name"), "release_notes", v.get("release_notes"),
                    "force_update", v.get("force_update"), "update_time", v.get("update_time"), "need_update", true,
                    "download_url", base + "files/" + db.apkName, "md5_checksum", db.apkMd5,
                    "package_size", db.files.get(db.apkName).length);
        });
        route("api/system/article", false, c -> {
            int type = c.i("type", 0);
            for (JsonElement a : db.system.getAsJsonArray("articles"))
                if (a.getAsJsonObject().get("type").getAsInt() == type) return a;
            throw fail("文章不存在");
        });
        route("api/system/feedback", false, c -> {
            String content = c.s("content").trim();
            if (content.isEmpty()) throw fail("反馈内容不能为空");
            db.feedback.add(o("user_id", c.user == null ? 0 : c.user.id, "content", content, "phone", c.s("phone"),
                    "create_date", date(System.currentTimeMillis())));
            return new JsonObject();
        });
        route("upload", true, c -> {
            String name = c.s("name").replaceAll("[^A-Za-z0-9._/-]", "_").replace("..", "_");
            if (c.raw.length == 0) throw fail("文件为空");
            String stored = db.next() + "_" + (name.isEmpty() ? "file" : name);
            db.files.put(stored, c.raw);
            return base + "files/" + stored;
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^[/ ]+", "");
            byte[] in = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                String type;
                synchronized (this) {
                    file = path.startsWith("files/") ? db.files.get(path.substring(6)) : null;
                    type = file == null ? null : URLConnection.guessContentTypeFromName(path);
                    if (path.startsWith("s/")) {
                        file = Community.sharePage(this, path.substring(2));
                        type = "text/html; charset=utf-8";
                    }
                }
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
                return;
            }
            JsonObject out;
            synchronized (this) { out = answer(path, ex, in); }
            byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, HttpExchange ex, byte[] in) {
        Route r = routes.get(path);
        if (r == null) return resp(404, "接口不存在", null);
        Call c = new Call(this, ex, in);
        if (r.auth && c.user == null) return resp(401, "请先登录", null);
        try {
            Object data = r.fn.run(c);
            if (data instanceof Top t) {
                JsonObject out = resp(200, "success", t.data());
                t.extra().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                return out;
            }
            return resp(200, "success", data);
        } catch (Fail f) {
            return resp(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return resp(500, "服务器繁忙，请稍后再试", null);
        }
    }

    private static JsonObject resp(int code, String msg, Object data) {
        return o("code", code, "msg", msg, "data", data);
    }

    /** One request: its parameters (JSON body, form fields and query merged), raw body and caller. */
    static final class Call {
        final JsonObject p = new JsonObject();
        final byte[] raw;
        final String token;
        final Db.User user;

        Call(StubServer s, HttpExchange ex, byte[] in) {
            raw = in;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (type.contains("form-urlencoded")) form(text);
            else if (type.contains("json") && text.startsWith("{"))
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth.replaceFirst("^Bearer\\s+", "").trim();
            user = s.db.users.get(s.db.tokens.getOrDefault(token, 0));
        }

        private void form(String text) {
            for (String kv : text.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        JsonElement e(String k) {
            JsonElement v = p.get(k);
            return v == null || v.isJsonNull() ? null : v;
        }

        /** The parameter as an Int, or null when absent, empty or not a number. */
        Integer I(String k) {
            JsonElement v = e(k);
            if (v == null || !v.isJsonPrimitive()) return null;
            try {
                return v.getAsJsonPrimitive().isNumber() ? v.getAsInt() : Integer.valueOf(v.getAsString().trim());
            } catch (NumberFormatException ex) {
                return null;
            }
        }

        int i(String k, int def) {
            Integer v = I(k);
            return v == null ? def : v;
        }

        String s(String k) {
            JsonElement v = e(k);
            return v == null ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }

        int page() { return Math.max(1, i("page", 1)); }

        int limit() { return i("limit", 10) < 1 ? 10 : i("limit", 10); }
    }

    // ---- JSON and time helpers shared by the areas ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(j(x)));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * Math.max(limit, 1));
        return all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)); }

    static int secs(long ms) { return (int) (ms / 1000); }
}
