/*
 * Loads the match results of a live search. LoadMoreVM calls load, which runs startSearch.
 * startSearch calls api.searchLive with "4", gives each match a formatted date, and posts the list
 * or the error into the inherited refreshData. getHotAnchorId sorts anchors by heat and is
 * independent of the search.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.api.LiveApi;
import callback.ApiCallback;
import resource.Resource;

import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {

    private LiveApi api = new LiveApi();
    private String search;

    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 按照热度对主播进行排序，返回热度最高的主播id
     */
    public String getHotAnchorId(List<AnchorInfo2> anchorInfos) {
        // Sorts the caller's list in place, highest heat first. The list must not be empty, or
        // get(0) throws.
        Collections.sort(anchorInfos, hotComparator);
        return anchorInfos.get(0).getAnchorId();
    }

    private Comparator hotComparator = (o1, o2) -> {
        AnchorInfo2 first = (AnchorInfo2) o1;
        AnchorInfo2 second = (AnchorInfo2) o2;
        // Only the sign of the difference is used. For example, heats "50" and "90" give -40, so
        // the comparator returns 1 and 90 sorts first.
        long ret = ParseUtils.parseLong(first.getAnchorHot()) - ParseUtils.parseLong(second.getAnchorHot());
        if (ret > 0) return -1;
        else if (ret < 0) return 1;
        else {
            return 0;
        }
    };

    @Override
    protected void load() {
        startSearch();
    }

    /**
     * Must be set before load runs, because startSearch reads it.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // Uses "4" as the second argument with no news filter.
        onScopeStart(api.searchLive(search, "4", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null body posts nothing to refreshData.
                if (liveSearch == null) return;

                List<MatchInfo> matchInfos = liveSearch.getMatchList();

                final int size = matchInfos.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        MatchInfo matchInfo = matchInfos.get(i);
                        // Each match's display date is built from its matchTime, parsed as a long
                        // and formatted as "yyyy-MM-dd".
                        matchInfo.setMatchDate(DateUtils.formatTimestamp(ParseUtils.parseLong(matchInfo.getMatchTime()), "yyyy-MM-dd"));
                    }
                }

                Resource<List<MatchInfo>> resource = new Resource<>();
                resource.setData(matchInfos);
                refreshData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String error) {
                Resource<List<MatchInfo>> resource = new Resource<>();
                resource.setError(code, error);
                refreshData.setValue(resource);
            }
        }));
    }
}
