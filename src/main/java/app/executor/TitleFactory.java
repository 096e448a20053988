/*
 * Maps a live-player code string to a drawable and builds TitleInfo headers with it; codes other
 * than 1, 2, 3, 5, 7 and 14 use the default icon.
 */
package app.executor;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.live.data.entity.TitleInfo;

public class TitleFactory {

    @DrawableRes
    public static int getTypeIcon(String livePlayer) {
        if ("1".equals(livePlayer)) return R.drawable.ic_live_player_1;
        else if ("2".equals(livePlayer)) return R.drawable.ic_live_basketball;
        else if ("5".equals(livePlayer)) return R.drawable.ic_live_player_5;
        else if ("3".equals(livePlayer)) return R.drawable.ic_live_player_3;
        else if ("7".equals(livePlayer)) return R.drawable.ic_live_player_7;
        else if ("14".equals(livePlayer)) return R.drawable.ic_live_player_14;
        else return R.drawable.ic_live_player_default;
    }

    /**
     * A null name becomes empty and liveRoomCode picks the icon: ("A", "2") gives title "A直播" with
     * the basketball icon, while ("A", "9") uses the default icon.
     */
    public static TitleInfo buildTitle(String anchorName, String liveRoomCode) {
        if (anchorName == null) {
            anchorName = "";
        }
        int icon = getTypeIcon(liveRoomCode);
        return new TitleInfo(anchorName + "直播", icon, "");
    }

    /**
     * Fixed basketball title and icon, whatever the input.
     */
    public static TitleInfo defaultTitle() {
        return new TitleInfo("篮球直播", R.drawable.ic_live_basketball, "");
    }
}
