/*
 * Turns a list of raw strings into a MatchEventListResponse for an RxJava map step, and stores
 * every parsed event in the shared MatchEventCache along the way. Null or empty input and a null
 * parse result both give a response flagged empty, so callers always receive a non-null object.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.match.MatchEventBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchEventListResponse;

import java.util.List;
import java.util.Map;

import app.schedule.MatchEventCache;
import app.schedule.stream.MatchEventParser;

import io.reactivex.functions.Function;

public class MatchEventListFunction implements Function<List<String>, MatchEventListResponse> {
    @Override
    public MatchEventListResponse apply(@NonNull List<String> data) throws Exception {
        if (data == null || data.isEmpty()) {
            MatchEventListResponse response = new MatchEventListResponse();
            response.setEmpty(true);
            return response;
        }
        // Parser exceptions are not caught here, so they propagate as an error on the stream.
        MatchEventParser parser = new MatchEventParser(data);
        MatchEventListResponse response = parser.parse();
        if(response != null && response.dataList != null) {
            for (Map.Entry<Integer, MatchEventBean> item : response.dataList.entrySet()) {
                MatchEventCache.getInstance().put(item.getValue());
            }
        }
        if(response == null) {
            response = new MatchEventListResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
