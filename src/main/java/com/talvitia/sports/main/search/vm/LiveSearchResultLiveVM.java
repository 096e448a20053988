/*
 * Loads the live-room results of a live search. LoadMoreVM calls load, which runs startSearch.
 * startSearch calls api.searchLive with "3" and posts the response's live rooms, or the error,
 * into the inherited refreshData.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.api.LiveApi;
import callback.ApiCallback;
import resource.Resource;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import java.util.List;

public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {

    private LiveApi api = new LiveApi();
    private String search;

    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
    }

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
        onScopeStart(api.searchLive(search, "3", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null body posts nothing, so refreshData keeps its previous value.
                if (liveSearch == null) return;

                List<LiveSearchLive> resultList = liveSearch.getLiveRooms();

                Resource<List<LiveSearchLive>> resource = new Resource<>();
                resource.setData(resultList);
                refreshData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String error) {
                Resource<List<LiveSearchLive>> resource = new Resource<>();
                resource.setError(code, error);
                refreshData.setValue(resource);
            }
        }));
    }
}
