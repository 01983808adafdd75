// Stand-in for the app's REST server (the host behind Url.BASE_URL): the HTTP front on 127.0.0.1, the routing of the
// five Retrofit services' calls by HTTP method + path + `action` header, the reply envelope
// {"status":10000,"msg":…,"body":…}, the session check (status 80003), and the Java API that tests and runs use.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private record Route(boolean session, Function<Req, JsonElement> fn) {}

    private final Accounts accounts = new Accounts();
    private final Sports sports = new Sports(accounts);
    private final Oss oss = new Oss();
    private final Articles articles = new Articles();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        // key = "<HTTP method> <path> <action header>"; `false` = callable without a session
        route("POST v1/login login", false, accounts::login);
        route("POST v1/login register", false, accounts::register);
        route("PUT v1/login reset", false, accounts::reset);
        route("DELETE v1/login logout", true, accounts::logout);
        route("POST v1/vcode send", false, accounts::sendCode);
        route("PUT v1/vcode check", false, accounts::checkCode);
        route("GET v1/user info", true, accounts::info);
        route("PUT v1/user update", true, accounts::update);
        route("PUT v1/user pass", true, accounts::changePassword);
        route("PUT v1/user phone", true, accounts::changePhone);
        route("DELETE v1/user delete", true, r -> { sports.removeUser(r.uid); return accounts.delete(r); });
        route("GET v1/oss option", true, r -> oss.option(r, baseUrl()));
        route("GET v1/article index", false, articles::index);
        route("GET v1/article info", false, articles::info);
        route("GET v1/goods list", false, Sports::goods);
        route("POST v1/unit add", true, sports::bind);
        route("GET v1/unit index", true, sports::devices);
        route("GET v1/unit info", true, sports::device);
        route("DELETE v1/unit delete", true, sports::unbind);
        route("GET v1/cmd blue", true, RopeCmd::cmd);
        route("GET v1/sport kcal", false, Sports::kcal);
        route("POST v1/sportLog add", true, sports::addLog);
        route("GET v1/sportLog info", true, sports::log);
        route("GET v1/sportLog index", true, sports::logs);
        route("GET v1/sportLog count", true, sports::count);
        route("GET v1/sportLog chart", true, sports::chart);
        route("POST v1/sportTarget add", true, sports::setTarget);
        route("GET v1/sportTarget info", true, sports::target);
        route("DELETE v1/sportTarget delete", true, sports::deleteTarget);
        route("GET v1/sportTarget assess", true, sports::assess);
        route("GET v1/sportRank index", true, sports::rank);
        route("POST v1/sportRank like", true, sports::like);
        route("GET v1/sportRank count", true, sports::medals);
    }

    private void route(String key, boolean session, Function<Req, JsonElement> fn) { routes.put(key, new Route(session, fn)); }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt; (no trailing slash). */
    public synchronized String baseUrl() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** Every verification-code SMS "sent" so far, oldest first (the SMS service's stand-in). */
    public List<Accounts.Sms> outbox() { return List.copyOf(accounts.outbox); }

    /** The last code sent to this phone (any type), or null. */
    public String lastCode(String phone) {
        List<Accounts.Sms> all = outbox();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).phone().equals(phone)) return all.get(i).code();
        return null;
    }

    /** A rope log (mode = info.type: 1 count, 2 time, 3 free, 4 challenge) of the account with this phone, dated
     *  secondsAgo seconds before now; returns its id. For tests and runs that need logs of several days. */
    public synchronized int addLog(String phone, String sn, int mode, int num, int time, long secondsAgo) {
        return sports.seedLog(accounts.uidOf(phone), sn, mode, num, time, Accounts.now() - secondsAgo);
    }

    /** Bytes of an object uploaded with PUT /&lt;bucket&gt;/&lt;objectKey&gt;, or null. */
    public byte[] object(String bucket, String objectKey) { return oss.get(bucket + "/" + objectKey); }

    /** Names ("bucket/objectKey") of all uploaded objects. */
    public Set<String> objectNames() { return oss.names(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (!path.startsWith("/v1/")) { oss.serve(ex); return; }
            String key = method + " " + path.substring(1).replaceAll("/+$", "") + " " + ex.getRequestHeaders().getFirst("action");
            JsonObject reply = new JsonObject();
            try {
                Req r = new Req(ex.getRequestHeaders().getFirst("token"), params(ex));
                Route rt = routes.get(key);
                if (rt == null) throw new Req.ApiError(Req.UNKNOWN_CALL, "unknown call: " + key);
                JsonElement body;
                synchronized (this) { // one call at a time over the in-memory state
                    if (rt.session) {
                        Integer uid = accounts.uidFor(r.token);
                        if (uid == null) throw new Req.ApiError(Req.SESSION_EXPIRED, "login expired, please log in again");
                        r.uid = uid;
                    }
                    body = rt.fn.apply(r);
                }
                reply.addProperty("status", Req.OK);
                reply.addProperty("msg", "success");
                reply.add("body", body == null ? JsonNull.INSTANCE : body);
            } catch (Req.ApiError e) {
                reply.addProperty("status", e.status);
                reply.addProperty("msg", e.getMessage());
                reply.add("body", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                reply.addProperty("status", Req.SERVER_ERROR);
                reply.addProperty("msg", "server error: " + e);
                reply.add("body", JsonNull.INSTANCE);
            }
            System.err.println("[stub-server] " + key + " -> " + reply.get("status"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query parameters as strings, overlaid by the members of a JSON object body. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.isEmpty()) {
            JsonElement b;
            try { b = JsonParser.parseString(body); } catch (RuntimeException e) { throw Req.bad("body is not JSON"); }
            if (!b.isJsonObject()) throw Req.bad("body is not a JSON object");
            b.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        }
        return p;
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, bytes.length == 0 || head ? -1 : bytes.length);
        if (bytes.length > 0 && !head) ex.getResponseBody().write(bytes);
    }

    /** {"k1": v1, "k2": v2, …}; values are JsonElement, String, Number, Boolean or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        try { Thread.currentThread().join(); } catch (InterruptedException e) { s.stop(); }
    }
}
