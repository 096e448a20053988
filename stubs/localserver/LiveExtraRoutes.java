// Local stand-in for the app's backend server: the live room's extras (app.api.LiveApi): the
// caller's backpack of props (horns, colour barrages, mounts, avatar frames) and using them, horn
// messages, nobility (levels, opening one from the diamond balance, the seats of a room, chat
// colours), red packets (giving from the balance, the open ones of a room, grabbing a share) and
// the lucky boxes that open with watch time.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LiveExtraRoutes {

    static final int TYPE_BARRAGE = 2, TYPE_MOUNT = 3, TYPE_HEADER = 4, TYPE_HORN = 5;
    /** a red packet opens this long after it was given, and can be grabbed until PACKET_LIFE after */
    private static final long PACKET_OPEN = 60_000L, PACKET_LIFE = 10 * 60_000L;

    private final Store store;

    LiveExtraRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        String lp = "/live-product";
        r.add("GET", lp + "/v1/package/list", "[LivePackData] the caller's props with counts and whether in use (login)", this::packageList);
        r.add("GET", lp + "/v1/package/use", "puts the caller's prop articleId in use (one of each type): \"1\"", q -> useProp(q, true));
        r.add("GET", lp + "/v1/package/cancel", "takes the caller's prop articleId out of use: \"0\"", q -> useProp(q, false));
        r.add("GET", lp + "/horn/info", "[HornBean {articleId,count}] the caller's horns", this::hornInfo);
        r.add("GET", lp + "/horn/use", "sends content as a horn message in chatId (uses one horn; login): [HornBean] left", this::hornUse);
        r.add("GET", lp + "/horn/my/page", "HornData page of the caller's horn messages {content,createdDate,type}, newest first", this::hornPage);
        r.add("GET", lp + "/nobility/info", "VipConfig {balance (hundredths),list:[VipData],nobility: the caller's UserVipInfo while one is held}", this::nobilityInfo);
        r.add("GET", lp + "/nobility/open", "opens or renews nobilityId for 30 days from the caller's diamonds (anchorId, chatId): the expire date", this::nobilityOpen);
        r.add("GET", lp + "/nobility/vip/seats", "{list:[AnchorVipSeat]} nobles seen in anchorId's room", this::vipSeats);
        r.add("GET", lp + "/nobility/user/color", "BarrageList {props:[LivePackData]} the caller's colour barrages", this::userColors);
        r.add("GET", lp + "/nobility/page/system/color", "ChatTxtColor {list:[{groupKey,nobility,value,status}]} chat colours, status 1 where the caller's nobility allows", this::systemColors);
        r.add("POST", lp + "/v1/envelope/give", "gives a red packet of amount diamonds in num shares (isLucky: uneven) in roomId (login): its id", this::giveEnvelope);
        r.add("GET", lp + "/anonymous/v1/envelope/list", "[LuckyPkg] red packets of roomId not yet open, with shares left, oldest first (time: ms until it opens)", this::envelopeList);
        r.add("POST", lp + "/v1/envelope/get", "grabs a share of red packet id in roomId (login, once): the diamonds got", this::grabEnvelope);
        r.add("GET", lp + "/v1/box/list", "[LuckyBox] today's boxes for userId: openStatus 1 opened, 2 ready, 3 waiting (countdown: the watch time left, in ms as the room counts it down)", this::boxList);
        r.add("GET", lp + "/v1/box/open", "opens boxId for userId once it is ready: its integral reward", this::boxOpen);
    }

    private String now() {
        return Store.date(store.now(), "yyyy-MM-dd HH:mm:ss");
    }

    // ---------------------------------------------------------------- props

    private List<JsonObject> props(String uid) {
        return store.where("userProps", p -> uid.equals(Store.s(p, "userId")));
    }

    private JsonObject prop(JsonObject own) {
        JsonObject a = store.find("articles", "articleId", Store.s(own, "articleId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(a, "articleId"));
        o.addProperty("articleId", Store.s(a, "articleId"));
        o.addProperty("name", Store.s(a, "name"));
        o.addProperty("articleType", Store.i(a, "articleType"));
        o.addProperty("type", Store.i(a, "articleType"));
        o.addProperty("articleDesc", Store.s(a, "desc"));
        o.addProperty("imgUrl", Store.s(a, "imgUrl"));
        o.addProperty("logo", Store.s(a, "imgUrl"));
        o.addProperty("animationUrl", Store.s(a, "animationUrl"));
        o.addProperty("avatarFrameUrl", Store.i(a, "articleType") == TYPE_HEADER ? Store.s(a, "imgUrl") : "");
        o.addProperty("colorBarrageBotColor", Store.s(a, "color"));
        o.addProperty("price", Store.s(a, "price"));
        o.addProperty("count", Store.i(own, "count"));
        o.addProperty("validCount", Store.i(own, "count"));
        o.addProperty("validDays", Store.i(a, "validDays"));
        // valid for validDays from when the user got it (seed minutes, the server's start without them)
        o.addProperty("endDate", Store.date(store.minutes(Store.d(own, "minutes")) + Store.l(a, "validDays") * 86_400_000L, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("userId", Store.i(own, "userId"));
        o.addProperty("userStatus", Store.i(own, "userStatus"));
        o.addProperty("status", 1);
        return o;
    }

    private Reply packageList(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : props(uid)) if (Store.i(p, "count") > 0) out.add(prop(p));
        return Reply.ok(out);
    }

    private JsonObject ownProp(String uid, String articleId) {
        for (JsonObject p : props(uid)) if (articleId.equals(Store.s(p, "articleId")) && Store.i(p, "count") > 0) return p;
        return null;
    }

    private Reply useProp(Req q, boolean on) {
        String uid = Store.s(q.needUser(), "userId");
        String article = q.need("articleId");
        JsonObject own = ownProp(uid, article);
        if (own == null) return Reply.fail(400, "背包中没有该道具");
        int type = Store.i(store.find("articles", "articleId", article), "articleType");
        if (on) {
            for (JsonObject p : props(uid)) {
                if (Store.i(store.find("articles", "articleId", Store.s(p, "articleId")), "articleType") == type) {
                    store.update(p, x -> x.addProperty("userStatus", 0));
                }
            }
        }
        store.update(own, x -> x.addProperty("userStatus", on ? 1 : 0));
        return Reply.ok(on ? "1" : "0");
    }

    private JsonArray horns(String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject p : props(uid)) {
            JsonObject a = store.find("articles", "articleId", Store.s(p, "articleId"));
            if (Store.i(a, "articleType") != TYPE_HORN) continue;
            JsonObject o = new JsonObject();
            o.addProperty("articleId", Store.s(p, "articleId"));
            o.addProperty("count", Store.s(p, "count"));
            out.add(o);
        }
        return out;
    }

    private Reply hornInfo(Req q) {
        return Reply.ok(horns(Store.s(q.needUser(), "userId")));
    }

    private Reply hornUse(Req q) {
        JsonObject user = q.needUser();
        String uid = Store.s(user, "userId");
        String content = q.need("content").trim();
        String article = q.str("articleId");
        JsonObject own = null;
        for (JsonObject p : props(uid)) {
            JsonObject a = store.find("articles", "articleId", Store.s(p, "articleId"));
            if (Store.i(a, "articleType") == TYPE_HORN && Store.i(p, "count") > 0
                    && (article.isEmpty() || article.equals(Store.s(p, "articleId")))) {
                own = p;
                break;
            }
        }
        if (own == null) return Reply.fail(400, "喇叭数量不足");
        store.update(own, x -> x.addProperty("count", Store.i(x, "count") - 1));
        JsonObject msg = new JsonObject();
        msg.addProperty("id", store.nextId());
        msg.addProperty("userId", uid);
        msg.addProperty("chatId", q.str("chatId"));
        msg.addProperty("anchorId", q.str("anchorId"));
        msg.addProperty("content", UserRoutes.mask(store, content));
        msg.addProperty("linkUserId", q.str("linkUserId"));
        msg.addProperty("linkNickName", q.str("linkNickName"));
        msg.addProperty("type", "1");
        msg.addProperty("time", store.now());
        store.insert("hornMessages", msg);
        return Reply.ok(horns(uid));
    }

    private Reply hornPage(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        List<JsonObject> rows = store.where("hornMessages", m -> uid.equals(Store.s(m, "userId")));
        rows.sort(Comparator.comparingLong(m -> -Store.l(m, "time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("content", Store.s(m, "content"));
            o.addProperty("createdDate", Store.date(Store.l(m, "time"), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("type", Store.s(m, "type"));
            out.add(o);
        }
        return Reply.ok(Reply.page(out, q));
    }

    // ---------------------------------------------------------------- nobility

    /** The caller's nobility while it lasts, else null. */
    private JsonObject nobilityOf(JsonObject user) {
        if (user == null || Store.l(user, "nobilityUntil") < store.now()) return null;
        return store.find("nobilities", "id", Store.s(user, "nobilityId"));
    }

    private JsonObject vipData(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "seat", "validCount", "mount", "animationUrl", "renewalPrice", "firstPrice",
                "noble", "status", "talk", "sorted", "discount", "broadCast", "badgeUrl"}) {
            o.addProperty(k, Store.s(n, k));
        }
        o.addProperty("horn", Store.b(n, "horn"));
        o.addProperty("trumpetNum", Store.i(n, "trumpetNum"));
        o.add("colorList", Store.arr(n, "colorList").deepCopy());
        return o;
    }

    private Reply nobilityInfo(Req q) {
        JsonObject user = q.user();
        List<JsonObject> levels = store.all("nobilities");
        levels.sort(Comparator.comparingInt(n -> Store.i(n, "sorted")));
        JsonArray list = new JsonArray();
        for (JsonObject n : levels) list.add(vipData(n));
        JsonObject mine = new JsonObject();
        JsonObject held = nobilityOf(user);
        // balances in hundredths of a diamond, as the VIP page reads them
        String diamonds = String.valueOf(Store.l(user, "diamond") * 100);
        mine.addProperty("vip", held != null);
        mine.addProperty("name", Store.s(held, "name"));
        mine.addProperty("sorted", Store.s(held, "sorted"));
        mine.addProperty("badgeUrl", Store.s(held, "badgeUrl"));
        mine.addProperty("expireDate", held == null ? "" : Store.date(Store.l(user, "nobilityUntil"), "yyyy-MM-dd HH:mm:ss"));
        mine.addProperty("anchorId", Store.s(user, "nobilityAnchorId"));
        mine.addProperty("anchorName", Store.s(store.find("anchors", "anchorId", Store.s(user, "nobilityAnchorId")), "nickName"));
        mine.addProperty("chatId", Store.s(user, "nobilityChatId"));
        mine.addProperty("balance", diamonds);
        mine.addProperty("topUpBalance", diamonds);
        mine.addProperty("unTopUpBalance", "0");
        JsonObject o = new JsonObject();
        o.addProperty("balance", diamonds);
        o.addProperty("topUpBalance", diamonds);
        o.addProperty("unTopUpBalance", "0");
        o.add("list", list);
        o.add("nobility", held == null ? null : mine);
        return Reply.ok(o);
    }

    private Reply nobilityOpen(Req q) {
        JsonObject user = q.needUser();
        String id = q.need("nobilityId");
        JsonObject n = store.find("nobilities", "id", id);
        if (n == null) throw new Req.Bad("no nobility " + id);
        JsonObject held = nobilityOf(user);
        boolean renew = held != null && id.equals(Store.s(held, "id"));
        if (held != null && !renew && Store.i(held, "sorted") > Store.i(n, "sorted")) return Reply.fail(400, "不能开通更低等级的贵族");
        long price = Store.l(n, renew ? "renewalPrice" : "firstPrice");
        long[] until = new long[1];
        boolean[] enough = new boolean[1];
        store.update(user, u -> {
            enough[0] = Store.l(u, "diamond") >= price;
            if (!enough[0]) return;
            u.addProperty("diamond", Store.l(u, "diamond") - price);
            long from = renew ? Store.l(u, "nobilityUntil") : store.now();
            until[0] = from + 30L * 24 * 3600_000L;
            u.addProperty("nobilityId", id);
            u.addProperty("nobilityUntil", until[0]);
            u.addProperty("nobilityAnchorId", q.str("anchorId"));
            u.addProperty("nobilityChatId", q.str("chatId"));
        });
        if (!enough[0]) return Reply.fail(4001, "球钻余额不足");
        return Reply.ok(Store.date(until[0], "yyyy-MM-dd HH:mm:ss"));
    }

    private Reply vipSeats(Req q) {
        String anchor = q.need("anchorId");
        JsonObject a = store.find("anchors", "anchorId", anchor);
        if (a == null) throw new Req.Bad("no anchor " + anchor);
        List<String> seen = new ArrayList<>();
        for (JsonObject c : store.where("chat", x -> Store.s(x, "roomId").equals(Store.s(a, "roomId")))) seen.add(Store.s(c, "userId"));
        for (JsonObject g : store.where("giftLog", x -> anchor.equals(Store.s(x, "anchorId")))) seen.add(Store.s(g, "userId"));
        for (JsonObject w : store.where("watch", x -> anchor.equals(Store.s(x, "anchorId")))) seen.add(Store.s(w, "userId"));
        List<JsonObject> nobles = new ArrayList<>();
        for (String id : new java.util.LinkedHashSet<>(seen)) {
            JsonObject u = store.user(id);
            if (nobilityOf(u) != null) nobles.add(u);
        }
        nobles.sort(Comparator.comparingInt(u -> -Store.i(nobilityOf(u), "sorted")));
        JsonArray list = new JsonArray();
        for (JsonObject u : nobles) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", Store.s(u, "nickName"));
            o.addProperty("headImgUrl", Store.s(u, "headImg"));
            o.addProperty("badgeUrl", Store.s(nobilityOf(u), "badgeUrl"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalCount", list.size());
        return Reply.ok(o);
    }

    private Reply userColors(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        JsonArray out = new JsonArray();
        for (JsonObject p : props(uid)) {
            JsonObject a = store.find("articles", "articleId", Store.s(p, "articleId"));
            if (Store.i(a, "articleType") == TYPE_BARRAGE && Store.i(p, "count") > 0) out.add(prop(p));
        }
        JsonObject o = new JsonObject();
        o.add("props", out);
        return Reply.ok(o);
    }

    private Reply systemColors(Req q) {
        JsonObject held = nobilityOf(q.user());
        int level = Store.i(held, "sorted");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.all("chatColors")) {
            JsonObject need = store.find("nobilities", "id", Store.s(c, "nobilityId"));
            JsonObject o = new JsonObject();
            o.addProperty("groupKey", Store.i(c, "groupKey"));
            o.addProperty("nobility", Store.s(need, "name"));
            o.addProperty("value", Store.s(c, "value"));
            o.addProperty("status", need == null || (held != null && level >= Store.i(need, "sorted")) ? "1" : "0");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- red packets

    private Reply giveEnvelope(Req q) {
        JsonObject user = q.needUser();
        long amount = q.needNum("amount");
        int num = (int) q.needNum("num");
        String room = q.need("roomId");
        if (store.find("anchors", "roomId", room) == null) throw new Req.Bad("no room " + room);
        if (amount <= 0 || num <= 0 || num > amount) throw new Req.Bad("amount must be at least num");
        boolean[] enough = new boolean[1];
        store.update(user, u -> {
            enough[0] = Store.l(u, "diamond") >= amount;
            if (enough[0]) u.addProperty("diamond", Store.l(u, "diamond") - amount);
        });
        if (!enough[0]) return Reply.fail(4001, "球钻余额不足");
        JsonObject e = new JsonObject();
        String id = String.valueOf(store.nextId());
        e.addProperty("id", id);
        e.addProperty("roomId", room);
        e.addProperty("userId", Store.s(user, "userId"));
        e.addProperty("amount", amount);
        e.addProperty("left", amount);
        e.addProperty("num", num);
        e.addProperty("leftNum", num);
        e.addProperty("lucky", "1".equals(q.str("isLucky")) || "true".equals(q.str("isLucky")));
        e.addProperty("time", store.now());
        store.insert("envelopes", e);
        return Reply.ok(id);
    }

    private Reply envelopeList(Req q) {
        String room = q.need("roomId");
        long now = store.now();
        List<JsonObject> rows = store.where("envelopes", e -> room.equals(Store.s(e, "roomId")) && Store.i(e, "leftNum") > 0
                && now - Store.l(e, "time") < PACKET_OPEN);
        rows.sort(Comparator.comparingLong(e -> Store.l(e, "time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(e, "id"));
            o.addProperty("nickname", Store.s(store.user(Store.s(e, "userId")), "nickName"));
            o.addProperty("amount", Store.s(e, "amount"));
            // time: ms until it opens (LuckyPkgVM counts down from it); duration: the same, for the list
            o.addProperty("time", Store.l(e, "time") + PACKET_OPEN - now);
            o.addProperty("duration", Store.l(e, "time") + PACKET_OPEN - now);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply grabEnvelope(Req q) {
        JsonObject user = q.needUser();
        String uid = Store.s(user, "userId");
        JsonObject e = store.find("envelopes", "id", q.need("id"));
        if (e == null || !Store.s(e, "roomId").equals(q.str("roomId", Store.s(e, "roomId")))) throw new Req.Bad("no red packet " + q.str("id"));
        if (store.now() - Store.l(e, "time") >= PACKET_LIFE) return Reply.fail(400, "红包已过期");
        if (!store.mark("envelope", uid, Store.s(e, "id"), true)) return Reply.fail(400, "已经抢过了");
        long[] got = new long[1];
        store.update(e, x -> {
            int leftNum = Store.i(x, "leftNum");
            long left = Store.l(x, "left");
            if (leftNum <= 0) return;
            if (leftNum == 1) got[0] = left;
            else if (Store.b(x, "lucky")) got[0] = Math.max(1, Math.min(left - (leftNum - 1), (left * 2 / leftNum) * (1 + store.nextId() % 9) / 10));
            else got[0] = left / leftNum;
            x.addProperty("left", left - got[0]);
            x.addProperty("leftNum", leftNum - 1);
        });
        if (got[0] == 0) return Reply.fail(400, "红包已抢完");
        store.update(user, u -> u.addProperty("diamond", Store.l(u, "diamond") + got[0]));
        return Reply.ok(String.valueOf(got[0]));
    }

    // ---------------------------------------------------------------- lucky boxes

    private long watchedToday(String uid) {
        String today = Store.date(store.now(), "yyyy-MM-dd");
        long seconds = 0;
        // seed rows give their time as minutes from the server's start
        for (JsonObject w : store.where("watch", x -> uid.equals(Store.s(x, "userId"))
                && Store.date(x.has("time") ? Store.l(x, "time") : store.minutes(Store.d(x, "minutes")), "yyyy-MM-dd").equals(today))) {
            seconds += Store.l(w, "seconds");
        }
        return seconds;
    }

    private Reply boxList(Req q) {
        String uid = q.str("userId", q.owner());
        String today = Store.date(store.now(), "yyyy-MM-dd");
        long watched = watchedToday(uid);
        List<JsonObject> boxes = store.all("boxes");
        boxes.sort(Comparator.comparingInt(b -> Store.i(b, "minutes")));
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject b : boxes) {
            long need = Store.l(b, "minutes") * 60;
            boolean opened = store.marked("box", uid, today + ":" + Store.s(b, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(b, "id"));
            o.addProperty("index", index++);
            o.addProperty("name", Store.s(b, "name"));
            o.addProperty("imgUrl", Store.s(b, "imgUrl"));
            o.addProperty("price", Store.s(b, "reward"));
            o.addProperty("type", "1");
            o.addProperty("key", Store.s(b, "id"));
            o.addProperty("openStatus", opened ? "1" : watched >= need ? "2" : "3");
            o.addProperty("countdown", (int) Math.max(0, need - watched) * 1000);
            o.addProperty("currentTime", store.now());
            o.addProperty("openTime", "");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply boxOpen(Req q) {
        String uid = q.str("userId", q.owner());
        JsonObject b = store.find("boxes", "id", q.need("boxId"));
        if (b == null) throw new Req.Bad("no box " + q.str("boxId"));
        if (watchedToday(uid) < Store.l(b, "minutes") * 60) return Reply.fail(400, "观看时长不足");
        String today = Store.date(store.now(), "yyyy-MM-dd");
        if (!store.mark("box", uid, today + ":" + Store.s(b, "id"), true)) return Reply.fail(400, "宝箱已打开");
        JsonObject user = store.user(uid);
        if (user != null) store.update(user, u -> u.addProperty("integral", Store.l(u, "integral") + Store.l(b, "reward")));
        return Reply.ok(Store.s(b, "reward"));
    }
}
