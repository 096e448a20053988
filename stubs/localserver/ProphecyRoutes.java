// Local stand-in for the app's backend server: the expert predictions ("-news/app/prophecy", the
// seed's tips): prediction lists by match, league, anchor and expert, one prediction with its
// buyers, buying it from the caller's tickets or diamonds, likes, expert rankings and their stats
// (computed from the settled predictions), the publisher's match choice and publishing.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProphecyRoutes {

    /** prophecyResult values: 0 not settled; 1, 2 won (red); 5 void; 3, 4, 7 lost. */
    private static final String PENDING = "0";

    private final Store store;
    private final Matches matches;

    ProphecyRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        String p = "-news/app/prophecy";
        r.add("POST", p + "/inspection/comment", "banned words found in content, comma-separated (null when clean), in data of the raw body", this::inspection);
        r.add("POST", "-news/app/chat/inspection", "banned words found in content, comma-separated (null when clean)", this::inspection);
        r.add("GET", p + "/rank/chosen/page", "ProphecyListBean page of RankingBean: experts ranked by rankTypeEnum (WIN, RESPONSE, STREAK; else by predictions)", this::rankPage);
        r.add("GET", p + "/rank/list", "[RankingBean] experts ranked by rankTypeEnum, page", this::rankList);
        r.add("GET", p + "/rank/rule", "MaterialRankRule (seed prophecyRankRule)", q -> Reply.ok(store.setting("prophecyRankRule")));
        r.add("GET", p + "/focus/list", "FocusListBean page of the experts the caller follows", this::focusList);
        r.add("GET", p + "/focus/search", "[FocusBean] experts whose nickname contains nickname (required)", this::focusSearch);
        r.add("GET", p + "/special/search/list", "[MaterialSpecialSearch {nickname}] experts by predictions published", this::specialSearch);
        r.add("GET", p + "/subscription/count", "number of experts the caller follows, as a string", this::subscriptionCount);
        r.add("GET", p + "/list", "MaterialResponseData page of MaterialData on matchId (required); payType/playType filter, orderType 2 by price, 3 by views, else newest", q -> page(q, t -> matchIds(t).contains(q.need("matchId"))));
        r.add("GET", p + "/anchor/list", "MaterialResponseData page: predictions of anchorUserId on matchId", q -> page(q, t -> matchIds(t).contains(q.need("matchId")) && Store.s(t, "userId").equals(q.str("anchorUserId"))));
        r.add("GET", p + "/league/list", "MaterialResponseData page: predictions on matches not finished of the leagues in filters (comma list; all when empty), sportType/payType/playType filter, orderType", this::leagueList);
        r.add("GET", p + "/space/list", "MaterialResponseData page: predictions of focusUserId (required), playType/sportType filter (0 = all)", this::spaceList);
        r.add("GET", p + "/space/subscription/list", "MaterialResponseData page: predictions of the experts focusUserId (default the caller) follows", this::subscriptionList);
        r.add("GET", p + "/space/consumption/list", "MaterialResponseData page: predictions the caller bought", this::consumptionList);
        r.add("GET", p + "/author/other/list", "MaterialAuthorSchemeList page: the other predictions of spaceId, without prophecyId", q -> page(q, t -> Store.s(t, "userId").equals(q.need("spaceId")) && !Store.s(t, "id").equals(q.str("prophecyId"))));
        r.add("GET", p + "/league/filter", "MaterialFilterGroup {all,five,hot,jc} of [MaterialFilter] leagues of sportType", this::leagueFilter);
        r.add("GET", p + "/bullet/list", "[MatchItemWholeBean] matches not started that have predictions, by time, page", this::bulletList);
        r.add("GET", p + "/detail/{id}", "MaterialDetail of prediction id; reason and pick hidden until bought (free, own, bought or settled ones show); counts a view", this::detail);
        r.add("POST", p + "/buy/{id}", "buys prediction id (login): price from integral (payType 1) or diamonds, once; MaterialDetail as now visible", this::buy);
        r.add("GET", p + "/buy/list/{id}", "MaterialBuyList page of the buyers of prediction id", this::buyList);
        r.add("POST", p + "/like/{id}", "likes prediction id (a second call takes it back): \"1\"/\"0\"", this::like);
        r.add("GET", p + "/space/analysis", "SpaceAnalysisBean of expert spaceId (required) from the settled predictions", this::analysis);
        r.add("GET", p + "/space/trend", "[MaterialTrend {id,prophecyResult}] settled predictions of spaceId, newest first", this::trend);
        r.add("GET", p + "/publish/rule", "MaterialPublishRule of the caller (seed prophecyPublishRule)", q -> Reply.ok(store.setting("prophecyPublishRule")));
        r.add("GET", p + "/publish/match/info", "MaterialPublishMatchViewModel {match,ods,jcOds,playType,playOdd} of matchId (required)", this::publishMatchInfo);
        r.add("GET", p + "/publish/match/detail", "BeforePublishDetailBean {match,ods,prophecyList} of matchId: the caller's play types already published", this::publishMatchDetail);
        r.add("POST", p + "/publish", "publishes a prediction (JSON MaterialPublishReqBody; login): the new id", this::publish);
        r.add("GET", p + "/publish/match/list", "MaterialMatchData page of MaterialMatch: matches not started of sportType, leagueIds filter, with odds", this::publishMatchList);
        r.add("GET", p + "/publish/match/filter", "[TempFilter {id,cnAlias,isJc,isHot,isFive}] leagues of sportType", this::tempFilters);
    }

    // ---------------------------------------------------------------- predictions

    static List<String> matchIds(JsonObject t) {
        List<String> out = new ArrayList<>();
        JsonArray ids = Store.arr(t, "matchIds");
        for (JsonElement e : ids) out.add(e.getAsString());
        if (out.isEmpty() && !Store.s(t, "matchId").isEmpty()) out.add(Store.s(t, "matchId"));
        return out;
    }

    /** The seed's result once every match of the prediction is finished, else 0. */
    private String result(JsonObject t) {
        for (String id : matchIds(t)) {
            JsonObject m = matches.byId(id);
            if (m == null || matches.state(m).status != Matches.FINISHED) return PENDING;
        }
        String r = Store.s(t, "result");
        return r.isEmpty() || PENDING.equals(r) ? "1" : r;
    }

    private static boolean won(String r) {
        return "1".equals(r) || "2".equals(r);
    }

    private static boolean lost(String r) {
        return "3".equals(r) || "4".equals(r) || "7".equals(r);
    }

    private String sportOf(JsonObject t) {
        List<String> ids = matchIds(t);
        JsonObject m = ids.isEmpty() ? null : matches.byId(ids.get(0));
        return Store.s(m, "sportId");
    }

    private long time(JsonObject t) {
        return store.minutes(Store.d(t, "minutes"));
    }

    private JsonObject author(String userId) {
        JsonObject u = store.user(userId);
        JsonObject s = stats(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headUrl", Store.s(u, "headImg"));
        o.addProperty("platformLabel", Store.s(u, "isExpert").isEmpty() ? "0" : Store.s(u, "isExpert"));
        o.addProperty("levelLabel", String.valueOf(Math.min(5, Store.i(u, "level") / 2)));
        o.addProperty("continuousRed", Store.s(s, "continuousRed"));
        o.addProperty("weekNum", Store.s(s, "weekNum"));
        o.addProperty("weekWinCount", Store.s(s, "weekWin"));
        o.addProperty("weekWin", Store.s(s, "weekWin"));
        o.addProperty("weekResponseRate", Store.s(s, "responseRate"));
        return o;
    }

    /** An expert's record from their settled predictions (all, and of the last week). */
    private JsonObject stats(String userId) {
        List<JsonObject> mine = store.where("tips", t -> userId.equals(Store.s(t, "userId")));
        mine.sort(Comparator.comparingLong(t -> -time(t)));
        long weekAgo = store.now() - 7 * 24 * 3600_000L;
        int win = 0, lost = 0, draw = 0, weekNum = 0, weekWin = 0, streak = 0, maxStreak = 0, run = 0;
        boolean streakOpen = true;
        double returned = 0;
        int settled = 0;
        for (JsonObject t : mine) {
            String r = result(t);
            if (time(t) >= weekAgo) {
                weekNum++;
                if (won(r)) weekWin++;
            }
            if (PENDING.equals(r)) continue;
            settled++;
            if (won(r)) {
                win++;
                returned += 1.9;
                run++;
                maxStreak = Math.max(maxStreak, run);
                if (streakOpen) streak++;
            } else {
                if (lost(r)) lost++;
                else {
                    draw++;
                    returned += 1;
                }
                run = 0;
                streakOpen = false;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("count", mine.size());
        o.addProperty("winCount", win);
        o.addProperty("lostCount", lost);
        o.addProperty("drawCount", draw);
        o.addProperty("sumCount", settled);
        o.addProperty("wRate", settled == 0 ? 0 : Math.round(100.0 * win / settled));
        o.addProperty("responseRate", settled == 0 ? 0 : Math.round(100.0 * returned / settled));
        o.addProperty("continuousRed", streak);
        o.addProperty("maxStreak", maxStreak);
        o.addProperty("weekNum", weekNum);
        o.addProperty("weekWin", weekWin);
        return o;
    }

    /** The app's MaterialData (list item). */
    private JsonObject item(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(t, "id"));
        o.addProperty("userId", Store.s(t, "userId"));
        o.addProperty("title", Store.s(t, "title"));
        o.addProperty("sportId", sportOf(t));
        o.addProperty("playType", Store.s(t, "playType"));
        o.addProperty("createdDate", NewsRoutes.time(store, t));
        o.addProperty("price", Store.s(t, "price"));
        o.addProperty("payType", Store.s(t, "payType"));
        o.addProperty("soldCount", String.valueOf(buyers(Store.s(t, "id")).size()));
        o.addProperty("views", Store.l(t, "views"));
        o.addProperty("prophecyResult", result(t));
        o.add("authorVo", author(Store.s(t, "userId")));
        JsonArray list = new JsonArray();
        for (String id : matchIds(t)) {
            JsonObject m = matches.byId(id);
            if (m == null) continue;
            Matches.State s = matches.state(m);
            JsonObject x = new JsonObject();
            x.addProperty("leagueName", Store.s(s.league, "shortName"));
            x.addProperty("hostTeamName", Store.s(s.host, "name"));
            x.addProperty("guestTeamName", Store.s(s.guest, "name"));
            x.addProperty("matchTime", String.valueOf(s.matchTime));
            x.addProperty("matchStatus", s.status);
            x.addProperty("hostTeamScore", String.valueOf(s.hostScore));
            x.addProperty("guestTeamScore", String.valueOf(s.guestScore));
            list.add(x);
        }
        o.add("matchList", list);
        return o;
    }

    private interface Test {
        boolean test(JsonObject t);
    }

    /** Filters by payType / playType / sportType (empty or 0 = all), orders by orderType. */
    private Reply page(Req q, Test test) {
        String pay = q.str("payType"), play = q.str("playType"), sport = q.str("sportType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.all("tips")) {
            if (!test.test(t)) continue;
            if (!pay.isEmpty() && !"0".equals(pay) && !pay.equals(Store.s(t, "payType"))) continue;
            if (!play.isEmpty() && !"0".equals(play) && !"DEFAULT".equals(play) && !play.equals(Store.s(t, "playType"))) continue;
            if (!sport.isEmpty() && !"0".equals(sport) && !sport.equals(sportOf(t))) continue;
            rows.add(t);
        }
        String order = q.str("orderType");
        Comparator<JsonObject> c = Comparator.comparingLong(t -> -time(t));
        if ("2".equals(order)) c = Comparator.comparingDouble((JsonObject t) -> -Store.d(t, "price")).thenComparing(c);
        if ("3".equals(order)) c = Comparator.comparingLong((JsonObject t) -> -Store.l(t, "views")).thenComparing(c);
        rows.sort(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(item(t));
        return Reply.ok(Reply.page(out, q));
    }

    private Reply leagueList(Req q) {
        List<String> leagues = q.list("filters");
        return page(q, t -> {
            for (String id : matchIds(t)) {
                JsonObject m = matches.byId(id);
                if (m == null || matches.state(m).status == Matches.FINISHED) continue;
                if (leagues.isEmpty() || leagues.contains(Store.s(m, "leagueId"))) return true;
            }
            return false;
        });
    }

    private Reply spaceList(Req q) {
        String user = q.need("focusUserId");
        return page(q, t -> user.equals(Store.s(t, "userId")));
    }

    private Reply subscriptionList(Req q) {
        // focusUserId is the follower whose subscriptions are listed (the screens pass the user they show)
        String follower = q.str("focusUserId", q.owner());
        List<String> follows = store.targets("follow-user", follower);
        return page(q, t -> follows.contains(Store.s(t, "userId")));
    }

    private Reply consumptionList(Req q) {
        String uid = Store.s(q.needUser(), "userId");
        return page(q, t -> store.marked("buy-prophecy", uid, Store.s(t, "id")));
    }

    private List<JsonObject> buyers(String id) {
        return store.where("prophecyBuys", b -> id.equals(Store.s(b, "prophecyId")));
    }

    // ---------------------------------------------------------------- experts

    private List<String> experts() {
        List<String> ids = new ArrayList<>();
        for (JsonObject t : store.all("tips")) if (!ids.contains(Store.s(t, "userId"))) ids.add(Store.s(t, "userId"));
        return ids;
    }

    private JsonObject ranking(String userId, String type, String owner) {
        JsonObject u = store.user(userId);
        JsonObject s = stats(userId);
        JsonObject o = new JsonObject();
        o.addProperty("type", type.isEmpty() ? "RESPONSE" : type);
        o.addProperty("userId", userId);
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("personalDesc", Store.s(u, "sign"));
        o.addProperty("platformLabel", Store.i(u, "isExpert"));
        o.addProperty("levelLabel", Math.min(5, Store.i(u, "level") / 2));
        o.addProperty("continuousRed", Store.s(s, "continuousRed"));
        o.addProperty("maxStreakCount", Store.i(s, "maxStreak"));
        o.addProperty("adWR", Store.s(s, "wRate"));
        o.addProperty("responseRate", Store.s(s, "responseRate"));
        o.addProperty("monthChampionCount", 0);
        o.addProperty("weekChampionCount", 0);
        o.addProperty("newCount", store.where("tips", t -> userId.equals(Store.s(t, "userId")) && PENDING.equals(result(t))).size());
        o.addProperty("winCount", Store.i(s, "winCount"));
        o.addProperty("lostCount", Store.i(s, "lostCount"));
        o.addProperty("sumCount", Store.s(s, "sumCount"));
        o.addProperty("drawCount", Store.s(s, "drawCount"));
        o.addProperty("isAttention", owner != null && store.marked("follow-user", owner, userId));
        return o;
    }

    private List<JsonObject> ranked(Req q) {
        String type = q.str("rankTypeEnum");
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : experts()) rows.add(ranking(id, type, owner));
        String key = "WIN".equals(type) ? "adWR" : "RESPONSE".equals(type) ? "responseRate" : "STREAK".equals(type) ? "continuousRed" : "sumCount";
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, key)).thenComparing(o -> Store.s(o, "userId")));
        return rows;
    }

    private Reply rankPage(Req q) {
        return Reply.ok(Reply.page(ranked(q), q));
    }

    private Reply rankList(Req q) {
        return Reply.ok(Reply.slice(ranked(q), q));
    }

    private JsonObject focus(String userId, String owner) {
        JsonObject u = store.user(userId);
        JsonObject s = stats(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(u, "userId"));
        o.addProperty("userId", Store.i(u, "userId"));
        o.addProperty("isAttention", store.marked("follow-user", owner, userId));
        o.addProperty("platformLabel", Store.i(u, "isExpert"));
        o.addProperty("levelLabel", Math.min(5, Store.i(u, "level") / 2));
        o.addProperty("headImgUrl", Store.s(u, "headImg"));
        o.addProperty("nickname", Store.s(u, "nickName"));
        o.addProperty("personalDesc", Store.s(u, "sign"));
        o.addProperty("weekResponseRate", Store.d(s, "responseRate"));
        o.addProperty("monthResponseRate", Store.d(s, "responseRate"));
        o.addProperty("quarterResponseRate", Store.d(s, "responseRate"));
        o.addProperty("redNumber", Store.i(s, "winCount"));
        o.addProperty("continuousRed", Store.i(s, "continuousRed"));
        o.addProperty("weekWin", Store.i(s, "weekWin"));
        o.addProperty("negativeNumber", Store.i(s, "lostCount"));
        o.addProperty("informationCount", Store.i(s, "count"));
        o.addProperty("weekNum", Store.i(s, "weekNum"));
        o.addProperty("newCount", store.where("tips", t -> userId.equals(Store.s(t, "userId")) && PENDING.equals(result(t))).size());
        o.addProperty("weekChampionCount", 0);
        o.addProperty("monthChampionCount", 0);
        o.addProperty("fansAmount", store.count("follow-user", userId));
        return o;
    }

    private Reply focusList(Req q) {
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : store.targets("follow-user", owner)) {
            if (experts().contains(id)) rows.add(focus(id, owner));
        }
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply focusSearch(Req q) {
        String key = q.need("nickname").toLowerCase();
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : experts()) {
            if (Store.s(store.user(id), "nickName").toLowerCase().contains(key)) rows.add(focus(id, owner));
        }
        return Reply.ok(rows);
    }

    private Reply specialSearch(Req q) {
        List<String> ids = experts();
        ids.sort(Comparator.comparingInt(id -> -store.where("tips", t -> id.equals(Store.s(t, "userId"))).size()));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", Store.s(store.user(id), "nickName"));
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    private Reply subscriptionCount(Req q) {
        int n = 0;
        for (String id : store.targets("follow-user", q.owner())) if (experts().contains(id)) n++;
        return Reply.ok(String.valueOf(n));
    }

    private Reply analysis(Req q) {
        String id = q.need("spaceId");
        JsonObject s = stats(id);
        List<JsonObject> ranks = new ArrayList<>();
        for (String e : experts()) ranks.add(stats(e));
        JsonObject o = new JsonObject();
        o.addProperty("wRate", Store.s(s, "wRate"));
        o.addProperty("winRank", String.valueOf(rankOf(ranks, id, "wRate")));
        o.addProperty("responseRate", Store.s(s, "responseRate"));
        o.addProperty("responseRank", String.valueOf(rankOf(ranks, id, "responseRate")));
        o.addProperty("continuousRed", Store.s(s, "continuousRed"));
        o.addProperty("maxStreakRank", String.valueOf(rankOf(ranks, id, "maxStreak")));
        o.addProperty("winCount", Store.s(s, "winCount"));
        o.addProperty("drawCount", Store.s(s, "drawCount"));
        o.addProperty("lostCount", Store.s(s, "lostCount"));
        // per day, per league and per play type, from the settled predictions
        Map<String, int[]> byDay = new LinkedHashMap<>(), byLeague = new LinkedHashMap<>(), byPlay = new LinkedHashMap<>();
        List<JsonObject> mine = store.where("tips", t -> id.equals(Store.s(t, "userId")));
        mine.sort(Comparator.comparingLong(this::time));
        for (JsonObject t : mine) {
            String r = result(t);
            if (PENDING.equals(r)) continue;
            List<String> ids = matchIds(t);
            JsonObject m = ids.isEmpty() ? null : matches.byId(ids.get(0));
            JsonObject league = m == null ? null : matches.league(Store.l(m, "leagueId"));
            count(byDay, Store.date(time(t), "MM-dd"), r);
            count(byLeague, Store.s(league, "shortName"), r);
            count(byPlay, Store.s(t, "playType"), r);
        }
        JsonArray trend = new JsonArray();
        for (Map.Entry<String, int[]> e : byDay.entrySet()) {
            JsonObject x = rates(e.getValue());
            x.addProperty("date", e.getKey());
            x.remove("count");
            trend.add(x);
        }
        JsonArray leagues = new JsonArray();
        for (Map.Entry<String, int[]> e : byLeague.entrySet()) {
            JsonObject x = rates(e.getValue());
            x.addProperty("name", e.getKey());
            leagues.add(x);
        }
        JsonArray plays = new JsonArray();
        for (Map.Entry<String, int[]> e : byPlay.entrySet()) {
            JsonObject x = rates(e.getValue());
            x.addProperty("playType", Integer.parseInt(e.getKey().isEmpty() ? "0" : e.getKey()));
            plays.add(x);
        }
        o.add("trendStatistics", trend);
        o.add("matchWRateStatistics", leagues);
        o.add("matchResponseRateStatistics", leagues.deepCopy());
        o.add("odsStatistics", new JsonArray());
        o.add("playStatistics", plays);
        return Reply.ok(o);
    }

    private static int rankOf(List<JsonObject> all, String id, String key) {
        List<JsonObject> sorted = new ArrayList<>(all);
        sorted.sort(Comparator.comparingDouble(x -> -Store.d(x, key)));
        for (int i = 0; i < sorted.size(); i++) if (id.equals(Store.s(sorted.get(i), "userId"))) return i + 1;
        return 0;
    }

    private static void count(Map<String, int[]> map, String key, String r) {
        int[] c = map.computeIfAbsent(key, k -> new int[3]);
        c[0]++;
        if (won(r)) c[1]++;
        else if (!lost(r)) c[2]++;
    }

    private static JsonObject rates(int[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("wRate", String.valueOf(Math.round(100.0 * c[1] / c[0])));
        o.addProperty("responseRate", String.valueOf(Math.round(100.0 * (c[1] * 1.9 + c[2]) / c[0])));
        o.addProperty("count", String.valueOf(c[0]));
        return o;
    }

    private Reply trend(Req q) {
        String id = q.need("spaceId");
        List<JsonObject> mine = store.where("tips", t -> id.equals(Store.s(t, "userId")) && !PENDING.equals(result(t)));
        mine.sort(Comparator.comparingLong(t -> -time(t)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(t, "id"));
            o.addProperty("prophecyResult", result(t));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- one prediction

    private JsonObject tip(Req q) {
        String id = q.str("id");
        JsonObject t = store.find("tips", "id", id);
        if (t == null) throw new Req.Bad("no prediction " + id);
        return t;
    }

    private JsonObject detailOf(JsonObject t, JsonObject viewer) {
        String id = Store.s(t, "id");
        String uid = Store.s(viewer, "userId");
        boolean bought = viewer != null && store.marked("buy-prophecy", uid, id);
        String result = result(t);
        boolean visible = Store.d(t, "price") <= 0 || bought || uid.equals(Store.s(t, "userId")) || !PENDING.equals(result);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", Store.s(t, "title"));
        o.addProperty("reason", visible ? Store.s(t, "reason") : "");
        o.addProperty("playType", Store.s(t, "playType"));
        o.addProperty("createdDate", NewsRoutes.time(store, t));
        o.addProperty("prophecyResult", result);
        o.addProperty("price", Store.s(t, "price"));
        o.addProperty("payType", Store.s(t, "payType"));
        o.addProperty("soldCount", String.valueOf(buyers(id).size()));
        o.addProperty("likeCount", String.valueOf(store.count("like-prophecy", id)));
        o.addProperty("views", Store.i(t, "views"));
        o.addProperty("isAttention", viewer != null && store.marked("follow-user", uid, Store.s(t, "userId")));
        o.addProperty("isLike", viewer != null && store.marked("like-prophecy", uid, id));
        o.addProperty("isPurchase", visible);
        o.add("authorVo", author(Store.s(t, "userId")));
        JsonArray list = new JsonArray();
        for (String mid : matchIds(t)) {
            JsonObject m = matches.byId(mid);
            if (m == null) continue;
            Matches.State s = matches.state(m);
            JsonObject x = new JsonObject();
            x.addProperty("matchId", mid);
            x.addProperty("sportId", Store.s(m, "sportId"));
            x.addProperty("jcRound", Store.s(m, "round"));
            x.addProperty("leagueName", Store.s(s.league, "shortName"));
            x.addProperty("matchTime", String.valueOf(s.matchTime));
            x.addProperty("matchStatus", String.valueOf(s.status));
            x.addProperty("matchStatusDesc", Matches.statusText(s));
            x.addProperty("hostTeamName", Store.s(s.host, "name"));
            x.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
            x.addProperty("hostTeamScore", String.valueOf(s.hostScore));
            x.addProperty("guestTeamName", Store.s(s.guest, "name"));
            x.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
            x.addProperty("guestTeamScore", String.valueOf(s.guestScore));
            JsonObject odds = oddsRow(mid, Store.s(t, "playType"));
            JsonObject mo = new JsonObject();
            JsonArray in = Store.arr(odds, "instant");
            mo.addProperty("matchId", mid);
            mo.addProperty("prophecyId", id);
            mo.addProperty("playType", Store.s(t, "playType"));
            mo.addProperty("win", in.size() > 0 ? in.get(0).getAsString() : "");
            mo.addProperty("draw", in.size() > 1 ? in.get(1).getAsString() : "");
            mo.addProperty("lose", in.size() > 2 ? in.get(2).getAsString() : "");
            mo.addProperty("hp", in.size() > 4 ? (in.get(3).getAsString() + in.get(4).getAsString()) : "");
            x.add("matchOds", mo);
            JsonObject ao = new JsonObject();
            ao.addProperty("ods", visible ? Store.s(t, "pick") : "");
            ao.addProperty("bothOds", "");
            ao.addProperty("ptResult", visible ? Store.s(t, "pick") : "");
            ao.addProperty("bothPtResult", "");
            ao.addProperty("result", result);
            ao.addProperty("prophecyResult", result);
            x.add("authorOds", ao);
            list.add(x);
        }
        o.add("matchList", list);
        JsonObject w = new JsonObject();
        long price = Store.l(t, "price");
        w.addProperty("userId", uid);
        w.addProperty("price", String.valueOf(price));
        w.addProperty("actualPrice", String.valueOf(price));
        w.addProperty("payType", Store.s(t, "payType"));
        w.addProperty("balance", String.valueOf(Store.l(viewer, "diamond")));
        w.addProperty("topUpBalance", String.valueOf(Store.l(viewer, "diamond") * 100));
        w.addProperty("unTopUpBalance", "0");
        w.addProperty("integral", String.valueOf(Store.l(viewer, "integral")));
        o.add("resultProphecyWalletVO", w);
        return o;
    }

    /** The seed odds of a match for a play type (1 handicap, 2 win/draw/lose, 3 totals), first company. */
    private JsonObject oddsRow(String matchId, String playType) {
        String type = playType.isEmpty() ? "2" : playType;
        for (JsonObject o : store.where("odds", x -> matchId.equals(Store.s(x, "matchId")) && type.equals(Store.s(x, "typeId")))) {
            return o;
        }
        return new JsonObject();
    }

    private Reply detail(Req q) {
        JsonObject t = tip(q);
        store.update(t, x -> x.addProperty("views", Store.l(x, "views") + 1));
        return Reply.ok(detailOf(t, q.user()));
    }

    private Reply buy(Req q) {
        JsonObject user = q.needUser();
        JsonObject t = tip(q);
        String uid = Store.s(user, "userId");
        String id = Store.s(t, "id");
        if (uid.equals(Store.s(t, "userId"))) return Reply.fail(400, "不能购买自己的方案");
        if (!PENDING.equals(result(t))) return Reply.fail(400, "方案已结束");
        if (store.marked("buy-prophecy", uid, id)) return Reply.ok(detailOf(t, user));
        long price = Store.l(t, "price");
        String wallet = "1".equals(Store.s(t, "payType")) ? "integral" : "diamond";
        boolean[] enough = new boolean[1];
        store.update(user, u -> {
            enough[0] = Store.l(u, wallet) >= price;
            if (enough[0]) u.addProperty(wallet, Store.l(u, wallet) - price);
        });
        if (!enough[0]) return Reply.fail(4001, "integral".equals(wallet) ? "球票不足" : "球钻余额不足");
        store.mark("buy-prophecy", uid, id, true);
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(store.nextId()));
        b.addProperty("prophecyId", id);
        b.addProperty("userId", uid);
        b.addProperty("nickName", Store.s(user, "nickName"));
        b.addProperty("price", String.valueOf(price));
        b.addProperty("actualPrice", String.valueOf(price));
        b.addProperty("payType", Store.s(t, "payType"));
        b.addProperty("type", "1");
        b.addProperty("createdBy", uid);
        b.addProperty("createdDate", Store.date(store.now(), "yyyy-MM-dd HH:mm:ss"));
        store.insert("prophecyBuys", b);
        return Reply.ok(detailOf(t, user));
    }

    private Reply buyList(Req q) {
        JsonObject t = tip(q);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : buyers(Store.s(t, "id"))) rows.add(b.deepCopy());
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply like(Req q) {
        String id = Store.s(tip(q), "id");
        String owner = q.owner();
        boolean on = !store.marked("like-prophecy", owner, id);
        store.mark("like-prophecy", owner, id, on);
        return Reply.ok(on ? "1" : "0");
    }

    // ---------------------------------------------------------------- match choice and publishing

    private JsonObject matchInfo(Matches.State s) {
        JsonObject m = s.m;
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(m, "matchId"));
        o.addProperty("sportType", Store.s(m, "sportId"));
        o.addProperty("leagueId", Store.s(m, "leagueId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("enLeagueName", Store.s(s.league, "name"));
        o.addProperty("hostTeamId", Store.s(s.host, "teamId"));
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("enHostTeamName", Store.s(s.host, "shortName"));
        o.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("hostTeamRank", Store.s(s.host, "rank"));
        o.addProperty("guestTeamId", Store.s(s.guest, "teamId"));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("enGuestTeamName", Store.s(s.guest, "shortName"));
        o.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("guestTeamRank", Store.s(s.guest, "rank"));
        o.addProperty("isJc", Store.b(s.league, "jc") ? "1" : "0");
        o.addProperty("jcRound", Store.s(m, "round"));
        o.addProperty("labels", "");
        o.addProperty("matchTime", String.valueOf(s.matchTime));
        o.addProperty("status", String.valueOf(s.status));
        return o;
    }

    private Matches.State openMatch(Req q) {
        String id = q.need("matchId");
        JsonObject m = matches.byId(id);
        if (m == null) throw new Req.Bad("no match " + id);
        return matches.state(m);
    }

    private JsonArray odsOf(String matchId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : store.where("odds", x -> matchId.equals(Store.s(x, "matchId")) && Store.i(x, "companyId") == 1)) {
            a.add(matches.odsBean(o));
        }
        return a;
    }

    private Reply publishMatchInfo(Req q) {
        Matches.State s = openMatch(q);
        JsonObject o = new JsonObject();
        o.add("match", matchInfo(s));
        o.add("ods", odsOf(Store.s(s.m, "matchId")));
        o.add("jcOds", Store.b(s.league, "jc") ? odsOf(Store.s(s.m, "matchId")) : new JsonArray());
        String playType = q.str("playType", "2");
        o.addProperty("playType", playType);
        // the odds of the play type (1 handicap, 2 win-draw-lose, 3 over/under) the odds row offers
        for (com.google.gson.JsonElement e : o.getAsJsonArray("ods")) {
            if (playType.equals(Store.s(e.getAsJsonObject(), "typeId"))) o.add("playOdd", e);
        }
        return Reply.ok(o);
    }

    private Reply publishMatchDetail(Req q) {
        Matches.State s = openMatch(q);
        String mid = Store.s(s.m, "matchId");
        String uid = Store.s(q.user(), "userId");
        JsonArray mine = new JsonArray();
        for (JsonObject t : store.where("tips", t -> uid.equals(Store.s(t, "userId")) && matchIds(t).contains(mid))) {
            JsonObject p = new JsonObject();
            p.addProperty("playType", Store.s(t, "playType"));
            mine.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("match", matchInfo(s));
        o.add("ods", odsOf(mid));
        o.add("prophecyList", mine);
        return Reply.ok(o);
    }

    private Reply publish(Req q) {
        JsonObject user = q.needUser();
        JsonObject body = q.body != null && q.body.isJsonObject() ? q.body.getAsJsonObject() : new JsonObject();
        String title = q.str("title").trim();
        if (title.isEmpty()) throw new Req.Bad("title is required");
        JsonArray list = Store.arr(body, "matchList");
        if (list.size() == 0) throw new Req.Bad("matchList is required");
        JsonArray ids = new JsonArray();
        String playType = "", pick = "";
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            JsonObject m = matches.byId(Store.s(x, "matchId"));
            if (m == null) throw new Req.Bad("no match " + Store.s(x, "matchId"));
            if (matches.state(m).status != Matches.NOT_STARTED) return Reply.fail(400, "比赛已开始");
            ids.add(Store.s(x, "matchId"));
            if (playType.isEmpty()) playType = Store.s(x, "playType");
            if (pick.isEmpty()) pick = Store.s(x, "ptResult").isEmpty() ? Store.s(x, "ods") : Store.s(x, "ptResult");
        }
        JsonObject t = new JsonObject();
        String id = String.valueOf(store.nextId());
        t.addProperty("id", id);
        t.addProperty("userId", Store.s(user, "userId"));
        t.add("matchIds", ids);
        t.addProperty("matchId", ids.get(0).getAsString());
        t.addProperty("title", UserRoutes.mask(store, title));
        t.addProperty("reason", UserRoutes.mask(store, q.str("reason")));
        t.addProperty("pick", pick);
        t.addProperty("playType", playType.isEmpty() ? "2" : playType);
        t.addProperty("price", q.num("price", 0));
        t.addProperty("payType", q.str("payType", "2"));
        t.addProperty("minutes", (store.now() - store.epoch) / 60000.0);
        t.addProperty("views", 0);
        t.addProperty("result", 0);
        store.insert("tips", t);
        return Reply.ok(id);
    }

    private Reply publishMatchList(Req q) {
        String sport = q.str("sportType", "1");
        List<String> leagues = q.list("leagueIds");
        List<Matches.State> rows = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (!sport.isEmpty() && !"null".equals(sport) && !sport.equals(Store.s(m, "sportId"))) continue;
            if (!leagues.isEmpty() && !leagues.contains(Store.s(m, "leagueId"))) continue;
            Matches.State s = matches.state(m);
            if (s.status != Matches.NOT_STARTED) continue;
            rows.add(s);
        }
        rows.sort(Comparator.comparingLong(s -> s.matchTime));
        List<JsonObject> out = new ArrayList<>();
        for (Matches.State s : rows) {
            JsonObject o = matches.item(s, null);
            o.addProperty("type", 0);
            o.addProperty("round", Store.s(s.m, "round"));
            o.addProperty("enLeagueName", Store.s(s.league, "name"));
            o.addProperty("enHostTeamName", Store.s(s.host, "shortName"));
            o.addProperty("enGuestTeamName", Store.s(s.guest, "shortName"));
            o.addProperty("hostTeamRank", String.valueOf(Store.i(s.host, "rank")));
            o.addProperty("guestTeamRank", String.valueOf(Store.i(s.guest, "rank")));
            o.addProperty("informationCount", store.where("tips", t -> matchIds(t).contains(Store.s(s.m, "matchId"))).size());
            o.addProperty("hasTips", String.valueOf(Store.i(o, "hasTips")));
            o.add("adO", odsOf(Store.s(s.m, "matchId")));
            out.add(o);
        }
        return Reply.ok(Reply.page(out, q));
    }

    private List<JsonObject> leaguesOf(String sport) {
        return store.where("leagues", l -> sport.isEmpty() || sport.equals(Store.s(l, "sportId")));
    }

    private Reply tempFilters(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : leaguesOf(q.str("sportType"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(l, "leagueId"));
            o.addProperty("cnAlias", Store.s(l, "shortName"));
            o.addProperty("isJc", Store.b(l, "jc") ? "1" : "0");
            o.addProperty("isHot", Store.b(l, "hot") ? "1" : "0");
            o.addProperty("isFive", Store.b(l, "five") ? "1" : "0");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply leagueFilter(Req q) {
        JsonArray all = new JsonArray(), five = new JsonArray(), hot = new JsonArray(), jc = new JsonArray();
        for (JsonObject l : leaguesOf(q.str("sportType"))) {
            JsonObject o = new JsonObject();
            o.addProperty("leagueId", Store.s(l, "leagueId"));
            o.addProperty("leagueName", Store.s(l, "shortName"));
            o.addProperty("sportType", Store.s(l, "sportId"));
            o.addProperty("isSelected", true);
            o.addProperty("isLastSelected", false);
            all.add(o);
            if (Store.b(l, "five")) five.add(o.deepCopy());
            if (Store.b(l, "hot")) hot.add(o.deepCopy());
            if (Store.b(l, "jc")) jc.add(o.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("all", all);
        o.add("five", five);
        o.add("hot", hot);
        o.add("jc", jc);
        return Reply.ok(o);
    }

    private Reply bulletList(Req q) {
        List<Matches.State> rows = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            String mid = Store.s(m, "matchId");
            if (store.where("tips", t -> matchIds(t).contains(mid)).isEmpty()) continue;
            Matches.State s = matches.state(m);
            if (s.status == Matches.NOT_STARTED) rows.add(s);
        }
        rows.sort(Comparator.comparingLong(s -> s.matchTime));
        List<JsonObject> out = new ArrayList<>();
        for (Matches.State s : Reply.slice(rows, q)) {
            JsonObject o = matches.item(s, null);
            String mid = Store.s(s.m, "matchId");
            o.addProperty("type", 0);
            o.addProperty("round", Store.s(s.m, "round"));
            o.addProperty("hostTeamRank", String.valueOf(Store.i(s.host, "rank")));
            o.addProperty("guestTeamRank", String.valueOf(Store.i(s.guest, "rank")));
            o.addProperty("hasTips", "1");
            o.addProperty("informationCount", store.where("tips", t -> matchIds(t).contains(mid)).size());
            o.add("ods", odsOf(mid));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- text check

    private Reply inspection(Req q) {
        String content = q.str("content");
        List<String> found = new ArrayList<>();
        for (JsonObject w : store.all("bannedWords")) {
            String word = Store.s(w, "word");
            if (!word.isEmpty() && content.contains(word)) found.add(word);
        }
        return Reply.ok(found.isEmpty() ? null : String.join(",", found));
    }
}
