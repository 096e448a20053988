/*
 * A Gson TypeToken that captures the generic type List<TennisMatchEventBean> so a JSON array can
 * be read as that list, and holds a MatchApi reference.
 */
package com.talvitia.sports.baselib.api;

import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.data.TennisMatchEventBean;

import java.util.List;

class MatchEventListTypeToken extends TypeToken<List<TennisMatchEventBean>> {
    final MatchApi api;

    MatchEventListTypeToken(MatchApi outer) {
        super();
        this.api = outer;
    }
}
