/*
 * Loads an anchor's contribution ranking for a day or a week, pads it to ten rows, and publishes
 * it through anchorContribution, which callers read via getAnchorContribution. The two ranking
 * branches share the same padding and error handling and differ only in which LiveApi call they
 * start. follow and cancelFollow do not touch the LiveData; they only relay the LiveApi result to
 * the HttpCallback the caller passes in.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankVM extends BaseViewModel {

    private LiveApi httpApi = new LiveApi();
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * mRankType 0 selects the daily list, and any other value selects the weekly one. In both
     * branches the value returned by the LiveApi call is passed to onScopeStart, and the callback
     * is built with this view model.
     */
    public void loadAnchorContribution(String anchorId, int mRankType) {
        if (mRankType == 0) {
            ApiCallback callback = new ApiCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> result) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    // Padding example: 4 results get 6 placeholder contributions. Each has the
                    // fixed userId set below, and its other fields are left as the no-argument
                    // constructor makes them. 10 or more results are published unchanged.
                    if (result.size() < 10) {
                        // 补齐10个数据
                        int currentSize = 10 - result.size();
                        for (int i = 0; i < currentSize; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            contribution.setUserId("没有用户,占位置用的");
                            result.add(contribution);
                        }
                    }
                    anchorContribution.setData(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    anchorContribution.setError(code, msg);
                }
            };
            onScopeStart(httpApi.getDayRankContributions(anchorId, callback));
        } else {
            ApiCallback callback = new ApiCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> result) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    if (result.size() < 10) {
                        // 补齐10个数据
                        int currentSize = 10 - result.size();
                        for (int i = 0; i < currentSize; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            contribution.setUserId("没有用户,占位置用的");
                            result.add(contribution);
                        }
                    }
                    anchorContribution.setData(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    anchorContribution.setError(code, msg);
                }
            };
            onScopeStart(httpApi.getWeekRankContributions(anchorId, callback));
        }
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

    /**
     * The caller's callback must be non-null, since both overrides call it without a check. Unlike
     * the ranking load, this request is not passed to onScopeStart.
     */
    public void cancelFollow(String userId, HttpCallback callback) {
        ApiCallback apiCallback = new ApiCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }
        };
        httpApi.cancelFollow(userId, apiCallback);
    }

    /**
     * Works like cancelFollow but starts a follow request; nothing in this class refreshes the
     * ranking or any follow state after either call.
     */
    public void follow(String userId, HttpCallback callback) {

        ApiCallback apiCallback = new ApiCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }
        };
        httpApi.follow(userId, apiCallback);
    }
}
