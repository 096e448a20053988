/*
 * Loads the anchor results of a live search and handles following and unfollowing anchors.
 * LoadMoreVM calls load, which runs startSearch: it calls api.searchLive with "2" and posts the
 * anchors list into the inherited refreshData. attention and deleteAttention report to one shared
 * LiveDataWrap, returned by attentionDelete. A success posts an empty string; a failure posts the
 * code and a message.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.LiveApi;
import callback.ApiCallback;
import resource.Resource;

import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import java.util.List;

public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {

    private LiveApi api = new LiveApi();
    private String search;

    /**
     * One channel carries both follow and unfollow results, so an observer cannot tell from the
     * value which action finished.
     */
    private LiveDataWrap<String> attention = new LiveDataWrap<>();

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        startSearch();
    }

    /**
     * 关注主播
     *
     * @param anchorId 主播id
     */
    public void attention(long groupId, String anchorId) {
        api.follow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("");
            }

            @Override
            public void onFailed(int code, String message) {
                // Falls back to "关注失败" when the server gives no message.
                attention.setError(code, TextUtils.isEmpty(message) ? "关注失败" : message);
            }
        });
    }

    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    /**
     * 取消关注主播
     *
     * @param anchorId ID
     */
    public void deleteAttention(long groupId, String anchorId) {
        api.cancelFollow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("");
            }

            @Override
            public void onFailed(int code, String message) {
                // Falls back to "取消关注失败" when the server gives no message.
                attention.setError(code, TextUtils.isEmpty(message) ? "取消关注失败" : message);
            }
        });
    }

    /**
     * Read by startSearch, so it must be set before load or startSearch runs.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // The request's return value is passed to onScopeStart.
        onScopeStart(api.searchLive(search, "2", null, new ApiCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null body posts nothing, so refreshData keeps its previous value.
                if (liveSearch == null) return;

                List<LiveSearchAnchor> searchAnchors = liveSearch.getAnchors();

                Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                resource.setData(searchAnchors);
                // The list may be null or empty; the fragment observing refreshData decides how to
                // show that.
                refreshData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String error) {
                Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                resource.setError(code, error);
                refreshData.setValue(resource);
            }
        }));
    }
}
