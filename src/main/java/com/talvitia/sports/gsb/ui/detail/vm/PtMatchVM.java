/*
 * Loads a match's pt data for the detail screen: one call asks whether the AI view can be opened,
 * one loads the pt result and one updates its status. Each wraps its MatchApi request in
 * onScopeStart and writes data or error into its own LiveDataWrap. Only loadPtResult keeps state,
 * a start time used to drop repeated calls.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.PtMatchBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

public class PtMatchVM extends BaseViewModel {
    private MatchApi matchHttpApi = new MatchApi();

    public LiveDataWrap<PtMatchBean> ptResult = new LiveDataWrap<>();
    public LiveDataWrap<String> ptResultStatus = new LiveDataWrap<>();
    public LiveDataWrap<PtMatchBean> isCanCheckAI = new LiveDataWrap<>();

    // 上次加载时间
    private long startLoadingTime = 0L;

    public PtMatchVM(@NonNull Application application) {
        super(application);

    }

    //是否可以点击有机会看pt
    public void get_can_openAi(String id) {
        // Empty ids return at once and publish nothing.
        if (TextUtils.isEmpty(id)) return;
        onScopeStart(matchHttpApi.fetchAiMatch(id, new ApiCallback<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean data) {
                isCanCheckAI.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                isCanCheckAI.setError(code, message);
            }
        }));
    }

    //加载pt数据
    public void loadPtResult(String matchId) {
        long currentTime = System.currentTimeMillis();
        // 避免快速点击
        if (currentTime - startLoadingTime < 2000) return;
        startLoadingTime = currentTime;
        onScopeStart(matchHttpApi.fetchOpenAiMatchDetail(matchId, new ApiCallback<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean data) {
                Log.e("openai", "onSuccess: openai");
                // Resetting to 0 on either outcome lets a new load start as soon as this one
                // finishes, without waiting out the 2 seconds.
                startLoadingTime = 0;
                ptResult.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                startLoadingTime = 0;
                ptResult.setError(code, message);
            }
        }));
    }

    //更新pt状态
    public void modPtStatus(String matchId) {
        // Empty match ids return at once and leave ptResultStatus unchanged.
        if (TextUtils.isEmpty(matchId)) return;
        onScopeStart(matchHttpApi.fetchOpenAiMatch(matchId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                ptResultStatus.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                ptResultStatus.setError(code, message);
            }
        }));
    }
}
