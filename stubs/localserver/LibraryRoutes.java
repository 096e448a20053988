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
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.Set;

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

        // the football and basketball data library
        for (String sport : new String[]{"soccer", "basketball"}) {
            String d = "-score/data/bank/" + sport;
            r.add("GET", d + "/season/extend", "IntegralAppendInfo of seasonId (rules, format), as the raw body", this::seasonExtend);
            r.add("GET", d + "/survey/digital", "SoccerSurveyDigital of seasonId's finished matches, as the raw body", this::leagueSurveyDigital);
            r.add("GET", d + "/survey/info", "SoccerSurveyInfo of seasonId (champion, best players, averages), as the raw body", this::leagueSurveyInfo);
            r.add("GET", d + "/survey/schedule", "[MatchPlanBean] matches of seasonId", this::leagueSurveySchedule);
            r.add("GET", d + "/schedule/round/select", "RoundInfoResponse rounds of seasonId and the current one, as the raw body", this::roundSelect);
            r.add("GET", d + "/schedule/round/detail", "ScheduleMatchResponse matches of seasonId in round, as the raw body", this::scheduleDetail);
            r.add("GET", d + "/team/baseInfo", "MatchLibTeamBaseInfo of teamId with the caller's follow, as the raw body", this::teamBaseInfo);
            r.add("GET", d + "/team/timeSelect", "[MatchLibTeamSeason] seasons of teamId", this::teamSeasons);
            r.add("GET", d + "/team/tabSelect", "[MatchLibTeamTabSelect] competitions teamId played in", this::teamTabs);
            r.add("GET", d + "/team/schedule/detail", "[ScheduleMatch] matches of teamId", this::teamSchedule);
            r.add("GET", d + "/team/survey/schedule", "[MatchPlanBean] matches of teamId", this::teamSurveySchedule);
            r.add("GET", d + "/team/survey/digital", "SoccerSurveyDigital of teamId's finished matches, as the raw body", this::teamSurveyDigital);
            r.add("GET", d + "/team/survey/info", "TeamSoccerSurveyInfo / TeamBasketSurveyInfo of teamId, as the raw body", this::teamSurveyInfo);
            r.add("GET", d + "/team/survey/playerTransfer", "PlayerTransferSurvery transfers of teamId, as the raw body", this::teamTransferSurvey);
            r.add("GET", d + "/team/data/stat", "TeamData averages and goal counts of teamId, as the raw body", q -> teamData(q, true));
            r.add("GET", d + "/team/lineup/coach", "Coach of teamId, as the raw body", this::teamCoach);
            r.add("GET", d + "/team/addendum/playerTransfer/select", "[year] years with transfers of teamId", this::teamTransferYears);
            r.add("GET", d + "/team/addendum/playerTransfer", "PlayerTransfer in and out of teamId (year filter), as the raw body", q -> teamTransfers(q, true));
        }
        r.add("GET", "-score/data/bank/soccer/integral/seasonStage", "[IntegralTabBean] stages of seasonId", this::seasonStages);
        r.add("GET", "-score/data/bank/basketball/rank/seasonStage", "[SeasonStageGroup] stages of seasonId", this::seasonStages);
        r.add("GET", "-score/data/bank/basketball/team/rank", "[ScoreBasketballData] standings of seasonId by conference; type 1 all, 2 home, 3 away games", this::basketTeamRank);
        r.add("GET", "-score/data/bank/soccer/integral/promotionChart", "[FootballPromotionChart] a cup's meetings of seasonId", this::promotionChart);
        r.add("GET", "-score/data/bank/basketball/rank/promotionChart", "[BasketballPromotionChart] a cup's meetings of seasonId", this::promotionChart);
        r.add("GET", "-score/data/bank/soccer/data/type", "[MatchLibDataTab] team statistics offered", this::dataTypes);
        r.add("GET", "-score/data/bank/soccer/data/stat", "[MatchLibData] teams of seasonId by statType", this::dataStat);
        r.add("GET", "-score/data/bank/soccer/best/type/new", "[TeamArchive] best-player statistics offered", q -> bestTypes(q, false));
        r.add("GET", "-score/data/bank/basketball/best/type", "[TeamArchive] best-player statistics offered", q -> bestTypes(q, true));
        r.add("GET", "-score/data/bank/soccer/best/stat/new", "[MatchLibBest] teams (type 1) or players (type 2) of seasonId by statType (goals, assists, value); hostGuestType 2, 3 the goals and assists at home, away, 4, 5 in the halves", this::bestStat);
        r.add("GET", "-score/data/bank/basketball/best/stat", "[MatchLibBest] teams (type 1) or players (type 2) of seasonId by statType (1 points, 2 assists): a player's a game over his box-score rows, a team's over the league's finished matches", this::bestStat);
        r.add("GET", "-score/data/bank/soccer/info/valueRank", "[PlayerRank] teams of seasonId by squad value", this::valueRank);
        r.add("GET", "-score/V10/survey/stat", "MatchLibInfoBarStat results and goals of seasonId, as the raw body", this::surveyStat);
        r.add("GET", "-score/V10/survey/info", "MatchLibInfo results of seasonId, as the raw body", this::surveyInfo);
        r.add("GET", "-score/V10/survey/best", "MatchLibInfoSeasonTeamStat best teams of seasonId, as the raw body", this::surveyBest);
        r.add("GET", "-score/data/bank/soccer/info/fifaRank", "[FifaRank] football teams by rating points", this::fifaRank);
        r.add("GET", "-score/data/bank/soccer/worldRank/clubRank", "{list: [FifaRankData]} a page (pageNum, pageSize) of clubs by rating, confederation code filter, as the raw body", this::clubRank);
        r.add("GET", "-score/data/bank/soccer/worldRank/clubRank/select", "[SelectItem] ALL and the confederation codes (of the clubs' countries) with their club counts", this::clubRankSelect);
        r.add("GET", "-score/data/bank/soccer/worldRank/countryRank", "[FifaRankData] national football teams of gender by points, confederation filter", q -> countryRank(q, 1));
        r.add("GET", "-score/data/bank/basketball/worldRank/countryRank", "[FifaRankData] national basketball teams of gender by points, confederation filter", q -> countryRank(q, 2));
        r.add("GET", "-score/web/index/soccer/integralRank", "FootBallRankBean standings of leagueId, as the raw body", q -> indexIntegralRank(q, false));
        r.add("GET", "-score/web/index/basketball/integralRank", "BasketBallRankBean standings of leagueId, as the raw body", q -> indexIntegralRank(q, true));
        for (String sport : new String[]{"soccer", "basketball"}) {
            String a = "-score/app/data/bank/" + sport + "/player";
            r.add("GET", a + "/detail", "BasketBallPlayerInfo of playerId, as the raw body", this::playerInfo);
            r.add("GET", a + "/career/stat", "[BasketBallPlayerCareerStat] playerId's seasons (a basketball player's figures a game over his box-score rows)", this::careerStats);
            r.add("GET", a + "/recent/match", "[BasketBallPlayerMatch] playerId's finished matches, newest first", this::playerMatches);
            r.add("GET", a + "/recent/match/timeSelect", "[MatchLibTeamSeason] playerId's seasons", this::playerSeasons);
        }
        r.add("GET", "-score/app/data/bank/soccer/player/ability", "FootballPlayerAbility of playerId, as the raw body", this::playerAbility);
        r.add("GET", "-score/app/data/bank/soccer/player/transfer", "FootballPlayerTransferRecord of playerId, as the raw body", this::playerTransfers);
        r.add("GET", "-score/data/bank/soccer/team/lineup/player", "[LineupPlayer] players of teamId", this::teamLineup);
        r.add("GET", "-score/data/bank/basketball/team/lineup/player", "[TeamDataBasketPlayer] players of teamId", this::teamBasketPlayers);
        r.add("GET", "-score/data/bank/basketball/team/player/data/stat", "[TeamDataPlayer] per-player averages of teamId over their box-score rows", this::teamBasketPlayerStats);
        r.add("GET", "-score/data/bank/basketball/team/survey/playerLineupSize", "number of players of teamId, as the raw body", this::teamLineupSize);
        r.add("GET", "-score/data/bank/basketball/team/survey/playerLineup", "[LineupPlayer] players of teamId", this::teamLineup);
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
                boolean cs = Store.i(m, "game") == 101;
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
        for (JsonObject m : gameMatches(101, Store.s(l, "leagueId"))) {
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
                int[] k = ints(b, Store.i(m, "game") == 101 ? "rounds" : "kills");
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

    // ---------------------------------------------------------------- data library: leagues

    /** The league of a season id (the seed's seasonId) or of a league id. */
    private JsonObject season(Req q, String key) {
        String id = q.need(key);
        JsonObject l = store.find("leagues", "seasonId", id);
        if (l == null) l = store.find("leagues", "leagueId", id);
        if (l == null || Store.i(l, "game") != 0) throw new Req.Bad("no season " + id);
        return l;
    }

    private List<JsonObject> teamsOf(JsonObject league) {
        List<JsonObject> out = store.where("teams", t -> Store.s(league, "leagueId").equals(Store.s(t, "leagueId")));
        out.sort(Comparator.comparingInt((JsonObject t) -> -Store.i(t, "points")).thenComparingInt(t -> -(Store.i(t, "goalsFor") - Store.i(t, "goalsAgainst"))));
        return out;
    }

    private List<JsonObject> playersOf(JsonObject league) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teamsOf(league)) out.addAll(store.where("players", p -> Store.s(t, "teamId").equals(Store.s(p, "teamId"))));
        return out;
    }

    private List<JsonObject> matchesOf(JsonObject league) {
        List<JsonObject> out = store.where("matches", m -> Store.s(league, "leagueId").equals(Store.s(m, "leagueId")));
        out.sort(Comparator.comparingDouble(m -> Store.d(m, "kickoff")));
        return out;
    }

    private static boolean basketball(JsonObject league) {
        return Store.i(league, "sportId") == 2;
    }

    private static String pct(int n, int of) {
        return of == 0 ? "0" : String.valueOf(Math.round(100.0 * n / of));
    }

    private static Reply rawObject(JsonObject o) {
        JsonObject body = o.deepCopy();
        body.addProperty("code", 200);
        body.addProperty("msg", "success");
        return Reply.raw(body);
    }

    private Reply seasonExtend(Req q) {
        JsonObject l = season(q, "seasonId");
        JsonObject o = new JsonObject();
        boolean cup = Store.b(l, "special");
        o.addProperty("cnRankingRule", basketball(l) ? "按胜率排名，胜率相同看胜负关系" : "积分相同时依次比较净胜球、进球数");
        o.addProperty("enRankingRule", "");
        o.addProperty("descAbout", Store.s(l, "name") + "：" + Store.s(l, "countryName") + "的" + (cup ? "杯赛" : "联赛") + "，" + teamsOf(l).size() + "支球队参赛。");
        o.addProperty("gameMode", cup ? "淘汰赛，两回合定胜负" : "双循环，每队主客场各赛一次");
        o.addProperty("isCountry", 0);
        o.addProperty("leagueType", cup ? 2 : 1);
        o.addProperty("type", cup ? 2 : 1);
        o.addProperty("dataUpdateTime", store.now()); // epoch millis, as MatchLibRankData.Extend reads it
        return rawObject(o);
    }

    private Reply seasonStages(Req q) {
        JsonObject l = season(q, "seasonId");
        JsonArray out = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("groupId", Store.s(l, "seasonId"));
        o.addProperty("groupName", Store.b(l, "special") ? "淘汰赛" : "常规赛");
        o.addProperty("promotionFlag", Store.b(l, "special"));
        o.addProperty("sortId", 1);
        out.add(o);
        return Reply.ok(out);
    }

    private Reply basketTeamRank(Req q) {
        JsonObject l = season(q, "seasonId");
        int type = q.integer("type", 1);
        if (type < 1 || type > 3) throw new Req.Bad("type is 1, 2 or 3");
        List<Matches.State> done = finished(matchesOf(l));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject t : teamsOf(l)) {
            String id = Store.s(t, "teamId");
            int won = Store.i(t, "won"), played = Store.i(t, "played"), scored = Store.i(t, "goalsFor"), against = Store.i(t, "goalsAgainst");
            if (type != 1) {
                int[] r = Matches.sideRecord(done, id, type);
                played = r[0];
                won = r[1];
                scored = r[4];
                against = r[5];
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("totalNum", String.valueOf(played));
            o.addProperty("winNum", String.valueOf(won));
            o.addProperty("loseNum", String.valueOf(played - won));
            o.addProperty("drawNum", "0");
            o.addProperty("wRate", played == 0 ? 0 : Math.round(1000.0 * won / played) / 10.0);
            o.addProperty("goals", scored);
            o.addProperty("loseGoals", against);
            o.addProperty("goalDifferential", String.valueOf(scored - against));
            o.addProperty("score", String.valueOf(2 * won));
            o.addProperty("streak", won * 2 >= played ? "1" : "-1");
            o.addProperty("recentTenWin", String.valueOf(Math.min(10, won)));
            o.addProperty("recentTenLose", String.valueOf(Math.max(0, Math.min(10, played) - Math.min(10, won))));
            o.addProperty("promotionId", 0);
            groups.computeIfAbsent(t.has("conference") ? Store.s(t, "conference") : Store.s(l, "name"), k -> new ArrayList<>()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            List<JsonObject> rows = e.getValue();
            rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "wRate")));
            JsonArray stat = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject o = rows.get(i);
                o.addProperty("rank", String.valueOf(i + 1));
                o.addProperty("gameBehind", gamesBehind(rows.get(0), o));
                stat.add(o);
            }
            JsonObject g = new JsonObject();
            g.addProperty("groupName", e.getKey());
            g.add("promotionsList", new JsonArray());
            g.add("statList", stat);
            out.add(g);
        }
        return Reply.ok(out);
    }

    /** A standings row's games behind its group's leader row (winNum, loseNum), "-" for the leader itself. */
    private static String gamesBehind(JsonObject leader, JsonObject o) {
        if (leader == o) return "-";
        return String.valueOf(((Store.i(leader, "winNum") - Store.i(o, "winNum")) + (Store.i(o, "loseNum") - Store.i(leader, "loseNum"))) / 2.0);
    }

    /** A cup's meetings as one knock-out round (team1 the first team drawn). */
    private Reply promotionChart(Req q) {
        JsonObject l = season(q, "seasonId");
        JsonArray out = new JsonArray();
        if (!Store.b(l, "special")) return Reply.ok(out);
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject m : matchesOf(l)) {
            Matches.State s = matches.state(m);
            JsonObject e = new JsonObject();
            e.addProperty("id", ++n);
            e.addProperty("beginTime", Store.date(s.matchTime, "yyyy-MM-dd HH:mm"));
            e.addProperty("lineOrder", n);
            e.addProperty("matchIds", Store.s(m, "matchId"));
            e.addProperty("parentId", 0);
            e.addProperty("promotionId", 1);
            e.addProperty("roundDescript", Store.s(m, "round"));
            e.addProperty("roundOrder", 1);
            e.addProperty("status", s.status);
            e.addProperty("team1Id", Store.i(s.host, "teamId"));
            e.addProperty("team1Name", Store.s(s.host, "name"));
            e.addProperty("team1Logo", Store.s(s.host, "logo"));
            e.addProperty("team1Score", s.hostScore);
            e.addProperty("team2Id", Store.i(s.guest, "teamId"));
            e.addProperty("team2Name", Store.s(s.guest, "name"));
            e.addProperty("team2Logo", Store.s(s.guest, "logo"));
            e.addProperty("team2Score", s.guestScore);
            e.addProperty("winner", s.status != Matches.FINISHED ? 0 : s.hostScore > s.guestScore ? 1 : 2);
            e.addProperty("promotionMode", "两回合");
            list.add(e);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("groupId", Store.s(l, "seasonId"));
        chart.addProperty("promotionId", 1);
        chart.addProperty("seasonId", Store.i(l, "seasonId"));
        chart.addProperty("promotionListSize", list.size());
        chart.add("promotionList", list);
        out.add(chart);
        return Reply.ok(out);
    }

    private static final String[][] DATA_TYPES = {
            {"3", "进球", "进球"}, {"4", "失球", "失球"}, {"5", "胜场", "胜场"}, {"6", "积分", "积分"}};

    private Reply dataTypes(Req q) {
        JsonArray out = new JsonArray();
        for (String[] t : DATA_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("statType", t[0]);
            o.addProperty("statName", t[1]);
            o.addProperty("column", t[2]);
            JsonArray names = new JsonArray();
            names.add("场次");
            names.add(t[2]);
            o.add("columnName", names);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply dataStat(Req q) {
        JsonObject l = season(q, q.has("seasonId") ? "seasonId" : "matchId");
        // statType as MatchLibDataFragment asks it: the tab's position + 3
        int type = q.integer("statType", 3);
        // hostGuestType 2: the league's finished matches at home, 3: away, else the whole season
        int side = q.integer("hostGuestType", 1);
        List<Matches.State> done = side == 2 || side == 3 ? finished(matchesOf(l)) : null;
        Map<JsonObject, int[]> figures = new LinkedHashMap<>();
        for (JsonObject t : teamsOf(l)) {
            int[] r = done == null ? new int[]{Store.i(t, "played"), Store.i(t, "won"), Store.i(t, "drawn"), Store.i(t, "lost"),
                    Store.i(t, "goalsFor"), Store.i(t, "goalsAgainst")} : Matches.sideRecord(done, Store.s(t, "teamId"), side);
            int value = type == 4 ? r[5] : type == 5 ? r[1] : type == 6 ? 3 * r[1] + r[2] : r[4];
            figures.put(t, new int[]{r[0], value});
        }
        List<JsonObject> teams = new ArrayList<>(figures.keySet());
        teams.sort(Comparator.comparingInt((JsonObject t) -> -figures.get(t)[1]));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject t : teams) {
            JsonObject o = new JsonObject();
            o.addProperty("rank", ++rank);
            o.addProperty("name", Store.s(t, "name"));
            o.addProperty("teamId", Store.s(t, "teamId"));
            JsonArray total = new JsonArray();
            total.add(String.valueOf(figures.get(t)[0]));
            total.add(String.valueOf(figures.get(t)[1]));
            o.add("total", total);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private static final String[][] BEST_TYPES = {{"1", "进球"}, {"2", "助攻"}, {"3", "身价"}};
    // basketball's best page shows three columns (MatchLibBasketballTeamRcvAdapter: total, extraTotal, thirdTotal)
    private static final String[][] BASKETBALL_BEST_TYPES = {{"1", "得分"}, {"2", "助攻"}};

    private Reply bestTypes(Req q, boolean basketball) {
        JsonArray out = new JsonArray();
        for (String[] t : basketball ? BASKETBALL_BEST_TYPES : BEST_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("statType", Integer.parseInt(t[0]));
            o.addProperty("statName", t[1]);
            o.addProperty("column", basketball ? 3 : 1);
            o.addProperty("columnName", basketball ? t[1] + ",场次,场均" : t[1]);
            o.addProperty("selectEnable", true);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply bestStat(Req q) {
        JsonObject l = season(q, "seasonId");
        int type = q.integer("statType", 1);
        String key = type == 2 ? "assists" : type == 3 ? "value" : "goals";
        // hostGuestType 2, 3: the goals and assists in a football league's finished matches at home, away; 4, 5: in their halves
        int side = Store.i(l, "sportId") == 1 ? q.integer("hostGuestType", 1) : 1;
        List<Matches.State> done = side > 1 ? finished(matchesOf(l)) : null;
        // basketball ranks by the box scores: a player's points (assists) a game, a team's points (assists) in the league's finished matches
        String boxKey = basketball(l) ? (type == 2 ? "assist" : "point") : null;
        List<Matches.State> games = boxKey == null ? null : finished(matchesOf(l));
        JsonArray out = new JsonArray();
        if (q.integer("type", 1) == 1) {
            // type 1 ranks the teams: by the goals (points) they scored, else by their players' sum
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : teamsOf(l)) {
                double sum = 0;
                int played = 0;
                if (boxKey == null) {
                    for (JsonObject p : store.where("players", p -> Store.s(t, "teamId").equals(Store.s(p, "teamId")))) sum += figure(p, key, done, side);
                    if (type == 1 && done == null) sum = Store.d(t, "goalsFor");
                    played = done == null ? Store.i(t, "played") : Matches.sideRecord(done, Store.s(t, "teamId"), side)[0];
                } else {
                    String id = Store.s(t, "teamId");
                    for (Matches.State s : games) {
                        int of = id.equals(Store.s(s.host, "teamId")) ? 0 : id.equals(Store.s(s.guest, "teamId")) ? 1 : -1;
                        double[] b = of < 0 ? null : box(s, of);
                        if (of < 0 || type == 2 && b == null) continue;
                        sum += type == 2 ? b[1] : of == 0 ? s.hostScore : s.guestScore;
                        played++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", Store.s(t, "name"));
                o.addProperty("logo", Store.s(t, "logo"));
                o.addProperty("teamName", Store.s(t, "name"));
                o.addProperty("teamLogo", Store.s(t, "logo"));
                o.addProperty("teamOrPlayerId", Store.s(t, "teamId"));
                o.addProperty("total", String.valueOf(Math.round(sum)));
                o.addProperty("extraTotal", String.valueOf(played));
                o.addProperty("thirdTotal", perGame(sum, played));
                o.addProperty("order", sum);
                rows.add(o);
            }
            rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "order")));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", String.valueOf(i + 1));
                out.add(rows.get(i));
            }
            return Reply.ok(out);
        }
        List<JsonObject> players = playersOf(l);
        Map<JsonObject, List<JsonObject>> boxes = new IdentityHashMap<>(); // each basketball player's box-score rows, read once
        if (boxKey != null) for (JsonObject p : players) boxes.put(p, boxRows(p));
        players.sort(Comparator.comparingDouble((JsonObject p) -> boxKey == null ? -figure(p, key, done, side) : -perGameBox(boxes.get(p), boxKey)));
        int rank = 0;
        for (JsonObject p : players) {
            JsonObject team = store.find("teams", "teamId", Store.s(p, "teamId"));
            int played = boxKey != null ? boxes.get(p).size()
                    : done == null ? Store.i(team, "played") : Matches.sideRecord(done, Store.s(team, "teamId"), side)[0];
            double value = boxKey != null ? perGameBox(boxes.get(p), boxKey) * played : figure(p, key, done, side);
            JsonObject o = new JsonObject();
            o.addProperty("rank", String.valueOf(++rank));
            o.addProperty("name", Store.s(p, "name"));
            o.addProperty("logo", Store.s(p, "logo"));
            o.addProperty("teamName", Store.s(team, "name"));
            o.addProperty("teamLogo", Store.s(team, "logo"));
            o.addProperty("teamOrPlayerId", Store.s(p, "playerId"));
            o.addProperty("total", done == null && boxKey == null ? Store.s(p, key) : String.valueOf(Math.round(value)));
            o.addProperty("extraTotal", String.valueOf(played));
            o.addProperty("thirdTotal", perGame(value, played));
            o.addProperty("order", value);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /**
     * A player's season figure; with the finished matches, his goals (or assists) in their events on the side asked
     * (2 at home, 3 away, 4 first half, 5 second half). A value is no match's figure.
     */
    private static double figure(JsonObject p, String key, List<Matches.State> done, int side) {
        if (done == null || "value".equals(key)) return Store.d(p, key);
        int n = 0;
        for (Matches.State s : done) {
            for (JsonObject ev : s.events) {
                boolean part = side == 2 ? "host".equals(Store.s(ev, "side")) : side == 3 ? "guest".equals(Store.s(ev, "side"))
                        : (Store.i(ev, "minute") <= 45) == (side == 4);
                if (part && "goal".equals(Store.s(ev, "type")) && Store.s(p, "playerId").equals(Store.s(ev, "goals".equals(key) ? "playerId" : "assistId"))) n++;
            }
        }
        return n;
    }

    private static String perGame(double total, int played) {
        return played == 0 ? "" : String.format(java.util.Locale.ROOT, "%.1f", total / played);
    }

    private Reply valueRank(Req q) {
        JsonObject l = season(q, "seasonId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teamsOf(l)) {
            List<JsonObject> ps = store.where("players", p -> Store.s(t, "teamId").equals(Store.s(p, "teamId")));
            double total = 0;
            for (JsonObject p : ps) total += Store.d(p, "value");
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("playerNum", String.valueOf(ps.size()));
            // values are kept in units of 10,000; the screen sorts on million-euro amounts ("m€")
            o.addProperty("totalValue", String.format(java.util.Locale.ROOT, "%.2f", total / 100));
            o.addProperty("totalValueUnit", "m€");
            o.addProperty("avgValue", String.format(java.util.Locale.ROOT, "%.2f", ps.isEmpty() ? 0 : total / ps.size() / 100));
            o.addProperty("avgValueUnit", "m€");
            rows.add(o);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "totalValue")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return Reply.ok(rows);
    }

    private JsonObject odStat(int win, int draw, int lose) {
        int all = Math.max(1, win + draw + lose);
        JsonObject o = new JsonObject();
        o.addProperty("winNum", win);
        o.addProperty("drawNum", draw);
        o.addProperty("loseNum", lose);
        o.addProperty("winPercent", Math.round(1000f * win / all) / 10f);
        o.addProperty("drawPercent", Math.round(1000f * draw / all) / 10f);
        o.addProperty("losePercent", Math.round(1000f * lose / all) / 10f);
        return o;
    }

    /** Finished matches of a league (or of a team within it) with their final scores. */
    private List<Matches.State> finished(List<JsonObject> ms) {
        return matches.finished(ms);
    }

    /** Bookmaker 1's opening line of typeId ("1" handicap, "3" total) of a match, null without one. */
    private JsonObject openingLine(Matches.State s, String typeId) {
        List<JsonObject> rows = store.where("odds", o -> Store.s(o, "matchId").equals(Store.s(s.m, "matchId"))
                && "1".equals(Store.s(o, "companyId")) && typeId.equals(Store.s(o, "typeId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * A finished match against an opening line, 0 win, 1 push, 2 loss (a total: over, push, under), as the match
     * page's head-to-head rows count it: the line is the host's handicap, so the guest's result is the other way round.
     */
    private static int againstLine(JsonObject line, Matches.State s, boolean host) {
        int r = MatchDetailRoutes.outcome(line, s);
        return "1".equals(Store.s(line, "typeId")) && !host ? 2 - r : r;
    }

    private static final String[] BOX = {"rebound", "assist", "steal", "block", "turnover", "fieldGoalMade",
            "fieldGoalAttempted", "threePointMade", "threePointAttempted", "freeThrowMade", "freeThrowAttempted"};
    /** basketballStats' names of BOX's figures (host side; the guest's start with "guest"), as the match page labels them. */
    private static final String[] BOX_TOTALS = {"Rbnd", "Assist", "Steal", "BlckSht", "Turnover", "ThrowPoint",
            "Throw", "ThrPntMade", "ThrPnt", "PnltyPoint", "Pnlty"};

    /** A side's box totals of a finished basketball match: basketballStats' row, else its players' rows summed; null without either. */
    private double[] box(Matches.State s, int side) {
        JsonObject totals = store.find("basketballStats", "matchId", Store.s(s.m, "matchId"));
        double[] out = new double[BOX.length];
        if (totals != null) {
            for (int i = 0; i < BOX.length; i++) out[i] = Store.d(totals, (side == 0 ? "host" : "guest") + BOX_TOTALS[i]);
            return out;
        }
        String team = Store.s(side == 0 ? s.host : s.guest, "teamId");
        boolean any = false;
        for (JsonObject row : store.where("basketballPlayerStats", r -> Store.s(r, "matchId").equals(Store.s(s.m, "matchId")))) {
            JsonObject p = store.find("players", "playerId", Store.s(row, "playerId"));
            if (p == null || !team.equals(Store.s(p, "teamId"))) continue;
            any = true;
            for (int i = 0; i < BOX.length; i++) out[i] += Store.d(row, BOX[i]);
        }
        return any ? out : null;
    }

    private static double oneDecimal(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /**
     * Results and averages of the finished matches in ms: for a league (team null) the hosts' results and the host and
     * guest sides' averages; for a team its own results and its own averages at home (host) and away (guest). The
     * 盘路 and 大小 rings count the matches with bookmaker 1's opening handicap and total against those lines.
     */
    private JsonObject surveyDigital(List<JsonObject> ms, JsonObject team) {
        List<Matches.State> done = finished(ms);
        int win = 0, draw = 0, lose = 0;
        int[] asia = new int[3], dx = new int[3];
        String[] stats = {"corners", "yellow", "red", "shots", "shotsOnGoal"};
        double[][] sum = new double[2][2 + stats.length];
        double[][] boxSum = new double[2][BOX.length];
        int[] games = new int[2], boxGames = new int[2];
        for (Matches.State s : done) {
            // side 0: the host (a team's home game), side 1: the guest (a team's away game)
            int side = team == null || Store.s(team, "teamId").equals(Store.s(s.host, "teamId")) ? 0 : 1;
            int own = side == 0 ? s.hostScore : s.guestScore, other = side == 0 ? s.guestScore : s.hostScore;
            if (own > other) win++;
            else if (own == other) draw++;
            else lose++;
            JsonObject handicap = openingLine(s, "1"), total = openingLine(s, "3");
            if (handicap != null) asia[againstLine(handicap, s, side == 0)]++;
            if (total != null) dx[againstLine(total, s, side == 0)]++;
            for (int k = 0; k < 2; k++) {
                if (team != null && k != side) continue;
                int of = team == null ? k : side;
                games[k]++;
                sum[k][0] += of == 0 ? s.hostScore : s.guestScore;
                for (int i = 0; i < stats.length; i++) sum[k][1 + i] += matches.stat(s, stats[i])[of];
                double[] b = Store.i(s.m, "sportId") == 2 ? box(s, of) : null;
                if (b == null) continue;
                boxGames[k]++;
                for (int i = 0; i < BOX.length; i++) boxSum[k][i] += b[i];
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalNum", String.valueOf(ms.size()));
        o.addProperty("finishNum", String.valueOf(done.size()));
        o.add("adEuroOStat", odStat(win, draw, lose));
        o.add("adAsiaOStat", odStat(asia[0], asia[1], asia[2]));
        o.add("adDxOStat", odStat(dx[0], dx[1], dx[2]));
        for (int k = 0; k < 2; k++) {
            int n = Math.max(1, games[k]);
            JsonObject a = new JsonObject();
            a.addProperty("goal", (float) (sum[k][0] / n));
            a.addProperty("point", oneDecimal(sum[k][0] / n));
            a.addProperty("cornerKicks", (float) (sum[k][1] / n));
            a.addProperty("yellow", (float) (sum[k][2] / n));
            a.addProperty("red", (float) (sum[k][3] / n));
            // 射门 reads goalKicks, 射正 shotsOnGoal
            a.addProperty("goalKicks", (float) (sum[k][4] / n));
            a.addProperty("shotsOnGoal", (float) (sum[k][5] / n));
            // basketball: per game from the box totals; the rates made of attempted, in percent
            double[] b = boxSum[k];
            int bn = Math.max(1, boxGames[k]);
            a.addProperty("rebound", oneDecimal(b[0] / bn));
            a.addProperty("assist", oneDecimal(b[1] / bn));
            a.addProperty("steals", oneDecimal(b[2] / bn));
            a.addProperty("blocks", oneDecimal(b[3] / bn));
            a.addProperty("turnovers", oneDecimal(b[4] / bn));
            a.addProperty("fieldGoalMadeRate", b[6] == 0 ? 0 : oneDecimal(100 * b[5] / b[6]));
            a.addProperty("threePointerMadeRate", b[8] == 0 ? 0 : oneDecimal(100 * b[7] / b[8]));
            a.addProperty("freeThrowRate", b[10] == 0 ? 0 : oneDecimal(100 * b[9] / b[10]));
            o.add(k == 0 ? "hostAvgStat" : "guestAvgStat", a);
        }
        return o;
    }

    private Reply leagueSurveyDigital(Req q) {
        return rawObject(surveyDigital(matchesOf(season(q, "seasonId")), null));
    }

    private JsonObject surveyPlayer(JsonObject p, String key, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("playerId", Store.i(p, "playerId"));
        o.addProperty("playerName", Store.s(p, "name"));
        o.addProperty("playerLogo", Store.s(p, "logo"));
        o.addProperty("eventNum", Store.i(p, key));
        o.addProperty("eventNumUnit", unit);
        return o;
    }

    private JsonObject best(List<JsonObject> players, String key) {
        JsonObject best = null;
        for (JsonObject p : players) if (best == null || Store.d(p, key) > Store.d(best, key)) best = p;
        return best == null ? new JsonObject() : best;
    }

    private Reply leagueSurveyInfo(Req q) {
        JsonObject l = season(q, "seasonId");
        List<JsonObject> ps = playersOf(l);
        List<JsonObject> teams = teamsOf(l);
        double age = 0, height = 0, weight = 0, value = 0;
        for (JsonObject p : ps) {
            age += Store.d(p, "age");
            height += Store.d(p, "height");
            weight += Store.d(p, "weight");
            value += Store.d(p, "value");
        }
        int n = Math.max(1, ps.size());
        JsonObject o = new JsonObject();
        if (!teams.isEmpty()) {
            JsonObject champ = new JsonObject();
            champ.addProperty("teamId", Store.i(teams.get(0), "teamId"));
            champ.addProperty("teamName", Store.s(teams.get(0), "name"));
            champ.addProperty("teamLogo", Store.s(teams.get(0), "logo"));
            champ.addProperty("championNum", "1");
            o.add("defendingChampionTeam", champ);
            o.add("mostChampionTeam", champ);
        }
        o.add("mostGoalPlayed", surveyPlayer(best(ps, "goals"), "goals", "球"));
        o.add("mostAssistPlayed", surveyPlayer(best(ps, "assists"), "assists", "次"));
        o.add("mostMatchesPlayed", surveyPlayer(best(ps, "age"), "age", "岁"));
        o.addProperty("avgAge", Math.round(10 * age / n) / 10.0);
        o.addProperty("avgHeight", Math.round(10 * height / n) / 10.0);
        o.addProperty("avgWeight", Math.round(10 * weight / n) / 10.0);
        o.addProperty("playerNum", ps.size());
        o.addProperty("teamNum", teams.size());
        o.addProperty("teamValue", (float) value);
        o.addProperty("teamValueUnit", "万");
        return rawObject(o);
    }

    private JsonObject plan(Matches.State s, String owner) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(s.m, "matchId"));
        o.addProperty("matchTime", String.valueOf(s.matchTime));
        o.addProperty("round", Store.s(s.m, "round"));
        o.addProperty("sportType", Store.i(s.m, "sportId"));
        o.addProperty("status", s.status);
        o.addProperty("statusName", Matches.statusText(s));
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("hostTeamScore", s.status == Matches.NOT_STARTED ? "" : String.valueOf(s.hostScore));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("guestTeamScore", s.status == Matches.NOT_STARTED ? "" : String.valueOf(s.guestScore));
        o.addProperty("userIsAppointment", store.marked("appointment", owner, Store.s(s.m, "matchId")));
        o.add("anchorList", new JsonArray());
        return o;
    }

    private Reply leagueSurveySchedule(Req q) {
        JsonObject l = season(q, "seasonId");
        JsonArray out = new JsonArray();
        for (JsonObject m : matchesOf(l)) out.add(plan(matches.state(m), q.owner()));
        return Reply.ok(out);
    }

    private JsonObject barItem(String name, String value, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.addProperty("desc", desc);
        return o;
    }

    private Reply surveyStat(Req q) {
        JsonObject l = season(q, "seasonId");
        List<Matches.State> done = finished(matchesOf(l));
        int home = 0, draw = 0, away = 0;
        int[] goals = new int[5];
        for (Matches.State s : done) {
            if (s.hostScore > s.guestScore) home++;
            else if (s.hostScore == s.guestScore) draw++;
            else away++;
            goals[Math.min(4, s.hostScore + s.guestScore)]++;
        }
        JsonObject o = new JsonObject();
        JsonArray win = new JsonArray();
        win.add(barItem("主胜", String.valueOf(home), pct(home, done.size()) + "%"));
        win.add(barItem("平局", String.valueOf(draw), pct(draw, done.size()) + "%"));
        win.add(barItem("客胜", String.valueOf(away), pct(away, done.size()) + "%"));
        o.add("win", win);
        JsonArray goal = new JsonArray();
        for (int i = 0; i < 5; i++) goal.add(barItem(i == 4 ? "4+" : String.valueOf(i), String.valueOf(goals[i]), pct(goals[i], done.size()) + "%"));
        o.add("goal", goal);
        return rawObject(o);
    }

    private Reply surveyInfo(Req q) {
        JsonObject l = season(q, "seasonId");
        List<JsonObject> all = matchesOf(l);
        List<Matches.State> done = finished(all);
        int home = 0, draw = 0, away = 0, goals = 0, over = 0;
        for (Matches.State s : done) {
            if (s.hostScore > s.guestScore) home++;
            else if (s.hostScore == s.guestScore) draw++;
            else away++;
            goals += s.hostScore + s.guestScore;
            if (s.hostScore + s.guestScore > 2) over++;
        }
        int n = done.size();
        JsonObject o = new JsonObject();
        o.addProperty("totalNum", String.valueOf(all.size()));
        o.addProperty("goalNum", String.valueOf(goals));
        o.addProperty("avgGoal", n == 0 ? "0" : String.format("%.2f", goals / (double) n));
        o.addProperty("avgPoint", n == 0 ? "0" : String.format("%.1f", goals / (double) n));
        o.addProperty("homeWinNum", String.valueOf(home));
        o.addProperty("homeWinPercent", pct(home, n));
        o.addProperty("drawNum", String.valueOf(draw));
        o.addProperty("drawPercent", pct(draw, n));
        o.addProperty("guestWinNum", String.valueOf(away));
        o.addProperty("guestWinPercent", pct(away, n));
        o.addProperty("overDxNum", String.valueOf(over));
        o.addProperty("overDxPercent", pct(over, n));
        o.addProperty("underDxNum", String.valueOf(n - over));
        o.addProperty("underDxPercent", pct(n - over, n));
        return rawObject(o);
    }

    private JsonObject teamStatItem(String name, JsonObject first, JsonObject second, String key, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("teamId", Store.s(first, "teamId"));
        o.addProperty("teamName", Store.s(first, "name"));
        o.addProperty("teamLogo", Store.s(first, "logo"));
        o.addProperty("teamDesc", Store.s(first, key) + unit);
        o.addProperty("secondTeamId", Store.s(second, "teamId"));
        o.addProperty("secondTeamName", Store.s(second, "name"));
        o.addProperty("secondTeamLogo", Store.s(second, "logo"));
        o.addProperty("secondTeamDesc", Store.s(second, key) + unit);
        return o;
    }

    private Reply surveyBest(Req q) {
        JsonObject l = season(q, "seasonId");
        JsonObject o = new JsonObject();
        String[][] stats = {{"attack", "最佳进攻", "goalsFor", "球"}, {"defend", "最佳防守", "goalsAgainst", "球"}, {"draw", "平局最多", "drawn", "场"}, {"wRate", "胜场最多", "won", "场"}};
        for (String[] st : stats) {
            List<JsonObject> teams = teamsOf(l);
            boolean asc = st[2].equals("goalsAgainst");
            teams.sort(Comparator.comparingInt((JsonObject t) -> (asc ? 1 : -1) * Store.i(t, st[2])));
            if (teams.size() < 2) continue;
            o.add(st[0], teamStatItem(st[1], teams.get(0), teams.get(1), st[2], st[3]));
        }
        return rawObject(o);
    }

    private Reply roundSelect(Req q) {
        JsonObject l = season(q, "seasonId");
        List<String> rounds = new ArrayList<>();
        for (JsonObject m : matchesOf(l)) if (!rounds.contains(Store.s(m, "round"))) rounds.add(Store.s(m, "round"));
        String current = rounds.isEmpty() ? "" : rounds.get(0);
        for (JsonObject m : matchesOf(l)) {
            if (matches.state(m).status != Matches.FINISHED) {
                current = Store.s(m, "round");
                break;
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", Store.s(l, "seasonId"));
        group.addProperty("groupName", Store.b(l, "special") ? "淘汰赛" : "常规赛");
        JsonArray list = new JsonArray();
        for (String r : rounds) {
            JsonObject item = new JsonObject();
            item.addProperty("round", r);
            item.add("boList", new JsonArray());
            list.add(item);
        }
        group.add("roundList", list);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject o = new JsonObject();
        o.addProperty("groupId", Store.s(l, "seasonId"));
        o.addProperty("groupName", Store.s(group, "groupName"));
        o.addProperty("round", current);
        o.addProperty("selectLevel", 1);
        o.add("groupRoundBo", groups);
        return rawObject(o);
    }

    /** A schedule row; its 盘路 and 大小 results are teamId's (the host's on a league's schedule, teamId null). */
    private JsonObject scheduleMatch(Matches.State s, String teamId) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.s(s.m, "matchId"));
        o.addProperty("matchTime", s.matchTime);
        o.addProperty("startDate", Store.date(s.matchTime, "MM-dd"));
        o.addProperty("startTime", Store.date(s.matchTime, "HH:mm"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        // as the other routes number it (1 to come, 2 live, 3 finished): ScheduleMatchRcvAdapter shows scores from 2 on
        o.addProperty("matchState", s.status == Matches.CANCELLED ? -10 : s.status);
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("hostTeamScore", s.hostScore);
        o.addProperty("guestTeamScore", s.guestScore);
        o.addProperty("hostTeamNormalScore", s.hostScore);
        o.addProperty("guestTeamNormalScore", s.guestScore);
        o.addProperty("hostTeamHalfScore", String.valueOf(s.hostHalf));
        o.addProperty("guestTeamHalfScore", String.valueOf(s.guestHalf));
        o.addProperty("hostTeamRank", Store.i(s.host, "rank"));
        o.addProperty("guestTeamRank", Store.i(s.guest, "rank"));
        int[] red = matches.stat(s, "red"), corners = matches.stat(s, "corners");
        o.addProperty("hostRedCard", red[0]);
        o.addProperty("guestRedCard", red[1]);
        o.addProperty("hostCorner", String.valueOf(corners[0]));
        o.addProperty("guestCorner", String.valueOf(corners[1]));
        o.addProperty("corners", corners[0] + "-" + corners[1]);
        // bookmaker 1's opening handicap (the host's, as the seed gives it: the row shows it the other way round) and
        // total, and once finished the result against them
        boolean host = teamId == null || teamId.equals(Store.s(s.host, "teamId"));
        JsonObject handicap = openingLine(s, "1"), total = openingLine(s, "3");
        if (handicap != null) {
            o.addProperty("asiaRate2ndStr", Store.arr(handicap, "origin").get(3).getAsString());
            if (s.status == Matches.FINISHED) o.addProperty("asiaResult", new String[]{"赢", "走", "输"}[againstLine(handicap, s, host)]);
        }
        if (total != null) {
            o.addProperty("dxRateStr", Store.arr(total, "origin").get(4).getAsString());
            if (s.status == Matches.FINISHED) o.addProperty("dxResult", new String[]{"大", "走", "小"}[againstLine(total, s, host)]);
        }
        return o;
    }

    private Reply scheduleDetail(Req q) {
        JsonObject l = season(q, "seasonId");
        String round = q.str("round", "");
        JsonArray list = new JsonArray();
        for (JsonObject m : matchesOf(l)) {
            if (!round.isEmpty() && !round.equals(Store.s(m, "round"))) continue;
            list.add(scheduleMatch(matches.state(m), null));
        }
        JsonObject o = new JsonObject();
        o.addProperty("currGroupId", Store.s(l, "seasonId"));
        o.addProperty("currRound", round);
        o.add("matches", list);
        return rawObject(o);
    }

    // ---------------------------------------------------------------- data library: rankings

    /** The world club ranking (MatchLibRankFragment's 世界俱乐部排名), as the rankings page has it. */
    private Reply fifaRank(Req q) {
        return Reply.ok(Reply.array(worldRows(1, "")));
    }

    /** A club's confederation code (UEFA, AFC...): that of its league's country; "" for an international league's. */
    private String confederationOf(JsonObject team) {
        JsonObject l = store.find("leagues", "leagueId", Store.s(team, "leagueId"));
        JsonObject c = l == null ? null : store.find("countries", "countryName", Store.s(l, "countryName"));
        return c == null ? "" : Store.s(c, "confederation");
    }

    /** A club's ranking points now: 1000 and ten for each league point, one for each win. */
    private static int worldPoint(JsonObject t) {
        return 1000 + Store.i(t, "points") * 10 + Store.i(t, "won");
    }

    /** Club ranking rows of the seed's teams of sport, confederation (code) filter, "" for all. */
    private List<JsonObject> worldRows(int sport, String region) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject t : store.where("teams", x -> Store.i(x, "sportId") == sport)) {
            if (!region.isEmpty() && !region.equals(confederationOf(t))) continue;
            teams.add(t);
        }
        teams.sort(Comparator.comparingInt((JsonObject t) -> -worldPoint(t)));
        // the ranks of the previous period (上期), by the previous points: the seed's prePoint, else the points now
        List<JsonObject> before = new ArrayList<>(teams);
        before.sort(Comparator.comparingInt((JsonObject t) -> -(t.has("prePoint") ? Store.i(t, "prePoint") : worldPoint(t))));
        List<JsonObject> out = new ArrayList<>();
        int rank = 0;
        for (JsonObject t : teams) {
            JsonObject o = new JsonObject();
            o.addProperty("rank", ++rank);
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            int point = worldPoint(t);
            o.addProperty("point", point);
            o.addProperty("prePoint", t.has("prePoint") ? Store.i(t, "prePoint") : point);
            o.addProperty("rankChange", before.indexOf(t) + 1 - rank);
            out.add(o);
        }
        return out;
    }

    /** One page (pageNum, pageSize) of the club ranking of a confederation; ranks count from the list's top. */
    private Reply clubRank(Req q) {
        List<JsonObject> rows = worldRows(1, q.str("confederation", ""));
        int size = Math.max(1, q.integer("pageSize", 100));
        int from = Math.min(rows.size(), Math.max(0, q.integer("pageNum", 1) - 1) * size);
        JsonObject o = new JsonObject();
        o.add("list", Reply.array(rows.subList(from, Math.min(rows.size(), from + size))));
        return rawObject(o);
    }

    /**
     * The club ranking's confederations with how many clubs each ranks (size): "ALL" (every club) first, then each
     * confederation code of the seed's countries that has clubs (one with none would leave the range wheel empty), in the
     * countries' order. The app names them itself (MatchLibDetailRankVM.worldName) and sends the code back as
     * confederation ("ALL" as "").
     */
    private Reply clubRankSelect(Req q) {
        JsonArray out = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("confederation", "ALL");
        all.addProperty("size", worldRows(1, "").size());
        out.add(all);
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject c : store.all("countries")) seen.add(Store.s(c, "confederation"));
        for (String code : seen) {
            int size = worldRows(1, code).size();
            if (size == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("confederation", code);
            o.addProperty("size", size);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The national teams of sport (FIFA: 1, FIBA: 2) of gender by rating points, confederation filter; the change from the previous points' order. */
    private Reply countryRank(Req q, int sport) {
        int gender = q.integer("gender", 0);
        String region = q.str("confederation", "");
        List<JsonObject> teams = store.where("nationalTeams", t -> Store.i(t, "sportId") == sport && Store.i(t, "gender") == gender
                && (region.isEmpty() || region.equals(Store.s(t, "confederation"))));
        List<JsonObject> before = new ArrayList<>(teams);
        before.sort(Comparator.comparingInt((JsonObject t) -> -Store.i(t, "prePoint")));
        teams.sort(Comparator.comparingInt((JsonObject t) -> -Store.i(t, "point")));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject t : teams) {
            JsonObject o = new JsonObject();
            o.addProperty("rank", ++rank);
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            o.addProperty("point", Store.i(t, "point"));
            o.addProperty("prePoint", Store.i(t, "prePoint"));
            o.addProperty("rankChange", before.indexOf(t) + 1 - rank);
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply indexIntegralRank(Req q, boolean basket) {
        JsonObject l = season(q, "leagueId");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject t : teamsOf(l)) {
            String category = basket && t.has("conference") ? Store.s(t, "conference") : Store.s(l, "name");
            JsonArray stat = groups.computeIfAbsent(category, k -> new JsonArray());
            JsonObject o = new JsonObject();
            int rank = stat.size() + 1;
            if (basket) o.addProperty("rank", String.valueOf(rank));
            else o.addProperty("rank", rank);
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("teamName", Store.s(t, "name"));
            o.addProperty("teamLogo", Store.s(t, "logo"));
            int played = Store.i(t, "played");
            if (basket) {
                o.addProperty("totalNum", String.valueOf(played));
                o.addProperty("winNum", Store.s(t, "won"));
                o.addProperty("loseNum", String.valueOf(played - Store.i(t, "won")));
                o.addProperty("drawNum", "0");
                o.addProperty("wRate", played == 0 ? 0 : Math.round(1000.0 * Store.i(t, "won") / played) / 10.0);
                o.addProperty("score", Store.s(t, "points"));
                o.addProperty("streak", Store.i(t, "won") * 2 >= played ? "1" : "-1");
                o.addProperty("recentTenWin", String.valueOf(Math.min(10, Store.i(t, "won"))));
                o.addProperty("recentTenLose", String.valueOf(Math.max(0, Math.min(10, played) - Math.min(10, Store.i(t, "won")))));
            } else {
                o.addProperty("totalNum", played);
                o.addProperty("winNum", Store.i(t, "won"));
                o.addProperty("drawNum", Store.i(t, "drawn"));
                o.addProperty("loseNum", Store.i(t, "lost"));
                o.addProperty("goals", Store.i(t, "goalsFor"));
                o.addProperty("loseGoals", Store.i(t, "goalsAgainst"));
                o.addProperty("goalDiffTotal", Store.i(t, "goalsFor") - Store.i(t, "goalsAgainst"));
                o.addProperty("score", Store.i(t, "points"));
            }
            if (basket) o.addProperty("gameBehind", gamesBehind(stat.size() == 0 ? o : stat.get(0).getAsJsonObject(), o));
            stat.add(o);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            if (basket) group.addProperty("categoryName", e.getKey());
            group.add("stat", e.getValue());
            if (basket) group.add("promotions", new JsonArray());
            list.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return rawObject(o);
    }

    // ---------------------------------------------------------------- data library: players

    private JsonObject player(Req q) {
        String id = q.need("playerId");
        JsonObject p = store.find("players", "playerId", id);
        if (p == null) throw new Req.Bad("no player " + id);
        return p;
    }

    private Reply playerInfo(Req q) {
        JsonObject p = player(q);
        JsonObject t = store.find("teams", "teamId", Store.s(p, "teamId"));
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.l(p, "playerId"));
        o.addProperty("cnPlayerName", Store.s(p, "name"));
        o.addProperty("enPlayerName", "");
        o.addProperty("playerLogo", Store.s(p, "logo"));
        o.addProperty("age", Store.i(p, "age"));
        o.addProperty("ballAge", Math.max(1, Store.i(p, "age") - 18));
        o.addProperty("birthdate", (2025 - Store.i(p, "age")) + "-03-01");
        o.addProperty("birthplace", Store.s(l, "countryName"));
        o.addProperty("nationality", Store.s(l, "countryName"));
        o.addProperty("height", Store.s(p, "height"));
        o.addProperty("weight", Store.s(p, "weight"));
        o.addProperty("position", Store.s(p, "position"));
        o.addProperty("shirtNumber", Store.s(p, "number"));
        o.addProperty("teamId", Store.l(t, "teamId"));
        o.addProperty("cnTeamName", Store.s(t, "name"));
        o.addProperty("enTeamName", "");
        o.addProperty("teamLogo", Store.s(t, "logo"));
        o.addProperty("marketvalue", Store.s(p, "value"));
        o.addProperty("marketvalueUnit", "万");
        return rawObject(o);
    }

    private Reply careerStats(Req q) {
        JsonObject p = player(q);
        JsonObject t = store.find("teams", "teamId", Store.s(p, "teamId"));
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        boolean basket = Store.i(t, "sportId") == 2;
        List<JsonObject> rows = basket ? boxRows(p) : List.of();
        int played = basket ? rows.size() : Store.i(t, "played");
        JsonObject o = new JsonObject();
        o.addProperty("seasonId", Store.i(l, "seasonId"));
        o.addProperty("seasonName", Store.s(l, "season"));
        o.addProperty("tournamentId", Store.i(l, "leagueId"));
        o.addProperty("cnTournamentName", Store.s(l, "shortName"));
        o.addProperty("teamId", Store.i(t, "teamId"));
        o.addProperty("cnTeamName", Store.s(t, "name"));
        o.addProperty("teamLogo", Store.s(t, "logo"));
        o.addProperty("playerCount", String.valueOf(played));
        o.addProperty("firstCount", String.valueOf(Math.max(0, played - 2)));
        o.addProperty("firstLineup", Math.max(0, played - 2));
        o.addProperty("goals", Store.s(p, "goals"));
        o.addProperty("assists", Store.s(p, "assists"));
        o.addProperty("points", String.valueOf(Store.i(p, "goals") * 2 + Store.i(p, "assists")));
        o.addProperty("rebounds", String.valueOf(Store.i(p, "assists") * 2));
        o.addProperty("steals", "0");
        o.addProperty("blocks", "0");
        o.addProperty("turnovers", "0");
        o.addProperty("personalFouls", "0");
        o.addProperty("plusMinus", "0");
        o.addProperty("yellowCards", "0");
        o.addProperty("redCards", "0");
        o.addProperty("playerTime", basket ? (float) perGameBox(rows, "playTime") : (float) played * 80);
        o.addProperty("score", 7.0f);
        // a basketball player's season: his figures a game over his box-score rows
        if (basket) for (String[] k : PLAYER_BOX) o.addProperty(k[0], String.valueOf(oneDecimal(perGameBox(rows, k[1]))));
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    /**
     * A player's finished matches with his own figures: a basketball player's box-score row of each match he has one
     * in (points, minutes, rebounds, assists, shots); a football player's rating from his goals and assists in the
     * match's events, weighted as the match's line-up rates a player.
     */
    private Reply playerMatches(Req q) {
        JsonObject p = player(q);
        String team = Store.s(p, "teamId");
        JsonArray out = new JsonArray();
        List<JsonObject> ms = store.where("matches", m -> team.equals(Store.s(m, "hostTeamId")) || team.equals(Store.s(m, "guestTeamId")));
        ms.sort(Comparator.comparingDouble(m -> -Store.d(m, "kickoff")));
        for (JsonObject m : ms) {
            Matches.State s = matches.state(m);
            if (s.status != Matches.FINISHED) continue;
            JsonObject box = null;
            if (Store.i(m, "sportId") == 2) {
                for (JsonObject r : store.where("basketballPlayerStats", r -> Store.s(r, "matchId").equals(Store.s(m, "matchId")))) {
                    if (Store.s(p, "playerId").equals(Store.s(r, "playerId"))) box = r;
                }
                if (box == null) continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("matchId", Store.i(m, "matchId"));
            o.addProperty("matchTime", s.matchTime);
            o.addProperty("seasonId", Store.i(s.league, "seasonId"));
            o.addProperty("seasonName", Store.s(s.league, "season"));
            o.addProperty("tournamentId", Store.i(s.league, "leagueId"));
            o.addProperty("cnTournamentName", Store.s(s.league, "shortName"));
            o.addProperty("teamId", Store.i(p, "teamId"));
            o.addProperty("homeTeamId", Store.s(s.host, "teamId"));
            o.addProperty("homeTeamName", Store.s(s.host, "name"));
            o.addProperty("homeTeamScore", String.valueOf(s.hostScore));
            o.addProperty("homeTeamHalfTimeScore", String.valueOf(s.hostHalf));
            o.addProperty("awayTeamId", Store.i(s.guest, "teamId"));
            o.addProperty("awayTeamName", Store.s(s.guest, "name"));
            o.addProperty("awayTeamScore", String.valueOf(s.guestScore));
            o.addProperty("awayTeamHalfTimeScore", String.valueOf(s.guestHalf));
            if (box != null) {
                o.addProperty("points", (float) Store.d(box, "point"));
                o.addProperty("assist", (float) Store.d(box, "assist"));
                o.addProperty("rebound", (float) Store.d(box, "rebound"));
                for (String k : new String[]{"fieldGoalMade", "fieldGoalAttempted", "threePointMade", "threePointAttempted", "freeThrowMade", "freeThrowAttempted"}) {
                    o.addProperty(k, (float) Store.d(box, k));
                }
                o.addProperty("playerTime", Store.s(box, "playTime"));
            } else {
                int goals = 0, assists = 0;
                for (JsonObject ev : s.events) {
                    if (!"goal".equals(Store.s(ev, "type"))) continue;
                    if (Store.s(p, "playerId").equals(Store.s(ev, "playerId"))) goals++;
                    if (Store.s(p, "playerId").equals(Store.s(ev, "assistId"))) assists++;
                }
                o.addProperty("points", (float) oneDecimal(Math.min(9.9, 6.0 + goals * 0.4 + assists * 0.2)));
                o.addProperty("assist", (float) assists);
                o.addProperty("rebound", (float) 0);
                o.addProperty("playerTime", "90");
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply playerSeasons(Req q) {
        JsonObject p = player(q);
        JsonObject t = store.find("teams", "teamId", Store.s(p, "teamId"));
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("year", Store.s(l, "season"));
        o.addProperty("seasonIdArray", Store.s(l, "seasonId"));
        o.addProperty("leagueNameArray", Store.s(l, "shortName"));
        o.addProperty("defaultActive", true);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    private Reply playerAbility(Req q) {
        JsonObject p = player(q);
        int g = Store.i(p, "goals"), a = Store.i(p, "assists");
        JsonObject o = new JsonObject();
        // RadarView draws each as a share of its radius (0-1), and the page labels the same figure
        o.addProperty("att", ability(50 + g * 6));
        o.addProperty("tec", ability(55 + a * 5));
        o.addProperty("tac", ability(50 + (g + a) * 3));
        o.addProperty("def", ability(40 + Store.i(p, "weight") / 3));
        o.addProperty("cre", ability(50 + a * 6));
        o.addProperty("advantages", g >= a ? "射门" : "传球");
        o.addProperty("weaknesses", g >= a ? "传球" : "射门");
        o.addProperty("positions", Store.s(p, "position"));
        return rawObject(o);
    }

    private static String ability(int score) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.min(99, score) / 100.0);
    }

    private List<JsonObject> transfersOf(String field, String id) {
        return store.where("playerTransfers", x -> id.equals(Store.s(x, field)));
    }

    private Reply playerTransfers(Req q) {
        JsonObject p = player(q);
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject x : transfersOf("playerId", Store.s(p, "playerId"))) {
            JsonObject from = store.find("teams", "teamId", Store.s(x, "fromTeamId"));
            JsonObject to = store.find("teams", "teamId", Store.s(x, "toTeamId"));
            JsonObject o = new JsonObject();
            o.addProperty("startTime", Store.s(x, "date"));
            o.addProperty("fromTeamLogo", Store.s(from, "logo"));
            o.addProperty("teamLogo", Store.s(to, "logo"));
            o.addProperty("transferFee", Store.s(x, "fee") + "万");
            o.addProperty("typeReason", Store.s(x, "type"));
            list.add(o);
            total += Store.d(x, "fee");
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("transferFee", String.valueOf(Math.round(total)));
        o.addProperty("transferFeeUnit", "万");
        return rawObject(o);
    }

    // ---------------------------------------------------------------- data library: teams

    private JsonObject libTeam(Req q) {
        String id = q.need("teamId");
        JsonObject t = store.find("teams", "teamId", id);
        if (t == null || Store.i(t, "sportId") == 7) throw new Req.Bad("no team " + id);
        return t;
    }

    private List<JsonObject> teamPlayers(JsonObject t) {
        return store.where("players", p -> Store.s(t, "teamId").equals(Store.s(p, "teamId")));
    }

    private List<JsonObject> teamMatchesOf(JsonObject t) {
        String id = Store.s(t, "teamId");
        List<JsonObject> ms = store.where("matches", m -> id.equals(Store.s(m, "hostTeamId")) || id.equals(Store.s(m, "guestTeamId")));
        ms.sort(Comparator.comparingDouble(m -> Store.d(m, "kickoff")));
        return ms;
    }

    private Reply teamBaseInfo(Req q) {
        JsonObject t = libTeam(q);
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Store.s(t, "name"));
        o.addProperty("enName", Store.s(t, "shortName"));
        o.addProperty("logoUrl", Store.s(t, "logo"));
        o.addProperty("followFlag", store.marked("follow-team", q.owner(), Store.s(t, "teamId")));
        return rawObject(o);
    }

    private Reply teamSeasons(Req q) {
        JsonObject t = libTeam(q);
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject o = new JsonObject();
        o.addProperty("year", Store.s(l, "season"));
        o.addProperty("seasonIdArray", Store.s(l, "seasonId"));
        o.addProperty("leagueNameArray", Store.s(l, "shortName"));
        o.addProperty("defaultActive", true);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    private Reply teamTabs(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : teamMatchesOf(t)) {
            JsonObject l = store.find("leagues", "leagueId", Store.s(m, "leagueId"));
            if (l == null || seen.contains(Store.s(l, "seasonId"))) continue;
            seen.add(Store.s(l, "seasonId"));
            JsonObject o = new JsonObject();
            o.addProperty("seasonIdArray", Store.s(l, "seasonId"));
            o.addProperty("selectName", Store.s(l, "shortName"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The team's matches: hostGuestType 2 at home, 3 away; seasonIdArray a competition's season. */
    private Reply teamSchedule(Req q) {
        JsonObject t = libTeam(q);
        int side = q.integer("hostGuestType", 1);
        String season = q.str("seasonIdArray", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : teamMatchesOf(t)) {
            boolean home = Store.s(t, "teamId").equals(Store.s(m, "hostTeamId"));
            if (side == 2 && !home || side == 3 && home) continue;
            JsonObject l = store.find("leagues", "leagueId", Store.s(m, "leagueId"));
            if (!season.isEmpty() && (l == null || !season.equals(Store.s(l, "seasonId")))) continue;
            out.add(scheduleMatch(matches.state(m), Store.s(t, "teamId")));
        }
        return Reply.ok(out);
    }

    private Reply teamSurveySchedule(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        for (JsonObject m : teamMatchesOf(t)) out.add(plan(matches.state(m), q.owner()));
        return Reply.ok(out);
    }

    private Reply teamSurveyDigital(Req q) {
        JsonObject t = libTeam(q);
        return rawObject(surveyDigital(teamMatchesOf(t), t));
    }

    private JsonObject mostPlayed(JsonObject p, String key, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("playername", Store.s(p, "name"));
        o.addProperty("eventnum", Store.i(p, key));
        o.addProperty("eventnumunit", unit);
        return o;
    }

    private Reply teamSurveyInfo(Req q) {
        JsonObject t = libTeam(q);
        JsonObject l = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        JsonObject coach = store.find("coaches", "teamId", Store.s(t, "teamId"));
        List<JsonObject> ps = teamPlayers(t);
        double value = 0, age = 0, height = 0, weight = 0;
        for (JsonObject p : ps) {
            value += Store.d(p, "value");
            age += Store.d(p, "age");
            height += Store.d(p, "height");
            weight += Store.d(p, "weight");
        }
        int n = Math.max(1, ps.size());
        JsonObject o = new JsonObject();
        o.addProperty("cityCnName", Store.s(l, "countryName"));
        o.addProperty("coachCnName", coach == null ? "" : Store.s(coach, "name"));
        o.addProperty("establishYear", "1998");
        o.addProperty("stadiumCnName", Store.s(t, "name") + "主场");
        o.addProperty("stadiumCapacity", 30000 + Store.i(t, "points") * 500);
        o.addProperty("playerNum", ps.size());
        o.addProperty("teamValue", Math.round(value));
        o.addProperty("teamValueUnit", "万");
        o.addProperty("worldRank", Store.i(t, "rank"));
        double in = 0, out = 0;
        for (JsonObject x : transfersOf("toTeamId", Store.s(t, "teamId"))) in += Store.d(x, "fee");
        for (JsonObject x : transfersOf("fromTeamId", Store.s(t, "teamId"))) out += Store.d(x, "fee");
        o.addProperty("transferIncomeValue", (float) out);
        o.addProperty("transferIncomeValueUnit", "万");
        o.addProperty("transferOutcomeValue", (float) in);
        o.addProperty("transferOutcomeValueUnit", "万");
        o.add("mostGoalPlayed", mostPlayed(best(ps, "goals"), "goals", "球"));
        o.add("mostAssistPlayed", mostPlayed(best(ps, "assists"), "assists", "次"));
        o.add("mostMatchesPlayed", mostPlayed(best(ps, "age"), "age", "岁"));
        JsonArray honors = new JsonArray();
        if (Store.i(t, "rank") == 1) {
            JsonObject h = new JsonObject();
            h.addProperty("tournamentId", Store.i(l, "leagueId"));
            h.addProperty("tournamentName", Store.s(l, "name"));
            h.addProperty("tournamentLogo", Store.s(l, "logo"));
            h.addProperty("times", 1);
            h.addProperty("years", Store.s(l, "season"));
            honors.add(h);
        }
        o.add("historyHonor", honors);
        o.addProperty("avgAge", (float) (age / n));
        o.addProperty("avgHeight", (float) (height / n));
        o.addProperty("avgWeight", (float) (weight / n));
        return rawObject(o);
    }

    private Reply teamData(Req q, boolean unused) {
        JsonObject t = libTeam(q);
        List<Matches.State> done = finished(teamMatchesOf(t));
        int n = Math.max(1, Store.i(t, "played"));
        JsonObject avg = new JsonObject();
        avg.addProperty("goal", Math.round(100 * Store.d(t, "goalsFor") / n) / 100.0);
        avg.addProperty("goalLose", Math.round(100 * Store.d(t, "goalsAgainst") / n) / 100.0);
        avg.addProperty("ballPossession", Math.round(500 + 10 * Store.i(t, "points") / 3f) / 10.0);
        double corners = 0, yellow = 0, red = 0;
        for (Matches.State s : done) {
            int side = Store.s(t, "teamId").equals(Store.s(s.host, "teamId")) ? 0 : 1;
            corners += matches.stat(s, "corners")[side];
            yellow += matches.stat(s, "yellow")[side];
            red += matches.stat(s, "red")[side];
        }
        avg.addProperty("cornerKicks", done.isEmpty() ? 0 : corners / done.size());
        avg.addProperty("yellow", done.isEmpty() ? 0 : yellow / done.size());
        avg.addProperty("red", done.isEmpty() ? 0 : red / done.size());
        JsonObject o = new JsonObject();
        o.add("avgStat", avg);
        o.addProperty("points", (float) (Store.d(t, "goalsFor") / n));
        o.addProperty("goalsAgainstPgTotal", (float) (Store.d(t, "goalsAgainst") / n));
        String[] lists = {"goal", "goalTime", "loseTime", "corner", "halfFull", "asiaOdd", "dxOdd"};
        for (String list : lists) o.add(list, new JsonArray());
        // one row per hostGuestType: 1 every finished match, 2 at home, 3 away
        for (int type = 1; type <= 3; type++) {
            int[] goals = new int[8], corner = new int[6], halfFull = new int[9], scored = new int[6], conceded = new int[6];
            int size = 0, asiaWin = 0, asiaLose = 0, big = 0, small = 0;
            JsonArray asiaRecent = new JsonArray(), dxRecent = new JsonArray();
            for (Matches.State s : done) {
                boolean host = Store.s(t, "teamId").equals(Store.s(s.host, "teamId"));
                if (type == 2 && !host || type == 3 && host) continue;
                size++;
                int own = host ? s.hostScore : s.guestScore, other = host ? s.guestScore : s.hostScore;
                int ownHalf = host ? s.hostHalf : s.guestHalf, otherHalf = host ? s.guestHalf : s.hostHalf;
                goals[Math.min(7, own)]++;
                int ownCorners = matches.stat(s, "corners")[host ? 0 : 1];
                corner[Math.max(0, Math.min(5, ownCorners - 7))]++;
                halfFull[3 * (ownHalf > otherHalf ? 0 : ownHalf == otherHalf ? 1 : 2) + (own > other ? 0 : own == other ? 1 : 2)]++;
                for (JsonElement e : Store.arr(s.m, "events")) {
                    JsonObject ev = e.getAsJsonObject();
                    if (!"goal".equals(Store.s(ev, "type"))) continue;
                    int slot = Math.max(0, Math.min(5, (Store.i(ev, "minute") - 1) / 15));
                    if ("host".equals(Store.s(ev, "side")) == host) scored[slot]++;
                    else conceded[slot]++;
                }
                int asia = own > other ? 1 : own < other ? 2 : 0;
                if (asia == 1) asiaWin++;
                if (asia == 2) asiaLose++;
                int dx = own + other >= 3 ? 3 : 4;
                if (dx == 3) big++;
                else small++;
                if (asiaRecent.size() < 6) asiaRecent.add(asia);
                if (dxRecent.size() < 6) dxRecent.add(dx);
            }
            JsonObject g = row(type, size);
            for (int i = 0; i < 7; i++) g.addProperty("goal" + i, goals[i]);
            g.addProperty("goalMoreOrEqual7", goals[7]);
            o.getAsJsonArray("goal").add(g);
            String[] ranges = {"range15", "range30", "range45", "range60", "range75", "range90"};
            JsonObject gt = row(type, size), lt = row(type, size);
            int sum = 0, against = 0;
            for (int i = 0; i < 6; i++) {
                gt.addProperty(ranges[i], scored[i]);
                lt.addProperty(ranges[i], conceded[i]);
                sum += scored[i];
                against += conceded[i];
            }
            gt.addProperty("goal", sum);
            lt.addProperty("goal", against);
            o.getAsJsonArray("goalTime").add(gt);
            o.getAsJsonArray("loseTime").add(lt);
            JsonObject c = row(type, size);
            String[] cornerKeys = {"cornerLessOrEqual7", "corner8", "corner9", "corner10", "corner11", "cornerMoreOrEqual12"};
            for (int i = 0; i < 6; i++) c.addProperty(cornerKeys[i], corner[i]);
            o.getAsJsonArray("corner").add(c);
            JsonObject hf = row(type, size);
            String[] hfKeys = {"winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"};
            for (int i = 0; i < 9; i++) hf.addProperty(hfKeys[i], halfFull[i]);
            o.getAsJsonArray("halfFull").add(hf);
            JsonObject asia = row(type, size);
            asia.addProperty("overAsia", Math.round(100f * asiaWin / Math.max(1, size)));
            asia.addProperty("underAsia", Math.round(100f * asiaLose / Math.max(1, size)));
            asia.addProperty("overAsiaNum", asiaWin);
            asia.addProperty("underAsiaNum", asiaLose);
            asia.addProperty("drawAsiaNum", size - asiaWin - asiaLose);
            asia.add("recentList", asiaRecent);
            o.getAsJsonArray("asiaOdd").add(asia);
            JsonObject dx = row(type, size);
            dx.addProperty("overDx3", big);
            dx.addProperty("underDx2", small);
            dx.addProperty("overDxNum", big);
            dx.addProperty("underDxNum", small);
            dx.add("recentList", dxRecent);
            o.getAsJsonArray("dxOdd").add(dx);
        }
        return rawObject(o);
    }

    private static JsonObject row(int hostGuestType, int matchSize) {
        JsonObject o = new JsonObject();
        o.addProperty("hostGuestType", hostGuestType);
        o.addProperty("matchSize", matchSize);
        return o;
    }

    private Reply teamCoach(Req q) {
        JsonObject t = libTeam(q);
        JsonObject c = store.find("coaches", "teamId", Store.s(t, "teamId"));
        JsonObject o = new JsonObject();
        int played = Math.max(1, Store.i(t, "played"));
        o.addProperty("cnName", c == null ? "" : Store.s(c, "name"));
        o.addProperty("age", c == null ? "" : Store.s(c, "age"));
        o.addProperty("nationality", c == null ? "" : Store.s(c, "nationality"));
        o.addProperty("picUrl", c == null ? "" : Store.s(c, "logo"));
        o.addProperty("start", c == null ? "" : Store.s(c, "since"));
        o.addProperty("wRate", String.valueOf(Math.round(100.0 * Store.i(t, "won") / played)));
        return rawObject(o);
    }

    /** The figures a basketball team's 球队阵容 rows lead with (typeId as the app labels it, basketballPlayerStats' key). */
    private static final String[][] LEADS = {{"2121", "point"}, {"2131", "rebound"}, {"2141", "assist"}, {"2144", "block"}};

    /** A basketball player's box-score rows of the finished matches. */
    private List<JsonObject> boxRows(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("basketballPlayerStats", r -> Store.s(r, "playerId").equals(Store.s(p, "playerId")))) {
            JsonObject m = matches.byId(Store.s(r, "matchId"));
            if (m != null && matches.state(m).status == Matches.FINISHED) out.add(r);
        }
        return out;
    }

    /** A basketball player's per-game figure over the finished matches he has a box-score row in. */
    private double perGameBox(JsonObject p, String key) {
        return perGameBox(boxRows(p), key);
    }

    /** The per-game figure over these box-score rows. */
    private static double perGameBox(List<JsonObject> rows, String key) {
        double sum = 0;
        for (JsonObject r : rows) sum += Store.d(r, key);
        return rows.isEmpty() ? 0 : sum / rows.size();
    }

    /** A basketball player's season figures a game (the app's name, basketballPlayerStats' key). */
    private static final String[][] PLAYER_BOX = {{"points", "point"}, {"rebounds", "rebound"}, {"assists", "assist"},
            {"steals", "steal"}, {"blocks", "block"}, {"turnovers", "turnover"}, {"personalFouls", "foul"}};

    private Reply teamLineup(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        JsonObject league = store.find("leagues", "leagueId", Store.s(t, "leagueId"));
        List<JsonObject> leaguePlayers = Store.i(t, "sportId") == 2 && league != null ? playersOf(league) : List.of();
        for (JsonObject p : teamPlayers(t)) {
            // a basketball player leads with the per-game figure he ranks best in among the league's players
            int leadType = 0, leadRank = Integer.MAX_VALUE;
            double leadValue = 0;
            for (String[] lead : leaguePlayers.isEmpty() ? new String[0][] : LEADS) {
                double mine = perGameBox(p, lead[1]);
                int rank = 1;
                for (JsonObject other : leaguePlayers) if (perGameBox(other, lead[1]) > mine) rank++;
                if (rank >= leadRank) continue;
                leadType = Integer.parseInt(lead[0]);
                leadRank = rank;
                leadValue = oneDecimal(mine);
            }
            JsonObject o = new JsonObject();
            o.addProperty("playerId", Store.i(p, "playerId"));
            o.addProperty("name", Store.s(p, "name"));
            o.addProperty("cnName", Store.s(p, "name"));
            o.addProperty("picUrl", Store.s(p, "logo"));
            o.addProperty("position", Store.s(p, "position"));
            o.addProperty("shirtNumber", Store.s(p, "number"));
            o.addProperty("age", Store.i(p, "age"));
            o.addProperty("goals", Store.i(p, "goals"));
            o.addProperty("assist", Store.i(p, "assists"));
            o.addProperty("matches", Store.i(t, "played"));
            o.addProperty("started", Store.i(t, "played"));
            o.addProperty("marketvalue", (float) Store.d(p, "value"));
            o.addProperty("marketvalueUnit", "万");
            o.addProperty("rating", 6.5f + Store.i(p, "goals") * 0.1f);
            if (leadType != 0) {
                o.addProperty("typeId", leadType);
                o.addProperty("typeValue", (float) leadValue);
                o.addProperty("rank", leadRank);
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply teamTransferYears(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject x : store.all("playerTransfers")) {
            if (!Store.s(t, "teamId").equals(Store.s(x, "toTeamId")) && !Store.s(t, "teamId").equals(Store.s(x, "fromTeamId"))) continue;
            String year = Store.s(x, "date").substring(0, 4);
            if (seen.contains(year)) continue;
            seen.add(year);
            out.add(Integer.parseInt(year));
        }
        return Reply.ok(out);
    }

    private JsonObject transferRow(JsonObject x, boolean in) {
        JsonObject p = store.find("players", "playerId", Store.s(x, "playerId"));
        JsonObject other = store.find("teams", "teamId", Store.s(x, in ? "fromTeamId" : "toTeamId"));
        JsonObject o = new JsonObject();
        o.addProperty("playerCnName", Store.s(p, "name"));
        o.addProperty("playerPicUrl", Store.s(p, "logo"));
        o.addProperty("playerPosition", Store.s(p, "position"));
        o.addProperty("playerHeight", Store.s(p, "height"));
        o.addProperty("playerWeight", Store.s(p, "weight"));
        o.addProperty("startTime", Store.s(x, "date"));
        o.addProperty("transferFee", (float) Store.d(x, "fee"));
        o.addProperty("transferFeeUnit", "万");
        o.addProperty("transferTeamCnAlias", other == null ? "自由球员" : Store.s(other, "name"));
        o.addProperty("transferType", in ? 1 : 2);
        o.addProperty("typeName", Store.s(x, "type"));
        o.addProperty("uIType", 2);
        return o;
    }

    private Reply teamTransfers(Req q, boolean unused) {
        JsonObject t = libTeam(q);
        String year = q.str("year", "");
        JsonArray in = new JsonArray(), out = new JsonArray();
        double feeIn = 0, feeOut = 0;
        for (JsonObject x : store.all("playerTransfers")) {
            if (!year.isEmpty() && !Store.s(x, "date").startsWith(year)) continue;
            if (Store.s(t, "teamId").equals(Store.s(x, "toTeamId"))) {
                in.add(transferRow(x, true));
                feeIn += Store.d(x, "fee");
            } else if (Store.s(t, "teamId").equals(Store.s(x, "fromTeamId"))) {
                out.add(transferRow(x, false));
                feeOut += Store.d(x, "fee");
            }
        }
        JsonObject o = new JsonObject();
        o.add("inList", in);
        o.add("outList", out);
        o.addProperty("inTransferFee", (float) feeIn);
        o.addProperty("inTransferFeeUnit", "万");
        o.addProperty("outTransferFee", (float) feeOut);
        o.addProperty("outTransferFeeUnit", "万");
        return rawObject(o);
    }

    private Reply teamTransferSurvey(Req q) {
        JsonObject t = libTeam(q);
        JsonArray list = new JsonArray();
        double fee = 0;
        for (JsonObject x : store.all("playerTransfers")) {
            boolean in = Store.s(t, "teamId").equals(Store.s(x, "toTeamId"));
            if (!in && !Store.s(t, "teamId").equals(Store.s(x, "fromTeamId"))) continue;
            JsonObject p = store.find("players", "playerId", Store.s(x, "playerId"));
            JsonObject other = store.find("teams", "teamId", Store.s(x, in ? "fromTeamId" : "toTeamId"));
            JsonObject o = new JsonObject();
            o.addProperty("playerCnName", Store.s(p, "name"));
            o.addProperty("playerPicUrl", Store.s(p, "logo"));
            o.addProperty("transferFee", (float) Store.d(x, "fee"));
            o.addProperty("transferFeeUnit", "万");
            o.addProperty("transferTeamLogoUrl", Store.s(other, "logo"));
            o.addProperty("transferType", in ? 1 : 2);
            list.add(o);
            fee += Store.d(x, "fee");
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("playerNum", String.valueOf(list.size()));
        o.addProperty("transferFee", (float) fee);
        o.addProperty("transferFeeUnit", "万");
        return rawObject(o);
    }

    private Reply teamBasketPlayers(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        for (JsonObject p : teamPlayers(t)) {
            JsonObject o = new JsonObject();
            o.addProperty("playerId", Store.i(p, "playerId"));
            o.addProperty("teamId", Store.i(t, "teamId"));
            o.addProperty("name", Store.s(p, "name"));
            o.addProperty("age", Store.s(p, "age"));
            o.addProperty("shirtNumber", Store.s(p, "number"));
            o.addProperty("position", Store.s(p, "position"));
            o.addProperty("positionOften", Store.s(p, "position"));
            o.addProperty("height", Store.s(p, "height") + "cm");
            o.addProperty("weight", Store.s(p, "weight") + "kg");
            o.addProperty("ballAge", Math.max(1, Store.i(p, "age") - 18));
            o.addProperty("picUrl", Store.s(p, "logo"));
            o.addProperty("started", Store.s(t, "played"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply teamBasketPlayerStats(Req q) {
        JsonObject t = libTeam(q);
        JsonArray out = new JsonArray();
        for (JsonObject p : teamPlayers(t)) {
            JsonObject o = new JsonObject();
            o.addProperty("playerId", Store.i(p, "playerId"));
            o.addProperty("playerName", Store.s(p, "name"));
            o.addProperty("playerAvatar", Store.s(p, "logo"));
            o.addProperty("position", Store.s(p, "position"));
            o.addProperty("shirtNumber", Store.s(p, "number"));
            o.addProperty("playerAge", Store.i(p, "age"));
            List<JsonObject> rows = boxRows(p);
            o.addProperty("matches", rows.size());
            for (String[] k : PLAYER_BOX) o.addProperty(k[0], (float) oneDecimal(perGameBox(rows, k[1])));
            o.addProperty("minutesPlayed", (float) oneDecimal(perGameBox(rows, "playTime")));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private Reply teamLineupSize(Req q) {
        JsonObject t = libTeam(q);
        return Reply.ok(teamPlayers(t).size());
    }
}
