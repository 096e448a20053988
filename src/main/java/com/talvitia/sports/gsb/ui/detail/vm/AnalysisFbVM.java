/*
 * Loads the analysis data for one football match and posts each result to its own LiveDataWrap.
 * The data covers head-to-head history, half/full-time stats, league standings, each side's recent
 * form, per-team feature history, and lineup entries that carry a reason. Every fetch except
 * loadMatchLineup reads the shared MatchTeamInfo, so setInfo must be called first. Each request
 * builds a string parameter map and passes it to MatchApi with an ApiCallback. The callback either
 * attaches the team info and posts data, or posts an error that falls back to the i4 string when
 * the message is empty. The two feature requests are chained, host first and then guest.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.api.entity.AnalysisFbHistory;
import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.api.entity.LeaguePointGroup;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.RecentHistory;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalysisFbVM extends BaseViewModel {
    protected MatchApi api = new MatchApi();
    /**
     * Built in the constructor from the same Application and exposed publicly; no method of this
     * class uses it.
     */
    public MatchBattleArrayVM matchBattleArrayVM;
    /**
     * Stays null until setInfo runs, so calling any fetch that reads it before then throws
     * NullPointerException.
     */
    protected MatchTeamInfo info;
    public LiveDataWrap<AnalysisFbHistory> analysisFbHistoryLiveData = new LiveDataWrap<>();
    public LiveDataWrap<LeaguePointGroup> leagueCupLiveDataWrap = new LiveDataWrap<>();
    public LiveDataWrap<MatchLineup> matchLineup = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfullInfo = new LiveDataWrap<>();
    public LiveDataWrap<RecentHistory> hostHistoryLiveData = new LiveDataWrap<>();
    public LiveDataWrap<RecentHistory> guestHistoryLiveData = new LiveDataWrap<>();

    /**
     * Host and guest feature results are posted separately, and successAllFeatureLiveData receives
     * the combined list once the guest reply arrives.
     */
    public LiveDataWrap<AnalysisHistory> successHostFeatureLiveData = new LiveDataWrap<>();
    public LiveDataWrap<AnalysisHistory> successGuestFeatureLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<AnalysisHistory>> successAllFeatureLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<LeaguePoint>> successFBRankLiveData = new LiveDataWrap<>();

    public AnalysisFbVM(@NonNull Application application) {
        super(application);
        matchBattleArrayVM = new MatchBattleArrayVM(application);
    }


    /**
     * Host and guest feature lookups both go through here, with only the team id differing.
     */
    private void getFeatures(String matchId, String teamId, ApiCallback<AnalysisHistory> callback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("matchId", matchId);
        hashMap.put("teamId", teamId);
        api.fetchUncoming3(hashMap, callback);
    }

    /**
     * side is "all", "host" or "guest" as passed by the public wrappers below, and callers pass an
     * empty leagueId when the league is not restricted.
     */
    private void getRecent(String matchId, String leagueId, String teamId, String side, String size, ApiCallback<RecentHistory> callback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("matchId", matchId);
        hashMap.put("teamId", teamId);
        hashMap.put("side", side);
        hashMap.put("leagueId", leagueId);
        hashMap.put("size", size);
        api.fetchRecentHistory(hashMap, callback);
    }

    /**
     * Starts the chained feature fetch. ahsList is shared by both callbacks, so two good replies
     * give [host, guest], and an empty host reply gives just [guest].
     */
    public void getAllFeatures() {
        List<AnalysisHistory> ahsList = new ArrayList<>();
        getFeatures(info.getMatchId(), info.getHostTeamId(), new ApiCallback<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory data) {
                // A reply with no matches counts as failure, but the guest request is still sent
                // before the host error is posted.
                if (data != null && data.getMatches() != null && data.getMatches().size() > 0) {
                    data.setTeamInfo(info);
                    data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
                    successHostFeatureLiveData.setData(data);
                    ahsList.add(data);
                    getGuestFeatures(ahsList);
                } else {
                    getGuestFeatures(ahsList);
                    onFailed(-1, AppUtils.getString2(R.string.i4));
                }
            }

            // When the host request itself fails, only this runs; getGuestFeatures is never
            // reached, so the guest and combined wraps receive nothing.
            @Override
            public void onFailed(int code, String message) {
                successHostFeatureLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }

    /**
     * fix is sent as the text "true" or "false". When isSameLeague is false, the server receives
     * an empty leagueId instead of the match's league.
     */
    public void getHistory(boolean isSameLeague, boolean fix,String size) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        params.put("fixed", String.valueOf(fix));
        params.put("size", size);
        if (isSameLeague) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        api.fetchFbHistory(params, new ApiCallback<AnalysisFbHistory>(this) {
            @Override
            public void onSuccess(AnalysisFbHistory data) {
                // An empty matches list still counts as success here, unlike the feature fetches,
                // which need at least one match.
                if (data != null && data.getMatches() != null) {
                    data.setTeamInfo(info);
                    analysisFbHistoryLiveData.setData(data);
                } else {
                    analysisFbHistoryLiveData.setError(0, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                analysisFbHistoryLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }

    /**
     * Same parameter scheme as getHistory, except the count goes under the key "matchSize" rather
     * than "size".
     */
    public void getMatchHalfFullInfo(boolean isSameLeague, boolean fix, String matchSize) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        params.put("fixed", String.valueOf(fix));
        params.put("matchSize", matchSize);
        if (isSameLeague) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }
        api.fetchMatchHalfFullInfo(params, new ApiCallback<List<MatchHalfFullInfoBean>>(this) {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> data) {
                // For entries e0..e5, the posted list is e1, e2, e0, placeholder, e3, e5, e4,
                // seven items in all. A null reply or any other size posts nothing, neither data
                // nor error.
                if (data != null && data.size() == 6) {
                    // reorder the six entries for display, with an extra entry of type "3" in the middle
                    List<MatchHalfFullInfoBean> newDatas = new ArrayList<>();
                    newDatas.add(data.get(1));
                    newDatas.add(data.get(2));
                    newDatas.add(data.get(0));
                    MatchHalfFullInfoBean bean = new MatchHalfFullInfoBean();
                    bean.setHostGuestType("3");
                    newDatas.add(bean);
                    newDatas.add(data.get(3));
                    newDatas.add(data.get(5));
                    newDatas.add(data.get(4));
                    halfullInfo.setData(newDatas);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The server code and message are dropped; this error always carries code 0 and
                // the i4 string.
                halfullInfo.setError(0, AppUtils.getString2(R.string.i4));
            }
        });
    }


    /**
     * isSameLeague chooses which part of the group is searched: the separate host and guest lists,
     * or the combined all list. The posted list holds at most two points, host before guest, and
     * is posted empty if neither team is found.
     */
    public void getRank(boolean isSameLeague) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", info.getMatchId());
        api.fetchLeaguePoints(params, new ApiCallback<LeaguePointGroup>(this) {
            @Override
            public void onSuccess(LeaguePointGroup leaguePointGroup) {
                if (leaguePointGroup != null) {
                    List<LeaguePoint> leaguePoints = new ArrayList<>();
                    LeaguePoint hostLeaguePoint = null;
                    LeaguePoint guestLeaguePoint = null;
                    if (isSameLeague) {
                        //同联赛
                        List<LeaguePoint> hostList = leaguePointGroup.getHost();
                        List<LeaguePoint> guestList = leaguePointGroup.getGuest();
                        // In each list, the first item whose team id matches wins, and it is
                        // stamped with that team's name from info.
                        if (hostList != null) {
                            for (LeaguePoint item : hostList) {
                                if (item != null) {
                                    if (info.getHostTeamId().equals(item.getTeamId())) {
                                        hostLeaguePoint = item;
                                        item.setCurrTeamName(info.getHostTeamName());
                                        break;
                                    }
                                }
                            }
                        }
                        if (guestList != null) {
                            for (LeaguePoint item : guestList) {
                                if (item != null) {
                                    if (info.getGuestTeamId().equals(item.getTeamId())) {
                                        guestLeaguePoint = item;
                                        item.setCurrTeamName(info.getGuestTeamName());
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        //所有
                        List<LeaguePoint> allList = leaguePointGroup.getAll();
                        // Single pass with no break, so a repeated team id leaves the last match
                        // chosen. For example, if the host id sits at positions 2 and 5, position
                        // 5 is posted.
                        if (allList != null && !allList.isEmpty()) {
                            String hostId = info.getHostTeamId();
                            String guestId = info.getGuestTeamId();
                            for (LeaguePoint item : allList) {
                                if (item != null) {
                                    if (hostId.equals(item.getTeamId())) {
                                        item.setCurrTeamName(info.getHostTeamName());
                                        hostLeaguePoint = item;
                                    } else if (guestId.equals(item.getTeamId())) {
                                        item.setCurrTeamName(info.getGuestTeamName());
                                        guestLeaguePoint = item;
                                    }
                                }
                            }
                        }
                    }

                    if (hostLeaguePoint != null) {
                        leaguePoints.add(hostLeaguePoint);
                    }
                    if (guestLeaguePoint != null) {
                        leaguePoints.add(guestLeaguePoint);
                    }

                    successFBRankLiveData.setData(leaguePoints);
                } else {
                    // A null group goes through onFailed, which puts both the rank wrap and the
                    // cup wrap into error.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
                // Runs only when a group was returned, so the cup view gets the whole group,
                // including the names set above.
                if (leaguePointGroup != null) {
                    leagueCupLiveDataWrap.setData(leaguePointGroup);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                successFBRankLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
                leagueCupLiveDataWrap.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }

    /**
     * Runs only after the host reply. It appends the guest result to the list the host step may
     * have filled, then posts that shared list.
     */
    private void getGuestFeatures(List<AnalysisHistory> ahsList) {
        getFeatures(info.getMatchId(), info.getGuestTeamId(), new ApiCallback<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null && data.getMatches() != null && data.getMatches().size() > 0) {
                    data.setTeamInfo(info);
                    data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());
                    ahsList.add(data);
                    successAllFeatureLiveData.setData(ahsList);
                    successGuestFeatureLiveData.setData(data);
                } else {
                    // With no guest matches, the combined list is put into error even if the host
                    // part succeeded, and onFailed then errors the guest wrap too.
                    successAllFeatureLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                    onFailed(-1, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                successAllFeatureLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
                successGuestFeatureLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }

    /**
     * The reply is only null-checked, never checked for an empty match list, and the result is
     * posted to guestHistoryLiveData.
     */
    private void getGuestRecent(String matchId, String leagueId, String teamId, String side, String size) {
        getRecent(matchId, leagueId, teamId, side, size, new ApiCallback<RecentHistory>(this) {
            @Override
            public void onSuccess(RecentHistory data) {
                if (data != null) {
                    data.setTeamInfo(info);
                    guestHistoryLiveData.setData(data);
                } else {
                    guestHistoryLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                guestHistoryLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }

    /**
     * Host counterpart of getGuestRecent, posting to hostHistoryLiveData with the same null
     * handling.
     */
    private void getHostRecent(String matchId, String leagueId, String teamId, String side, String size) {
        getRecent(matchId, leagueId, teamId, side, size, new ApiCallback<RecentHistory>(this) {
            @Override
            public void onSuccess(RecentHistory data) {
                if (data != null) {
                    data.setTeamInfo(info);
                    hostHistoryLiveData.setData(data);
                } else {
                    hostHistoryLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hostHistoryLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.i4) : message);
            }
        });
    }


    //客场  所有比赛
    public void getAllGuestRecent(String size) {
        // An empty leagueId combined with side "all" means neither league nor venue is restricted.
        getGuestRecent(info.getMatchId(), "", info.getGuestTeamId(), "all", size);
    }

    //主场   所有比赛
    public void getAllHostRecent(String size) {
        getHostRecent(info.getMatchId(), "", info.getHostTeamId(), "all", size);
    }

    //客队 同联赛
    public void getGuestSameLeagueRecent(String size) {
        // Passing the league id narrows results to that league, while side "all" keeps both home
        // and away matches.
        getGuestRecent(info.getMatchId(), info.getLeagueId(), info.getGuestTeamId(), "all", size);
    }

    //客队 同联赛  客场
    public void getGuestSameTeamAndSameLeagueRecents(String size) {
        getGuestRecent(info.getMatchId(), info.getLeagueId(), info.getGuestTeamId(), "guest", size);
    }

    //客队 不限联赛  客场
    public void getGuestSameTeamRecent(String size) {
        getGuestRecent(info.getMatchId(), "", info.getGuestTeamId(), "guest", size);
    }

    //主队 同联赛
    public void getHostSameLeagueRecent(String size) {
        getHostRecent(info.getMatchId(), info.getLeagueId(), info.getHostTeamId(), "all", size);
    }

    //主队 同联赛 主场
    public void getHostSameTeamAndSameLeagueRecents(String size) {
        getHostRecent(info.getMatchId(), info.getLeagueId(), info.getHostTeamId(), "host", size);
    }

    //主队 不限联赛 主场
    public void getHostSameTeamRecent(String size) {
        getHostRecent(info.getMatchId(), "", info.getHostTeamId(), "host", size);
    }


    /**
     * Takes the match id as an int instead of reading info, so unlike the other fetches it can run
     * before setInfo.
     */
    public void loadMatchLineup(int matchId) {
        api.fetchMatchLineup(matchId, new ApiCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup data) {
                if (data != null) {
                    if (data.getHostTeamMatchLineupList() != null) {
                        // Entries whose reason is null or empty are removed in place from the
                        // reply's lists, so the observer sees only entries that carry a reason.
                        // Iterator.remove avoids ConcurrentModificationException while looping.
                        Iterator<MatchLineupItemBean> iterator = data.getHostTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    if (data.getGuestTeamMatchLineupList() != null) {
                        Iterator<MatchLineupItemBean> iterator = data.getGuestTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    // A null reply skips this, so nothing is posted.
                    matchLineup.setData(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Always errors with code 0 and the i4 string, whatever the server returned.
                matchLineup.setError(0, AppUtils.getString2(R.string.i4));
            }
        });
    }

    /**
     * Must be called before any fetch other than loadMatchLineup, since those methods read ids and
     * names from this object.
     */
    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }
}
