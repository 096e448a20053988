package stream;

import android.text.TextUtils;

import app.log.Logger;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the lines of the match list odds stream into MatchOdsBean values keyed by match id. One line
 * per match: matchId^odds, where odds is the comma list of odds items the schedule stream also uses
 * (see MatchScheduleStreamParser): each item is '|' separated, field 0 unused, then chineseName,
 * companyName, instantLeftOdd, instantRightOdd, typeId, originLeftOdd, originDrawOdd, originRightOdd,
 * originHandicap, originBigSmallOdds, instantDrawOdd, instantHandicap, instantBigSmallOdds and an
 * optional companyId. Items go into the slot their typeId names (1, 2, 3, 121, 128, 122, 9, 130).
 */
public class MatchListOdsParser {
    private List<String> lines;

    public MatchListOdsParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * A line that cannot be parsed is logged and skipped. The lines are dropped once parsed.
     */
    public MatchListOdsResponse parse() {
        HashMap<Integer, MatchOdsBean> dataList = new HashMap<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                try {
                    String[] f = line.split("\\^", -1);
                    int matchId = ParseUtils.parseInt(f[0]);
                    MatchOdsBean bean = parseOds(f.length > 1 ? f[1] : "");
                    bean.matchId = matchId;
                    dataList.put(matchId, bean);
                } catch (Exception e) {
                    Logger.error("MatchListOdsParser", "line=" + line + ", " + e);
                }
            }
        }
        lines = null;
        return new MatchListOdsResponse(dataList);
    }

    private MatchOdsBean parseOds(String oddsStr) {
        MatchOdsItemBean asian = null;
        MatchOdsItemBean europe = null;
        MatchOdsItemBean bigSmall = null;
        MatchOdsItemBean asianInstant = null;
        MatchOdsItemBean europeInstant = null;
        MatchOdsItemBean bigSmallInstant = null;
        MatchOdsItemBean asianFinal = null;
        MatchOdsItemBean europeFinal = null;
        if (!TextUtils.isEmpty(oddsStr)) {
            for (String itemStr : oddsStr.split(",", -1)) {
                MatchOdsItemBean item = parseOdsItem(itemStr);
                if (item == null) {
                    continue;
                }
                switch (item.typeId) {
                    case 1: asian = item; break;
                    case 2: europe = item; break;
                    case 3: bigSmall = item; break;
                    case 121: asianInstant = item; break;
                    case 128: europeInstant = item; break;
                    case 122: bigSmallInstant = item; break;
                    case 9: asianFinal = item; break;
                    case 130: europeFinal = item; break;
                    default: break;
                }
            }
        }
        return new MatchOdsBean(asian, europe, bigSmall, asianInstant, europeInstant, bigSmallInstant, asianFinal, europeFinal);
    }

    private MatchOdsItemBean parseOdsItem(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] f = text.split("\\|", -1);
        String chineseName = f[1];
        String companyName = f[2];
        float instantLeftOdd = ParseUtils.parseFloat(f[3]);
        float instantRightOdd = ParseUtils.parseFloat(f[4]);
        int typeId = ParseUtils.parseInt(f[5]);
        String originLeftOdd = f[6];
        String originDrawOdd = f[7];
        String originRightOdd = f[8];
        String originHandicap = f[9];
        String originBigSmallOdds = f[10];
        String instantDrawOdd = f[11];
        String instantHandicap = f[12];
        String instantBigSmallOdds = f[13];
        String companyId = f.length > 14 ? f[14] : "";
        return new MatchOdsItemBean(chineseName, companyName, originRightOdd, originLeftOdd, originHandicap, originDrawOdd,
                instantRightOdd, typeId, instantLeftOdd, instantHandicap, instantBigSmallOdds, originBigSmallOdds, instantDrawOdd,
                companyId);
    }
}
