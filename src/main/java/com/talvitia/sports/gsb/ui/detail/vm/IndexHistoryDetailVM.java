/*
 * Pages through same-odds history records for one match and company on top of LoadMoreVM.
 * setParams stores the query and must run before load(). load() then copies those fields into the
 * map from getParams() and hands the request to MatchApi with the scope callback from LoadMoreVM.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import java.util.Map;

public class IndexHistoryDetailVM extends LoadMoreVM {

    MatchApi api = new MatchApi();
    private String matchId;
    private String bookId;
    private int type;
    private boolean isSameLeague;

    public IndexHistoryDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.put("matchId", matchId);
        params.put("bookId", bookId);
        params.put("type", "" + type);
        // isSameLeague is sent as "1" or "0", and type as its decimal text, so 3 becomes "3".
        params.put("isSameLeague", isSameLeague ? "1" : "0");
        api.fetchHistorySameOdds(params, getScopeCallback());
    }

    public void setParams(String matchId, String bookId, int type, boolean isSameLeague) {
        this.matchId = matchId;
        this.bookId = bookId;
        this.type = type;
        this.isSameLeague = isSameLeague;
    }
}
