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
        r.add("GET", "/static/apk/{name}", "the app package an update offers (seed apks: name, size), as bytes", this::apk);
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
