/*
 * Supplies basketball-specific data to the match-library info screen on top of BaseMatchLibInfoVM,
 * writing to that base's LiveData fields and api client. It turns server bar statistics into up to
 * three chart series, and season team stats into an ordered list for a horizontal bar view. It
 * also loads three survey sections at the same time. loadBasketballData starts only when the base
 * reports the previous load finished; it sets count to the number of requests, and each callback
 * calls setResultCallBack before publishing its result.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.BaseMatchLibInfoVM;
import com.talvitia.sports.baselib.api.data.MatchLibInfoBarStat;
import com.talvitia.sports.baselib.api.data.MatchLibInfoBarStatItem;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.SoccerSurveyInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb2.entity.BarInfo;

import app.config.AppConstants;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import resource.Resource;

public class MatchLibInfoBasketballVM extends BaseMatchLibInfoVM {

    //柱状图数据
    public void getBarData() {
        // Builds three series from Random values instead of server data and publishes them on
        // barData without calling setSuccess. Each content value is 0–99 plus a suffix, and each
        // percent falls in [0, 1).
        Resource<List<List<BarInfo>>> resource = new Resource();
        List<List<BarInfo>> barList = new ArrayList<>();

        Random random = new Random();

        List<BarInfo> quarterBar = new ArrayList<>();
        // Six quarter bars named by position, with i = 0 giving the first, all of series type 0.
        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100) + "");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(-0x551A2, -0x3267));
            barInfo.setName("第" + (i + 1) + "节");

            barInfo.setType(0);
            quarterBar.add(barInfo);
        }
        List<BarInfo> rangeBar = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100) + "场");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(-0x139798, -0x8283));
            // Range labels step by five: i = 0 gives "0-5" and i = 5 gives "25-30".
            barInfo.setName((i * 5) + "-" + ((i + 1) * 5));

            barInfo.setType(1);
            rangeBar.add(barInfo);
        }
        List<BarInfo> winningRateBar = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100) + "%");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(-0x139798, -0x8283));
            // Labels run from n to 2n: i = 2 gives "3-6", and the last of the seven is "7-14".
            barInfo.setName((i + 1) + "-" + (2 * (i + 1)));

            barInfo.setType(3);
            winningRateBar.add(barInfo);
        }

        barList.add(quarterBar);
        barList.add(rangeBar);
        barList.add(winningRateBar);

        resource.setData(barList);
        barData.setValue(resource);
    }

    //Bar
    @Override
    public List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat stat) {
        // stat must be non-null; each of its three lists is null- and empty-checked on its own.
        List<List<BarInfo>> barList = new ArrayList<>();

        //得分
        List<BarInfo> quarterBar = new ArrayList<>();
        List<MatchLibInfoBarStatItem> quarter = stat.getQuarter();
        if (quarter != null && !quarter.isEmpty()) {
            List<Float> qList = new ArrayList<>();
            for (int i = 0; i < quarter.size(); i++) {
                qList.add(ParseUtils.parseFloat(quarter.get(i).getValue()));
            }
            // Each bar's percent is its value divided by the group maximum, so the largest bar
            // gets 1; values 10, 20 and 40 give 0.25, 0.5 and 1.0. Collections.max is only reached
            // on a non-empty list.
            float maxQ = Collections.max(qList);
            for (int i = 0; i < quarter.size(); i++) {
                MatchLibInfoBarStatItem item = quarter.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(item.getDesc());
                // When the maximum is zero or negative, setPercent is skipped rather than dividing
                // by it, so the bar keeps whatever percent BarInfo starts with.
                if (maxQ > 0) {
                    barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxQ);
                }
                // The first four quarter items get one color pair, and every item from index 4 on
                // gets another.
                if (i < 4) {
                    barInfo.setContentBGColor(new Point(-0x139798, -0x8283));
                } else {
                    barInfo.setContentBGColor(new Point(-0x925E01, -0x6F4201));
                }
                barInfo.setName(item.getName());

                // Series types 0, 1 and 3 match the ones getBarData uses for the same three
                // series.
                barInfo.setType(0);
                quarterBar.add(barInfo);
            }
        }

        //分差
        List<BarInfo> gapBar = new ArrayList<>();
        List<MatchLibInfoBarStatItem> gap = stat.getGap();
        if (gap != null && !gap.isEmpty()) {
            List<Float> gapList = new ArrayList<>();
            for (int i = 0; i < gap.size(); i++) {
                gapList.add(ParseUtils.parseFloat(gap.get(i).getValue()));
            }
            float maxGap = Collections.max(gapList);
            for (int i = 0; i < gap.size(); i++) {
                MatchLibInfoBarStatItem item = gap.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(item.getDesc());
                if (maxGap > 0) {
                    barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxGap);
                }
                barInfo.setContentBGColor(new Point(-0x139798, -0x8283));
                barInfo.setName(item.getName());

                barInfo.setType(1);
                gapBar.add(barInfo);
            }
        }

        //胜率
        List<BarInfo> winRateBar = new ArrayList<>();
        List<MatchLibInfoBarStatItem> winRate = stat.getWin();
        if (winRate != null && !winRate.isEmpty()) {
            List<Float> winRateList = new ArrayList<>();
            for (int i = 0; i < winRate.size(); i++) {
                winRateList.add(ParseUtils.parseFloat(winRate.get(i).getValue()));
            }
            float maxWinRate = Collections.max(winRateList);
            for (int i = 0; i < winRate.size(); i++) {
                MatchLibInfoBarStatItem item = winRate.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(item.getDesc());
                if (maxWinRate > 0) {
                    barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxWinRate);
                }
                barInfo.setContentBGColor(new Point(-0x139798, -0x8283));
                barInfo.setName(item.getName());
                barInfo.setType(3);
                winRateBar.add(barInfo);
            }
        }

        // Empty series are left out, so the outer list holds 0 to 3 entries and a missing series
        // shifts later ones forward; position alone does not identify a series, while each
        // BarInfo's type does.
        if (!quarterBar.isEmpty()) {
            barList.add(quarterBar);
        }
        if (!gapBar.isEmpty()) {
            barList.add(gapBar);
        }
        if (!winRateBar.isEmpty()) {
            barList.add(winRateBar);
        }
        return barList;
    }

    //HorizontalBar
    @Override
    public List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat seasonTeamStat) {
        // seasonTeamStat must be non-null. Items are ordered win rate, attack, defend, with null
        // ones skipped, and their names are overwritten on the server objects themselves.
        List<MatchLibInfoSeasonTeamStatItem> teamStatItemList = new ArrayList<>();
        MatchLibInfoSeasonTeamStatItem wRate = seasonTeamStat.getWRate();
        if (wRate != null) {
            wRate.setName(AppConstants.WIN_RATE);
            teamStatItemList.add(wRate);
        }
        MatchLibInfoSeasonTeamStatItem attack = seasonTeamStat.getAttack();
        if (attack != null) {
            attack.setName("进攻");
            teamStatItemList.add(attack);
        }
        MatchLibInfoSeasonTeamStatItem defend = seasonTeamStat.getDefend();
        if (defend != null) {
            defend.setName("防守");
            teamStatItemList.add(defend);
        }
        return teamStatItemList;
    }

    public void loadBasketballData(String matchId) {
        // A new round starts only when the base reports the last one finished; otherwise the call
        // does nothing. count is set to 3 to match the three requests started below.
        if (isDataLoadFinished()) {
            count = 3;
            getBasketballSurveySchedule(matchId);
            getBasketballSurveyDigital(matchId);
            getBasketballSurveyInfo(matchId);
        }
    }

    public MatchLibInfoBasketballVM(@NonNull Application application) {
        super(application);
    }

    //资料
    private void getBasketballSurveyInfo(String api_MatchId) {
        onScopeStart(api.fetchBasketballSurveyInfo(api_MatchId, new ApiCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo data) {
                // setResultCallBack runs on both paths before the value is set, so each of the
                // three requests reports once whatever its outcome. A null body is published as
                // data, and the server message is passed through with no fallback text.
                setResultCallBack();
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setData(data);
                matchZiLiao.setValue(result);
            }

            @Override
            public void onFailed(int i, String s) {
                setResultCallBack();
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setError(i, s);
                matchZiLiao.setValue(result);
            }
        }));
    }

    //近期数据
    private void getBasketballSurveyDigital(String api_MatchId) {
        // Same pattern as getBasketballSurveyInfo, feeding matchData.
        onScopeStart(api.fetchBasketballSurveyDigital(api_MatchId,
                new ApiCallback<SoccerSurveyDigital>(this) {
                    @Override
                    public void onSuccess(SoccerSurveyDigital data) {
                        setResultCallBack();
                        Resource<SoccerSurveyDigital> result = new Resource<>();
                        result.setData(data);
                        matchData.setValue(result);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        setResultCallBack();
                        Resource<SoccerSurveyDigital> result = new Resource<>();
                        result.setError(i, s);
                        matchData.setValue(result);
                    }
                }));
    }

    //赛事信息
    private void getBasketballSurveySchedule(String api_MatchId) {
        // Same pattern again, feeding matchPlanBeanList with the schedule list, which is published
        // even when it is null.
        onScopeStart(api.fetchBasketballSurveySchedule(api_MatchId, new ApiCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> bean) {
                setResultCallBack();
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setData(bean);
                matchPlanBeanList.setValue(result);
            }

            @Override
            public void onFailed(int i, String s) {
                setResultCallBack();
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setError(i, s);
                matchPlanBeanList.setValue(result);
            }
        }));
    }
}
