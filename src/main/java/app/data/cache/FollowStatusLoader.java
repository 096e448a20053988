/*
 * Runs the repository's isChatBlackAsync query for two user ids and passes its Boolean result or
 * error to the caller's callback unchanged. Both are dropped when the callback is null.
 */
package app.data.cache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;

public class FollowStatusLoader {
    public static void fetchFollowStatus(String myUserId, String targetUserId, final SportsDataRepository.ResultCallback<Boolean> callback) {
        SportsDataRepository.getInstance().isChatBlackAsync(myUserId, targetUserId, new SportsDataRepository.ResultCallback<Boolean>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
