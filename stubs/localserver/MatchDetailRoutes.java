// Local stand-in for the app's backend server: the match-detail tabs of the score service that
// ScoreRoutes does not answer (text commentary, trend chart, analysis, odds, the list filter, tennis statistics), all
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
        r.add("GET", "-score/v4/team/hostAndGuest", "AnalysisFbHistory: finished meetings of matchId's two teams before it (size, leagueId = same league only)", this::headToHead);
        r.add("GET", "-score/v4/team/recentRecords", "RecentHistory: teamId's latest finished matches before matchId (size, side host/guest/all, leagueId)", this::recent);
        r.add("GET", "-score/match/soccer/analyze/halfFull", "[MatchHalfFullInfoBean] half-time/full-time results of matchId's host, then its guest, over each one's last matchSize finished matches before it (leagueId: that league's; fixed true: the host's at home, the guest's away), each all/at home/away (hostGuestType 0, 1, 2)", this::halfFull);
        r.add("GET", "-score/v4/team/recentRecords/basketball", "AnalysisHistory: teamId's latest finished matches before matchId (size, side host/guest/all, leagueId), points per game", this::recent);
        r.add("GET", "-score/v8/queryMatchLeagueRank/basketball", "LeaguePointGroup: matchId's league table (all), the host's row at home and the guest's away (its home or away matches before this one): rank, won-lost, points, points conceded a game, streak", this::basketballRank);
        r.add("GET", "-score/match/basketball/analyze/halfFullStat", "[MatchHalfFullInfoBean] host then guest, each all/at home/away (hostGuestType 0/1/2): half-time then full-time results of their last matchSize finished matches before matchId", this::halfFull);
        r.add("GET", "-score/v10/match/quarterStat", "[SingleScoreBean] host and guest: points scored and conceded a game and a quarter (4 quarters, overtime) over their last limit finished matches (fixed: host at home, guest away)", this::quarterStat);
        r.add("GET", "-score/v10/match/bestStat", "[HotScoreBottomData] points, rebounds, assists, steals, blocks, turnovers a game of host (value1) and guest (value2) over their last limit finished matches, from the players' box scores; for a football match goals, goals against, shots, shots on target, corners, yellow and red cards a game (leagueId: that league's)", this::bestStat);
        r.add("GET", "-score/v10/match/gapStat", "[BasketFenChaBean] wins and losses of host (home*) and guest (away*) by the margin's band over their last limit finished matches", this::gapStat);
        r.add("GET", "-score/v9/queryMatchOTrend", "{hostTeamId: Trend, guestTeamId: Trend}: handicap (asia*) and total (dx*) results against the opening lines of their last size finished matches with odds (fixed true: the host's at home, the guest's away), as the raw body", this::trends);
        r.add("GET", "-score/v9/queryGoalStat", "[Distribution] host then guest: the goals in each quarter hour (hostRange15..90) and against (guestRange15..90) over their last matchSize finished matches before matchId (leagueId: that league's; fixed true: the host's at home, the guest's away, each counted by the matches' sides)", this::goalStat);
        r.add("GET", "-score/v9/queryCorrectScoreStat", "{hostTeamId: [Bdan], guestTeamId: [Bdan]}: each team's final scores (its goals first) over its last limit finished matches before matchId, the most frequent first {scores, times}, as the raw body (leagueId, fixed as above)", this::correctScoreStat);
        r.add("GET", "-score/v10/queryGoalStatRate", "BaseGoalInfo: host's and guest's goals and goals against over their last limit finished matches before matchId, and the share of those matches each scored at least 1..4 goals in (goalStatRateVOS {peroid, hostPercent, guestPercent}), read whole (leagueId, fixed as above)", this::goalStatRate);
        r.add("GET", "-score/v5/player/detail", "the odds tab: the caller's bookmakers (all when none chosen) each with its odds of matchId [{bookId,bookName,majorFlag,adCoOResList:[MatchIndex]}], as the raw body", this::oddsBooks);
        r.add("GET", "-score/v5/player/recent/match", "[MatchIndex] the price moves of bookId's odds of typeId for matchId, newest first", this::oddsMoves);
        r.add("GET", "-score/v5/football/match-id/book-id", "CompanyMatchOdd {adCoOWithMatchList:[MatchIndex]}: bookId's odds of every type for matchId", this::companyOdds);
        r.add("GET", "-score/v10/historySameOdd", "IndexHistoryData {win,draw,lose,wRate,drawRate,loseRate,value0,valuex,value1,list,totalCount,totalPage}: matchId's opening price of bookId/type and the finished matches whose price matched it (isSameLeague 1: its league's), with their results, paged by pageNum/pageSize (read whole)", this::sameOdds);
        r.add("GET", "-score/v10/historySameO/info", "[IndexHistoryTotal] win/draw/lose (for the totals over/push/under) counts of the same-odds matches (all, then same league), with matchId's opening price value0/valuex/value1", this::sameOddsTotals);
        r.add("GET", "-score/query/my/book", "CusResDataBean: every bookmaker under its initial letter (a..w), selected when the caller chose it", this::allBooks);
        r.add("GET", "-score/query/user/book", "[CusDataBean] the caller's chosen bookmakers (all, as defaults, until the caller saves a choice)", this::userBooks);
        r.add("POST", "-score/update/user/book", "saves the caller's bookmakers from the JSON body {list:[{bookId,isTop,addTime,isDefault}]}", this::saveBooks);
        r.add("POST", "-score/reset/user/book", "drops the caller's choice; [CusDataBean] the defaults", this::resetBooks);
        r.add("GET", "-score/v9/tournamentMatch/getAll", "MatchEventFilterResponse: the leagues with matches on date (status filter; typeId 2 major, 6 lottery, 9/10 with finished matches, else all) under their initial letters, the hot ones apart", this::filterLeagues);
        r.add("GET", "-score/v2/queryCountryLeft", "MatchCountryResponse {countryLetter}: the same leagues of sportType under their countries' initial letters", this::filterCountries);
        r.add("GET", "-score/v2/football/filter/search", "FilterOdsAllBean {asiaRate,dxRate}: the football matches on date grouped by bookId's current handicap and total lines", this::filterOdds);
        r.add("GET", "-score/v7/queryBasketballPlayerStat", "BasketballPlayerStatBean of matchId: each side's top scorer, rebounder and assister so far (read whole)", this::basketballBest);
        r.add("GET", "-score/v9/info/match/player/stat/detail", "{code,msg,data:{teamId: BasketballStatDetail}} in the envelope's data: each side's box score so far, its players' rows and totals", this::basketballBox);
        r.add("GET", "-score/v7/queryBasketballTeamStat", "BasketballStatic of matchId: points so far, each side's made threes, twos and free throws adding up to its points, the other box figures the seed's whole-game totals scaled to the share of points scored so far (read whole)", this::basketballTeamStat);
        r.add("GET", "-score/v1/tips/list/{id}", "[MatchTipsBean {team1Good,team2Good,team1Bad,team2Bad,team1Nor,team2Nor}] the pre-match notes of match id", this::matchTips);
        r.add("GET", "-score/v6/match/contrast/tennis/stat", "TennisStat of matchId: the serve, return and break figures of tennis/statics' whole match (read whole)", this::tennisStat);
        r.add("GET", "-score/match/contrast/tennis/statics", "{\"0\": the whole match, \"1\".. each set so far: TennisMatchStatisticsBean} of matchId, counted from its games (each won 4 points to 1), as the raw body", this::tennisStatics);
        r.add("GET", "-score/match/tennis/event", "the games of matchId by set {\"1\":[{game,score{homeScore,awayScore,scoring,serving},points}]}, as the raw body", this::tennisEvents);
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
        if (Store.i(s.m, "sportId") == 2) return quarterPhrases(s, after);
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

    /** Basketball: the start and the end of each quarter so far (12 minutes each, on the game clock) with the running score. */
    private Reply quarterPhrases(Matches.State s, long after) {
        long base = Store.l(s.m, "matchId") * 1000;
        String[] names = {"第一节", "第二节", "第三节", "第四节"};
        java.util.List<JsonObject> lines = new java.util.ArrayList<>();
        int host = 0, guest = 0;
        for (int i = 0; i < s.periods.size(); i++) {
            String name = i < names.length ? names[i] : "加时" + (i - names.length + 1);
            String start = i == 0 ? "比赛开始，" + teamName(s, true) + "对阵" + teamName(s, false) : name + "开始，比分 " + host + "-" + guest;
            lines.add(quarterPhrase(s, base + i * 100 + 1, i + 1, 12 * i, "12:00", start, host, guest));
            if (i >= s.periodsDone) break;
            host += s.periods.get(i)[0];
            guest += s.periods.get(i)[1];
            boolean last = s.status == Matches.FINISHED && i == s.periods.size() - 1;
            lines.add(quarterPhrase(s, base + i * 100 + 99, i + 1, 12 * (i + 1), "00:00",
                    (last ? "全场比赛结束" : name + "结束") + "，比分 " + host + "-" + guest, host, guest));
        }
        JsonArray out = new JsonArray();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (Store.l(lines.get(i), "id") > after) out.add(lines.get(i));
        }
        return Reply.ok(out);
    }

    private static JsonObject quarterPhrase(Matches.State s, long id, int quarter, int minute, String clock, String text, int host, int guest) {
        JsonObject o = phrase(s, id, minute, 0, text, 0, host, guest);
        o.addProperty("time", clock);
        o.addProperty("period", quarter);
        return o;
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
        o.addProperty("currTeamNameLen4", len4(Store.s(team, "name")));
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
            o.addProperty("corners", String.valueOf(corners[0] + corners[1]));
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
        java.util.List<Matches.State> list = finished(Store.i(s.m, "sportId"), st -> st.matchTime < s.matchTime && plays(st, hostId, "all") && plays(st, guestId, "all")
                && (league.isEmpty() || Store.s(st.m, "leagueId").equals(league)));
        list = list.subList(0, Math.min(list.size(), (int) q.num("size", 6)));
        int[] wdl = record(list, hostId);
        int goals = 0, against = 0;
        int[] odds = new int[4];
        JsonArray rows = new JsonArray();
        for (Matches.State st : list) {
            rows.add(withOdds(teamInfo(st), st, hostId, odds));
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
        o.addProperty("wRateStr", rate(wdl[0], list.size()));
        o.addProperty("asiaRateStr", rate(odds[0], odds[1]));
        o.addProperty("dxRateStr", rate(odds[2], odds[3]));
        perGame(o, goals, against, list.size());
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
        java.util.List<Matches.State> list = before(s, teamId, side, league, (int) q.num("size", 6));
        int[] wdl = record(list, teamId);
        int goals = 0, against = 0;
        int[] odds = new int[4];
        JsonArray rows = new JsonArray();
        for (Matches.State st : list) {
            rows.add(withOdds(teamInfo(st), st, teamId, odds));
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
        o.addProperty("adWRStr", rate(wdl[0], list.size()));
        o.addProperty("asiaRateStr", rate(odds[0], odds[1]));
        o.addProperty("dxRateStr", rate(odds[2], odds[3]));
        o.addProperty("wRateStr", rate(wdl[0], list.size()));
        perGame(o, goals, against, list.size());
        o.add("teamInfo", teamInfo(s));
        return whole(o);
    }

    /** n of all as a percentage, "-%" (what the app reads as no data) when there is none. */
    private static String rate(int n, int all) {
        return all == 0 ? "-%" : (n * 100 / all) + "%";
    }

    /**
     * A finished match under 甲博's opening handicap and total (MatchTeamInfo's rateDetail "1" and "3") with
     * teamId's result against them (asiaResult 赢/走/输, dxResult 大/走/小); odds counts {handicap wins, handicaps,
     * overs, totals}.
     */
    private JsonObject withOdds(JsonObject row, Matches.State st, String teamId, int[] odds) {
        JsonObject detail = new JsonObject();
        boolean host = Store.s(st.host, "teamId").equals(teamId);
        for (JsonObject line : oddsOf(Store.s(st.m, "matchId"), "1", null)) {
            String type = Store.s(line, "typeId");
            if (!"1".equals(type) && !"3".equals(type)) continue;
            detail.add(type, matchIndex(line));
            int r = outcome(line, st);
            if ("1".equals(type)) {
                if (!host) r = 2 - r;
                row.addProperty("asiaResult", new String[]{"赢", "走", "输"}[r]);
                odds[0] += r == 0 ? 1 : 0;
                odds[1]++;
            } else {
                row.addProperty("dxResult", new String[]{"大", "走", "小"}[r]);
                odds[2] += r == 0 ? 1 : 0;
                odds[3]++;
            }
        }
        if (detail.size() > 0) row.add("rateDetail", detail);
        return row;
    }

    /**
     * A finished match's result under an odds row, 0 win, 1 draw, 2 loss: the host's against the opening handicap
     * (typeId 1), over, push, under the opening total (typeId 3, 9), else the host's result.
     */
    static int outcome(JsonObject odds, Matches.State st) {
        JsonArray origin = Store.arr(odds, "origin");
        String type = Store.s(odds, "typeId");
        double d = st.hostScore - st.guestScore;
        if ("1".equals(type)) d += Matches.lineNumber(origin.get(3).getAsString());
        if ("3".equals(type) || "9".equals(type)) d = st.hostScore + st.guestScore - Matches.lineNumber(origin.get(4).getAsString());
        return d > 0 ? 0 : d == 0 ? 1 : 2;
    }

    /** Half-time then full-time result of a side (0 win, 1 draw, 2 loss) as MatchHalfFullInfoBean's nine counts. */
    private Reply halfFull(Req q) {
        Matches.State s = state(q, "matchId");
        String league = leagueFilter(q);
        String[] keys = {"winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"};
        JsonArray out = new JsonArray();
        for (boolean isHost : new boolean[]{true, false}) {
            String teamId = Store.s(isHost ? s.host : s.guest, "teamId");
            java.util.List<Matches.State> list = before(s, teamId, side(q, isHost), league, q.integer("matchSize", 10));
            for (int type = 0; type < 3; type++) {
                int[] c = new int[9];
                int n = 0;
                for (Matches.State st : list) {
                    boolean home = Store.s(st.host, "teamId").equals(teamId);
                    if (type == 1 && !home || type == 2 && home) continue;
                    n++;
                    int[] x = own(st, teamId);
                    c[3 * (x[2] > x[3] ? 0 : x[2] == x[3] ? 1 : 2) + (x[0] > x[1] ? 0 : x[0] == x[1] ? 1 : 2)]++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("teamId", teamId);
                o.addProperty("hostGuestType", String.valueOf(type));
                o.addProperty("matchSize", n);
                for (int i = 0; i < 9; i++) o.addProperty(keys[i], c[i]);
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** Points (goals) scored and conceded a game, as the basketball summaries read them. */
    private static void perGame(JsonObject o, int scored, int conceded, int games) {
        o.addProperty("pointsGetPerGame", avg(scored, games));
        o.addProperty("pointsLostPerGame", avg(conceded, games));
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

    // ---------------------------------------------------------------- basketball analysis

    /** teamId's finished matches of matchId's sport before it (newest first), on the side asked, at most size. */
    private java.util.List<Matches.State> before(Matches.State s, String teamId, String side, String league, int size) {
        java.util.List<Matches.State> list = finished(Store.i(s.m, "sportId"), st -> st.matchTime < s.matchTime
                && plays(st, teamId, side) && (league.isEmpty() || Store.s(st.m, "leagueId").equals(league)));
        return list.subList(0, Math.min(list.size(), size));
    }

    /** "true": the host's home matches and the guest's away matches; otherwise all of each. */
    private static String side(Req q, boolean host) {
        return "true".equals(q.str("fixed", "false")) ? (host ? "host" : "guest") : "all";
    }

    private static int[] own(Matches.State st, String teamId) {
        boolean host = Store.s(st.host, "teamId").equals(teamId);
        return host ? new int[]{st.hostScore, st.guestScore, st.hostHalf, st.guestHalf} : new int[]{st.guestScore, st.hostScore, st.guestHalf, st.hostHalf};
    }

    /** A name cut to its first four characters, as the tables' narrow team column reads it. */
    private static String len4(String name) {
        return name.length() > 4 ? name.substring(0, 4) : name;
    }

    private static String avg(double total, int n) {
        return n == 0 ? "0" : String.format("%.1f", total / n);
    }

    /**
     * team's row of matchId's league table: the seed's record (side 1), or its record at home (2) or away (3) in the
     * league's matches before this one (two points a win, as the library's home and away tables count); points
     * conceded a game and the streak over those same matches.
     */
    private JsonObject basketballPoint(JsonObject team, Matches.State s, int side) {
        String id = Store.s(team, "teamId");
        java.util.List<Matches.State> done = before(s, id, side == 2 ? "host" : side == 3 ? "guest" : "all", Store.s(s.m, "leagueId"), Integer.MAX_VALUE);
        int[] r = Matches.sideRecord(done, id, side);
        int conceded = 0, streak = 0;
        for (Matches.State st : done) conceded += own(st, id)[1];
        for (Matches.State st : done) {
            int[] x = own(st, id);
            int sign = x[0] > x[1] ? 1 : -1;
            if (streak != 0 && Integer.signum(streak) != sign) break;
            streak += sign;
        }
        JsonObject o = new JsonObject();
        o.addProperty("teamId", id);
        o.addProperty("teamRank", Store.s(team, "rank"));
        o.addProperty("currTeamName", Store.s(team, "name"));
        o.addProperty("currTeamNameLen4", len4(Store.s(team, "name")));
        o.addProperty("depart", Store.s(team, "conference"));
        o.addProperty("win", side == 1 ? Store.s(team, "won") : r[0] == 0 ? "" : String.valueOf(r[1]));
        o.addProperty("lost", side == 1 ? Store.s(team, "lost") : r[0] == 0 ? "" : String.valueOf(r[3]));
        o.addProperty("points", side == 1 ? Store.s(team, "points") : String.valueOf(2 * r[1]));
        o.addProperty("lostPoints", done.isEmpty() ? "" : avg(conceded, done.size()));
        o.addProperty("continuousStatus", String.valueOf(streak));
        return o;
    }

    private Reply basketballRank(Req q) {
        Matches.State s = state(q, "matchId");
        java.util.List<JsonObject> teams = store.where("teams", t -> Store.s(t, "leagueId").equals(Store.s(s.m, "leagueId")));
        teams.sort(java.util.Comparator.comparingInt(t -> Store.i(t, "rank")));
        JsonArray all = new JsonArray(), host = new JsonArray(), guest = new JsonArray();
        for (JsonObject t : teams) all.add(basketballPoint(t, s, 1));
        host.add(basketballPoint(s.host, s, 2));
        guest.add(basketballPoint(s.guest, s, 3));
        JsonObject o = new JsonObject();
        o.add("all", all);
        o.add("host", host);
        o.add("guest", guest);
        o.addProperty("tournamentCnName", Store.s(s.league, "name"));
        return whole(o);
    }

    private Reply quarterStat(Req q) {
        Matches.State s = state(q, "matchId");
        JsonArray out = new JsonArray();
        for (boolean isHost : new boolean[]{true, false}) {
            String id = Store.s(isHost ? s.host : s.guest, "teamId");
            java.util.List<Matches.State> list = before(s, id, side(q, isHost), "", q.integer("limit", 10));
            double[] got = new double[5], lost = new double[5];
            for (Matches.State st : list) {
                boolean host = Store.s(st.host, "teamId").equals(id);
                for (int i = 0; i < st.periods.size(); i++) {
                    int[] p = st.periods.get(i);
                    got[Math.min(i, 4)] += host ? p[0] : p[1];
                    lost[Math.min(i, 4)] += host ? p[1] : p[0];
                }
            }
            JsonArray g = new JsonArray(), l = new JsonArray();
            double gotAll = 0, lostAll = 0;
            for (int i = 0; i < 5; i++) {
                g.add(avg(got[i], list.size()));
                l.add(avg(lost[i], list.size()));
                gotAll += got[i];
                lostAll += lost[i];
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", id);
            o.addProperty("getAvg", avg(gotAll, list.size()));
            o.addProperty("loseAvg", avg(lostAll, list.size()));
            o.add("getQuarter", g);
            o.add("loseQuarter", l);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** A team's box-score total of one match from its players' rows (0 when the seed has none). */
    private int box(Matches.State st, String teamId, String key) {
        int sum = 0;
        for (JsonObject p : store.where("basketballPlayerStats", r -> Store.s(r, "matchId").equals(Store.s(st.m, "matchId")))) {
            JsonObject player = store.find("players", "playerId", Store.s(p, "playerId"));
            if (player != null && Store.s(player, "teamId").equals(teamId)) sum += Store.i(p, key);
        }
        return sum;
    }

    private Reply bestStat(Req q) {
        Matches.State s = state(q, "matchId");
        if (Store.i(s.m, "sportId") == 1) return footballBestStat(q, s);
        String[][] rows = {{"得分", "point"}, {"篮板", "rebound"}, {"助攻", "assist"}, {"抢断", "steal"}, {"盖帽", "block"}, {"失误", "turnover"}};
        double[][] v = new double[rows.length][2];
        for (int t = 0; t < 2; t++) {
            String id = Store.s(t == 0 ? s.host : s.guest, "teamId");
            java.util.List<Matches.State> list = before(s, id, side(q, t == 0), "", q.integer("limit", 10));
            for (int r = 0; r < rows.length; r++) {
                double sum = 0;
                for (Matches.State st : list) sum += r == 0 ? own(st, id)[0] : box(st, id, rows[r][1]);
                v[r][t] = list.isEmpty() ? 0 : sum / list.size();
            }
        }
        JsonArray out = new JsonArray();
        for (int r = 0; r < rows.length; r++) {
            double total = v[r][0] + v[r][1];
            JsonObject o = new JsonObject();
            o.addProperty("type", rows[r][0]);
            o.addProperty("value1", String.format("%.1f", v[r][0]));
            o.addProperty("value2", String.format("%.1f", v[r][1]));
            o.addProperty("rate1", total == 0 ? "0" : String.format("%.2f", v[r][0] / total));
            o.addProperty("rate2", total == 0 ? "0" : String.format("%.2f", v[r][1] / total));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply gapStat(Req q) {
        Matches.State s = state(q, "matchId");
        String[] bands = {"1-5分", "6-10分", "11-15分", "16-20分", "21分以上"};
        int[][][] n = new int[2][bands.length][2];
        for (int t = 0; t < 2; t++) {
            String id = Store.s(t == 0 ? s.host : s.guest, "teamId");
            for (Matches.State st : before(s, id, side(q, t == 0), "", q.integer("limit", 10))) {
                int[] x = own(st, id);
                int margin = Math.abs(x[0] - x[1]);
                if (margin == 0) continue;
                n[t][Math.min((margin - 1) / 5, bands.length - 1)][x[0] > x[1] ? 0 : 1]++;
            }
        }
        JsonArray out = new JsonArray();
        for (int b = 0; b < bands.length; b++) {
            JsonObject o = new JsonObject();
            o.addProperty("gap", bands[b]);
            o.addProperty("homeWin", String.valueOf(n[0][b][0]));
            o.addProperty("homeLose", String.valueOf(n[0][b][1]));
            o.addProperty("homeTotal", String.valueOf(n[0][b][0] + n[0][b][1]));
            o.addProperty("awayWin", String.valueOf(n[1][b][0]));
            o.addProperty("awayLose", String.valueOf(n[1][b][1]));
            o.addProperty("awayTotal", String.valueOf(n[1][b][0] + n[1][b][1]));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** Handicap and total results of teamId against the opening lines (bookmaker 1) of its finished matches. */
    private JsonObject trend(Matches.State s, JsonObject team, Req q) {
        String id = Store.s(team, "teamId");
        int[][] asia = new int[3][3], dx = new int[3][3];
        int size = 0;
        for (Matches.State st : before(s, id, side(q, team == s.host), leagueFilter(q), Integer.MAX_VALUE)) {
            if (size >= q.integer("size", 10)) break;
            java.util.List<JsonObject> hc = oddsOf(Store.s(st.m, "matchId"), "1", "1"), tot = oddsOf(Store.s(st.m, "matchId"), "1", "3");
            if (hc.isEmpty() && tot.isEmpty()) continue;
            size++;
            boolean host = Store.s(st.host, "teamId").equals(id);
            int where = host ? 1 : 2;
            if (!hc.isEmpty()) {
                // the line is the host's handicap: outcome is the host's result against it
                int r = host ? outcome(hc.get(0), st) : 2 - outcome(hc.get(0), st);
                asia[0][r]++;
                asia[where][r]++;
            }
            if (!tot.isEmpty()) {
                int r = outcome(tot.get(0), st);
                dx[0][r]++;
                dx[where][r]++;
            }
        }
        JsonObject o = new JsonObject();
        String[] part = {"All", "Host", "Guest"}, result = {"Win", "Draw", "Lost"};
        for (int i = 0; i < 3; i++) {
            for (int r = 0; r < 3; r++) {
                o.addProperty("asia" + part[i] + result[r], String.valueOf(asia[i][r]));
                o.addProperty("dx" + part[i] + result[r], String.valueOf(dx[i][r]));
            }
        }
        o.addProperty("size", String.valueOf(size));
        o.addProperty("currTeamName", Store.s(team, "name"));
        o.addProperty("currTeamLogo", Store.s(team, "logo"));
        return o;
    }

    private Reply trends(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject o = new JsonObject();
        o.add(Store.s(s.host, "teamId"), trend(s, s.host, q));
        o.add(Store.s(s.guest, "teamId"), trend(s, s.guest, q));
        return Reply.raw(o);
    }

    // ---------------------------------------------------------------- football analysis (专业分析)

    /** Goals, goals against, shots, shots on target, corners, yellow and red cards a game of host (value1) and guest (value2). */
    private Reply footballBestStat(Req q, Matches.State s) {
        String[] rows = {"进球", "失球", "射门", "射正", "角球", "黄牌", "红牌"};
        String[] kinds = {null, null, "shots", "shotsOnGoal", "corners", "yellow", "red"};
        double[][] v = new double[rows.length][2];
        for (int t = 0; t < 2; t++) {
            String id = Store.s(t == 0 ? s.host : s.guest, "teamId");
            java.util.List<Matches.State> list = before(s, id, side(q, t == 0), leagueFilter(q), q.integer("limit", 10));
            for (Matches.State st : list) {
                int mine = Store.s(st.host, "teamId").equals(id) ? 0 : 1;
                int[] x = own(st, id);
                v[0][t] += x[0];
                v[1][t] += x[1];
                for (int r = 2; r < rows.length; r++) v[r][t] += matches.stat(st, kinds[r])[mine];
            }
            for (int r = 0; r < rows.length; r++) v[r][t] = list.isEmpty() ? 0 : v[r][t] / list.size();
        }
        JsonArray out = new JsonArray();
        for (int r = 0; r < rows.length; r++) {
            double total = v[r][0] + v[r][1];
            JsonObject o = new JsonObject();
            o.addProperty("type", rows[r]);
            o.addProperty("value1", String.format("%.1f", v[r][0]));
            o.addProperty("value2", String.format("%.1f", v[r][1]));
            o.addProperty("rate1", total == 0 ? "0" : String.format("%.2f", v[r][0] / total));
            o.addProperty("rate2", total == 0 ? "0" : String.format("%.2f", v[r][1] / total));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /**
     * Goals by quarter hour (1-15 .. 76-90 and added time) of host and guest: the team's (host*) and those against it
     * (guest*); with fixed, by the matches' sides, the host's side in host*, as the app turns the guest's round.
     */
    private Reply goalStat(Req q) {
        Matches.State s = state(q, "matchId");
        boolean fixed = "true".equals(q.str("fixed", "false"));
        String[] ends = {"15", "30", "45", "60", "75", "90"};
        JsonArray out = new JsonArray();
        for (boolean isHost : new boolean[]{true, false}) {
            String id = Store.s(isHost ? s.host : s.guest, "teamId");
            int[][] n = new int[2][ends.length];
            for (Matches.State st : before(s, id, side(q, isHost), leagueFilter(q), q.integer("matchSize", 10))) {
                boolean home = Store.s(st.host, "teamId").equals(id);
                for (JsonObject ev : st.events) {
                    if (!"goal".equals(Store.s(ev, "type"))) continue;
                    boolean byHost = "host".equals(Store.s(ev, "side"));
                    int k = fixed ? (byHost ? 0 : 1) : (byHost == home ? 0 : 1);
                    n[k][Math.min(ends.length - 1, Math.max(0, Store.i(ev, "minute") - 1) / 15)]++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", id);
            for (int i = 0; i < ends.length; i++) {
                o.addProperty("hostRange" + ends[i], String.valueOf(n[0][i]));
                o.addProperty("guestRange" + ends[i], String.valueOf(n[1][i]));
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply correctScoreStat(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject o = new JsonObject();
        for (boolean isHost : new boolean[]{true, false}) {
            String id = Store.s(isHost ? s.host : s.guest, "teamId");
            java.util.Map<String, Integer> times = new java.util.LinkedHashMap<>();
            for (Matches.State st : before(s, id, side(q, isHost), leagueFilter(q), q.integer("limit", 10))) {
                int[] x = own(st, id);
                times.merge(x[0] + "-" + x[1], 1, Integer::sum);
            }
            java.util.List<java.util.Map.Entry<String, Integer>> list = new java.util.ArrayList<>(times.entrySet());
            list.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray rows = new JsonArray();
            for (java.util.Map.Entry<String, Integer> e : list) {
                JsonObject b = new JsonObject();
                b.addProperty("scores", e.getKey());
                b.addProperty("times", String.valueOf(e.getValue()));
                rows.add(b);
            }
            o.add(id, rows);
        }
        return Reply.raw(o);
    }

    private Reply goalStatRate(Req q) {
        Matches.State s = state(q, "matchId");
        int[][] atLeast = new int[2][4];
        int[] games = new int[2], scored = new int[2], against = new int[2];
        for (int t = 0; t < 2; t++) {
            String id = Store.s(t == 0 ? s.host : s.guest, "teamId");
            for (Matches.State st : before(s, id, side(q, t == 0), leagueFilter(q), q.integer("limit", 10))) {
                int[] x = own(st, id);
                games[t]++;
                scored[t] += x[0];
                against[t] += x[1];
                for (int g = 1; g <= 4; g++) if (x[0] >= g) atLeast[t][g - 1]++;
            }
        }
        JsonArray rows = new JsonArray();
        for (int g = 1; g <= 4; g++) {
            JsonObject r = new JsonObject();
            r.addProperty("peroid", String.valueOf(g));
            r.addProperty("hostPercent", games[0] == 0 ? "0" : String.format("%.2f", atLeast[0][g - 1] / (double) games[0]));
            r.addProperty("guestPercent", games[1] == 0 ? "0" : String.format("%.2f", atLeast[1][g - 1] / (double) games[1]));
            rows.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("goalStatRateVOS", rows);
        o.addProperty("hostScoreTotal", String.valueOf(scored[0]));
        o.addProperty("hostLostScoreTotal", String.valueOf(against[0]));
        o.addProperty("guestScoreTotal", String.valueOf(scored[1]));
        o.addProperty("guestLostScoreTotal", String.valueOf(against[1]));
        return whole(o);
    }

    // ---------------------------------------------------------------- odds

    private java.util.List<JsonObject> oddsOf(String matchId, String bookId, String typeId) {
        return store.where("odds", o -> Store.s(o, "matchId").equals(matchId)
                && (bookId == null || Store.s(o, "companyId").equals(bookId))
                && (typeId == null || Store.s(o, "typeId").equals(typeId)));
    }

    /** One seed odds row as MatchIndex: the prices, the line as number and as "a/b" text. */
    private JsonObject matchIndex(JsonObject row) {
        JsonObject o = matches.odsBean(row);
        JsonObject c = store.find("oddsCompanies", "companyId", Store.s(row, "companyId"));
        o.addProperty("matchId", Store.s(row, "matchId"));
        o.addProperty("typeId", Store.s(row, "typeId"));
        o.addProperty("bookId", Store.s(row, "companyId"));
        o.addProperty("bookName", Store.s(c, "chineseName"));
        o.addProperty("ovalueSlash", Store.s(o, "ovalue"));
        o.addProperty("ovalue0Slash", Store.s(o, "ovalue0"));
        o.addProperty("ovalueNum", Store.s(o, "ovalueNum"));
        o.addProperty("ovalue0Num", Store.s(o, "ovalue0Num"));
        o.addProperty("oddType", Store.s(row, "typeId"));
        return o;
    }

    /** The caller's chosen bookmaker ids in their saved order, or every company when none saved. */
    private java.util.List<String> chosenBooks(String owner) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        if (owner != null) {
            java.util.List<JsonObject> rows = store.where("userBooks", b -> owner.equals(Store.s(b, "owner")));
            rows.sort(java.util.Comparator.comparingInt(b -> Store.i(b, "sort")));
            for (JsonObject b : rows) ids.add(Store.s(b, "bookId"));
        }
        if (ids.isEmpty()) {
            for (JsonObject c : store.all("oddsCompanies")) ids.add(Store.s(c, "companyId"));
        }
        return ids;
    }

    private Reply oddsBooks(Req q) {
        String matchId = q.need("matchId");
        if (matches.byId(matchId) == null) throw new Req.Bad("no match " + matchId);
        JsonArray out = new JsonArray();
        for (String bookId : chosenBooks(q.owner())) {
            JsonObject c = store.find("oddsCompanies", "companyId", bookId);
            if (c == null) continue;
            JsonArray list = new JsonArray();
            for (JsonObject row : oddsOf(matchId, bookId, null)) list.add(matchIndex(row));
            if (list.size() == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("bookId", bookId);
            b.addProperty("bookName", Store.s(c, "chineseName"));
            b.addProperty("majorFlag", Store.i(c, "companyId") == 1);
            b.add("adCoOResList", list);
            out.add(b);
        }
        return Reply.raw(out);
    }

    /**
     * The moves from the opening to the current prices in steps, each stamped with a time between
     * the row's creation (a day before kick-off) and now.
     */
    private Reply oddsMoves(Req q) {
        String matchId = q.need("matchId"), bookId = q.need("bookId"), typeId = q.need("typeId");
        Matches.State s = state(q, "matchId");
        JsonArray out = new JsonArray();
        int steps = 4;
        long from = s.matchTime - 86_400_000L, to = Math.min(store.now(), s.matchTime);
        for (JsonObject row : oddsOf(matchId, bookId, typeId)) {
            JsonObject open = matchIndex(row);
            for (int i = steps - 1; i >= 0; i--) {
                JsonObject x = open.deepCopy();
                double f = i / (double) (steps - 1);
                for (String k : new String[]{"ForType1", "ForTypeX", "ForType2"}) {
                    double a = Store.d(open, "value0" + k), b = Store.d(open, "value" + k);
                    String v = String.format("%.2f", a + (b - a) * f);
                    x.addProperty("value" + k, v);
                    x.addProperty("value0" + k, v);
                }
                String line = i == steps - 1 ? Store.s(open, "ovalue") : Store.s(open, "ovalue0");
                x.addProperty("ovalue", line);
                x.addProperty("ovalueSlash", line);
                x.addProperty("ovalue0Slash", line);
                long at = from + (to - from) * i / (steps - 1);
                x.addProperty("oddTime", String.valueOf(at));
                x.addProperty("createTime", String.valueOf(at));
                x.addProperty("vsScore", i == steps - 1 && s.status != Matches.NOT_STARTED ? s.hostScore + "-" + s.guestScore : "");
                out.add(x);
            }
        }
        return Reply.ok(out);
    }

    private Reply companyOdds(Req q) {
        String matchId = q.need("matchId"), bookId = q.need("bookId");
        if (matches.byId(matchId) == null) throw new Req.Bad("no match " + matchId);
        JsonArray list = new JsonArray();
        for (JsonObject row : oddsOf(matchId, bookId, null)) list.add(matchIndex(row));
        JsonObject o = new JsonObject();
        o.add("adCoOWithMatchList", list);
        return whole(o);
    }

    /**
     * Finished matches whose opening odds of bookId/type were the same as matchId's: the same line for the handicap
     * and the totals (typeId 1, 3, 9), the same or close prices for the others.
     */
    private java.util.List<JsonObject[]> sameOddsRows(Req q, boolean sameLeague) {
        Matches.State s = state(q, "matchId");
        String bookId = q.need("bookId"), type = q.str("type", q.str("typeId", "1"));
        java.util.List<JsonObject> mine = oddsOf(Store.s(s.m, "matchId"), bookId, type);
        java.util.List<JsonObject[]> out = new java.util.ArrayList<>();
        if (mine.isEmpty()) return out;
        String key = Store.arr(mine.get(0), "origin").toString();
        for (JsonObject row : store.where("odds", o -> Store.s(o, "companyId").equals(bookId) && Store.s(o, "typeId").equals(type)
                && !Store.s(o, "matchId").equals(Store.s(s.m, "matchId")))) {
            JsonObject m = matches.byId(Store.s(row, "matchId"));
            if (m == null || Store.i(m, "sportId") != Store.i(s.m, "sportId")) continue;
            if (sameLeague && !Store.s(m, "leagueId").equals(Store.s(s.m, "leagueId"))) continue;
            Matches.State st = matches.state(m);
            if (st.status != Matches.FINISHED) continue;
            if ("1".equals(type) || "3".equals(type) || "9".equals(type)) {
                if (!line(Store.arr(row, "origin")).equals(line(Store.arr(mine.get(0), "origin")))) continue;
            } else if (!Store.arr(row, "origin").toString().equals(key)) {
                // a close price counts too: every price within 0.15 of matchId's
                JsonArray a = Store.arr(row, "origin"), b = Store.arr(mine.get(0), "origin");
                boolean near = true;
                for (int i = 0; i < 3; i++) near &= Math.abs(a.get(i).getAsDouble() - b.get(i).getAsDouble()) <= 0.15;
                if (!near) continue;
            }
            out.add(new JsonObject[]{row, m});
        }
        return out;
    }

    private JsonObject wdl(java.util.List<JsonObject[]> rows) {
        int w = 0, d = 0, l = 0;
        for (JsonObject[] r : rows) {
            int o = outcome(r[0], matches.state(r[1]));
            if (o == 0) w++; else if (o == 1) d++; else l++;
        }
        int n = Math.max(1, rows.size());
        JsonObject o = new JsonObject();
        o.addProperty("win", String.valueOf(w));
        o.addProperty("draw", String.valueOf(d));
        o.addProperty("lose", String.valueOf(l));
        o.addProperty("wRate", (w * 100 / n) + "%");
        o.addProperty("drawRate", (d * 100 / n) + "%");
        o.addProperty("loseRate", (l * 100 / n) + "%");
        return o;
    }

    /** The line of an opening price [1, X, 2, handicap, total]: its handicap, else its total. */
    private static String line(JsonArray origin) {
        return origin.get(3).getAsString().isEmpty() ? origin.get(4).getAsString() : origin.get(3).getAsString();
    }

    /** The queried price into o (value0, valuex, value1): matchId's opening price of bookId/type; the type. */
    private String opening(Req q, JsonObject o) {
        String type = q.str("type", q.str("typeId", "1"));
        java.util.List<JsonObject> mine = oddsOf(q.need("matchId"), q.need("bookId"), type);
        if (!mine.isEmpty()) {
            JsonArray origin = Store.arr(mine.get(0), "origin");
            o.addProperty("value0", origin.get(0).getAsString());
            o.addProperty("valuex", "2".equals(type) ? origin.get(1).getAsString() : line(origin));
            o.addProperty("value1", origin.get(2).getAsString());
        }
        return type;
    }

    private Reply sameOdds(Req q) {
        java.util.List<JsonObject[]> rows = sameOddsRows(q, "1".equals(q.str("isSameLeague", "0")));
        JsonObject o = wdl(rows);
        String type = opening(q, o);
        int size = q.pageSize(), from = (q.pageNum() - 1) * size;
        o.addProperty("totalCount", rows.size());
        o.addProperty("totalPage", (rows.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (JsonObject[] r : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            Matches.State st = matches.state(r[1]);
            JsonObject x = new JsonObject();
            JsonArray or = Store.arr(r[0], "origin");
            x.addProperty("matchId", Store.s(r[1], "matchId"));
            x.addProperty("leagueName", Store.s(st.league, "shortName"));
            x.addProperty("matchTime", String.valueOf(st.matchTime));
            x.addProperty("hostTeamName", Store.s(st.host, "name"));
            x.addProperty("guestTeamName", Store.s(st.guest, "name"));
            x.addProperty("hostTeamScore", String.valueOf(st.hostScore));
            x.addProperty("guestTeamScore", String.valueOf(st.guestScore));
            x.addProperty("ovalueForType1", or.get(0).getAsString());
            x.addProperty("ovalueForTypeX", or.get(1).getAsString());
            x.addProperty("ovalueForType2", or.get(2).getAsString());
            x.addProperty("ovalue", line(or));
            String[] results = "3".equals(type) || "9".equals(type) ? new String[]{"大", "走", "小"} : new String[]{"胜", "平", "负"};
            x.addProperty("result", results[outcome(r[0], st)]);
            list.add(x);
        }
        o.add("list", list);
        return whole(o);
    }

    private Reply sameOddsTotals(Req q) {
        JsonArray out = new JsonArray();
        for (boolean league : new boolean[]{false, true}) {
            JsonObject o = wdl(sameOddsRows(q, league));
            opening(q, o);
            o.addProperty("isSameLeague", league ? "1" : "0");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject book(JsonObject company, JsonObject choice, int sort) {
        JsonObject o = new JsonObject();
        String name = Store.s(company, "name");
        o.addProperty("bookId", Store.s(company, "companyId"));
        o.addProperty("cnName", Store.s(company, "chineseName"));
        o.addProperty("headLetter", name.isEmpty() ? "#" : name.substring(name.length() - 1).toLowerCase());
        o.addProperty("sortNum", sort);
        o.addProperty("selected", choice != null);
        o.addProperty("top", choice != null && Store.i(choice, "isTop") == 1);
        o.addProperty("isDefault", choice == null ? 1 : Store.i(choice, "isDefault"));
        o.addProperty("addTime", choice == null ? 0 : Store.l(choice, "addTime"));
        return o;
    }

    private JsonObject choice(String owner, String bookId) {
        if (owner == null) return null;
        for (JsonObject b : store.where("userBooks", b -> owner.equals(Store.s(b, "owner")) && bookId.equals(Store.s(b, "bookId")))) return b;
        return null;
    }

    private Reply allBooks(Req q) {
        String owner = q.owner();
        java.util.List<String> chosen = chosenBooks(owner);
        JsonObject o = new JsonObject();
        int sort = 0;
        for (JsonObject c : store.all("oddsCompanies")) {
            JsonObject b = book(c, choice(owner, Store.s(c, "companyId")), sort++);
            if (!chosen.contains(Store.s(c, "companyId"))) b.addProperty("selected", false);
            else b.addProperty("selected", true);
            String letter = Store.s(b, "headLetter");
            if (!o.has(letter)) o.add(letter, new JsonArray());
            o.getAsJsonArray(letter).add(b);
        }
        return whole(o);
    }

    private JsonArray chosenList(String owner) {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (String id : chosenBooks(owner)) {
            JsonObject c = store.find("oddsCompanies", "companyId", id);
            if (c != null) {
                JsonObject b = book(c, choice(owner, id), sort++);
                b.addProperty("selected", true);
                out.add(b);
            }
        }
        return out;
    }

    private Reply userBooks(Req q) {
        return Reply.ok(chosenList(q.owner()));
    }

    private Reply saveBooks(Req q) {
        String owner = Store.s(q.needUser(), "userId");
        JsonArray list = q.body != null && q.body.isJsonObject() ? Store.arr(q.body.getAsJsonObject(), "list") : new JsonArray();
        if (list.size() == 0) throw new Req.Bad("no bookmakers in list");
        for (JsonObject b : store.where("userBooks", b -> owner.equals(Store.s(b, "owner")))) store.remove("userBooks", b);
        int sort = 0;
        for (com.google.gson.JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            if (store.find("oddsCompanies", "companyId", Store.s(in, "bookId")) == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("owner", owner);
            row.addProperty("bookId", Store.s(in, "bookId"));
            row.addProperty("isTop", Store.i(in, "isTop"));
            row.addProperty("isDefault", Store.i(in, "isDefault"));
            row.addProperty("sort", sort++);
            row.addProperty("addTime", Store.l(in, "addTime") > 0 ? Store.l(in, "addTime") : store.now());
            store.insert("userBooks", row);
        }
        return Reply.ok("保存成功");
    }

    private Reply resetBooks(Req q) {
        String owner = Store.s(q.needUser(), "userId");
        for (JsonObject b : store.where("userBooks", b -> owner.equals(Store.s(b, "owner")))) store.remove("userBooks", b);
        return Reply.ok(chosenList(owner));
    }

    // ---------------------------------------------------------------- list filter

    /** The matches of sport on date (yyyy-MM-dd, empty: any day) with the status filter (""/0: any). */
    private java.util.List<Matches.State> onDate(int sport, String date, String status) {
        java.util.List<Matches.State> out = new java.util.ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (sport > 0 && Store.i(m, "sportId") != sport) continue;
            Matches.State st = matches.state(m);
            if (date != null && !date.isEmpty() && !date.equals(Store.date(st.matchTime, "yyyy-MM-dd"))) continue;
            if (status != null && !status.isEmpty() && !"0".equals(status) && !String.valueOf(st.status).equals(status)) continue;
            out.add(st);
        }
        return out;
    }

    private JsonObject leagueEntry(JsonObject league, java.util.List<Matches.State> ms) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(league, "leagueId"));
        o.addProperty("categoryId", Store.s(league, "sportId"));
        o.addProperty("cnAlias", Store.s(league, "shortName"));
        o.addProperty("country", Store.s(league, "countryName"));
        o.addProperty("matchCount", ms.size());
        JsonArray ids = new JsonArray();
        for (Matches.State st : ms) ids.add(Store.s(st.m, "matchId"));
        o.add("matchIds", ids);
        return o;
    }

    /** League id -> its matches among the given ones, in league order. */
    private java.util.Map<String, java.util.List<Matches.State>> byLeague(java.util.List<Matches.State> ms) {
        java.util.Map<String, java.util.List<Matches.State>> map = new java.util.LinkedHashMap<>();
        for (JsonObject l : store.all("leagues")) map.put(Store.s(l, "leagueId"), new java.util.ArrayList<>());
        for (Matches.State st : ms) map.computeIfAbsent(Store.s(st.m, "leagueId"), k -> new java.util.ArrayList<>()).add(st);
        map.values().removeIf(java.util.List::isEmpty);
        return map;
    }

    private JsonObject lettered(java.util.Map<String, java.util.List<Matches.State>> leagues, String letterKey, boolean hotApart) {
        JsonObject o = new JsonObject();
        JsonArray hot = new JsonArray(), all = new JsonArray();
        for (java.util.Map.Entry<String, java.util.List<Matches.State>> e : leagues.entrySet()) {
            JsonObject league = store.find("leagues", "leagueId", e.getKey());
            JsonObject letters = store.find("leagueLetters", "leagueId", e.getKey());
            JsonObject entry = leagueEntry(league, e.getValue());
            all.add(entry);
            if (hotApart && Store.b(league, "hot")) hot.add(entry);
            String letter = letters == null ? "" : Store.s(letters, letterKey);
            if (letter.isEmpty()) continue;
            if (!o.has(letter)) o.add(letter, new JsonArray());
            o.getAsJsonArray(letter).add(entry);
        }
        o.add("tournamentList", all);
        if (hotApart) o.add("hotTournamentList", hot);
        return o;
    }

    private int sportOfType(int typeId) {
        // MatchFilterUtils.toTabType: 1 football, 20 basketball, 30 tennis, 40 the others
        return typeId == 20 ? 2 : typeId == 30 ? 5 : typeId == 40 ? 3 : 1;
    }

    private Reply filterLeagues(Req q) {
        int type = q.integer("typeId", 1);
        int sport = q.integer("sportType", type >= 20 ? sportOfType(type) : 1);
        java.util.List<Matches.State> ms = onDate(sport, q.str("date", ""), q.str("status", ""));
        ms.removeIf(st -> (type == 2 && !Store.b(st.league, "hot")) || (type == 6 && !Store.b(st.league, "jc"))
                || ((type == 9 || type == 10) && st.status != Matches.FINISHED));
        return whole(lettered(byLeague(ms), "letter", true));
    }

    private Reply filterCountries(Req q) {
        java.util.List<Matches.State> ms = onDate(q.integer("sportType", 1), q.str("date", ""), q.str("status", ""));
        JsonObject o = new JsonObject();
        o.add("countryLetter", lettered(byLeague(ms), "countryLetter", false));
        return whole(o);
    }

    private Reply filterOdds(Req q) {
        java.util.List<Matches.State> ms = onDate(1, q.str("date", ""), q.str("status", ""));
        String book = q.str("bookId", "1");
        if (store.find("oddsCompanies", "companyId", book) == null) book = "1";
        JsonObject o = new JsonObject();
        for (String[] kind : new String[][]{{"asiaRate", "1", "3"}, {"dxRate", "3", "4"}}) {
            java.util.Map<String, JsonArray> lines = new java.util.TreeMap<>();
            for (Matches.State st : ms) {
                for (JsonObject row : oddsOf(Store.s(st.m, "matchId"), book, kind[1])) {
                    String line = Store.arr(row, "instant").get(Integer.parseInt(kind[2])).getAsString();
                    if (line.isEmpty()) continue;
                    lines.computeIfAbsent(line, k -> new JsonArray()).add(Store.l(st.m, "matchId"));
                }
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> e : lines.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("selectKey", e.getKey());
                x.addProperty("ovalue", e.getKey());
                x.addProperty("size", e.getValue().size());
                x.add("matchIds", e.getValue());
                list.add(x);
            }
            o.add(kind[0], list);
        }
        return whole(o);
    }

    // ---------------------------------------------------------------- tennis

    private Reply basketballTeamStat(Req q) {
        Matches.State s = state(q, "matchId");
        if (Store.i(s.m, "sportId") != 2) throw new Req.Bad("not a basketball match");
        int whole = 0;
        for (com.google.gson.JsonElement p : Store.arr(s.m, "periods")) {
            whole += p.getAsJsonArray().get(0).getAsInt() + p.getAsJsonArray().get(1).getAsInt();
        }
        double share = whole == 0 ? 0 : (s.hostScore + s.guestScore) / (double) whole;
        JsonObject o = new JsonObject();
        JsonObject totals = store.find("basketballStats", "matchId", Store.s(s.m, "matchId"));
        if (totals != null) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : totals.entrySet()) {
                if (!"matchId".equals(e.getKey())) o.addProperty(e.getKey(), (int) Math.round(e.getValue().getAsInt() * share));
            }
            pointParts(o, totals, "host", s.hostScore);
            pointParts(o, totals, "guest", s.guestScore);
        }
        o.addProperty("hostPoint", s.hostScore);
        o.addProperty("guestPoint", s.guestScore);
        return whole(o);
    }

    /**
     * side's made threes, twos and free throws so far, the seed's whole-game ones scaled to its points so far, made to
     * add up to those points (each rounded on its own would not): the free throws are what the shots leave. The made
     * shots are the twos and threes; each kind's attempts keep the seed's ratio to what was made.
     */
    private static void pointParts(JsonObject o, JsonObject totals, String side, int points) {
        int threes = Store.i(totals, side + "ThrPntMade"), twos = Store.i(totals, side + "TwoPointMade");
        int whole = 3 * threes + 2 * twos + Store.i(totals, side + "PnltyPoint");
        double share = whole == 0 ? 0 : points / (double) whole;
        int three = (int) Math.round(threes * share), two = (int) Math.round(twos * share), free = points - 3 * three - 2 * two;
        for (; free < 0 && two > 0; free += 2) two--;
        for (; free < 0; free += 3) three--;
        o.addProperty(side + "ThrPntMade", three);
        o.addProperty(side + "TwoPointMade", two);
        o.addProperty(side + "PnltyPoint", free);
        o.addProperty(side + "ThrowPoint", two + three);
        o.addProperty(side + "ThrPnt", attempts(three, threes, Store.i(totals, side + "ThrPnt"), share));
        o.addProperty(side + "Throw", attempts(two + three, twos + threes, Store.i(totals, side + "Throw"), share));
        o.addProperty(side + "Pnlty", attempts(free, Store.i(totals, side + "PnltyPoint"), Store.i(totals, side + "Pnlty"), share));
    }

    /** Attempts for made shots so far, at the seed's whole-game rate (made of attempted); its share when none were made in the game. */
    private static int attempts(int made, int wholeMade, int wholeAttempts, double share) {
        return wholeMade == 0 ? (int) Math.round(wholeAttempts * share) : Math.max(made, (int) Math.round(made * wholeAttempts / (double) wholeMade));
    }

    /** The players' box-score rows of matchId's team so far: the seed's whole-game rows scaled to the share of the game played. */
    private java.util.List<JsonObject> boxRows(Matches.State s, JsonObject team) {
        int whole = 0;
        for (com.google.gson.JsonElement p : Store.arr(s.m, "periods")) {
            whole += p.getAsJsonArray().get(0).getAsInt() + p.getAsJsonArray().get(1).getAsInt();
        }
        double share = s.status == Matches.FINISHED ? 1 : whole == 0 ? 0 : (s.hostScore + s.guestScore) / (double) whole;
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject row : store.where("basketballPlayerStats", r -> Store.s(r, "matchId").equals(Store.s(s.m, "matchId")))) {
            JsonObject player = store.find("players", "playerId", Store.s(row, "playerId"));
            if (player == null || !Store.s(player, "teamId").equals(Store.s(team, "teamId"))) continue;
            JsonObject o = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : row.entrySet()) {
                if (!"matchId".equals(e.getKey()) && !"playerId".equals(e.getKey())) o.addProperty(e.getKey(), (int) Math.round(e.getValue().getAsInt() * share));
            }
            o.addProperty("playerId", Store.s(player, "playerId"));
            o.addProperty("name", Store.s(player, "name"));
            o.addProperty("shirtNumber", Store.s(player, "number"));
            o.addProperty("logo", Store.s(player, "logo"));
            out.add(o);
        }
        return out;
    }

    private Reply basketballBest(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject o = new JsonObject();
        String[][] kinds = {{"Scr", "point"}, {"Rbnd", "rebound"}, {"Assist", "assist"}, {"Stl", "steal"}};
        for (String side : new String[]{"host", "guest"}) {
            java.util.List<JsonObject> rows = boxRows(s, "host".equals(side) ? s.host : s.guest);
            for (String[] k : kinds) {
                JsonObject best = null;
                for (JsonObject r : rows) if (best == null || Store.i(r, k[1]) > Store.i(best, k[1])) best = r;
                if (best == null) continue;
                o.addProperty(side + k[0], Store.i(best, k[1]));
                o.addProperty(side + k[0] + "Id", Store.i(best, "playerId"));
                o.addProperty(side + k[0] + "Name", Store.s(best, "name"));
                o.addProperty(side + k[0] + "Pic", Store.s(best, "logo"));
            }
        }
        return whole(o);
    }

    private Reply basketballBox(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject teams = new JsonObject();
        for (JsonObject team : new JsonObject[]{s.host, s.guest}) {
            JsonObject t = new JsonObject();
            JsonArray players = new JsonArray();
            for (JsonObject r : boxRows(s, team)) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : r.entrySet()) {
                    if (e.getValue().getAsJsonPrimitive().isNumber() && !"playTime".equals(e.getKey())) {
                        t.addProperty(e.getKey(), (t.has(e.getKey()) ? t.get(e.getKey()).getAsInt() : 0) + e.getValue().getAsInt());
                    }
                }
                players.add(r);
            }
            t.add("playerStats", players);
            teams.add(Store.s(team, "teamId"), t);
        }
        // the page reads the envelope's data as the text of an envelope of its own
        return Reply.ok(Reply.ok(teams).json);
    }

    private Reply matchTips(Req q) {
        JsonObject m = matches.byId(q.str("id"));
        if (m == null) throw new Req.Bad("no match " + q.str("id"));
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("matchTips", t -> Store.s(t, "matchId").equals(Store.s(m, "matchId")))) {
            JsonObject o = t.deepCopy();
            o.remove("matchId");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** 赛况's serve figures: the whole match's of tennisStatics, under TennisStat's names. */
    private Reply tennisStat(Req q) {
        Matches.State s = state(q, "matchId");
        java.util.List<int[]> all = new java.util.ArrayList<>();
        for (java.util.List<int[]> set : tennisGames(s)) all.addAll(set);
        JsonObject f = new JsonObject(), o = new JsonObject();
        o.addProperty("matchId", Store.l(s.m, "matchId"));
        o.addProperty("sportId", 5);
        for (String side : new String[]{"host", "guest"}) {
            tennisFigures(f, side, all);
            for (String k : new String[]{"ServeScore", "ServeCatchScore", "DoubleHairMistake", "ServeDirectScore", "BreakScore", "BreakSuccessRate"}) {
                o.add(side + k, f.get(side + k));
            }
            // 赛况's 一发成功率 is 统计's first serves in
            o.add(side + "FirstServeRate", f.get(side + "FirstCountServeRate"));
        }
        // the bean names the guest's breaks won guestBreakCount
        o.add("guestBreakCount", f.get("guestBreakScore"));
        return whole(o);
    }

    /** Each set's games in turn, [scoring side, serving side] (1 host, 2 guest): the leader of the set's final score takes the games first, the sides serve in turn. */
    private static java.util.List<java.util.List<int[]>> tennisGames(Matches.State s) {
        java.util.List<java.util.List<int[]>> sets = new java.util.ArrayList<>();
        int served = 0;
        for (int[] p : s.periods) {
            java.util.List<int[]> games = new java.util.ArrayList<>();
            int h = 0, g = 0;
            while (h < p[0] || g < p[1]) {
                boolean hostWins = (h + g) % 2 == 0 ? h < p[0] : g >= p[1];
                if (hostWins) h++; else g++;
                games.add(new int[]{hostWins ? 1 : 2, served++ % 2 + 1});
            }
            sets.add(games);
        }
        return sets;
    }

    /** One side's serve, return and point figures over the games given. */
    private static void tennisFigures(JsonObject o, String side, java.util.List<int[]> games) {
        int me = "host".equals(side) ? 1 : 2;
        int serves = 0, holds = 0, returns = 0, breaks = 0, won = 0;
        for (int[] g : games) {
            if (g[0] == me) won++;
            if (g[1] == me) {
                serves++;
                if (g[0] == me) holds++;
            } else {
                returns++;
                if (g[0] == me) breaks++;
            }
        }
        int lostServes = serves - holds;
        int first = 5 * serves, firstIn = 4 * holds + lostServes, second = first - firstIn, secondIn = second - lostServes;
        o.addProperty(side + "ServeScore", 4 * holds + lostServes);
        o.addProperty(side + "ServeCatchScore", 4 * breaks + returns - breaks);
        o.addProperty(side + "ServeDirectScore", holds);
        o.addProperty(side + "DoubleHairMistake", lostServes);
        o.addProperty(side + "TotalScore", 4 * won + games.size() - won);
        o.addProperty(side + "FirstCountServe", first);
        o.addProperty(side + "FirstCountServeSuccess", firstIn);
        o.addProperty(side + "FirstCountServeRate", first == 0 ? 0 : firstIn * 100 / first);
        o.addProperty(side + "TwoCountServe", second);
        o.addProperty(side + "TwoCountServeSuccess", secondIn);
        o.addProperty(side + "TwoServeSuccess", secondIn);
        o.addProperty(side + "TwoCountServeRate", second == 0 ? 0 : secondIn * 100 / second);
        o.addProperty(side + "BreakCount", returns);
        o.addProperty(side + "BreakScore", breaks);
        o.addProperty(side + "BreakSuccessRate", returns == 0 ? 0 : breaks * 100 / returns);
        o.addProperty(side + "FirstServe", 4 * holds);
        o.addProperty(side + "FirstServeRate", firstIn == 0 ? 0 : 4 * holds * 100 / firstIn);
        o.addProperty(side + "TwoServe", lostServes);
        o.addProperty(side + "TwoServeRate", second == 0 ? 0 : lostServes * 100 / second);
    }

    private Reply tennisStatics(Req q) {
        Matches.State s = state(q, "matchId");
        java.util.List<java.util.List<int[]>> sets = tennisGames(s);
        java.util.List<int[]> all = new java.util.ArrayList<>();
        for (java.util.List<int[]> set : sets) all.addAll(set);
        JsonObject o = new JsonObject();
        for (int i = 0; i <= sets.size() && i <= 6; i++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("matchId", Store.l(s.m, "matchId"));
            for (String side : new String[]{"host", "guest"}) tennisFigures(bean, side, i == 0 ? all : sets.get(i - 1));
            o.add(String.valueOf(i), bean);
        }
        return Reply.raw(o);
    }

    private Reply tennisEvents(Req q) {
        Matches.State s = state(q, "matchId");
        JsonObject o = new JsonObject();
        java.util.List<java.util.List<int[]>> sets = tennisGames(s);
        for (int i = 0; i < sets.size(); i++) {
            JsonArray list = new JsonArray();
            int h = 0, g = 0;
            for (int[] played : sets.get(i)) {
                boolean hostWins = played[0] == 1;
                if (hostWins) h++; else g++;
                JsonObject game = new JsonObject();
                game.addProperty("game", h + g);
                JsonObject score = new JsonObject();
                score.addProperty("homeScore", h);
                score.addProperty("awayScore", g);
                score.addProperty("scoring", played[0]);
                score.addProperty("serving", played[1]);
                game.add("score", score);
                JsonArray points = new JsonArray();
                String[] steps = {"15", "30", "40"};
                for (int k = 0; k < steps.length; k++) {
                    JsonObject pt = new JsonObject();
                    pt.addProperty("homePoint", hostWins ? steps[k] : (k == 0 ? "0" : "15"));
                    pt.addProperty("awayPoint", hostWins ? (k == 0 ? "0" : "15") : steps[k]);
                    pt.addProperty("homePointType", 0);
                    pt.addProperty("awayPointType", 0);
                    pt.addProperty("pointDescription", 0);
                    points.add(pt);
                }
                game.add("points", points);
                list.add(game);
            }
            o.add(String.valueOf(i + 1), list);
        }
        return Reply.raw(o);
    }
}
