/*
 * Loads several pre-match football statistics for the two teams in one match and publishes each
 * result or error through its own LiveDataWrap. The fetch methods share the same pattern: they
 * read ids from the MatchTeamInfo set through setInfo, build a parameter map with the row limit, a
 * "fixed" flag and either the match's league id or an empty one, then call MatchApi. The
 * correct-score and trend responses are keyed by team id and are split into a host entry followed
 * by a guest entry. Goal distributions are reordered host then guest and totalled before posting,
 * and getHotScoreList starts two requests that feed two separate streams.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.api.entity.BaseGoalInfo;
import com.talvitia.sports.baselib.api.entity.Bdan;
import com.talvitia.sports.baselib.api.entity.Distribution;
import com.talvitia.sports.baselib.api.entity.GoalInfo;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public class FBProAnaVM extends BaseViewModel {

    /**
     * Match and team ids, names and logos read by every request and parser; setInfo must be called
     * before any fetch method, since each one dereferences it at once.
     */
    protected MatchTeamInfo info;

    protected MatchApi api = new MatchApi();
    /**
     * One stream per statistics panel; each receives either setData on success or setError with a
     * code and a fallback message string when the server message is empty.
     */
    public LiveDataWrap<List<Distribution>> successTimeLiveData = new LiveDataWrap<>();
    public LiveDataWrap<BaseGoalInfo> successNumLiveData = new LiveDataWrap<>();
    public LiveDataWrap<ArrayList<GoalInfo>> cornerGoalLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<Trend>> successTrendLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<List<Bdan>>> successHotScoreTopLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<HotScoreBottomData>> successHotScoreBottomLiveData = new LiveDataWrap<>();

    public FBProAnaVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Always returns exactly three entries, padding missing or null slots with a "-/-" placeholder
     * whose scores and session are 0. Every entry gets the same total, the sum of parsed times
     * over the real entries. Example: entries "2-1" (times 5) and "1-0" (times 3) give host/guest
     * scores 2/1 and 1/0, a third placeholder, and total 8 on all three.
     */
    private ArrayList<Bdan> getBDanList(List<Bdan> list) {
        ArrayList<Bdan> bdanList = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < 3; i++) {
            Bdan bdan = null;
            // A null list produces three placeholders, which is how the failure path builds its
            // empty grid.
            if (list == null || i >= list.size() || list.get(i) == null) {
                bdan = new Bdan();
                bdan.setSession(0);
                bdan.setHostScore(0);
                bdan.setGuestScore(0);
                bdan.setScores("-/-");
            } else {
                bdan = list.get(i);
                try {
                    // The score string is split on "-", so "2-1" yields host 2 and guest 1; a
                    // string without a dash throws on index 1 and the entry is reset to the
                    // placeholder values.
                    total += ParseUtils.parseInt(list.get(i).getTimes());
                    bdan.setHostScore(ParseUtils.parseInt(bdan.getScores().split("-")[0]));
                    bdan.setGuestScore(ParseUtils.parseInt(bdan.getScores().split("-")[1]));
                } catch (Exception e) {
                    bdan.setSession(0);
                    bdan.setHostScore(0);
                    bdan.setGuestScore(0);
                    bdan.setScores("-/-");
                    e.printStackTrace();
                }

            }
            bdanList.add(bdan);
        }
        // Applied after the loop because the total is only known once every slot has been read.
        for (Bdan bd : bdanList) {
            bd.setTotal(total);
        }
        return bdanList;
    }

    /**
     * Fetches the lower list of the hot-score panel; an empty or null list is routed through
     * onFailed, so the view sees an error rather than an empty success.
     */
    private void getHostScoreBottomData(String limit, boolean isProper, boolean isCurrentLeague) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        map.put("limit", limit);
        if (isCurrentLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            // An empty league id widens the query beyond the current league.
            map.put("leagueId", "");
        }
        // Boolean sent as the text "true" or "false".
        map.put("fixed", isProper + "");
        api.fetchMatchBestStats(map, new ApiCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                if (data == null || data.isEmpty()) {
                    onFailed(-1, AppUtils.getString2(R.string.i4));
                    return;
                }
                successHotScoreBottomLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                successHotScoreBottomLiveData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i4) : msg);
            }
        });
    }

    /**
     * Fetches the upper correct-score grid: the raw JSON is converted by the Function below into
     * two three-entry lists, host first and guest second, before reaching the callback.
     */
    private void getHostScoreTopData(String limit, boolean isProper, boolean isCurrentLeague) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        map.put("limit", limit);
        if (isCurrentLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }
        map.put("fixed", isProper + "");
        api.fetchCorrectScores(map, new Function<String, List<List<Bdan>>>() {
            @Override
            public List<List<Bdan>> apply(String s) throws Exception {
                List<List<Bdan>> listList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(s);
                    // The response object is keyed by team id; optString gives "" for a missing
                    // key, which Gson parses to null, so that team falls back to three
                    // placeholders.
                    String hostStr = object.optString(info.getHostTeamId());
                    String guestStr = object.optString(info.getGuestTeamId());
                    Gson gson = new Gson();
                    List<Bdan> hostList = gson.fromJson(hostStr, new TypeToken<List<Bdan>>() {
                    }.getType());
                    List<Bdan> guestList = gson.fromJson(guestStr, new TypeToken<List<Bdan>>() {
                    }.getType());
                    // Order matters: index 0 is the host team and index 1 the guest team.
                    listList.add(getBDanList(hostList));
                    listList.add(getBDanList(guestList));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                return listList;
            }
        }, new ApiCallback<List<List<Bdan>>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the error is posted together with two placeholder lists, so the grid
                // still has three "-/-" cells per team.
                List<List<Bdan>> listList = new ArrayList<>();
                listList.add(getBDanList(null));
                listList.add(getBDanList(null));
                successHotScoreTopLiveData
                        .setError(code
                                , TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i4) : msg
                                , listList);
            }

            @Override
            public void onSuccess(List<List<Bdan>> data) {
                successHotScoreTopLiveData.setData(data);
            }
        });
    }

    /**
     * 角球进球率
     *
     * @param isProper      是否是主客
     * @param isCurrentLeag 是否是同联赛
     */
    public void getCornerGoal(String size, boolean isProper, boolean isCurrentLeag) {
        // Fetches corner-kick goal rates as a raw string and parses it here with Gson; a null
        // parse result is reported as an error with a different fallback message from the other
        // panels.
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        params.put("limit", size);
        params.put("fixed", String.valueOf(isProper));
        if (isCurrentLeag) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        api.getRequest(MatchApi.cornerKicksRateUrl, params, String.class, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                String json = result;
                ArrayList<GoalInfo> data = gson.fromJson(json, new TypeToken<List<GoalInfo>>() {
                }.getType());
                if (data != null) {
                    cornerGoalLiveData.setData(data);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i3));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                cornerGoalLiveData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i3) : msg);
            }
        });
    }

    /**
     * 进球分布数据
     */
    public void getDistribution(String matchSize, boolean isCurrentLeag, boolean isProper) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        params.put("matchSize", matchSize);
        //是否只是主客
        params.put("fixed", String.valueOf(isProper));

        if (isCurrentLeag) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        api.fetchGoalStats(params, new ApiCallback<List<Distribution>>(this) {
            @Override
            public void onSuccess(List<Distribution> dataList) {
                // A null or empty list is reported as an error, not posted as empty data.
                if (dataList == null || dataList.isEmpty()) {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                    return;
                }
                // Each returned row is matched against the host and guest ids so that the posted
                // list is always ordered host then guest, whatever the server order.
                String hostTeamId = info.getHostTeamId();
                String guestTeamId = info.getGuestTeamId();
                Distribution hostDistribution = null;
                Distribution guestDistribution = null;
                for (Distribution distribution : dataList) {
                    if (distribution == null) {
                        continue;
                    }
                    String teamId = distribution.getTeamId();
                    int hostR15 = 0;
                    int hostR30 = 0;
                    int hostR45 = 0;
                    int hostR60 = 0;
                    int hostR75 = 0;
                    int hostR90 = 0;

                    int guestR15 = 0;
                    int guestR30 = 0;
                    int guestR45 = 0;
                    int guestR60 = 0;
                    int guestR75 = 0;
                    int guestR90 = 0;
                    // With isProper set, a guest-team row has its host and guest range values
                    // swapped before storing. Example: guestRange15 "2" and hostRange15 "1" become
                    // host slot 2 and guest slot 1. If a row matches neither team, all twelve
                    // values stay 0.
                    if (isProper) {
                        // 只看主客时，客队的主客区间数据互换
                        if (guestTeamId.equals(teamId)) {
                            hostR15 = ParseUtils.parseInt(distribution.getGuestRange15());
                            hostR30 = ParseUtils.parseInt(distribution.getGuestRange30());
                            hostR45 = ParseUtils.parseInt(distribution.getGuestRange45());
                            hostR60 = ParseUtils.parseInt(distribution.getGuestRange60());
                            hostR75 = ParseUtils.parseInt(distribution.getGuestRange75());
                            hostR90 = ParseUtils.parseInt(distribution.getGuestRange90());

                            guestR15 = ParseUtils.parseInt(distribution.getHostRange15());
                            guestR30 = ParseUtils.parseInt(distribution.getHostRange30());
                            guestR45 = ParseUtils.parseInt(distribution.getHostRange45());
                            guestR60 = ParseUtils.parseInt(distribution.getHostRange60());
                            guestR75 = ParseUtils.parseInt(distribution.getHostRange75());
                            guestR90 = ParseUtils.parseInt(distribution.getHostRange90());

                        } else if (hostTeamId.equals(teamId)) {
                            hostR15 = ParseUtils.parseInt(distribution.getHostRange15());
                            hostR30 = ParseUtils.parseInt(distribution.getHostRange30());
                            hostR45 = ParseUtils.parseInt(distribution.getHostRange45());
                            hostR60 = ParseUtils.parseInt(distribution.getHostRange60());
                            hostR75 = ParseUtils.parseInt(distribution.getHostRange75());
                            hostR90 = ParseUtils.parseInt(distribution.getHostRange90());

                            guestR15 = ParseUtils.parseInt(distribution.getGuestRange15());
                            guestR30 = ParseUtils.parseInt(distribution.getGuestRange30());
                            guestR45 = ParseUtils.parseInt(distribution.getGuestRange45());
                            guestR60 = ParseUtils.parseInt(distribution.getGuestRange60());
                            guestR75 = ParseUtils.parseInt(distribution.getGuestRange75());
                            guestR90 = ParseUtils.parseInt(distribution.getGuestRange90());
                        }
                    } else {
                        hostR15 = ParseUtils.parseInt(distribution.getHostRange15());
                        hostR30 = ParseUtils.parseInt(distribution.getHostRange30());
                        hostR45 = ParseUtils.parseInt(distribution.getHostRange45());
                        hostR60 = ParseUtils.parseInt(distribution.getHostRange60());
                        hostR75 = ParseUtils.parseInt(distribution.getHostRange75());
                        hostR90 = ParseUtils.parseInt(distribution.getHostRange90());

                        guestR15 = ParseUtils.parseInt(distribution.getGuestRange15());
                        guestR30 = ParseUtils.parseInt(distribution.getGuestRange30());
                        guestR45 = ParseUtils.parseInt(distribution.getGuestRange45());
                        guestR60 = ParseUtils.parseInt(distribution.getGuestRange60());
                        guestR75 = ParseUtils.parseInt(distribution.getGuestRange75());
                        guestR90 = ParseUtils.parseInt(distribution.getGuestRange90());

                    }
                    // Values are written back as normalised integers, so unparseable strings are
                    // stored as whatever ParseUtils.parseInt returned for them.
                    distribution.setHostRange15(String.valueOf(hostR15));
                    distribution.setHostRange30(String.valueOf(hostR30));
                    distribution.setHostRange45(String.valueOf(hostR45));
                    distribution.setHostRange60(String.valueOf(hostR60));
                    distribution.setHostRange75(String.valueOf(hostR75));
                    distribution.setHostRange90(String.valueOf(hostR90));
                    distribution.setGuestRange15(String.valueOf(guestR15));
                    distribution.setGuestRange30(String.valueOf(guestR30));
                    distribution.setGuestRange45(String.valueOf(guestR45));
                    distribution.setGuestRange60(String.valueOf(guestR60));
                    distribution.setGuestRange75(String.valueOf(guestR75));
                    distribution.setGuestRange90(String.valueOf(guestR90));
                    //总合
                    distribution.setWinTotal(String.valueOf(hostR15 + hostR30 + hostR45 + hostR60 + hostR75 + hostR90));
                    distribution.setLostTotal(String.valueOf(guestR15 + guestR30 + guestR45 + guestR60 + guestR75 + guestR90));
                    // Any row whose team id differs from the host id is treated as the guest; if
                    // several such rows arrive, the last one wins.
                    if (hostTeamId.equals(teamId)) {
                        distribution.setTeamLogo(info.getHostTeamLogo());
                        distribution.setTeamName(info.getHostTeamName());
                        hostDistribution = distribution;
                    } else {
                        distribution.setTeamLogo(info.getGuestTeamLogo());
                        distribution.setTeamName(info.getGuestTeamName());
                        guestDistribution = distribution;
                    }
                }
                // Both teams must be present, otherwise the whole panel is reported as failed.
                if (hostDistribution == null || guestDistribution == null) {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                    return;
                }
                // The response list is reused in place and reduced to exactly the two rows.
                dataList.clear();
                dataList.add(hostDistribution);
                dataList.add(guestDistribution);
                successTimeLiveData.setData(dataList);
            }

            @Override
            public void onFailed(int code, String msg) {
                successTimeLiveData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i4) : msg);
            }
        });
    }

    /**
     * Fetches goal-count rates; a result with an empty rate list is reported as an error instead
     * of being posted.
     */
    public void getGoalNum(String size, boolean isProper, boolean isCurrentLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        params.put("limit", size);
        params.put("fixed", String.valueOf(isProper));
        if (isCurrentLeague) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        api.fetchGoalStatRate(params, new ApiCallback<BaseGoalInfo>(this) {
            @Override
            public void onSuccess(BaseGoalInfo result) {
                if (result != null && !result.getGoalStatRateVOS().isEmpty()) {
                    successNumLiveData.setData(result);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                successNumLiveData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i4) : msg);
            }
        });
    }

    /**
     * Starts the top and bottom hot-score requests independently, so each completes and posts to
     * its own stream in whatever order the responses arrive.
     */
    public void getHotScoreList(String limit, boolean isProper, boolean isCurrentLeague) {
        getHostScoreTopData(limit, isProper, isCurrentLeague);
        getHostScoreBottomData(limit, isProper, isCurrentLeague);
    }

    /**
     * 盘路走势数据
     */
    public void getTrends(String limit, boolean proper, boolean isCurrentLeague) {
        // This request sends the row limit under the key "size" instead of "limit".
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        map.put("size", limit);
        if (isCurrentLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }
        map.put("fixed", proper + "");
        api.fetchTrends(map, new Function<String, List<Trend>>() {
            @Override
            public List<Trend> apply(String s) throws Exception {
                List<Trend> trendList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(s);
                    // As with correct scores, each team's trend is stored under its team id.
                    String hostStr = object.optString(info.getHostTeamId());
                    String guestStr = object.optString(info.getGuestTeamId());
                    Gson gson = new Gson();
                    Trend homeTrend = gson.fromJson(hostStr, Trend.class);
                    Trend guestTrend = gson.fromJson(guestStr, Trend.class);
                    // If only one team has data, the other gets an empty Trend so the list still
                    // holds two entries. If neither has data, or parsing throws, an empty list is
                    // returned.
                    if (homeTrend != null || guestTrend != null) {
                        if (homeTrend == null) {
                            homeTrend = new Trend();
                        }
                        if (guestTrend == null) {
                            guestTrend = new Trend();
                        }
                        trendList.add(homeTrend);
                        trendList.add(guestTrend);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return trendList;
            }
        }, new ApiCallback<List<Trend>>(this) {
            @Override
            public void onSuccess(List<Trend> results) {
                // The list is posted even when empty, so an empty trend list reaches observers as
                // success rather than as an error.
                successTrendLiveData.setData(results);
            }

            @Override
            public void onFailed(int code, String msg) {
                successTrendLiveData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.i4) : msg);
            }
        });
    }

    /**
     * Must be called before any fetch, because every request and parser reads from this object.
     */
    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }
}
