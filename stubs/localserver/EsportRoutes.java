// Local stand-in for the app's backend server: the -esport-score service (e-sports match lists per
// game and day, followed e-sports matches, league filters, tournament lists of the data library).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EsportRoutes {

    private final Store store;
    private final Matches matches;

    EsportRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        String p = "-esport-score/data/api/v1";
        r.add("PUT", p + "/matches", "MatchRes {going,uncoming,finish} of game (required) on date, leagueId filter", this::matchList);
        r.add("PUT", p + "/worldCupmatches", "MatchRes {going,uncoming,finish} of one league of game, all days", this::matchList);
        r.add("GET", p + "/match/follows", "MatchRes of the e-sports matches the caller follows, game filter", this::follows);
        r.add("PUT", p + "/tournament/list", "[MatchFilter {leagueId,leagueName,number}] leagues of game on date", this::leagues);
        r.add("GET", p + "/game/tournament/data/list", "[MatchLibGroup] the tournaments of game sportId, with their dates", this::tournaments);
    }

    private int game(Req q) {
        String g = q.need("game");
        try {
            return Integer.parseInt(g);
        } catch (NumberFormatException e) {
            throw new Req.Bad("game must be a number");
        }
    }

    private JsonObject item(Matches.State s, String owner) {
        JsonObject o = new JsonObject();
        JsonObject m = s.m;
        o.addProperty("matchId", Store.l(m, "matchId"));
        o.addProperty("matchType", Store.i(m, "game"));
        o.addProperty("status", s.status);
        o.addProperty("statusCode", s.statusCode);
        o.addProperty("matchStatusStr", Matches.statusText(s));
        o.addProperty("matchTime", s.matchTime);
        o.addProperty("matchTimeStr", Store.date(s.matchTime, "HH:mm"));
        o.addProperty("leagueId", Store.l(m, "leagueId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("bo", Store.i(m, "bo"));
        o.addProperty("hostName", Store.s(s.host, "name"));
        o.addProperty("hostLogo", Store.s(s.host, "logo"));
        o.addProperty("awayName", Store.s(s.guest, "name"));
        o.addProperty("awayLogo", Store.s(s.guest, "logo"));
        o.addProperty("hostScore", s.hostScore);
        o.addProperty("awayScore", s.guestScore);
        int[] battle = EsportDetailRoutes.battleScore(s);
        o.addProperty("hostBattleScore", battle[0]);
        o.addProperty("awayBattleScore", battle[1]);
        o.addProperty("timePlayed", s.status == Matches.LIVE ? s.minute * 60 : 0);
        o.addProperty("hasFollow", owner != null && store.marked("follow-match", owner, Store.s(m, "matchId")) ? 1 : 0);
        o.addProperty("hasAnchor", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("hasLive", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("hot", Store.i(m, "hot"));
        return o;
    }

    private JsonObject grouped(List<Matches.State> rows, String owner) {
        rows.sort(Comparator.comparingLong(s -> s.matchTime));
        JsonArray going = new JsonArray(), coming = new JsonArray(), finish = new JsonArray();
        for (Matches.State s : rows) {
            if (s.status == Matches.LIVE) going.add(item(s, owner));
            else if (s.status == Matches.NOT_STARTED) coming.add(item(s, owner));
            else if (s.status == Matches.FINISHED) finish.add(item(s, owner));
        }
        JsonObject o = new JsonObject();
        o.add("going", going);
        o.add("uncoming", coming);
        o.add("finish", finish);
        o.addProperty("matchTime", Store.date(store.now(), "yyyy-MM-dd"));
        return o;
    }

    private Reply matchList(Req q) {
        int game = game(q);
        List<String> leagues = q.list("leagueId");
        boolean allDays = "1".equals(q.str("isAll"));
        String date = q.str("date", Store.date(store.now(), "yyyy-MM-dd"));
        List<Matches.State> rows = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "game") != game) continue;
            if (!leagues.isEmpty() && !leagues.contains(Store.s(m, "leagueId"))) continue;
            Matches.State s = matches.state(m);
            if (!allDays && !Store.date(s.matchTime, "yyyy-MM-dd").equals(date) && s.status != Matches.LIVE) continue;
            rows.add(s);
        }
        return Reply.ok(grouped(rows, q.owner()));
    }

    private Reply follows(Req q) {
        String owner = q.owner();
        int game = q.integer("game", 0);
        List<Matches.State> rows = new ArrayList<>();
        for (String id : store.targets("follow-match", owner)) {
            JsonObject m = matches.byId(id);
            if (m == null || Store.i(m, "game") == 0 || (game != 0 && Store.i(m, "game") != game)) continue;
            rows.add(matches.state(m));
        }
        return Reply.ok(grouped(rows, owner));
    }

    private Reply leagues(Req q) {
        int game = game(q);
        String date = q.str("date", Store.date(store.now(), "yyyy-MM-dd"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.where("leagues", x -> Store.i(x, "game") == game)) {
            int n = 0;
            for (JsonObject m : store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId")))) {
                if (Store.date(store.minutes(Store.d(m, "kickoff")), "yyyy-MM-dd").equals(date)) n++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("leagueId", Store.l(l, "leagueId"));
            o.addProperty("leagueName", Store.s(l, "shortName"));
            o.addProperty("logo", Store.s(l, "logo"));
            o.addProperty("number", n);
            o.addProperty("selected", true);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The tournaments of a game (MatchLibGroup: an e-sports group is the tournament itself), dates from its matches. */
    private Reply tournaments(Req q) {
        String game = q.str("sportId");
        String owner = q.owner();
        JsonArray out = new JsonArray();
        for (JsonObject l : store.where("leagues", x -> Store.i(x, "game") != 0 && (game.isEmpty() || game.equals(Store.s(x, "game"))))) {
            List<JsonObject> ms = store.where("matches", m -> Store.s(m, "leagueId").equals(Store.s(l, "leagueId")));
            ms.sort(Comparator.comparingDouble(m -> Store.d(m, "kickoff")));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.l(l, "leagueId"));
            o.addProperty("tournamentId", Store.s(l, "leagueId"));
            o.addProperty("sportId", Store.i(l, "game"));
            o.addProperty("cnName", Store.s(l, "name"));
            o.addProperty("cnAlias", Store.s(l, "shortName"));
            o.addProperty("logo", Store.s(l, "logo"));
            o.addProperty("logoUrl", Store.s(l, "logo"));
            o.addProperty("type", 1);
            o.addProperty("startTime", ms.isEmpty() ? "" : Store.date(store.minutes(Store.d(ms.get(0), "kickoff")), "yyyy-MM-dd"));
            o.addProperty("endTime", ms.isEmpty() ? "" : Store.date(store.minutes(Store.d(ms.get(ms.size() - 1), "kickoff")), "yyyy-MM-dd"));
            o.addProperty("isFollow", owner != null && store.marked("follow-league", owner, Store.s(l, "leagueId")) ? 1 : 0);
            out.add(o);
        }
        return Reply.ok(out);
    }
}
