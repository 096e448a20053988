// Local stand-in for the app's backend server: an answer in the app's envelope
// {"code":200,"msg":"success","data":...}, a raw body for the endpoints the app reads raw, and the
// paging the app's list beans read (list, totalCount, totalPage, pageNum, pageSize).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Reply {

    final int status;
    final JsonElement json;
    final byte[] bytes;
    final String contentType;

    private Reply(int status, JsonElement json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, o, null, "application/json; charset=utf-8");
    }

    static Reply ok(String data) {
        return ok(data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
    }

    static Reply ok(Number data) {
        return ok(new JsonPrimitive(data));
    }

    static Reply ok(boolean data) {
        return ok(new JsonPrimitive(data));
    }

    static Reply ok(Collection<JsonObject> rows) {
        return ok(array(rows));
    }

    /** An error the app's callers handle: the envelope with a non-200 code and a message. */
    static Reply fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(200, o, null, "application/json; charset=utf-8");
    }

    /**
     * Unknown path (among them the paths the app's hidden strings name, which reach the server
     * empty): the envelope with code 404, on an HTTP 200. The app's DomainInterceptor takes an
     * HTTP 404 for a dead domain and moves every later request to its default domain.
     */
    static Reply notFound(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 404);
        o.addProperty("msg", "no such endpoint: " + path);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(200, o, null, "application/json; charset=utf-8");
    }

    /** A body the app reads whole (asClass / .n / asString without the envelope). */
    static Reply raw(JsonElement body) {
        return new Reply(200, body, null, "application/json; charset=utf-8");
    }

    static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(200, null, bytes, contentType);
    }

    static JsonArray array(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /** The rows of the requested page (pageNum/pageSize or the names the app sends). */
    static <T> List<T> slice(List<T> rows, Req r) {
        int size = r.pageSize();
        int from = (r.pageNum() - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** One page in the shape of the app's ResponseListBean. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int size = r.pageSize();
        JsonObject p = new JsonObject();
        p.add("list", array(slice(rows, r)));
        p.addProperty("totalCount", rows.size());
        p.addProperty("totalPage", (rows.size() + size - 1) / size);
        p.addProperty("pageNum", r.pageNum());
        p.addProperty("pageSize", size);
        return p;
    }
}
