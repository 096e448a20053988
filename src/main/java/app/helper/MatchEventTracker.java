/*
 * Maps a tapped match-tab label to an analytics point name and a display text, then reports a
 * click event through UmengUtil with the match id and list position.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;

import app.config.AppConstants;

public class MatchEventTracker {
    public static void trackMatchClick(Context context, String clickText, int matchId, int position) {
        String point = "";
        String fText = "";

        // This check runs before the switch, so if the configured tab name equals one of the fixed
        // labels below, the switch's values replace these.
        if (AppConstants.matchTabName.equals(clickText)) {
            fText = "比赛" + "-" + AppConstants.matchTabName;
            point = "AJ_match_index";
        }

        // clickText must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (clickText) {
            case "赛况":
                fText = "比赛-赛况";
                point = "AJ_match_action";
                break;
            case "阵容":
                fText = "比赛-阵容";
                point = "AJ_match_squad";
                break;
            case "有料":
                fText = "比赛-有料";
                point = "AJ_match_material";
                break;
            case "分析":
                fText = "比赛-分析";
                point = "AJ_match_analyze";
                break;
            case "聊天":
                fText = "比赛-聊天";
                point = "AJ_match_chat";
                break;
        }

        // A label that matches nothing leaves fText empty, and then no event is sent.
        if (!TextUtils.isEmpty(fText)) {
            UmengUtil.clickEvent(context, "", "比赛id: " + matchId, position, point, fText);
        }
    }
}
