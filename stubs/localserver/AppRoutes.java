// Local stand-in for the app's backend server: the app shell and its infrastructure. The H5 pages the
// app opens in its web views (its static pages under /html and /collection, the pages banners and
// web tabs name under /static/h5), rendered from the seed's pages; the app package an update offers
// (/static/apk); the IM and push tokens and rooms; the in-room and list ads; the usage reports.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class AppRoutes {

    private final Store store;

    AppRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "/html/{name}", "an H5 page of the app (seed pages by path), as HTML", this::page);
        r.add("GET", "/collection/{name}", "the personal-info and third-party lists (seed pages by path), as HTML", this::page);
        r.add("GET", "/static/h5/{name}", "an H5 page that banners and web tabs name (seed pages by path), as HTML", this::page);
        r.add("GET", "/PendingAnchor", "the anchor apply page at the H5 host (TopDetailActivity; seed pages by path), as HTML", this::page);
        r.add("GET", "/anchorRanking", "the ranking page at the SSR address (WaActivity's third tab; seed pages by path), as HTML", this::page);
        r.add("GET", "/static/apk/{name}", "the app package an update offers (seed apks: name, size), as bytes", this::apk);
        r.add("POST", "-usercenter/getRongCloud/token", "the IM login token of userId (isLogin 1: the session's user; 0: a visitor's device id); the IM stand-in takes the token for the IM user id", this::imToken);
        r.add("POST", "-usercenter/getNim/accid", "the IM account id of deviceId (isLogin 1: the session's user)", this::imToken);
        r.add("POST", "-usercenter/registerJg", "records the push registration id of the logged-in user", this::registerPush);
        r.add("GET", "/live-product/anonymous/rooms/selectInteractive", "LiveAd of anchorId's room (seed roomAds), data null when the room has none", this::roomAd);
        r.add("GET", "/uc/api/finish/open/app", "records that the app finished opening (the logged-in user)", q -> report(q, "app-open"));
        r.add("POST", "-support/android/emulator/live/data/report", "records an emulator device entering a live room (anchorId, deviceId, userId)", q -> report(q, "emulator"));
    }

    /** The IM id of the caller: the session user's id for a login, else the visitor id sent. */
    private Reply imToken(Req q) {
        String id = q.has("userId") ? q.str("userId") : q.need("deviceId");
        if (q.integer("isLogin", 0) == 1) {
            JsonObject u = q.needUser();
            if (!Store.s(u, "userId").equals(id)) throw new Req.Bad("userId is not the session's user");
        }
        return Reply.ok(id);
    }

    private Reply registerPush(Req q) {
        JsonObject u = q.needUser();
        JsonObject row = new JsonObject();
        row.addProperty("owner", Store.s(u, "userId"));
        row.addProperty("registrationId", q.need("registrationId"));
        row.addProperty("time", store.now());
        store.insert("pushRegistrations", row);
        return Reply.ok("success");
    }

    private Reply roomAd(Req q) {
        JsonObject ad = store.find("roomAds", "anchorId", q.need("anchorId"));
        if (ad == null) return Reply.ok((JsonElement) null);
        JsonObject o = ad.deepCopy();
        o.remove("anchorId");
        return Reply.ok(o);
    }

    /** Keeps a report the app sends (the server's reports table, with the other reports). */
    private Reply report(Req q, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("kind", kind);
        row.addProperty("deviceId", q.headers.getOrDefault("deviceid", q.str("deviceId")));
        row.addProperty("owner", q.owner());
        row.addProperty("time", store.now());
        JsonObject params = new JsonObject();
        for (String k : q.params.keySet()) params.addProperty(k, q.str(k));
        row.add("params", params);
        store.insert("reports", row);
        return Reply.ok((JsonElement) null);
    }

    /** A package of the seed's size; its bytes follow from its name, so a download can be checked. */
    private Reply apk(Req q) {
        JsonObject a = store.find("apks", "name", q.str("name"));
        if (a == null) return Reply.notFound(q.path);
        byte[] bytes = new byte[Store.i(a, "size")];
        new java.util.Random(Store.s(a, "name").hashCode()).nextBytes(bytes);
        return Reply.bytes(bytes, "application/vnd.android.package-archive");
    }

    /** A seed page as HTML: its title as the document title and heading, its paragraphs below. */
    private Reply page(Req q) {
        JsonObject p = store.find("pages", "path", q.path);
        if (p == null) return Reply.notFound(q.path);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(Store.s(p, "title"))).append("</title></head><body><h1>")
                .append(escape(Store.s(p, "title"))).append("</h1>");
        for (JsonElement e : Store.arr(p, "paragraphs")) html.append("<p>").append(escape(e.getAsString())).append("</p>");
        html.append("</body></html>");
        return Reply.bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
