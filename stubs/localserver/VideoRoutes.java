// Local stand-in for the app's backend server: the micro videos (obribex.ObriBexApi), which are
// the seed's video news (mediaType 1): the feed without the ids already shown, an author's
// released, liked and collected videos, and view counts. Likes, favourites, follows and deletes
// go through the news paths (NewsRoutes, PersonalRoutes).
package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class VideoRoutes {

    private final Store store;

    VideoRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("POST", "-news/app/v2/micro/videor/page", "ObriBexResponse page of ObriBex: published videos newest first, without the ids in notIds (JSON body)", this::feed);
        r.add("GET", "-news/app/query/video/personal", "ObriBexResponse page of authorId's videos: type 1 released, 2 liked, 3 collected", this::personal);
        r.add("GET", "-news/app/micro/views/{id}", "counts a view of video id", this::view);
    }

    private JsonObject video(JsonObject n, String owner) {
        String id = Store.s(n, "id");
        String author = Store.s(n, "userId");
        JsonObject u = store.user(author);
        JsonObject user = new JsonObject();
        user.addProperty("id", Store.l(u, "userId"));
        user.addProperty("nickname", Store.s(u, "nickName"));
        user.addProperty("headImgUrl", Store.s(u, "headImg"));
        user.addProperty("attentionStatus", owner != null && store.marked("follow-user", owner, author));
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("id", id);
        o.addProperty("userId", author);
        o.addProperty("title", Store.s(n, "title"));
        o.addProperty("coverPicture", Store.s(n, "imgUrl"));
        o.addProperty("playUrl", Store.s(n, "playUrl"));
        o.addProperty("isLike", owner != null && store.marked("like-news", owner, id));
        o.addProperty("likeCount", String.valueOf(Store.l(n, "likeCount") + store.count("like-news", id)));
        o.addProperty("isFavorite", owner != null && store.marked("fav-news", owner, id));
        o.addProperty("deleted", false);
        o.addProperty("webShareUrl", "/m/news/" + id);
        o.addProperty("commentCount", String.valueOf(store.where("comments", c -> "news".equals(Store.s(c, "targetType")) && id.equals(Store.s(c, "targetId"))).size()));
        o.addProperty("sharesCount", String.valueOf(store.where("shares", s -> id.equals(Store.s(s, "newsId"))).size()));
        o.addProperty("pageViews", Store.s(n, "pageViews"));
        o.addProperty("width", 720);
        o.addProperty("high", 1280);
        return o;
    }

    private List<JsonObject> videos() {
        List<JsonObject> rows = store.where("news", n -> Store.i(n, "mediaType") == 1 && "1".equals(NewsRoutes.reviewStatus(store, n)));
        rows.sort(Comparator.comparingDouble(n -> -Store.d(n, "minutes")));
        return rows;
    }

    private Reply feed(Req q) {
        List<String> shown = q.list("notIds");
        String owner = q.owner();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : videos()) {
            if (!shown.contains(Store.s(n, "id"))) out.add(video(n, owner));
        }
        if (shown.isEmpty()) return Reply.ok(Reply.page(out, q));
        // the ids already shown are left out, so the rest starts at the first page
        List<JsonObject> first = out.subList(0, Math.min(out.size(), q.pageSize()));
        JsonObject page = new JsonObject();
        page.add("list", Reply.array(first));
        page.addProperty("totalCount", out.size() + shown.size());
        page.addProperty("totalPage", (out.size() + shown.size() + q.pageSize() - 1) / q.pageSize());
        page.addProperty("pageNum", q.pageNum());
        page.addProperty("pageSize", q.pageSize());
        return Reply.ok(page);
    }

    private Reply personal(Req q) {
        String author = q.need("authorId");
        String type = q.str("type", "1");
        String owner = q.owner();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : videos()) {
            String id = Store.s(n, "id");
            boolean fits = "2".equals(type) ? store.marked("like-news", author, id)
                    : "3".equals(type) ? store.marked("fav-news", author, id)
                    : author.equals(Store.s(n, "userId"));
            if (fits) out.add(video(n, owner));
        }
        return NewsRoutes.pageAtTopToo(Reply.page(out, q));
    }

    private Reply view(Req q) {
        JsonObject n = store.find("news", "id", q.str("id"));
        if (n == null) return Reply.fail(404, "no video " + q.str("id"));
        store.update(n, x -> x.addProperty("pageViews", Store.l(x, "pageViews") + 1));
        return Reply.ok(Store.s(n, "pageViews"));
    }
}
