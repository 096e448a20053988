/*
 * Parses raw strings into a MatchListPeriodAndStatsResponse and mirrors each parsed bean into a
 * MatchPeriodAndStatsEntity, with its penalty and period fields stored as JSON strings. The whole
 * batch is then passed to MatchPeriodCache.syncPeriodIds in one call. Errors are printed and
 * logged rather than thrown, and a missing response becomes one flagged empty.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchPeriodAndStatsBean;

import app.data.cache.MatchPeriodCache;
import app.log.Logger;
import stream.MatchListPeriodAndStatsParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class MatchListPeriodAndStatsFunction implements Function<List<String>, MatchListPeriodAndStatsResponse> {

    /**
     * Builds a fresh empty-flagged response on every call; it serves for null or empty input and
     * as the fallback after a failed parse.
     */
    public static MatchListPeriodAndStatsResponse emptyPeriodAndStatsResponse() {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        response.setEmpty(true);
        return response;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> strList) throws Exception {
        // Kept outside the try so a response parsed before a later failure is still returned.
        MatchListPeriodAndStatsResponse response = null;
        try {
            if (strList == null || strList.isEmpty()) {
                return emptyPeriodAndStatsResponse();
            }
            MatchListPeriodAndStatsParser parser = new MatchListPeriodAndStatsParser(strList);
            response = parser.parse();
            if (response != null && response.dataList != null) {
                List<MatchPeriodAndStatsEntity> periodAndStatsEntities = new ArrayList<>();
                for (Map.Entry<Integer, MatchPeriodAndStatsBean> item : response.dataList.entrySet()) {
                    // This inner catch skips only the failing bean, so one bad entry does not drop
                    // the rest of the batch.
                    try {
                        MatchPeriodAndStatsBean bean = item.getValue();
                        MatchPeriodAndStatsEntity statsEntity = new MatchPeriodAndStatsEntity();
                        statsEntity.matchId = bean.matchId;
                        statsEntity.penaltyJson = JsonUtils2.toJson(bean.penalty);
                        statsEntity.periodJson = JsonUtils2.toJson(bean.period);
                        periodAndStatsEntities.add(statsEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Called once with the complete list, which is empty when dataList has no entries
                // or every conversion failed.
                MatchPeriodCache.syncPeriodIds(periodAndStatsEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("scorelist--> MatchListPeriodAndStatsResponse, e=" + e);
        }

        if (response == null) {
            response = emptyPeriodAndStatsResponse();
        }
        return response;
    }
}
