// Local stand-in for the app's backend server. It listens on the loopback interface only, on the
// port from the setting sports.server.port (0 = any free port; port() gives the one bound), and
// answers the app's endpoints in its envelope from the data in Store (seed file + what requests
// change). Start it in-process with LocalServer.start() / stop(), or run main.
//
// Settings (system properties):
//   sports.server.port       port to bind, default 0 (any free port)
//   sports.server.seed       seed file path, default stubs/localserver/seed.json
//   sports.server.apiPrefix  the app's service prefix (AppConstants.apiHost), default /api
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** One answered endpoint: the method the app sends, the path pattern and what it gives. */
    static final class Route {
        final String method;
        final String pattern;
        final String what;
        final Handler handler;
        final String[] parts;

        Route(String method, String pattern, String what, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.what = what;
            this.handler = handler;
            this.parts = pattern.substring(1).split("/");
        }

        boolean matches(String path, Map<String, String> vars) {
            String[] p = path.substring(1).split("/");
            if (p.length != parts.length) return false;
            for (int i = 0; i < p.length; i++) {
                String part = parts[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    if (p[i].isEmpty()) return false;
                    vars.put(part.substring(1, part.length() - 1), p[i]);
                } else if (!part.equals(p[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static LocalServer running;
    private static final Object gate = new Object();
    private static volatile boolean held;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final String apiPrefix;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private LocalServer(int port, Store store, String apiPrefix) throws IOException {
        this.store = store;
        this.apiPrefix = apiPrefix;
        register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The port the first start bound: a server started again comes back at the address the app keeps. */
    private static int boundPort;

    /**
     * Starts the server (once; a second call returns the running one's port) and returns the
     * bound port.
     */
    public static synchronized int start() throws IOException {
        if (running == null) {
            int port = Integer.getInteger("sports.server.port", boundPort);
            String prefix = System.getProperty("sports.server.apiPrefix", "/api");
            running = new LocalServer(port, Store.load(), prefix);
            boundPort = running.http.getAddress().getPort();
        }
        return running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /**
     * While held, each answer waits (at most 2 s) until released. A host that starts a screen holds the answers until
     * the screen has drawn its first frame: on a device a server's answer comes back over the network after that
     * frame, and the app counts on it (a ViewPager makes its pages at its first layout, MainNActivity hands the player
     * to the page it has just made).
     */
    public static void holdAnswers(boolean hold) {
        synchronized (gate) {
            held = hold;
            gate.notifyAll();
        }
    }

    /** The bound port, or -1 when the server is not running. */
    public static synchronized int port() {
        return running == null ? -1 : running.http.getAddress().getPort();
    }

    /** The base URL of the running server, e.g. http://127.0.0.1:40123 (loopback). */
    public static synchronized String baseUrl() {
        if (running == null) return null;
        InetSocketAddress a = running.http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** The session token of a seed user (what the user's login hands out), or null: no such user or not running. */
    public static synchronized String sessionToken(String userId) {
        JsonObject u = running == null ? null : running.store.user(userId);
        return u == null ? null : Store.s(u, "token");
    }

    /** The rows of a table as the server holds them now (copies, newest first), for tests and tools; empty when not running. */
    public static synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        if (running != null) for (JsonObject o : running.store.all(table)) out.add(o.deepCopy());
        return out;
    }

    /**
     * Ends a seed user's session on the server, as a login of the account elsewhere does: later requests with that
     * session's token are answered with the app's ended-session code (9530).
     */
    public static synchronized void endSession(String userId) {
        if (running != null) running.store.endSession(userId);
    }

    /** What the server answers, one line per endpoint: METHOD path — what it gives. */
    public static List<String> endpoints() {
        LocalServer s = running;
        List<Route> list = s != null ? s.routes : describe();
        List<String> out = new ArrayList<>();
        for (Route r : list) out.add(r.method + " " + r.pattern + " — " + r.what);
        return Collections.unmodifiableList(out);
    }

    private static List<Route> describe() {
        List<Route> list = new ArrayList<>();
        Routes.all(new Routes.Registry(list, System.getProperty("sports.server.apiPrefix", "/api")), null);
        return list;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "--list".equals(args[0])) {
            for (String line : endpoints()) System.out.println(line);
            return;
        }
        int port = start();
        System.out.println("local server: " + baseUrl() + " (seed " + running.store.source + ", "
                + running.routes.size() + " endpoints, api prefix " + running.apiPrefix + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(LocalServer::stop));
        Thread.currentThread().join();
    }

    private void register() {
        Routes.all(new Routes.Registry(routes, apiPrefix), store);
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        if (held) synchronized (gate) {
            long end = System.currentTimeMillis() + 2000;
            try {
                while (held && System.currentTimeMillis() < end) gate.wait(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex, store);
            reply = dispatch(req);
        } catch (Req.Bad e) {
            reply = Reply.fail(400, e.getMessage());
        } catch (Req.Unauthorized e) {
            reply = Reply.fail(401, e.getMessage());
        } catch (Exception e) {
            reply = Reply.fail(500, "server error: " + e);
        }
        byte[] out;
        if (reply.bytes != null) {
            out = reply.bytes;
        } else {
            JsonElement body = req == null ? reply.json : absolute(reply.json, req.baseUrl());
            out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The matching route with the most literal path segments wins (so /news/comments beats /news/{id}). */
    private Reply dispatch(Req req) throws Exception {
        String path = req.path;
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Route best = null;
        int bestScore = -1;
        Map<String, String> vars = new java.util.HashMap<>();
        for (Route r : routes) {
            vars.clear();
            if (!r.matches(path, vars)) continue;
            int score = r.parts.length - vars.size();
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (store.sessionEnded(req.token())) return Reply.fail(9530, "您的账号已在其他设备登录，请重新登录");
        if (best == null) return Reply.notFound(path);
        req.vars.clear();
        best.matches(path, req.vars);
        return best.handler.handle(req);
    }

    /**
     * The seed names its pictures and videos by server-relative paths (/static/...); they go out
     * as absolute URLs on the host the request came to.
     */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/static/") ? new JsonPrimitive(base + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        return e;
    }
}
