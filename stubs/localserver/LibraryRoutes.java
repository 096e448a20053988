// Local stand-in for the app's backend server: the e-sports pages the detail routes leave out
// (LoL players of a match, tournament and team pages, world rankings) and the football and
// basketball data library (league, team and player pages, rankings). Every figure is computed
// from the seed's leagues, teams, players and matches.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LibraryRoutes {

    private final Store store;
    private final Matches matches;
    private final EsportDetailRoutes esport;

    LibraryRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
        this.esport = new EsportDetailRoutes(store, matches);
    }

    void register(Routes.Registry r) {
        String e = "-esport-score/data/api";
        r.add("GET", e + "/v2/lol/match/team/players", "[LolPlayerRes {position, home, away}] LoL players of matchId by position, their stats over the maps played", this::lolPlayers);
        String v = e + "/v1";
        r.add("GET", v + "/game/tournament/data/info", "MatchDataItem of tournament id (dates from its matches, isFollow)", this::tournamentInfo);
        r.add("GET", v + "/game/tournament/match/data/list", "[TournamentMatchListBean] matches of tournament id by time", this::tournamentMatches);
        r.add("GET", v + "/game/tournament/team/data/list", "[CompetitionTeamMemberBean] teams of tournament id with their players", this::tournamentTeams);
        r.add("GET", v + "/stat/tournament/stage", "[MatchIntegralStage] stages of tournamentId (one per season)", this::tournamentStages);
        r.add("GET", v + "/stat/tournament/stage/promote", "MatchIntegralData: the stage's matches as pairings (pvpList)", this::tournamentPromote);
        for (String g : new String[]{"dota", "lol", "csgo", "kog"}) {
            r.add("GET", v + "/" + g + "/tournament/team/rank", "[CompetitionTeamRankingBean] teams of tournament id by their battle figures", this::teamRank);
            r.add("GET", v + "/" + g + "/tournament/player/rank", "[CompetitionPlayerRankingBean] players of tournament id", this::playerRank);
            r.add("GET", v + "/" + g + "/tournament/hero/rank", "[HeroRankingBean] heroes picked and banned in tournament id", this::heroRank);
        }
        r.add("GET", v + "/csgo/tournament/map/rank", "[MapRankingBean] maps played in tournament id with CT/T win rates", this::mapRank);
        r.add("GET", v + "/team/tournament/info", "[TeamtournamentBean] tournaments teamId played in", this::teamTournaments);
        r.add("GET", v + "/team/finish/match", "PageResponse<CompetetionRecentMatchBean> teamId's finished matches, newest first", q -> teamMatches(q, true));
        r.add("GET", v + "/team/uncoming/match", "PageResponse<CompetetionRecentMatchBean> teamId's coming matches", q -> teamMatches(q, false));
        r.add("GET", v + "/team/match/honor/info", "PageResponse<CompetetionTeamInfoBean> teamId's league places", this::teamHonors);
        r.add("GET", v + "/team/match/honor/statistics", "CompetetionTeamHonorStatisticsBean first/second/third places of teamId", this::teamHonorCount);
        r.add("GET", v + "/team/transfers/record", "PageResponse<CompetetionTeamInfoBean> transfers into (type 1) or out of (type 2) teamId", this::teamTransfers);
        r.add("GET", v + "/team/world/rank/type", "[CompetitionTeamWorldRankingType] regions of sportId's teams", this::rankTypes);
        r.add("GET", v + "/team/t1/rank/type", "[CompetitionTeamWorldRankingType] regions of sportId's teams", this::rankTypes);
        r.add("GET", v + "/team/world/rank", "PageResponse<CompetitionTeamWorldRanking> sportId's teams by points, regionId filter", this::worldRank);
        r.add("GET", v + "/team/t1/rank", "PageResponse<CompetitionTeamWorldRanking> sportId's teams by points, regionId filter", this::worldRank);
        r.add("GET", e + "/v2/moba/match/team/info", "CompetetionDataBean of teamId (sportId), tournamentId filter", this::teamData);
        r.add("GET", e + "/v2/csgo/match/team/info", "CompetetionDataBean of teamId, tournamentId filter", this::teamData);
        r.add("GET", e + "/v3/kog/match/team/info", "CompetetionDataBean of teamId, tournamentId filter", this::teamData);
        r.add("GET", e + "/v2/moba/match/player/info", "PlayerDetailInfoData of playerId (teamId * 10 + position)", this::playerData);
        r.add("GET", e + "/v2/csgo/match/player/info", "PlayerDetailInfoData of playerId (teamId * 10 + position)", this::playerData);
    }

    // ---------------------------------------------------------------- e-sports match

    private Matches.State esportMatch(Req q) {
        String id = q.need("matchId");
        JsonObject m = matches.byId(id);
        if (m == null || Store.i(m, "game") == 0) throw new Req.Bad("no e-sports match " + id);
        return matches.state(m);
    }

    private Reply lolPlayers(Req q) {
        Matches.State s = esportMatch(q);
        JsonArray battles = Store.arr(s.m, "battles");
        int[] kills = {0, 0};
        double[] gold = {0, 0};
        double minutes = 0;
        int played = 0;
        for (int i = 0; i < battles.size(); i++) {
            double f = EsportDetailRoutes.played(s, i);
            if (f < 0) break;
            JsonObject b = battles.get(i).getAsJsonObject();
            JsonArray k = Store.arr(b, "kills"), g = Store.arr(b, "gold");
            for (int side = 0; side < 2; side++) {
                kills[side] += (int) Math.floor(k.get(side).getAsDouble() * f);
                gold[side] += g.get(side).getAsDouble() * f;
            }
            minutes += Store.d(b, "minutes") * f;
            played++;
        }
        List<String> host = esport.roster(s.host), guest = esport.roster(s.guest);
        JsonArray out = new JsonArray();
        for (int k = 0; k < Math.max(host.size(), guest.size()); k++) {
            JsonObject pos = new JsonObject();
            pos.addProperty("position", k + 1);
            for (int side = 0; side < 2; side++) {
                List<String> names = side == 0 ? host : guest;
                JsonArray players = new JsonArray();
                if (k < names.size()) {
                    JsonObject team = side == 0 ? s.host : s.guest;
                    double share = EsportDetailRoutes.SHARE[k % EsportDetailRoutes.SHARE.length];
                    double other = EsportDetailRoutes.SHARE[(names.size() - 1 - k) % EsportDetailRoutes.SHARE.length];
                    double n = Math.max(1, played);
                    int kk = (int) Math.round(kills[side] * share), dd = (int) Math.round(kills[1 - side] * other);
                    int aa = (int) Math.round(kills[side] * (1 - share) * 0.5);
                    double damage = gold[side] * 1000 * (0.15 + share * 0.6);
                    double bear = gold[1 - side] * 1000 * (0.1 + other * 0.5);
                    double g = gold[side] * 1000 * (0.12 + share * 0.4);
                    int soldiers = (int) Math.round(minutes * (k == 4 ? 1.5 : 7.5));
                    JsonObject o = new JsonObject();
                    o.addProperty("playerId", Store.l(team, "teamId") * 10 + k + 1);
                    o.addProperty("status", 1);
                    o.addProperty("playerName", names.get(k));
                    o.addProperty("playerPicUrl", "/static/img/player-" + Store.s(team, "teamId") + "-" + (k + 1) + ".png");
                    o.addProperty("alias", Store.s(team, "shortName"));
                    o.addProperty("fullName", Store.s(team, "name"));
                    o.addProperty("country", Store.s(s.league, "countryName"));
                    o.addProperty("division", Store.s(s.league, "shortName"));
                    o.addProperty("kpr", String.format("%.1f", kk / n));
                    o.addProperty("dpr", String.format("%.1f", dd / n));
                    o.addProperty("apr", String.format("%.1f", aa / n));
                    o.addProperty("kills", String.valueOf(kk));
                    o.addProperty("death", String.valueOf(dd));
                    o.addProperty("assists", String.valueOf(aa));
                    o.addProperty("damageRate", String.valueOf(Math.round(100 * (0.15 + share * 0.6) / 1.15)));
                    o.addProperty("damage", String.valueOf(Math.round(damage)));
                    o.addProperty("damageAvg", String.valueOf(Math.round(damage / n)));
                    o.addProperty("damageMin", String.valueOf(minutes == 0 ? 0 : Math.round(damage / minutes)));
                    o.addProperty("bearDamage", String.valueOf(Math.round(bear)));
                    o.addProperty("bearDamageAvg", String.valueOf(Math.round(bear / n)));
                    o.addProperty("bearDamageMin", String.valueOf(minutes == 0 ? 0 : Math.round(bear / minutes)));
                    o.addProperty("soldierAvg", String.valueOf(Math.round(soldiers / n)));
                    o.addProperty("soldierMin", String.format("%.1f", minutes == 0 ? 0 : soldiers / minutes));
                    o.addProperty("goldPer", String.valueOf(Math.round(g)));
                    o.addProperty("goldPerAvg", String.valueOf(Math.round(g / n)));
                    o.addProperty("goldPerMin", String.valueOf(minutes == 0 ? 0 : Math.round(g / minutes)));
                    o.addProperty("warRate", String.valueOf(kills[side] == 0 ? 0 : Math.round(100.0 * (kk + aa) / kills[side])));
                    int won = 0;
                    for (int i = 0; i < s.periods.size(); i++) {
                        int[] p = s.periods.get(i);
                        if ((side == 0 ? p[0] > p[1] : p[1] > p[0]) && i < s.periodsDone) won++;
                    }
                    o.addProperty("win", String.valueOf(won));
                    o.addProperty("lose", String.valueOf(Math.max(0, Math.min(s.periodsDone, played) - won)));
                    o.addProperty("games", String.valueOf(played));
                    players.add(o);
                }
                pos.add(side == 0 ? "home" : "away", players);
            }
            out.add(pos);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- e-sports tournaments, teams, players

    /** A team's figures over the battles it has finished, optionally within one tournament. */
    private static final class Agg {
        int matches, battles, won, kills, deaths, towers, drakes, nashors, firstBlood, firstTower, five, ten, rounds;
        double minutes, gold;

        double rate(int n) {
            return battles == 0 ? 0 : Math.round(1000.0 * n / battles) / 10.0;
        }

        double per(double n) {
            return battles == 0 ? 0 : Math.round(10.0 * n / battles) / 10.0;
        }
    }

    private List<JsonObject> gameMatches(int game, String league) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            if (Store.i(m, "game") == 0 || (game != 0 && Store.i(m, "game") != game)) continue;
            if (league != null && !league.equals(Store.s(m, "leagueId"))) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingDouble(m -> Store.d(m, "kickoff")));
        return out;
    }

    private static boolean plays(JsonObject m, String team) {
        return team.equals(Store.s(m, "hostTeamId")) || team.equals(Store.s(m, "guestTeamId"));
    }

    private Agg agg(String team, String league) {
        Agg a = new Agg();
        for (JsonObject m : gameMatches(0, league)) {
            if (!plays(m, team)) continue;
            Matches.State s = matches.state(m);
            int side = team.equals(Store.s(m, "hostTeamId")) ? 0 : 1;
            boolean counted = false;
            JsonArray battles = Store.arr(m, "battles");
            for (int i = 0; i < battles.size(); i++) {
                if (EsportDetailRoutes.played(s, i) < 1) continue;
                counted = true;
                JsonObject b = battles.get(i).getAsJsonObject();
                boolean cs = Store.i(m, "game") == 3;
                int[] k = ints(b, cs ? "rounds" : "kills");
                int[] t = ints(b, "towers");
                a.battles++;
                if (k[side] > k[1 - side]) a.won++;
                if (cs) {
                    a.rounds += k[0] + k[1];
                    a.kills += k[side] * 4;
                    a.deaths += k[1 - side] * 4;
                    continue;
                }
                a.kills += k[side];
                a.deaths += k[1 - side];
                a.towers += t[side];
                a.drakes += ints(b, "drakes")[side];
                a.nashors += ints(b, "nashors")[side];
                a.minutes += Store.d(b, "minutes");
                a.gold += Store.arr(b, "gold").size() == 2 ? Store.arr(b, "gold").get(side).getAsDouble() : 0;
                if ((side == 0) == "host".equals(Store.s(b, "firstBlood"))) a.firstBlood++;
                if (t[side] > t[1 - side]) a.firstTower++;
                if (k[side] > k[1 - side] && k[side] >= 5) a.five++;
                if (k[side] > k[1 - side] && k[side] >= 10) a.ten++;
            }
            if (counted) a.matches++;
        }
        return a;
    }

    private static int[] ints(JsonObject b, String key) {
        JsonArray a = Store.arr(b, key);
        return a.size() < 2 ? new int[]{0, 0} : new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()};
    }

    private List<JsonObject> leagueTeams(String league) {
        List<JsonObject> out = store.where("teams", t -> league.equals(Store.s(t, "leagueId")));
        for (JsonObject m : gameMatches(0, league)) {
            for (String id : new String[]{Store.s(m, "hostTeamId"), Store.s(m, "guestTeamId")}) {
                JsonObject t = store.find("teams", "teamId", id);
                if (t != null && !out.contains(t)) out.add(t);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject t) -> -Store.i(t, "points")));
        return out;
    }

    private JsonObject tournament(Req q, String key) {
        String id = q.need(key);
        JsonObject l = store.find("leagues", "leagueId", id);
        if (l == null || Store.i(l, "game") == 0) throw new Req.Bad("no e-sports tournament " + id);
        return l;
    }

    private static String time(long millis) {
        return Store.date(millis, "yyyy-MM-dd HH:mm:ss");
    }

    private Reply tournamentInfo(Req q) {
        JsonObject l = tournament(q, "id");
        List<JsonObject> ms = gameMatches(0, Store.s(l, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(l, "leagueId"));
        o.addProperty("cnName", Store.s(l, "name"));
        o.addProperty("cnAlias", Store.s(l, "shortName"));
        o.addProperty("cityName", Store.s(l, "countryName"));
        o.addProperty("logoUrl", Store.s(l, "logo"));
        o.addProperty("sportId", Store.i(l, "game"));
        o.addProperty("type", 1);
        o.addProperty("pricePool", (leagueTeams(Store.s(l, "leagueId")).size() * 25) + "万");
        o.addProperty("startTime", ms.isEmpty() ? "" : Store.date(store.minutes(Store.d(ms.get(0), "kickoff")), "yyyy-MM-dd"));
        o.addProperty("endTime", ms.isEmpty() ? "" : Store.date(store.minutes(Store.d(ms.get(ms.size() - 1), "kickoff")), "yyyy-MM-dd"));
        o.addProperty("isFollow", store.marked("follow-league", q.owner(), Store.s(l, "leagueId")) ? 1 : 0);
        return Reply.ok(o);
    }

    private JsonObject matchRow(Matches.State s, String owner) {
        JsonObject m = s.m;
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(m, "matchId"));
        o.addProperty("matchTime", time(s.matchTime));
        o.addProperty("stageName", Store.s(m, "round"));
        o.addProperty("stageId", Store.s(s.league, "seasonId"));
        o.addProperty("homeTeamId", Store.s(s.host, "teamId"));
        o.addProperty("homeTeamName", Store.s(s.host, "name"));
        o.addProperty("homeTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("homeTeamScore", String.valueOf(s.hostScore));
        o.addProperty("awayTeamId", Store.s(s.guest, "teamId"));
        o.addProperty("awayTeamName", Store.s(s.guest, "name"));
        o.addProperty("awayTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("awayTeamScore", String.valueOf(s.guestScore));
        o.addProperty("hasFollow", store.marked("follow-match", owner, Store.s(m, "matchId")) ? 1 : 0);
        o.addProperty("hasLive", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("sportId", Store.i(m, "game"));
        o.addProperty("status", s.status);
        o.addProperty("statusCode", String.valueOf(s.statusCode));
        o.addProperty("bo", Store.s(m, "bo"));
        o.addProperty("winner", s.status != Matches.FINISHED ? "" : s.hostScore > s.guestScore ? Store.s(s.host, "teamId") : Store.s(s.guest, "teamId"));
        o.addProperty("tournamentId", Store.s(s.league, "leagueId"));
        o.addProperty("tournamentLogo", Store.s(s.league, "logo"));
        o.addProperty("tournamentName", Store.s(s.league, "name"));
        return o;
    }

    private Reply tournamentMatches(Req q) {
        JsonObject l = tournament(q, "id");
        JsonArray out = new JsonArray();
        for (JsonObject m : gameMatches(0, Store.s(l, "leagueId"))) out.add(matchRow(matches.state(m), q.owner()));
        return Reply.ok(out);
    }

    private List<String> roster(JsonObject team) {
        return team == null ? new ArrayList<>() : esport.roster(team);
    }

    private static String playerLogo(JsonObject team, int k) {
        return "/static/img/player-" + Store.s(team, "teamId") + "-" + (k + 1) + ".png";
    }

    private Reply tournamentTeams(Req q) {
        JsonObject l = tournament(q, "id");
        JsonArray out = new JsonArray();
        for (JsonObject t : leagueTeams(Store.s(l, "leagueId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            JsonArray players = new JsonArray();
            List<String> names = roster(t);
            for (int k = 0; k < names.size(); k++) {
                JsonObject p = new JsonObject();
                p.addProperty("playerName", names.get(k));
                p.addProperty("logo", playerLogo(t, k));
                players.add(p);
            }
            o.add("players", players);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply tournamentStages(Req q) {
        JsonObject l = tournament(q, "tournamentId");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(l, "seasonId"));
        o.addProperty("partId", "1");
        o.addProperty("nameZh", Store.s(l, "season") + " 常规赛");
        o.addProperty("nameEn", Store.s(l, "season") + " Regular Season");
        o.addProperty("partNameZh", "");
        o.addProperty("partNameEn", "");
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    private Reply tournamentPromote(Req q) {
        JsonObject l = tournament(q, "tournamentId");
        q.need("stageId");
        JsonObject o = new JsonObject();
        o.addProperty("nameZh", Store.s(l, "season") + " 常规赛");
        o.addProperty("nameEn", Store.s(l, "season") + " Regular Season");
        o.addProperty("partNameZh", "");
        o.addProperty("partNameEn", "");
        JsonArray pvp = new JsonArray();
        int n = 0;
        for (JsonObject m : gameMatches(0, Store.s(l, "leagueId"))) {
            Matches.State s = matches.state(m);
            JsonObject p = new JsonObject();
            p.addProperty("num", ++n);
            p.addProperty("matchId", Store.i(m, "matchId"));
            p.addProperty("columnNum", 1);
            p.addProperty("rowNum", n);
            p.addProperty("sequenceType", 1);
            p.addProperty("matchTime", time(s.matchTime));
            p.addProperty("roundNameZh", Store.s(m, "round"));
            p.addProperty("promotionName", "");
            p.addProperty("homeTeamId", Store.i(s.host, "teamId"));
            p.addProperty("awayTeamId", Store.i(s.guest, "teamId"));
            p.addProperty("homeTeamName", Store.s(s.host, "name"));
            p.addProperty("awayTeamName", Store.s(s.guest, "name"));
            p.addProperty("homeTeamLogo", Store.s(s.host, "logo"));
            p.addProperty("awayTeamLogo", Store.s(s.guest, "logo"));
            p.addProperty("homeTeamScore", s.hostScore);
            p.addProperty("awayTeamScore", s.guestScore);
            pvp.add(p);
        }
        o.add("pvpList", pvp);
        o.add("pvpLineList", new JsonArray());
        return Reply.ok(o);
    }

    private Reply teamRank(Req q) {
        JsonObject l = tournament(q, "id");
        JsonArray out = new JsonArray();
        for (JsonObject t : leagueTeams(Store.s(l, "leagueId"))) {
            Agg a = agg(Store.s(t, "teamId"), Store.s(l, "leagueId"));
            JsonObject o = new JsonObject();
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("matchCount", a.matches);
            o.addProperty("kda", a.deaths == 0 ? a.kills : Math.round(10.0 * a.kills * 1.6 / a.deaths) / 10.0);
            o.addProperty("pkill", a.per(a.kills));
            o.addProperty("pdeath", a.per(a.deaths));
            o.addProperty("passist", a.per(a.kills * 1.6));
            o.addProperty("adWR", a.rate(a.won));
            o.addProperty("firstBloodRate", a.rate(a.firstBlood));
            o.addProperty("firstTowerRate", a.rate(a.firstTower));
            o.addProperty("fiveKillRate", a.rate(a.five));
            o.addProperty("tenKillRate", a.rate(a.ten));
            o.addProperty("ptime", a.per(a.minutes));
            o.addProperty("ptowers", a.per(a.towers));
            o.addProperty("pbreakLine", a.per(a.towers / 3.0));
            o.addProperty("adWRFive", a.rate(a.five));
            o.addProperty("adWRTen", a.rate(a.ten));
            o.addProperty("drakesControlRate", a.rate(Math.min(a.battles, a.drakes)));
            o.addProperty("pnashors", a.per(a.nashors));
            o.addProperty("nashorsControlRate", a.rate(Math.min(a.battles, a.nashors)));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private static final double[] SHARE = EsportDetailRoutes.SHARE;

    private Reply playerRank(Req q) {
        JsonObject l = tournament(q, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : leagueTeams(Store.s(l, "leagueId"))) {
            Agg a = agg(Store.s(t, "teamId"), Store.s(l, "leagueId"));
            List<String> names = roster(t);
            for (int k = 0; k < names.size(); k++) rows.add(player(t, k, a));
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "kda")));
        return Reply.ok(rows);
    }

    /** A roster player's figures: the team's kills shared out by position. */
    private JsonObject player(JsonObject team, int k, Agg a) {
        double share = SHARE[k % SHARE.length], other = SHARE[(4 - k) % SHARE.length];
        double n = Math.max(1, a.battles);
        double kills = a.kills * share, deaths = a.deaths * other, assists = a.kills * (1 - share) * 0.5;
        JsonObject o = new JsonObject();
        o.addProperty("playerLogo", playerLogo(team, k));
        o.addProperty("playerName", roster(team).get(k));
        o.addProperty("position", k + 1);
        o.addProperty("kda", Math.round(10 * (kills + assists) / Math.max(1, deaths)) / 10.0);
        o.addProperty("matchCount", a.matches);
        o.addProperty("warRate", a.kills == 0 ? 0 : Math.round(1000 * (kills + assists) / a.kills) / 10.0);
        o.addProperty("kpr", Math.round(10 * kills / n) / 10.0);
        o.addProperty("apr", Math.round(10 * assists / n) / 10.0);
        o.addProperty("dpr", Math.round(10 * deaths / n) / 10.0);
        double gold = a.gold * 1000 * (0.12 + share * 0.4);
        o.addProperty("gpm", a.minutes == 0 ? 0 : Math.round(gold / a.minutes));
        o.addProperty("xpm", a.minutes == 0 ? 0 : Math.round(gold * 1.1 / a.minutes));
        o.addProperty("pminHarm", a.minutes == 0 ? 0 : Math.round(gold * 1.4 / a.minutes));
        o.addProperty("killSoldier", Math.round(a.minutes * (k == 4 ? 1.5 : 7.5) / n));
        o.addProperty("pfrontKillSoldier", Math.round(a.minutes * (k == 4 ? 0.5 : 2.5) / n));
        o.addProperty("poppoSiteKillSoldier", Math.round(a.minutes * (k == 4 ? 0.2 : 0.8) / n));
        o.addProperty("kast", Math.round(600 + 300 * share) / 10.0);
        return o;
    }

    private Reply heroRank(Req q) {
        JsonObject l = tournament(q, "id");
        JsonObject heroes = store.find("esportHeroes", "game", Store.s(l, "game"));
        JsonArray names = Store.arr(heroes, "names");
        Map<Integer, int[]> count = new LinkedHashMap<>();
        int battles = 0;
        for (JsonObject m : gameMatches(0, Store.s(l, "leagueId"))) {
            Matches.State s = matches.state(m);
            JsonArray bs = Store.arr(m, "battles");
            for (int i = 0; i < bs.size(); i++) {
                if (EsportDetailRoutes.played(s, i) < 1) continue;
                JsonObject b = bs.get(i).getAsJsonObject();
                battles++;
                int[] k = ints(b, "kills");
                JsonArray picks = Store.arr(b, "picks"), bans = Store.arr(b, "bans");
                for (int side = 0; side < picks.size(); side++) {
                    for (JsonElement h : picks.get(side).getAsJsonArray()) {
                        int[] c = count.computeIfAbsent(h.getAsInt(), x -> new int[4]);
                        c[0]++;
                        if (k[side] > k[1 - side]) c[1]++;
                        if ((side == 0) == "host".equals(Store.s(b, "firstBlood"))) c[3]++;
                    }
                }
                for (int side = 0; side < bans.size(); side++) {
                    for (JsonElement h : bans.get(side).getAsJsonArray()) count.computeIfAbsent(h.getAsInt(), x -> new int[4])[2]++;
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : count.entrySet()) {
            int h = e.getKey();
            int[] c = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("heroLogo", "/static/img/hero-" + Store.s(l, "game") + "-" + h + ".png");
            o.addProperty("heroName", h < names.size() ? names.get(h).getAsString() : "");
            o.addProperty("matchCount", c[0]);
            o.addProperty("adWR", c[0] == 0 ? 0 : Math.round(1000.0 * c[1] / c[0]) / 10.0);
            o.addProperty("useRate", battles == 0 ? 0 : Math.round(1000.0 * c[0] / battles) / 10.0);
            o.addProperty("banCount", c[2]);
            o.addProperty("banRate", battles == 0 ? 0 : Math.round(1000.0 * c[2] / battles) / 10.0);
            o.addProperty("kda", Math.round(10 * (2.0 + 3.0 * c[1] / Math.max(1, c[0]))) / 10.0);
            o.addProperty("firstBloodRate", c[0] == 0 ? 0 : Math.round(1000.0 * c[3] / c[0]) / 10.0);
            o.addProperty("firstTowerRate", c[0] == 0 ? 0 : Math.round(1000.0 * c[1] / c[0]) / 10.0);
            o.addProperty("fiveKillRate", c[0] == 0 ? 0 : Math.round(1000.0 * c[1] / c[0]) / 10.0);
            o.addProperty("tenKillRate", c[0] == 0 ? 0 : Math.round(1000.0 * c[1] / c[0] * 0.8) / 10.0);
            o.addProperty("ptime", 30.0);
            o.addProperty("kpr", Math.round(10 * (2.0 + 2.0 * c[1] / Math.max(1, c[0]))) / 10.0);
            o.addProperty("apr", 4.5);
            o.addProperty("dpr", Math.round(10 * (3.0 - 1.5 * c[1] / Math.max(1, c[0]))) / 10.0);
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -Store.i(o, "matchCount")));
        return Reply.ok(rows);
    }

    private Reply mapRank(Req q) {
        JsonObject l = tournament(q, "id");
        List<JsonObject> maps = store.all("csMaps");
        int[][] c = new int[maps.size()][3];
        for (JsonObject m : gameMatches(3, Store.s(l, "leagueId"))) {
            Matches.State s = matches.state(m);
            JsonArray bs = Store.arr(m, "battles");
            for (int i = 0; i < bs.size(); i++) {
                if (EsportDetailRoutes.played(s, i) < 1) continue;
                JsonObject b = bs.get(i).getAsJsonObject();
                int map = Store.i(b, "map");
                if (map < 0 || map >= maps.size()) continue;
                JsonArray halves = Store.arr(b, "halves");
                boolean hostCtFirst = "CT".equals(Store.s(b, "firstSide"));
                c[map][0]++;
                for (int h = 0; h < halves.size(); h++) {
                    JsonArray half = halves.get(h).getAsJsonArray();
                    boolean hostCt = hostCtFirst == (h == 0);
                    int ct = hostCt ? half.get(0).getAsInt() : half.get(1).getAsInt();
                    int tt = hostCt ? half.get(1).getAsInt() : half.get(0).getAsInt();
                    c[map][1] += ct;
                    c[map][2] += tt;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < maps.size(); i++) {
            if (c[i][0] == 0) continue;
            int all = Math.max(1, c[i][1] + c[i][2]);
            JsonObject o = new JsonObject();
            o.addProperty("mapName", Store.s(maps.get(i), "name"));
            o.addProperty("mapLogoUrl", "/static/img/map-" + i + ".png");
            o.addProperty("matchCount", c[i][0]);
            o.addProperty("adWRCt", Math.round(100.0 * c[i][1] / all) + "%");
            o.addProperty("adWRT", Math.round(100.0 * c[i][2] / all) + "%");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject team(Req q, String key) {
        String id = q.need(key);
        JsonObject t = store.find("teams", "teamId", id);
        if (t == null || store.find("esportRosters", "teamId", id) == null) throw new Req.Bad("no e-sports team " + id);
        return t;
    }

    private List<JsonObject> teamLeagues(String team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : gameMatches(0, null)) {
            if (!plays(m, team)) continue;
            JsonObject l = store.find("leagues", "leagueId", Store.s(m, "leagueId"));
            if (l != null && !out.contains(l)) out.add(l);
        }
        return out;
    }

    private Reply teamTournaments(Req q) {
        JsonObject t = team(q, "teamId");
        JsonArray out = new JsonArray();
        for (JsonObject l : teamLeagues(Store.s(t, "teamId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("tournamentId", Store.i(l, "leagueId"));
            o.addProperty("tournamentName", Store.s(l, "name"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply teamMatches(Req q, boolean finished) {
        JsonObject t = team(q, "teamId");
        String id = Store.s(t, "teamId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : gameMatches(0, null)) {
            if (!plays(m, id)) continue;
            Matches.State s = matches.state(m);
            if (finished != (s.status == Matches.FINISHED)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(m, "matchId"));
            o.addProperty("matchTime", time(s.matchTime));
            o.addProperty("sportId", Store.i(m, "game"));
            o.addProperty("status", s.status);
            o.addProperty("bo", Store.i(m, "bo"));
            o.addProperty("hasFollow", store.marked("follow-match", q.owner(), Store.s(m, "matchId")) ? 1 : 0);
            o.addProperty("tournamentId", Store.i(s.league, "leagueId"));
            o.addProperty("tournamentName", Store.s(s.league, "name"));
            o.addProperty("homeTeamId", Store.i(s.host, "teamId"));
            o.addProperty("homeTeamName", Store.s(s.host, "name"));
            o.addProperty("homeTeamLogo", Store.s(s.host, "logo"));
            o.addProperty("homeTeamScore", s.hostScore);
            o.addProperty("awayTeamId", Store.i(s.guest, "teamId"));
            o.addProperty("awayTeamName", Store.s(s.guest, "name"));
            o.addProperty("awayTeamLogo", Store.s(s.guest, "logo"));
            o.addProperty("awayTeamScore", s.guestScore);
            JsonArray battles = new JsonArray();
            JsonArray bs = Store.arr(m, "battles");
            int side = id.equals(Store.s(m, "hostTeamId")) ? 0 : 1;
            for (int i = 0; i < bs.size(); i++) {
                if (EsportDetailRoutes.played(s, i) < 1) continue;
                JsonObject b = bs.get(i).getAsJsonObject();
                int[] k = ints(b, Store.i(m, "game") == 3 ? "rounds" : "kills");
                int[] tw = ints(b, "towers");
                JsonObject x = new JsonObject();
                x.addProperty("battleId", String.valueOf(Store.l(m, "matchId") * 10 + i + 1));
                x.addProperty("matchId", Store.s(m, "matchId"));
                x.addProperty("teamId", Store.i(t, "teamId"));
                x.addProperty("hostTeamId", Store.i(s.host, "teamId"));
                x.addProperty("hostName", Store.s(s.host, "name"));
                x.addProperty("hostLogo", Store.s(s.host, "logo"));
                x.addProperty("awayName", Store.s(s.guest, "name"));
                x.addProperty("awayLogo", Store.s(s.guest, "logo"));
                x.addProperty("hostScore", k[0]);
                x.addProperty("awayScore", k[1]);
                x.addProperty("statKills", k[side]);
                x.addProperty("timePlayed", (int) Store.d(b, "minutes") * 60);
                x.addProperty("isWinner", k[side] > k[1 - side] ? 1 : 0);
                x.addProperty("isFirstBlood", (side == 0) == "host".equals(Store.s(b, "firstBlood")) ? 1 : 0);
                x.addProperty("isFirstTower", tw[side] > tw[1 - side] ? 1 : 0);
                x.addProperty("isFiveKills", k[side] > k[1 - side] && k[side] >= 5 ? 1 : 0);
                x.addProperty("isTenKills", k[side] > k[1 - side] && k[side] >= 10 ? 1 : 0);
                x.addProperty("tournamentName", Store.s(s.league, "name"));
                battles.add(x);
            }
            o.add("teamBattle", battles);
            rows.add(o);
        }
        if (finished) java.util.Collections.reverse(rows);
        return Reply.ok(Reply.page(rows, q));
    }

    /** The team's place in each tournament it played (its standing by points). */
    private List<JsonObject> honors(String team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : teamLeagues(team)) {
            List<JsonObject> teams = leagueTeams(Store.s(l, "leagueId"));
            int place = 0;
            for (int i = 0; i < teams.size(); i++) if (team.equals(Store.s(teams.get(i), "teamId"))) place = i + 1;
            if (place == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tournamentName", Store.s(l, "name"));
            o.addProperty("ranking", String.valueOf(place));
            o.addProperty("honorTime", Store.s(l, "season"));
            o.addProperty("rightText", "第" + place + "名");
            out.add(o);
        }
        return out;
    }

    private Reply teamHonors(Req q) {
        JsonObject t = team(q, "teamId");
        return Reply.ok(Reply.page(honors(Store.s(t, "teamId")), q));
    }

    private Reply teamHonorCount(Req q) {
        JsonObject t = team(q, "teamId");
        int[] c = new int[4];
        for (JsonObject h : honors(Store.s(t, "teamId"))) {
            int place = Store.i(h, "ranking");
            if (place >= 1 && place <= 3) c[place]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstCount", String.valueOf(c[1]));
        o.addProperty("secondCount", String.valueOf(c[2]));
        o.addProperty("thirdCount", String.valueOf(c[3]));
        return Reply.ok(o);
    }

    private Reply teamTransfers(Req q) {
        JsonObject t = team(q, "teamId");
        String id = Store.s(t, "teamId");
        int type = q.integer("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : store.all("esportTransfers")) {
            boolean in = id.equals(Store.s(x, "toTeamId")), out = id.equals(Store.s(x, "fromTeamId"));
            if (type == 1 ? !in : !out) continue;
            JsonObject from = store.find("teams", "teamId", Store.s(x, "fromTeamId"));
            JsonObject to = store.find("teams", "teamId", Store.s(x, "toTeamId"));
            JsonObject o = new JsonObject();
            o.addProperty("playerName", Store.s(x, "playerName"));
            o.addProperty("playerLogo", "/static/img/player-" + Store.s(x, "playerName").hashCode() % 100 + ".png");
            o.addProperty("joinTime", Store.s(x, "date"));
            o.addProperty("leaveTime", Store.s(x, "date"));
            o.addProperty("fromTeamName", from == null ? "自由选手" : Store.s(from, "name"));
            o.addProperty("toTeamName", to == null ? "自由选手" : Store.s(to, "name"));
            o.addProperty("transfer", type);
            o.addProperty("position", Store.s(x, "position"));
            o.addProperty("price", Store.s(x, "price"));
            rows.add(o);
        }
        return Reply.ok(Reply.page(rows, q));
    }

    private List<String> regions(int game) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : store.where("leagues", x -> Store.i(x, "game") == game)) {
            if (!out.contains(Store.s(l, "countryName"))) out.add(Store.s(l, "countryName"));
        }
        return out;
    }

    private Reply rankTypes(Req q) {
        int game = (int) q.needNum("sportId");
        JsonArray out = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", 0);
        all.addProperty("value", "全部");
        out.add(all);
        List<String> regions = regions(game);
        for (int i = 0; i < regions.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("value", regions.get(i));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply worldRank(Req q) {
        int game = (int) q.needNum("sportId");
        int region = q.integer("regionId", 0);
        List<String> regions = regions(game);
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject t : store.all("teams")) {
            JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
            if (Store.i(l, "game") != game) continue;
            if (region > 0 && (region > regions.size() || !regions.get(region - 1).equals(Store.s(l, "countryName")))) continue;
            teams.add(t);
        }
        teams.sort(Comparator.comparingDouble((JsonObject t) -> -(Store.d(t, "points") * 10 + Store.d(t, "won"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teams) {
            Agg a = agg(Store.s(t, "teamId"), null);
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("countryLogo", "/static/img/country-" + Store.s(t, "leagueId") + ".png");
            o.addProperty("score", String.valueOf(Store.i(t, "points") * 10 + a.won));
            int change = Store.i(t, "rank") - (rows.size() + 1);
            o.addProperty("changeType", change > 0 ? 1 : change < 0 ? 2 : 0);
            o.addProperty("rankChange", String.valueOf(Math.abs(change)));
            rows.add(o);
        }
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply teamData(Req q) {
        JsonObject t = team(q, "teamId");
        String id = Store.s(t, "teamId");
        String league = q.has("tournamentId") && !"-1".equals(q.str("tournamentId")) ? q.str("tournamentId") : null;
        Agg a = agg(id, league);
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(t, "teamId"));
        o.addProperty("sportId", Store.i(l, "game"));
        o.addProperty("cnName", Store.s(t, "name"));
        o.addProperty("enName", Store.s(t, "shortName"));
        o.addProperty("logoUrl", Store.s(t, "logo"));
        o.addProperty("countryName", Store.s(l, "countryName"));
        o.addProperty("region", Store.s(l, "countryName"));
        o.addProperty("establishDate", "2018-01-01 00:00:00");
        o.addProperty("totalEarnings", (Store.i(t, "points") * 3) + "万");
        o.addProperty("isFollow", store.marked("follow-team", q.owner(), id) ? 1 : 0);
        o.addProperty("worldRank", Store.i(t, "rank"));
        o.addProperty("tournamentRank", Store.i(t, "rank"));
        o.addProperty("matchCount", a.matches);
        o.addProperty("roundCount", a.battles);
        o.addProperty("win", a.won);
        o.addProperty("lose", a.battles - a.won);
        o.addProperty("killCount", a.kills);
        o.addProperty("deathCount", a.deaths);
        o.addProperty("adWR", (float) a.rate(a.won));
        o.addProperty("adTeamWR", (float) a.rate(a.won));
        o.addProperty("adAllTeamWR", 50f);
        o.addProperty("kda", a.deaths == 0 ? a.kills : (float) (Math.round(10.0 * a.kills * 1.6 / a.deaths) / 10.0));
        o.addProperty("kpr", (float) a.per(a.kills));
        o.addProperty("dpr", (float) a.per(a.deaths));
        o.addProperty("apr", (float) a.per(a.kills * 1.6));
        o.addProperty("ptime", (float) a.per(a.minutes));
        o.addProperty("teamAveTime", (float) a.per(a.minutes));
        o.addProperty("ptowers", (float) a.per(a.towers));
        o.addProperty("pdrakes", (float) a.per(a.drakes));
        o.addProperty("pnashors", (float) a.per(a.nashors));
        o.addProperty("teamFirstBloodRate", (float) a.rate(a.firstBlood));
        o.addProperty("teamFirstTowerRate", (float) a.rate(a.firstTower));
        o.addProperty("teamFiveKillRate", (float) a.rate(a.five));
        o.addProperty("teamTenKillRate", (float) a.rate(a.ten));
        o.addProperty("firstDrakesRate", (float) a.rate(Math.min(a.battles, a.drakes)));
        o.addProperty("firstNashorsRate", (float) a.rate(Math.min(a.battles, a.nashors)));
        o.addProperty("drakesControlRate", (float) a.rate(Math.min(a.battles, a.drakes)));
        o.addProperty("nashorsControlRate", (float) a.rate(Math.min(a.battles, a.nashors)));
        List<String> names = roster(t);
        String[] positions = {"上单", "打野", "中单", "下路", "辅助"};
        JsonArray players = new JsonArray();
        for (int k = 0; k < names.size(); k++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", Store.i(t, "teamId") * 10 + k + 1);
            p.addProperty("cnName", names.get(k));
            p.addProperty("enName", names.get(k));
            p.addProperty("picUrl", playerLogo(t, k));
            p.addProperty("position", positions[k % positions.length]);
            p.addProperty("sportId", Store.i(l, "game"));
            p.addProperty("teamId", Store.i(t, "teamId"));
            players.add(p);
        }
        o.add("player", players);
        o.add("heroList", new JsonArray());
        o.add("mapData", new JsonArray());
        return Reply.ok(o);
    }

    private Reply playerData(Req q) {
        String pid = q.need("playerId");
        long n = 0;
        try {
            n = Long.parseLong(pid);
        } catch (NumberFormatException ignored) {
            // not a roster player id
        }
        JsonObject t = store.find("teams", "teamId", String.valueOf(n / 10));
        int k = (int) (n % 10) - 1;
        List<String> names = roster(t);
        if (t == null || k < 0 || k >= names.size()) throw new Req.Bad("no e-sports player " + pid);
        String league = q.has("tournamentId") && !"-1".equals(q.str("tournamentId")) ? q.str("tournamentId") : null;
        Agg a = agg(Store.s(t, "teamId"), league);
        JsonObject p = player(t, k, a);
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("playerId", pid);
        o.addProperty("playerName", names.get(k));
        o.addProperty("aliasTeam", Store.s(t, "shortName"));
        o.addProperty("fullNameTeam", Store.s(t, "name"));
        o.addProperty("playerPicUrl", playerLogo(t, k));
        o.addProperty("teamLogo", Store.s(t, "logo"));
        o.addProperty("division", Store.s(l, "shortName"));
        o.addProperty("country", Store.s(l, "countryName"));
        o.addProperty("isFollow", store.marked("follow-player", q.owner(), pid) ? 1 : 0);
        o.addProperty("position", new String[]{"上单", "打野", "中单", "下路", "辅助"}[k % 5]);
        o.addProperty("win", String.valueOf(a.won));
        o.addProperty("lose", String.valueOf(a.battles - a.won));
        o.addProperty("games", String.valueOf(a.battles));
        o.addProperty("mapCount", String.valueOf(a.battles));
        o.addProperty("roundCount", String.valueOf(a.rounds));
        o.addProperty("adWR", String.valueOf(a.rate(a.won)));
        o.addProperty("mapRate", String.valueOf(a.rate(a.won)));
        for (String key : new String[]{"kda", "kpr", "dpr", "apr", "warRate", "kast"}) o.addProperty(key, Store.s(p, key));
        double share = SHARE[k % SHARE.length];
        o.addProperty("kills", String.valueOf(Math.round(a.kills * share)));
        o.addProperty("killCount", String.valueOf(Math.round(a.kills * share)));
        o.addProperty("death", String.valueOf(Math.round(a.deaths * SHARE[(4 - k) % SHARE.length])));
        o.addProperty("deathCount", String.valueOf(Math.round(a.deaths * SHARE[(4 - k) % SHARE.length])));
        o.addProperty("assists", String.valueOf(Math.round(a.kills * (1 - share) * 0.5)));
        o.addProperty("assistsCount", String.valueOf(Math.round(a.kills * (1 - share) * 0.5)));
        o.addProperty("rating", String.format("%.2f", 0.9 + share));
        o.addProperty("adr", String.valueOf(Math.round(60 + 100 * share)));
        o.addProperty("headShotRate", Math.round(30 + 60 * share) + "%");
        o.addProperty("goldPerMin", Store.s(p, "gpm"));
        o.addProperty("damageMin", Store.s(p, "pminHarm"));
        o.addProperty("soldierAvg", Store.s(p, "killSoldier"));
        o.addProperty("damageRate", String.valueOf(Math.round(100 * (0.15 + share * 0.6) / 1.15)));
        o.add("heroList", new JsonArray());
        o.add("weaponList", new JsonArray());
        JsonArray records = new JsonArray();
        for (JsonObject m : gameMatches(0, league)) {
            if (!plays(m, Store.s(t, "teamId"))) continue;
            Matches.State s = matches.state(m);
            if (s.status != Matches.FINISHED) continue;
            JsonObject r = new JsonObject();
            r.addProperty("matchId", Store.s(m, "matchId"));
            r.addProperty("matchTime", time(s.matchTime));
            r.addProperty("tournamentId", Store.s(s.league, "leagueId"));
            r.addProperty("tournamentName", Store.s(s.league, "name"));
            r.addProperty("sportId", Store.s(m, "game"));
            r.addProperty("homeTeamId", Store.s(s.host, "teamId"));
            r.addProperty("awayTeamId", Store.s(s.guest, "teamId"));
            r.addProperty("homeTeamName", Store.s(s.host, "name"));
            r.addProperty("awayTeamName", Store.s(s.guest, "name"));
            r.addProperty("hostLogo", Store.s(s.host, "logo"));
            r.addProperty("awayLogo", Store.s(s.guest, "logo"));
            r.addProperty("hostScore", String.valueOf(s.hostScore));
            r.addProperty("awayScore", String.valueOf(s.guestScore));
            r.add("matchBattleInfo", new JsonArray());
            records.add(r);
        }
        o.add("matchRecord", records);
        return Reply.ok(o);
    }
}
