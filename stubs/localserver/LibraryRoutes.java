// Local stand-in for the app's backend server: the e-sports pages the detail routes leave out
// (LoL players of a match, tournament and team pages, world rankings) and the football and
// basketball data library (league, team and player pages, rankings). Every figure is computed
// from the seed's leagues, teams, players and matches.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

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
}
