/*
 * Turns per-match bar statistics into four lists of BarInfo rows for a football info screen, and
 * labels the season team-best items. handBarStatData reads the goal-time, goal, corner and
 * hot-point groups from a MatchLibInfoBarStat. It scales each value against the largest value in
 * its own group, found by getMaxValue, and returns the four lists in that fixed order. A group
 * that is null or empty still adds an empty list, so the outer list always has four entries.
 * getBarData builds the same four-group shape from random values and posts it to barData, which is
 * inherited from BaseMatchLibInfoVM. handSeasonTeamBest relabels up to three season items and
 * returns them in win-rate, attack, defend order.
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
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb2.entity.BarInfo;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import resource.Resource;

public class MatchLibInfoFootballVM extends BaseMatchLibInfoVM {
    /**
     * Returns the largest parsed value among the non-null items, which callers use as the
     * denominator for bar percentages. Null items are skipped. An empty or all-null list returns
     * 0, which callers treat as "leave percent unset" instead of dividing by it. For values "3",
     * "8" and "5" the result is 8.
     */
    private float getMaxValue(List<MatchLibInfoBarStatItem> dataList) {
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            MatchLibInfoBarStatItem item = dataList.get(i);
            if (item != null) {
                list.add(ParseUtils.parseFloat(item.getValue()));
            }
        }
        // The isEmpty check is needed because Collections.max throws NoSuchElementException on an
        // empty list, and the list is empty whenever every item is null.
        return list.isEmpty() ? 0f : Collections.max(list);
    }

    /**
     * Fills barData with four groups of rows built from random values, using the same group order,
     * type codes and color pairs as handBarStatData. Each content is a random count from 0 to 99
     * with a unit suffix, and each percent is a random float in [0, 1).
     */
    public void getBarData() {
        Resource<List<List<BarInfo>>> data = new Resource<>();
        List<List<BarInfo>> tempData = new ArrayList<>();
        Random random = new Random();
        {
            List<BarInfo> barInfoList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(random.nextInt(100) + "球");
                barInfo.setPercent(random.nextFloat());
                barInfo.setContentBGColor(new Point(0xFFFAAE5E, 0xFFFFCD99));
                // Labels six consecutive 15-wide ranges: i = 0 gives 0′-15′ and i = 5 gives
                // 75′-90′. The closing prime is a char, and string concatenation appends it as
                // that character.
                barInfo.setName((i * 15) + "′-" + ((i + 1) * 15) + '′');
                barInfo.setType(0);
                barInfoList.add(barInfo);
            }
            tempData.add(barInfoList);
        }
        {
            List<BarInfo> barInfoList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(random.nextInt(100) + "场");
                barInfo.setPercent(random.nextFloat());
                // Rows 0 to 3 get the first color pair and rows 4 to 6 get the second; the next
                // group splits at 3 instead.
                if (i < 4) {
                    barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                } else {
                    barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                }
                barInfo.setName(i + "球");
                barInfo.setType(1);
                barInfoList.add(barInfo);
            }
            tempData.add(barInfoList);
        }

        {
            List<BarInfo> barInfoList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(random.nextInt(100) + "场");
                barInfo.setPercent(random.nextFloat());
                if (i < 3) {
                    barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                } else {
                    barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                }
                // Names run from 7 to 12 because i is offset by 7.
                barInfo.setName((i + 7) + "个");
                barInfo.setType(3);
                barInfoList.add(barInfo);
            }
            tempData.add(barInfoList);
        }
        //hotPoint
        {
            List<BarInfo> barInfoList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(random.nextInt(100) + "场");
                barInfo.setPercent(random.nextFloat());
                if (i < 4) {
                    barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                } else if (i < 6) {
                    barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                } else {
                    barInfo.setContentBGColor(new Point(0xFF6DA1FF, 0xFF90BDFF));
                }
                barInfo.setName("1-0");
                barInfo.setType(4);
                barInfoList.add(barInfo);
            }
            tempData.add(barInfoList);
        }
        // Only data is set on this Resource; it never carries an error here.
        data.setData(tempData);
        this.barData.setValue(data);
    }

    /**
     * Converts server bar stats into four lists: goal time (type 0), goals (type 1), corners (type
     * 3) and hot points (type 4). Each bar's percent is its value divided by its group's maximum,
     * so the longest bar in a group is 1.0; for example, goal values 2, 5 and 10 give 0.2, 0.5 and
     * 1.0. data must be non-null because its getters are called directly.
     */
    @Override
    public List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat data) {
        List<List<BarInfo>> tempData = new ArrayList<>();
        List<MatchLibInfoBarStatItem> goalTimeList;
        {
            List<BarInfo> list = new ArrayList<>();
            goalTimeList = data.getGoalTime();
            // A null or empty group skips the loop but still adds an empty list below, which keeps
            // the positions of the later groups fixed.
            if (goalTimeList != null && !goalTimeList.isEmpty()) {
                float maxValue = getMaxValue(goalTimeList);
                for (int i = 0; i < goalTimeList.size(); i++) {
                    MatchLibInfoBarStatItem item = goalTimeList.get(i);
                    if (item != null) {
                        BarInfo barInfo = new BarInfo();
                        barInfo.setContent(item.getDesc());
                        // When the maximum is 0 or negative, percent is never set. This avoids
                        // dividing by zero and leaves whatever default BarInfo has.
                        if (maxValue > 0f) {
                            barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxValue);
                        }
                        barInfo.setContentBGColor(new Point(0xFFFAAE5E, 0xFFFFCD99));
                        barInfo.setName(item.getName());
                        barInfo.setType(0);
                        list.add(barInfo);
                    }
                }
            }
            tempData.add(list);
        }
        List<MatchLibInfoBarStatItem> goalList;
        {
            List<BarInfo> list = new ArrayList<>();
            goalList = data.getGoal();
            if (goalList != null && !goalList.isEmpty()) {
                float maxValue = getMaxValue(goalList);
                for (int i = 0; i < goalList.size(); i++) {
                    MatchLibInfoBarStatItem item = goalList.get(i);
                    if (item != null) {
                        BarInfo barInfo = new BarInfo();
                        barInfo.setContent(item.getDesc());
                        if (maxValue > 0f) {
                            barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxValue);
                        }
                        // The color depends on the row's position in the server list, not on its
                        // value: the first four entries use one pair and any later entries use the
                        // other.
                        if (i < 4) {
                            barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                        } else {
                            barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                        }
                        barInfo.setName(item.getName());
                        barInfo.setType(1);
                        list.add(barInfo);
                    }
                }
            }
            tempData.add(list);
        }

        {
            List<BarInfo> barInfoList = new ArrayList<>();
            List<MatchLibInfoBarStatItem> cornerList = data.getCorner();
            if (cornerList != null && !cornerList.isEmpty()) {
                float maxValue = getMaxValue(cornerList);
                for (int i = 0; i < cornerList.size(); i++) {
                    MatchLibInfoBarStatItem item = cornerList.get(i);
                    BarInfo barInfo = new BarInfo();
                    barInfo.setContent(item.getDesc());
                    if (maxValue > 0f) {
                        barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxValue);
                    }
                    // Corner rows switch to the second color pair after the first three entries.
                    if (i < 3) {
                        barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                    } else {
                        barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                    }
                    barInfo.setName(item.getName());
                    barInfo.setType(3);
                    barInfoList.add(barInfo);
                }
            }
            tempData.add(barInfoList);
        }

        //hotPoint
        {
            List<BarInfo> list = new ArrayList<>();
            List<MatchLibInfoBarStatItem> hotPointList = data.getHotPoint();
            if (hotPointList != null && !hotPointList.isEmpty()) {
                float maxValue = getMaxValue(hotPointList);
                for (int i = 0; i < hotPointList.size(); i++) {
                    MatchLibInfoBarStatItem item = hotPointList.get(i);
                    BarInfo barInfo = new BarInfo();
                    barInfo.setContent(item.getDesc());
                    if (maxValue > 0f) {
                        barInfo.setPercent(ParseUtils.parseFloat(item.getValue()) / maxValue);
                    }
                    // Hot-point colors fall into three bands by index: 0 to 3, 4 to 5, and 6
                    // onward.
                    if (i < 4) {
                        barInfo.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                    } else if (i < 6) {
                        barInfo.setContentBGColor(new Point(0xFF63D087, 0xFF8BE0A7));
                    } else {
                        barInfo.setContentBGColor(new Point(0xFF6DA1FF, 0xFF90BDFF));
                    }
                    barInfo.setName(item.getName());
                    barInfo.setType(4);
                    list.add(barInfo);
                }
            }
            tempData.add(list);
        }
        return tempData;
    }

    /**
     * Builds the season team-best list from up to three items and skips any that are null, so the
     * result holds zero to three entries in win-rate, attack, defend order. Before it is added,
     * each kept item's name is overwritten with a fixed label.
     */
    @Override
    public List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat data) {
        List<MatchLibInfoSeasonTeamStatItem> list = new ArrayList<>();
        MatchLibInfoSeasonTeamStatItem winRate = data.getWRate();
        if (winRate != null) {
            winRate.setName(AppConstants.WIN_RATE);
            list.add(winRate);
        }

        MatchLibInfoSeasonTeamStatItem attack = data.getAttack();
        if (attack != null) {
            attack.setName("进攻");
            list.add(attack);
        }

        MatchLibInfoSeasonTeamStatItem defend = data.getDefend();
        if (defend != null) {
            defend.setName("防守");
            list.add(defend);
        }
        return list;
    }

    public MatchLibInfoFootballVM(@NonNull Application application) {
        super(application);
    }
}
