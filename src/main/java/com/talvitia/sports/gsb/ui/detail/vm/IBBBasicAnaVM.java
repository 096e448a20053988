/*
 * Serves as the abstract base view model for match analysis screens: a MatchTeamInfo stored
 * through setInfo supplies the ids for every public load method, so setInfo must come first. Each
 * load builds a String map, calls a MatchApi endpoint, and publishes into one of the public
 * LiveDataWrap fields. Null bodies and failures become setError with the load_failed string when
 * no message is given. History and recent-record responses pass through handleResult, which
 * tallies one team's results, goals and two line-based counts from each match's rateDetail.
 * Feature, half/full and rank responses are tagged or reshaped before publishing.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.api.entity.LeaguePointGroup;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IBBBasicAnaVM extends BaseViewModel {
    /**
     * Set only by setInfo and attached to history, recent and feature responses through
     * setTeamInfo, so handleResult and the callbacks read team ids, names and logos from this same
     * object.
     */
    protected MatchTeamInfo info;
    protected MatchApi api = new MatchApi();
    public LiveDataWrap<AnalysisHistory> analysisHistoryLiveData = new LiveDataWrap<>();
    public LiveDataWrap<AnalysisHistory> hostRecentLiveData = new LiveDataWrap<>();
    public LiveDataWrap<AnalysisHistory> guestRecentLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfullInfo = new LiveDataWrap<>();
    public LiveDataWrap<AnalysisHistory> hostFeatureLiveData = new LiveDataWrap<>();
    public LiveDataWrap<AnalysisHistory> guestFeatureLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<LeaguePoint>> successFBRankLiveData = new LiveDataWrap<>();

    public IBBBasicAnaVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Mutates and returns the same AnalysisHistory, seen from the team whose id is hostTeamId. If
     * data is null or has no matches, it is returned untouched. Otherwise each match is tallied
     * and marked with setResult, and the totals and current-team fields are written onto data. For
     * example, with hostTeamId "A" and a match where A is away and loses 2-1 at home side score,
     * A's goals for rise by 1 and against by 2, hostLoseNum rises and the match result is -1.
     */
    private AnalysisHistory handleResult(AnalysisHistory data, String hostTeamId) {
        float v;
        if (data != null && data.getMatches() != null && !data.getMatches().isEmpty()) {
            List<MatchTeamInfo> analysisHistoryList = data.getMatches();
            int hostWinScore = 0;
            int hostLoseScore = 0;

            int hostWinNum = 0;
            int hostLoseNum = 0;
            int hostDrawNum = 0;

            int hostPKWinNum = 0;
            int hostPKLoseNum = 0;
            int hostPKDrawNum = 0;

            int hostSizeWinNum = 0;
            int hostSizeLoseNum = 0;
            int hostSizeDrawNum = 0;

            MatchTeamInfo.RateDetail rateDetail;
            MatchTeamInfo.WfBean wfBean5;
            MatchTeamInfo.WfBean wfBean15;
            String homeTeamid, visitTeamId;
            int homeScore;
            int guestScore;

            for (MatchTeamInfo analysisHistory : analysisHistoryList) {
                // Reset on every pass so a match without rateDetail cannot reuse the previous
                // match's line values.
                wfBean5 = null;
                wfBean15 = null;
                homeTeamid = analysisHistory.getHostTeamId();
                visitTeamId = analysisHistory.getGuestTeamId();
                homeScore = string2Integer(analysisHistory.getHostTeamScore());
                // Scores go through string2Integer, so a missing or non-numeric score counts as 0.
                guestScore = string2Integer(analysisHistory.getGuestTeamScore());

                rateDetail = analysisHistory.getRateDetail();
                if (rateDetail != null) {
                    // wfBean5 takes the get_$1 entry and wfBean15 the get_$3 entry; each drives
                    // one of the two line-based counts below.
                    wfBean5 = analysisHistory.getRateDetail().get_$1();
                    wfBean15 = analysisHistory.getRateDetail().get_$3();
                }

                // calc score
                if (hostTeamId.equals(homeTeamid)) {
                    hostWinScore += homeScore;
                    hostLoseScore += guestScore;

                    if (homeScore > guestScore) {
                        hostWinNum++;
                        analysisHistory.setResult(1);
                    } else if (homeScore < guestScore) {
                        hostLoseNum++;
                        analysisHistory.setResult(-1);
                    } else {
                        hostDrawNum++;
                        analysisHistory.setResult(0);
                    }
                } else if (hostTeamId.equals(visitTeamId)) {
                    hostWinScore += guestScore;
                    hostLoseScore += homeScore;
                    if (homeScore > guestScore) {
                        hostLoseNum++;
                        analysisHistory.setResult(-1);
                    } else if (homeScore < guestScore) {
                        hostWinNum++;
                        analysisHistory.setResult(1);
                    } else {
                        hostDrawNum++;
                        analysisHistory.setResult(0);
                    }
                }

                // calc win and lose
                if (wfBean5 != null) {
                    try {
                        // The margin is the home-minus-away goal difference plus the line value.
                        // For example, a 1-1 match with line "-0.5" gives v = -0.5, which counts
                        // as a loss when the team was home and a win otherwise. A v of exactly 0
                        // counts as a draw. Any exception is printed and only this count is
                        // skipped for the match.
                        v = homeScore - guestScore + toFloat(wfBean5.getOvalue0());
                        if (v > 0) {
                            if (hostTeamId.equals(analysisHistory.getHostTeamId())) {
                                hostPKWinNum++;
                            } else {
                                hostPKLoseNum++;
                            }
                        } else if (v < 0) {
                            if (!hostTeamId.equals(analysisHistory.getHostTeamId())) {
                                hostPKWinNum++;
                            } else {
                                hostPKLoseNum++;
                            }

                        } else {
                            hostPKDrawNum++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                //calc big and small
                if (wfBean15 != null) {
                    try {
                        // The margin is total goals minus the line value. For example, a 2-1 match
                        // with line "2.5" gives v = 0.5, counted as a win when the team was home
                        // and a loss otherwise. v below 0 flips these, and exactly 0 is a draw.
                        v = homeScore + guestScore - toFloat(wfBean15.getOvalue0());
                        if (v > 0) {
                            if (hostTeamId.equals(analysisHistory.getHostTeamId())) {
                                hostSizeWinNum++;
                            } else {
                                hostSizeLoseNum++;
                            }
                        } else if (v < 0) {
                            if (hostTeamId.equals(analysisHistory.getHostTeamId())) {
                                hostSizeLoseNum++;
                            } else {
                                hostSizeWinNum++;
                            }

                        } else {
                            hostSizeDrawNum++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // set calc total result
            data.setHostWinScore(String.valueOf(hostWinScore));
            data.setHostLoseScore(String.valueOf(hostLoseScore));

            data.setHostWinNum(String.valueOf(hostWinNum));
            data.setHostLoseNum(String.valueOf(hostLoseNum));
            data.setHostDrawNum(String.valueOf(hostDrawNum));

            data.setHostPKWinNum(hostPKWinNum);
            data.setHostPKLoseNum(hostPKLoseNum);
            data.setHostPKDrawNum(hostPKDrawNum);

            data.setHostSizeWinNum(hostSizeWinNum);
            data.setHostSizeLoseNum(hostSizeLoseNum);
            data.setHostSizeDrawNum(hostSizeDrawNum);

            // getTeamInfo is non-null here because every caller sets teamInfo before calling
            // handleResult. If the analysed team id is info's guest id, the guest name, id and
            // logo become the current team; any other id falls back to the host side.
            if (data.getTeamInfo().getGuestTeamId().equals(hostTeamId)) {
                data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
                data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());
                data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
            } else {
                data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
                data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
                data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
            }
        }

        return data;
    }

    /**
     * Returns 0 for null, empty or non-integer text, since Integer.parseInt throws and the
     * exception is caught. For example, "3" gives 3 and "3.5" gives 0.
     */
    private int string2Integer(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Empty or unparsable text yields Float.MIN_VALUE, the smallest positive float, rather than 0,
     * and that value is what the line-based margins add.
     */
    private float toFloat(String str) {
        float value = Float.MIN_VALUE;
        try {
            if (TextUtils.isEmpty(str)) {
            } else {
                value = Float.valueOf(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Must be called before any public load method, because each one dereferences info.
     */
    public void setInfo(MatchTeamInfo mInfo) {
        info = mInfo;
    }

    /**
     * Sends matchId, fixed as "true"/"false" and size. leagueId is info's league only when
     * sameLeague is set, otherwise an empty string. A body with null matches goes to onFailed with
     * code 0 instead of being published. Tallies are computed from info's host team.
     */
    public void getHistory(boolean fixed, boolean sameLeague, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        map.put("fixed", String.valueOf(fixed));
        map.put("size", size);
        if (sameLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }

        api.fetchAnalysisHistory(map, new ApiCallback<AnalysisHistory>(this) {

            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null && data.getMatches() != null) {
                    data.setTeamInfo(info);
                    analysisHistoryLiveData.setData(handleResult(data, info.getHostTeamId()));
                } else
                    onFailed(0, AppUtils.getString2(R.string.load_failed));

            }

            @Override
            public void onFailed(int code, String message) {
                analysisHistoryLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });
    }

    //半场比
    public void getMatchHalfFullInfo(boolean sameLeague, boolean fixed, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        map.put("fixed", String.valueOf(fixed));
        map.put("matchSize", size);
        if (sameLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }
        api.fetchBasketballHalfFull(map, new ApiCallback<List<MatchHalfFullInfoBean>>(this) {

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> data) {
                // Only a six-row response is published; any other size, or null, publishes nothing
                // and raises no error. The rows are reordered into seven, with a blank row tagged
                // hostGuestType "3" inserted in the middle: input [a,b,c,d,e,f] becomes
                // [b,c,a,sep,d,f,e].
                if (data != null && data.size() == 6) {
                    List<MatchHalfFullInfoBean> mList = new ArrayList<>();
                    mList.add(data.get(1));
                    mList.add(data.get(2));
                    mList.add(data.get(0));
                    MatchHalfFullInfoBean halfFullInfoBean = new MatchHalfFullInfoBean();
                    halfFullInfoBean.setHostGuestType("3");
                    mList.add(halfFullInfoBean);
                    mList.add(data.get(3));
                    mList.add(data.get(5));
                    mList.add(data.get(4));
                    halfullInfo.setData(mList);
                }


            }

            @Override
            public void onFailed(int code, String message) {
                halfullInfo.setError(0, AppUtils.getString2(R.string.load_failed));
            }

        });
    }

    /**
     * Picks the league rows for info's host and guest teams and publishes them guest first, then
     * host. A team with no matching row is left out, so the list holds zero to two entries.
     * Matched server rows are changed in place with setCurrTeamName, and a null body goes to
     * onFailed with Integer.MIN_VALUE.
     */
    public void getRank(boolean isOverturn) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", info.getMatchId());
        api.fetchBasketballLeagueRank(map, new ApiCallback<LeaguePointGroup>(this) {

            @Override
            public void onSuccess(LeaguePointGroup body) {
                if (body != null) {
                    LeaguePoint lb = null;
                    LeaguePoint lh = null;
                    List<LeaguePoint> mList = new ArrayList<>();

                    // When isOverturn is set, the host team is searched only in the host list and
                    // the guest team only in the guest list, and the first match stops each
                    // search. Otherwise the combined list is scanned without breaking, so a later
                    // duplicate row replaces an earlier one.
                    if (isOverturn) {
                        List<LeaguePoint> lbList = body.getHost();
                        List<LeaguePoint> lhList = body.getGuest();
                        if (lbList != null) {
                            for (LeaguePoint gb : lbList) {
                                if (gb != null && info.getHostTeamId().equals(gb.getTeamId())) {
                                    lh = gb;
                                    lh.setCurrTeamName(info.getHostTeamName());
                                    break;
                                }
                            }
                        }
                        if (lhList != null) {
                            for (LeaguePoint gh : lhList) {
                                if (gh != null && info.getGuestTeamId().equals(gh.getTeamId())) {
                                    lb = gh;
                                    lb.setCurrTeamName(info.getGuestTeamName());
                                    break;
                                }
                            }
                        }
                    } else {
                        List<LeaguePoint> blist = body.getAll();
                        if (blist != null && !blist.isEmpty()) {
                            String hostTeamId = info.getHostTeamId();
                            String guestTeamId = info.getGuestTeamId();
                            for (LeaguePoint b : blist) {
                                if (b != null) {
                                    if (hostTeamId.equals(b.getTeamId())) {
                                        lh = b;
                                        lh.setCurrTeamName(info.getHostTeamName());
                                    } else if (guestTeamId.equals(b.getTeamId())) {
                                        lb = b;
                                        lb.setCurrTeamName(info.getGuestTeamName());
                                    }
                                }
                            }
                        }
                    }
                    if (lb != null) mList.add(lb);
                    if (lh != null) mList.add(lh);

                    successFBRankLiveData.setData(mList);

                } else
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.load_failed));

            }

            @Override
            public void onFailed(int code, String message) {
                successFBRankLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });

    }

    /**
     * Both all-recent loads send side "all" and an empty leagueId; the same-team variants below
     * differ only in side "guest" or "host".
     */
    public void getAllGuestRecents(String size) {
        getGuestRecents(info.getMatchId(), "", info.getGuestTeamId(), "all", size);
    }

    public void getAllHostRecents(String size) {
        getHostRecents(info.getMatchId(), "", info.getHostTeamId(), "all", size);
    }

    /**
     * Feature data is not passed through handleResult; the callback only attaches info and marks
     * the guest team as the current team before publishing.
     */
    public void getGuestFeatures() {
        getFeatures(info.getMatchId(), info.getGuestTeamId(), new ApiCallback<AnalysisHistory>(this) {

            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null) {
                    data.setTeamInfo(info);
                    data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());
                    guestFeatureLiveData.setData(data);
                } else
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.load_failed));
            }

            @Override
            public void onFailed(int code, String message) {

                guestFeatureLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });
    }

    public void getGuestSameTeamRecents(String size) {
        getGuestRecents(info.getMatchId(), "", info.getGuestTeamId(), "guest", size);
    }


    /**
     * Mirrors getGuestFeatures, except the host team id is requested and the host name, logo and
     * id become the current team.
     */
    public void getHostFeatures() {
        getFeatures(info.getMatchId(), info.getHostTeamId(), new ApiCallback<AnalysisHistory>(this) {

            @Override
            public void onSuccess(AnalysisHistory data) {

                if (data != null) {
                    data.setTeamInfo(info);
                    data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
                    hostFeatureLiveData.setData(data);
                } else
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.load_failed));

            }

            @Override
            public void onFailed(int code, String message) {
                hostFeatureLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });
    }


    public void getHostSameTeamRecents(String size) {
        getHostRecents(info.getMatchId(), "", info.getHostTeamId(), "host", size);
    }

    /**
     * The fixed argument ends up under the "leagueId" key in getRecent, and every caller passes
     * "". Results are tallied by handleResult from info's host team id.
     */
    private void getHostRecents(String matchId, String fixed, String hostTeamId, String homeFirst, String size) {
        getRecent(matchId, fixed, hostTeamId, homeFirst, size, new ApiCallback<AnalysisHistory>(this) {

            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null) {
                    data.setTeamInfo(info);
                    hostRecentLiveData.setData(handleResult(data, data.getTeamInfo().getHostTeamId()));
                } else
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.load_failed));

            }

            @Override
            public void onFailed(int code, String message) {
                hostRecentLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });
    }

    /**
     * Same flow as getHostRecents but publishes to guestRecentLiveData, with tallies taken from
     * info's guest team id.
     */
    private void getGuestRecents(String matchId, String fixed, String guestTeamId, String slayFirstHome, String size) {
        getRecent(matchId, fixed, guestTeamId, slayFirstHome, size, new ApiCallback<AnalysisHistory>(this) {

            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null) {
                    data.setTeamInfo(info);
                    guestRecentLiveData.setData(handleResult(data, data.getTeamInfo().getGuestTeamId()));
                } else
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.load_failed));

            }

            @Override
            public void onFailed(int code, String message) {
                guestRecentLiveData.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.load_failed) : message);
            }
        });
    }

    /**
     * Maps its parameters to request keys as they stand: guestTeamId to "teamId", slayFirstHome to
     * "side" and fixed to "leagueId". Host and guest callers both route through here with their
     * own team id.
     */
    private void getRecent(String matchId, String fixed, String guestTeamId, String slayFirstHome, String size, ApiCallback<AnalysisHistory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamId", guestTeamId);
        map.put("side", slayFirstHome);
        map.put("leagueId", fixed);
        map.put("size", size);
        api.fetchBasketballRecentRecords(map, callback);

    }

    /**
     * Sends only matchId and teamId to fetchUncoming3; the caller's callback does all result
     * handling.
     */
    private void getFeatures(String matchId, String hostTeamId, ApiCallback<AnalysisHistory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamId", hostTeamId);
        api.fetchUncoming3(map, callback);
    }
}
