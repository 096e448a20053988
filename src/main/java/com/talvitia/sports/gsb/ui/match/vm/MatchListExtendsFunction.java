/*
 * Parses raw strings into a MatchListExtendsResponse and hands every parsed value to
 * MatchExtendsCache.syncIds before returning it. Null or empty input, or a null parse, gives a
 * response flagged empty instead of null.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;

import java.util.ArrayList;
import java.util.List;

import app.data.cache.MatchExtendsCache;
import stream.MatchListExtendsParser;

import io.reactivex.functions.Function;

public class MatchListExtendsFunction implements Function<List<String>, MatchListExtendsResponse> {
    @Override
    public MatchListExtendsResponse apply(List<String> data) throws Exception {
        if (data == null || data.isEmpty()) {
            MatchListExtendsResponse response = new MatchListExtendsResponse();
            response.setEmpty(true);
            return response;
        }

        MatchListExtendsParser parser = new MatchListExtendsParser(data);
        MatchListExtendsResponse response = parser.parse();
        if (response != null && response.dataList != null) {
            // The map's values are copied into a new list, so syncIds receives a list separate
            // from the response's map.
            MatchExtendsCache.syncIds(new ArrayList<>(response.dataList.values()));
        }
        if (response == null) {
            response = new MatchListExtendsResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
