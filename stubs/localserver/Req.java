// Local stand-in for the app's backend server: one HTTP request, with its query, form (urlencoded
// or multipart) and JSON body parameters merged, the path variables of the matched route, and the
// caller it comes from.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** A parameter that is missing or malformed; answered with the app's code 400. */
    static final class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    final String method;
    final String path;
    final String host;
    /** the caller's address */
    final String remote;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** query, form and JSON body parameters; a later source does not replace an earlier one */
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, String> vars = new LinkedHashMap<>();
    /** files of a multipart body: field name -> {file name, bytes} */
    final Map<String, Object[]> files = new LinkedHashMap<>();
    JsonElement body;
    final Store store;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath() == null ? "/" : decode(ex.getRequestURI().getRawPath());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String hostHeader = headers.get("host");
        this.host = hostHeader == null ? "localhost" : hostHeader;
        this.remote = ex.getRemoteAddress() == null ? "" : ex.getRemoteAddress().getAddress().getHostAddress();
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = headers.getOrDefault("content-type", "");
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Bad("body is not valid JSON");
                }
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        addJson(e.getKey(), e.getValue());
                    }
                }
            } else if (type.contains("multipart/form-data")) {
                parseMultipart(raw, type);
            } else if (type.contains("x-www-form-urlencoded") || text.contains("=")) {
                parseQuery(text);
            }
        }
    }

    /** Form fields of a multipart body; a file part gives its file name as the value. */
    private void parseMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so file bytes do not disturb the split
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (file.find()) {
                add(name.group(1), file.group(1));
                files.put(name.group(1), new Object[]{file.group(1), value.getBytes(StandardCharsets.ISO_8859_1)});
            } else {
                add(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private void addJson(String key, JsonElement value) {
        if (value == null || value.isJsonNull()) return;
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (!e.isJsonNull()) add(key, e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            params.computeIfAbsent(key, k -> new ArrayList<>());
        } else {
            add(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    private void parseQuery(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // list parameters sent as key[]=a or key[0]=a
            int bracket = k.indexOf('[');
            if (bracket > 0) k = k.substring(0, bracket);
            add(k, v);
        }
    }

    private void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    boolean has(String name) {
        List<String> v = params.get(name);
        return v != null && !v.isEmpty() && !v.get(0).isEmpty() && !"null".equals(v.get(0));
    }

    /** The first value of a parameter or a path variable, or def when absent or empty. */
    String str(String name, String def) {
        if (vars.containsKey(name)) return vars.get(name);
        return has(name) ? params.get(name).get(0) : def;
    }

    String str(String name) {
        return str(name, "");
    }

    /** A parameter the endpoint cannot answer without. */
    String need(String name) {
        String v = str(name, null);
        if (v == null || v.isEmpty()) throw new Bad(name + " is required");
        return v;
    }

    long num(String name, long def) {
        String v = str(name, null);
        if (v == null || v.isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                throw new Bad(name + " must be a number");
            }
        }
    }

    long needNum(String name) {
        need(name);
        return num(name, 0);
    }

    int integer(String name, int def) {
        return (int) num(name, def);
    }

    /** A list parameter sent as a JSON array, repeated keys or one comma-separated value. */
    List<String> list(String name) {
        List<String> v = params.get(name);
        if (v == null) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String s : v) {
            String t = s.trim();
            if (t.startsWith("[")) {
                try {
                    for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) out.add(e.getAsString());
                    continue;
                } catch (RuntimeException ignored) {
                    t = t.substring(1, t.endsWith("]") ? t.length() - 1 : t.length());
                }
            }
            for (String part : t.split(",")) {
                if (!part.trim().isEmpty()) out.add(part.trim());
            }
        }
        return out;
    }

    /** Page number from pageNum / page / current / pageno / pageIndex, 1-based. */
    int pageNum() {
        for (String k : new String[]{"pageNum", "page", "current", "pageno", "pageNo", "pageIndex"}) {
            if (has(k)) return Math.max(1, integer(k, 1));
        }
        return 1;
    }

    /** Page size from pageSize / size / limit / num, default 20. */
    int pageSize() {
        for (String k : new String[]{"pageSize", "size", "limit", "num"}) {
            if (has(k)) return Math.max(1, Math.min(1000, integer(k, 20)));
        }
        return 20;
    }

    /** Whether the request carries a session token of a known user. */
    String token() {
        String auth = headers.get("authorization");
        if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7).trim();
        return "";
    }

    /** The logged-in user, found through the Bearer token, or null. */
    JsonObject user() {
        return store.userByToken(token());
    }

    /** The logged-in user, or the app's code 401 when there is none. */
    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw new Unauthorized();
        return u;
    }

    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("please log in");
        }
    }

    /**
     * Who the caller is for follows, likes and reservations: the user of the session, else the
     * userId parameter (the app sends the device id there when logged out), else the deviceId
     * header.
     */
    String owner() {
        JsonObject u = user();
        if (u != null) return Store.s(u, "userId");
        String p = str("userId", "");
        if (!p.isEmpty() && !"0".equals(p)) return p;
        String d = headers.getOrDefault("deviceid", "");
        return d.isEmpty() ? "anonymous" : d;
    }

    String baseUrl() {
        return "http://" + host;
    }

    JsonArray bodyArray() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }
}
