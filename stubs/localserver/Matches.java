// Local stand-in for the app's backend server: the state of a seed match at the time of the
// request (not started / live / finished / cancelled, minute, scores and events so far), and the
// shapes the app reads it in (list item bean, the '^'-separated score-list record, detail bean).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Matches {

    static final int NOT_STARTED = 1, LIVE = 2, FINISHED = 3, CANCELLED = 4;

    /** One match as it stands now. */
    static final class State {
        JsonObject m, league, host, guest, sport;
        long matchTime;
        int status;
        /** status code: 0 before, the running period (1..n), 20 in a break, 100 finished */
        int statusCode;
        /** the match minute (football) or the running period's minute */
        int minute;
        int periodsDone;
        int hostScore, guestScore, hostHalf, guestHalf;
        /** period scores revealed so far, [host, guest] each */
        List<int[]> periods = new ArrayList<>();
        List<JsonObject> events = new ArrayList<>();
    }

    private final Store store;

    Matches(Store store) {
        this.store = store;
    }

    List<JsonObject> all() {
        return store.all("matches");
    }

    JsonObject byId(String id) {
        return store.find("matches", "matchId", id);
    }

    JsonObject team(long id) {
        return store.find("teams", "teamId", String.valueOf(id));
    }

    JsonObject league(long id) {
        return store.find("leagues", "leagueId", String.valueOf(id));
    }

    State state(JsonObject m) {
        State s = new State();
        s.m = m;
        s.league = league(Store.l(m, "leagueId"));
        s.host = team(Store.l(m, "hostTeamId"));
        s.guest = team(Store.l(m, "guestTeamId"));
        s.sport = store.find("sports", "sportId", Store.s(m, "sportId"));
        s.matchTime = store.minutes(Store.d(m, "kickoff"));
        int sportId = Store.i(m, "sportId");
        JsonArray periods = Store.arr(m, "periods");
        int n = Math.max(1, periods.size());
        double total = Store.d(s.sport, "minutes");
        if (total <= 0) total = 90;
        if (sportId == 5 || sportId == 7) total = n * (sportId == 5 ? 40 : 20);
        double elapsed = (store.now() - s.matchTime) / 60000.0;
        if (Store.b(m, "cancelled")) {
            s.status = CANCELLED;
            return s;
        }
        if (elapsed < 0) {
            s.status = NOT_STARTED;
            return s;
        }
        s.status = elapsed >= total ? FINISHED : LIVE;
        if (sportId == 1) {
            football(s, elapsed);
            return s;
        }
        // other sports: the periods follow each other evenly over the sport's length
        double per = total / n;
        int done = s.status == FINISHED ? n : (int) Math.floor(elapsed / per);
        double frac = s.status == FINISHED ? 0 : (elapsed - done * per) / per;
        s.periodsDone = done;
        s.statusCode = s.status == FINISHED ? 100 : done + 1;
        s.minute = (int) Math.floor(frac * per);
        for (int i = 0; i < n && i < periods.size(); i++) {
            JsonArray p = periods.get(i).getAsJsonArray();
            int h = p.get(0).getAsInt(), g = p.get(1).getAsInt();
            if (i < done) {
                s.periods.add(new int[]{h, g});
            } else if (i == done && s.status == LIVE) {
                s.periods.add(new int[]{(int) Math.floor(h * frac), (int) Math.floor(g * frac)});
            }
        }
        for (int i = 0; i < s.periods.size(); i++) {
            int[] p = s.periods.get(i);
            if (sportId == 5 || sportId == 7) {
                // sets / maps won; a running set or map counts once over
                boolean over = i < done;
                if (over && p[0] > p[1]) s.hostScore++;
                if (over && p[1] > p[0]) s.guestScore++;
            } else {
                s.hostScore += p[0];
                s.guestScore += p[1];
            }
            if (i < Math.max(1, n / 2)) {
                s.hostHalf += p[0];
                s.guestHalf += p[1];
            }
        }
        return s;
    }

    private void football(State s, double elapsed) {
        int minute;
        if (s.status == FINISHED) {
            minute = 90;
            s.statusCode = 100;
        } else if (elapsed <= 45) {
            minute = (int) Math.ceil(elapsed);
            s.statusCode = 1;
        } else if (elapsed <= 60) {
            minute = 45;
            s.statusCode = 20;
        } else {
            minute = Math.min(90, (int) Math.ceil(elapsed - 15));
            s.statusCode = 2;
        }
        s.minute = minute;
        int[] first = {0, 0}, second = {0, 0};
        for (JsonElement e : Store.arr(s.m, "events")) {
            JsonObject ev = e.getAsJsonObject();
            int at = Store.i(ev, "minute");
            if (at > minute) continue;
            s.events.add(ev);
            if (!"goal".equals(Store.s(ev, "type"))) continue;
            boolean host = "host".equals(Store.s(ev, "side"));
            int[] half = at <= 45 ? first : second;
            half[host ? 0 : 1]++;
        }
        s.periods.add(first);
        if (minute > 45 || s.status == FINISHED) s.periods.add(second);
        s.periodsDone = s.status == FINISHED ? 2 : (minute >= 45 && s.statusCode != 1 ? 1 : 0);
        s.hostHalf = first[0];
        s.guestHalf = first[1];
        s.hostScore = first[0] + second[0];
        s.guestScore = first[1] + second[1];
    }

    /**
     * "yellow"/"red"/"corner" counts for the events so far, or the seed's totals once finished; "shotsOnGoal" twice the
     * goals and one, "shots" those on target and one off target for each corner won.
     */
    int[] stat(State s, String kind) {
        if ("shotsOnGoal".equals(kind)) return new int[]{s.hostScore * 2 + 1, s.guestScore * 2 + 1};
        if ("shots".equals(kind)) {
            int[] on = stat(s, "shotsOnGoal"), corners = stat(s, "corners");
            return new int[]{on[0] + corners[0], on[1] + corners[1]};
        }
        if (s.status == FINISHED) {
            JsonArray a = Store.arr(Store.obj(s.m, "stats"), kind);
            if (a.size() == 2) return new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()};
        }
        int[] c = {0, 0};
        for (JsonObject ev : s.events) {
            if (kind.equals(Store.s(ev, "type"))) c["host".equals(Store.s(ev, "side")) ? 0 : 1]++;
        }
        if ("corners".equals(kind) && s.status == LIVE) {
            JsonArray a = Store.arr(Store.obj(s.m, "stats"), "corners");
            if (a.size() == 2) {
                double f = Math.min(1, s.minute / 90.0);
                c[0] = (int) Math.floor(a.get(0).getAsInt() * f);
                c[1] = (int) Math.floor(a.get(1).getAsInt() * f);
            }
        }
        return c;
    }

    /**
     * The match's period type as the score beans read it: for tennis the sets it is played over
     * (3 best of three, 5 best of five), which the seed's sets give (the winner's sets, twice
     * over less one); 4 (quarters) for the other sports.
     */
    static int periodType(JsonObject m) {
        if (Store.i(m, "sportId") != 5) return 4;
        int host = 0, guest = 0;
        for (JsonElement e : Store.arr(m, "periods")) {
            JsonArray p = e.getAsJsonArray();
            if (p.get(0).getAsInt() > p.get(1).getAsInt()) host++;
            if (p.get(1).getAsInt() > p.get(0).getAsInt()) guest++;
        }
        return Math.max(host, guest) >= 3 ? 5 : 3;
    }

    /** The finished ones of the given matches, as states. */
    List<State> finished(List<JsonObject> ms) {
        List<State> out = new ArrayList<>();
        for (JsonObject m : ms) {
            State s = state(m);
            if (s.status == FINISHED) out.add(s);
        }
        return out;
    }

    /**
     * A team's record in the finished matches it played at home (side 2) or away (side 3), or in all of them counting
     * the first half's goals (4) or the second half's (5, full time less the half): played, won, drawn, lost, goals
     * scored, goals against.
     */
    static int[] sideRecord(List<State> done, String teamId, int side) {
        int[] r = new int[6];
        for (State s : done) {
            boolean host = teamId.equals(Store.s(s.host, "teamId")), guest = teamId.equals(Store.s(s.guest, "teamId"));
            if (side == 2 ? !host : side == 3 ? !guest : !host && !guest) continue;
            int h = side == 4 ? s.hostHalf : side == 5 ? s.hostScore - s.hostHalf : s.hostScore;
            int g = side == 4 ? s.guestHalf : side == 5 ? s.guestScore - s.guestHalf : s.guestScore;
            int own = host ? h : g, other = host ? g : h;
            r[0]++;
            r[own > other ? 1 : own == other ? 2 : 3]++;
            r[4] += own;
            r[5] += other;
        }
        return r;
    }

    static String statusText(State s) {
        switch (s.status) {
            case NOT_STARTED: return "未开始";
            case LIVE: return Store.i(s.m, "sportId") == 1 ? (s.statusCode == 20 ? "中场" : s.minute + "'") : "进行中";
            case FINISHED: return "完场";
            default: return "取消";
        }
    }

    // ---------------------------------------------------------------- shapes

    /** The list item the app reads as MatchScheduleListItemBean. */
    JsonObject item(State s, String owner) {
        JsonObject o = new JsonObject();
        JsonObject m = s.m;
        o.addProperty("matchId", Store.l(m, "matchId"));
        o.addProperty("sportType", Store.i(m, "sportId"));
        o.addProperty("sportId", Store.i(m, "sportId"));
        o.addProperty("matchType", Store.i(m, "sportId"));
        o.addProperty("leagueId", Store.l(m, "leagueId"));
        o.addProperty("seasonId", Store.l(s.league, "seasonId"));
        o.addProperty("leagueName", Store.s(s.league, "shortName"));
        o.addProperty("allLeagueName", Store.s(s.league, "name"));
        o.addProperty("leagueLogo", Store.s(s.league, "logo"));
        o.addProperty("leagueColor", Store.s(s.league, "color"));
        o.addProperty("hostTeamId", Store.l(s.host, "teamId"));
        o.addProperty("hostTeamName", Store.s(s.host, "name"));
        o.addProperty("hostTeamLogo", Store.s(s.host, "logo"));
        o.addProperty("hostTeamRank", Store.i(s.host, "rank"));
        o.addProperty("guestTeamId", Store.l(s.guest, "teamId"));
        o.addProperty("guestTeamName", Store.s(s.guest, "name"));
        o.addProperty("guestTeamLogo", Store.s(s.guest, "logo"));
        o.addProperty("guestTeamRank", Store.i(s.guest, "rank"));
        o.addProperty("matchTime", s.matchTime);
        o.addProperty("status", s.status);
        o.addProperty("statusCode", s.statusCode);
        o.addProperty("statusLable", statusText(s));
        o.addProperty("timePlayed", s.status == LIVE ? s.minute * 60 : 0);
        o.addProperty("hostTeamScore", s.hostScore);
        o.addProperty("guestTeamScore", s.guestScore);
        o.addProperty("hostHalfScore", s.hostHalf);
        o.addProperty("guestHalfScore", s.guestHalf);
        int[] corners = stat(s, "corners");
        o.addProperty("hostCurrentDisk", corners[0]);
        o.addProperty("guestCurrentDisk", corners[1]);
        o.addProperty("jcRound", Store.s(m, "round"));
        o.addProperty("hasAnchor", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("hasLive", Store.arr(m, "anchorIds").size() > 0 ? 1 : 0);
        o.addProperty("hasVid", Store.i(m, "hasVideo"));
        o.addProperty("hotValue", Store.i(m, "hot"));
        o.addProperty("hasHot", Store.i(m, "hot") >= 80 ? 1 : 0);
        o.addProperty("hasTips", store.where("tips", t -> Store.s(t, "matchId").equals(Store.s(m, "matchId"))).isEmpty() ? 0 : 1);
        o.addProperty("focus", owner != null && store.marked("follow-match", owner, Store.s(m, "matchId")) ? 1 : 0);
        if (Store.arr(m, "anchorIds").size() > 0) {
            JsonObject a = store.find("anchors", "anchorId", Store.arr(m, "anchorIds").get(0).getAsString());
            o.addProperty("anchorId", Store.l(a, "anchorId"));
            o.addProperty("anchorImg", Store.s(a, "headImageUrl"));
        }
        return o;
    }

    /**
     * One record of the score list stream (MatchScheduleStreamParser): '^'-separated fields, the
     * periods ',' and '|' separated, the odds ',' and '|' separated, the stats '|' separated.
     * Pictures go out as absolute URLs on base.
     */
    String record(State s, String base) {
        String[] f = new String[64];
        java.util.Arrays.fill(f, "");
        JsonObject m = s.m;
        int sport = Store.i(m, "sportId");
        f[0] = "0";
        f[1] = clean(Store.s(s.host, "name"));
        f[2] = clean(Store.s(s.league, "shortName"));
        f[3] = Store.s(m, "matchId");
        f[4] = "0";
        f[5] = String.valueOf(s.status);
        f[6] = "0";
        f[7] = "0";
        f[8] = String.valueOf(sport);
        f[9] = Store.s(m, "matchId");
        f[10] = String.valueOf(s.matchTime);
        f[11] = "0";
        f[12] = clean(Store.s(s.guest, "name"));
        f[13] = clean(Store.s(m, "venue"));
        f[14] = "0";
        f[15] = clean(Store.s(s.league, "shortName"));
        f[16] = clean(Store.s(m, "round"));
        f[17] = "0";
        f[18] = "0";
        f[19] = "0";
        f[20] = Store.s(s.host, "teamId");
        f[21] = "0";
        f[22] = "0";
        f[23] = String.valueOf(s.hostScore);
        f[24] = String.valueOf(s.guestScore);
        int[] corners = stat(s, "corners");
        f[25] = String.valueOf(corners[0]);
        f[26] = String.valueOf(corners[1]);
        f[27] = String.valueOf(s.hostHalf);
        f[28] = String.valueOf(s.guestHalf);
        f[29] = String.valueOf(sport);
        f[30] = String.valueOf(s.status == LIVE || s.status == FINISHED ? s.matchTime : 0);
        f[31] = "0";
        f[32] = String.valueOf(s.statusCode);
        f[33] = s.status == LIVE ? s.minute + ":0" : "0:0";
        f[34] = statusText(s);
        f[35] = String.valueOf(s.statusCode);
        f[36] = String.valueOf(Store.i(s.host, "rank"));
        f[37] = String.valueOf(Store.i(s.guest, "rank"));
        f[38] = "";
        f[39] = clean(Store.s(m, "weather"));
        f[40] = "";
        f[41] = periods(s);
        f[42] = odds(m);
        f[43] = stats(s);
        f[44] = String.valueOf(Store.i(m, "hasVideo"));
        f[45] = "1";
        f[46] = "0";
        f[47] = Store.i(m, "hot") >= 80 ? "1" : "0";
        f[48] = "";
        f[49] = base + Store.s(s.host, "logo");
        f[50] = base + Store.s(s.guest, "logo");
        f[51] = base + Store.s(s.league, "logo");
        f[52] = "";
        f[53] = "";
        f[54] = "0";
        f[55] = clean(Store.s(m, "venue"));
        f[56] = clean(Store.s(m, "round"));
        f[57] = "";
        f[58] = "";
        f[59] = "";
        f[60] = "";
        f[61] = "";
        f[62] = "0";
        f[63] = String.valueOf((int) (store.now() / 1000));
        return String.join("^", f);
    }

    /**
     * One line of the match list "extends" stream (stream.MatchListExtendsParser):
     * matchId^hasAnchor^anchorId^anchorImg^hasNews^hasTips^hasHot^hasLive^hasVid^jcRound^hotValue.
     */
    String extendsLine(State s, String base) {
        JsonObject o = item(s, null);
        String anchorImg = Store.s(o, "anchorImg");
        return String.join("^", Store.s(s.m, "matchId"), Store.s(o, "hasAnchor"),
                o.has("anchorId") ? Store.s(o, "anchorId") : "", anchorImg.isEmpty() ? "" : base + anchorImg,
                "0", Store.s(o, "hasTips"), Store.s(o, "hasHot"), Store.s(o, "hasLive"), Store.s(o, "hasVid"),
                clean(Store.s(s.m, "round")), Store.s(o, "hotValue"));
    }

    /** football stats "x|hostCorner|guestCorner|guestRed|guestYellow|hostRed|hostYellow"; "" for other sports */
    String stats(State s) {
        if (Store.i(s.m, "sportId") != 1) return "";
        int[] corners = stat(s, "corners"), red = stat(s, "red"), yellow = stat(s, "yellow");
        return "0|" + corners[0] + "|" + corners[1] + "|" + red[1] + "|" + yellow[1] + "|" + red[0] + "|" + yellow[0];
    }

    /** One line of the period/stats stream (stream.MatchListPeriodAndStatsParser): matchId^matchType^period^stats. */
    String periodLine(State s) {
        return String.join("^", Store.s(s.m, "matchId"), Store.s(s.m, "sportId"), periods(s), stats(s));
    }

    /**
     * One line of the static-info stream (stream.MatchListStaticInfoParser): matchId^leagueName^
     * tcLeagueName^enLeagueName^leagueLogo^leagueLevelColor^fontColor^level^seasonId^groupId^
     * hostTeamLogo^guestTeamLogo^tcHostTeamName^enHostTeamName^tcGuestTeamName^enGuestTeamName^
     * hostTeamRank^guestTeamRank^anchorImg^aniUrl. Pictures go out as absolute URLs on base.
     */
    String infoLine(State s, String base) {
        JsonObject o = item(s, null);
        String anchorImg = Store.s(o, "anchorImg");
        return String.join("^", Store.s(s.m, "matchId"),
                clean(Store.s(s.league, "shortName")), clean(Store.s(s.league, "shortName")), clean(Store.s(s.league, "name")),
                base + Store.s(s.league, "logo"), Store.s(s.league, "color"), "#FFFFFF", Store.b(s.league, "hot") ? "1" : "2",
                Store.s(s.league, "seasonId"), "",
                base + Store.s(s.host, "logo"), base + Store.s(s.guest, "logo"),
                clean(Store.s(s.host, "name")), clean(Store.s(s.host, "shortName")),
                clean(Store.s(s.guest, "name")), clean(Store.s(s.guest, "shortName")),
                Store.s(s.host, "rank"), Store.s(s.guest, "rank"),
                anchorImg.isEmpty() ? "" : base + anchorImg, "");
    }

    /**
     * One line of the followed-match event stream (app.schedule.stream.MatchEventParser):
     * matchId^hostEvents^guestEvents, each a comma list of eventId|minute for the events so far;
     * eventId is the seed's eventTypes id of the event's kind.
     */
    String eventsLine(State s) {
        JsonObject types = store.setting("eventTypes");
        List<String> host = new ArrayList<>(), guest = new ArrayList<>();
        for (JsonObject ev : s.events) {
            String kind = Store.s(ev, "type");
            if (!types.has(kind)) continue;
            String item = Store.i(types, kind) + "|" + Store.i(ev, "minute");
            ("host".equals(Store.s(ev, "side")) ? host : guest).add(item);
        }
        return String.join("^", Store.s(s.m, "matchId"), String.join(",", host), String.join(",", guest));
    }

    private static String clean(String v) {
        return v.replace("^", " ").replace("|", " ").replace(",", " ");
    }

    /** periods for match types 1/2/3 (7 fields + optional 15th) and 5 (10 fields). */
    private String periods(State s) {
        int sport = Store.i(s.m, "sportId");
        if (sport != 1 && sport != 2 && sport != 3 && sport != 5) return "";
        int slots = sport == 5 ? 10 : 7;
        String[] p = new String[Math.max(slots, 16)];
        java.util.Arrays.fill(p, "");
        for (int i = 0; i < 4; i++) p[i] = period(s, i);
        if (sport == 5) for (int i = 4; i < 7; i++) p[i + 3] = period(s, i);
        // three score slots: full time, half time, corners (football) / running period
        p[4] = "0|" + s.hostScore + "|" + s.guestScore;
        p[5] = "0|" + s.hostHalf + "|" + s.guestHalf;
        int[] corners = stat(s, "corners");
        p[6] = "0|" + corners[0] + "|" + corners[1];
        return String.join(",", java.util.Arrays.copyOf(p, slots));
    }

    private static String period(State s, int i) {
        if (i >= s.periods.size()) return "";
        int[] v = s.periods.get(i);
        return (i + 1) + "|" + v[0] + "|" + v[1];
    }

    /**
     * One seed odds row as the app's odds bean (OdsBean / OddInfoBean): type 1 handicap, 2
     * win/draw/lose, 3 totals; value0* the opening and value* the current prices, ovalue the line.
     */
    JsonObject odsBean(JsonObject row) {
        JsonArray or = Store.arr(row, "origin"), in = Store.arr(row, "instant");
        int type = Store.i(row, "typeId");
        String line0 = type == 3 ? or.get(4).getAsString() : or.get(3).getAsString();
        String line = type == 3 ? in.get(4).getAsString() : in.get(3).getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Store.l(row, "matchId"));
        o.addProperty("typeId", type);
        o.addProperty("companyId", Store.i(row, "companyId"));
        o.addProperty("value0ForType1", or.get(0).getAsString());
        o.addProperty("value0ForTypeX", or.get(1).getAsString());
        o.addProperty("value0ForType2", or.get(2).getAsString());
        o.addProperty("valueForType1", in.get(0).getAsString());
        o.addProperty("valueForTypeX", in.get(1).getAsString());
        o.addProperty("valueForType2", in.get(2).getAsString());
        o.addProperty("ovalue0", line0);
        o.addProperty("ovalue", line);
        o.addProperty("ovalue0Num", lineNumber(line0));
        o.addProperty("ovalueNum", lineNumber(line));
        return o;
    }

    /** "-0.5/1" -> -0.75, "2.5" -> 2.5, "" -> 0 */
    static float lineNumber(String line) {
        if (line == null || line.isEmpty()) return 0;
        boolean neg = line.startsWith("-");
        String[] parts = (neg ? line.substring(1) : line).split("/");
        float sum = 0;
        for (String p : parts) {
            try {
                sum += Float.parseFloat(p);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        float v = sum / parts.length;
        return neg ? -v : v;
    }

    /** odds entries "0|chinese|company|instantLeft|instantRight|typeId|..." from the seed odds. */
    String odds(JsonObject m) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : store.where("odds", x -> Store.s(x, "matchId").equals(Store.s(m, "matchId")) && Store.i(x, "companyId") == 1)) {
            JsonObject c = store.find("oddsCompanies", "companyId", Store.s(o, "companyId"));
            JsonArray or = Store.arr(o, "origin"), in = Store.arr(o, "instant");
            out.add(String.join("|", "0", clean(Store.s(c, "chineseName")), clean(Store.s(c, "name")),
                    in.get(0).getAsString(), in.get(2).getAsString(), Store.s(o, "typeId"),
                    or.get(0).getAsString(), or.get(1).getAsString(), or.get(2).getAsString(), or.get(3).getAsString(),
                    or.get(4).getAsString(), in.get(1).getAsString(), in.get(3).getAsString(), in.get(4).getAsString(),
                    Store.s(o, "companyId")));
        }
        return String.join(",", out);
    }
}
