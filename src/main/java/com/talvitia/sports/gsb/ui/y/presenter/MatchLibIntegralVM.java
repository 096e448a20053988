/*
 * Holds the LiveData for the standings screens and fills each field from one MatchApi request
 * method. Each method starts a fetch whose ApiCallback publishes the outcome. Most methods wrap
 * the success data, or an error code and message, in a Resource. The two LiveDataWrap fields
 * receive setData or setError directly, and basketBallExend only ever receives success data.
 * Several success handlers post a plain null instead of a Resource when the response is null or
 * empty, so observers of those fields must handle a null value as well as data and errors. The
 * methods share no state apart from matchHttpApi, and each response replaces its field's previous
 * value.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.BasketBallExendBean;
import com.talvitia.sports.baselib.api.data.BasketBallRankBean;
import com.talvitia.sports.baselib.api.data.BasketballPromotionChart;
import com.talvitia.sports.baselib.api.data.FootBallRankBean;
import com.talvitia.sports.baselib.api.data.FootballPromotionChart;
import com.talvitia.sports.baselib.api.data.IntegralAppendInfo;
import com.talvitia.sports.baselib.api.data.IntegralBasketballUseData;
import com.talvitia.sports.baselib.api.data.IntegralTabBean;
import com.talvitia.sports.baselib.api.data.IntegralUseData;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.api.data.ScoreBasketballData;
import com.talvitia.sports.baselib.api.data.ScoreData;
import com.talvitia.sports.baselib.api.data.SeasonStageGroup;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class MatchLibIntegralVM extends BaseViewModel {
    /**
     * One API client shared by every request in this ViewModel.
     */
    private MatchApi matchHttpApi = new MatchApi();

    /**
     * Holds the filtered football league table built by loadData; its data is null when the
     * response was empty.
     */
    public MutableLiveData<Resource<IntegralUseData>> listData = new MutableLiveData<>();
    /**
     * Holds the stage tabs from getIntegralTabs; the field itself is set to null, not to a
     * Resource, when no tabs come back.
     */
    public MutableLiveData<Resource<List<IntegralTabBean>>> integralTabData = new MutableLiveData<>();
    /**
     * Holds the rows for one subject from getIntegralCurrentTabData; it is also posted as plain
     * null when the list is empty.
     */
    public MutableLiveData<Resource<List<ScoreData>>> integralScoreList = new MutableLiveData<>();
    //足球排行榜
    public MutableLiveData<Resource<FootBallRankBean>> football_ranking_list = new MutableLiveData<>();
    //篮球排行榜
    public MutableLiveData<Resource<BasketBallRankBean>> basketball_ranking_list = new MutableLiveData<>();
    /***
     * //赛季补充信息
     */
    public MutableLiveData<Resource<IntegralAppendInfo>> integralAppendInfo = new MutableLiveData<>();
    /**
     * 区域晋级降级
     */
    public MutableLiveData<Resource<List<FootballPromotionChart>>> promotionBeanList = new MutableLiveData<>();

    /***
     * 篮球 赛季扩展信息
     */
    public MutableLiveData<BasketBallExendBean> basketBallExend = new MutableLiveData<>();
    /**
     * Holds the basketball table from getBasketballTeamRank, in the same Resource form as
     * listData.
     */
    public MutableLiveData<Resource<IntegralBasketballUseData>> basketballListData = new MutableLiveData<>();

    /**
     * Holds the promotion rows copied from the first team of a basketball rank response.
     */
    public MutableLiveData<Resource<List<Promotion>>> basketballPromotionsList = new MutableLiveData<>();

    /**
     * These two fields use LiveDataWrap and pass the server message through unchanged, without the
     * fallback text the Resource fields use.
     */
    public LiveDataWrap<List<SeasonStageGroup>> seasonStageGroupResult = new LiveDataWrap<>();
    public LiveDataWrap<List<BasketballPromotionChart>> basketballPromotionChartResult = new LiveDataWrap<>();


    /**
     * Fetches basketball season extras and posts the bean unchanged, which may be null. There is
     * no Resource wrapper, so observers of this field never see an error state.
     */
    public void getBasketBallExtend(String seasonId) {
        matchHttpApi.fetchBasketballSeasonExtend(seasonId, new ApiCallback<BasketBallExendBean>(this) {
            @Override
            public void onSuccess(BasketBallExendBean data) {
                basketBallExend.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Nothing is posted: the rules observers read the bean without a null check.
            }
        });
    }

    /**
     * 足球积分 排行榜
     */
    public void getFootballRankListData(String seasonId) {
        // On success, posts a Resource holding the rank bean, or a plain null when the server
        // sends none. On failure, the Resource carries the code and the server message, or a fixed
        // network-error text when the message is empty.
        matchHttpApi.fetchSoccerIntegralRank(seasonId, new ApiCallback<FootBallRankBean>(this) {
            @Override
            public void onSuccess(FootBallRankBean data) {
                if (data != null) {
                    Resource<FootBallRankBean> rankListData = new Resource<>();
                    rankListData.setData(data);
                    football_ranking_list.setValue(rankListData);
                } else {
                    football_ranking_list.setValue(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<FootBallRankBean> rankListData = new Resource<>();
                rankListData.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                football_ranking_list.setValue(rankListData);
            }
        });
    }

    /**
     * 篮球积分 排行榜
     */
    public void getBasketBallRankListData(String seasonId) {
        // Follows the same flow as the football rank request and feeds basketball_ranking_list.
        matchHttpApi.fetchBasketballIntegralRank(seasonId, new ApiCallback<BasketBallRankBean>(this) {
            @Override
            public void onSuccess(BasketBallRankBean data) {
                if (data != null) {
                    Resource<BasketBallRankBean> rankListData = new Resource<>();
                    rankListData.setData(data);
                    basketball_ranking_list.setValue(rankListData);
                } else {
                    basketball_ranking_list.setValue(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<BasketBallRankBean> rankListData = new Resource<>();
                rankListData.setError(code,TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                basketball_ranking_list.setValue(rankListData);
            }
        });
    }


    //获取当前科目排行榜数据
    public void getIntegralCurrentTabData(String seasonId, long footballMatchId, int subjectNumber) {
        matchHttpApi.fetchIntegralRanks(seasonId, footballMatchId, subjectNumber, new ApiCallback<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> data) {
                // An empty list is treated like a missing one and the field is set to null, so
                // observers cannot tell "no rows" apart from "no response".
                if (data != null && data.size() > 0) {
                    Resource<List<ScoreData>> rankListData = new Resource<>();
                    rankListData.setData(data);
                    integralScoreList.setValue(rankListData);
                } else {
                    integralScoreList.setValue(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<ScoreData>> rankListData = new Resource<>();
                rankListData.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralScoreList.setValue(rankListData);
            }
        });
    }

    /***
     * 足球 获取足球晋级降级图
     */
    public void getIntegralPromotionDataList(String seasonId, long footballMatchId) {
        matchHttpApi.fetchPromotionChart(seasonId, footballMatchId, new ApiCallback<List<FootballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<FootballPromotionChart> data) {
                Resource<List<FootballPromotionChart>> listResource = new Resource<>();
                // Unlike the rank requests, a null response still posts a Resource (with null
                // data), so observers of this field always receive a non-null wrapper.
                if (data != null) {
                    listResource.setData(data);
                } else {
                    listResource.setData(null);
                }
                promotionBeanList.setValue(listResource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<FootballPromotionChart>> listResource = new Resource<>();
                listResource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                promotionBeanList.setValue(listResource);
            }
        });
    }

    /**
     * 足球 获取当前赛季补充信息
     */
    public void getIntegralCurrentTabAppendInfo(long seasonId) {
        // Takes a numeric season id, unlike the string ids used by the other requests in this
        // class.
        matchHttpApi.fetchSeasonExtend(seasonId, new ApiCallback<IntegralAppendInfo>(this) {
            @Override
            public void onSuccess(IntegralAppendInfo data) {
                Resource<IntegralAppendInfo> appendInfoResource = new Resource<>();
                if (data != null) {
                    appendInfoResource.setData(data);
                } else {
                    appendInfoResource.setData(null);
                }
                integralAppendInfo.setValue(appendInfoResource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralAppendInfo> appendInfoResource = new Resource<>();
                appendInfoResource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralAppendInfo.setValue(appendInfoResource);
            }
        });
    }

    /***
     * 获取积分榜tabs
     */
    public void getIntegralTabs(String seasonId) {
        matchHttpApi.fetchSeasonStages(seasonId, new ApiCallback<List<IntegralTabBean>>(this) {
            @Override
            public void onSuccess(List<IntegralTabBean> data) {
                if (data != null && data.size() > 0) {
                    Resource<List<IntegralTabBean>> rankListData = new Resource<>();
                    rankListData.setData(data);
                    integralTabData.setValue(rankListData);
                } else {
                    integralTabData.setValue(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<IntegralTabBean>> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralTabData.setValue(data);
            }
        });
    }

    /***
     * 排行榜 附带筛选条件
     */
    public void loadData(final String seasonId, int filter, int groupType) {
        // groupType is not sent to the server; it is only passed, along with filter, to
        // replaceIntegralBean when the rows are converted.
        matchHttpApi.fetchLeagueTeamRank(seasonId, filter, new ApiCallback<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> data) {
                Resource<IntegralUseData> rankListData = new Resource<>();
                if (data != null && data.size() > 0) {
                    IntegralUseData integralUseData = new IntegralUseData();
                    // The description comes only from the first row's promotions; promotions on
                    // the other rows are not read here.
                    integralUseData.setDesc(data.get(0).getPromotions());
                    integralUseData.setIntegralList(integralUseData.replaceIntegralBean(data, groupType, filter));
                    rankListData.setData(integralUseData);
                } else {
                    rankListData.setData(null);
                }
                listData.setValue(rankListData);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralUseData> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                listData.setValue(data);
            }
        });
    }

    /**
     * 获取篮球球队排名
     */
    public void getBasketballTeamRank(String seasonId, String stageId, int groupType) {
        // The handle returned by fetchBasketballTeamRank is passed to onScopeStart, which the
        // football requests above do not do.
        onScopeStart(matchHttpApi.fetchBasketballTeamRank(seasonId, stageId, groupType, new ApiCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> data) {
                Resource<IntegralBasketballUseData> rankListData = new Resource<>();
                if (data != null && data.size() > 0) {
                    IntegralBasketballUseData integralUseData = new IntegralBasketballUseData();
                    // As in loadData, the first row supplies the promotion description, but
                    // replaceIntegralBean here takes only groupType.
                    integralUseData.setDesc(data.get(0).getPromotionsList());
                    integralUseData.setIntegralList(integralUseData.replaceIntegralBean(data, groupType));
                    rankListData.setData(integralUseData);
                } else {
                    rankListData.setData(null);
                }
                basketballListData.setValue(rankListData);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralBasketballUseData> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                basketballListData.setValue(data);
            }
        }));
    }

    //篮球积分榜 获取晋级降级数组
    public void getBasketballTeamPromotionsList(String seasonId, String stageId, int resType) {
        // Reuses the team-rank endpoint with resType in the group-type position and keeps only the
        // first row's promotion list.
        onScopeStart(matchHttpApi.fetchBasketballTeamRank(seasonId, stageId, resType, new ApiCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> data) {
                Resource<List<Promotion>> rankListData = new Resource<>();
                if (data != null && data.size() > 0) {
                    List<Promotion> promotionList = new ArrayList<>();
                    // A null promotion list on the first row yields an empty list rather than
                    // null, so data is null only when the whole response is null or empty.
                    if (data.get(0).getPromotionsList() != null) {
                        promotionList.addAll(data.get(0).getPromotionsList());
                    }
                    rankListData.setData(promotionList);
                } else {
                    rankListData.setData(null);
                }
                basketballPromotionsList.setValue(rankListData);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<Promotion>> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                basketballPromotionsList.setValue(data);
            }
        }));
    }

    /***
     * 获取篮球赛季阶段
     */
    public void getBasketballBankSeasonStage(String seasonId) {
        // Success data goes to the wrap unchanged, including null; failures forward code and msg
        // with no fallback text.
        onScopeStart(matchHttpApi.fetchBasketballSeasonStages(seasonId, new ApiCallback<List<SeasonStageGroup>>(this) {
            @Override
            public void onSuccess(List<SeasonStageGroup> data) {
                seasonStageGroupResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                seasonStageGroupResult.setError(code, msg);
            }
        }));
    }

    /***
     * 获取篮球积分榜晋级降级信息
     */
    public void getBasketballBankPromotionChart(String seasonId, String stageId) {
        // Uses the same pattern for the basketball promotion chart, keyed by season and stage.
        onScopeStart(matchHttpApi.fetchBasketballPromotionChart(seasonId, stageId, new ApiCallback<List<BasketballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<BasketballPromotionChart> data) {
                basketballPromotionChartResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                basketballPromotionChartResult.setError(code, msg);
            }
        }));
    }


    public MatchLibIntegralVM(@NonNull Application application) {
        super(application);
    }

}
