/*
 * Loads one user's video list of a given type through ObriBexApi.getPersonalVideos and removes
 * entries from it. setUserId and setType should be called before loading, since load copies both
 * values into the request. type also decides what delete does: 2 undoes a like and 3 undoes a
 * favorite. Both undo calls turn the ApiResponse into a String result for the caller, and their
 * requests go through onScopeStart, as the list request does.
 */
package com.talvitia.sports.micro_video.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import obribex.ObriBexApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.bean.ObriBex;

import http.HttpCallback;
import callback.ResultCallback;
import response.ApiResponse;

import java.util.Map;

public class ObriBexReleasePresenter extends LoadMoreVM<ObriBex> {
    private ObriBexApi api = new ObriBexApi();
    /**
     * Empty until setUserId is called, so a load before that sends an empty authorId.
     */
    private String userId = "";
    /**
     * Defaults to 1 and is sent as a string; for example, 3 becomes "3".
     */
    private int type = 1;

    public ObriBexReleasePresenter(@NonNull Application application) {
        super(application);
    }

    public void delete(String videoId, HttpCallback<String> callback) {
        // For type 1, or any value other than 2 and 3, nothing is sent and the callback is never
        // called.
        if (type == 2) {
            postUnLike(videoId, callback);
        } else if (type == 3) {
            postUnFavorites(videoId, callback);
        }
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.put("authorId", userId);
        // The type is converted to a string by concatenation because the request params map holds
        // only strings.
        params.put("type", type + "");
        onScopeStart(api.getPersonalVideos(params, getScopeCallback()));
    }

    private void postUnFavorites(String videoId, ResultCallback<String> callback) {
        onScopeStart(api.unfavorite(videoId, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                // A null or non-200 response reports the generic message through onFailed on the
                // caller's callback.
                if (null != data && 200 == data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.u2));
                } else {
                    callback.onFailed(-1, AppUtils.getString2(R.string.b4));
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                callback.onFailed(-1, AppUtils.getString2(R.string.b4));
            }
        }));
    }

    /**
     * Uses the same success rule as postUnFavorites. On a failed request, though, it passes the
     * server's error text through when that text is non-empty, and falls back to the generic
     * message only for null or empty text.
     */
    private void postUnLike(String videoId, ResultCallback<String> callback) {
        onScopeStart(api.unlike(videoId, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                if (null != data && 200 == data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.u2));
                } else {
                    callback.onFailed(-1, AppUtils.getString2(R.string.b4));
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                callback.onFailed(-1, TextUtils.isEmpty(error) ? AppUtils.getString2(R.string.b4) : error);
            }
        }));
    }

    /**
     * Returns the totalCount field inherited from LoadMoreVM.
     */
    @Override
    public int getTotalCount() {
        return totalCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
