/*
 * Copies stored row ids onto incoming period-and-stats rows by match id, then inserts the list
 * through the repository without a callback.
 */
package app.data.cache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchPeriodCache {
    /**
     * Rows in exls are changed in place. For each incoming row, every stored row is scanned and
     * each match overwrites the id, so the last stored row wins; for example, incoming match 5
     * against stored (5, id 10) and (5, id 11) gets id 11. Exceptions raised while starting the
     * query are swallowed without output.
     */
    public static synchronized void syncPeriodIds(List<MatchPeriodAndStatsEntity> exls) {
        try {
            if (exls == null || exls.isEmpty()) return;

            List<Integer> ids = new ArrayList<>();
            for (MatchPeriodAndStatsEntity item : exls) {
                ids.add(item.matchId);
            }

            SportsDataRepository.getInstance().queryMatchPeriodsByIdsAsync(ids, new SportsDataRepository.ResultCallback<List<MatchPeriodAndStatsEntity>>() {
                @Override
                public void onSuccess(List<MatchPeriodAndStatsEntity> list) {
                    if (list != null && !list.isEmpty()) {
                        for (MatchPeriodAndStatsEntity item : exls) {
                            for (MatchPeriodAndStatsEntity db : list) {
                                if (db.getMatchId() == item.matchId) {
                                    item.id = db.id;
                                }
                            }
                        }
                    }
                    // The list is inserted even when the query finds no rows, and a failed query
                    // inserts it unchanged.
                    SportsDataRepository.getInstance().insertMatchPeriodsAndStatsAsync(exls, null);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    SportsDataRepository.getInstance().insertMatchPeriodsAndStatsAsync(exls, null);
                }
            });
        } catch (Exception e) {
        }
    }
}
