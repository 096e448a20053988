// Local stand-in for the app's backend server: the -score service (score lists and their period,
// static-info, odds, extends and followed-event line streams in the app's formats, followed
// matches, match detail, events, statistics, standings, leagues, searches, reservations of
// matches, push settings).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ScoreRoutes {

    private final Store store;
    private final Matches matches;

    ScoreRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        r.add("PUT", "-score/v10/queryAllByStatus", "score list stream: '^' records of the matches of sportType (-1 all)/date/status (2 live, 1 coming, 3 finished, else the day's and live ones), leagueIds/matchIds/tournamentId filters, sortType 1 by league; last element the group counts coming^live^finished^cancelled", this::stream);
        r.add("PUT", "-score/v11/recoup/queryAllByStatus", "same stream as v10 (first page of football/basketball)", this::stream);
        r.add("PUT", "-score/v1/app/match/list/period", "period/stats lines matchId^matchType^period^stats (stream.MatchListPeriodAndStatsParser) for the score list's selection or matchIds", q -> lines(q, s -> matches.periodLine(s)));
        r.add("PUT", "-score/v1/app/match/list/o", "odds lines matchId^odds (as stream.MatchListOdsParser reads them) for the same selection as the score list", this::oddsLines);
        r.add("PUT", "-score/v1/app/match/list/info", "static-info lines matchId^leagueName^...^anchorImg^aniUrl (stream.MatchListStaticInfoParser) for the score list's selection or matchIds", q -> lines(q, s -> matches.infoLine(s, q.baseUrl())));
        r.add("PUT", "-score/v1/app/match/list/extends", "extends lines matchId^hasAnchor^anchorId^anchorImg^hasNews^hasTips^hasHot^hasLive^hasVid^jcRound^hotValue (stream.MatchListExtendsParser) for the score list's selection", this::extendsLines);
        r.add("PUT", "-score/v1/app/match/follow/events", "event lines matchId^hostEvents^guestEvents, items eventId|minute (app.schedule.stream.MatchEventParser) of matchIds, else of the caller's followed matches not finished", this::followEvents);
        r.add("GET", "-score/v9/match/att", "[MatchScheduleListItemBean] matches followed by userId (user or device), sportType filter, page, sortType", this::followed);
        r.add("PUT", "-score/user/match/followed/add", "follows matchId for userId (JSON body)", q -> followMatch(q, true));
        r.add("PUT", "-score/user/match/followed/cancel", "unfollows matchId for userId (JSON body)", q -> followMatch(q, false));
        r.add("GET", "-score/lable/matchLableList", "[WorldCupBean] special-event tabs (cup competitions) of type", this::eventTabs);
        r.add("GET", "-score/v9/player", "[QueryOdsBookBeen {id,name}] the odds companies", this::oddsCompanies);
        r.add("POST", "-score/app/teams/continuous/statics/group", "TeamDataTracking (raw body): football teams' current streaks {win,loss,big,small,adWinB,adLoseB:{teams1 3-4,teams2 5-6,teams3 7+:[{teamName,typeId,value}]}} over finished matches; all=false limits to the teams of favoriteMatchIds", this::streaks);
        r.add("GET", "-score/v9/filter", "[FilterConfig] list filters of type (sport)", this::filters);
        r.add("GET", "-score/v5/match/match", "match detail (MatchItemBean) of id (required), read whole (asClass: the match provider) and from the envelope (the detail view model)", this::detail);
        r.add("GET", "-score/score/match/detail/lite", "match detail (MatchItemBean) of id (required)", this::detail);
        r.add("GET", "-score/v1/tips/{id}", "number of pre-match notes (seed matchTips, one a match) on match id: 1 shows the detail's 锦囊 tab", this::tipCount);
        r.add("GET", "-score/soccer/match/events", "[EventPhraseBean] events so far of matchId, newest first", this::events);
        r.add("GET", "-score/v8/queryMatchEventProgressBar", "[events] of matchId with minute and side, oldest first", this::progressBar);
        r.add("GET", "-score/v5/match/contrast/soccer", "FootballStatisticsSoccer {cornerKicks,yellowCards,redCards,shootOnGoal,goalKicks,possession} of matchId so far", this::soccerStats);
        r.add("GET", "-score/v6/match/contrast/basketball", "BasketballScore: Period1..4 and Current of matchId so far (read whole)", this::periodScores);
        r.add("GET", "-score/v5/match/baseball/score", "BaseballAllScore: the innings so far and Current (read whole)", this::periodScores);
        r.add("GET", "-score/v5/match/contrast/tennis", "TennisMatchScore: the sets so far and Current, the sets won (read whole)", this::periodScores);
        r.add("GET", "-score/soccer/match/lineup/new", "MatchLineup of matchId: each side's players (substitute 1 on the bench), formation from their positions, coach, market value, a referee", this::lineup);
        r.add("POST", "-score/v1/app/searchMatch", "[SearchScheduleListItemBean] matches whose teams or league contain key (required)", this::search);
        r.add("POST", "-score/v1/app/match/hotTag", "[HotSchedule] hot leagues with their match counts", this::hotTags);
        r.add("GET", "-score/v2/app/getLeagueList", "MatchRelateResponse: other matches of leagueId", this::leagueMatches);
        r.add("GET", "-score/v4/league/teamRank", "[ScoreData] standings of seasonId; type 2 home games only, 3 away games only, 4 first halves, 5 second halves, else the whole season", this::standings);
        r.add("GET", "-score/data/bank/soccer/integral/integralRank", "[ScoreData] standings of seasonId; type 2 home games only, 3 away games only, 4 first halves, 5 second halves, else the whole season", this::standings);
        r.add("GET", "-score/v9/league/info", "LeagueInfo of leagueId (required), isFollow for userId", this::leagueInfo);
        r.add("GET", "-score/v4/league/seasons", "seasons of leagueId", this::seasons);
        r.add("GET", "-score/v10/followTournament/hot", "[short names] hot leagues, as search terms", this::hotLeagueIds);
        r.add("GET", "-score/v10/followTournament/all", "[MatchLibGroup] leagues by country, sportId filter", this::leagueGroups);
        r.add("GET", "-score/v10/followTournament/list", "[MatchLib] leagues userId follows", this::followedLeagues);
        r.add("GET", "-score/v10/followTournament/key", "[MatchLib] leagues whose name contains key", this::leagueSearch);
        r.add("GET", "-score/recentTournament/list", "[MatchLib] leagues of sportId with matches in the last week", this::recentLeagues);
        r.add("POST", "-score/v10/followTournament/set", "sets the leagues userId follows (list)", this::setFollowedLeagues);
        r.add("POST", "-score/add/follow/hot/tournament", "follows tournamentId for userId", q -> followLeague(q, true));
        r.add("POST", "-score/remove/follow/hot/tournament", "unfollows tournamentId for userId", q -> followLeague(q, false));
        r.add("POST", "-score/anonymous/v1/app/appointment/add", "reserves matchId for userId", q -> appointment(q, true));
        r.add("POST", "-score/anonymous/v1/app/appointment/cancel", "cancels the reservation of matchId", q -> appointment(q, false));
        r.add("POST", "-score/v1/set/match/push", "saves the caller's push choices of sportId (JSON body {sets:[{eventType,isSelect}]})", this::setPush);
        r.add("GET", "-score/v1/match/push/set/list", "[SettingData {eventType,isSelect}] the caller's push choices of sportId", this::pushList);
        r.add("POST", "-score/jpush/registration", "records a push registration id", this::registration);
    }

    private JsonObject match(Req q, String param) {
        String id = q.need(param);
        JsonObject m = matches.byId(id);
        if (m == null) throw new Req.Bad("no match " + id);
        return m;
    }

    private Reply oddsCompanies(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.all("oddsCompanies")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(c, "companyId"));
            o.addProperty("name", Store.s(c, "chineseName"));
            a.add(o);
        }
        return Reply.ok(a);
    }

    /** Each football team's current streaks, counted back from its latest finished match. */
    private Reply streaks(Req q) {
        java.util.Set<String> only = null;
        if ("false".equals(q.str("all"))) {
            only = new java.util.HashSet<>();
            for (String id : q.list("favoriteMatchIds")) {
                JsonObject m = matches.byId(id);
                if (m != null) {
                    only.add(Store.s(m, "hostTeamId"));
                    only.add(Store.s(m, "guestTeamId"));
                }
            }
        }
        List<Matches.State> done = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "sportId") != 1) continue;
            Matches.State st = matches.state(m);
            if (st.status == Matches.FINISHED) done.add(st);
        }
        done.sort(Comparator.comparingLong((Matches.State st) -> -st.matchTime));
        String[] kinds = {"win", "loss", "big", "small", "adWinB", "adLoseB"};
        String[] types = {"1", "3", "4", "6", "2", "1"};
        JsonObject out = new JsonObject();
        for (int k = 0; k < kinds.length; k++) {
            JsonObject group = new JsonObject();
            JsonArray[] buckets = {new JsonArray(), new JsonArray(), new JsonArray()};
            for (JsonObject team : store.where("teams", t -> Store.i(t, "sportId") == 1)) {
                String id = Store.s(team, "teamId");
                if (only != null && !only.contains(id)) continue;
                int n = 0;
                for (Matches.State st : done) {
                    boolean host = id.equals(Store.s(st.m, "hostTeamId"));
                    if (!host && !id.equals(Store.s(st.m, "guestTeamId"))) continue;
                    int own = host ? st.hostScore : st.guestScore, other = host ? st.guestScore : st.hostScore;
                    boolean hit;
                    switch (kinds[k]) {
                        case "win": hit = own > other; break;
                        case "loss": hit = own < other; break;
                        case "big": hit = own + other > 2; break;
                        case "small": hit = own + other < 3; break;
                        case "adWinB": hit = own <= other; break;
                        default: hit = own >= other; break;
                    }
                    if (!hit) break;
                    n++;
                }
                if (n < 3) continue;
                JsonObject row = new JsonObject();
                row.addProperty("teamName", Store.s(team, "name"));
                row.addProperty("typeId", types[k]);
                row.addProperty("value", String.valueOf(n));
                buckets[n <= 4 ? 0 : n <= 6 ? 1 : 2].add(row);
            }
            group.add("teams1", buckets[0]);
            group.add("teams2", buckets[1]);
            group.add("teams3", buckets[2]);
            out.add(kinds[k], group);
        }
        return Reply.raw(out);
    }

    // ---------------------------------------------------------------- score list

    /** yyyy-MM-dd or yyyyMMdd; empty = today */
    private String day(String date) {
        if (date == null || date.isEmpty()) return Store.date(store.now(), "yyyy-MM-dd");
        String d = date.trim().replace('/', '-').replace('.', '-');
        if (d.matches("\\d{8}")) return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
        if (d.matches("\\d{4}-\\d{2}-\\d{2}.*")) return d.substring(0, 10);
        if (d.matches("\\d{12,}")) return Store.date(Long.parseLong(d), "yyyy-MM-dd");
        throw new Req.Bad("date must be yyyy-MM-dd");
    }

    private List<Matches.State> select(Req q) {
        int sport = q.integer("sportType", 1);
        String status = q.str("status");
        String date = day(q.str("date"));
        String tournament = q.str("tournamentId");
        List<String> leagues = q.list("leagueIds");
        List<String> ids = q.list("matchIds");
        String filter = q.str("filterType");
        List<Matches.State> out = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (sport > 0 && Store.i(m, "sportId") != sport) continue;
            if (!tournament.isEmpty() && !tournament.equals(Store.s(m, "leagueId"))) continue;
            if (!leagues.isEmpty() && !leagues.contains(Store.s(m, "leagueId"))) continue;
            if (!ids.isEmpty() && !ids.contains(Store.s(m, "matchId")) && !ids.contains(Store.s(m, "leagueId"))) continue;
            Matches.State s = matches.state(m);
            boolean onDay = Store.date(s.matchTime, "yyyy-MM-dd").equals(date);
            if ("2".equals(status)) {
                if (s.status != Matches.LIVE) continue;
            } else if ("1".equals(status)) {
                if (s.status != Matches.NOT_STARTED || (!onDay && q.has("date"))) continue;
            } else if ("3".equals(status) || "9".equals(filter) || "10".equals(filter)) {
                if (s.status != Matches.FINISHED || (!onDay && q.has("date") && !"9".equals(filter) && !"10".equals(filter))) continue;
            } else if (tournament.isEmpty() || !"1".equals(q.str("isAll"))) {
                if (!onDay && s.status != Matches.LIVE) continue;
            }
            out.add(s);
        }
        boolean byLeague = "1".equals(q.str("sortType"));
        Comparator<Matches.State> c = Comparator.comparingLong(s -> s.matchTime);
        if (byLeague) c = Comparator.comparingLong((Matches.State s) -> Store.l(s.m, "leagueId")).thenComparing(c);
        out.sort(c);
        return out;
    }

    private Reply stream(Req q) {
        List<Matches.State> chosen = select(q);
        List<Matches.State> groups = new ArrayList<>();
        int[] counts = new int[4];
        int[] order = {Matches.NOT_STARTED, Matches.LIVE, Matches.FINISHED, Matches.CANCELLED};
        for (int g = 0; g < 4; g++) {
            for (Matches.State s : chosen) {
                if (s.status == order[g]) {
                    groups.add(s);
                    counts[g]++;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (Matches.State s : groups) out.add(matches.record(s, q.baseUrl()));
        out.add(counts[0] + "^" + counts[1] + "^" + counts[2] + "^" + counts[3]);
        return Reply.ok(out);
    }

    /** The matches named by matchIds (any day), else the score list's selection. */
    private List<Matches.State> selectFor(Req q) {
        List<String> ids = q.list("matchIds");
        if (ids.isEmpty()) return select(q);
        List<Matches.State> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject m = matches.byId(id);
            if (m != null) out.add(matches.state(m));
        }
        return out;
    }

    private Reply lines(Req q, java.util.function.Function<Matches.State, String> line) {
        JsonArray out = new JsonArray();
        for (Matches.State s : selectFor(q)) out.add(line.apply(s));
        return Reply.ok(out);
    }

    private Reply followEvents(Req q) {
        List<Matches.State> rows = new ArrayList<>();
        if (!q.list("matchIds").isEmpty()) {
            rows = selectFor(q);
        } else {
            for (String id : store.targets("follow-match", q.owner())) {
                JsonObject m = matches.byId(id);
                if (m == null) continue;
                Matches.State s = matches.state(m);
                if (s.status == Matches.LIVE || s.status == Matches.NOT_STARTED) rows.add(s);
            }
        }
        JsonArray out = new JsonArray();
        for (Matches.State s : rows) out.add(matches.eventsLine(s));
        return Reply.ok(out);
    }

    private Reply oddsLines(Req q) {
        JsonArray out = new JsonArray();
        for (Matches.State s : selectFor(q)) {
            String odds = matches.odds(s.m);
            if (!odds.isEmpty()) out.add(Store.s(s.m, "matchId") + "^" + odds);
        }
        return Reply.ok(out);
    }

    private Reply extendsLines(Req q) {
        JsonArray out = new JsonArray();
        for (Matches.State s : selectFor(q)) out.add(matches.extendsLine(s, q.baseUrl()));
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- follows

    private Reply followed(Req q) {
        String owner = q.owner();
        String sport = q.str("sportType");
        List<Matches.State> rows = new ArrayList<>();
        for (String id : store.targets("follow-match", owner)) {
            JsonObject m = matches.byId(id);
            if (m == null || (!sport.isEmpty() && !"0".equals(sport) && !sport.equals(Store.s(m, "sportId")))) continue;
            rows.add(matches.state(m));
        }
        // live first, then coming, then finished; by time within
        rows.sort(Comparator.comparingInt((Matches.State s) -> s.status == Matches.LIVE ? 0 : s.status == Matches.NOT_STARTED ? 1 : 2)
                .thenComparingLong(s -> s.matchTime));
        JsonArray out = new JsonArray();
        for (Matches.State s : Reply.slice(rows, q)) out.add(matches.item(s, owner));
        return Reply.ok(out);
    }

    /** A follow answers the match's event line (MatchEventParser's format), which the app caches. */
    private Reply followMatch(Req q, boolean on) {
        JsonObject m = match(q, "matchId");
        String owner = q.owner();
        store.mark("follow-match", owner, Store.s(m, "matchId"), on);
        if (!on) return Reply.ok("0");
        JsonArray lines = new JsonArray();
        lines.add(matches.eventsLine(matches.state(m)));
        return Reply.ok(lines);
    }

    private Reply eventTabs(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.all("leagues")) {
            if (!Store.b(l, "special")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("eventId", Store.i(l, "leagueId"));
            o.addProperty("lableName", Store.s(l, "shortName"));
            o.addProperty("matchType", Store.i(l, "sportId"));
            o.addProperty("subType", q.integer("type", 1));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply filters(Req q) {
        int sport = q.integer("type", 1);
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonObject f : store.all("scoreFilters")) {
            JsonArray only = Store.arr(f, "sports");
            boolean fits = only.size() == 0;
            for (JsonElement e : only) fits |= e.getAsInt() == sport;
            if (!fits) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(f, "id"));
            o.addProperty("name", Store.s(f, "name"));
            o.addProperty("sort", ++sort);
            o.addProperty("display", 1);
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- detail

    private JsonObject detailOf(Matches.State s, String owner) {
        JsonObject o = matches.item(s, owner);
        JsonObject m = s.m;
        o.addProperty("id", Store.s(m, "matchId"));
        o.addProperty("hostScore", String.valueOf(s.hostScore));
        o.addProperty("guestScore", String.valueOf(s.guestScore));
        o.addProperty("hostTeamLogoUrl", Store.s(s.host, "logo"));
        o.addProperty("guestTeamLogoUrl", Store.s(s.guest, "logo"));
        o.addProperty("matchName", Store.s(s.league, "name") + " " + Store.s(m, "round"));
        o.addProperty("state", s.status);
        o.addProperty("isFinishMatch", s.status == Matches.FINISHED);
        o.addProperty("leftTime", Store.date(s.matchTime, "MM-dd HH:mm"));
        o.addProperty("rightTime", Matches.statusText(s));
        o.addProperty("venue", Store.s(m, "venue"));
        o.addProperty("weather", Store.s(m, "weather"));
        o.addProperty("bo", Store.i(m, "bo"));
        o.addProperty("periodType", Matches.periodType(m));
        JsonArray periods = new JsonArray();
        for (int[] p : s.periods) {
            JsonArray x = new JsonArray();
            x.add(p[0]);
            x.add(p[1]);
            periods.add(x);
        }
        o.add("periods", periods);
        // the detail bean's own names (MatchItemBean): status, full names, ranks, scores, lines
        o.addProperty("matchStatus", s.status);
        o.addProperty("matchStatusCode", s.statusCode);
        o.addProperty("leagueNick", Store.s(s.league, "shortName"));
        o.addProperty("round", Store.s(m, "round"));
        o.addProperty("groupName", Store.s(m, "round"));
        for (String side : new String[]{"host", "guest"}) {
            JsonObject t = "host".equals(side) ? s.host : s.guest;
            o.addProperty(side + "TeamFullName", Store.s(t, "name"));
            o.addProperty("tc" + ("host".equals(side) ? "Host" : "Guest") + "TeamName", Store.s(t, "name"));
            o.addProperty("en" + ("host".equals(side) ? "Host" : "Guest") + "TeamName", Store.s(t, "name"));
            o.addProperty(side + "Rank", Store.s(t, "rank"));
        }
        o.addProperty("hostTeamNormalScore", s.hostScore);
        o.addProperty("guestTeamNormalScore", s.guestScore);
        o.addProperty("hasLineup", store.where("players", p -> Store.s(p, "teamId").equals(Store.s(s.host, "teamId"))).isEmpty() ? "0" : "1");
        boolean video = Store.i(m, "hasVideo") == 1;
        o.addProperty("hasVideoLive", video);
        o.addProperty("hasAnimLive", s.status != Matches.CANCELLED);
        o.addProperty("animUrl", "/static/anim/match-" + Store.s(m, "matchId") + ".html");
        if (video) {
            o.addProperty("liveM3u8Url", "/static/live/match-" + Store.s(m, "matchId") + ".m3u8");
            o.addProperty("liveFlvUrl", "/static/live/match-" + Store.s(m, "matchId") + ".flv");
            o.addProperty("videoUrl", "/static/live/match-" + Store.s(m, "matchId") + ".m3u8");
            // the line a cast hands to the TV: the same HLS stream (the stand-in server has no RTMP)
            o.addProperty("rtmpUrl", "/static/live/match-" + Store.s(m, "matchId") + ".m3u8");
        }
        o.addProperty("stadiumInfo", Store.s(m, "venue"));
        o.addProperty("weatherDesc", Store.s(m, "weather"));
        o.addProperty("updateTimestamp", store.now());
        if (Store.arr(m, "anchorIds").size() > 0) {
            JsonObject a = store.find("anchors", "anchorId", Store.arr(m, "anchorIds").get(0).getAsString());
            o.addProperty("roomId", Store.l(a, "roomId"));
        }
        return o;
    }

    /** MatchApi reads it whole (asClass), the detail view model from the envelope. */
    private Reply detail(Req q) {
        JsonObject m = match(q, "id");
        return MatchDetailRoutes.whole(detailOf(matches.state(m), q.owner()));
    }

    private Reply tipCount(Req q) {
        String id = q.str("id");
        return Reply.ok(store.where("matchTips", t -> id.equals(Store.s(t, "matchId"))).size());
    }

    private int typeId(String kind) {
        JsonObject types = store.setting("eventTypes");
        return types.has(kind) ? Store.i(types, kind) : 0;
    }

    private JsonObject event(Matches.State s, JsonObject ev) {
        JsonObject o = new JsonObject();
        JsonObject p = store.find("players", "playerId", Store.s(ev, "playerId"));
        boolean host = "host".equals(Store.s(ev, "side"));
        String kind = Store.s(ev, "type");
        o.addProperty("id", Store.l(s.m, "matchId") * 1000 + Store.i(ev, "minute"));
        o.addProperty("matchId", Store.l(s.m, "matchId"));
        o.addProperty("typeId", typeId(kind));
        o.addProperty("team", host ? 1 : 2);
        o.addProperty("time", Store.s(ev, "minute"));
        o.addProperty("occurTime", Store.i(ev, "minute") * 60);
        o.addProperty("playerName", Store.s(p, "name"));
        o.addProperty("playerName2", "");
        String text = ("goal".equals(kind) ? "进球" : "yellow".equals(kind) ? "黄牌" : "red".equals(kind) ? "红牌" : kind)
                + " " + Store.s(p, "name") + "（" + Store.s(host ? s.host : s.guest, "name") + "）";
        o.addProperty("content", text);
        o.addProperty("cnText", text);
        o.addProperty("goalType", "goal".equals(kind) ? "0" : "");
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("matchStatus", s.status);
        o.addProperty("overTime", 0);
        return o;
    }

    private Reply events(Req q) {
        Matches.State s = matches.state(match(q, "matchId"));
        JsonArray out = new JsonArray();
        for (int i = s.events.size() - 1; i >= 0; i--) out.add(event(s, s.events.get(i)));
        return Reply.ok(out);
    }

    private Reply progressBar(Req q) {
        Matches.State s = matches.state(match(q, "matchId"));
        JsonArray out = new JsonArray();
        for (JsonObject ev : s.events) out.add(event(s, ev));
        return Reply.ok(out);
    }

    private Reply soccerStats(Req q) {
        Matches.State s = matches.state(match(q, "matchId"));
        JsonObject o = new JsonObject();
        o.addProperty("time", String.valueOf(s.minute));
        o.add("cornerKicks", pair(s, typeId("corner"), matches.stat(s, "corners")));
        o.add("yellowCards", pair(s, typeId("yellow"), matches.stat(s, "yellow")));
        o.add("redCards", pair(s, typeId("red"), matches.stat(s, "red")));
        o.add("shootOnGoal", pair(s, 0, matches.stat(s, "shotsOnGoal")));
        o.add("goalKicks", pair(s, 0, matches.stat(s, "shots")));
        int possession = 50 + 4 * (s.hostScore - s.guestScore);
        o.add("possession", pair(s, 0, new int[]{possession, 100 - possession}));
        return MatchDetailRoutes.whole(o);
    }

    private JsonObject pair(Matches.State s, int type, int[] v) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.l(s.m, "matchId"));
        o.addProperty("typeId", type);
        o.addProperty("team1", v[0]);
        o.addProperty("team2", v[1]);
        return o;
    }

    /**
     * The period scores in the beans the detail pages read whole (BasketballScore,
     * BaseballAllScore, TennisMatchScore): Period1..n {team1,team2} so far and Current, the
     * totals (points, runs) or for tennis the sets won.
     */
    private Reply periodScores(Req q) {
        Matches.State s = matches.state(match(q, "matchId"));
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.l(s.m, "matchId"));
        o.addProperty("sportId", Store.i(s.m, "sportId"));
        o.addProperty("periodType", Matches.periodType(s.m));
        o.addProperty("updateTimestamp", store.now());
        for (int i = 0; i < s.periods.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("team1", s.periods.get(i)[0]);
            p.addProperty("team2", s.periods.get(i)[1]);
            o.add("Period" + (i + 1), p);
        }
        JsonObject cur = new JsonObject();
        cur.addProperty("team1", s.hostScore);
        cur.addProperty("team2", s.guestScore);
        o.add("Current", cur);
        return MatchDetailRoutes.whole(o);
    }

    /** MatchLineup: each side's players (starters, then the bench), formation, coach and referee. */
    private Reply lineup(Req q) {
        Matches.State s = matches.state(match(q, "matchId"));
        JsonObject o = new JsonObject();
        long matchId = Store.l(s.m, "matchId");
        for (String side : new String[]{"host", "guest"}) {
            JsonObject team = "host".equals(side) ? s.host : s.guest;
            String teamId = Store.s(team, "teamId");
            JsonArray list = new JsonArray();
            int[] lines = new int[3];
            double value = 0;
            List<JsonObject> squad = store.where("players", x -> teamId.equals(Store.s(x, "teamId")));
            for (int i = 0; i < squad.size(); i++) {
                JsonObject p = squad.get(i);
                String pos = Store.s(p, "position");
                int line = pos.contains("门") ? 0 : pos.contains("后") ? 1 : pos.contains("中") ? 2 : 3;
                boolean bench = Store.b(p, "bench");
                if (!bench && line > 0) lines[line - 1]++;
                value += Store.d(p, "value");
                JsonObject x = new JsonObject();
                x.addProperty("matchId", matchId);
                x.addProperty("teamId", Store.l(p, "teamId"));
                x.addProperty("playerId", Store.l(p, "playerId"));
                x.addProperty("playerName", Store.s(p, "name"));
                x.addProperty("shirtNumber", Store.s(p, "number"));
                x.addProperty("picUrl", Store.s(p, "logo"));
                x.addProperty("position", line * 100 + i);
                x.addProperty("positionOften", pos);
                x.addProperty("substitute", bench ? 1 : 0);
                x.addProperty("injury", 0);
                x.addProperty("rating", String.format("%.1f", Math.min(9.9, 6.0 + Store.d(p, "goals") * 0.4 + Store.d(p, "assists") * 0.2)));
                list.add(x);
            }
            JsonObject coach = store.find("coaches", "teamId", teamId);
            o.add(side + "TeamMatchLineupList", list);
            o.addProperty(side + "Formation", lines[0] + "-" + lines[1] + "-" + lines[2]);
            o.addProperty(side + "TeamId", Store.l(team, "teamId"));
            o.addProperty(side + "TeamName", Store.s(team, "name"));
            o.addProperty(side + "TeamLogo", Store.s(team, "logo"));
            o.addProperty(side + "TeamScore", String.valueOf("host".equals(side) ? s.hostScore : s.guestScore));
            o.addProperty(side + "MarketValue", Math.round(value) + "万");
            o.addProperty(side + "FormationHistoryWinNum", Store.s(team, "won"));
            o.addProperty(side + "FormationHistoryDrawNum", Store.s(team, "drawn"));
            o.addProperty(side + "FormationHistoryLoseNum", Store.s(team, "lost"));
            if (coach != null) {
                o.addProperty(side + "CoachId", Store.l(coach, "coachId"));
                o.addProperty(side + "CoachName", Store.s(coach, "name"));
                o.addProperty(side + "CoachPic", Store.s(coach, "logo"));
            }
            o.add(side + "EventList", new JsonArray());
        }
        List<JsonObject> referees = store.all("referees");
        if (!referees.isEmpty()) {
            JsonObject r = referees.get((int) (matchId % referees.size()));
            o.addProperty("refereeId", Store.l(r, "refereeId"));
            o.addProperty("refereeName", Store.s(r, "name"));
        }
        o.addProperty("matchTimeTimestamp", s.matchTime);
        return MatchDetailRoutes.whole(o);
    }

    private Reply search(Req q) {
        String key = q.need("key").toLowerCase();
        String owner = q.owner();
        List<Matches.State> found = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            Matches.State s = matches.state(m);
            String text = (Store.s(s.host, "name") + " " + Store.s(s.guest, "name") + " " + Store.s(s.league, "name") + " " + Store.s(s.league, "shortName")).toLowerCase();
            if (text.contains(key)) found.add(s);
        }
        found.sort(Comparator.comparingLong(s -> Math.abs(s.matchTime - store.now())));
        JsonArray out = new JsonArray();
        for (Matches.State s : found) out.add(matches.item(s, owner));
        return Reply.ok(out);
    }

    private Reply hotTags(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.where("leagues", x -> Store.b(x, "hot"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(l, "leagueId"));
            o.addProperty("name", Store.s(l, "shortName"));
            o.addProperty("cnName", Store.s(l, "name"));
            o.addProperty("sportId", Store.i(l, "sportId"));
            o.addProperty("unEditableFlag", 0);
            o.addProperty("count", store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId"))).size());
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply leagueMatches(Req q) {
        String league = q.need("leagueId");
        String owner = q.owner();
        List<Matches.State> rows = new ArrayList<>();
        for (JsonObject m : store.where("matches", m -> league.equals(Store.s(m, "leagueId")))) rows.add(matches.state(m));
        rows.sort(Comparator.comparingLong(s -> s.matchTime));
        JsonArray list = new JsonArray();
        for (Matches.State s : rows) list.add(matches.item(s, owner));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("matches", list);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- leagues

    private JsonObject leagueBySeason(Req q) {
        if (q.has("leagueId")) {
            JsonObject l = store.find("leagues", "leagueId", q.str("leagueId"));
            if (l != null) return l;
        }
        String season = q.need("seasonId");
        JsonObject l = store.find("leagues", "seasonId", season);
        if (l == null) throw new Req.Bad("no season " + season);
        return l;
    }

    private Reply standings(Req q) {
        JsonObject l = leagueBySeason(q);
        int type = q.integer("type", 1); // the app's table: 2 home games only, 3 away games only, 4 first halves, 5 second halves, else the whole season
        boolean side = type >= 2 && type <= 5;
        List<JsonObject> teams = store.where("teams", t -> Store.s(t, "leagueId").equals(Store.s(l, "leagueId")));
        List<Matches.State> done = side ? matches.finished(store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId"))))
                : new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teams) {
            int played = Store.i(t, "played"), won = Store.i(t, "won"), drawn = Store.i(t, "drawn"), lost = Store.i(t, "lost");
            int scored = Store.i(t, "goalsFor"), against = Store.i(t, "goalsAgainst"), points = Store.i(t, "points");
            if (side) { // the league's finished matches that the team played at home (2) or away (3), or their halves (4, 5)
                int[] r = Matches.sideRecord(done, Store.s(t, "teamId"), type);
                played = r[0];
                won = r[1];
                drawn = r[2];
                lost = r[3];
                scored = r[4];
                against = r[5];
                points = 3 * won + drawn;
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.l(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("totalNum", played);
            o.addProperty("winNum", won);
            o.addProperty("drawNum", drawn);
            o.addProperty("loseNum", lost);
            o.addProperty("goals", scored);
            o.addProperty("loseGoals", against);
            o.addProperty("goalDifferential", scored - against);
            o.addProperty("score", points);
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -Store.i(o, "score")).thenComparingInt(o -> -Store.i(o, "goalDifferential")));
        JsonArray stat = new JsonArray();
        int rank = 0;
        for (JsonObject o : rows) {
            o.addProperty("rank", ++rank);
            stat.add(o);
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupName", Store.s(l, "name"));
        group.add("stat", stat);
        group.add("promotions", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(group);
        return Reply.ok(out);
    }

    private JsonObject matchLib(JsonObject l, String owner) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.l(l, "leagueId"));
        o.addProperty("tournamentId", Store.l(l, "leagueId"));
        o.addProperty("sportId", Store.i(l, "sportId"));
        o.addProperty("sportType", Store.i(l, "sportId"));
        o.addProperty("cnName", Store.s(l, "name"));
        o.addProperty("cnAlias", Store.s(l, "shortName"));
        o.addProperty("logo", Store.s(l, "logo"));
        o.addProperty("logoUrl", Store.s(l, "logo"));
        o.addProperty("seasonId", Store.l(l, "seasonId"));
        o.addProperty("currentSeasonId", Store.l(l, "seasonId"));
        o.addProperty("isFollow", owner != null && store.marked("follow-league", owner, Store.s(l, "leagueId")));
        o.addProperty("isEdit", 1); // a user may add or remove any league of the seed
        o.addProperty("matchNum", String.valueOf(store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId"))).size()));
        return o;
    }

    private Reply leagueInfo(Req q) {
        JsonObject l = store.find("leagues", "leagueId", q.need("leagueId"));
        if (l == null) return Reply.fail(404, "no league " + q.str("leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(l, "leagueId"));
        o.addProperty("categoryId", Store.s(l, "countryName"));
        o.addProperty("sportId", Store.s(l, "sportId"));
        o.addProperty("currentSeasonId", Store.s(l, "seasonId"));
        o.addProperty("cnName", Store.s(l, "name"));
        o.addProperty("cnAlias", Store.s(l, "shortName"));
        o.addProperty("logo", Store.s(l, "logo"));
        o.addProperty("logoUrl", Store.s(l, "logo"));
        o.addProperty("isFollow", store.marked("follow-league", q.owner(), Store.s(l, "leagueId")) ? 1 : 0);
        o.addProperty("teamNum", store.where("teams", t -> Store.s(t, "leagueId").equals(Store.s(l, "leagueId"))).size());
        List<String> teamIds = new ArrayList<>();
        for (JsonObject t : store.where("teams", t -> Store.s(t, "leagueId").equals(Store.s(l, "leagueId")))) teamIds.add(Store.s(t, "teamId"));
        List<JsonObject> players = store.where("players", p -> teamIds.contains(Store.s(p, "teamId")));
        double value = 0;
        for (JsonObject p : players) value += Store.d(p, "value");
        o.addProperty("playerNum", players.size());
        o.addProperty("playerValue", Math.round(value) + "万");
        // LeagueInfo is parsed from the whole body (RawParser), so its fields sit beside code and msg
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return Reply.raw(o);
    }

    private Reply seasons(Req q) {
        JsonObject l = store.find("leagues", "leagueId", q.need("leagueId"));
        if (l == null) return Reply.fail(404, "no league " + q.str("leagueId"));
        JsonObject season = new JsonObject();
        season.addProperty("id", Store.l(l, "seasonId"));
        season.addProperty("seasonId", Store.l(l, "seasonId"));
        season.addProperty("year", Store.s(l, "season"));
        season.addProperty("seasonName", Store.s(l, "season"));
        season.addProperty("isCurrent", 1);
        JsonArray list = new JsonArray();
        list.add(season);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("seasons", list);
        // MatchLibSeasonResponse is parsed from the whole body too
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return Reply.raw(o);
    }

    private Reply hotLeagueIds(Req q) {
        JsonArray out = new JsonArray();
        // the screens use these as search terms (HotSearch names), so they are the leagues' short names
        for (JsonObject l : store.where("leagues", x -> Store.b(x, "hot"))) out.add(Store.s(l, "shortName"));
        return Reply.ok(out);
    }

    private Reply leagueGroups(Req q) {
        String sport = q.str("sportId");
        String owner = q.owner();
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject l : store.all("leagues")) {
            if (!sport.isEmpty() && !sport.equals(Store.s(l, "sportId"))) continue;
            JsonObject g = groups.computeIfAbsent(Store.s(l, "countryName"), k -> {
                JsonObject x = new JsonObject();
                x.addProperty("cnName", k);
                x.addProperty("categoryId", k);
                x.add("list", new JsonArray());
                return x;
            });
            g.getAsJsonArray("list").add(matchLib(l, owner));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return Reply.ok(out);
    }

    private Reply followedLeagues(Req q) {
        String owner = q.owner();
        JsonArray out = new JsonArray();
        // in the order the user saved them (setFollowedLeagues marks them in the list's order)
        for (String id : store.targetsInOrder("follow-league", owner)) {
            JsonObject l = store.find("leagues", "leagueId", id);
            if (l != null) out.add(matchLib(l, owner));
        }
        return Reply.ok(out);
    }

    private Reply leagueSearch(Req q) {
        String key = q.str("key", q.str("keyword")).toLowerCase();
        if (key.isEmpty()) throw new Req.Bad("key is required");
        JsonArray out = new JsonArray();
        for (JsonObject l : store.all("leagues")) {
            if ((Store.s(l, "name") + Store.s(l, "shortName") + Store.s(l, "countryName")).toLowerCase().contains(key)) out.add(matchLib(l, q.owner()));
        }
        return Reply.ok(out);
    }

    private Reply recentLeagues(Req q) {
        String sport = q.str("sportId");
        long since = store.now() - 7 * 24 * 3600_000L;
        JsonArray out = new JsonArray();
        for (JsonObject l : store.all("leagues")) {
            if (!sport.isEmpty() && !sport.equals(Store.s(l, "sportId"))) continue;
            boolean recent = !store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId"))
                    && store.minutes(Store.d(m, "kickoff")) >= since).isEmpty();
            if (recent) out.add(matchLib(l, q.owner()));
        }
        return Reply.ok(out);
    }

    private Reply setFollowedLeagues(Req q) {
        String owner = q.owner();
        // the list holds the app's MatchLib entries (their tournamentId) or plain ids
        List<String> wanted = new ArrayList<>();
        JsonElement list = q.bodyObject().get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                wanted.add(e.isJsonObject() ? Store.s(e.getAsJsonObject(), "tournamentId") : e.getAsString());
            }
        } else {
            wanted.addAll(q.list("list"));
        }
        for (String id : store.targets("follow-league", owner)) store.mark("follow-league", owner, id, false);
        for (String id : wanted) {
            if (store.find("leagues", "leagueId", id) == null) throw new Req.Bad("no league " + id);
            store.mark("follow-league", owner, id, true);
        }
        return Reply.ok("success");
    }

    private Reply followLeague(Req q, boolean on) {
        String id = q.need("tournamentId");
        if (store.find("leagues", "leagueId", id) == null) throw new Req.Bad("no league " + id);
        store.mark("follow-league", q.owner(), id, on);
        JsonObject o = new JsonObject();
        o.addProperty("isFollow", on ? 1 : 0);
        o.addProperty("tournamentId", id);
        return Reply.ok(o);
    }

    private Reply appointment(Req q, boolean on) {
        JsonObject m = match(q, "matchId");
        Matches.State s = matches.state(m);
        if (on && s.status != Matches.NOT_STARTED) return Reply.fail(400, "the match has started");
        store.mark("appointment", q.owner(), Store.s(m, "matchId"), on);
        return Reply.ok(on ? "1" : "0");
    }

    /** Saves the caller's push choices of sportId from the JSON body {sets:[{eventType,isSelect}],sportId,userId}. */
    private Reply setPush(Req q) {
        String owner = q.owner();
        String sport = q.need("sportId");
        JsonArray sets = q.body != null && q.body.isJsonObject() ? Store.arr(q.body.getAsJsonObject(), "sets") : new JsonArray();
        if (sets.size() == 0) throw new Req.Bad("no sets");
        for (JsonElement e : sets) {
            JsonObject in = e.getAsJsonObject();
            String type = Store.s(in, "eventType");
            for (JsonObject old : store.where("pushSettings", r -> owner.equals(Store.s(r, "owner"))
                    && sport.equals(Store.s(r, "sportId")) && type.equals(Store.s(r, "eventType")))) {
                store.remove("pushSettings", old);
            }
            JsonObject row = new JsonObject();
            row.addProperty("owner", owner);
            row.addProperty("sportId", sport);
            row.addProperty("eventType", Store.i(in, "eventType"));
            row.addProperty("isSelect", Store.i(in, "isSelect"));
            store.insert("pushSettings", row);
        }
        return Reply.ok("success");
    }

    /** [SettingData {eventType,isSelect}] the caller's saved push choices of sportId. */
    private Reply pushList(Req q) {
        String owner = q.owner();
        String sport = q.str("sportId", q.str("sportType", ""));
        List<JsonObject> rows = store.where("pushSettings", r -> owner.equals(Store.s(r, "owner"))
                && (sport.isEmpty() || sport.equals(Store.s(r, "sportId"))));
        rows.sort(Comparator.comparingInt(r -> Store.i(r, "eventType")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("eventType", Store.i(r, "eventType"));
            o.addProperty("isSelect", Store.i(r, "isSelect"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply registration(Req q) {
        JsonObject row = new JsonObject();
        row.addProperty("owner", q.owner());
        row.addProperty("registrationId", q.need("registrationId"));
        row.addProperty("time", store.now());
        store.insert("pushRegistrations", row);
        return Reply.ok("success");
    }
}
