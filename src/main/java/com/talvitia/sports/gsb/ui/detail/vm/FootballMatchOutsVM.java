/*
 * Fetches several kinds of football match detail data from one MatchApi instance and publishes
 * each result to its own observable holder. Each load method starts a single request, passes the
 * returned call to onScopeStart, and lets an anonymous ApiCallback write the outcome into its
 * matching field. The loads share no state except the api instance, so they are independent and
 * may be called in any order or repeated. The two team-tracking loads write into plain
 * MutableLiveData and ignore failures. Every other load forwards both success data and error
 * code/message into a LiveDataWrap.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.FootballMatchEventProgress;
import com.talvitia.sports.baselib.api.data.FootballMatchEventProgressBarBean;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.api.data.TeamDataTracking;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.im.entity.FootballStatisticsSoccer;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.MatchItemBean;

import callback.ApiCallback;

import java.util.List;

public class FootballMatchOutsVM extends BaseViewModel {

    /**
     * Shared by every load method below; each call builds its own request from it.
     */
    private MatchApi matchHttpApi = new MatchApi();
    /**
     * Kept private and exposed read-only through getMatchEventProgressBar; only
     * loadMatchEventProgressBar writes it.
     */
    private LiveDataWrap<List<FootballMatchEventProgressBarBean>> matchEventProgressBar = new LiveDataWrap<>();
    /**
     * Written by loadMatchEventProgressBar1, which uses the trend-progress endpoint rather than
     * the list endpoint used for matchEventProgressBar.
     */
    public LiveDataWrap<FootballMatchEventProgress> matchEventProgressBar1 = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> matchPlaceInfo = new LiveDataWrap<>();
    private LiveDataWrap<FootballStatisticsSoccer> matchContrastSoccer = new LiveDataWrap<>();
    private LiveDataWrap<List<EventPhraseBean>> matchEvent = new LiveDataWrap<>();
    /**
     * matchPhrase receives the full fetch from loadMatchPhrase, and matchPhraseIncrease receives
     * increments from loadMatchPhraseIncrease; nothing in this class merges the two.
     */
    public LiveDataWrap<List<MatchPhraseBean>> matchPhrase = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> matchPhraseIncrease = new LiveDataWrap<>();
    /**
     * Written only by loadDataTracking on a non-null success; the collection variant below is
     * written only by loadDataTrackingCollection.
     */
    public MutableLiveData<TeamDataTracking> bindTeamDataTracking = new MutableLiveData<>();
    public MutableLiveData<TeamDataTracking> bindTeamDataTrackingCollection = new MutableLiveData<>();

    public FootballMatchOutsVM(@NonNull Application application) {
        super(application);
    }


    public LiveDataWrap<List<EventPhraseBean>> getLiveEvent() {
        return matchEvent;
    }

    public LiveDataWrap<FootballStatisticsSoccer> getMatchContrastSoccer() {
        return matchContrastSoccer;
    }

    public LiveDataWrap<List<FootballMatchEventProgressBarBean>> getMatchEventProgressBar() {
        return matchEventProgressBar;
    }


    /**
     * Requests team tracking with the leading flag false for the given id list. A null body or a
     * failure leaves bindTeamDataTracking unchanged, so observers keep whatever value they last
     * saw.
     */
    public void loadDataTracking(List<Integer> matchId) {
        onScopeStart(matchHttpApi.fetchTeamDataTracking(false, matchId, new ApiCallback<TeamDataTracking>(this) {

            @Override
            public void onSuccess(TeamDataTracking data) {
                // A null response is dropped rather than stored, so the field never goes from a
                // value back to null here.
                if (data != null)
                    bindTeamDataTracking.setValue(data);
            }

            @Override
            public void onFailed(int code, String message) {
            }

        }));
    }

    /**
     * Same request as loadDataTracking but with the leading flag true, and the result goes to
     * bindTeamDataTrackingCollection instead.
     */
    public void loadDataTrackingCollection(List<Integer> matchId) {
        onScopeStart(matchHttpApi.fetchTeamDataTracking(true, matchId, new ApiCallback<TeamDataTracking>(this) {

            @Override
            public void onSuccess(TeamDataTracking data) {
                if (data != null)
                    bindTeamDataTrackingCollection.setValue(data);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));


    }

    /**
     * Success data is passed through unchecked, so a null body reaches observers as null data
     * rather than as an error.
     */
    public void loadMatchContrastSoccer(int matchId) {
        onScopeStart(matchHttpApi.fetchSoccerStatistics(matchId, new ApiCallback<FootballStatisticsSoccer>(this) {

            @Override
            public void onSuccess(FootballStatisticsSoccer data) {
                matchContrastSoccer.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchContrastSoccer.setError(code, message);
            }
        }));


    }

    public void loadMatchEvent(int matchId) {
        // Before publishing, the event list may be emptied, as described at the check below;
        // failures forward the server code and message unchanged.
        onScopeStart(matchHttpApi.fetchSoccerEvents(matchId, new ApiCallback<List<EventPhraseBean>>(this) {

            @Override
            public void onSuccess(List<EventPhraseBean> data) {
                // A list holding exactly one event whose type id is 0 is emptied, so observers get
                // []. A list such as [typeId 0, typeId 3] has size 2 and is left unchanged; a null
                // list is published as null.
                if (data != null && 1 == data.size() &&data.get(0).getTypeId()==0){
                    data.remove(0);
                }
                matchEvent.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchEvent.setError(code, message);
            }


        }));
    }

    /**
     * 事件进度条
     *
     * @param matchId
     */
    public void loadMatchEventProgressBar(int matchId) {
        // Publishes the list-shaped progress data into the private holder read through
        // getMatchEventProgressBar.
        onScopeStart(matchHttpApi.fetchEventProgressBar(matchId, new ApiCallback<List<FootballMatchEventProgressBarBean>>(this) {

            @Override
            public void onSuccess(List<FootballMatchEventProgressBarBean> data) {
                matchEventProgressBar.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchEventProgressBar.setError(code, message);
            }


        }));
    }

    /**
     * 事件进度条
     *
     * @param matchId
     */
    public void loadMatchEventProgressBar1(int matchId) {
        // Unlike loadMatchEventProgressBar, this calls fetchTrendProgress and publishes one
        // FootballMatchEventProgress object into the public matchEventProgressBar1.
        onScopeStart(matchHttpApi.fetchTrendProgress(matchId, new ApiCallback<FootballMatchEventProgress>(this) {

            @Override
            public void onSuccess(FootballMatchEventProgress data) {
                matchEventProgressBar1.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchEventProgressBar1.setError(code, message);
            }


        }));
    }

    public void loadMatchPhrase(int matchId) {
        // Always requests with the fixed arguments 1 and 20, and each success replaces the whole
        // matchPhrase value.
        onScopeStart(matchHttpApi.fetchMatchPhrasesV8(matchId, 1, 20, new ApiCallback<List<MatchPhraseBean>>(this) {

            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhrase.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchPhrase.setError(code, message);
            }
        }));
    }


    public void loadMatchPhraseIncrease(int matchId, int index) {
        // The caller supplies index, and the result is published to matchPhraseIncrease, not to
        // matchPhrase.
        onScopeStart(matchHttpApi.fetchIncrementPhrases(matchId, index, new ApiCallback<List<MatchPhraseBean>>(this) {

            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhraseIncrease.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchPhraseIncrease.setError(code, message);
            }
        }));
    }

    public void loadMatchPlaceInfo(String matchId) {
        // The only load here that takes the match id as a String; the result goes to
        // matchPhraseInfo's sibling matchPlaceInfo as-is, null included.
        onScopeStart(matchHttpApi.fetchMatchItemWithFocus(matchId, new ApiCallback<MatchItemBean>(this) {

            @Override
            public void onSuccess(MatchItemBean data) {
                matchPlaceInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchPlaceInfo.setError(code, message);
            }

        }));

    }
}
