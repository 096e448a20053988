package stream;

import android.text.TextUtils;

import app.log.Logger;

import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the lines of the match list static-info stream into MatchStaticInfoEntity values keyed by
 * match id. One line per match, fields separated by '^':
 * matchId^leagueName^tcLeagueName^enLeagueName^leagueLogo^leagueLevelColor^fontColor^level^seasonId^
 * groupId^hostTeamLogo^guestTeamLogo^tcHostTeamName^enHostTeamName^tcGuestTeamName^enGuestTeamName^
 * hostTeamRank^guestTeamRank^anchorImg^aniUrl. Fields after the match id may be missing or empty.
 */
public class MatchListStaticInfoParser {
    private List<String> lines;

    public MatchListStaticInfoParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * A line that cannot be parsed is logged and skipped; a later line for the same match replaces
     * an earlier one. The lines are dropped once parsed.
     */
    public MatchListStaticInfoResponse parse() {
        HashMap<Integer, MatchStaticInfoEntity> dataList = new HashMap<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                try {
                    MatchStaticInfoEntity entity = parseLine(ParseUtils.split(line, "\\^"));
                    dataList.put(entity.matchId, entity);
                } catch (Exception e) {
                    Logger.error("MatchListStaticInfoParser", "line=" + line + ", " + e);
                }
            }
        }
        lines = null;
        return new MatchListStaticInfoResponse(dataList);
    }

    private static String at(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    private MatchStaticInfoEntity parseLine(String[] f) {
        MatchStaticInfoEntity e = new MatchStaticInfoEntity();
        e.matchId = ParseUtils.parseInt(f[0]);
        e.leagueName = at(f, 1);
        e.tcLeagueName = at(f, 2);
        e.enLeagueName = at(f, 3);
        e.leagueLogo = at(f, 4);
        e.leagueLevelColor = at(f, 5);
        e.fontColor = at(f, 6);
        e.level = at(f, 7);
        e.seasonId = ParseUtils.parseInt(at(f, 8));
        e.groupId = at(f, 9);
        e.hostTeamLogo = at(f, 10);
        e.guestTeamLogo = at(f, 11);
        e.tcHostTeamName = at(f, 12);
        e.enHostTeamName = at(f, 13);
        e.tcGuestTeamName = at(f, 14);
        e.enGuestTeamName = at(f, 15);
        e.hostTeamRank = at(f, 16);
        e.guestTeamRank = at(f, 17);
        e.anchorImg = at(f, 18);
        e.aniUrl = at(f, 19);
        return e;
    }
}
