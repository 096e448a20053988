// Local stand-in for the app's backend server: the -news service (news tabs and lists, article
// detail, comments and replies, likes and favourites, community posts, circles, following authors,
// banners, chat text checks, share links).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsRoutes {

    private final Store store;

    NewsRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-news/app/custom/lables", "TabEntity {customLables:[{id,name,lableType,categoryId,mediaType,sportType,jumpUrl}]}", this::tabs);
        r.add("GET", "-news/app/index", "InfoHotList {news: page of hot InfoNews, newsTopBlocks, updateNum}; sportType/categoryId/mediaType filter, pageNum/pageSize", this::hot);
        r.add("GET", "-news/app/news/page", "InfoNewsList page of InfoNews, newest first; sportType/categoryId/mediaType filter, pageNum/pageSize", this::page);
        r.add("GET", "-news/app/news/page/num", "number of news published in the last hour", q -> Reply.ok(countRecent()));
        r.add("GET", "-news/app/news/{id}", "ArticleDetailBean {news: InfoNews with content} as JSON text; counts a view", this::detail);
        r.add("GET", "-news/app/news/comments", "CommentList page of top-level comments of newsId (required); orderField heat|time", this::comments);
        r.add("GET", "-news/app/news/soncomments", "SonCommentList {parent: the comment, sonComments: page of its replies} of commentId (required); orderField heat|time", this::sonComments);
        r.add("PUT", "-news/app/news/savecomment", "adds a comment or reply (newsId, content, replyId, imgUrl1-3, videoUrl; JSON body, form or query; login): PublishCommentResBean with parent", this::saveComment);
        r.add("POST", "-news/app/news/like/{id}", "likes news id: \"1\" (off again with unlike)", q -> toggle(q, "like-news", "news", true));
        r.add("POST", "-news/app/news/unlike/{id}", "takes back a like of news id: \"0\"", q -> toggle(q, "like-news", "news", false));
        r.add("POST", "-news/app/news/commentlike/{id}", "likes comment id (a second call takes it back)", this::commentLike);
        r.add("POST", "-news/app/news/favorites/{id}", "adds news id to favourites: \"1\"", q -> toggle(q, "fav-news", "news", true));
        r.add("POST", "-news/app/news/favorites/removeConcerns/{id}", "removes news id from favourites: \"0\"", q -> toggle(q, "fav-news", "news", false));
        r.add("GET", "-news/app/news/category", "categories for publishing, as JSON text", this::categories);
        r.add("GET", "-news/app/new/news/newLableList", "[NewLableBean {lableName,url}] one per league", this::newLables);
        r.add("GET", "-news/lable/list/group", "label groups as JSON text", this::labelGroups);
        r.add("POST", "-news/share/add/{userId}/{type}/{id}", "records a share of item id (type 1 news, 4 micro video...); sharing reward: +1 integral for the logged-in user once per item", this::share);
        r.add("GET", "-news/integral/app/look", "reading reward: +1 integral for a logged-in user once per newsId", this::look);
        r.add("GET", "-news/shorturl/{url}/{source}", "ShareUrlData {shortUrl}", this::shortUrl);
        r.add("GET", "-news/app/personal/favorites", "InfoNewsList page of the caller's favourite news", this::favourites);
        r.add("GET", "-news/app/post/index", "CommunityRecommendBean {postRecommends:[circles],postAuthorRecommends:[authors]}", this::communityIndex);
        r.add("GET", "-news/app/post/index/list/v2", "CommunityPostBean page of posts, newest first; circleId filter", this::posts);
        r.add("GET", "-news/app/post/getFollowContent", "CommunityPostBean page of posts by authors the caller follows", this::followPosts);
        r.add("GET", "-news/app/post/index/favorites", "page of the caller's favourite posts", this::favouritePosts);
        r.add("POST", "-news/app/post/posting", "publishes a post or a reply to a post (content, imgUrl/postImgLists, replyId, circleId; login): CommunityPost", this::posting);
        r.add("POST", "-news/app/post/posting/v2", "publishes a post (content, postImgLists, circleId, a vote: voteTitle, endDate, voteOptionList; login, not while banned): CommunityPost", this::posting);
        r.add("GET", "-news/app/post/reply", "TopicCommentList {parent: post, son: page of replies} of postId (required)", this::replies);
        r.add("POST", "-news/app/post/like/{id}", "likes post id (a second call takes it back): \"1\"/\"0\"", this::postLike);
        r.add("POST", "-news/app/post/favorites/{id}", "adds post id to favourites: \"1\"", q -> toggle(q, "fav-post", "post", true));
        r.add("POST", "-news/app/post/favorites/removeConcerns/{id}", "removes post id from favourites: \"0\"", q -> toggle(q, "fav-post", "post", false));
        r.add("POST", "-news/app/post/delete/{id}", "deletes the caller's post id", this::deletePost);
        r.add("POST", "-news/app/v1/post/delete/{id}", "deletes the caller's post id", this::deletePost);
        r.add("POST", "-news/app/post/attention/{id}", "follows user id (author or anchor): AttentionResult", q -> follow(q, true));
        r.add("POST", "-news/app/post/attention/{id}/cancel", "unfollows user id: AttentionResult", q -> follow(q, false));
        r.add("GET", "-news/app/get/circle", "[CircleHotItemBean] circles by hot", this::circles);
        r.add("GET", "-news/app/circle/post/list", "CommunityPostBean page of a circle's posts (circleId; recommendStatus 1: its 精华 posts)", this::posts);
        r.add("POST", "-news/app/post/circle/{id}", "CircleHotItemBean of circle id", this::circle);
        r.add("GET", "-news/banner/find/position", "[CommonBannerInfo] banners of position (required)", this::banners);
        r.add("GET", "-news/v2/banner/find/position", "[CommonBannerInfo] banners of position (required)", this::banners);
        r.add("POST", "-news/app/chat/commonFilter", "MsgCheckResult: content with banned words masked, success false past length", this::chatFilter);
        r.add("GET", "-news/app/chat/visitor/commonFilter", "MsgCheckResult for visitors: success false (login to chat)", this::visitorFilter);
    }

    // ---------------------------------------------------------------- shapes

    static String time(Store store, JsonObject row) {
        return Store.date(store.minutes(Store.d(row, "minutes")), "yyyy-MM-dd HH:mm:ss");
    }

    static JsonObject userBrief(Store store, String userId) {
        JsonObject u = store.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userId", userId);
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("nickName", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("isEditor", Store.i(u, "isExpert"));
        return o;
    }

    /** The app's InfoNews. */
    static JsonObject newsItem(Store store, JsonObject n, String owner) {
        JsonObject o = new JsonObject();
        String id = Store.s(n, "id");
        o.addProperty("id", id);
        o.addProperty("newsId", id);
        o.addProperty("title", Store.s(n, "title"));
        o.addProperty("preview", Store.s(n, "preview"));
        o.addProperty("imgUrl", Store.s(n, "imgUrl"));
        o.addProperty("coverPicture", Store.s(n, "imgUrl"));
        o.addProperty("coverPictureHd", Store.s(n, "imgUrl"));
        o.addProperty("mediaType", Store.i(n, "mediaType"));
        o.addProperty("playUrl", Store.s(n, "playUrl"));
        o.addProperty("categoryName", categoryName(store, Store.s(n, "sportType")));
        o.addProperty("userId", Store.s(n, "userId"));
        o.add("user", userBrief(store, Store.s(n, "userId")));
        o.addProperty("createdDate", time(store, n));
        o.addProperty("showDate", time(store, n));
        o.addProperty("likeCount", Store.l(n, "likeCount") + store.count("like-news", id));
        o.addProperty("commentCount", store.where("comments", c -> "news".equals(Store.s(c, "targetType")) && id.equals(Store.s(c, "targetId"))).size());
        o.addProperty("pageViews", Store.l(n, "pageViews"));
        o.addProperty("isLike", owner != null && store.marked("like-news", owner, id));
        o.addProperty("isFavorite", owner != null && store.marked("fav-news", owner, id));
        o.addProperty("isTop", false);
        o.addProperty("reviewStatus", reviewStatus(store, n));
        o.addProperty("isDelete", 0);
        o.addProperty("webShareUrl", "/m/news/" + id);
        return o;
    }

    /**
     * "1" published; news released through the app stays "0" (in review) for a minute after it
     * was sent, then passes.
     */
    static String reviewStatus(Store store, JsonObject n) {
        if (!"0".equals(Store.s(n, "reviewStatus"))) return "1";
        return store.now() - Store.l(n, "submitted") >= 60_000L ? "1" : "0";
    }

    private static String categoryName(Store store, String sport) {
        JsonObject s = store.find("sports", "sportId", sport);
        return s == null ? "综合" : Store.s(s, "name");
    }

    /** The app's CommunityPost. */
    static JsonObject postItem(Store store, JsonObject p, String owner) {
        JsonObject o = new JsonObject();
        String id = Store.s(p, "postId");
        o.addProperty("id", id);
        o.addProperty("postId", id);
        o.addProperty("mainPostId", Store.s(p, "mainPostId").isEmpty() ? id : Store.s(p, "mainPostId"));
        o.addProperty("title", Store.s(p, "title"));
        o.addProperty("content", Store.s(p, "content"));
        o.addProperty("preview", Store.s(p, "content"));
        JsonArray imgs = Store.arr(p, "images");
        o.add("postImgLists", imgs.deepCopy());
        o.addProperty("imgUrl", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        o.addProperty("videoUrl", Store.s(p, "videoUrl"));
        o.addProperty("userId", Store.s(p, "userId"));
        o.addProperty("postUserId", Store.s(p, "userId"));
        JsonObject u = store.user(Store.s(p, "userId"));
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("sex", Store.i(u, "sex"));
        JsonObject c = store.find("circles", "circleId", Store.s(p, "circleId"));
        o.addProperty("circleId", Store.l(p, "circleId"));
        o.addProperty("circleName", Store.s(c, "name"));
        o.addProperty("circleIcon", Store.s(c, "icon"));
        o.addProperty("createdDate", time(store, p));
        o.addProperty("postDate", time(store, p));
        o.addProperty("likeCount", Store.l(p, "likeCount") + store.count("like-post", id));
        o.addProperty("isLike", owner != null && store.marked("like-post", owner, id));
        o.addProperty("isFavorites", owner != null && store.marked("fav-post", owner, id));
        o.addProperty("isAttention", owner != null && store.marked("follow-user", owner, Store.s(p, "userId")));
        o.addProperty("pageViews", Store.l(p, "pageViews"));
        o.addProperty("sonNum", store.where("posts", x -> id.equals(Store.s(x, "replyTo"))).size()
                + store.where("comments", x -> "post".equals(Store.s(x, "targetType")) && id.equals(Store.s(x, "targetId"))).size());
        o.addProperty("replyId", Store.i(p, "replyId"));
        o.addProperty("postType", Store.i(p, "postType"));
        o.addProperty("status", "1");
        o.addProperty("commentStatus", 1);
        o.addProperty("webShareUrl", "/m/post/" + id);
        if (p.has("vote")) o.add("vote", CommunityRoutes.vote(store, p, owner));
        return o;
    }

    private JsonObject comment(JsonObject c, String owner) {
        JsonObject o = new JsonObject();
        String id = Store.s(c, "id");
        o.addProperty("id", Store.l(c, "id"));
        o.addProperty("newsId", Store.s(c, "targetId"));
        o.addProperty("targetId", Store.s(c, "targetId"));
        o.addProperty("userId", Store.s(c, "userId"));
        JsonObject u = store.user(Store.s(c, "userId"));
        o.addProperty("nickName", Store.s(u, "nickName"));
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("content", Store.s(c, "content"));
        o.addProperty("createdDate", time(store, c));
        o.addProperty("createdTime", time(store, c));
        for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3", "videoUrl", "videoCoverUrl"}) o.addProperty(k, Store.s(c, k));
        o.addProperty("likeCount", Store.l(c, "likeCount") + store.count("like-comment", id));
        o.addProperty("isLike", owner != null && store.marked("like-comment", owner, id));
        o.addProperty("replyId", Store.l(c, "replyTo") != 0 ? Store.l(c, "replyTo") : Store.l(c, "parentId"));
        o.addProperty("mainCommentId", Store.l(c, "parentId"));
        o.addProperty("commentType", Store.l(c, "parentId") == 0 ? 1 : 2);
        o.addProperty("sonNum", store.where("comments", x -> id.equals(Store.s(x, "parentId"))).size());
        return o;
    }

    /** A comment with the comment it replies to under parent (PublishCommentResBean, CommitBean). */
    private JsonObject commentWithParent(JsonObject c, String owner) {
        JsonObject o = comment(c, owner);
        String replied = Store.l(c, "replyTo") != 0 ? Store.s(c, "replyTo") : Store.s(c, "parentId");
        JsonObject parent = "0".equals(replied) || replied.isEmpty() ? null : store.find("comments", "id", replied);
        if (parent != null) o.add("parent", comment(parent, owner));
        return o;
    }

    /** Newest first, or by likes for orderField heat. */
    private List<JsonObject> sorted(List<JsonObject> rows, Req q, String likeKind) {
        boolean heat = "heat".equals(q.str("orderField"));
        boolean asc = "asc".equals(q.str("order"));
        Comparator<JsonObject> c = heat
                ? Comparator.comparingLong(x -> -(Store.l(x, "likeCount") + store.count(likeKind, Store.s(x, "id"))))
                : Comparator.comparingDouble(x -> -Store.d(x, "minutes"));
        if (asc) c = c.reversed();
        rows.sort(c);
        return rows;
    }

    // ---------------------------------------------------------------- news

    private Reply tabs(Req q) {
        List<JsonObject> tabs = store.all("newsTabs");
        tabs.sort(Comparator.comparingInt(t -> Store.i(t, "sort")));
        JsonObject o = new JsonObject();
        o.add("customLables", Reply.array(tabs));
        return Reply.ok(o);
    }

    private List<JsonObject> filteredNews(Req q, boolean hotOnly) {
        String sport = q.str("sportType"), category = q.str("categoryId"), media = q.str("mediaType");
        List<JsonObject> rows = store.where("news", n -> "1".equals(reviewStatus(store, n))
                && (!hotOnly || Store.b(n, "hot"))
                        && (sport.isEmpty() || sport.equals(Store.s(n, "sportType")))
                        && (category.isEmpty() || category.equals(Store.s(n, "categoryId")))
                        && (media.isEmpty() || media.equals(Store.s(n, "mediaType"))));
        rows.sort(Comparator.comparingDouble(n -> -Store.d(n, "minutes")));
        return rows;
    }

    private List<JsonObject> items(List<JsonObject> news, String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) out.add(newsItem(store, n, owner));
        return out;
    }

    private Reply hot(Req q) {
        String owner = q.owner();
        List<JsonObject> hot = filteredNews(q, true);
        JsonObject page = Reply.page(items(hot, owner), q);
        page.addProperty("updateNum", countRecent());
        List<JsonObject> top = new ArrayList<>(hot);
        top.sort(Comparator.comparingLong(n -> -Store.l(n, "pageViews")));
        JsonArray blocks = new JsonArray();
        for (int i = 0; i < top.size() && i < 3; i++) blocks.add(newsItem(store, top.get(i), owner));
        JsonObject o = new JsonObject();
        o.add("news", page);
        o.add("newsTopBlocks", blocks);
        o.addProperty("updateNum", countRecent());
        return Reply.ok(o);
    }

    private Reply page(Req q) {
        JsonObject page = Reply.page(items(filteredNews(q, false), q.owner()), q);
        page.addProperty("updateNum", countRecent());
        return Reply.ok(page);
    }

    private int countRecent() {
        long since = store.now() - 3600_000L;
        return store.where("news", n -> store.minutes(Store.d(n, "minutes")) >= since).size();
    }

    private JsonObject news(String id) {
        JsonObject n = store.find("news", "id", id);
        if (n == null) throw new Req.Bad("no news " + id);
        return n;
    }

    private Reply detail(Req q) {
        JsonObject n = news(q.str("id"));
        store.update(n, x -> x.addProperty("pageViews", Store.l(x, "pageViews") + 1));
        if (q.user() != null) PersonalRoutes.footprint(store, Store.s(q.user(), "userId"), Store.s(n, "id"));
        JsonObject item = newsItem(store, n, q.owner());
        item.addProperty("content", Store.s(n, "content"));
        JsonObject o = new JsonObject();
        o.add("news", item);
        o.addProperty("isAttention", store.marked("follow-user", q.owner(), Store.s(n, "userId")));
        return Reply.ok(LocalServer.absolute(o, q.baseUrl()).toString());
    }

    private Reply comments(Req q) {
        String id = q.need("newsId");
        String owner = q.owner();
        List<JsonObject> rows = sorted(store.where("comments", c -> "news".equals(Store.s(c, "targetType"))
                && id.equals(Store.s(c, "targetId")) && Store.l(c, "parentId") == 0), q, "like-comment");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(comment(c, owner));
        return Reply.ok(Reply.page(out, q));
    }

    private Reply sonComments(Req q) {
        String id = q.need("commentId");
        String owner = q.owner();
        List<JsonObject> rows = sorted(store.where("comments", c -> id.equals(Store.s(c, "parentId"))), q, "like-comment");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(commentWithParent(c, owner));
        JsonObject parent = store.find("comments", "id", id);
        if (parent == null) throw new Req.Bad("no comment " + id);
        JsonObject o = new JsonObject();
        o.add("parent", comment(parent, owner));
        o.add("sonComments", Reply.page(out, q));
        return Reply.ok(o);
    }

    private Reply saveComment(Req q) {
        JsonObject user = q.needUser();
        String newsId = q.need("newsId");
        String content = q.need("content").trim();
        if (content.isEmpty()) throw new Req.Bad("content is required");
        news(newsId);
        String replyId = q.str("replyId", "0");
        if (!"0".equals(replyId) && store.find("comments", "id", replyId) == null) throw new Req.Bad("no comment " + replyId);
        // a reply to a reply hangs under the top-level comment and names the one it answers
        JsonObject replied = store.find("comments", "id", replyId);
        String top = replied != null && Store.l(replied, "parentId") != 0 ? Store.s(replied, "parentId") : replyId;
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId());
        c.addProperty("targetType", "news");
        c.addProperty("targetId", newsId);
        c.addProperty("userId", Store.s(user, "userId"));
        c.addProperty("content", UserRoutes.mask(store, content));
        c.addProperty("minutes", (store.now() - store.epoch) / 60000.0);
        c.addProperty("likeCount", 0);
        c.addProperty("parentId", Long.parseLong(top));
        c.addProperty("replyTo", Long.parseLong(replyId));
        for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3", "videoUrl", "videoCoverUrl"}) c.addProperty(k, q.str(k));
        store.insert("comments", c);
        return Reply.ok(commentWithParent(c, Store.s(user, "userId")));
    }

    private Reply toggle(Req q, String kind, String table, boolean on) {
        String id = q.str("id");
        if ("news".equals(table)) news(id);
        else if (store.find("posts", "postId", id) == null) throw new Req.Bad("no post " + id);
        String owner = q.owner();
        store.mark(kind, owner, id, on);
        return Reply.ok(on ? "1" : "0");
    }

    private Reply commentLike(Req q) {
        String id = q.str("id");
        if (store.find("comments", "id", id) == null) throw new Req.Bad("no comment " + id);
        String owner = q.owner();
        boolean on = !store.marked("like-comment", owner, id);
        store.mark("like-comment", owner, id, on);
        return Reply.ok(on ? "1" : "0");
    }

    private Reply categories(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject s : store.all("sports")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(s, "sportId"));
            o.addProperty("name", Store.s(s, "name"));
            a.add(o);
        }
        return Reply.ok(a.toString());
    }

    private Reply newLables(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject l : store.all("leagues")) {
            if (!Store.b(l, "hot")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("lableName", Store.s(l, "shortName"));
            o.addProperty("url", Store.s(l, "logo"));
            a.add(o);
        }
        return Reply.ok(a);
    }

    private Reply labelGroups(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject s : store.all("sports")) {
            JsonObject g = new JsonObject();
            g.addProperty("groupName", Store.s(s, "name"));
            JsonArray labels = new JsonArray();
            for (JsonObject l : store.where("leagues", x -> Store.s(x, "sportId").equals(Store.s(s, "sportId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(l, "leagueId"));
                o.addProperty("name", Store.s(l, "shortName"));
                o.addProperty("picUrl", Store.s(l, "logo"));
                labels.add(o);
            }
            g.add("lables", labels);
            a.add(g);
        }
        return Reply.ok(a.toString());
    }

    private Reply share(Req q) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("userId", q.str("userId"));
        row.addProperty("newsId", q.str("id"));
        row.addProperty("type", q.str("type"));
        row.addProperty("time", store.now());
        store.insert("shares", row);
        JsonObject user = q.user();
        if (user != null && store.mark("share-reward", Store.s(user, "userId"), q.str("id"), true)) {
            store.update(user, u -> u.addProperty("integral", Store.l(u, "integral") + 1));
        }
        return Reply.ok("success");
    }

    private Reply look(Req q) {
        String newsId = q.need("newsId");
        news(newsId);
        JsonObject user = q.user();
        if (user == null) return Reply.ok("0");
        String uid = Store.s(user, "userId");
        if (store.mark("read-news", uid, newsId, true)) {
            store.update(user, u -> u.addProperty("integral", Store.l(u, "integral") + 1));
            return Reply.ok("1");
        }
        return Reply.ok("0");
    }

    private Reply shortUrl(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("shortUrl", q.baseUrl() + "/s/" + Integer.toHexString((q.str("url") + q.str("source")).hashCode()));
        return Reply.ok(o);
    }

    private Reply favourites(Req q) {
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : store.targets("fav-news", owner)) {
            JsonObject n = store.find("news", "id", id);
            if (n != null) rows.add(newsItem(store, n, owner));
        }
        return pageAtTopToo(Reply.page(rows, q));
    }

    /**
     * A page that the favourites and history screen (CollectionVM, RawParser) reads from the whole
     * body and the zone screens read from data: the envelope, with the page's list, totalPage and
     * totalCount at the top as well.
     */
    static Reply pageAtTopToo(JsonObject page) {
        Reply r = Reply.ok(page);
        for (String k : new String[]{"list", "totalPage", "totalCount"}) r.json.getAsJsonObject().add(k, page.get(k));
        return r;
    }

    // ---------------------------------------------------------------- community

    private Reply communityIndex(Req q) {
        JsonArray circles = new JsonArray();
        List<JsonObject> cs = store.all("circles");
        cs.sort(Comparator.comparingLong(c -> -Store.l(c, "hot")));
        int sort = 0;
        for (JsonObject c : cs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(c, "circleId"));
            o.addProperty("circleId", Store.s(c, "circleId"));
            o.addProperty("circleName", Store.s(c, "name"));
            o.addProperty("content", Store.s(c, "intro"));
            o.addProperty("sorted", ++sort);
            circles.add(o);
        }
        JsonArray authors = new JsonArray();
        List<JsonObject> users = store.where("users", u -> !store.where("posts", p -> Store.s(p, "userId").equals(Store.s(u, "userId"))).isEmpty());
        users.sort(Comparator.comparingInt(u -> -store.count("follow-user", Store.s(u, "userId"))));
        for (JsonObject u : users) {
            JsonObject o = userBrief(store, Store.s(u, "userId"));
            o.addProperty("fansCount", store.count("follow-user", Store.s(u, "userId")));
            o.addProperty("isAttention", store.marked("follow-user", q.owner(), Store.s(u, "userId")));
            authors.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("postRecommends", circles);
        o.add("postAuthorRecommends", authors);
        return Reply.ok(o);
    }

    private List<JsonObject> topPosts() {
        return store.where("posts", p -> Store.s(p, "replyTo").isEmpty());
    }

    private Reply posts(Req q) {
        String circle = q.str("circleId");
        String owner = q.owner();
        List<JsonObject> rows = topPosts();
        rows.removeIf(p -> !circle.isEmpty() && !circle.equals(Store.s(p, "circleId")));
        // recommendStatus 1: only the posts the seed marks as 精华
        rows.removeIf(p -> "1".equals(q.str("recommendStatus")) && Store.i(p, "recommendStatus") != 1);
        rows.sort(Comparator.comparingDouble(p -> -Store.d(p, "minutes")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(postItem(store, p, owner));
        return Reply.ok(Reply.page(out, q));
    }

    private Reply followPosts(Req q) {
        String owner = q.owner();
        List<String> follows = store.targets("follow-user", owner);
        List<JsonObject> rows = topPosts();
        rows.removeIf(p -> !follows.contains(Store.s(p, "userId")));
        rows.sort(Comparator.comparingDouble(p -> -Store.d(p, "minutes")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(postItem(store, p, owner));
        return Reply.ok(Reply.page(out, q));
    }

    private Reply favouritePosts(Req q) {
        String owner = q.owner();
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.targets("fav-post", owner)) {
            JsonObject p = store.find("posts", "postId", id);
            if (p != null) out.add(postItem(store, p, owner));
        }
        return Reply.ok(Reply.page(out, q));
    }

    private Reply posting(Req q) {
        JsonObject user = q.needUser();
        if (CommunityRoutes.banInForce(store, Store.s(user, "userId")) != null) return Reply.fail(403, "您已被禁言");
        String content = q.str("content").trim();
        List<String> images = q.list("postImgLists");
        if (images.isEmpty() && q.has("imgUrl")) images = q.list("imgUrl");
        if (content.isEmpty() && images.isEmpty() && !q.has("videoUrl")) throw new Req.Bad("content is required");
        String replyTo = q.str("replyId", "0");
        if (!"0".equals(replyTo) && store.find("posts", "postId", replyTo) == null) throw new Req.Bad("no post " + replyTo);
        String circle = q.str("circleId");
        if (!circle.isEmpty() && store.find("circles", "circleId", circle) == null) throw new Req.Bad("no circle " + circle);
        JsonObject p = new JsonObject();
        p.addProperty("postId", String.valueOf(store.nextId()));
        p.addProperty("userId", Store.s(user, "userId"));
        if (!circle.isEmpty()) p.addProperty("circleId", Long.parseLong(circle));
        p.addProperty("title", q.str("title"));
        p.addProperty("content", UserRoutes.mask(store, content));
        JsonArray imgs = new JsonArray();
        for (String i : images) imgs.add(i);
        p.add("images", imgs);
        p.addProperty("videoUrl", q.str("videoUrl"));
        p.addProperty("minutes", (store.now() - store.epoch) / 60000.0);
        p.addProperty("likeCount", 0);
        p.addProperty("pageViews", 0);
        if (!"0".equals(replyTo)) {
            p.addProperty("replyTo", replyTo);
            p.addProperty("replyId", Long.parseLong(replyTo));
            p.addProperty("mainPostId", replyTo);
        }
        if (q.has("voteTitle")) {
            List<String> options = q.list("voteOptionList");
            if (options.size() < 2) throw new Req.Bad("a vote needs two options");
            JsonObject vote = new JsonObject();
            vote.addProperty("id", String.valueOf(store.nextId()));
            vote.addProperty("voteTitle", q.str("voteTitle"));
            vote.addProperty("endMinutes", (q.needNum("endDate") - store.epoch) / 60000.0);
            JsonArray opts = new JsonArray();
            for (String text : options) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(store.nextId()));
                o.addProperty("voteOption", text);
                opts.add(o);
            }
            vote.add("options", opts);
            p.add("vote", vote);
        }
        store.insert("posts", p);
        return Reply.ok(postItem(store, p, Store.s(user, "userId")));
    }

    private Reply replies(Req q) {
        String id = q.need("postId");
        JsonObject parent = store.find("posts", "postId", id);
        if (parent == null) return Reply.fail(404, "no post " + id);
        String owner = q.owner();
        if (q.user() != null) PersonalRoutes.browse(store, owner, id);
        List<JsonObject> rows = store.where("posts", p -> id.equals(Store.s(p, "replyTo")));
        rows.sort(Comparator.comparingDouble(p -> Store.d(p, "minutes")));
        if ("desc".equals(q.str("order"))) java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(postItem(store, p, owner));
        for (JsonObject c : store.where("comments", c -> "post".equals(Store.s(c, "targetType")) && id.equals(Store.s(c, "targetId")))) {
            out.add(comment(c, owner));
        }
        JsonObject o = new JsonObject();
        o.add("parent", postItem(store, parent, owner));
        o.add("son", Reply.page(out, q));
        return Reply.ok(o);
    }

    private Reply postLike(Req q) {
        String id = q.str("id");
        if (store.find("posts", "postId", id) == null) throw new Req.Bad("no post " + id);
        String owner = q.owner();
        boolean on = !store.marked("like-post", owner, id);
        store.mark("like-post", owner, id, on);
        return Reply.ok(on ? "1" : "0");
    }

    private Reply deletePost(Req q) {
        JsonObject user = q.needUser();
        JsonObject p = store.find("posts", "postId", q.str("id"));
        if (p == null) return Reply.fail(404, "no post " + q.str("id"));
        if (!Store.s(p, "userId").equals(Store.s(user, "userId"))) return Reply.fail(403, "not your post");
        store.remove("posts", p);
        return Reply.ok("success");
    }

    private Reply follow(Req q, boolean on) {
        String target = q.str("id");
        if (store.user(target) == null) throw new Req.Bad("no user " + target);
        String owner = q.owner();
        if (owner.equals(target)) return Reply.fail(400, "cannot follow yourself");
        store.mark("follow-user", owner, target, on);
        JsonObject o = new JsonObject();
        o.addProperty("isAttention", on);
        o.addProperty("fansCount", store.count("follow-user", target));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- circles

    private JsonObject circleItem(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.l(c, "circleId"));
        o.addProperty("circleName", Store.s(c, "name"));
        o.addProperty("icon", Store.s(c, "icon"));
        o.addProperty("circleBriefIntroduction", Store.s(c, "intro"));
        o.addProperty("backgroundMap", Store.s(c, "background"));
        o.addProperty("postCount", store.where("posts", p -> Store.s(p, "circleId").equals(Store.s(c, "circleId"))).size());
        return o;
    }

    private Reply circles(Req q) {
        List<JsonObject> cs = store.all("circles");
        cs.sort(Comparator.comparingLong(c -> -Store.l(c, "hot")));
        JsonArray a = new JsonArray();
        for (JsonObject c : cs) a.add(circleItem(c));
        return Reply.ok(a);
    }

    private Reply circle(Req q) {
        JsonObject c = store.find("circles", "circleId", q.str("id"));
        if (c == null) return Reply.fail(404, "no circle " + q.str("id"));
        return Reply.ok(circleItem(c));
    }

    // ---------------------------------------------------------------- banners, chat checks

    static List<JsonObject> banners(Store store, String position) {
        List<JsonObject> rows = store.where("banners", b -> position.equals(Store.s(b, "position")));
        rows.sort(Comparator.comparingInt(b -> Store.i(b, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject o = b.deepCopy();
            // the link is the target BannerJumpHandler opens: a page, or the id of what relateType names
            String link = Store.s(b, "link");
            for (String key : new String[]{"newsId", "userId", "matchId", "tipId", "anchorId", "topicId"}) {
                if (link.isEmpty()) link = Store.s(b, key);
            }
            o.addProperty("link", link);
            o.addProperty("url", link);
            String redirect = Store.s(b, "redirectType");
            o.addProperty("redirectType", redirect.isEmpty() ? "1" : redirect);
            String transit = Store.s(b, "transit");
            o.addProperty("transit", transit.isEmpty() ? "0" : transit);
            JsonObject news = store.find("news", "id", Store.s(b, "newsId"));
            if (news != null && Store.s(b, "mediaType").isEmpty()) o.addProperty("mediaType", Store.s(news, "mediaType"));
            out.add(o);
        }
        return out;
    }

    private Reply banners(Req q) {
        return Reply.ok(banners(store, q.need("position")));
    }

    private Reply chatFilter(Req q) {
        String content = q.need("content");
        int max = q.integer("length", 0);
        JsonObject o = new JsonObject();
        String masked = UserRoutes.mask(store, content);
        boolean tooLong = max > 0 && content.codePointCount(0, content.length()) > max;
        o.addProperty("success", tooLong ? "false" : "true");
        o.addProperty("content", masked);
        o.addProperty("desc", tooLong ? "内容不能超过" + max + "个字" : "");
        o.addProperty("userId", q.str("userId"));
        JsonObject u = store.user(q.str("userId"));
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("pushTime", String.valueOf(store.now()));
        o.addProperty("isLink", "0");
        o.addProperty("sign", "");
        return Reply.ok(o);
    }

    private Reply visitorFilter(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "false");
        o.addProperty("desc", "登录后才能发言");
        o.addProperty("content", "");
        return Reply.ok(o);
    }
}
