// Local stand-in for the app's backend server: the match-detail tabs of the score service that
// ScoreRoutes does not answer (text commentary, trend chart, analysis, odds, chat gifts), all
// computed from the seed match as it stands at the request (Matches.State).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MatchDetailRoutes {

    private final Store store;
    private final Matches matches;

    MatchDetailRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-score/v8/queryMatchPhrase", "[MatchPhraseBean] text commentary of matchId so far, newest first", q -> phrases(q, 0));
        r.add("GET", "-score/v7/queryMatchPhrase", "[MatchPhraseBean] text commentary of matchId so far, newest first", q -> phrases(q, 0));
        r.add("GET", "-score/v1/increment/queryMatchPhrase", "[MatchPhraseBean] commentary of matchId newer than id", q -> phrases(q, q.num("id", 0)));
        r.add("GET", "-score/app/soccer/match/trendChart", "FootballMatchEventProgress {matchStatus} of matchId", this::trend);
        r.add("GET", "-score/v8/queryMatchLeagueRank", "LeaguePointGroup: the league table of matchId's league (all), host and guest rows", this::leagueRank);
        r.add("GET", "-score/v4/team/hostAndGuest", "AnalysisFbHistory: finished meetings of matchId's two teams (size, leagueId = same league only)", this::headToHead);
        r.add("GET", "-score/v4/team/recentRecords", "RecentHistory: teamId's latest finished matches before matchId (size, side host/guest/all, leagueId)", this::recent);
        r.add("GET", "-score/v4/team/uncoming3", "AnalysisHistory: teamId's next three matches after matchId", this::upcoming);
    }

    /**
     * A bean the app reads whole (MatchApi's asClass: RawParser maps the body itself) that other
     * callers read from the envelope: the bean's fields with the envelope's code, msg and data.
     */
    static Reply whole(JsonObject bean) {
        JsonObject o = bean.deepCopy();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", bean);
        return Reply.raw(o);
    }

    private Matches.State state(Req q, String param) {
        String id = q.need(param);
        JsonObject m = matches.byId(id);
        if (m == null) throw new Req.Bad("no match " + id);
        return matches.state(m);
    }

    private static String teamName(Matches.State s, boolean host) {
        return Store.s(host ? s.host : s.guest, "name");
    }

    /** Kick-off, each event so far with the running score, half time and full time. */
    private Reply phrases(Req q, long after) {
        Matches.State s = state(q, "matchId");
        JsonArray out = new JsonArray();
        if (s.status == Matches.NOT_STARTED || s.status == Matches.CANCELLED) return Reply.ok(out);
        long base = Store.l(s.m, "matchId") * 1000;
        java.util.List<JsonObject> lines = new java.util.ArrayList<>();
        lines.add(phrase(s, base, 0, 0, "比赛开始，" + teamName(s, true) + "对阵" + teamName(s, false), 0, 0, 0));
        int host = 0, guest = 0;
        boolean halfShown = false;
        for (JsonObject ev : s.events) {
            int minute = Store.i(ev, "minute");
            if (!halfShown && minute > 45 && (s.minute > 45 || s.status == Matches.FINISHED)) {
                lines.add(phrase(s, base + 46, 45, 0, "上半场结束，比分 " + host + "-" + guest, 0, host, guest));
                halfShown = true;
            }
            boolean isHost = "host".equals(Store.s(ev, "side"));
            String kind = Store.s(ev, "type");
            if ("goal".equals(kind)) {
                if (isHost) host++; else guest++;
            }
            JsonObject p = store.find("players", "playerId", Store.s(ev, "playerId"));
            String what = "goal".equals(kind) ? "进球！" : "yellow".equals(kind) ? "黄牌，" : "red".equals(kind) ? "红牌，" : "";
            lines.add(phrase(s, base + minute + 1, minute, isHost ? 1 : 2,
                    what + teamName(s, isHost) + " " + Store.s(p, "name") + ("goal".equals(kind) ? "，比分 " + host + "-" + guest : ""),
                    matchesType(kind), host, guest));
        }
        if (s.status == Matches.FINISHED) {
            lines.add(phrase(s, base + 999, 90, 0, "全场比赛结束，比分 " + s.hostScore + "-" + s.guestScore, 0, s.hostScore, s.guestScore));
        }
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (Store.l(lines.get(i), "id") > after) out.add(lines.get(i));
        }
        return Reply.ok(out);
    }

    private int matchesType(String kind) {
        JsonObject types = store.setting("eventTypes");
        return types.has(kind) ? Store.i(types, kind) : 0;
    }

    private static JsonObject phrase(Matches.State s, long id, int minute, int team, String text, int type, int host, int guest) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("matchId", Store.l(s.m, "matchId"));
        o.addProperty("cnText", text);
        o.addProperty("occurTime", minute);
        o.addProperty("time", String.valueOf(minute));
        o.addProperty("team", team);
        o.addProperty("typeId", String.valueOf(type));
        o.addProperty("goalType", "");
        o.addProperty("hostScore", String.valueOf(host));
        o.addProperty("guestScore", String.valueOf(guest));
        o.addProperty("period", minute > 45 ? 2 : 1);
        o.addProperty("overTime", 0);
        o.addProperty("live", s.status == Matches.LIVE);
        return o;
    }

    private Reply trend(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject o = new JsonObject();
        o.addProperty("matchStatus", s.status);
        return whole(o);
    }

    // ---------------------------------------------------------------- analysis

    private JsonObject leaguePoint(JsonObject team, String leagueName) {
        JsonObject o = new JsonObject();
        o.addProperty("teamId", Store.s(team, "teamId"));
        o.addProperty("teamRank", Store.s(team, "rank"));
        o.addProperty("currTeamName", Store.s(team, "name"));
        o.addProperty("leagueName", leagueName);
        o.addProperty("win", Store.s(team, "won"));
        o.addProperty("draw", Store.s(team, "drawn"));
        o.addProperty("lost", Store.s(team, "lost"));
        o.addProperty("goal", Store.s(team, "goalsFor"));
        o.addProperty("lostGoal", Store.s(team, "goalsAgainst"));
        o.addProperty("depart", String.valueOf(Store.i(team, "goalsFor") - Store.i(team, "goalsAgainst")));
        o.addProperty("point", Store.s(team, "points"));
        o.addProperty("points", Store.s(team, "points"));
        return o;
    }

    private Reply leagueRank(Req q) {
        Matches.State s = state(q, "matchId");
        String league = Store.s(s.league, "shortName");
        java.util.List<JsonObject> teams = store.where("teams", t -> Store.s(t, "leagueId").equals(Store.s(s.m, "leagueId")));
        teams.sort(java.util.Comparator.comparingInt(t -> Store.i(t, "rank")));
        JsonArray all = new JsonArray();
        for (JsonObject t : teams) all.add(leaguePoint(t, league));
        JsonArray host = new JsonArray();
        host.add(leaguePoint(s.host, league));
        JsonArray guest = new JsonArray();
        guest.add(leaguePoint(s.guest, league));
        JsonObject o = new JsonObject();
        o.add("all", all);
        o.add("host", host);
        o.add("guest", guest);
        o.add("cupAll", new JsonArray());
        o.addProperty("tournamentCnName", Store.s(s.league, "name"));
        o.addProperty("tournamentLogoUrl", Store.s(s.league, "logo"));
        return whole(o);
    }

    /** A finished or upcoming match as the analysis lists read it (MatchTeamInfo). */
    private JsonObject teamInfo(Matches.State s) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(s.m, "matchId"));
        o.addProperty("leagueId", Store.s(s.m, "leagueId"));
        o.addProperty("seasonId", Store.s(s.league, "seasonId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("round", Store.s(s.m, "round"));
        o.addProperty("matchTime", String.valueOf(s.matchTime));
        o.addProperty("hostTeamId", Store.s(s.host, "teamId"));
        o.addProperty("guestTeamId", Store.s(s.guest, "teamId"));
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
        if (s.status == Matches.FINISHED) {
            o.addProperty("hostTeamScore", String.valueOf(s.hostScore));
            o.addProperty("guestTeamScore", String.valueOf(s.guestScore));
            o.addProperty("hostTeamNormalScore", String.valueOf(s.hostScore));
            o.addProperty("guestTeamNormalScore", String.valueOf(s.guestScore));
            o.addProperty("hostTeamHalfScore", String.valueOf(s.hostHalf));
            o.addProperty("guestTeamHalfScore", String.valueOf(s.guestHalf));
            int[] corners = matches.stat(s, "corners");
            o.addProperty("hostCorner", corners[0]);
            o.addProperty("guestCorner", corners[1]);
            o.addProperty("corners", corners[0] + "-" + corners[1]);
        }
        long days = Math.abs(s.matchTime - store.now()) / 86_400_000L;
        o.addProperty("timeInterval", String.valueOf(days));
        return o;
    }

    /** Finished matches (newest first) of the given sport that pass the test. */
    private java.util.List<Matches.State> finished(int sport, java.util.function.Predicate<Matches.State> test) {
        java.util.List<Matches.State> out = new java.util.ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "sportId") != sport) continue;
            Matches.State st = matches.state(m);
            if (st.status == Matches.FINISHED && test.test(st)) out.add(st);
        }
        out.sort(java.util.Comparator.comparingLong((Matches.State st) -> -st.matchTime));
        return out;
    }

    private static boolean plays(Matches.State st, String teamId, String side) {
        boolean host = Store.s(st.host, "teamId").equals(teamId);
        boolean guest = Store.s(st.guest, "teamId").equals(teamId);
        if ("host".equals(side) || "1".equals(side)) return host;
        if ("guest".equals(side) || "2".equals(side)) return guest;
        return host || guest;
    }

    /** Wins, draws and losses of teamId over the matches. */
    private static int[] record(java.util.List<Matches.State> list, String teamId) {
        int[] wdl = new int[3];
        for (Matches.State st : list) {
            boolean host = Store.s(st.host, "teamId").equals(teamId);
            int mine = host ? st.hostScore : st.guestScore, theirs = host ? st.guestScore : st.hostScore;
            wdl[mine > theirs ? 0 : mine == theirs ? 1 : 2]++;
        }
        return wdl;
    }

    private static String leagueFilter(Req q) {
        String league = q.str("leagueId", "");
        return league == null ? "" : league;
    }

    private Reply headToHead(Req q) {
        Matches.State s = state(q, "matchId");
        String hostId = Store.s(s.host, "teamId"), guestId = Store.s(s.guest, "teamId");
        String league = leagueFilter(q);
        java.util.List<Matches.State> list = finished(Store.i(s.m, "sportId"), st -> plays(st, hostId, "all") && plays(st, guestId, "all")
                && (league.isEmpty() || Store.s(st.m, "leagueId").equals(league)));
        list = list.subList(0, Math.min(list.size(), (int) q.num("size", 6)));
        int[] wdl = record(list, hostId);
        int goals = 0, against = 0;
        JsonArray rows = new JsonArray();
        for (Matches.State st : list) {
            rows.add(teamInfo(st));
            boolean host = Store.s(st.host, "teamId").equals(hostId);
            goals += host ? st.hostScore : st.guestScore;
            against += host ? st.guestScore : st.hostScore;
        }
        JsonObject o = new JsonObject();
        o.add("matches", rows);
        o.addProperty("hostWinNum", String.valueOf(wdl[0]));
        o.addProperty("hostDrawNum", String.valueOf(wdl[1]));
        o.addProperty("hostLoseNum", String.valueOf(wdl[2]));
        o.addProperty("hostScore", String.valueOf(goals));
        o.addProperty("guestScore", String.valueOf(against));
        o.addProperty("wRateStr", list.isEmpty() ? "0%" : (wdl[0] * 100 / list.size()) + "%");
        o.add("teamInfo", teamInfo(s));
        return whole(o);
    }

    private Reply recent(Req q) {
        Matches.State s = state(q, "matchId");
        String teamId = q.need("teamId");
        JsonObject team = store.find("teams", "teamId", teamId);
        if (team == null) throw new Req.Bad("no team " + teamId);
        String side = q.str("side", "all");
        String league = leagueFilter(q);
        java.util.List<Matches.State> list = finished(Store.i(s.m, "sportId"), st -> st.matchTime < s.matchTime
                && plays(st, teamId, side) && (league.isEmpty() || Store.s(st.m, "leagueId").equals(league)));
        list = list.subList(0, Math.min(list.size(), (int) q.num("size", 6)));
        int[] wdl = record(list, teamId);
        int goals = 0, against = 0;
        JsonArray rows = new JsonArray();
        for (Matches.State st : list) {
            rows.add(teamInfo(st));
            boolean host = Store.s(st.host, "teamId").equals(teamId);
            goals += host ? st.hostScore : st.guestScore;
            against += host ? st.guestScore : st.hostScore;
        }
        JsonObject o = new JsonObject();
        o.add("matches", rows);
        o.addProperty("currTeamId", teamId);
        o.addProperty("currTeamName", Store.s(team, "name"));
        o.addProperty("fullName", Store.s(team, "name"));
        o.addProperty("logo", Store.s(team, "logo"));
        o.addProperty("rank", Store.s(team, "rank"));
        o.addProperty("winNum", String.valueOf(wdl[0]));
        o.addProperty("drawNum", String.valueOf(wdl[1]));
        o.addProperty("loseNum", String.valueOf(wdl[2]));
        o.addProperty("totalNum", String.valueOf(list.size()));
        o.addProperty("hostScore", String.valueOf(goals));
        o.addProperty("guestScore", String.valueOf(against));
        o.addProperty("wRateStr", list.isEmpty() ? "0%" : (wdl[0] * 100 / list.size()) + "%");
        o.add("teamInfo", teamInfo(s));
        return whole(o);
    }

    private Reply upcoming(Req q) {
        Matches.State s = state(q, "matchId");
        String teamId = q.need("teamId");
        JsonObject team = store.find("teams", "teamId", teamId);
        if (team == null) throw new Req.Bad("no team " + teamId);
        java.util.List<Matches.State> list = new java.util.ArrayList<>();
        for (JsonObject m : matches.all()) {
            Matches.State st = matches.state(m);
            if (st.matchTime > s.matchTime && st.status == Matches.NOT_STARTED && plays(st, teamId, "all")) list.add(st);
        }
        list.sort(java.util.Comparator.comparingLong(st -> st.matchTime));
        JsonArray rows = new JsonArray();
        for (Matches.State st : list.subList(0, Math.min(3, list.size()))) rows.add(teamInfo(st));
        JsonObject o = new JsonObject();
        o.add("matches", rows);
        o.addProperty("currTeamId", teamId);
        o.addProperty("currTeamName", Store.s(team, "name"));
        o.addProperty("currTeamLogo", Store.s(team, "logo"));
        o.add("teamInfo", teamInfo(s));
        return whole(o);
    }
}
