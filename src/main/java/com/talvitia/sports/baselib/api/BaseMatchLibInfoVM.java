/*
 * Abstract ViewModel that fetches match-library data through MatchApi and publishes each result,
 * success or error, as a Resource in its own LiveData. Two batch entry points each start three
 * requests. A shared counter, count, is set to 3 when a batch starts and is decremented by every
 * callback through setResultCallBack. isDataLoadFinished lets a new batch start once count drops
 * below 3. Subclasses supply the conversion of bar stats and season-best stats into display lists,
 * and each request is handed to onScopeStart from BaseViewModel.
 */
package com.talvitia.sports.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.MatchLibInfo;
import com.talvitia.sports.baselib.api.data.MatchLibInfoBarStat;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.SoccerSurveyInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb2.entity.BarInfo;

import callback.ApiCallback;
import http.HttpCallback;

import resource.Resource;

import java.util.List;

public abstract class BaseMatchLibInfoVM extends BaseViewModel {

    protected final MatchApi api = new MatchApi();
    public MutableLiveData<Resource<MatchLibInfo>> infoData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<List<BarInfo>>>> barData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibInfoSeasonTeamStatItem>>> seasonTeamData = new MutableLiveData<>();

    /**
     * Holds the number of replies still due in the current batch. It starts at 0, so the first
     * load passes the check.
     */
    protected int count = 0;
    public MutableLiveData<Resource<List<MatchPlanBean>>> matchPlanBeanList = new MutableLiveData<>();

    public BaseMatchLibInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Trace: count 0 passes, so it becomes 3 and three requests start. A second call before any
     * reply sees 3 and does nothing. After one reply count is 2, so the next call starts a fresh
     * batch and sets count to 3 again. The matchId is passed to getters whose parameter is named
     * seasonId.
     */
    public void loadData(String matchId) {
        if (isDataLoadFinished()) {
            count = 3;
            getInfoData(matchId);
            getBarStatData(matchId);
            getSeasonTeamStatData(matchId);
        }
    }

    /**
     * Uses the same counter as loadData, so a pending general batch also blocks this football
     * batch, and the reverse.
     */
    public void loadFootBallData(String matchId) {
        if (isDataLoadFinished()) {
            count = 3;
            getMatchPlanData(matchId);
            getMatchData(matchId);
            getMatchZiLiao(matchId);
        }
    }


    /**
     * isSet true cancels the existing appointment, otherwise one is added. The result goes
     * straight to httpCallback, and neither LiveData nor count is touched.
     */
    public void postAppointment(boolean isSet, String matchId, HttpCallback<String> httpCallback) {
        if (isSet) {
            api.cancelAppointment(matchId, httpCallback);
        } else {
            api.addAppointment(matchId, httpCallback);
        }
    }

    public MutableLiveData<Resource<SoccerSurveyDigital>> matchData = new MutableLiveData<>();
    private void getMatchData(String matchId) {
        onScopeStart(api.fetchSoccerSurveyDigital(matchId, new ApiCallback<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital response) {
                // Decrementing before setValue means an observer reacting to this value already
                // sees the updated isDataLoadFinished.
                setResultCallBack();
                Resource<SoccerSurveyDigital> resource = new Resource<>();
                resource.setSuccess(response);
                matchData.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<SoccerSurveyDigital> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                matchData.setValue(resource);
            }
        }));
    }

    public MutableLiveData<Resource<SoccerSurveyInfo>> matchZiLiao = new MutableLiveData<>();
    private void getMatchZiLiao(String matchId) {
        onScopeStart(api.fetchSoccerSurveyInfo(matchId, new ApiCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo response) {
                setResultCallBack();
                Resource<SoccerSurveyInfo> resource = new Resource<>();
                resource.setSuccess(response);
                matchZiLiao.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<SoccerSurveyInfo> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                matchZiLiao.setValue(resource);
            }
        }));
    }

    /**
     * 获取全部赛的 战绩情况
     */
    public void getBarStatData(String seasonId) {
        // The converter only forwards to the subclass's handBarStatData. MatchApi applies it to
        // the raw stat, so the callback already receives the display list.
        onScopeStart(api.fetchSurveyStat(seasonId, new BarStatConverter() {
            @Override
            public List<List<BarInfo>> convert(MatchLibInfoBarStat barStat) {
                return handBarStatData(barStat);
            }
        }, new ApiCallback<List<List<BarInfo>>>(this) {
            @Override
            public void onSuccess(List<List<BarInfo>> response) {
                setResultCallBack();
                Resource<List<List<BarInfo>>> resource = new Resource<>();
                resource.setSuccess(response);
                barData.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<List<List<BarInfo>>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                barData.setValue(resource);
            }
        }));
    }

    /**
     * 赛事资料
     *
     * @param seasonId 获取最近赛季状态信息
     */
    public void getInfoData(String seasonId) {
        onScopeStart(api.fetchSurveyInfo(seasonId, new ApiCallback<MatchLibInfo>(this) {
            @Override
            public void onSuccess(MatchLibInfo response) {
                setResultCallBack();
                Resource<MatchLibInfo> resource = new Resource<>();
                resource.setSuccess(response);
                infoData.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<MatchLibInfo> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                infoData.setValue(resource);
            }
        }));
    }

    /**
     * 赛事计划
     *
     * @param seasonId 赛季id
     */
    public void getMatchPlanData(String seasonId) {
        onScopeStart(api.fetchSoccerSurveySchedule(seasonId, new ApiCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> response) {
                setResultCallBack();
                Resource<List<MatchPlanBean>> resource = new Resource<>();
                resource.setSuccess(response);
                matchPlanBeanList.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<List<MatchPlanBean>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                matchPlanBeanList.setValue(resource);
            }
        }));
    }

    /**
     * 赛季最佳榜单
     */
    public void getSeasonTeamStatData(String seasonId) {
        onScopeStart(api.fetchSurveyBest(seasonId, new ApiCallback<MatchLibInfoSeasonTeamStat>(this) {
            @Override
            public void onSuccess(MatchLibInfoSeasonTeamStat response) {
                setResultCallBack();
                Resource<List<MatchLibInfoSeasonTeamStatItem>> resource = new Resource<>();
                // A null reply is replaced by an empty stat so handSeasonTeamBest never receives
                // null and observers still get a success value.
                if (response == null) {
                    response = new MatchLibInfoSeasonTeamStat();
                }
                resource.setSuccess(handSeasonTeamBest(response));
                seasonTeamData.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setResultCallBack();
                Resource<List<MatchLibInfoSeasonTeamStatItem>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                seasonTeamData.setValue(resource);
            }
        }));
    }

    public abstract List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat seasonTeamStat);

    public abstract List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat barStat);

    /**
     * Called by every success and failure callback, including calls to the public getters made
     * outside a batch. In that case count can fall below 0, e.g. a lone getInfoData from 0 leaves
     * -1, and the check below still passes.
     */
    protected void setResultCallBack() {
        count--;
    }

    public boolean isDataLoadFinished() {
        return count < 3;
    }

    /**
     * Lets getBarStatData pass the subclass's conversion into MatchApi without MatchApi depending
     * on this class.
     */
    public interface BarStatConverter {
        List<List<BarInfo>> convert(MatchLibInfoBarStat barStat);
    }
}
