/*
 * Loads basketball match-detail data and publishes each kind into its own LiveDataWrap: team stats
 * for the whole match or for one period, the contrast score, the full commentary list and
 * incremental commentary batches. The whole-match stats load also turns the BasketballStatic into
 * an ordered list of host-versus-guest comparison rows through setBallStaticsData and publishes
 * them in staticsData. The per-period overload updates only teamStat. Both overloads record
 * mMatchId, and only the per-period one records mPeriod. Every failure is passed to the matching
 * wrapper with setError.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.BasketballMatchStatistics;
import com.talvitia.sports.baselib.api.data.BasketballScoreDiff;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.BasketballStatic;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球赛况
 */
public class BasketballMatchOutsVM extends BaseViewModel {
    private int mMatchId;//当前在看的比赛
    private int mPeriod;//当前在看的节次
    /**
     * Package-private, and shared by every loader in this class.
     */
    MatchApi matchHttpApi = new MatchApi();
    private LiveDataWrap<BasketballScore> contrast = new LiveDataWrap<>();
    private LiveDataWrap<BasketballStatic> teamStat = new LiveDataWrap<>();
    /**
     * Written by setBallStaticsData on success, and by the error branch of the whole-match stats
     * load.
     */
    public LiveDataWrap<List<BasketballMatchStatistics>> staticsData = new LiveDataWrap<>();
    private LiveDataWrap<List<MatchPhraseBean>> matchPhrase = new LiveDataWrap<>();
    /**
     * Public field without a getter, written only by loadMatchPhraseIncrease; it is kept apart
     * from matchPhrase so incremental batches do not overwrite the full list.
     */
    public LiveDataWrap<List<MatchPhraseBean>> matchPhraseIncrease = new LiveDataWrap<>();
    public LiveDataWrap<BasketballScoreDiff> scoreDiff = new LiveDataWrap<>();

    /**
     * Replaced by a new list on every setBallStaticsData call. The same instance is then posted to
     * staticsData.
     */
    private List<BasketballMatchStatistics> statisticList;

    public BasketballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载全场统计数据 已经处理好了数据
     *
     * @param matchId 赛盘id
     */
    public void loadBasketballTeamStat(int matchId) {
        mMatchId = matchId;
        onScopeStart(matchHttpApi.fetchBasketballStaticByMatch(matchId, new ApiCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                // teamStat receives the value even when it is null, but the comparison rows are
                // rebuilt only for non-null data. A null response therefore leaves staticsData
                // holding its previous value.
                teamStat.setData(data);
                if(data != null)
                    setBallStaticsData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                teamStat.setError(code, msg);
                // Both wrappers get the same error, so views bound to either one see the failure.
                staticsData.setError(code, msg);
            }
        }));
    }

    /**
     * 整理篮球赛况的统计数据
     */
    public void setBallStaticsData(BasketballStatic data) {
        // Builds the rows in a fixed order. A row is added only when at least one side is
        // non-zero, so a stat that is zero for both teams is left out and row positions can shift
        // between matches. Guest values always go on the right and host values on the left.
        // Example: host 40, guest 35 gives leftName "40" and rightName "35".
        statisticList = new ArrayList<>();
        int gtt3 = data.guestThrow;
        int htt3 = data.hostThrow;
        if (gtt3 != 0 || htt3 != 0) {
            MatchCompareView.CompareData compareData3 = new MatchCompareView.CompareData();
            compareData3.title = AppUtils.getString2(R.string.ix);
            compareData3.rightValue = gtt3;
            compareData3.rightName = gtt3 + "";
            compareData3.leftValue = htt3;
            compareData3.leftName = htt3 + "";
            BasketballMatchStatistics basketballProStatistics3 = new BasketballMatchStatistics(compareData3);
            statisticList.add(basketballProStatistics3);
        }

        int gtt3p = data.guestThrowPoint;
        int htt3p = data.hostThrowPoint;
        if (gtt3p != 0 || htt3p != 0) {
            MatchCompareView.CompareData compareData3P = new MatchCompareView.CompareData();
            compareData3P.title = AppUtils.getString2(R.string.iy);
            compareData3P.rightName = gtt3p + "";
            compareData3P.rightValue = gtt3p;
            compareData3P.leftName = htt3p + "";
            compareData3P.leftValue = htt3p;
            BasketballMatchStatistics basketballProStatistics3P = new BasketballMatchStatistics(compareData3P);
            statisticList.add(basketballProStatistics3P);
        }

        // These getters return Integer, which is unboxed for the != 0 test, so they must not
        // return null here. This applies again to the penalty getters below.
        Integer ghtp = data.getGuestThrPnt();
        Integer htht = data.getHostThrPnt();
        if (ghtp != 0 || htht != 0) {
            MatchCompareView.CompareData compareData = new MatchCompareView.CompareData();
            compareData.title = AppUtils.getString2(R.string.i7);
            compareData.rightName = ghtp.toString();
            compareData.rightValue = ghtp;
            compareData.leftName = htht.toString();
            compareData.leftValue = htht;
            BasketballMatchStatistics basketballProStatistics = new BasketballMatchStatistics(compareData);
            statisticList.add(basketballProStatistics);
        }
        int gtp = data.guestThrPntMade;
        int htp = data.hostThrPntMade;
        if (gtp != 0 || htp != 0) {
            MatchCompareView.CompareData compareData1 = new MatchCompareView.CompareData();
            compareData1.title = AppUtils.getString2(R.string.ig);
            compareData1.rightName = gtp + "";
            compareData1.rightValue = gtp;
            compareData1.leftName = htp + "";
            compareData1.leftValue = htp;
            BasketballMatchStatistics basketballProStatistics1 = new BasketballMatchStatistics(compareData1);
            statisticList.add(basketballProStatistics1);
        }
        // Same unboxing rule as above: both penalty getters must return a value, not null.
        Integer gp = data.getGuestPnlty();
        Integer hp = data.getHostPnlty();
        if (gp != 0 || hp != 0) {
            MatchCompareView.CompareData compareData1p = new MatchCompareView.CompareData();
            compareData1p.title = AppUtils.getString2(R.string.iv);
            compareData1p.rightName = gp.toString();
            compareData1p.rightValue = gp;
            compareData1p.leftName = hp.toString();
            compareData1p.leftValue = hp;
            BasketballMatchStatistics basketballProStatistics1P = new BasketballMatchStatistics(compareData1p);
            statisticList.add(basketballProStatistics1P);
        }

        int gpp = data.guestPnltyPoint;
        int hpp = data.hostPnltyPoint;
        if (gpp != 0 || hpp != 0) {
            MatchCompareView.CompareData compareData2 = new MatchCompareView.CompareData();
            compareData2.title = AppUtils.getString2(R.string.o2);
            compareData2.rightName = gpp + "";
            compareData2.rightValue = gpp;
            compareData2.leftName = hpp + "";
            compareData2.leftValue = hpp;
            BasketballMatchStatistics basketballProStatistics2 = new BasketballMatchStatistics(compareData2);
            statisticList.add(basketballProStatistics2);
        }

        //篮板
        int gr = data.guestRbnd;
        int hr = data.hostRbnd;
        // Total rebounds get their own row, and the offensive and defensive rebound rows below are
        // tested separately. The total can therefore appear even when both of its parts are zero,
        // and the reverse is also possible.
        if (gr != 0 || hr != 0) {
            MatchCompareView.CompareData compareDatar = new MatchCompareView.CompareData();
            compareDatar.title = AppUtils.getString2(R.string.iz);
            compareDatar.rightName = gr + "";
            compareDatar.rightValue = gr;
            compareDatar.leftName = hr + "";
            compareDatar.leftValue = hr;
            BasketballMatchStatistics basketballProStatistics4 = new BasketballMatchStatistics(compareDatar);
            statisticList.add(basketballProStatistics4);
        }

        //进攻篮板
        int go = data.guestOffensiveRebound;
        int ho = data.hostOffensiveRebound;
        if (go != 0 || ho != 0) {
            MatchCompareView.CompareData compareDato = new MatchCompareView.CompareData();
            compareDato.title = AppUtils.getString2(R.string.iw);
            compareDato.rightName = go + "";
            compareDato.rightValue = go;
            compareDato.leftName = ho + "";
            compareDato.leftValue = ho;
            BasketballMatchStatistics basketballProStatistics10 = new BasketballMatchStatistics(compareDato);
            statisticList.add(basketballProStatistics10);
        }

        //防守篮板
        int gd = data.guestDefensiveRebound;
        int hd = data.hostDefensiveRebound;
        if (gd != 0 || hd != 0) {
            MatchCompareView.CompareData compareDataD = new MatchCompareView.CompareData();
            compareDataD.title = AppUtils.getString2(R.string.i9);
            compareDataD.rightName = gd + "";
            compareDataD.rightValue = gd;
            compareDataD.leftName = hd + "";
            compareDataD.leftValue = hd;
            BasketballMatchStatistics basketballProStatistics11 = new BasketballMatchStatistics(compareDataD);
            statisticList.add(basketballProStatistics11);
        }

        //助攻
        int ga = data.guestAssist;
        int hh = data.hostAssist;
        // Assists; the local name for the host value differs from the pattern of the other rows,
        // but it is still placed on the left.
        if (ga != 0 || hh != 0) {
            MatchCompareView.CompareData compareData2 = new MatchCompareView.CompareData();
            compareData2.title = AppUtils.getString2(R.string.i6);
            compareData2.rightName = ga + "";
            compareData2.rightValue = ga;
            compareData2.leftName = hh + "";
            compareData2.leftValue = hh;
            BasketballMatchStatistics basketballProStatistics2 = new BasketballMatchStatistics(compareData2);
            statisticList.add(basketballProStatistics2);
        }

        //抢断
        int gs = data.guestSteal;
        int hs = data.hostSteal;
        if (gs != 0 || hs != 0) {
            MatchCompareView.CompareData compareData3 = new MatchCompareView.CompareData();
            compareData3.title = AppUtils.getString2(R.string.oj);
            compareData3.rightName = gs + "";
            compareData3.rightValue = gs;
            compareData3.leftName = hs + "";
            compareData3.leftValue = hs;
            BasketballMatchStatistics basketballProStatistics3 = new BasketballMatchStatistics(compareData3);
            statisticList.add(basketballProStatistics3);
        }

        //盖帽：
        int gbs = data.guestBlckSht;
        int hbs = data.hostBlckSht;
        if (gbs != 0 || hbs != 0) {
            MatchCompareView.CompareData compareData4 = new MatchCompareView.CompareData();
            compareData4.title = AppUtils.getString2(R.string.ol);
            compareData4.rightName = gbs + "";
            compareData4.rightValue = gbs;
            compareData4.leftName = hbs + "";
            compareData4.leftValue = hbs;
            BasketballMatchStatistics basketballProStatistics4 = new BasketballMatchStatistics(compareData4);
            statisticList.add(basketballProStatistics4);
        }

        //失误
        int gt = data.guestTurnover;
        int ht = data.hostTurnover;
        // Turnovers use the same guest-right, host-left layout; no row compares a value against
        // its opposite direction.
        if (gt != 0 || ht != 0) {
            MatchCompareView.CompareData compareData5 = new MatchCompareView.CompareData();
            compareData5.title = AppUtils.getString2(R.string.o1);
            compareData5.rightName = gt + "";
            compareData5.rightValue = gt;
            compareData5.leftName = ht + "";
            compareData5.leftValue = ht;
            BasketballMatchStatistics basketballProStatistics5 = new BasketballMatchStatistics(compareData5);
            statisticList.add(basketballProStatistics5);
        }

        //控球率
        int gpr = data.guestPossessionRate;
        // Possession rate is the only row whose labels get a "%" suffix, while the bar values stay
        // raw integers. Example: host 52 gives leftName "52%" and leftValue 52.
        int hpr = data.hostPossessionRate;
        if (gpr != 0 || hpr != 0) {
            MatchCompareView.CompareData compareData6 = new MatchCompareView.CompareData();
            compareData6.title = AppUtils.getString2(R.string.o4);
            compareData6.rightName = gpr + "%";
            compareData6.rightValue = gpr;
            compareData6.leftName = hpr + "%";
            compareData6.leftValue = hpr;
            BasketballMatchStatistics basketballProStatistics6 = new BasketballMatchStatistics(compareData6);
            statisticList.add(basketballProStatistics6);
        }

        //更新视图
        staticsData.setData(statisticList);
    }

    /**
     * 加载当前节次统计数据
     *
     * @param matchId 赛盘id
     * @param period  节次
     */
    public void loadBasketballTeamStat(int matchId, int period) {
        // Records the period and updates only teamStat, so staticsData keeps the rows from the
        // last whole-match load.
        mMatchId = matchId;
        mPeriod = period;
        onScopeStart(matchHttpApi.fetchBasketballStatic(matchId, period, new ApiCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                teamStat.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                teamStat.setError(code, msg);
            }
        }));
    }


    public LiveDataWrap<BasketballScore> getContrast() {
        return contrast;
    }

    public LiveDataWrap<List<MatchPhraseBean>> getMatchPhrase() {
        return matchPhrase;
    }

    public LiveDataWrap<BasketballStatic> getTeamStat() {
        return teamStat;
    }

    /**
     * 加载篮球对比分析
     *
     * @param matchId 赛盘id
     */
    public void loadBasketballContrast(int matchId) {
        // Does not record mMatchId, unlike the stats loaders.
        onScopeStart(matchHttpApi.fetchBasketballContrast(matchId, new ApiCallback<BasketballScore>(this) {
            @Override
            public void onSuccess(BasketballScore data) {
                contrast.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                contrast.setError(code, msg);
            }
        }));
    }

    /**
     * 加载比赛文字播报
     *
     * @param matchId 赛盘id
     * @param period  节次
     * @param timestamp 时间戳
     */
    public void loadMatchPhrase(int matchId, int period, int timestamp) {
        // Full commentary for one period from the given timestamp, which replaces the value in
        // matchPhrase.
        onScopeStart(matchHttpApi.fetchMatchPhrases(matchId, period, timestamp, new ApiCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhrase.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchPhrase.setError(code, msg);
            }
        }));
    }

    /**
     * 获取比赛播报的增量数据
     *
     * @param matchId 当前比赛的id
     * @param timestamp 时间戳
     */
    public void loadMatchPhraseIncrease(int matchId, int timestamp) {
        // Only entries after the timestamp are requested, and they go to matchPhraseIncrease
        // rather than matchPhrase, so a full load and an incremental batch reach different
        // observers.
        onScopeStart(matchHttpApi.fetchIncrementPhrases(matchId, timestamp, new ApiCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhraseIncrease.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchPhraseIncrease.setError(code, msg);
            }
        }));
    }
}
