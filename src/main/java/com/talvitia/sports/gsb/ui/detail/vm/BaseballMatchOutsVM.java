/*
 * Loads the full score of one baseball match and exposes it through a single LiveDataWrap. Success
 * stores the score with setData, and failure stores the code and message with setError, so
 * observers read both outcomes from the same wrapper.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.im.entity.BaseballAllScore;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

public class BaseballMatchOutsVM extends BaseViewModel {
    private MatchApi matchHttpApi = new MatchApi();
    private LiveDataWrap<BaseballAllScore> matchScore = new LiveDataWrap<>();

    public BaseballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<BaseballAllScore> getMatchScore() {
        return matchScore;
    }


    public void loadMatchScore(int matchId) {
        // The request handle returned by fetchBaseballScore is handed to onScopeStart instead of
        // being discarded.
        onScopeStart(matchHttpApi.fetchBaseballScore(matchId, new ApiCallback<BaseballAllScore>(this) {
            @Override
            public void onSuccess(BaseballAllScore score) {
                matchScore.setData(score);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchScore.setError(code, msg);
            }
        }));
    }
}
