// Local stand-in for the app's backend server: the e-sports match detail (-esport-score, the paths
// of app.api2.ApiUrls and app.route.MatchApiPaths): match info with its battles, follows, the
// survey, odds and their log, CS:GO maps, rounds, logs and player stats, MOBA (LoL, DOTA2, KoG)
// picks and bans, lineups, gold/xp curves, player and team stats, head-to-head and recent records,
// tournament standings. Battle figures come from the seed's battles of each match and are revealed
// as the match runs: a running battle shows its share so far.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EsportDetailRoutes {

    /** a player's share of the team's kills, by position */
    static final double[] SHARE = {0.28, 0.24, 0.20, 0.16, 0.12};

    private final Store store;
    private final Matches matches;

    EsportDetailRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
    }

    void register(Routes.Registry r) {
        String p = "-esport-score/data/api/v1";
        r.add("GET", p + "/match/info", "MatchInfo of matchId (required): teams, maps won, battleIds, currBattleId, current battle score", this::info);
        r.add("POST", p + "/match/follow/add", "follows e-sports matchId (game, matchId): \"1\"", q -> follow(q, true));
        r.add("POST", p + "/match/follow/cancel", "unfollows e-sports matchId: \"0\"", q -> follow(q, false));
        r.add("GET", p + "/match/survey", "MatchSurvey {homeTeam,awayTeam,type} votes on matchId and the caller's vote", this::survey);
        r.add("POST", p + "/match/survey/vote", "votes type 1 (host) or 2 (guest) on matchId, once per caller", this::vote);
        r.add("GET", p + "/match/odds", "[MatchOdsItem] winner odds of matchId per company (opening and now)", this::odds);
        r.add("GET", p + "/match/odds/log", "[MatchOdsLogData] odds of matchId at companyId over time, newest first", this::oddsLog);
        r.add("GET", p + "/csgo/match/map/bp", "[CsMap] maps of CS matchId with who picked them and the host's wins", this::csMaps);
        r.add("GET", p + "/csgo/match/event", "[CsLogData] round starts and winners of the CS matchId's current map so far, newest first", this::csLog);
        r.add("GET", p + "/csgo/match/battles", "CsOutsMatch of battleId: map, halves and rounds so far", this::csBattle);
        r.add("GET", p + "/csgo/match/team/playsdata", "[CsOutsPlayerRes] per team players' stats of battleId", this::csBattlePlayers);
        r.add("GET", p + "/csgo/match/team/players", "CsPlayerRes {hostPlayers,awayPlayers} stats over the maps played of matchId", this::csPlayers);
        r.add("GET", p + "/moba/match/team/banpick", "[DotaBanPick] bans and picks of battleId", this::banPick);
        r.add("GET", p + "/moba/match/lineup", "[DotaBattleRes] per team heroes of battleId with their win rates", this::lineup);
        r.add("GET", p + "/moba/match/economic/xp", "[EconomicXp] gold and xp difference of battleId every 5 minutes so far", this::economic);
        r.add("GET", p + "/moba/match/players", "[DotaOutsRes] per team players' stats of battleId", this::mobaPlayers);
        r.add("GET", p + "/moba/match/team/statistics", "DotaOutsStatisticRes {host,away} of battleId, as the raw body", this::mobaTeamStats);
        r.add("GET", p + "/dota/match/team/players", "[DotaPlayerRes {position, players}] host and guest player by position over the battles played", this::dotaPlayers);
        r.add("GET", p + "/kog/both/team/battle", "KogDataRes {hostAwayHis,hostHis,awayHis} finished matches of hostId/awayId, as the raw body", this::kogHistory);
        for (String g : new String[]{"dota", "lol", "csgo", "kog"}) {
            r.add("GET", p + "/" + g + "/tournament/schedule", "[KogLeague] standings of tournamentId (required)", this::schedule);
        }
        r.add("GET", p + "/csgo/both/team/battle/total", "CsDataBattleRes maps the two teams of matchId played against each other", q -> csBattles(q, true));
        r.add("GET", p + "/csgo/both/team/recent/total", "CsDataBattleRes each team's recent maps", q -> csBattles(q, false));
        r.add("GET", p + "/moba/both/team/battle/total", "DotaDataBattleRes battles the two teams of matchId played against each other", q -> Reply.ok(mobaBattles(q, true)));
        r.add("GET", p + "/moba/both/team/recent/battle", "DotaDataBattleRes each team's recent battles, as the raw body", q -> raw(mobaBattles(q, false)));
        r.add("GET", p + "/moba/both/team/match/record", "DotaDataMatchRes finished matches between the teams of matchId (filter = how many)", q -> Reply.ok(record(q, null)));
        r.add("GET", p + "/csgo/both/team/match/record", "DotaDataMatchRes finished matches between the teams of matchId (filter = how many)", q -> Reply.ok(record(q, null)));
        r.add("GET", p + "/moba/both/team/match/recent/record", "DotaRecentMatchRes each team's recent finished matches, as the raw body", this::recentRecord);
        r.add("GET", p + "/csgo/both/team/match/recent/record", "DotaRecentMatchRes each team's recent finished matches, as the raw body", this::recentRecord);
    }

    // ---------------------------------------------------------------- the match and its battles

    private Matches.State match(Req q) {
        String id = q.need("matchId");
        JsonObject m = matches.byId(id);
        if (m == null || Store.i(m, "game") == 0) throw new Req.Bad("no e-sports match " + id);
        return matches.state(m);
    }

    /** The match and battle index of a battleId (matchId * 10 + battle number from 1). */
    private Object[] battle(Req q) {
        long id = q.needNum("battleId");
        JsonObject m = matches.byId(String.valueOf(id / 10));
        int i = (int) (id % 10) - 1;
        if (m == null || i < 0 || i >= Store.arr(m, "battles").size()) throw new Req.Bad("no battle " + id);
        return new Object[]{matches.state(m), i};
    }

    /** How much of battle i has been played: 1 done, 0..1 running, -1 not begun. */
    static double played(Matches.State s, int i) {
        if (s.status == Matches.FINISHED) return i < Store.arr(s.m, "periods").size() ? 1 : -1;
        if (s.status != Matches.LIVE) return -1;
        if (i < s.periodsDone) return 1;
        if (i == s.periodsDone) return Math.min(1, s.minute / 20.0);
        return -1;
    }

    private static JsonObject battleRow(Matches.State s, int i) {
        return Store.arr(s.m, "battles").get(i).getAsJsonObject();
    }

    /** A seed pair [host, guest] scaled to the part played. */
    private static int[] pair(JsonObject b, String key, double f) {
        JsonArray a = Store.arr(b, key);
        if (a.size() < 2) return new int[]{0, 0};
        return new int[]{(int) Math.floor(a.get(0).getAsDouble() * f), (int) Math.floor(a.get(1).getAsDouble() * f)};
    }

    /** The current (last begun) game's kills (CS: rounds) so far: hostBattleScore and awayBattleScore wherever they go. */
    static int[] battleScore(Matches.State s) {
        boolean cs = Store.i(s.m, "game") == 101;
        int[] score = {0, 0};
        for (int i = 0; i < Store.arr(s.m, "battles").size(); i++) {
            double f = played(s, i);
            if (f < 0) break;
            score = pair(battleRow(s, i), cs ? "rounds" : "kills", f);
        }
        return score;
    }

    private static double[] dpair(JsonObject b, String key, double f) {
        JsonArray a = Store.arr(b, key);
        if (a.size() < 2) return new double[]{0, 0};
        return new double[]{a.get(0).getAsDouble() * f, a.get(1).getAsDouble() * f};
    }

    List<String> roster(JsonObject team) {
        List<String> out = new ArrayList<>();
        JsonObject r = store.find("esportRosters", "teamId", Store.s(team, "teamId"));
        for (JsonElement e : Store.arr(r, "players")) out.add(e.getAsString());
        return out;
    }

    private String hero(Matches.State s, int index) {
        JsonObject h = store.find("esportHeroes", "game", Store.s(s.m, "game"));
        JsonArray names = Store.arr(h, "names");
        return index >= 0 && index < names.size() ? names.get(index).getAsString() : "";
    }

    private static String heroImg(Matches.State s, int index) {
        return "/static/img/hero-" + Store.s(s.m, "game") + "-" + index + ".png";
    }

    private JsonObject csMap(int index) {
        List<JsonObject> maps = store.all("csMaps");
        return index >= 0 && index < maps.size() ? maps.get(index) : new JsonObject();
    }

    private static String battleId(Matches.State s, int i) {
        return String.valueOf(Store.l(s.m, "matchId") * 10 + i + 1);
    }

    // ---------------------------------------------------------------- info, follows, survey, odds

    private Reply info(Req q) {
        Matches.State s = match(q);
        JsonObject m = s.m;
        String owner = q.owner();
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(m, "matchId"));
        o.addProperty("matchType", Store.i(m, "game"));
        o.addProperty("status", s.status);
        o.addProperty("statusCode", s.statusCode);
        o.addProperty("matchTime", s.matchTime);
        o.addProperty("leagueId", Store.s(m, "leagueId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("tournamentLogo", Store.s(s.league, "logo"));
        o.addProperty("bo", Store.s(m, "bo"));
        o.addProperty("hostId", Store.s(s.host, "teamId"));
        o.addProperty("hostName", Store.s(s.host, "name"));
        o.addProperty("hostLogo", Store.s(s.host, "logo"));
        o.addProperty("awayId", Store.s(s.guest, "teamId"));
        o.addProperty("awayName", Store.s(s.guest, "name"));
        o.addProperty("awayLogo", Store.s(s.guest, "logo"));
        o.addProperty("hostScore", String.valueOf(s.hostScore));
        o.addProperty("awayScore", String.valueOf(s.guestScore));
        JsonArray ids = new JsonArray();
        String current = "";
        double[] gold = {0, 0};
        for (int i = 0; i < Store.arr(m, "battles").size(); i++) {
            double f = played(s, i);
            if (f < 0) break;
            ids.add(battleId(s, i));
            current = battleId(s, i);
            gold = dpair(battleRow(s, i), "gold", f);
        }
        int[] score = battleScore(s);
        o.addProperty("hostBattleScore", String.valueOf(score[0]));
        o.addProperty("awayBattleScore", String.valueOf(score[1]));
        o.addProperty("hostGoldLead", gold[0] > gold[1] ? String.format("%.1fk", gold[0] - gold[1]) : "");
        o.addProperty("awayGoldLead", gold[1] > gold[0] ? String.format("%.1fk", gold[1] - gold[0]) : "");
        o.addProperty("hostSide", 1);
        o.addProperty("awaySide", 2);
        o.addProperty("timePlayed", s.status == Matches.LIVE ? s.minute * 60 : 0);
        o.addProperty("hasFollow", store.marked("follow-match", owner, Store.s(m, "matchId")) ? 1 : 0);
        o.addProperty("hasLive", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("animationUrl", "");
        o.add("battleIds", ids);
        o.addProperty("currBattleId", current);
        o.add("hostAchieveList", new JsonArray());
        o.add("awayAchieveList", new JsonArray());
        return Reply.ok(o);
    }

    private Reply follow(Req q, boolean on) {
        Matches.State s = match(q);
        store.mark("follow-match", q.owner(), Store.s(s.m, "matchId"), on);
        return Reply.ok(on ? "1" : "0");
    }

    private JsonObject surveyOf(String matchId, String owner) {
        int home = 0, away = 0, mine = 0;
        for (JsonObject v : store.where("surveyVotes", x -> matchId.equals(Store.s(x, "matchId")))) {
            if (Store.i(v, "type") == 1) home++;
            else away++;
            if (owner.equals(Store.s(v, "owner"))) mine = Store.i(v, "type");
        }
        JsonObject o = new JsonObject();
        o.addProperty("homeTeam", home);
        o.addProperty("awayTeam", away);
        o.addProperty("type", mine);
        o.addProperty("isHight", home >= away ? 1 : 2);
        return o;
    }

    /** Any sport's match: the detail pages of every sport show this vote (CommonMatchVM). */
    private Matches.State anyMatch(Req q) {
        String id = q.need("matchId");
        JsonObject m = matches.byId(id);
        if (m == null) throw new Req.Bad("no match " + id);
        return matches.state(m);
    }

    private Reply survey(Req q) {
        Matches.State s = anyMatch(q);
        return Reply.ok(surveyOf(Store.s(s.m, "matchId"), q.owner()));
    }

    private Reply vote(Req q) {
        Matches.State s = anyMatch(q);
        int type = q.integer("type", 0);
        if (type != 1 && type != 2) throw new Req.Bad("type must be 1 or 2");
        String owner = q.owner();
        String mid = Store.s(s.m, "matchId");
        if (!store.where("surveyVotes", x -> mid.equals(Store.s(x, "matchId")) && owner.equals(Store.s(x, "owner"))).isEmpty()) {
            return Reply.fail(400, "已投票");
        }
        JsonObject v = new JsonObject();
        v.addProperty("matchId", mid);
        v.addProperty("owner", owner);
        v.addProperty("type", type);
        store.insert("surveyVotes", v);
        return Reply.ok(String.valueOf(type));
    }

    private static int up(double now, double before) {
        return now > before ? 1 : now < before ? 2 : 0;
    }

    private Reply odds(Req q) {
        Matches.State s = match(q);
        String mid = Store.s(s.m, "matchId");
        JsonArray out = new JsonArray();
        for (JsonObject row : store.where("odds", x -> mid.equals(Store.s(x, "matchId")) && Store.i(x, "typeId") == 2)) {
            JsonArray or = Store.arr(row, "origin"), in = Store.arr(row, "instant");
            JsonObject c = store.find("oddsCompanies", "companyId", Store.s(row, "companyId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", mid + "-" + Store.s(row, "companyId"));
            o.addProperty("battleId", 0);
            o.addProperty("companyId", Store.s(row, "companyId"));
            o.addProperty("companyName", Store.s(c, "chineseName"));
            o.addProperty("homeValue", in.get(0).getAsDouble());
            o.addProperty("homeValue0", or.get(0).getAsDouble());
            o.addProperty("awayValue", in.get(2).getAsDouble());
            o.addProperty("awayValue0", or.get(2).getAsDouble());
            o.addProperty("homeTeamAOdsUp", up(in.get(0).getAsDouble(), or.get(0).getAsDouble()));
            o.addProperty("homeTeamAOdsUp0", 0);
            o.addProperty("awayTeamAOdsUp", up(in.get(2).getAsDouble(), or.get(2).getAsDouble()));
            o.addProperty("awayTeamAOdsUp0", 0);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply oddsLog(Req q) {
        Matches.State s = match(q);
        String mid = Store.s(s.m, "matchId");
        String company = q.need("companyId");
        JsonArray out = new JsonArray();
        for (JsonObject row : store.where("odds", x -> mid.equals(Store.s(x, "matchId")) && company.equals(Store.s(x, "companyId")) && Store.i(x, "typeId") == 2)) {
            JsonArray or = Store.arr(row, "origin"), in = Store.arr(row, "instant");
            long opened = s.matchTime - 24 * 3600_000L;
            long changed = Math.min(store.now(), s.matchTime);
            out.add(oddsPoint(in.get(0).getAsDouble(), in.get(2).getAsDouble(), changed));
            out.add(oddsPoint(or.get(0).getAsDouble(), or.get(2).getAsDouble(), opened));
        }
        return Reply.ok(out);
    }

    private static JsonObject oddsPoint(double home, double away, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("homeValue", String.valueOf(home));
        o.addProperty("awayValue", String.valueOf(away));
        o.addProperty("reBack", String.format("%.1f%%", 100 * home * away / (home + away)));
        o.addProperty("updateTime", time);
        return o;
    }

    // ---------------------------------------------------------------- CS:GO

    private Reply csMaps(Req q) {
        Matches.State s = match(q);
        JsonArray out = new JsonArray();
        JsonArray battles = Store.arr(s.m, "battles");
        for (int i = 0; i < battles.size(); i++) {
            JsonObject b = battles.get(i).getAsJsonObject();
            JsonObject map = csMap(Store.i(b, "map"));
            double f = played(s, i);
            int[] rounds = pair(b, "rounds", Math.max(0, f));
            boolean done = f >= 1;
            JsonObject o = new JsonObject();
            o.addProperty("mapName", Store.s(map, "name"));
            o.addProperty("mapEnName", Store.s(map, "enName"));
            o.addProperty("hostWinnerNum", done && rounds[0] > rounds[1] ? "1" : "0");
            o.addProperty("awayWinnerNum", done && rounds[1] > rounds[0] ? "1" : "0");
            o.addProperty("hostWinnerRate", done ? (rounds[0] > rounds[1] ? "100%" : "0%") : "");
            o.addProperty("awayWinnerRate", done ? (rounds[1] > rounds[0] ? "100%" : "0%") : "");
            o.addProperty("bpTeam", i % 2 == 0 ? 1 : 2);
            o.addProperty("banPick", 2);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** Winners of the rounds played of a CS battle: true = host, in order, half by half. */
    private List<Boolean> csRounds(JsonObject b, double f) {
        List<Boolean> out = new ArrayList<>();
        for (JsonElement h : Store.arr(b, "halves")) {
            int host = h.getAsJsonArray().get(0).getAsInt(), guest = h.getAsJsonArray().get(1).getAsInt();
            int total = host + guest, hw = 0;
            for (int r = 0; r < total; r++) {
                // spread the host's rounds evenly over the half
                boolean hostWins = (long) (r + 1) * host / total > hw;
                if (hostWins) hw++;
                out.add(hostWins);
            }
        }
        int played = (int) Math.floor(out.size() * Math.max(0, Math.min(1, f)));
        return out.subList(0, played);
    }

    private int currentBattle(Matches.State s) {
        int current = -1;
        for (int i = 0; i < Store.arr(s.m, "battles").size(); i++) if (played(s, i) >= 0) current = i;
        return current;
    }

    private Reply csLog(Req q) {
        Matches.State s = match(q);
        int i = currentBattle(s);
        JsonArray out = new JsonArray();
        if (i < 0) return Reply.ok(out);
        JsonObject b = battleRow(s, i);
        boolean hostCtFirst = "CT".equals(Store.s(b, "firstSide"));
        int halfLen = Store.arr(b, "halves").size() > 0 ? sum(Store.arr(b, "halves").get(0).getAsJsonArray()) : 15;
        List<Boolean> rounds = csRounds(b, played(s, i));
        int ct = 0, t = 0;
        List<JsonObject> logs = new ArrayList<>();
        for (int r = 0; r < rounds.size(); r++) {
            boolean hostCt = (r < halfLen) == hostCtFirst;
            boolean ctWins = rounds.get(r) == hostCt;
            JsonObject start = new JsonObject();
            start.addProperty("typeId", 5);
            start.addProperty("ctScore", ct);
            start.addProperty("tscore", t);
            logs.add(start);
            if (ctWins) ct++;
            else t++;
            JsonObject end = new JsonObject();
            end.addProperty("typeId", 6);
            end.addProperty("winner", ctWins ? "CT" : "T");
            end.addProperty("ctScore", ct);
            end.addProperty("tscore", t);
            logs.add(end);
        }
        for (int k = logs.size() - 1; k >= 0; k--) out.add(logs.get(k));
        return Reply.ok(out);
    }

    private static int sum(JsonArray a) {
        int n = 0;
        for (JsonElement e : a) n += e.getAsInt();
        return n;
    }

    private Reply csBattle(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        JsonObject b = battleRow(s, i);
        double f = played(s, i);
        List<Boolean> rounds = csRounds(b, f);
        boolean hostCtFirst = "CT".equals(Store.s(b, "firstSide"));
        JsonArray halves = Store.arr(b, "halves");
        int halfLen = halves.size() > 0 ? sum(halves.get(0).getAsJsonArray()) : 15;
        JsonObject o = new JsonObject();
        o.addProperty("mapName", Store.s(csMap(Store.i(b, "map")), "name"));
        int host = 0, guest = 0;
        JsonArray halfList = new JsonArray();
        for (int h = 0; h * halfLen < Math.max(1, rounds.size()) && h < halves.size(); h++) {
            boolean hostCt = (h == 0) == hostCtFirst;
            JsonObject half = new JsonObject();
            half.addProperty("half", h + 1);
            half.addProperty("hostCamp", hostCt ? 1 : 2);
            half.addProperty("awayCamp", hostCt ? 2 : 1);
            int hh = 0, gh = 0;
            JsonArray rs = new JsonArray();
            for (int r = h * halfLen; r < Math.min(rounds.size(), (h + 1) * halfLen); r++) {
                boolean hostWon = rounds.get(r);
                if (hostWon) hh++;
                else gh++;
                JsonObject round = new JsonObject();
                round.addProperty("winTeamId", Store.s(hostWon ? s.host : s.guest, "teamId"));
                round.addProperty("winReason", 1);
                round.addProperty("hostCamp", hostCt ? 1 : 2);
                round.addProperty("awayCamp", hostCt ? 2 : 1);
                rs.add(round);
            }
            half.addProperty("hostHalfScore", String.valueOf(hh));
            half.addProperty("awayHalfScore", String.valueOf(gh));
            half.add("rounds", rs);
            halfList.add(half);
            host += hh;
            guest += gh;
        }
        boolean hostCtNow = (rounds.size() < halfLen) == hostCtFirst;
        o.addProperty("currentHalf", rounds.size() < halfLen ? 1 : 2);
        o.addProperty("currentRound", rounds.size() + (f > 0 && f < 1 ? 1 : 0));
        o.addProperty("hostCamp", hostCtNow ? 1 : 2);
        o.addProperty("awayCamp", hostCtNow ? 2 : 1);
        o.addProperty("hostBattleScore", String.valueOf(host));
        o.addProperty("awayBattleScore", String.valueOf(guest));
        o.add("hostAchieveList", new JsonArray());
        o.add("awayAchieveList", new JsonArray());
        o.add("halfList", halfList);
        o.addProperty("failed", f < 0);
        return Reply.ok(o);
    }

    /** One team's players in a CS battle, from the rounds they won and lost. */
    private JsonArray csPlayersOf(Matches.State s, JsonObject team, int won, int lost, boolean host) {
        JsonArray out = new JsonArray();
        List<String> names = roster(team);
        int rounds = Math.max(1, won + lost);
        for (int k = 0; k < names.size(); k++) {
            int kills = (int) Math.round(won * 5 * SHARE[k % SHARE.length] * 0.9 + lost * 0.6 * SHARE[k % SHARE.length]);
            int deaths = (int) Math.round(lost * 5 * SHARE[(names.size() - 1 - k) % SHARE.length] * 0.9 + won * 0.5 * SHARE[k % SHARE.length]);
            JsonObject o = new JsonObject();
            o.addProperty("playerCnName", names.get(k));
            o.addProperty("playerEnName", names.get(k));
            o.addProperty("playerPicUrl", "/static/img/player-" + Store.s(team, "teamId") + "-" + (k + 1) + ".png");
            o.addProperty("kills", String.valueOf(kills));
            o.addProperty("deaths", String.valueOf(deaths));
            o.addProperty("assists", String.valueOf(kills / 3));
            o.addProperty("headshot", String.valueOf(kills / 2));
            o.addProperty("assistsFlash", String.valueOf(kills / 5));
            o.addProperty("kdDiff", String.valueOf(kills - deaths));
            o.addProperty("adr", String.format("%.1f", 100.0 * kills / rounds + 20));
            o.addProperty("kast", String.format("%.1f%%", Math.min(100, 50 + 40.0 * won / rounds)));
            o.addProperty("fkDiff", String.valueOf((kills - deaths) / 4));
            o.addProperty("rating20", String.format("%.2f", 0.6 + (double) kills / rounds));
            o.addProperty("helmet", 1);
            o.addProperty("kevlar", 1);
            o.addProperty("hasDefusekit", host ? 1 : 0);
            o.addProperty("weaponId", 0);
            o.addProperty("hostFlag", host);
            out.add(o);
        }
        return out;
    }

    private Reply csBattlePlayers(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        List<Boolean> rounds = csRounds(battleRow(s, i), played(s, i));
        int host = 0;
        for (boolean r : rounds) if (r) host++;
        int guest = rounds.size() - host;
        JsonArray out = new JsonArray();
        for (int side = 0; side < 2; side++) {
            JsonObject team = side == 0 ? s.host : s.guest;
            int won = side == 0 ? host : guest, lost = side == 0 ? guest : host;
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.s(team, "teamId"));
            JsonObject total = new JsonObject();
            total.addProperty("wipeOutCount", String.valueOf(won * 2 / 3));
            total.addProperty("successfulBombDisposalCount", String.valueOf(won / 6));
            total.addProperty("bombExplosionCount", String.valueOf(won / 5));
            total.addProperty("targetRescuedCount", "0");
            o.add("battleTotalVO", total);
            JsonArray players = csPlayersOf(s, team, won, lost, side == 0);
            o.add("players", players);
            o.add("totalList", players.deepCopy());
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply csPlayers(Req q) {
        Matches.State s = match(q);
        int host = 0, guest = 0;
        JsonArray battles = Store.arr(s.m, "battles");
        for (int i = 0; i < battles.size(); i++) {
            double f = played(s, i);
            if (f < 0) break;
            for (boolean r : csRounds(battles.get(i).getAsJsonObject(), f)) {
                if (r) host++;
                else guest++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("hostPlayers", csSummary(csPlayersOf(s, s.host, host, guest, true), host + guest));
        o.add("awayPlayers", csSummary(csPlayersOf(s, s.guest, guest, host, false), host + guest));
        return Reply.ok(o);
    }

    private static JsonArray csSummary(JsonArray players, int rounds) {
        JsonArray out = new JsonArray();
        int n = Math.max(1, rounds);
        for (JsonElement e : players) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("playerName", Store.s(p, "playerCnName"));
            o.addProperty("playerPicUrl", Store.s(p, "playerPicUrl"));
            o.addProperty("rating", Store.s(p, "rating20"));
            o.addProperty("kpr", String.format("%.2f", Store.d(p, "kills") / n));
            o.addProperty("dpr", String.format("%.2f", Store.d(p, "deaths") / n));
            o.addProperty("kast", Store.s(p, "kast"));
            o.addProperty("impact", String.format("%.2f", Store.d(p, "kills") / n * 1.2));
            o.addProperty("adr", Store.s(p, "adr"));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- MOBA (LoL, DOTA2, KoG)

    private Reply banPick(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        JsonObject b = battleRow(s, i);
        JsonArray out = new JsonArray();
        if (played(s, i) < 0) return Reply.ok(out);
        int order = 0;
        for (String kind : new String[]{"bans", "picks"}) {
            JsonArray sides = Store.arr(b, kind);
            int most = 0;
            for (JsonElement side : sides) most = Math.max(most, side.getAsJsonArray().size());
            for (int k = 0; k < most; k++) {
                for (int side = 0; side < sides.size(); side++) {
                    JsonArray list = sides.get(side).getAsJsonArray();
                    if (k >= list.size()) continue;
                    int h = list.get(k).getAsInt();
                    JsonObject o = new JsonObject();
                    o.addProperty("team", side + 1);
                    o.addProperty("type", "bans".equals(kind) ? 1 : 2);
                    o.addProperty("order", ++order);
                    o.addProperty("heroName", hero(s, h));
                    o.addProperty("heroImg", heroImg(s, h));
                    out.add(o);
                }
            }
        }
        return Reply.ok(out);
    }

    /** Win rate of a hero over the finished battles of its game where it was picked. */
    /**
     * How often a hero's team, over the game's finished battles that picked it, won the battle
     * ("win"), drew first blood ("blood"), took more towers ("tower"), or won with at least five or
     * ten kills ("five", "ten"): a whole percentage (the app adds the sign).
     */
    private String heroRate(Matches.State s, int hero, String kind) {
        int picked = 0, hit = 0;
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "game") != Store.i(s.m, "game")) continue;
            Matches.State ms = matches.state(m);
            JsonArray battles = Store.arr(m, "battles");
            for (int i = 0; i < battles.size(); i++) {
                if (played(ms, i) < 1) continue;
                JsonObject b = battles.get(i).getAsJsonObject();
                int[] kills = pair(b, "kills", 1);
                int[] towers = pair(b, "towers", 1);
                JsonArray picks = Store.arr(b, "picks");
                for (int side = 0; side < picks.size(); side++) {
                    for (JsonElement h : picks.get(side).getAsJsonArray()) {
                        if (h.getAsInt() != hero) continue;
                        picked++;
                        int own = kills[side], other = kills[1 - side];
                        boolean yes;
                        switch (kind) {
                            case "blood": yes = (side == 0) == "host".equals(Store.s(b, "firstBlood")); break;
                            case "tower": yes = towers[side] > towers[1 - side]; break;
                            case "five": yes = own > other && own >= 5; break;
                            case "ten": yes = own > other && own >= 10; break;
                            default: yes = own > other;
                        }
                        if (yes) hit++;
                    }
                }
            }
        }
        return picked == 0 ? "0" : String.valueOf(Math.round(100.0 * hit / picked));
    }

    private Reply lineup(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        JsonObject b = battleRow(s, i);
        JsonArray out = new JsonArray();
        JsonArray picks = Store.arr(b, "picks");
        for (int side = 0; side < picks.size() && played(s, i) >= 0; side++) {
            JsonObject team = side == 0 ? s.host : s.guest;
            JsonArray heroes = new JsonArray();
            for (JsonElement h : picks.get(side).getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("heroName", hero(s, h.getAsInt()));
                o.addProperty("heroImg", heroImg(s, h.getAsInt()));
                o.addProperty("wRate", heroRate(s, h.getAsInt(), "win"));
                o.addProperty("oneBloodRate", heroRate(s, h.getAsInt(), "blood"));
                o.addProperty("oneTowerRate", heroRate(s, h.getAsInt(), "tower"));
                o.addProperty("fiveKillRate", heroRate(s, h.getAsInt(), "five"));
                o.addProperty("tenKillRate", heroRate(s, h.getAsInt(), "ten"));
                o.addProperty("hostFlag", side == 0);
                heroes.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.s(team, "teamId"));
            o.add("mobaMatchLineupVO", heroes);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply economic(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        JsonObject b = battleRow(s, i);
        double f = played(s, i);
        JsonArray out = new JsonArray();
        if (f < 0) return Reply.ok(out);
        double minutes = Store.d(b, "minutes");
        double[] gold = dpair(b, "gold", 1);
        double diff = (gold[0] - gold[1]) * 1000;
        for (int t = 0; t <= minutes * f; t += 5) {
            double part = t / minutes;
            JsonObject o = new JsonObject();
            o.addProperty("time", t * 60);
            o.addProperty("goldDiff", (int) Math.round(diff * part * part));
            o.addProperty("xpDiff", (int) Math.round(diff * 0.8 * part * part));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonArray mobaPlayersOf(Matches.State s, JsonObject b, int side, double f) {
        JsonObject team = side == 0 ? s.host : s.guest;
        List<String> names = roster(team);
        int[] kills = pair(b, "kills", f);
        double[] gold = dpair(b, "gold", f);
        JsonArray picks = Store.arr(b, "picks");
        JsonArray mine = side < picks.size() ? picks.get(side).getAsJsonArray() : new JsonArray();
        int own = kills[side], other = kills[1 - side];
        double minutes = Math.max(1, Store.d(b, "minutes") * f);
        JsonArray out = new JsonArray();
        for (int k = 0; k < names.size(); k++) {
            double share = SHARE[k % SHARE.length];
            int kk = (int) Math.round(own * share);
            int dd = (int) Math.round(other * SHARE[(names.size() - 1 - k) % SHARE.length]);
            int aa = (int) Math.round(own * (0.5 - share));
            double g = gold[side] * 1000 * (0.12 + share * 0.4);
            int h = k < mine.size() ? mine.get(k).getAsInt() : -1;
            JsonObject o = new JsonObject();
            o.addProperty("playerCnName", names.get(k));
            o.addProperty("playerEnName", names.get(k));
            o.addProperty("heroImg", h < 0 ? "" : heroImg(s, h));
            o.addProperty("summonerSpellsOneImg", "");
            o.addProperty("summonerSpellsTwoImg", "");
            o.add("equipmentImgList", new JsonArray());
            o.add("playerRuneList", new JsonArray());
            o.addProperty("statKill", String.valueOf(kk));
            o.addProperty("statDeath", String.valueOf(dd));
            o.addProperty("statAssists", String.valueOf(aa));
            o.addProperty("statGold", String.format("%.1fk", g / 1000));
            o.addProperty("statGoldPerMin", String.valueOf(Math.round(g / minutes)));
            o.addProperty("statXpPerMin", String.valueOf(Math.round(g / minutes * 1.1)));
            o.addProperty("statLevel", String.valueOf(Math.min(18, 1 + (int) (minutes / 2))));
            o.addProperty("statHeroDamage", String.valueOf(Math.round(g * 1.4)));
            o.addProperty("statKillSoldier", String.valueOf(Math.round(minutes * 6 * share * 4)));
            o.addProperty("statKillSelfSoldier", "0");
            o.addProperty("kda", String.format("%.1f", (kk + aa) / (double) Math.max(1, dd)));
            o.addProperty("participationRate", own == 0 ? "0" : String.valueOf(Math.round(100.0 * (kk + aa) / own)));
            o.addProperty("bear", String.valueOf(Math.round(g * 0.9)));
            o.addProperty("camp", side + 1);
            o.addProperty("win", f >= 1 && own > other);
            o.addProperty("hostFlag", side == 0);
            out.add(o);
        }
        return out;
    }

    private Reply mobaPlayers(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        double f = played(s, i);
        JsonArray out = new JsonArray();
        if (f < 0) return Reply.ok(out);
        JsonObject b = battleRow(s, i);
        int[] kills = pair(b, "kills", f);
        for (int side = 0; side < 2; side++) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.s(side == 0 ? s.host : s.guest, "teamId"));
            o.addProperty("camp", side + 1);
            o.addProperty("win", f >= 1 && kills[side] > kills[1 - side]);
            o.add("mobaBattlePlayers", mobaPlayersOf(s, b, side, f));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply mobaTeamStats(Req q) {
        Object[] bi = battle(q);
        Matches.State s = (Matches.State) bi[0];
        int i = (Integer) bi[1];
        double f = Math.max(0, played(s, i));
        JsonObject b = battleRow(s, i);
        double[] gold = dpair(b, "gold", f);
        int[] towers = pair(b, "towers", f), drakes = pair(b, "drakes", f), nashors = pair(b, "nashors", f);
        JsonObject o = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonObject t = new JsonObject();
            t.addProperty("camp", side + 1);
            // the team's gold and experience (the app shows them in thousands); experience follows gold
            t.addProperty("goldLead", String.valueOf(Math.round(gold[side] * 1000)));
            t.addProperty("xpPer", String.valueOf(Math.round(gold[side] * 900)));
            t.addProperty("towers", String.valueOf(towers[side]));
            t.addProperty("barracks", String.valueOf(towers[side] / 3));
            t.addProperty("nashors", String.valueOf(nashors[side]));
            t.addProperty("drakes", String.valueOf(drakes[side]));
            o.add(side == 0 ? "host" : "away", t);
        }
        return raw(o);
    }

    private Reply dotaPlayers(Req q) {
        Matches.State s = match(q);
        JsonArray battles = Store.arr(s.m, "battles");
        int[] kills = {0, 0};
        double[] gold = {0, 0};
        double minutes = 0;
        int played = 0;
        for (int i = 0; i < battles.size(); i++) {
            double f = played(s, i);
            if (f < 0) break;
            JsonObject b = battles.get(i).getAsJsonObject();
            int[] k = pair(b, "kills", f);
            double[] g = dpair(b, "gold", f);
            kills[0] += k[0];
            kills[1] += k[1];
            gold[0] += g[0];
            gold[1] += g[1];
            minutes += Store.d(b, "minutes") * f;
            played++;
        }
        List<String> host = roster(s.host), guest = roster(s.guest);
        JsonArray out = new JsonArray();
        for (int k = 0; k < Math.max(host.size(), guest.size()); k++) {
            JsonArray players = new JsonArray();
            for (int side = 0; side < 2; side++) {
                List<String> names = side == 0 ? host : guest;
                if (k >= names.size()) continue;
                JsonObject team = side == 0 ? s.host : s.guest;
                double share = SHARE[k % SHARE.length];
                double n = Math.max(1, played);
                double kk = kills[side] * share / n, dd = kills[1 - side] * SHARE[(names.size() - 1 - k) % SHARE.length] / n;
                double g = gold[side] * 1000 * (0.12 + share * 0.4);
                JsonObject o = new JsonObject();
                o.addProperty("side", side + 1);
                o.addProperty("playerName", names.get(k));
                o.addProperty("playerPicUrl", "/static/img/player-" + Store.s(team, "teamId") + "-" + (k + 1) + ".png");
                o.addProperty("kpr", String.format("%.1f", kk));
                o.addProperty("dpr", String.format("%.1f", dd));
                o.addProperty("gpm", String.valueOf(minutes == 0 ? 0 : Math.round(g / minutes)));
                o.addProperty("xpm", String.valueOf(minutes == 0 ? 0 : Math.round(g / minutes * 1.1)));
                o.addProperty("kda", String.format("%.1f", (kk * 1.5) / Math.max(1, dd)));
                o.addProperty("warRate", kills[side] == 0 ? "0%" : Math.round(100 * share * 2) + "%");
                o.addProperty("goldPer", Math.round(100 * (0.12 + share * 0.4)) + "%");
                for (String key : new String[]{"warScore", "goldDamageRate", "soldierGoldPer", "soldier", "selfSoldier", "jungleNum",
                        "clearEyes", "activeNum", "prop", "battleDamage", "teamBearDamageRate", "damageScore", "growthScore",
                        "aliveScore", "pushOnsScore"}) {
                    o.addProperty(key, "");
                }
                players.add(o);
            }
            JsonObject pos = new JsonObject();
            pos.addProperty("position", k + 1);
            pos.add("players", players);
            out.add(pos);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- records and standings

    /** The finished e-sports matches of the game, newest first, that test accepts. */
    private List<Matches.State> finished(int game, java.util.function.Predicate<JsonObject> test) {
        List<Matches.State> out = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "game") != game || !test.test(m)) continue;
            Matches.State s = matches.state(m);
            if (s.status == Matches.FINISHED) out.add(s);
        }
        out.sort(Comparator.comparingLong(s -> -s.matchTime));
        return out;
    }

    private static boolean plays(JsonObject m, String team) {
        return team.equals(Store.s(m, "hostTeamId")) || team.equals(Store.s(m, "guestTeamId"));
    }

    private static boolean between(JsonObject m, String a, String b) {
        return plays(m, a) && plays(m, b);
    }

    /** One finished match seen from team: [won, drawn, lost]. */
    private static int[] outcome(Matches.State s, String team) {
        boolean host = team.equals(Store.s(s.host, "teamId"));
        int mine = host ? s.hostScore : s.guestScore, theirs = host ? s.guestScore : s.hostScore;
        return new int[]{mine > theirs ? 1 : 0, mine == theirs ? 1 : 0, mine < theirs ? 1 : 0};
    }

    private JsonObject dataMatch(Matches.State s, String team) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(s.m, "matchId"));
        o.addProperty("leagueId", Store.s(s.m, "leagueId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("leagueLogo", Store.s(s.league, "logo"));
        o.addProperty("matchTime", s.matchTime);
        o.addProperty("matchTimeStr", Store.date(s.matchTime, "yyyy-MM-dd"));
        o.addProperty("bo", Store.s(s.m, "bo"));
        o.addProperty("homeTeamName", Store.s(s.host, "name"));
        o.addProperty("awayTeamName", Store.s(s.guest, "name"));
        o.addProperty("homeTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("awayTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("homeTeamScore", String.valueOf(s.hostScore));
        o.addProperty("awayTeamScore", String.valueOf(s.guestScore));
        int[] r = outcome(s, team);
        o.addProperty("hostWinFlag", r[0] == 1 ? 1 : r[2] == 1 ? 2 : 0);
        o.addProperty("hostFlag", team.equals(Store.s(s.host, "teamId")));
        return o;
    }

    private JsonObject matchTotals(List<Matches.State> rows, String team) {
        int won = 0, drawn = 0, lost = 0;
        JsonArray byLeague = new JsonArray();
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (Matches.State s : rows) {
            int[] r = outcome(s, team);
            won += r[0];
            drawn += r[1];
            lost += r[2];
            JsonObject g = groups.computeIfAbsent(Store.s(s.m, "leagueId"), k -> {
                JsonObject x = new JsonObject();
                x.addProperty("id", k);
                x.addProperty("name", Store.s(s.league, "shortName"));
                x.addProperty("logoUrl", Store.s(s.league, "logo"));
                x.add("matchList", new JsonArray());
                return x;
            });
            g.getAsJsonArray("matchList").add(dataMatch(s, team));
        }
        for (JsonObject g : groups.values()) byLeague.add(g);
        JsonObject o = new JsonObject();
        o.addProperty("matchCount", String.valueOf(rows.size()));
        o.addProperty("winCount", String.valueOf(won));
        o.addProperty("drawCount", String.valueOf(drawn));
        o.addProperty("failCount", String.valueOf(lost));
        o.add("tournamentNmVoList", byLeague);
        return o;
    }

    private JsonObject record(Req q, String onlyTeam) {
        Matches.State s = match(q);
        String host = Store.s(s.host, "teamId"), guest = Store.s(s.guest, "teamId");
        List<Matches.State> rows = finished(Store.i(s.m, "game"), m -> onlyTeam == null ? between(m, host, guest) : plays(m, onlyTeam));
        int limit = q.integer("filter", 10);
        if (limit > 0 && rows.size() > limit) rows = rows.subList(0, limit);
        return matchTotals(rows, onlyTeam == null ? host : onlyTeam);
    }

    private Reply recentRecord(Req q) {
        Matches.State s = match(q);
        JsonObject o = new JsonObject();
        o.addProperty("hostName", Store.s(s.host, "name"));
        o.addProperty("hostLogo", Store.s(s.host, "logo"));
        o.addProperty("awayName", Store.s(s.guest, "name"));
        o.addProperty("awayLogo", Store.s(s.guest, "logo"));
        o.add("hostMatchTotal", record(q, Store.s(s.host, "teamId")));
        o.add("awayMatchTotal", record(q, Store.s(s.guest, "teamId")));
        return raw(o);
    }

    /** The played battles of a finished match as seen from team. */
    private List<JsonObject> battlesOf(Matches.State s, String team, boolean cs) {
        List<JsonObject> out = new ArrayList<>();
        boolean host = team.equals(Store.s(s.host, "teamId"));
        JsonArray battles = Store.arr(s.m, "battles");
        for (int i = 0; i < battles.size(); i++) {
            if (played(s, i) < 1) continue;
            JsonObject b = battles.get(i).getAsJsonObject();
            int[] score = pair(b, cs ? "rounds" : "kills", 1);
            int mine = host ? score[0] : score[1], theirs = host ? score[1] : score[0];
            JsonObject o = new JsonObject();
            o.addProperty("matchId", Store.s(s.m, "matchId"));
            o.addProperty("hostTeamId", Store.s(s.host, "teamId"));
            o.addProperty("hostName", Store.s(s.host, "name"));
            o.addProperty("hostLogo", Store.s(s.host, "logo"));
            o.addProperty("awayName", Store.s(s.guest, "name"));
            o.addProperty("awayLogo", Store.s(s.guest, "logo"));
            o.addProperty("hostScore", String.valueOf(score[0]));
            o.addProperty("awayScore", String.valueOf(score[1]));
            o.addProperty("matchTime", s.matchTime);
            o.addProperty("matchTimeStr", Store.date(s.matchTime, "yyyy-MM-dd"));
            o.addProperty("timePlayed", (int) (Store.d(b, "minutes") * 60));
            o.addProperty("isWinner", mine > theirs ? 1 : 0);
            o.addProperty("leagueName", Store.s(s.league, "shortName"));
            if (cs) {
                o.addProperty("mapName", Store.s(csMap(Store.i(b, "map")), "name"));
            } else {
                o.addProperty("homeTeamScore", String.valueOf(score[0]));
                o.addProperty("awayTeamScore", String.valueOf(score[1]));
                o.addProperty("isFirstBlood", (host ? "host" : "guest").equals(Store.s(b, "firstBlood")) ? 1 : 0);
                int side = host ? 0 : 1;
                o.addProperty("isFiveKills", first(b, "kills", 5) == side ? 1 : 0);
                o.addProperty("isTenKills", first(b, "kills", 10) == side ? 1 : 0);
                o.addProperty("isFirstDragon", first(b, "drakes", 1) == side ? 1 : 0);
                o.addProperty("isFirstNashor", first(b, "nashors", 1) == side ? 1 : 0);
                int[] towers = pair(b, "towers", 1);
                o.addProperty("isFirstTower", (host ? towers[0] >= towers[1] : towers[1] > towers[0]) ? 1 : 0);
                o.addProperty("leagueId", Store.s(s.m, "leagueId"));
                o.addProperty("durationStr", Store.s(b, "minutes") + "分钟");
                o.addProperty("hostFlag", host);
            }
            out.add(o);
        }
        return out;
    }

    /**
     * The side (0 host, 1 guest) that reached n of a battle's count first, -1 if neither did: the counts grow evenly over
     * the battle (as a live battle's figures so far do), so the side with more gets there first; with the same count
     * both get there together, and the side that drew first blood is counted first.
     */
    private static int first(JsonObject b, String key, int n) {
        int[] c = pair(b, key, 1);
        if (Math.max(c[0], c[1]) < n) return -1;
        if (c[0] != c[1]) return c[0] > c[1] ? 0 : 1;
        return "host".equals(Store.s(b, "firstBlood")) ? 0 : 1;
    }

    private JsonArray battleList(List<Matches.State> rows, String team, boolean cs) {
        JsonArray a = new JsonArray();
        for (Matches.State s : rows) for (JsonObject b : battlesOf(s, team, cs)) a.add(b);
        return a;
    }

    private static JsonObject achieve(JsonArray battles, boolean cs) {
        int win = 0, first = 0, five = 0, ten = 0, tower = 0, drake = 0, nashor = 0;
        for (JsonElement e : battles) {
            JsonObject b = e.getAsJsonObject();
            win += Store.i(b, "isWinner");
            first += Store.i(b, "isFirstBlood");
            five += Store.i(b, "isFiveKills");
            ten += Store.i(b, "isTenKills");
            tower += Store.i(b, "isFirstTower");
            drake += Store.i(b, "isFirstDragon");
            nashor += Store.i(b, "isFirstNashor");
        }
        JsonObject o = new JsonObject();
        o.addProperty("winCount", String.valueOf(win));
        if (cs) {
            for (String k : new String[]{"r1Count", "r16Count", "win5Count", "win10Count"}) o.addProperty(k, "0");
        } else {
            o.addProperty("firstBloodCount", String.valueOf(first));
            o.addProperty("firstTowerCount", String.valueOf(tower));
            o.addProperty("fiveKillsCount", String.valueOf(five));
            o.addProperty("tenKillsCount", String.valueOf(ten));
            o.addProperty("smallLongCount", String.valueOf(drake));
            o.addProperty("bigLongCount", String.valueOf(nashor));
        }
        return o;
    }

    private JsonObject battleTotals(Req q, boolean head, boolean cs) {
        Matches.State s = match(q);
        String host = Store.s(s.host, "teamId"), guest = Store.s(s.guest, "teamId");
        int game = Store.i(s.m, "game");
        List<Matches.State> hostRows = finished(game, m -> head ? between(m, host, guest) : plays(m, host));
        List<Matches.State> guestRows = finished(game, m -> head ? between(m, host, guest) : plays(m, guest));
        JsonArray hb = battleList(hostRows, host, cs), gb = battleList(guestRows, guest, cs);
        JsonObject o = new JsonObject();
        o.addProperty("hostName", Store.s(s.host, "name"));
        o.addProperty("hostLogo", Store.s(s.host, "logo"));
        o.addProperty("awayName", Store.s(s.guest, "name"));
        o.addProperty("awayLogo", Store.s(s.guest, "logo"));
        o.add("hostBattleList", hb);
        o.add("awayBattleList", gb);
        o.add("hostTotal", achieve(hb, cs));
        o.add("awayTotal", achieve(gb, cs));
        o.add("totalHostBattleList", hb.deepCopy());
        o.add("totalAwayBattleList", gb.deepCopy());
        return o;
    }

    private Reply csBattles(Req q, boolean head) {
        return Reply.ok(battleTotals(q, head, true));
    }

    private JsonObject mobaBattles(Req q, boolean head) {
        return battleTotals(q, head, false);
    }

    private Reply kogHistory(Req q) {
        String host = q.need("hostId"), guest = q.need("awayId");
        JsonObject o = new JsonObject();
        o.add("hostAwayHis", history(finished(103, m -> between(m, host, guest)), host));
        o.add("hostHis", history(finished(103, m -> plays(m, host)), host));
        o.add("awayHis", history(finished(103, m -> plays(m, guest)), guest));
        return raw(o);
    }

    private JsonObject history(List<Matches.State> rows, String team) {
        int won = 0, drawn = 0, lost = 0;
        JsonArray list = new JsonArray();
        for (Matches.State s : rows) {
            int[] r = outcome(s, team);
            won += r[0];
            drawn += r[1];
            lost += r[2];
            JsonObject o = new JsonObject();
            o.addProperty("matchId", Store.s(s.m, "matchId"));
            o.addProperty("leagueId", Store.s(s.m, "leagueId"));
            o.addProperty("leagueName", Store.s(s.league, "shortName"));
            o.addProperty("leagueLogo", Store.s(s.league, "logo"));
            o.addProperty("bo", Store.s(s.m, "bo"));
            o.addProperty("homeTeamName", Store.s(s.host, "name"));
            o.addProperty("awayTeamName", Store.s(s.guest, "name"));
            o.addProperty("homeTeamLogo", Store.s(s.host, "logo"));
            o.addProperty("awayTeamLogo", Store.s(s.guest, "logo"));
            o.addProperty("homeTeamScore", s.hostScore);
            o.addProperty("awayTeamScore", s.guestScore);
            o.addProperty("matchTime", Store.date(s.matchTime, "yyyy-MM-dd"));
            o.addProperty("hostFlag", team.equals(Store.s(s.host, "teamId")));
            list.add(o);
        }
        JsonObject h = new JsonObject();
        h.add("hisData", list);
        h.addProperty("winCount", String.valueOf(won));
        h.addProperty("avgCount", String.valueOf(drawn));
        h.addProperty("loseCount", String.valueOf(lost));
        h.addProperty("wRate", rows.isEmpty() ? "0%" : Math.round(100.0 * won / rows.size()) + "%");
        return h;
    }

    private Reply schedule(Req q) {
        String league = q.need("tournamentId");
        JsonObject l = store.find("leagues", "leagueId", league);
        if (l == null) throw new Req.Bad("no tournament " + league);
        List<JsonObject> teams = store.where("teams", t -> league.equals(Store.s(t, "leagueId")));
        teams.sort(Comparator.comparingInt((JsonObject t) -> -Store.i(t, "points")));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject t : teams) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.s(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("rank", ++rank);
            o.addProperty("winCount", Store.i(t, "won"));
            o.addProperty("avgCount", Store.i(t, "drawn"));
            o.addProperty("loseCount", Store.i(t, "lost"));
            o.addProperty("score", Store.s(t, "points"));
            o.addProperty("totalScore", Store.i(t, "points"));
            o.addProperty("stageId", Store.s(l, "seasonId"));
            o.addProperty("stageName", Store.s(l, "season") + " 常规赛");
            o.addProperty("groupId", "1");
            o.addProperty("groupName", "");
            o.addProperty("partStageId", "1");
            o.addProperty("partStageName", "");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** A raw body (the app parses it whole) that also carries the envelope's code. */
    private static Reply raw(JsonObject o) {
        JsonObject body = o.deepCopy();
        body.addProperty("code", 200);
        body.addProperty("msg", "success");
        return Reply.raw(body);
    }
}
