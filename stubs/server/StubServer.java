// Stand-in for the app's server (the real one can't be had): a small HTTP server on 127.0.0.1 that
// answers the endpoints of the app's Retrofit interfaces from in-memory data seeded from seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One server for every host the app calls (API, token, user, version, STS and OSS): the paths don't
 * overlap. Every API answer is the app's BaseResponse: {"Result":1,"Data":…} or
 * {"Result":0,"ErrorMsg":…}. Parameter names are matched without regard to case, as the app mixes
 * "projectId", "projectid" and "ProjectId" for the same value. A request for a userId the stand-in
 * doesn't know (a stored login of a user that no longer exists, say) is answered {"Result":11,…}, on
 * which the app logs out; the app sends its Token header over HTTPS only, so that is what it checks.
 * The requests made before a login (Login/UserLogin, SMS codes, password reset) aren't checked.
 *
 * <p>Tests: {@code String base = StubServer.start(0);} … {@code StubServer.lastSmsCode(phone)} …
 * {@code StubServer.stop();}. Each start reseeds the data. Standalone: {@code java server.StubServer 8080}.
 */
public final class StubServer {

    /** A route: returns the Data of a BaseResponse, or a {@link Raw} answer. */
    interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler: answered as {"Result":0,"ErrorMsg":message}. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** An answer sent as is, without the BaseResponse envelope. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, Object body) {
            return new Raw(status, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A parsed request: query and form fields (case-insensitive names), JSON body, raw body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final JsonObject json;
        final byte[] body;

        Req(String method, String path, String query, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
            parseForm(query, params);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject j = new JsonObject();
            if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            } else if (text.startsWith("{")) {
                j = JsonParser.parseString(text).getAsJsonObject();
            }
            json = j;
        }

        /** A query/form field, else a top-level JSON body field, as text; "" when absent. */
        String p(String name) {
            String v = params.get(name);
            if (v != null) return v;
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return Store.str(json, e.getKey());
            }
            return "";
        }

        int i(String name) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(k, v);
            }
        }
    }

    private static StubServer running;

    /** The requests made before a login, answered whatever userId they carry. */
    private static final Set<String> OPEN = Set.of("login/userlogin", "login/sendsmsverifycode", "login/resetloginpwd");

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Objects PUT to the OSS stand-in, by request path. */
    private final Map<String, byte[]> objects = new HashMap<>();

    private StubServer(int port) throws IOException {
        store = Store.load();
        AccountRoutes.register(this);
        ApplyRoutes.register(this);
        StockRoutes.register(this);
        SampleRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    void on(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(), h);
    }

    // ---- API for tests ----

    /** Starts a fresh server (stopping one already started) on 127.0.0.1:port (0 = any free port); returns its base URL, ending in "/". */
    public static synchronized String start(int port) {
        stop();
        try {
            running = new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    /** The last SMS code Login/SendSMSVerifyCode "sent" to phone, or null. */
    public static synchronized String lastSmsCode(String phone) {
        if (running == null) return null;
        synchronized (running.store) {
            return running.store.smsCodes.get(phone);
        }
    }

    /** The bytes PUT to the OSS stand-in under a key such as "clinical/file_x.jpg" (with or without the bucket), or null. */
    public static synchronized byte[] uploadedObject(String key) {
        if (running == null) return null;
        synchronized (running.store) {
            for (Map.Entry<String, byte[]> e : running.objects.entrySet()) {
                if (e.getKey().equals(key) || e.getKey().endsWith("/" + key)) return e.getValue();
            }
            return null;
        }
    }

    /** The running server's data, for checks and set-up. */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + url);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k, v.isEmpty() ? "" : v.get(0)));
            Object out;
            try {
                synchronized (store) {
                    Handler h = routes.get(req.method + " " + path.toLowerCase());
                    String userId = req.p("userId");
                    if (!userId.isEmpty() && store.user(userId) == null && !OPEN.contains(path.toLowerCase())) {
                        out = Raw.json(200, Store.obj("Result", 11, "ErrorMsg", "登录已失效，请重新登录"));
                    } else {
                        out = h != null ? h.handle(req) : objectStore(req);
                    }
                }
                if (!(out instanceof Raw)) out = Raw.json(200, Store.obj("Result", 1, "Data", out));
            } catch (Fail f) {
                out = Raw.json(200, Store.obj("Result", 0, "ErrorMsg", f.getMessage()));
            } catch (RuntimeException e) {
                out = Raw.json(500, Store.obj("Result", -1, "ErrorMsg", String.valueOf(e)));
            }
            Raw raw = (Raw) out;
            raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** The OSS stand-in: PUT stores an object under its path, GET returns it; anything else is 404. */
    private Object objectStore(Req req) {
        if (req.method.equals("PUT") && !req.path.isEmpty()) {
            objects.put(req.path, req.body);
            Raw r = new Raw(200, null, new byte[0]);
            r.headers.put("ETag", "\"" + Store.md5(req.body).toUpperCase() + "\"");
            r.headers.put("x-oss-request-id", store.newId());
            return r;
        }
        if (req.method.equals("GET") && objects.containsKey(req.path)) {
            return new Raw(200, "application/octet-stream", objects.get(req.path));
        }
        return Raw.json(404, Store.obj("Result", 0, "ErrorMsg", "no endpoint " + req.method + " /" + req.path));
    }
}
