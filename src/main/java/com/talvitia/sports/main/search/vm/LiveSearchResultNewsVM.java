/*
 * Runs a live search for the stored term and turns the news list of the reply into a success
 * Resource on refreshData. Failures are posted there as an error Resource. The load hook and
 * startSearch take the same path, so setSearch has to come first or the request carries a null
 * term.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.InfoNews;

import app.api.LiveApi;

import app.news2.NewsFilter;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class LiveSearchResultNewsVM extends LoadMoreVM<InfoNews> {
    private LiveApi api = new LiveApi();

    private String search;

    /**
     * Only the news search passes a filter; the post and team searches pass null in that slot.
     */
    private NewsFilter newsHandler = new NewsFilter();

    public LiveSearchResultNewsVM(@NonNull Application application) {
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
        onScopeStart(api.searchLive(search, "5", newsHandler, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null reply posts nothing, so observers see no change, while a failure always
                // posts.
                if (result != null) {
                    List<InfoNews> data = result.getNewsList();
                    Resource<List<InfoNews>> resource = new Resource<>();
                    resource.setSuccess(data);

                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<InfoNews>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);

                refreshData.setValue(resource);
            }
        }));
    }
}
