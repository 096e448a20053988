// Local stand-in for the app's backend server: the data it keeps. It loads the seed file (leagues,
// teams, players, matches with their e-sports battles, odds, anchors, gifts, props, nobilities,
// news, posts, circles, predictions, tasks, users...) and holds what requests change (follows,
// likes, posts, comments, chat, gifts, purchases, red packets, footprints, uploads, settings).
// Every answer is computed from here.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    /** follows, likes, favourites, reservations: kind -> set of "owner|target", in the order they were marked */
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final AtomicLong seq = new AtomicLong(900000);
    /** files the app uploaded, by the name they are served under (/static/upload/name) */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** the instant the seed's relative times (minutes, days) are counted from */
    final long epoch;
    final String source;

    private Store(JsonObject seed, String source) {
        this.source = source;
        this.epoch = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) rows.add(row.getAsJsonObject().deepCopy());
                }
                tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                settings.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
        if (settings.containsKey("marks")) {
            JsonObject m = settings.get("marks");
            for (Map.Entry<String, JsonElement> e : m.entrySet()) {
                for (JsonElement v : e.getValue().getAsJsonArray()) mark(e.getKey(), v.getAsString(), true);
            }
        }
    }

    /**
     * Loads the seed named by the setting sports.server.seed (a path, relative to the working
     * directory), by default stubs/localserver/seed.json; when that file is absent it looks for
     * localserver/seed.json on the class path. Each area's part of the seed, a seed-*.json beside the seed file,
     * is merged into it.
     */
    static Store load() throws IOException {
        String setting = System.getProperty("sports.server.seed", "stubs/localserver/seed.json");
        Path p = Paths.get(setting);
        if (Files.isRegularFile(p)) {
            JsonObject seed;
            try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(r).getAsJsonObject();
            }
            Path dir = p.toAbsolutePath().getParent();
            try (java.util.stream.Stream<Path> parts = Files.list(dir)) {
                for (Path part : (Iterable<Path>) parts.filter(f -> f.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                    try (Reader r = Files.newBufferedReader(part, StandardCharsets.UTF_8)) {
                        merge(seed, JsonParser.parseReader(r).getAsJsonObject());
                    }
                }
            }
            return new Store(seed, p.toAbsolutePath().toString());
        }
        InputStream in = Store.class.getResourceAsStream("/localserver/seed.json");
        if (in == null) throw new IOException("seed not found: " + p.toAbsolutePath() + " (set sports.server.seed)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject(), "classpath:/localserver/seed.json");
        }
    }

    /** A part's seed (seed-*.json beside the seed): its tables' rows are appended, its settings' keys added. */
    private static void merge(JsonObject seed, JsonObject part) {
        for (Map.Entry<String, JsonElement> e : part.entrySet()) {
            JsonElement have = seed.get(e.getKey());
            if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> k : e.getValue().getAsJsonObject().entrySet()) {
                    have.getAsJsonObject().add(k.getKey(), k.getValue());
                }
            } else {
                seed.add(e.getKey(), e.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- tables

    synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.computeIfAbsent(table, k -> new ArrayList<>()));
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : tables.computeIfAbsent(table, k -> new ArrayList<>())) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    synchronized JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : tables.computeIfAbsent(table, k -> new ArrayList<>())) {
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    synchronized void insert(String table, JsonObject row) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(0, row);
    }

    synchronized boolean remove(String table, JsonObject row) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>()).remove(row);
    }

    /** Changes a row under the store's lock. */
    synchronized void update(JsonObject row, java.util.function.Consumer<JsonObject> change) {
        change.accept(row);
    }

    JsonObject setting(String name) {
        JsonObject o = settings.get(name);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    long nextId() {
        return seq.incrementAndGet();
    }

    /** Keeps an uploaded file; returns its server-relative path. */
    synchronized String upload(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String name = nextId() + (dot >= 0 ? fileName.substring(dot).toLowerCase() : "");
        uploads.put(name, bytes);
        return "/static/upload/" + name;
    }

    synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- marks (follows, likes...)

    synchronized boolean mark(String kind, String ownerAndTarget, boolean on) {
        Set<String> set = marks.computeIfAbsent(kind, k -> new LinkedHashSet<>());
        return on ? set.add(ownerAndTarget) : set.remove(ownerAndTarget);
    }

    synchronized boolean mark(String kind, String owner, String target, boolean on) {
        return mark(kind, owner + "|" + target, on);
    }

    synchronized boolean marked(String kind, String owner, String target) {
        return marks.computeIfAbsent(kind, k -> new LinkedHashSet<>()).contains(owner + "|" + target);
    }

    synchronized List<String> targets(String kind, String owner) {
        List<String> out = targetsInOrder(kind, owner);
        out.sort(Comparator.naturalOrder());
        return out;
    }

    /** The owner's targets of kind in the order they were marked (a list the user arranged, e.g. followed leagues). */
    synchronized List<String> targetsInOrder(String kind, String owner) {
        List<String> out = new ArrayList<>();
        for (String s : marks.computeIfAbsent(kind, k -> new LinkedHashSet<>())) {
            if (s.startsWith(owner + "|")) out.add(s.substring(owner.length() + 1));
        }
        return out;
    }

    synchronized int count(String kind, String target) {
        int n = 0;
        for (String s : marks.computeIfAbsent(kind, k -> new LinkedHashSet<>())) {
            if (s.endsWith("|" + target)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- users and sessions

    /** The user whose session token this is; tokens come from the seed's users. */
    synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : tables.computeIfAbsent("users", k -> new ArrayList<>())) {
            if (token.equals(s(u, "token"))) return u;
        }
        return null;
    }

    /** Sessions that ended (the account logged in elsewhere); requests with these tokens get code 9530. */
    private final Set<String> endedTokens = new HashSet<>();

    synchronized void endSession(String userId) {
        JsonObject u = user(userId);
        if (u != null) endedTokens.add(s(u, "token"));
    }

    synchronized boolean sessionEnded(String token) {
        return token != null && !token.isEmpty() && endedTokens.contains(token);
    }

    JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    // ---------------------------------------------------------------- time

    long now() {
        return System.currentTimeMillis();
    }

    /** The seed's relative minutes as epoch milliseconds. */
    long minutes(double offset) {
        return epoch + (long) (offset * 60_000L);
    }

    static String date(long millis, String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT);
        return f.format(new java.util.Date(millis));
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String key) {
        String v = s(o, key);
        if (v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    static int i(JsonObject o, String key) {
        return (int) l(o, key);
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return "true".equals(v) || "1".equals(v);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
