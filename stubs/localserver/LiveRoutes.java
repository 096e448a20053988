// Local stand-in for the app's backend server: the live service (/live-product/...): channel info,
// anchor lists and groups, hot matches with anchors, room detail, gifts and giving them, barrage,
// audience, rankings, followed anchors, live search, appointments of matches.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LiveRoutes {

    private final Store store;
    private final Matches matches;

    LiveRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        String lp = "/live-product";
        r.add("POST", lp + "/anonymous/v1/get/channel/info", "ServiceConfigBean in data (the app reads data from the raw body)", this::channelInfo);
        r.add("GET", lp + "/anonymous/new/app/live/list", "AnchorResponse page {list:[AnchorInfo],totalCount,totalPage}: live anchors by hot, tournamentId filter, pageNum/pageSize", this::livePage);
        r.add("GET", lp + "/anonymous/v6/app/live/list", "[AnchorInfo] of one liveType (1 football, 2 basketball, 7 e-sports, 4 other), by hot", this::liveByType);
        r.add("GET", lp + "/anonymous/v5/app/live/list/rookie", "[AnchorInfo] rookie anchors, liveType filter", this::rookies);
        r.add("GET", lp + "/anonymous/v1/anchor/hot/list", "[AnchorInfo] top anchors by hot", q -> Reply.ok(anchorInfos(sortedAnchors(a -> Store.b(a, "live")), 10)));
        r.add("GET", lp + "/anonymous/v1/anchor/all/type/list", "Anchor {hotAnchorList,matchLiveList,footballMatch,basketballMatch,tennisMatch,baseballMatch,rookieMatch}", this::allTypes);
        r.add("GET", lp + "/v2.0/live/multi/group", "[AnchorGroup] live tabs with anchor counts", this::groups);
        r.add("GET", lp + "/anonymous/v1/find/match/pool", "[AnchorHotMatch] matches that have anchors, live first", this::matchPool);
        r.add("GET", lp + "/v1/find/random/anchor", "RandomAnchorInfo: a live anchor picked by the minute", this::randomAnchor);
        r.add("GET", lp + "/v1/find/random/realanchor", "RandomAnchorInfo: a live anchor picked by the minute", this::randomAnchor);
        r.add("GET", lp + "/anonymous/match/lives", "[AnchorInfo] anchors live on a tournament (tournamentId)", this::tournamentLives);
        r.add("GET", lp + "/anonymous/app/match/live", "MatchAnchorGroup / PageResponse {matchId,list:[AnchorInfo],pageNum,totalPage} anchors of a match (matchId required)", this::matchLive);
        r.add("GET", lp + "/v1/rooms/index", "HotMatchResponse {matches:[match items]} hot matches live or within a day", this::roomsIndex);
        r.add("GET", lp + "/v1/rooms/getRoomMatchList", "[HotMatchEntity] matches with rooms of a matchType", this::roomMatchList);
        r.add("GET", lp + "/anonymous/v3/rooms/liveDetail", "room detail of anchorId (LiveDetailEntityV3)", this::roomDetail);
        r.add("GET", lp + "/anonymous/v1/room/basic/info", "room basic info of anchorId (liveType, title, anchor...)", this::roomDetail);
        r.add("GET", lp + "/anonymous/v1/room/pull/info", "room play info of anchorId (playAddr, roomId, chatId...)", this::roomDetail);
        r.add("GET", lp + "/anonymous/v2/room/recommend/info", "[recommended rooms] other live anchors of the same type", this::recommend);
        r.add("GET", lp + "/v2.0/live/recommend/list", "[LiveAboutVideo] other live anchors", this::recommend);
        r.add("GET", lp + "/v1/gift/getGiftList", "[Gift] gifts for sportId", this::gifts);
        r.add("POST", lp + "/v1/gift/giveGift", "gives a gift (giftId, anchorId, count; login): takes the price from the balance, GiftPointLive {leftAmount}", this::giveGift);
        r.add("POST", lp + "/v1/scoreLive/sendGift", "gives a gift in a match chat (giftId, matchId, count; login): GiftPointMatch {leftAmount}", this::giveGift);
        r.add("GET", lp + "/2.0/gift/queryAnchorContribution", "[AnchorContribution] givers to the room's anchor, by amount", q -> contribution(q, 365 * 1440));
        r.add("GET", lp + "/anonymous/day/rank", "[AnchorContribution] givers to anchorId in the last day", q -> contribution(q, 1440));
        r.add("GET", lp + "/anonymous/week/rank", "[AnchorContribution] givers to anchorId in the last week", q -> contribution(q, 7 * 1440));
        r.add("GET", lp + "/anonymous/v1/rank/anchor/list", "[AnchorRankBean] anchors by gifts received (rankType 0 all, 1 day, 2 week, 3 month), then hot", this::anchorRank);
        r.add("GET", lp + "/anonymous/v1/price/rank/anchor/list", "[AnchorRankBean] givers by gift value given (rankType as above)", this::priceRank);
        r.add("GET", lp + "/v1/use/barrage", "sends a barrage (content, anchorId; login): kept in the room's chat", this::barrage);
        r.add("POST", lp + "/v2.0/barrage/create", "sends a barrage (content, anchorId; login): kept in the room's chat", this::barrage);
        r.add("GET", lp + "/anonymous/v1/room/online/list", "[Audience] users seen in the room (chat, gifts, watch reports)", this::audience);
        r.add("GET", lp + "/v1/room/online/amount", "online count of roomId", this::onlineAmount);
        r.add("GET", lp + "/v1/user/watch", "records the time spent in anchorId's room (second, ms)", this::watch);
        r.add("GET", lp + "/v1/box/live/online", "records watch duration (duration, ms: a lucky box's countdown)", this::watch);
        r.add("GET", lp + "/v3.0/chat/chatPopup", "ChatUserInfo of userId in roomId, with the moderation state (mute, kickOut, roomAdmin, superAdmin, banIP, banDevice)", this::chatPopup);
        r.add("GET", lp + "/attentions/v2.0/list", "[AttentionEntity] anchors the caller follows", this::attentions);
        r.add("GET", lp + "/v1/anchors/anchorDetailById", "AnchorDetailEntity of the anchor's userId", this::anchorDetail);
        r.add("GET", lp + "/v1/anchors/anchorDetail", "AnchorDetailEntity of anchorId", this::anchorDetail);
        r.add("GET", lp + "/popular/search/list", "[LiveSearchPopular {content}] hot search words", q -> Reply.ok(store.all("hotSearch")));
        r.add("POST", lp + "/anonymous/v1/search", "LiveSearch {anchors,liveRooms,matchList,newsList,postList,teamList} for keyword (required), read whole and from the envelope", this::search);
        r.add("GET", lp + "/anonymous/v1/index/banner", "[CommonBannerInfo] live index banners (position 1)", q -> Reply.ok(NewsRoutes.banners(store, "1")));
        r.add("GET", lp + "/anonymous/getAnchorChatByChannel", "PrivateChateSwitchEntity {isOpen, privateLink} from the setting privateChat", q -> Reply.ok(privateChat()));
        r.add("GET", lp + "/anonymous/next/notice/match", "NextNoticeMatch: the anchor's next upcoming match", this::nextMatch);
        r.add("GET", lp + "/anonymous/v2/app/appointment/page", "MatchAppointment page: matches the caller reserved", this::appointments);
    }

    // ---------------------------------------------------------------- anchors

    private interface Test {
        boolean test(JsonObject a);
    }

    private List<JsonObject> sortedAnchors(Test t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("anchors")) if (t.test(a)) out.add(a);
        out.sort(Comparator.comparing((JsonObject a) -> !Store.b(a, "live")).thenComparing(a -> -hot(a)));
        return out;
    }

    /** Hot: the seed's value plus gifts received. */
    private long hot(JsonObject a) {
        long h = Store.l(a, "hot");
        for (JsonObject g : store.where("giftLog", x -> Store.s(x, "anchorId").equals(Store.s(a, "anchorId")))) {
            h += Store.l(g, "value");
        }
        return h;
    }

    JsonObject anchorInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("anchorId", Store.l(a, "anchorId"));
        o.addProperty("userId", Store.l(a, "userId"));
        o.addProperty("nickName", Store.s(a, "nickName"));
        o.addProperty("nickname", Store.s(a, "nickName"));
        o.addProperty("headImageUrl", Store.s(a, "headImageUrl"));
        o.addProperty("liveHeadImage", Store.s(a, "headImageUrl"));
        o.addProperty("title", Store.s(a, "title"));
        o.addProperty("liveTitle", Store.s(a, "title"));
        o.addProperty("roomImg", Store.s(a, "roomImg"));
        o.addProperty("liveImage", Store.s(a, "roomImg"));
        o.addProperty("screenShotUrl", Store.s(a, "roomImg"));
        o.addProperty("liveType", Store.i(a, "liveType"));
        o.addProperty("anchorHot", hot(a));
        o.addProperty("hotCount", hot(a));
        o.addProperty("roomId", Store.l(a, "roomId"));
        o.addProperty("chatId", Store.s(a, "roomId"));
        o.addProperty("playAddr", playAddr(a));
        o.addProperty("isLive", Store.b(a, "live") ? 1 : 0);
        o.addProperty("roomStatus", Store.b(a, "live") ? 1 : 0);
        o.addProperty("live", Store.b(a, "live"));
        o.addProperty("isGreenLive", Store.i(a, "isGreenLive"));
        o.addProperty("isGsing", 0);
        o.addProperty("isEnvelope", 0);
        if (Store.b(a, "rookie")) {
            JsonObject mark = new JsonObject();
            mark.addProperty("img", "/static/img/mark-rookie.png");
            mark.addProperty("place", 1);
            o.add("mark", mark);
        }
        o.addProperty("recordId", "");
        o.addProperty("fansCount", Store.l(a, "fans") + store.count("follow-user", Store.s(a, "userId")));
        JsonObject m = matches == null ? null : matches.byId(Store.s(a, "matchId"));
        if (m != null) {
            o.addProperty("matchId", Store.l(m, "matchId"));
            o.addProperty("leagueId", Store.l(m, "leagueId"));
            o.addProperty("sportId", Store.i(m, "sportId"));
        }
        return o;
    }

    /** The stream's definitions as the app's DefinitionParser reads them: JSON text {"ORIGIN_m3u8": url, "HD_m3u8": url}. */
    static String playAddr(JsonObject a) {
        String path = Store.s(a, "playAddr");
        if (path.isEmpty()) return "";
        String base = path.startsWith("/") && LocalServer.baseUrl() != null ? LocalServer.baseUrl() : "";
        JsonObject o = new JsonObject();
        o.addProperty("ORIGIN_m3u8", base + path);
        o.addProperty("HD_m3u8", base + path.replace(".m3u8", "-hd.m3u8"));
        return o.toString();
    }

    private JsonArray anchorInfos(List<JsonObject> anchors, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject x : anchors) {
            if (a.size() >= max) break;
            a.add(anchorInfo(x));
        }
        return a;
    }

    private Reply livePage(Req q) {
        String tournament = q.str("tournamentId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : sortedAnchors(a -> Store.b(a, "live") && listed(q, a))) {
            if (!tournament.isEmpty()) {
                JsonObject m = matches.byId(Store.s(a, "matchId"));
                if (m == null || !tournament.equals(Store.s(m, "leagueId"))) continue;
            }
            rows.add(anchorInfo(a));
        }
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply liveByType(Req q) {
        String type = q.need("liveType");
        return Reply.ok(anchorInfos(sortedAnchors(a -> Store.b(a, "live") && Store.s(a, "liveType").equals(type) && listed(q, a)), 1000));
    }

    /** The compliance mode (GreenLiveManager): listType 0 lists only anchors with green live on; 1 or none lists all. */
    static boolean listed(Req q, JsonObject a) {
        return !q.has("listType") || q.integer("listType", 1) != 0 || Store.b(a, "isGreenLive");
    }

    private Reply rookies(Req q) {
        String type = q.str("liveType");
        return Reply.ok(anchorInfos(sortedAnchors(a -> Store.b(a, "rookie") && (type.isEmpty() || Store.s(a, "liveType").equals(type))), 1000));
    }

    private Reply allTypes(Req q) {
        JsonObject o = new JsonObject();
        o.add("hotAnchorList", anchorInfos(sortedAnchors(a -> Store.b(a, "live")), 6));
        o.add("matchLiveList", anchorInfos(sortedAnchors(a -> Store.b(a, "live") && !Store.s(a, "matchId").isEmpty()), 1000));
        o.add("footballMatch", anchorInfos(sortedAnchors(a -> Store.b(a, "live") && sportOf(a) == 1), 1000));
        o.add("basketballMatch", anchorInfos(sortedAnchors(a -> Store.b(a, "live") && sportOf(a) == 2), 1000));
        o.add("tennisMatch", anchorInfos(sortedAnchors(a -> Store.b(a, "live") && sportOf(a) == 5), 1000));
        o.add("baseballMatch", anchorInfos(sortedAnchors(a -> Store.b(a, "live") && sportOf(a) == 3), 1000));
        o.add("rookieMatch", anchorInfos(sortedAnchors(a -> Store.b(a, "rookie")), 1000));
        return Reply.ok(o);
    }

    private int sportOf(JsonObject a) {
        JsonObject m = matches.byId(Store.s(a, "matchId"));
        return m == null ? 0 : Store.i(m, "sportId");
    }

    private Reply groups(Req q) {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("0", "推荐");
        names.put("1", "足球");
        names.put("2", "篮球");
        names.put("7", "电竞");
        names.put("4", "其他");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("id", e.getKey());
            g.addProperty("liveType", e.getKey());
            g.addProperty("name", e.getValue());
            g.addProperty("title", e.getValue());
            g.addProperty("count", sortedAnchors(a -> Store.b(a, "live") && ("0".equals(e.getKey()) || Store.s(a, "liveType").equals(e.getKey()))).size());
            out.add(g);
        }
        return Reply.ok(out);
    }

    private Reply matchPool(Req q) {
        String owner = q.owner();
        List<Matches.State> states = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.arr(m, "anchorIds").size() == 0) continue;
            Matches.State s = matches.state(m);
            if (s.status == Matches.FINISHED || s.status == Matches.CANCELLED) continue;
            states.add(s);
        }
        states.sort(Comparator.comparingInt((Matches.State s) -> s.status == Matches.LIVE ? 0 : 1).thenComparingLong(s -> s.matchTime));
        JsonArray out = new JsonArray();
        for (Matches.State s : states) out.add(hotMatch(s, owner));
        return Reply.ok(out);
    }

    private JsonObject hotMatch(Matches.State s, String owner) {
        JsonObject o = matches.item(s, owner);
        o.addProperty("userIsAppointment", store.marked("appointment", owner, Store.s(s.m, "matchId")));
        JsonArray list = new JsonArray();
        for (JsonElement id : Store.arr(s.m, "anchorIds")) {
            JsonObject a = store.find("anchors", "anchorId", id.getAsString());
            if (a != null) list.add(anchorInfo(a));
        }
        o.add("list", list);
        o.add("anchorList", list);
        o.add("anchors", list);
        return o;
    }

    private Reply randomAnchor(Req q) {
        List<JsonObject> live = sortedAnchors(a -> Store.b(a, "live"));
        if (live.isEmpty()) return Reply.ok((JsonElement) null);
        JsonObject a = live.get((int) ((store.now() / 60000) % live.size()));
        JsonObject o = anchorInfo(a);
        o.addProperty("playUrl", Store.s(a, "playAddr"));
        o.addProperty("thumbUrl", Store.s(a, "roomImg"));
        return Reply.ok(o);
    }

    private Reply tournamentLives(Req q) {
        String t = q.need("tournamentId");
        JsonArray out = new JsonArray();
        for (JsonObject a : sortedAnchors(a -> Store.b(a, "live"))) {
            JsonObject m = matches.byId(Store.s(a, "matchId"));
            if (m != null && t.equals(Store.s(m, "leagueId"))) out.add(anchorInfo(a));
        }
        return Reply.ok(out);
    }

    private Reply matchLive(Req q) {
        String id = q.need("matchId");
        JsonObject m = matches.byId(id);
        if (m == null) return Reply.fail(404, "no match " + id);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.l(m, "matchId"));
        JsonArray list = new JsonArray();
        for (JsonElement a : Store.arr(m, "anchorIds")) {
            JsonObject an = store.find("anchors", "anchorId", a.getAsString());
            if (an != null) list.add(anchorInfo(an));
        }
        o.add("list", list);
        o.add("anchorList", list);
        o.addProperty("totalCount", list.size());
        o.addProperty("pageNum", 1);
        o.addProperty("totalPage", 1);
        // MatchAnchorGroup (MatchApi reads it whole): the match's anchors (MatchLiveAnchor, whose playAddr is a record's
        // address object, so the live line is left out) and the other anchors live now.
        String status = String.valueOf(matches.state(m).status);
        o.addProperty("matchStatus", status);
        JsonArray mine = new JsonArray();
        for (JsonElement a : list) {
            JsonObject x = a.getAsJsonObject().deepCopy();
            x.remove("playAddr");
            x.addProperty("matchStatus", status);
            x.addProperty("fans", Store.s(x, "fansCount"));
            x.addProperty("userIsAppointment", store.marked("appointment", q.owner(), id));
            mine.add(x);
        }
        o.add("matchList", mine);
        JsonArray others = new JsonArray();
        Set<String> own = new HashSet<>();
        for (JsonElement a : Store.arr(m, "anchorIds")) own.add(a.getAsString());
        for (JsonObject an : store.all("anchors")) {
            if (Store.b(an, "live") && !own.contains(Store.s(an, "anchorId"))) others.add(anchorInfo(an));
        }
        o.add("otherMatchList", others);
        return MatchDetailRoutes.whole(o);
    }

    private Reply roomsIndex(Req q) {
        String owner = q.owner();
        List<Matches.State> states = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            Matches.State s = matches.state(m);
            boolean soon = s.status == Matches.NOT_STARTED && s.matchTime - store.now() < 24 * 3600_000L;
            if (Store.i(m, "hot") >= 60 && (s.status == Matches.LIVE || soon)) states.add(s);
        }
        states.sort(Comparator.comparingLong(s -> s.matchTime));
        JsonArray list = new JsonArray();
        JsonArray ids = new JsonArray();
        for (Matches.State s : states) {
            list.add(matches.item(s, owner));
            ids.add(Store.l(s.m, "matchId"));
        }
        JsonObject o = new JsonObject();
        o.add("matches", list);
        o.add("matchIds", ids);
        return Reply.ok(o);
    }

    private Reply roomMatchList(Req q) {
        String type = q.str("matchType");
        JsonArray out = new JsonArray();
        for (JsonObject m : matches.all()) {
            if (Store.arr(m, "anchorIds").size() == 0) continue;
            if (!type.isEmpty() && !type.equals(Store.s(m, "sportId"))) continue;
            Matches.State s = matches.state(m);
            JsonObject o = new JsonObject();
            o.addProperty("matchId", Store.l(m, "matchId"));
            o.addProperty("sportId", Store.i(m, "sportId"));
            o.addProperty("hostTeamName", Store.s(s.host, "name"));
            o.addProperty("guestTeamName", Store.s(s.guest, "name"));
            JsonObject a = store.find("anchors", "anchorId", Store.arr(m, "anchorIds").get(0).getAsString());
            o.addProperty("thumbVid", Store.s(a, "roomImg"));
            o.addProperty("status", s.status);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject anchorOf(Req q) {
        String id = q.need("anchorId");
        JsonObject a = store.find("anchors", "anchorId", id);
        if (a == null) throw new Req.Bad("no anchor " + id);
        return a;
    }

    private Reply roomDetail(Req q) {
        JsonObject a = anchorOf(q);
        JsonObject o = anchorInfo(a);
        JsonObject detail = anchorDetailOf(a, q.owner());
        o.add("anchorDetail", detail);
        o.addProperty("systemDesc", Store.s(a, "notice"));
        o.addProperty("roomDesc", Store.s(a, "notice"));
        o.addProperty("shareUrl", q.baseUrl() + "/m/" + Store.s(a, "roomId"));
        o.addProperty("h5addr", q.baseUrl() + "/m/" + Store.s(a, "roomId"));
        o.addProperty("roomRecordId", "");
        o.addProperty("showImType", 1);
        o.addProperty("isTest", 0);
        o.addProperty("isHide", 0);
        o.addProperty("hasHighVideo", 0);
        o.addProperty("vid", Store.s(a, "roomId"));
        o.addProperty("stb", Store.s(a, "roomId"));
        o.addProperty("animUrl", "");
        o.addProperty("followStatus", store.marked("follow-user", q.owner(), Store.s(a, "userId")) ? 1 : 0);
        o.addProperty("onlineCount", online(Store.s(a, "roomId")));
        o.add("noPlayRecommendList", recommendOf(q, a, 4));
        return Reply.ok(o);
    }

    private JsonArray recommendOf(Req q, JsonObject self, int max) {
        List<JsonObject> others = sortedAnchors(a -> Store.b(a, "live") && !Store.s(a, "anchorId").equals(Store.s(self, "anchorId")) && listed(q, a));
        others.sort(Comparator.comparing((JsonObject a) -> !Store.s(a, "liveType").equals(Store.s(self, "liveType"))));
        return anchorInfos(others, max);
    }

    private Reply recommend(Req q) {
        JsonObject a = anchorOf(q);
        return Reply.ok(recommendOf(q, a, 10));
    }

    // ---------------------------------------------------------------- gifts

    private Reply gifts(Req q) {
        String sport = q.str("sportId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.all("gifts")) {
            JsonArray only = Store.arr(g, "sportIds");
            boolean fits = only.size() == 0;
            for (JsonElement e : only) fits |= e.getAsString().equals(sport);
            if (!fits) continue;
            JsonObject o = g.deepCopy();
            o.remove("sportIds");
            o.addProperty("giftMark", Store.s(g, "giftType"));
            out.add(o);
        }
        out.sort(Comparator.comparingLong(g -> Store.l(g, "price")));
        return Reply.ok(out);
    }

    private Reply giveGift(Req q) {
        JsonObject user = q.needUser();
        String giftId = q.need("giftId");
        JsonObject gift = store.find("gifts", "id", giftId);
        if (gift == null) return Reply.fail(400, "no gift " + giftId);
        long count = Math.max(1, q.num("count", 1));
        JsonObject anchor = null;
        if (q.has("anchorId")) anchor = store.find("anchors", "anchorId", q.str("anchorId"));
        JsonObject match = q.has("matchId") ? matches.byId(q.str("matchId")) : null;
        if (anchor == null && match == null) throw new Req.Bad("anchorId or matchId is required");
        boolean diamonds = Store.l(gift, "price") > 0;
        long cost = (diamonds ? Store.l(gift, "price") : Store.l(gift, "integral")) * count;
        String wallet = diamonds ? "diamond" : "integral";
        long[] left = new long[1];
        boolean[] enough = new boolean[1];
        store.update(user, u -> {
            long have = Store.l(u, wallet);
            enough[0] = have >= cost;
            if (enough[0]) u.addProperty(wallet, have - cost);
            left[0] = Store.l(u, wallet);
        });
        if (!enough[0]) return Reply.fail(4001, diamonds ? "球钻余额不足" : "球票不足");
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId());
        log.addProperty("giftId", giftId);
        log.addProperty("count", count);
        log.addProperty("value", Store.l(gift, "price") * count);
        log.addProperty("userId", Store.s(user, "userId"));
        if (anchor != null) log.addProperty("anchorId", Store.s(anchor, "anchorId"));
        if (match != null) log.addProperty("matchId", Store.s(match, "matchId"));
        log.addProperty("time", store.now());
        store.insert("giftLog", log);
        JsonObject o = new JsonObject();
        o.addProperty("leftAmount", String.valueOf(left[0]));
        o.addProperty("userId", Store.s(user, "userId"));
        o.addProperty("nickname", Store.s(user, "nickName"));
        o.addProperty("value", Store.l(gift, "price") * count);
        o.addProperty("content", Store.s(gift, "name") + " x" + count);
        o.addProperty("success", true);
        return Reply.ok(o);
    }

    private Reply contribution(Req q, long windowMinutes) {
        JsonObject a;
        if (q.has("roomId")) {
            a = store.find("anchors", "roomId", q.str("roomId"));
            if (a == null) throw new Req.Bad("no room " + q.str("roomId"));
        } else {
            a = anchorOf(q);
        }
        long since = store.now() - windowMinutes * 60_000L;
        Map<String, Long> sum = new LinkedHashMap<>();
        for (JsonObject g : store.where("giftLog", x -> Store.s(x, "anchorId").equals(Store.s(a, "anchorId")) && Store.l(x, "time") >= since)) {
            sum.merge(Store.s(g, "userId"), Store.l(g, "value"), Long::sum);
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sum.entrySet());
        ranked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        JsonArray out = new JsonArray();
        String viewer = q.owner();
        int rank = 0;
        for (Map.Entry<String, Long> e : ranked) {
            JsonObject u = store.user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userId", e.getKey());
            o.addProperty("nickname", Store.s(u, "nickName"));
            o.addProperty("headImgUrl", Store.s(u, "headImg"));
            o.addProperty("anchorContribution", e.getValue());
            o.addProperty("level", Store.i(u, "wealthLevel"));
            o.addProperty("rankType", ++rank);
            o.addProperty("fansCount", store.count("follow-user", e.getKey()));
            o.addProperty("focusStatus", store.marked("follow-user", viewer, e.getKey()) ? 1 : 0);
            o.addProperty("wealthImg", "/static/img/wealth-" + Store.i(u, "wealthLevel") + ".png");
            o.addProperty("nobleImg", "");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The start of a ranking's window: rankType 1 day, 2 week, 3 month, else all time. */
    private long rankSince(Req q) {
        int type = q.integer("rankType", 1);
        long window = type == 1 ? 1440 : type == 2 ? 7 * 1440 : type == 3 ? 30 * 1440 : 0;
        return window == 0 ? 0 : store.now() - window * 60_000L;
    }

    private Reply anchorRank(Req q) {
        long since = rankSince(q);
        List<JsonObject> anchors = store.all("anchors");
        Map<String, Long> value = new LinkedHashMap<>();
        for (JsonObject a : anchors) value.put(Store.s(a, "anchorId"), 0L);
        for (JsonObject g : store.where("giftLog", x -> Store.l(x, "time") >= since && !Store.s(x, "anchorId").isEmpty())) {
            value.merge(Store.s(g, "anchorId"), Store.l(g, "value"), Long::sum);
        }
        anchors.sort(Comparator.comparing((JsonObject a) -> -value.get(Store.s(a, "anchorId"))).thenComparing(a -> -hot(a)));
        JsonArray out = new JsonArray();
        for (JsonObject a : anchors) {
            JsonObject o = new JsonObject();
            o.addProperty("anchorId", Store.l(a, "anchorId"));
            o.addProperty("userId", Store.l(a, "userId"));
            o.addProperty("nickname", Store.s(a, "nickName"));
            o.addProperty("headImageUrl", Store.s(a, "headImageUrl"));
            o.addProperty("levelLogo", "/static/img/level-" + Store.i(a, "level") + ".png");
            o.addProperty("price", value.get(Store.s(a, "anchorId")));
            o.addProperty("experience", hot(a));
            o.addProperty("isShow", Store.b(a, "live") ? 1 : 0);
            o.addProperty("fansType", store.marked("follow-user", q.owner(), Store.s(a, "userId")) ? 1 : 0);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply priceRank(Req q) {
        long since = rankSince(q);
        Map<String, Long> given = new LinkedHashMap<>();
        for (JsonObject g : store.where("giftLog", x -> Store.l(x, "time") >= since)) {
            given.merge(Store.s(g, "userId"), Store.l(g, "value"), Long::sum);
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(given.entrySet());
        ranked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Long> e : ranked) {
            JsonObject u = store.user(e.getKey());
            if (u == null) continue;
            JsonObject a = store.find("anchors", "userId", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("anchorId", a == null ? e.getKey() : Store.s(a, "anchorId"));
            o.addProperty("userId", e.getKey());
            o.addProperty("nickname", Store.s(u, "nickName"));
            o.addProperty("headImageUrl", Store.s(u, "headImg"));
            o.addProperty("levelLogo", "/static/img/wealth-" + Store.i(u, "wealthLevel") + ".png");
            o.addProperty("price", e.getValue());
            o.addProperty("experience", e.getValue());
            o.addProperty("isShow", a != null && Store.b(a, "live") ? 1 : 0);
            o.addProperty("fansType", store.marked("follow-user", q.owner(), e.getKey()) ? 1 : 0);
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- room chat and audience

    private Reply barrage(Req q) {
        JsonObject user = q.needUser();
        // barrage/create sends barrageContent; use/barrage sends content and the colour barrage (articleId) it uses up
        String content = q.has("barrageContent") ? q.need("barrageContent") : q.need("content");
        JsonObject a = anchorOf(q);
        if (!q.str("articleId").isEmpty()) {
            JsonObject own = null;
            for (JsonObject p : store.where("userProps", x -> Store.s(x, "userId").equals(Store.s(user, "userId")))) {
                if (Store.s(p, "articleId").equals(q.str("articleId")) && Store.i(p, "count") > 0) own = p;
            }
            if (own == null) return Reply.fail(400, "背包中没有该弹幕");
            store.update(own, x -> x.addProperty("count", Store.i(x, "count") - 1));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("roomId", Store.l(a, "roomId"));
        row.addProperty("userId", Store.s(user, "userId"));
        row.addProperty("content", UserRoutes.mask(store, content));
        row.addProperty("barrage", true);
        row.addProperty("time", store.now());
        store.insert("chat", row);
        return Reply.ok("success");
    }

    private List<String> audienceOf(String roomId) {
        List<String> users = new ArrayList<>();
        JsonObject a = store.find("anchors", "roomId", roomId);
        for (JsonObject c : store.where("chat", x -> Store.s(x, "roomId").equals(roomId))) {
            if (!users.contains(Store.s(c, "userId"))) users.add(Store.s(c, "userId"));
        }
        if (a != null) {
            for (JsonObject g : store.where("giftLog", x -> Store.s(x, "anchorId").equals(Store.s(a, "anchorId")))) {
                if (!users.contains(Store.s(g, "userId"))) users.add(Store.s(g, "userId"));
            }
            for (JsonObject w : store.where("watch", x -> Store.s(x, "anchorId").equals(Store.s(a, "anchorId")))) {
                if (!users.contains(Store.s(w, "userId"))) users.add(Store.s(w, "userId"));
            }
        }
        return users;
    }

    private long online(String roomId) {
        JsonObject a = store.find("anchors", "roomId", roomId);
        return audienceOf(roomId).size() + (a == null ? 0 : hot(a) / 10);
    }

    private Reply audience(Req q) {
        String room = q.need("roomId");
        JsonArray out = new JsonArray();
        for (String id : audienceOf(room)) {
            JsonObject u = store.user(id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("nickname", Store.s(u, "nickName"));
            o.addProperty("headImgUrl", Store.s(u, "headImg"));
            o.addProperty("identity", Store.b(u, "isAnchor") ? 1 : 0);
            o.addProperty("wealthImg", "/static/img/wealth-" + Store.i(u, "wealthLevel") + ".png");
            o.addProperty("nobleImg", "");
            o.addProperty("anchorLevelImg", "");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply onlineAmount(Req q) {
        return Reply.ok(String.valueOf(online(q.need("roomId"))));
    }

    private Reply watch(Req q) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("userId", q.owner());
        row.addProperty("anchorId", q.str("anchorId"));
        // box/live/online reports a stretch of watch time (duration: a lucky box's countdown, in ms
        // as the room counts it) that counts towards the boxes and the watch task; user/watch
        // reports the time spent in a room so far (second, ms)
        row.addProperty("seconds", q.num("duration", 0) / 1000);
        row.addProperty("roomMs", q.num("second", 0));
        row.addProperty("time", store.now());
        store.insert("watch", row);
        return Reply.ok("success");
    }

    private Reply chatPopup(Req q) {
        String id = q.need("userId");
        JsonObject u = store.user(id);
        if (u == null) return Reply.fail(404, "no user " + id);
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("nobleLevel", 0);
        o.addProperty("wealthLevelUrl", "/static/img/wealth-" + Store.i(u, "wealthLevel") + ".png");
        o.addProperty("isAnchor", Store.i(u, "isAnchor"));
        LiveRoomRoutes.addModeration(store, o, q.str("roomId"), id);
        o.addProperty("followStatus", store.marked("follow-user", q.owner(), id) ? 1 : 0);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- follows, detail, search

    private Reply attentions(Req q) {
        String owner = q.owner();
        JsonArray out = new JsonArray();
        for (String target : store.targets("follow-user", owner)) {
            JsonObject a = store.find("anchors", "userId", target);
            if (a == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.l(a, "userId"));
            o.addProperty("anchorId", Store.l(a, "anchorId"));
            o.addProperty("roomId", Store.l(a, "roomId"));
            o.addProperty("nickName", Store.s(a, "nickName"));
            o.addProperty("headImageUrl", Store.s(a, "headImageUrl"));
            o.addProperty("fansCount", Store.l(a, "fans") + store.count("follow-user", target));
            o.addProperty("isLive", Store.b(a, "live") ? 1 : 0);
            o.addProperty("levelImg", "/static/img/level-" + Store.i(a, "level") + ".png");
            o.addProperty("follow", true);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject anchorDetailOf(JsonObject a, String viewer) {
        JsonObject o = anchorInfo(a);
        o.addProperty("systemDesc", Store.s(a, "notice"));
        o.addProperty("profile", Store.s(a, "notice"));
        o.addProperty("level", Store.i(a, "level"));
        o.addProperty("levelImg", "/static/img/level-" + Store.i(a, "level") + ".png");
        o.addProperty("fans", Store.l(a, "fans") + store.count("follow-user", Store.s(a, "userId")));
        o.addProperty("fansType", store.marked("follow-user", viewer, Store.s(a, "userId")) ? 1 : 0);
        o.addProperty("isRobot", Store.i(a, "isRobot"));
        o.addProperty("followStatus", store.marked("follow-user", viewer, Store.s(a, "userId")) ? 1 : 0);
        o.addProperty("isFollow", store.marked("follow-user", viewer, Store.s(a, "userId")));
        return o;
    }

    private Reply anchorDetail(Req q) {
        JsonObject a = q.has("anchorId") ? store.find("anchors", "anchorId", q.str("anchorId")) : store.find("anchors", "userId", q.need("userId"));
        if (a == null) return Reply.fail(404, "no such anchor");
        return Reply.ok(anchorDetailOf(a, q.owner()));
    }

    private Reply search(Req q) {
        String key = q.need("keyword").toLowerCase();
        String owner = q.owner();
        JsonObject o = new JsonObject();
        JsonArray anchors = new JsonArray(), rooms = new JsonArray(), ms = new JsonArray(), news = new JsonArray(),
                posts = new JsonArray(), teams = new JsonArray();
        for (JsonObject a : sortedAnchors(a -> listed(q, a))) {
            if (Store.s(a, "nickName").toLowerCase().contains(key)) {
                JsonObject item = anchorInfo(a);
                item.addProperty("fans", Store.l(item, "fansCount"));
                item.addProperty("isAttention", store.marked("follow-user", owner, Store.s(a, "userId")) ? 1 : 0);
                anchors.add(item);
            }
            boolean named = Store.s(a, "title").toLowerCase().contains(key) || Store.s(a, "nickName").toLowerCase().contains(key);
            if (Store.b(a, "live") && named) rooms.add(anchorInfo(a));
        }
        for (JsonObject m : matches.all()) {
            Matches.State s = matches.state(m);
            String text = (Store.s(s.host, "name") + " " + Store.s(s.guest, "name") + " " + Store.s(s.league, "name") + " " + Store.s(s.league, "shortName")).toLowerCase();
            if (text.contains(key)) ms.add(matches.item(s, owner));
        }
        for (JsonObject t : store.all("teams")) {
            if (Store.s(t, "name").toLowerCase().contains(key)) {
                JsonObject team = new JsonObject();
                team.addProperty("teamId", Store.s(t, "teamId"));
                team.addProperty("teamName", Store.s(t, "name"));
                team.addProperty("enTeamName", Store.s(t, "shortName"));
                team.addProperty("teamLogo", Store.s(t, "logo"));
                team.addProperty("sportId", Store.i(t, "sportId"));
                team.addProperty("win", Store.s(t, "won"));
                team.addProperty("draw", Store.s(t, "drawn"));
                team.addProperty("lost", Store.s(t, "lost"));
                teams.add(team);
            }
        }
        for (JsonObject n : store.all("news")) {
            if (Store.s(n, "title").toLowerCase().contains(key)) news.add(NewsRoutes.newsItem(store, n, owner));
        }
        for (JsonObject p : store.all("posts")) {
            if (Store.s(p, "content").toLowerCase().contains(key) || Store.s(p, "title").toLowerCase().contains(key)) {
                posts.add(NewsRoutes.postItem(store, p, owner));
            }
        }
        // searchType as the app's search pages send it: 1 all, 2 anchors, 3 live rooms, 4 matches, 5 news, 6 posts, 8 teams
        int type = q.integer("searchType", 1);
        o.add("anchors", type == 1 || type == 2 ? anchors : new JsonArray());
        o.add("liveRooms", type == 1 || type == 3 ? rooms : new JsonArray());
        o.add("matchList", type == 1 || type == 4 ? ms : new JsonArray());
        o.add("newsList", type == 1 || type == 5 ? news : new JsonArray());
        o.add("postList", type == 1 || type == 6 ? posts : new JsonArray());
        o.add("teamList", type == 1 || type == 8 ? teams : new JsonArray());
        // LiveApi reads it from the envelope, MatchApi (the match search) whole (asClass)
        return MatchDetailRoutes.whole(o);
    }

    /** The private chat switch of the seed's setting privateChat (isOpen, privateLink); closed without it. */
    private JsonObject privateChat() {
        JsonObject set = store.setting("privateChat");
        JsonObject o = new JsonObject();
        o.addProperty("isOpen", Store.b(set, "isOpen"));
        o.addProperty("privateLink", Store.s(set, "privateLink"));
        return o;
    }

    private Reply nextMatch(Req q) {
        JsonObject a = anchorOf(q);
        JsonObject best = null;
        long bestTime = Long.MAX_VALUE;
        for (JsonObject m : matches.all()) {
            boolean mine = false;
            for (JsonElement id : Store.arr(m, "anchorIds")) mine |= id.getAsString().equals(Store.s(a, "anchorId"));
            Matches.State s = matches.state(m);
            if (mine && s.status == Matches.NOT_STARTED && s.matchTime < bestTime) {
                best = m;
                bestTime = s.matchTime;
            }
        }
        return Reply.ok(best == null ? null : matches.item(matches.state(best), q.owner()));
    }

    private Reply appointments(Req q) {
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : store.targets("appointment", owner)) {
            JsonObject m = matches.byId(id);
            if (m != null) rows.add(hotMatch(matches.state(m), owner));
        }
        rows.sort(Comparator.comparingLong(o -> Store.l(o, "matchTime")));
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply channelInfo(Req q) {
        JsonObject o = store.setting("channelInfo");
        o.addProperty("channel", q.headers.getOrDefault("channel", Store.s(o, "channel")));
        o.addProperty("version", q.headers.getOrDefault("version", Store.s(o, "version")));
        o.addProperty("anchorNum", sortedAnchors(a -> Store.b(a, "live")).size());
        o.addProperty("leagueNum", store.all("leagues").size());
        return Reply.ok(o);
    }
}
