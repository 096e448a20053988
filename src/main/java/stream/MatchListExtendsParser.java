package stream;

import android.text.TextUtils;

import app.log.Logger;

import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the lines of the match list "extends" stream into MatchExtendsEntity values keyed by match id.
 * One line per match, fields separated by '^', in the order of the entity's constructor:
 * matchId^hasAnchor^anchorId^anchorImg^hasNews^hasTips^hasHot^hasLive^hasVid^jcRound^hotValue.
 */
public class MatchListExtendsParser {
    private List<String> lines;

    public MatchListExtendsParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * A line that cannot be parsed is logged and skipped; a later line for the same match replaces
     * an earlier one. The lines are dropped once parsed.
     */
    public MatchListExtendsResponse parse() {
        HashMap<Integer, MatchExtendsEntity> dataList = new HashMap<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                try {
                    MatchExtendsEntity entity = parseLine(line);
                    dataList.put(entity.matchId, entity);
                } catch (Exception e) {
                    Logger.error("MatchListExtendsParser", "line=" + line + ", " + e);
                }
            }
        }
        lines = null;
        return new MatchListExtendsResponse(dataList);
    }

    private MatchExtendsEntity parseLine(String line) {
        String[] f = line.split("\\^", -1);
        return new MatchExtendsEntity(ParseUtils.parseInt(f[0]), ParseUtils.parseInt(f[1]), f[2], f[3],
                ParseUtils.parseInt(f[4]), ParseUtils.parseInt(f[5]), ParseUtils.parseInt(f[6]),
                ParseUtils.parseInt(f[7]), ParseUtils.parseInt(f[8]), f[9], ParseUtils.parseInt(f[10]));
    }
}
