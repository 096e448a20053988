// Local stand-in for the app's backend server: a user's personal zone (app.news.InfoApi): the
// posts a user released, replied to, collected or browsed, their dynamics, their news (published
// and in review), comments and footprints, an anchor's live records, reports on an author with the
// report reasons, releasing news and the zone's background. The zone's profile path is one of the
// app's hidden paths and is not answered.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonalRoutes {

    private final Store store;

    PersonalRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-news/app/report/reasons", "[ReportAuthorReason {id,reason,reportType,sort}] by sort; type filter", this::reasons);
        r.add("POST", "-news/app/report/author", "records a report (reason, content, reasonId, targetId) by the caller, once per reason and target", this::report);
        r.add("GET", "-news/app/post/space/release", "PostReleaseList page of authorId's posts, newest first", q -> posts(q, p -> Store.s(p, "replyTo").isEmpty() && Store.s(p, "userId").equals(q.need("authorId"))));
        r.add("GET", "-news/app/post/space/reply", "PostReleaseList page of authorId's replies to posts, each with its post under parent", q -> posts(q, p -> !Store.s(p, "replyTo").isEmpty() && Store.s(p, "userId").equals(q.need("authorId"))));
        r.add("GET", "-news/app/post/space/favorites", "PostReleaseList page of the posts authorId collected", this::collected);
        r.add("GET", "-news/app/post/space/record", "PostReleaseList page of the posts authorId opened, last opened first", this::browsed);
        r.add("GET", "-news/app/post/space/dynamic", "PostReleaseList page of authorId's posts; order asc|desc", q -> posts(q, p -> Store.s(p, "replyTo").isEmpty() && Store.s(p, "userId").equals(q.need("authorId"))));
        r.add("GET", "-news/app/post/author/space/background", "sets the caller's zone background (login): the background", this::background);
        r.add("GET", "-news/app/personal/release", "InfoNewsList page of userId's published news; mediaType filter", q -> news(q, n -> "1".equals(NewsRoutes.reviewStatus(store, n))));
        r.add("GET", "-news/app/personal/audit", "InfoNewsList page of userId's news still in review", q -> news(q, n -> "0".equals(NewsRoutes.reviewStatus(store, n))));
        r.add("GET", "-news/app/personal/comments", "InfoCommentBeanEntity page of userId's comments (type news: on news only), newest first", this::comments);
        r.add("GET", "-news/app/personal/footprint", "InfoNewsList page of the news the caller opened (footprintDate), last opened first", this::footprints);
        r.add("POST", "-news/app/personal/footprint/delete/{id}", "removes news id from the caller's footprints", this::deleteFootprint);
        r.add("PUT", "-news/app/news/release", "releases news (JSON body or form: title, content, coverPicture/imgUrl, mediaType, playUrl, sportType; login); in review for a minute", this::release);
        r.add("POST", "-news/app/news/delete/{id}", "deletes the caller's news or micro video id", this::deleteNews);
        r.add("GET", "/live-product/anonymous/v3/anchor/record", "ResponseListBean page of AnchorRecordGroup {date, list:[AnchorRecordBean]}: anchorId's past lives by day", this::anchorRecords);
    }

    /** Remembers that user opened news newsId (the zone's footprints). */
    static void footprint(Store store, String userId, String newsId) {
        for (JsonObject f : store.where("footprints", f -> userId.equals(Store.s(f, "userId")) && newsId.equals(Store.s(f, "newsId")))) {
            store.remove("footprints", f);
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("newsId", newsId);
        f.addProperty("time", store.now());
        store.insert("footprints", f);
    }

    /** Remembers that user opened post postId (the zone's browse record). */
    static void browse(Store store, String userId, String postId) {
        for (JsonObject f : store.where("postViews", f -> userId.equals(Store.s(f, "userId")) && postId.equals(Store.s(f, "postId")))) {
            store.remove("postViews", f);
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("postId", postId);
        f.addProperty("time", store.now());
        store.insert("postViews", f);
    }

    private Reply reasons(Req q) {
        String type = q.str("type");
        List<JsonObject> rows = store.where("reportReasons", x -> type.isEmpty() || type.equals(Store.s(x, "reportType")));
        rows.sort(Comparator.comparingInt(x -> Store.i(x, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(x.deepCopy());
        return Reply.ok(out);
    }

    private Reply report(Req q) {
        String owner = q.owner();
        String reasonId = q.need("reasonId");
        String target = q.need("targetId");
        if (store.find("reportReasons", "id", reasonId) == null) throw new Req.Bad("no reason " + reasonId);
        if (!store.mark("report", owner, reasonId + ":" + target, true)) return Reply.fail(400, "已举报");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("kind", "author");
        row.addProperty("userId", owner);
        row.addProperty("reasonId", reasonId);
        row.addProperty("reason", q.str("reason"));
        row.addProperty("content", q.str("content"));
        row.addProperty("targetId", target);
        row.addProperty("time", store.now());
        store.insert("reports", row);
        return Reply.ok("success");
    }

    // ---------------------------------------------------------------- posts

    private interface Test {
        boolean test(JsonObject row);
    }

    private JsonObject post(JsonObject p, String owner) {
        JsonObject o = NewsRoutes.postItem(store, p, owner);
        if (!Store.s(p, "replyTo").isEmpty()) {
            JsonObject main = store.find("posts", "postId", Store.s(p, "replyTo"));
            if (main != null) o.add("parent", NewsRoutes.postItem(store, main, owner));
        }
        return o;
    }

    private Reply posts(Req q, Test test) {
        String owner = q.owner();
        List<JsonObject> rows = store.where("posts", test::test);
        rows.sort(Comparator.comparingDouble(p -> -Store.d(p, "minutes")));
        if ("asc".equals(q.str("order"))) java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(post(p, owner));
        return Reply.ok(Reply.page(out, q));
    }

    private Reply collected(Req q) {
        String author = q.need("authorId");
        String owner = q.owner();
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.targets("fav-post", author)) {
            JsonObject p = store.find("posts", "postId", id);
            if (p != null) out.add(post(p, owner));
        }
        return Reply.ok(Reply.page(out, q));
    }

    private Reply browsed(Req q) {
        String author = q.need("authorId");
        String owner = q.owner();
        List<JsonObject> views = store.where("postViews", v -> author.equals(Store.s(v, "userId")));
        views.sort(Comparator.comparingLong(v -> -Store.l(v, "time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : views) {
            JsonObject p = store.find("posts", "postId", Store.s(v, "postId"));
            if (p != null) out.add(post(p, owner));
        }
        return Reply.ok(Reply.page(out, q));
    }

    private Reply background(Req q) {
        JsonObject user = q.needUser();
        String url = q.need("background");
        store.update(user, u -> u.addProperty("background", url));
        return Reply.ok(url);
    }

    // ---------------------------------------------------------------- news

    private Reply news(Req q, Test status) {
        String user = q.str("userId", Store.s(q.user(), "userId"));
        if (user.isEmpty()) throw new Req.Bad("userId is required");
        String media = q.str("mediaType");
        String owner = q.owner();
        List<JsonObject> rows = store.where("news", n -> user.equals(Store.s(n, "userId")) && status.test(n)
                && (media.isEmpty() || media.equals(Store.s(n, "mediaType"))));
        rows.sort(Comparator.comparingDouble(n -> -Store.d(n, "minutes")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) out.add(NewsRoutes.newsItem(store, n, owner));
        JsonObject page = Reply.page(out, q);
        page.addProperty("updateNum", 0);
        return Reply.ok(page);
    }

    private Reply comments(Req q) {
        String user = q.str("userId", Store.s(q.user(), "userId"));
        if (user.isEmpty()) throw new Req.Bad("userId is required");
        boolean newsOnly = "news".equals(q.str("type"));
        String owner = q.owner();
        List<JsonObject> rows = store.where("comments", c -> user.equals(Store.s(c, "userId"))
                && (!newsOnly || "news".equals(Store.s(c, "targetType"))));
        rows.sort(Comparator.comparingDouble(c -> -Store.d(c, "minutes")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(infoComment(c, owner, true));
        return Reply.ok(Reply.page(out, q));
    }

    /** The app's InfoCommentBean: a comment with the title of what it is on. */
    private JsonObject infoComment(JsonObject c, String owner, boolean withParent) {
        String id = Store.s(c, "id");
        boolean onNews = "news".equals(Store.s(c, "targetType"));
        JsonObject target = onNews ? store.find("news", "id", Store.s(c, "targetId")) : store.find("posts", "postId", Store.s(c, "targetId"));
        JsonObject u = store.user(Store.s(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("commenId", id);
        o.addProperty("originalId", Store.s(c, "targetId"));
        o.addProperty("newsId", Store.s(c, "targetId"));
        o.addProperty("title", onNews ? Store.s(target, "title") : Store.s(target, "content"));
        o.addProperty("mediaType", Store.i(target, "mediaType"));
        o.addProperty("type", onNews ? 1 : 2);
        o.addProperty("content", Store.s(c, "content"));
        o.addProperty("userId", Store.s(c, "userId"));
        o.addProperty("nickName", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("createdDate", NewsRoutes.time(store, c));
        o.addProperty("likeCount", Store.l(c, "likeCount") + store.count("like-comment", id));
        o.addProperty("isLike", owner != null && store.marked("like-comment", owner, id));
        o.addProperty("commentType", Store.l(c, "parentId") == 0 ? 1 : 2);
        o.addProperty("isCommentOrReply", Store.l(c, "parentId") == 0 ? 1 : 2);
        o.addProperty("mainCommentId", Store.l(c, "parentId"));
        o.addProperty("replyId", Store.s(c, "parentId"));
        o.addProperty("sonNum", store.where("comments", x -> id.equals(Store.s(x, "parentId"))).size());
        JsonArray imgs = new JsonArray();
        for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3"}) {
            o.addProperty(k, Store.s(c, k));
            if (!Store.s(c, k).isEmpty()) imgs.add(Store.s(c, k));
        }
        o.add("imgUrl", imgs);
        o.addProperty("videoUrl", Store.s(c, "videoUrl"));
        o.addProperty("videoCoverUrl", Store.s(c, "videoCoverUrl"));
        if (withParent && Store.l(c, "parentId") != 0) {
            JsonObject parent = store.find("comments", "id", Store.s(c, "parentId"));
            if (parent != null) o.add("parent", infoComment(parent, owner, false));
        }
        return o;
    }

    private Reply footprints(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        List<JsonObject> rows = store.where("footprints", f -> uid.equals(Store.s(f, "userId")));
        rows.sort(Comparator.comparingLong(f -> -Store.l(f, "time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) {
            JsonObject n = store.find("news", "id", Store.s(f, "newsId"));
            if (n == null) continue;
            JsonObject o = NewsRoutes.newsItem(store, n, uid);
            o.addProperty("footprintDate", Store.date(Store.l(f, "time"), "yyyy-MM-dd HH:mm:ss"));
            out.add(o);
        }
        JsonObject page = Reply.page(out, q);
        page.addProperty("updateNum", 0);
        return Reply.ok(page);
    }

    private Reply deleteFootprint(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        String id = q.str("id");
        List<JsonObject> rows = store.where("footprints", f -> uid.equals(Store.s(f, "userId")) && id.equals(Store.s(f, "newsId")));
        if (rows.isEmpty()) return Reply.fail(404, "no footprint " + id);
        for (JsonObject f : rows) store.remove("footprints", f);
        return Reply.ok("success");
    }

    private Reply release(Req q) {
        JsonObject user = q.needUser();
        String title = q.str("title").trim();
        String content = q.str("content").trim();
        if (title.isEmpty() && content.isEmpty()) throw new Req.Bad("title is required");
        JsonObject n = new JsonObject();
        String id = String.valueOf(store.nextId());
        n.addProperty("id", id);
        n.addProperty("title", UserRoutes.mask(store, title));
        n.addProperty("content", UserRoutes.mask(store, content));
        String text = content.replaceAll("<[^>]*>", "");
        n.addProperty("preview", text.length() > 60 ? text.substring(0, 60) : text);
        n.addProperty("sportType", q.integer("sportType", q.integer("categoryId", 0)));
        n.addProperty("categoryId", q.str("categoryId"));
        n.addProperty("mediaType", q.integer("mediaType", 0));
        n.addProperty("userId", Store.s(user, "userId"));
        n.addProperty("imgUrl", q.str("coverPicture", q.str("imgUrl")));
        n.addProperty("playUrl", q.str("playUrl", q.str("videoUrl")));
        n.addProperty("minutes", (store.now() - store.epoch) / 60000.0);
        n.addProperty("pageViews", 0);
        n.addProperty("likeCount", 0);
        n.addProperty("hot", false);
        n.addProperty("reviewStatus", "0");
        n.addProperty("submitted", store.now());
        store.insert("news", n);
        return Reply.ok(id);
    }

    private Reply deleteNews(Req q) {
        JsonObject user = q.needUser();
        JsonObject n = store.find("news", "id", q.str("id"));
        if (n == null) return Reply.fail(404, "no news " + q.str("id"));
        if (!Store.s(n, "userId").equals(Store.s(user, "userId"))) return Reply.fail(403, "not your news");
        store.remove("news", n);
        return Reply.ok("success");
    }

    // ---------------------------------------------------------------- anchor records

    private Reply anchorRecords(Req q) {
        String anchor = q.need("anchorId");
        List<JsonObject> rows = store.where("anchorRecords", x -> anchor.equals(Store.s(x, "anchorId")));
        rows.sort(Comparator.comparingDouble(x -> Store.d(x, "day")));
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject x : rows) {
            long start = store.minutes(Store.d(x, "day") * 1440 + Store.d(x, "startMinute"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(x, "id"));
            o.addProperty("title", Store.s(x, "title"));
            o.addProperty("liveTitle", Store.s(x, "title"));
            o.addProperty("recordImg", Store.s(x, "img"));
            o.addProperty("leagueId", Store.s(x, "leagueId"));
            o.addProperty("openDate", Store.date(start, "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("totalTime", Store.l(x, "minutes") * 60_000L);
            o.addProperty("browseNum", Store.s(x, "views"));
            o.addProperty("barrageCount", Store.s(x, "barrages"));
            JsonObject addr = new JsonObject();
            addr.addProperty("m3u8", Store.s(x, "playUrl"));
            addr.addProperty("flv", "");
            addr.addProperty("rtmp", "");
            o.add("recordAddr", addr);
            byDay.computeIfAbsent(Store.date(start, "yyyy-MM-dd"), k -> new JsonArray()).add(o);
        }
        List<JsonObject> groups = new ArrayList<>();
        List<String> days = new ArrayList<>(byDay.keySet());
        java.util.Collections.reverse(days);
        for (String d : days) {
            JsonObject g = new JsonObject();
            g.addProperty("date", d);
            g.add("list", byDay.get(d));
            groups.add(g);
        }
        return Reply.ok(Reply.page(groups, q));
    }
}
