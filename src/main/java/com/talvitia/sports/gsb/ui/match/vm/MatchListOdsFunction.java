/*
 * Parses raw strings into a MatchListOdsResponse and flips the sign of both slash values on the _1
 * and _121 items of each entry. Any exception during parsing or flipping is logged and swallowed,
 * so the stream never fails here, and an empty-flagged response is returned when nothing was
 * parsed.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.util.Log;

import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;

import app.config2.NumberFormatter;
import app.log.Logger;
import stream.MatchListOdsParser;

import java.util.List;

import io.reactivex.functions.Function;

public class MatchListOdsFunction implements Function<List<String>, MatchListOdsResponse> {

    /**
     * 返回空集合
     *
     * @return MatchListOdsResponse
     */
    public static MatchListOdsResponse emptyOdsResponse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        response.setEmpty(true);
        return response;
    }

    @Override
    public MatchListOdsResponse apply(List<String> strList) throws Exception {
        // Declared outside the try so a response parsed before a later exception is still
        // returned, with only the entries reached so far sign-flipped.
        MatchListOdsResponse response = null;
        try {
            if (strList == null || strList.isEmpty()) {
                return emptyOdsResponse();
            }
            MatchListOdsParser parser = new MatchListOdsParser(strList);
            response = parser.parse();
            // Each key's entry is read twice through dataList.get; when _1 or _121 is null, that
            // item is left untouched.
            for (Integer key : response.dataList.keySet()) {
                MatchOdsItemBean v1 = response.dataList.get(key)._1;
                MatchOdsItemBean v2 = response.dataList.get(key)._121;
                if (v1 != null) {
                    v1.ovalueSlash = NumberFormatter.toggleSign(v1.ovalueSlash);
                    v1.ovalue0Slash = NumberFormatter.toggleSign(v1.ovalue0Slash);
                }
                if (v2 != null) {
                    v2.ovalueSlash = NumberFormatter.toggleSign(v2.ovalueSlash);
                    v2.ovalue0Slash = NumberFormatter.toggleSign(v2.ovalue0Slash);
                }
            }
        } catch (Exception e) {
            Logger.debug("scorelist--> MatchListOdsResponse, e=" + Log.getStackTraceString(e));
        }

        if (response == null) {
            response = emptyOdsResponse();
        }
        return response;
    }
}
