/*
 * Runs a live search for the stored term and posts the team list of the reply on refreshData as a
 * success Resource, or an error Resource on failure. Only the literal "8" and the getTeamList read
 * set it apart from the news and post searches. setSearch must come first.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.Teams;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class LiveSearchResultTeamhVM extends LoadMoreVM<Teams> {
    private LiveApi api = new LiveApi();

    private String search;

    public LiveSearchResultTeamhVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        startSearch();
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        onScopeStart(api.searchLive(search, "8", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null reply posts nothing, which leaves any earlier list in place for
                // observers.
                if (result != null) {
                    List<Teams> data = result.getTeamList();
                    Resource<List<Teams>> resource = new Resource<>();
                    resource.setSuccess(data);

                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Unlike a null reply, a failure always produces a value on refreshData.
                Resource<List<Teams>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);

                refreshData.setValue(resource);
            }
        }));
    }
}
