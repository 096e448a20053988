package stream;

import android.text.TextUtils;

import app.log.Logger;

import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the lines of the match list period/stats stream into MatchPeriodAndStatsBean values keyed
 * by match id. One line per match: matchId^matchType^period^stats, where period and stats are laid
 * out as in the schedule stream (see MatchScheduleStreamParser, fields 41 and 43):
 * <ul>
 * <li>period: comma list of '|' items whose field 0 is unused and fields 1 and 2 are host and
 * guest: periods 1 to 4, current score, normal time, overtime; for matchType 5 then periods 5 to
 * 7; an optional extra-time result at position 15. Only matchTypes 1, 2, 3 and 5 carry periods.</li>
 * <li>stats (matchType 1 only): x|hostCorner|guestCorner|guestRed|guestYellow|hostRed|hostYellow.</li>
 * </ul>
 * Either part may be empty.
 */
public class MatchListPeriodAndStatsParser {
    private List<String> lines;

    public MatchListPeriodAndStatsParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * A line that cannot be parsed is logged and skipped. The lines are dropped once parsed.
     */
    public MatchListPeriodAndStatsResponse parse() {
        HashMap<Integer, MatchPeriodAndStatsBean> dataList = new HashMap<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                try {
                    String[] f = ParseUtils.split(line, "\\^");
                    int matchId = ParseUtils.parseInt(f[0]);
                    int matchType = f.length > 1 ? ParseUtils.parseInt(f[1]) : 0;
                    MatchScheduleTodayPeriodBean period = f.length > 2 && !TextUtils.isEmpty(f[2]) ? parsePeriod(matchType, f[2]) : null;
                    MatchScheduleTodayStatsResponseItemBean stats = matchType == 1 && f.length > 3 && !TextUtils.isEmpty(f[3])
                            ? parseStats(matchId, f[3]) : null;
                    dataList.put(matchId, new MatchPeriodAndStatsBean(matchId, period, stats));
                } catch (Exception e) {
                    Logger.error("MatchListPeriodAndStatsParser", "line=" + line + ", " + e);
                }
            }
        }
        lines = null;
        return new MatchListPeriodAndStatsResponse(dataList);
    }

    private MatchScheduleTodayStatsResponseItemBean parseStats(int matchId, String text) {
        String[] f = ParseUtils.split(text, "\\|");
        int hostCorner = ParseUtils.parseInt(f[1]);
        int guestCorner = ParseUtils.parseInt(f[2]);
        int guestRed = ParseUtils.parseInt(f[3]);
        int guestYellow = ParseUtils.parseInt(f[4]);
        int hostRed = ParseUtils.parseInt(f[5]);
        int hostYellow = ParseUtils.parseInt(f[6]);
        return new MatchScheduleTodayStatsResponseItemBean(matchId, guestRed, guestYellow, hostRed, hostYellow, hostCorner, guestCorner);
    }

    private MatchScheduleTodayPeriodItemBean parsePeriodItem(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] f = ParseUtils.split(text, "\\|");
        return new MatchScheduleTodayPeriodItemBean(ParseUtils.parseInt(f[1]), ParseUtils.parseInt(f[2]));
    }

    private MatchScheduleTodayPeriodItemScoreBean parseScore(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] f = ParseUtils.split(text, "\\|");
        return new MatchScheduleTodayPeriodItemScoreBean(ParseUtils.parseInt(f[1]), ParseUtils.parseInt(f[2]));
    }

    /**
     * Values read before a malformed item are kept; the rest stay null.
     */
    private MatchScheduleTodayPeriodBean parsePeriod(int matchType, String text) {
        MatchScheduleTodayPeriodItemBean p1 = null, p2 = null, p3 = null, p4 = null, p5 = null, p6 = null, p7 = null;
        MatchScheduleTodayPeriodItemScoreBean current = null, normalTime = null, overtime = null, extra = null;
        try {
            if (matchType == 1 || matchType == 2 || matchType == 3 || matchType == 5) {
                String[] f = ParseUtils.split(text, ",");
                p1 = parsePeriodItem(f[0]);
                p2 = parsePeriodItem(f[1]);
                p3 = parsePeriodItem(f[2]);
                p4 = parsePeriodItem(f[3]);
                current = parseScore(f[4]);
                normalTime = parseScore(f[5]);
                overtime = parseScore(f[6]);
                if (matchType == 5) {
                    p5 = parsePeriodItem(f[7]);
                    p6 = parsePeriodItem(f[8]);
                    p7 = parsePeriodItem(f[9]);
                }
                extra = f.length > 15 ? parseScore(f[15]) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MatchScheduleTodayPeriodBean(p4, p3, p2, p1, p5, p6, p7, normalTime, overtime, null, extra, current);
    }
}
