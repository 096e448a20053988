/*
 * Loads a match's lineup, football coach, referee and player data, and basketball player and team
 * statistics, publishing each result into its own LiveDataWrap. Every load method starts one
 * MatchApi request with an ApiCallback bound to this view model. On success the bean goes to the
 * matching wrapper through setData; on failure the code and message go there through setError, so
 * one observer sees either outcome. The lineup and both basketball wrappers are private and read
 * through getters, while the football wrappers are public fields. Only the team stat detail call
 * unwraps a raw JSON envelope itself.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.data.BasketballPlayerStatBean;
import com.talvitia.sports.baselib.api.data.BasketballStatDetail;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.FootballCoachInfo;
import com.talvitia.sports.common.data.bean.FootballJudgeInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfoDetail;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class MatchBattleArrayVM extends BaseViewModel {
    /**
     * Shared request helper for every loader here; each call passes this view model into its
     * ApiCallback.
     */
    MatchApi matchHttpApi = new MatchApi();
    private LiveDataWrap<MatchLineup> matchLineup = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfo> footballPlayerInfo = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfoDetail> footballPlayerInfoDetail = new LiveDataWrap<>();
    public LiveDataWrap<FootballCoachInfo> footballCoachInfo = new LiveDataWrap<>();
    public LiveDataWrap<FootballJudgeInfo> footballJudgeInfo = new LiveDataWrap<>();
    private LiveDataWrap<BasketballPlayerStatBean> playerStat = new LiveDataWrap<>();
    /**
     * Keyed by whatever keys the payload's data object uses; only loadBasketballTeamStatDetail
     * fills it.
     */
    private LiveDataWrap<Map<String,BasketballStatDetail>> statDetail = new LiveDataWrap<>();
    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }
    /**
     * The team logo is not requested; the caller's value is copied onto the returned bean before
     * publishing, so observers of footballCoachInfo can show it without a second lookup.
     */
    public void getFootballCoachInfo(int matchId,int teamId,int coachId,String teamLogo){
        matchHttpApi.fetchCoachInfo(matchId, teamId, coachId, new ApiCallback<FootballCoachInfo>(this) {
            @Override
            public void onSuccess(FootballCoachInfo bean) {
                bean.setTeamLogo(teamLogo);
                footballCoachInfo.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                footballCoachInfo.setError(code, message);
            }
        });
    }
    /**
     * Takes the same ids as getFootballPlayerInfo but calls fetchPlayerDetail and publishes to
     * footballPlayerInfoDetail, so the two results never overwrite each other.
     */
    public void getFootballCurrentMatchPlayerInfo(int matchId,int teamId,int playerId,int seasonId){
        matchHttpApi.fetchPlayerDetail(matchId, teamId, playerId, seasonId, new ApiCallback<FootballPlayerInfoDetail>(this) {
            @Override
            public void onSuccess(FootballPlayerInfoDetail bean) {
                footballPlayerInfoDetail.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                footballPlayerInfoDetail.setError(code, message);
            }
        });
    }
    public void getFootballJudgeInfo(int matchId,int teamId ,int playerId,String referee){
        matchHttpApi.fetchRefereeInfo(matchId, teamId, playerId, new ApiCallback<FootballJudgeInfo>(this) {
            @Override
            public void onSuccess(FootballJudgeInfo data) {
                // TextUtils.isEmpty treats null and "" alike, so in both cases the referee text
                // passed by the caller becomes the name.
                if (TextUtils.isEmpty(data.getName())) {
                    data.setName(referee);
                }
                footballJudgeInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                footballJudgeInfo.setError(code, message);
            }
        });
    }
    public void getFootballPlayerInfo(int matchId, int teamId, int playerId, int seasonId) {
        matchHttpApi.fetchFootballPlayerInfo(matchId, teamId, playerId, seasonId,new ApiCallback<FootballPlayerInfo>(this) {
            @Override
            public void onSuccess(FootballPlayerInfo data) {
                footballPlayerInfo.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                footballPlayerInfo.setError(code, message);
            }
        });
    }
    /**
     * Observers read the result through getMatchLineup, since the wrapper itself is private.
     */
    public void loadMatchLineup(int matchId) {
        matchHttpApi.fetchMatchLineup(matchId,new ApiCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup data) {
                matchLineup.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                matchLineup.setError(code, message);
            }
        });
    }
    public LiveDataWrap<MatchLineup> getMatchLineup() {
        return matchLineup;
    }
    public LiveDataWrap<BasketballPlayerStatBean> getPlayerStat() {
        return playerStat;
    }
    public LiveDataWrap<Map<String,BasketballStatDetail>> getStatDetail() {
        return statDetail;
    }
    public void loadBasketballPlayerStat(int matchId){
        matchHttpApi.fetchBasketballPlayerStat(matchId, new ApiCallback<BasketballPlayerStatBean>(this) {
            @Override
            public void onSuccess(BasketballPlayerStatBean data) {
                playerStat.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                playerStat.setError(code, message);
            }
        });
    }
    /**
     * The response arrives as a raw string and is unwrapped here. A code of 200 publishes the
     * parsed map; any other code publishes that code with the envelope's msg. An empty body
     * publishes -1 with one string resource, and any parse exception publishes -1 with another.
     */
    public void loadBasketballTeamStatDetail(int matchId, String sportGoalServerId,boolean isHomeTeam){
        matchHttpApi.fetchPlayerStatDetail(matchId, sportGoalServerId, isHomeTeam, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                try {
                    if (!TextUtils.isEmpty(data)){
                        JSONObject j = new JSONObject(data);
                        // optInt yields 0 when "code" is absent, so such an envelope lands in the
                        // error branch with code 0; for example {"code":500,"msg":"busy"} becomes
                        // setError(500, "busy").
                        if (200 == j.optInt("code")) {
                            String dataJ = j.optString("data");
                            if (dataJ != null) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the Map<String,
                                // BasketballStatDetail> type arguments at runtime, so Gson builds
                                // BasketballStatDetail values instead of generic maps.
                                Type type = new TypeToken<Map<String,BasketballStatDetail>>() {
                                }.getType();
                                Map<String,BasketballStatDetail> d = gson.fromJson(dataJ, type);
                                statDetail.setData(d);
                            }else{
                                statDetail.setData(null);
                            }
                        } else {
                            statDetail.setError(j.optInt("code"), j.optString("msg"));
                        }

                    }else{
                        statDetail.setError(-1, AppUtils.getString(R.string.i5));
                    }
                } catch (Exception e) {
                    // Catches malformed JSON from either JSONObject or Gson; the message comes
                    // from a string resource, not from the exception.
                    statDetail.setError(-1, AppUtils.getString(R.string.ih));
                }
            }
            @Override
            public void onFailed(int code, String message) {
                // Transport failures keep the code and message from ApiCallback, unlike the
                // envelope errors above.
                statDetail.setError(code, message);
            }
        });
    }
}
