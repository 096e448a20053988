/*
 * Parses raw strings into a MatchListStaticInfoResponse and saves every parsed
 * MatchStaticInfoEntity through MatchStaticInfoCache.saveMatchInfo, one call per entry. Null or
 * empty input and a null parse give an empty-flagged response; parser exceptions are not caught
 * and reach the stream.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;

import app.data.cache.MatchStaticInfoCache;
import stream.MatchListStaticInfoParser;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class MatchListStaticInfoFunction implements Function<List<String>, MatchListStaticInfoResponse> {
    @Override
    public MatchListStaticInfoResponse apply(List<String> data) throws Exception {
        if (data == null || data.isEmpty()) {
            MatchListStaticInfoResponse response = new MatchListStaticInfoResponse();
            response.setEmpty(true);
            return response;
        }
        MatchListStaticInfoParser parser = new MatchListStaticInfoParser(data);
        MatchListStaticInfoResponse response = parser.parse();
        if(response != null && response.dataList != null) {
            for (Map.Entry<Integer, MatchStaticInfoEntity> item : response.dataList.entrySet()) {
                // Entries are saved one at a time in the map's iteration order; an exception from
                // a save ends the loop and propagates, so no response is returned.
                MatchStaticInfoCache.saveMatchInfo(item.getValue());
            }
        }
        if(response == null) {
            response = new MatchListStaticInfoResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
