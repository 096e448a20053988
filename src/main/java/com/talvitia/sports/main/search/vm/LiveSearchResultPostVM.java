/*
 * Runs a live search for the stored term and posts the community-post list of the reply on
 * refreshData, or an error Resource carrying the server code and message. It differs from the news
 * search only in the literal "6", a null filter and the getPostList read. setSearch must run
 * before load or startSearch.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class LiveSearchResultPostVM extends LoadMoreVM<CommunityPost> {
    private LiveApi api = new LiveApi();

    private String search;

    public LiveSearchResultPostVM(@NonNull Application application) {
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
        onScopeStart(api.searchLive(search, "6", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null reply leaves refreshData untouched, so observers only hear about failures
                // and non-null replies.
                if (result != null) {
                    List<CommunityPost> data = result.getPostList();
                    Resource<List<CommunityPost>> resource = new Resource<>();
                    resource.setSuccess(data);

                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error code and message are passed through unchanged, so the screen can tell
                // cases apart.
                Resource<List<CommunityPost>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);

                refreshData.setValue(resource);
            }
        }));
    }
}
