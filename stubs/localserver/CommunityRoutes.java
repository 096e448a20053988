// Local stand-in for the app's backend server: community votes and moderation (the news
// administrator's ban panel, bans and a user's ban history) and the vote of a post as the post
// beans carry it.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommunityRoutes {

    private final Store store;

    CommunityRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("PUT", "-news/app/post/freezeStatus", "whether the caller is banned from posting now (false when not logged in)", this::frozen);
        r.add("POST", "-news/app/post/vote", "votes voteOptionId of voteId (login, once per vote): the Vote with its counts", this::vote);
        r.add("GET", "-news/v1/app/banned/popup", "CommunityBlockPop of userId (required): isNewsAdmin of the caller, whether userId is banned and until when", this::popup);
        r.add("POST", "-news/v1/app/banned", "bans userId for dayNum days (2147483647: for good) from bannedType (news administrators only)", this::ban);
        r.add("GET", "-news/v1/app/banned/list", "CommunityBlockData {page:{list,totalPage}}: the bans of userId, newest first", this::history);
    }

    private Reply frozen(Req q) {
        JsonObject u = q.user();
        return Reply.ok(u != null && banInForce(store, Store.s(u, "userId")) != null);
    }

    // ---------------------------------------------------------------- votes

    /** The app's Vote of a post's vote (seed: posts[].vote {id, voteTitle, endMinutes, options:[{id, voteOption}]}). */
    static JsonObject vote(Store store, JsonObject post, String owner) {
        JsonObject v = Store.obj(post, "vote");
        String id = Store.s(v, "id");
        long end = store.minutes(Store.d(v, "endMinutes"));
        JsonArray options = new JsonArray();
        int sum = 0;
        for (com.google.gson.JsonElement e : Store.arr(v, "options")) sum += store.count("vote-option", Store.s(e.getAsJsonObject(), "id"));
        for (com.google.gson.JsonElement e : Store.arr(v, "options")) {
            JsonObject o = e.getAsJsonObject();
            int n = store.count("vote-option", Store.s(o, "id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.s(o, "id"));
            item.addProperty("voteOption", Store.s(o, "voteOption"));
            item.addProperty("voteSum", String.valueOf(n));
            item.addProperty("ratio", sum == 0 ? "0" : String.valueOf(Math.round(n * 100.0 / sum)));
            options.add(item);
        }
        boolean expired = store.now() >= end;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("postId", Store.s(post, "postId"));
        o.addProperty("userId", Store.s(post, "userId"));
        o.addProperty("createdBy", Store.s(post, "userId"));
        o.addProperty("voteTitle", Store.s(v, "voteTitle"));
        o.addProperty("endDate", String.valueOf(end));
        o.addProperty("currentTime", String.valueOf(store.now()));
        o.addProperty("isExpire", expired);
        o.addProperty("ifVote", owner != null && store.marked("vote", owner, id));
        o.addProperty("enableVote", !expired);
        o.addProperty("voteSum", String.valueOf(sum));
        o.add("optionList", options);
        return o;
    }

    private Reply vote(Req q) {
        JsonObject user = q.needUser();
        String voteId = q.need("voteId");
        String optionId = q.need("voteOptionId");
        JsonObject post = null;
        for (JsonObject p : store.all("posts")) {
            if (voteId.equals(Store.s(Store.obj(p, "vote"), "id"))) post = p;
        }
        if (post == null) throw new Req.Bad("no vote " + voteId);
        boolean known = false;
        for (com.google.gson.JsonElement e : Store.arr(Store.obj(post, "vote"), "options")) {
            known |= optionId.equals(Store.s(e.getAsJsonObject(), "id"));
        }
        if (!known) throw new Req.Bad("no option " + optionId);
        String uid = Store.s(user, "userId");
        if (store.now() >= store.minutes(Store.d(Store.obj(post, "vote"), "endMinutes"))) return Reply.fail(400, "投票已结束");
        if (!store.mark("vote", uid, voteId, true)) return Reply.fail(400, "已投过票");
        store.mark("vote-option", uid, optionId, true);
        return Reply.ok(vote(store, post, uid));
    }

    // ---------------------------------------------------------------- bans

    /** When a ban began: set by a request, or the seed's relative minutes. */
    private static long start(Store store, JsonObject b) {
        return b.has("time") ? Store.l(b, "time") : store.minutes(Store.d(b, "minutes"));
    }

    /** When a ban ends (Long.MAX_VALUE: never). */
    private static long until(Store store, JsonObject b) {
        if (b.has("until")) return Store.l(b, "until");
        long days = Store.l(b, "dayNum");
        return days <= 0 ? Long.MAX_VALUE : start(store, b) + days * 86_400_000L;
    }

    private static String untilText(Store store, JsonObject b) {
        long u = until(store, b);
        return u == Long.MAX_VALUE ? "永久" : Store.date(u, "yyyy-MM-dd HH:mm:ss");
    }

    /** The ban of userId in force now, or null. */
    static JsonObject banInForce(Store store, String userId) {
        for (JsonObject b : store.where("bans", b -> userId.equals(Store.s(b, "userId")))) {
            if (until(store, b) > store.now()) return b;
        }
        return null;
    }

    /** News administrators: a user's isNewsAdmin, or the seed setting newsAdmins {users:[ids]}. */
    private boolean newsAdmin(JsonObject user) {
        if (Store.i(user, "isNewsAdmin") == 1) return true;
        for (com.google.gson.JsonElement e : Store.arr(store.setting("newsAdmins"), "users")) {
            if (e.getAsString().equals(Store.s(user, "userId"))) return true;
        }
        return false;
    }

    private Reply popup(Req q) {
        JsonObject caller = q.needUser();
        String userId = q.need("userId");
        JsonObject u = store.user(userId);
        if (u == null) throw new Req.Bad("no user " + userId);
        JsonObject ban = banInForce(store, userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("isNewsAdmin", newsAdmin(caller) ? 1 : 0);
        o.addProperty("isBanned", ban == null ? 0 : 1);
        o.addProperty("bannedTime", ban == null ? "" : Store.date(start(store, ban), "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("removeBannedTime", ban == null ? "" : untilText(store, ban));
        o.addProperty("dayNum", ban == null ? "" : Store.s(ban, "dayNum"));
        o.addProperty("time", Store.date(store.now(), "yyyy-MM-dd HH:mm:ss"));
        return Reply.ok(o);
    }

    private Reply ban(Req q) {
        JsonObject caller = q.needUser();
        if (!newsAdmin(caller)) return Reply.fail(403, "没有封禁权限");
        String userId = q.need("userId");
        if (store.user(userId) == null) throw new Req.Bad("no user " + userId);
        long days = q.needNum("dayNum");
        if (days <= 0) throw new Req.Bad("dayNum must be positive");
        long now = store.now();
        long until = days >= Integer.MAX_VALUE ? Long.MAX_VALUE : now + days * 86_400_000L;
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId());
        b.addProperty("userId", userId);
        b.addProperty("bannedBy", Store.s(caller, "userId"));
        b.addProperty("bannedType", q.str("bannedType", "1"));
        b.addProperty("dayNum", days >= Integer.MAX_VALUE ? "永久" : String.valueOf(days));
        b.addProperty("time", now);
        b.addProperty("until", until);
        store.insert("bans", b);
        return Reply.ok("success");
    }

    private Reply history(Req q) {
        String userId = q.need("userId");
        JsonObject u = store.user(userId);
        if (u == null) throw new Req.Bad("no user " + userId);
        List<JsonObject> rows = store.where("bans", b -> userId.equals(Store.s(b, "userId")));
        rows.sort(Comparator.comparingLong(b -> -start(store, b)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("nickName", Store.s(u, "nickName"));
            o.addProperty("bannedTime", Store.date(start(store, b), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("removeBannedTime", untilText(store, b));
            o.addProperty("dayNum", Store.s(b, "dayNum"));
            o.addProperty("bannedType", Store.s(b, "bannedType"));
            o.addProperty("postId", Store.s(b, "postId"));
            out.add(o);
        }
        JsonObject page = Reply.page(out, q);
        JsonObject o = new JsonObject();
        o.add("page", page);
        return Reply.ok(o);
    }
}
