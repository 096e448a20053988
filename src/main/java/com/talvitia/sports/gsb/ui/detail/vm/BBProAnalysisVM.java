/*
 * View model behind a basketball analysis screen: four loaders each read the match id from
 * matchTeamInfo, put string parameters in a map, call one MatchApi endpoint and publish the
 * outcome into one of four public MutableLiveData fields. setMatchTeamInfo must be called before
 * any loader, because each loader dereferences matchTeamInfo when it builds its parameters and
 * again when it handles the response. The loaders differ in how they report trouble.
 * getFenChaData, getSingleScore and getTrends post null when the request fails. getRecent posts an
 * empty list for both failure and empty data.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.api.entity.BasketFenChaBean;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.SingleScoreBean;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BBProAnalysisVM extends BaseViewModel {
    // 主队信息，客队信息 赛盘id
    private MatchTeamInfo matchTeamInfo;


    /**
     * One MatchApi instance is shared by every loader in this view model.
     */
    private MatchApi api = new MatchApi();
    /**
     * Written only by getTrends: a two-element list (host trend, then guest trend), an empty list
     * when neither side parses, or null when the request fails.
     */
    public MutableLiveData<List<Trend>> panluData = new MutableLiveData<>();
    /**
     * Written only by getRecent; this class never posts null here, because failures and empty
     * responses both become an empty list.
     */
    public MutableLiveData<List<HotScoreBottomData>> technicalData = new MutableLiveData<>();
    /**
     * Written only by getSingleScore: host row then guest row, an empty list when either side is
     * missing, or null on request failure.
     */
    public MutableLiveData<List<SingleScoreBean>> singleData = new MutableLiveData<>();
    public MutableLiveData<List<BasketFenChaBean>> fenChaData = new MutableLiveData<>();

    public BBProAnalysisVM(@NonNull Application application) {
        super(application);
    }

    /**
     * fixed is sent as the text "true" or "false"; limit is passed through as the caller gives it.
     */
    public void getFenChaData(boolean fixed, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("limit", limit);
        params.put("fixed", String.valueOf(fixed));
        api.fetchGapStats(params, new ApiCallback<List<BasketFenChaBean>>(this) {
            @Override
            public void onSuccess(List<BasketFenChaBean> data) {
                // A null or empty response is turned into an empty list, so observers can tell "no
                // rows" (empty) from a failed request (null, posted in onFailed).
                if (data == null || data.isEmpty()) {
                    fenChaData.setValue(new ArrayList<>());
                } else {
                    fenChaData.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                fenChaData.setValue(null);
            }
        });
    }

    /**
     * 近期战绩数据
     *
     * @param count 查询数量
     */
    public void getRecent(boolean his, String count) {
        // leagueId is sent as an empty string on every call, unlike getTrends, which can send the
        // match's own league id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("limit", count);
        params.put("leagueId", "");
        params.put("fixed", "" + his);
        api.fetchMatchBestStats(params, new ApiCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                if (data == null || data.isEmpty()) {
                    // An empty response is routed through onFailed, so it ends as an empty list
                    // exactly like a failure; the message string is ignored there.
                    onFailed(-1, AppUtils.getString2(R.string.i4));
                } else {
                    technicalData.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                technicalData.setValue(new ArrayList<>());
            }
        });
    }


    /**
     * 每局得分
     *
     * @param count 近几场战绩
     */
    public void getSingleScore(String count, boolean his) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("limit", count);
        params.put("fixed", String.valueOf(his));
        api.fetchQuarterStats(params, new ApiCallback<List<SingleScoreBean>>(this) {
            @Override
            public void onSuccess(List<SingleScoreBean> data) {
                if (data == null || data.isEmpty()) {
                    onFailed(-1, AppUtils.getString2(R.string.i4));
                } else {
                    // Any non-null item whose teamId equals the host id is treated as the host and
                    // every other item as the guest; if several items fall on one side, the last
                    // one wins. Items are changed in place to take their logo and name from
                    // matchTeamInfo. Example: data [team 7, team 3] with host id "3" gives the
                    // list [team 3, team 7].
                    String hostTeamId = matchTeamInfo.getHostTeamId();
                    List<SingleScoreBean> singleScoreBeans = new ArrayList<>();
                    SingleScoreBean guestBean = null, hostBean = null;
                    for (SingleScoreBean item : data) {
                        if (item == null) {
                            continue;
                        }
                        if (hostTeamId.equals(item.getTeamId())) {
                            hostBean = item;
                            item.setTeamLogo(matchTeamInfo.getHostTeamLogo());
                            item.setTeamName(matchTeamInfo.getHostTeamName());
                        } else {
                            guestBean = item;
                            item.setTeamLogo(matchTeamInfo.getGuestTeamLogo());
                            item.setTeamName(matchTeamInfo.getGuestTeamName());
                        }
                    }
                    // Both sides are required: a response with only host rows posts an empty list,
                    // not a one-row list.
                    if (null != guestBean && null != hostBean) {
                        singleScoreBeans.add(hostBean);
                        singleScoreBeans.add(guestBean);
                        singleData.setValue(singleScoreBeans);
                    } else {
                        singleData.setValue(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                singleData.setValue(null);
            }
        });

    }


    /**
     * 获取 走势数据
     *
     * @param count   交锋场数
     * @param isSolar 同联赛(true)
     */
    public void getTrends(String count, boolean fixed, boolean isSolar) {
        // This endpoint takes the count as "size" rather than "limit". When isSolar is true the
        // match's league id is sent, otherwise an empty string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("matchId", matchTeamInfo.getMatchId());
        params.put("size", count);
        if (isSolar) {
            params.put("leagueId", matchTeamInfo.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        params.put("fixed", "" + fixed);
        api.fetchMatchOTrend(params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                List<Trend> list = new ArrayList<>();
                try {
                    // The response is a JSON object keyed by team id. optString returns "" for a
                    // missing key, and Gson returns null for empty input, so a missing side parses
                    // to null. Example: {"12":{...}} with host id 12 gives [parsed trend, new
                    // empty Trend]. If neither side parses the list stays empty, and any parse
                    // exception also posts an empty list.
                    JSONObject jsonObject = new JSONObject(data);
                    String home = jsonObject.optString(matchTeamInfo.getHostTeamId());
                    String away = jsonObject.optString(matchTeamInfo.getGuestTeamId());
                    Gson gson = new Gson();
                    Trend homeTrend = gson.fromJson(home, Trend.class);
                    Trend awayTrend = gson.fromJson(away, Trend.class);

                    if (homeTrend != null || awayTrend != null) {
                        if (homeTrend == null) {
                            homeTrend = new Trend();
                        }
                        if (awayTrend == null) {
                            awayTrend = new Trend();
                        }

                        list.add(homeTrend);
                        list.add(awayTrend);
                    }
                    panluData.setValue(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    panluData.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                panluData.setValue(null);
            }
        });
    }

    public MatchTeamInfo getMatchTeamInfo() {
        return matchTeamInfo;
    }

    /**
     * Must be called before any loader; a null value makes every loader throw when it builds its
     * parameters.
     */
    public void setMatchTeamInfo(MatchTeamInfo matchTeamInfo) {
        this.matchTeamInfo = matchTeamInfo;
    }
}
