// Local stand-in for the app's backend server: the data-library person pages of a football match
// (player, player's match detail, referee, coach: read whole by the app), following teams and
// players, and the coloured-danmaku price check (app.route.MatchApiPaths).
package localserver;

import com.google.gson.JsonObject;

final class DataBankRoutes {

    private final Store store;
    private final Matches matches;

    DataBankRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-score/data/bank/soccer/player/info", "FootballPlayerInfo of playerId (seed players), as the raw body", this::playerInfo);
        r.add("GET", "-score/data/bank/soccer/player/detail", "FootballPlayerInfoDetail: playerId's goals, assists and cards in matchId so far, as the raw body", this::playerDetail);
        r.add("GET", "-score/data/bank/soccer/referee/info", "FootballJudgeInfo of refereeId (seed referees), as the raw body", this::referee);
        r.add("GET", "-score/data/bank/soccer/coach/info", "FootballCoachInfo of coachId or of teamId's coach (seed coaches), as the raw body", this::coach);
        r.add("POST", "-score/data/bank/team/teamFollow", "follows team id for the caller: \"1\"", q -> follow(q, "follow-team", "teams", "teamId", true));
        r.add("POST", "-score/data/bank/team/teamUnFollow", "unfollows team id: \"0\"", q -> follow(q, "follow-team", "teams", "teamId", false));
        r.add("POST", "-score/data/bank/soccer/team/teamFollow", "follows team id for the caller: \"1\"", q -> follow(q, "follow-team", "teams", "teamId", true));
        r.add("POST", "-score/data/bank/soccer/team/teamUnFollow", "unfollows team id: \"0\"", q -> follow(q, "follow-team", "teams", "teamId", false));
        r.add("POST", "-score/data/bank/player/playerFollow", "follows player id for the caller: \"1\"", q -> follow(q, "follow-player", "players", "playerId", true));
        r.add("POST", "-score/data/bank/player/playerUnFollow", "unfollows player id: \"0\"", q -> follow(q, "follow-player", "players", "playerId", false));
        r.add("GET", "-usercenter/danmaku/buy", "true when the caller's diamonds cover price (in cents) of a coloured danmaku (dmType)", this::danmakuPrice);
    }

    /** A raw body (the app parses it whole) that also carries the envelope's code. */
    private static Reply raw(JsonObject o) {
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return Reply.raw(o);
    }

    private JsonObject player(Req q) {
        String id = q.need("playerId");
        JsonObject p = store.find("players", "playerId", id);
        if (p == null) throw new Req.Bad("no player " + id);
        return p;
    }

    private Reply playerInfo(Req q) {
        JsonObject p = player(q);
        JsonObject team = store.find("teams", "teamId", Store.s(p, "teamId"));
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", Store.s(p, "logo"));
        o.addProperty("name", Store.s(p, "name"));
        o.addProperty("nationality", Store.s(store.find("leagues", "leagueId", Store.s(team, "leagueId")), "countryName"));
        o.addProperty("age", Store.s(p, "age"));
        o.addProperty("height", Store.s(p, "height") + "cm");
        o.addProperty("weight", Store.s(p, "weight") + "kg");
        o.addProperty("positionOften", Store.s(p, "position"));
        o.addProperty("shirtNumber", Store.s(p, "number"));
        int played = Math.max(1, Store.i(team, "played"));
        o.addProperty("rating", String.format("%.1f", 6.0 + (Store.d(p, "goals") + Store.d(p, "assists")) / played * 2));
        o.addProperty("started", String.valueOf(played));
        o.addProperty("wRate", Math.round(100.0 * Store.i(team, "won") / played) + "%");
        return raw(o);
    }

    private Reply playerDetail(Req q) {
        JsonObject p = player(q);
        String mid = q.need("matchId");
        JsonObject m = matches.byId(mid);
        if (m == null) throw new Req.Bad("no match " + mid);
        Matches.State s = matches.state(m);
        int goals = 0, yellow = 0, red = 0, assists = 0;
        for (JsonObject ev : s.events) {
            if ("goal".equals(Store.s(ev, "type")) && Store.s(ev, "assistId").equals(Store.s(p, "playerId"))) assists++;
            if (!Store.s(ev, "playerId").equals(Store.s(p, "playerId"))) continue;
            String kind = Store.s(ev, "type");
            if ("goal".equals(kind)) goals++;
            if ("yellow".equals(kind)) yellow++;
            if ("red".equals(kind)) red++;
        }
        boolean played = s.status == Matches.LIVE || s.status == Matches.FINISHED;
        JsonObject o = new JsonObject();
        o.addProperty("countryPicUrl", "");
        o.addProperty("chuChangFZ", String.valueOf(played ? s.minute : 0));
        o.addProperty("jinQiu", String.valueOf(goals));
        o.addProperty("zhuGong", String.valueOf(assists));
        o.addProperty("sheMenSheZheng", goals + "/" + goals);
        for (String k : new String[]{"guanJianChuanQiu", "panDaiOrSuccess", "chuQiu", "chuanQiuOrSuccess", "duiKangOrSuccess",
                "zhengDinOrSuccess", "jieWei", "lanJie", "puJiu", "yueWei", "fanGuiEd", "fanGui", "lostQiuQuan", "weiXianSheMen"}) {
            o.addProperty(k, "0");
        }
        o.addProperty("yellow", String.valueOf(yellow));
        o.addProperty("red", String.valueOf(red));
        return raw(o);
    }

    private Reply referee(Req q) {
        String id = q.need("refereeId");
        JsonObject r = store.find("referees", "refereeId", id);
        if (r == null) throw new Req.Bad("no referee " + id);
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", Store.s(r, "logo"));
        o.addProperty("countryPicUrl", "");
        o.addProperty("name", Store.s(r, "name"));
        o.addProperty("nationality", Store.s(r, "nationality"));
        o.addProperty("age", Store.s(r, "age"));
        o.addProperty("identity", "主裁判");
        int games = Math.max(1, Store.i(r, "games"));
        o.addProperty("yellowCardsPerGame", String.format("%.1f", Store.d(r, "yellow") / games));
        o.addProperty("redCardsPerGame", String.format("%.2f", Store.d(r, "red") / games));
        return raw(o);
    }

    private Reply coach(Req q) {
        JsonObject c = q.has("coachId") ? store.find("coaches", "coachId", q.str("coachId")) : null;
        if (c == null && q.has("teamId")) c = store.find("coaches", "teamId", q.str("teamId"));
        if (c == null) throw new Req.Bad("no coach " + q.str("coachId", q.str("teamId")));
        JsonObject team = store.find("teams", "teamId", Store.s(c, "teamId"));
        int played = Math.max(1, Store.i(team, "played"));
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", Store.s(c, "logo"));
        o.addProperty("countryPicUrl", "");
        o.addProperty("name", Store.s(c, "name"));
        o.addProperty("nationality", Store.s(c, "nationality"));
        o.addProperty("careerStartEnd", Store.s(c, "since") + "-至今");
        o.addProperty("age", Store.s(c, "age"));
        o.addProperty("identity", "主教练");
        o.addProperty("teamLogo", Store.s(team, "logo"));
        o.addProperty("count", String.valueOf(played));
        o.addProperty("wRate", Math.round(100.0 * Store.i(team, "won") / played) + "%");
        o.addProperty("score", String.format("%.1f", Store.d(team, "points") / played));
        return raw(o);
    }

    private Reply follow(Req q, String kind, String table, String key, boolean on) {
        String id = q.need("id");
        if (store.find(table, key, id) == null && !esportPlayer(table, id)) throw new Req.Bad("no " + key + " " + id);
        store.mark(kind, q.owner(), id, on);
        return Reply.ok(on ? "1" : "0");
    }

    /** An e-sports roster player's id: teamId * 10 + position (1..5) of a team with a roster. */
    private boolean esportPlayer(String table, String id) {
        if (!"players".equals(table) || id.length() < 2) return false;
        JsonObject roster = store.find("esportRosters", "teamId", id.substring(0, id.length() - 1));
        int k = id.charAt(id.length() - 1) - '1';
        return roster != null && k >= 0 && k < Store.arr(roster, "players").size();
    }

    private Reply danmakuPrice(Req q) {
        JsonObject u = q.needUser();
        long cents = q.needNum("price");
        q.need("dmType");
        return Reply.ok(Store.l(u, "diamond") * 100 >= cents);
    }
}
