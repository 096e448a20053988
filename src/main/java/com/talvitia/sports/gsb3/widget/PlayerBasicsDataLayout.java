/*
 * Renders a player's basic statistics panel in one of two sections. The CS section shows K/D,
 * rating, ADR, a head-shot ring and per-round totals. The general section shows KDA, win/loss, two
 * rate rings, a three-colour KPR/DPR/APR bar and per-game stat rows. Every constructor runs
 * initView, which inflates the layout, looks up the views once and configures the three pie
 * charts, so setData can only run after construction; it picks the branch from the game code. Both
 * branches write the same stat-row value views, and updatePieChart turns a PieInfo's two values
 * into ring slices for any of the charts.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.SpanTextBuilder;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PieInfo;
import com.talvitia.sports.gsb3.model.PlayerDetailInfoData;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

import app.chart.bean.RoseChartBean;

/**
 * 选手详情-基本数据布局
 */
public class PlayerBasicsDataLayout extends FrameLayout {

    /**
     * Root of the general section; setData makes it visible for every game code other than CS.
     */
    private ConstraintLayout normalContainer;
    private PercentThreeColorLayout threeColorLayout;
    private HistoryPercentLayout historyLayout;
    /**
     * KDA headline of the general section, written with the kda field to one decimal.
     */
    private TextView kdaText;

    /**
     * Shows "kpr/dpr/apr", each value formatted to one decimal.
     */
    private TextView kprDprAprText;
    private TextView winLoseText;
    private TextView adWinRateText;
    private TextView warRateText;
    private PieChart adWinRatePieChart;
    private PieChart warRatePieChart;
    private TextView mapCountTitle;
    private TextView roundCountTitle;
    private TextView killCountTitle;
    private TextView deathCountTitle;
    private TextView assistCountTitle;
    private TextView kastTitle;
    /**
     * Title of the last stat row: CS sets it to IMPACT, the LOL code sets a farm label, and other
     * games keep the text the layout inflates with.
     */
    private TextView impactOrSoldierTitle;
    /**
     * Value views are named after general-section stats, but the CS branch reuses them:
     * killsValueText holds the map count, deathsValueText rounds, assistsValueText kills,
     * goldOrDeathsValueText deaths and damageValueText assists.
     */
    private TextView killsValueText;
    private TextView deathsValueText;
    private TextView assistsValueText;
    private TextView goldOrDeathsValueText;
    private TextView damageValueText;
    /**
     * In the general branch this holds bearDamageAvg with bearDamageMin in parentheses, despite
     * the KAST name; in CS it holds KAST as a percentage.
     */
    private TextView kastValueText;
    private TextView impactOrSoldierValueText;

    /**
     * Root of the CS-only section, made visible only when the game code equals the CS code.
     */
    private ConstraintLayout csContainer;
    private HistoryPercentLayout csHistoryLayout;
    private TextView csKdText;
    private TextView csKprDprText;
    private TextView csRatingText;
    private TextView csAdrText;
    private PieChart csHeadShotPieChart;
    private TextView csHeadShotText;

    public PlayerBasicsDataLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflates into this FrameLayout itself, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.bn, this);

        // KDA
        threeColorLayout = findViewById(R.id.zka);

        // 胜负
        historyLayout = findViewById(R.id.zr9);

        kdaText = findViewById(R.id.z3g);
        kprDprAprText = findViewById(R.id.z3v);
        winLoseText = findViewById(R.id.z37);
        adWinRateText = findViewById(R.id.z3y);
        warRateText = findViewById(R.id.zrx);
        warRatePieChart = findViewById(R.id.zr6);
        normalContainer = findViewById(R.id.zrw);

        adWinRatePieChart = findViewById(R.id.zry);

        // 数据统计
        //Map
        mapCountTitle = findViewById(R.id.zrv);
        // Each title lookup is followed by the value view of the same row; the field comments say
        // which statistic each value view holds per game.
        killsValueText = findViewById(R.id.zu2);
        //Round
        roundCountTitle = findViewById(R.id.z3z);
        deathsValueText = findViewById(R.id.zuj);
        //Kill
        killCountTitle = findViewById(R.id.z3w);
        assistsValueText = findViewById(R.id.zul);
        //Death
        deathCountTitle = findViewById(R.id.zub);
        goldOrDeathsValueText = findViewById(R.id.zu1);
        //Assist
        assistCountTitle = findViewById(R.id.zuq);
        damageValueText = findViewById(R.id.zum);
        //KAST
        kastTitle = findViewById(R.id.zup);
        kastValueText = findViewById(R.id.zut);
        //Impact or soldier
        impactOrSoldierTitle = findViewById(R.id.zu8);
        impactOrSoldierValueText = findViewById(R.id.zus);


        // CS数据
        csContainer = findViewById(R.id.zkc);
        csHeadShotPieChart = findViewById(R.id.zr7);
        csHistoryLayout = findViewById(R.id.zku);
        csKdText = findViewById(R.id.zko);
        csKprDprText = findViewById(R.id.zkf);
        csRatingText = findViewById(R.id.zkr);
        csAdrText = findViewById(R.id.zk3);
        csHeadShotText = findViewById(R.id.zrg);

        // All three rings get the same skin colour resource as their back colour before the shared
        // setup below.
        warRatePieChart.setBackColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_252326));
        adWinRatePieChart.setBackColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_252326));
        csHeadShotPieChart.setBackColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_252326));

        setupPieChart(warRatePieChart);
        setupPieChart(adWinRatePieChart);
        setupPieChart(csHeadShotPieChart);

        // Uses the same AppConstants.RATE_LABEL as the CS map title in setData, so both texts come
        // from one constant.
        TextView t = findViewById(R.id.zk2);
        t.setText(AppConstants.RATE_LABEL);
    }

    /**
     * Applies identical settings to each ring: loading and debug off, zero-valued parts shown,
     * start angle -90, and a ring width of the dp_6 dimension cast to whole pixels.
     */
    private void setupPieChart(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setStartAngle(-90);
        pieChart.setRingWidth((int) AppUtils.getDimension2(R.dimen.dp_6));
    }

    /**
     * Builds up to four slices from the PieInfo's left and right values and passes them with a
     * six-entry colour table whose first entry is the PieInfo colour; a null chart or null info is
     * ignored.
     */
    private void updatePieChart(PieChart pieChart, PieInfo pieInfo) {
        if (pieChart == null || pieInfo == null) {
            return;
        }
        // Colours are RGB triples of 0–255 ints, the same form as the int[] colour passed into
        // PieInfo.
        int[] backgroundColor = {246, 247, 249};
        int[] whiteColor = {255, 255, 255};
        int[][] colorRgb = new int[][]{pieInfo.getColor(), whiteColor, backgroundColor, whiteColor, backgroundColor, whiteColor};
        String leftPercent = pieInfo.getLeftValue();
        String rightPercent = pieInfo.getRightValue();

        // When both values parse to zero, left becomes "1" and right "0", giving the ring a
        // non-zero total; the next check is then skipped because left is no longer zero.
        if (ParseUtils.parseFloat(leftPercent) == 0 && ParseUtils.parseFloat(rightPercent) == 0) {
            leftPercent = "1";
            rightPercent = "0";
        }
        // Only a zero left with a non-zero right reaches this branch; left becomes the complement
        // to 100, e.g. right "30" gives left "70.0".
        if (ParseUtils.parseFloat(leftPercent) == 0 && ParseUtils.parseFloat(rightPercent) != 0) {
            leftPercent = String.valueOf(100 - ParseUtils.parseFloat(rightPercent));
        }

        List<RoseChartBean> list = new ArrayList<>();
        // Each gap slice is 2/360 of the two values' total; with left 70 and right 30 it is
        // 200/360, about 0.556.
        float disFloat = (ParseUtils.parseFloat(leftPercent) + ParseUtils.parseFloat(rightPercent)) * 2 / 360;

        // Slice order is right value, gap, left value, gap; both gaps are dropped when left is not
        // positive, e.g. right "100" with left "0" gives left "0.0" and just the slices 100 and 0.
        list.add(new RoseChartBean(ParseUtils.parseFloat(rightPercent), ""));
        if (ParseUtils.parseFloat(leftPercent) > 0) {
            list.add(new RoseChartBean(disFloat, ""));
        }
        list.add(new RoseChartBean(ParseUtils.parseFloat(leftPercent), ""));
        if (ParseUtils.parseFloat(leftPercent) > 0) {
            list.add(new RoseChartBean(disFloat, ""));
        }
        pieChart.setArrColorRgb(colorRgb);
        pieChart.setChartData(list, null);
    }

    /**
     * Fills the panel for one game; null data becomes an empty PlayerDetailInfoData so every field
     * read below works on a real object. Only the chosen branch's container is set visible here;
     * the other container's visibility is not changed.
     */
    public void setData(PlayerDetailInfoData t, int game) {
        if (t == null) {
            t = new PlayerDetailInfoData();
        }
        // CS gets its own section; every other code, including LOL, goes to the general branch.
        if (game == MatchEnum.CS.code) {
            csContainer.setVisibility(VISIBLE);
            // Labelled "KD" although the value comes from the kda field.
            csKdText.setText("KD " + StringUtils.valueOrZeroOneDecimal(t.kda));
            csKprDprText.setText(StringUtils.valueOrZeroOneDecimal(t.kpr) + "/" + StringUtils.valueOrZeroOneDecimal(t.dpr));
            csRatingText.setText(StringUtils.valueOrZeroTwoDecimals(t.rating));
            csAdrText.setText(StringUtils.valueOrZeroOneDecimal(t.adr));
            csHeadShotText.setText(StringUtils.valueOrZeroOneDecimal(t.headShotRate) + "%");
            PieInfo pieInfo = new PieInfo("", t.headShotRate, new int[]{56, 183, 173});
            // The head-shot ring takes the head-shot rate with a fixed RGB triple as its colour.
            updatePieChart(csHeadShotPieChart, pieInfo);

            // update chart
            csHistoryLayout.setShowAll(true);
            // The CS history bar is set to show everything, takes kpr on the left and dpr on the
            // right with two colour pairs, and invalidate requests a redraw after the setters.
            csHistoryLayout.setLeftValue(StringUtils.nullToZero(t.kpr));
            csHistoryLayout.setRightValue(StringUtils.nullToZero(t.dpr));
            csHistoryLayout.setColors(0xFFF6B32D, 0xFFF6B32D, 0xFF477ED8, 0xFF477ED8);
            csHistoryLayout.invalidate();

            // update title
            mapCountTitle.setText("地图总数（地图" + AppConstants.RATE_LABEL + "）");
            // CS retitles every stat row, which the general branch does not do except for the last
            // row under LOL. Each row pairs a plain total with a parenthesised figure in the
            // txt_secondary colour; here the map count is followed by the map rate as a
            // one-decimal percentage.
            killsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.mapCount),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.mapRate) + "%）", R.color.txt_secondary));

            roundCountTitle.setText("回合总数（场均回合）");
            // Round count followed by the pround field to two decimals.
            deathsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.roundCount),
                    "（" + StringUtils.valueOrZeroTwoDecimals(t.pround) + "）", R.color.txt_secondary));

            killCountTitle.setText("总击杀数（回合平均）");
            // Kill, death and assist totals below each carry their per-round field (killRound,
            // deathRound, assistsRound) to two decimals.
            assistsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.killCount),
                    "（" + StringUtils.valueOrZeroTwoDecimals(t.killRound) + "）", R.color.txt_secondary));

            deathCountTitle.setText("总死亡数（回合平均）");
            goldOrDeathsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.deathCount),
                    "（" + StringUtils.valueOrZeroTwoDecimals(t.deathRound) + "）", R.color.txt_secondary));

            assistCountTitle.setText("总助攻数（回合平均）");
            damageValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.assistsCount),
                    "（" + StringUtils.valueOrZeroTwoDecimals(t.assistsRound) + "）", R.color.txt_secondary));

            kastTitle.setText("KAST");
            // KAST is set as plain text with a percent sign, unlike the span-built rows above.
            kastValueText.setText(StringUtils.valueOrZeroOneDecimal(t.kast) + "%");

            //Impact or soldier
            impactOrSoldierTitle.setText("IMPACT");
            // Impact is shown to one decimal with no secondary figure.
            impactOrSoldierValueText.setText(StringUtils.valueOrZeroOneDecimal(t.impact));
        } else {
            normalContainer.setVisibility(VISIBLE);

            // 更新基本数据
            kdaText.setText("KDA " + StringUtils.valueOrZeroOneDecimal(t.kda));
            // Three one-decimal values joined by "/", in kpr, dpr, apr order.
            kprDprAprText.setText(StringUtils.valueOrZeroOneDecimal(t.kpr) + "/" + StringUtils.valueOrZeroOneDecimal(t.dpr) + "/" + StringUtils.valueOrZeroOneDecimal(t.apr));
            // Win and lose counts go through nullToZero with no decimal formatting, each followed
            // by a Chinese win or loss suffix.
            winLoseText.setText(StringUtils.nullToZero(t.win) + "胜  " + StringUtils.nullToZero(t.lose) + "负");
            adWinRateText.setText(StringUtils.valueOrZeroOneDecimal(t.adWR) + "%");
            warRateText.setText(StringUtils.valueOrZeroOneDecimal(t.warRate) + "%");

            // 更新饼图数据
            PieInfo pieInfo1 = new PieInfo("", t.adWR, new int[]{71, 126, 216});
            // Two rings: the AD win rate with one RGB colour, and the war rate with the same
            // triple the CS head-shot ring uses.
            updatePieChart(adWinRatePieChart, pieInfo1);
            PieInfo pieInfo2 = new PieInfo("", t.warRate, new int[]{56, 183, 173});
            updatePieChart(warRatePieChart, pieInfo2);

            // 更新三色图表
            threeColorLayout.setValues(t.kpr, t.dpr, t.apr);
            // The three-colour bar takes the raw kpr, dpr and apr values without formatting;
            // invalidate then requests a redraw.
            threeColorLayout.invalidate();

            // 更新历史胜率图
            historyLayout.setOnlyShowLeft(true);
            // Only the left (win) side of the history bar is shown; win and lose go in as
            // one-decimal strings here, while the text row above uses nullToZero.
            historyLayout.setLeftValue(StringUtils.valueOrZeroOneDecimal(t.win));
            historyLayout.setRightValue(StringUtils.valueOrZeroOneDecimal(t.lose));
            historyLayout.setColors(0xFFF6B32D, 0xFFF6B32D, 0xFFF6F7F9, 0xFFF6F7F9);
            historyLayout.invalidate();

            // 更新数据统计
            killsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.kills),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.kpr) + "）", R.color.txt_secondary));
            // Deaths and assists follow the kills row: a total, then its per-round field (dpr,
            // apr) to one decimal in parentheses.
            deathsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.death),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.dpr) + "）", R.color.txt_secondary));
            assistsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.nullToZero(t.assists),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.apr) + "）", R.color.txt_secondary));
            // The gold, damage and damage-taken rows each pair an Avg field with the matching Min
            // field in parentheses, both to one decimal.
            goldOrDeathsValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.valueOrZeroOneDecimal(t.goldPerAvg),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.goldPerMin) + "）", R.color.txt_secondary));
            damageValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.valueOrZeroOneDecimal(t.damageAvg),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.damageMin) + "）", R.color.txt_secondary));
            kastValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.valueOrZeroOneDecimal(t.bearDamageAvg),
                    "（" + StringUtils.valueOrZeroOneDecimal(t.bearDamageMin) + "）", R.color.txt_secondary));

            // LOL sets its own title and shows soldierAvg with soldierMin; other general games
            // keep the layout title and show soldierAvg/soldierSelfAvg with
            // soldierMin/soldierSelfMin in parentheses.
            if (game == MatchEnum.LOL.code) {
                impactOrSoldierTitle.setText("场均补刀（分均）");
                impactOrSoldierValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.valueOrZeroOneDecimal(t.soldierAvg),
                        "（" + StringUtils.valueOrZeroOneDecimal(t.soldierMin) + "）", R.color.txt_secondary));
            } else {
                impactOrSoldierValueText.setText(SpanTextBuilder.appendColoredText(StringUtils.valueOrZeroOneDecimal(t.soldierAvg) + "/" + StringUtils.valueOrZeroOneDecimal(t.soldierSelfAvg),
                        "（" + StringUtils.valueOrZeroOneDecimal(t.soldierMin) + "/" + StringUtils.valueOrZeroOneDecimal(t.soldierSelfMin) + "）", R.color.txt_secondary));
            }

        }


    }
}
