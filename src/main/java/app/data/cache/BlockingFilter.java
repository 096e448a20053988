/*
 * Decides whether a league is blocked, using the user resources held in a shared static field.
 * With no resources nothing is blocked, and a device-id or IP block blocks every league, even an
 * empty id.
 */
package app.data.cache;

import android.text.TextUtils;

import com.talvitia.sports.baselib.data.live.data.entity.UserResources;

public class BlockingFilter {

    public static UserResources userResources;

    public static boolean isLeagueBlocked(String leagueId) {
        if(userResources == null) {
            return false;
        }
        if(userResources.isBlockingByDeviceId()) {
            return true;
        }
        if(userResources.isBlockingByIp()) {
            return true;
        }
        if (!TextUtils.isEmpty(leagueId)) {
            int[] blockingLeagueIds = userResources.getBlockingLeagueIds();
            if(blockingLeagueIds != null) {
                for(int leagueBlockingId : blockingLeagueIds) {
                    // Compares text, so leagueId "12" matches 12 but "012" or " 12" does not.
                    if (leagueId.equals("" + leagueBlockingId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
