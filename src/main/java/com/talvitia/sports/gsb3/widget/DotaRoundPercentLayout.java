/*
 * Shows four ring charts, each comparing a left value with a right value, together with their
 * number labels, four titles, two team names and two camp colour strips. setCamp stores matchType
 * and hostCamp, and setPieChart reads them to pick the ring colours. So setCamp has to run before
 * setPieChart0 to setPieChart3 for the rings to match the camp; calling it afterwards only
 * recolours the strips, not charts already drawn. Each setPieChartN draws its ring first and then
 * writes the unparsed strings into its own pair of labels.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PieInfo;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

import app.chart.bean.RoseChartBean;

import skin.ColorUtils2;

import app.ui2.MatchResources;

public class DotaRoundPercentLayout extends ConstraintLayout {

    private TextView leftNameTv;
    private TextView rightNameTv;
    private TextView leftNum0Tv;
    private TextView leftNum1Tv;
    private TextView leftNum2Tv;
    private TextView leftNum3Tv;
    private TextView rightNum0Tv;
    private TextView rightNum1Tv;
    private TextView rightNum2Tv;
    private TextView rightNum3Tv;

    private TextView title0Tv;
    private TextView title1Tv;
    private TextView title2Tv;
    private TextView title3Tv;

    private View leftCamp;
    private View rightCamp;

    private PieChart pieChart0;
    private PieChart pieChart1;
    private PieChart pieChart2;
    private PieChart pieChart3;

    /**
     * These hold 0 until setCamp is called, so earlier charts use the colour branch for hostCamp
     * other than 1.
     */
    private int matchType;
    private int hostCamp;
    private int awayCamp;

    public DotaRoundPercentLayout(@NonNull Context context) {
        super(context);
        this.init();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * All four charts get the same base setup once here. Data arrives later through setPieChart0
     * to setPieChart3.
     */
    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.j9, this);

        leftNameTv = this.findViewById(R.id.zwg);
        rightNameTv = this.findViewById(R.id.z92);

        leftNum0Tv = this.findViewById(R.id.z98);
        leftNum1Tv = this.findViewById(R.id.z90);
        leftNum2Tv = this.findViewById(R.id.z9a);
        leftNum3Tv = this.findViewById(R.id.z9c);

        rightNum0Tv = this.findViewById(R.id.z9s);
        rightNum1Tv = this.findViewById(R.id.z9e);
        rightNum2Tv = this.findViewById(R.id.z94);
        rightNum3Tv = this.findViewById(R.id.z95);

        title0Tv = this.findViewById(R.id.z9q);
        title1Tv = this.findViewById(R.id.z9m);
        title2Tv = this.findViewById(R.id.z9p);
        title3Tv = this.findViewById(R.id.z9t);

        leftCamp = this.findViewById(R.id.zw7);
        rightCamp = this.findViewById(R.id.zwv);

        pieChart0 = this.findViewById(R.id.z9j);
        pieChart1 = this.findViewById(R.id.z9l);
        pieChart2 = this.findViewById(R.id.z9b);
        pieChart3 = this.findViewById(R.id.z91);
        this.initPieChart(pieChart0);
        this.initPieChart(pieChart1);
        this.initPieChart(pieChart2);
        this.initPieChart(pieChart3);
    }

    /**
     * A chart id that is absent from the inflated layout gives null, and that chart is skipped
     * here and in setPieChart.
     */
    private void initPieChart(PieChart pieChart) {
        if (pieChart == null) return;
        pieChart.setBackColor(ColorUtils2.getColor(this.getContext(), R.color.skin_ffffff_252326));
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setStartAngle(-90);
        pieChart.setRingWidth((int) AppUtils.getDimension2(R.dimen.dp_4));
    }

    // 设置圆形的颜色 - 数字百分比
    private void setPieChart(PieChart pieChart, PieInfo pieInfo) {
        // Does nothing for a missing chart or null data, so the previous ring stays as it was.
        if (pieChart == null || pieInfo == null) return;
        int[] left = {73, 128, 241};
        int[] right = {248, 68, 66};
        int[] nor = {54, 181, 94};

        // For DOTA, hostCamp 1 gives left {248,68,66} and right {54,181,94}; any other hostCamp
        // gives left {54,181,94} and keeps right {248,68,66}. For other match types, hostCamp 1
        // swaps the two default triplets and anything else keeps them.
        if (matchType == MatchEnum.DOTA.code) {
            if (hostCamp == 1) {
                left = right;
                right = nor;
            } else {
                left = nor;
            }
        } else {
            if (hostCamp == 1) {
                int[] tem;
                tem = right;
                right = left;
                left = tem;
            }
        }

        // Six RGB triplets that alternate a team colour with white: left first, then right twice.
        int[][] colors = new int[][]{left, {255, 255, 255}, right, {255, 255, 255}, right, {255, 255, 255}};

        String leftValue = pieInfo.getLeftValue();
        String rightValue = pieInfo.getRightValue();

        // When both values parse to 0, both are replaced by "1" so the ring draws two equal parts
        // instead of nothing. Only these local copies change; the labels still show the original
        // strings.
        if (ParseUtils.parseFloat(leftValue) == 0 && ParseUtils.parseFloat(rightValue) == 0) {
            leftValue = "1";
            rightValue = "1";
        }

        // s is 2 and t is 1, so midValue works out to (left + right) / 180. For example, left 30
        // and right 60 give midValue 0.5, and the list becomes 60, 0.5, 30, 0.5; each 0.5 entry is
        // 0.5/91 of the ring, about 2 degrees.
        int s = 360 / 180;
        int t = 1;
        List<RoseChartBean> list = new ArrayList<>();

        float midValue = (ParseUtils.parseFloat(leftValue) + ParseUtils.parseFloat(rightValue)) * s / (360f / t);
        list.add(new RoseChartBean(ParseUtils.parseFloat(rightValue), ""));
        // The two midValue entries are added only when left is above zero. With left 0 the list
        // holds just the right value and a zero left entry.
        if (ParseUtils.parseFloat(leftValue) > 0) {
            list.add(new RoseChartBean(midValue, ""));
        }
        list.add(new RoseChartBean(ParseUtils.parseFloat(leftValue), ""));
        if (ParseUtils.parseFloat(leftValue) > 0) {
            list.add(new RoseChartBean(midValue, ""));
        }

        pieChart.setArrColorRgb(colors);
        pieChart.setChartData(list, null);
    }

    /**
     * 设置颜色
     */
    public void setCamp(int matchType, int hostCamp, int awayCamp) {
        // This only stores the camp values and recolours the two strips. The ring colours change
        // on the next setPieChartN call.
        this.matchType = matchType;
        this.hostCamp = hostCamp;
        this.awayCamp = awayCamp;

        // 颜色
        if (leftCamp != null) {
            leftCamp.setBackgroundColor(MatchResources.getTeamColor(matchType, hostCamp));
        }
        if (rightCamp != null) {
            rightCamp.setBackgroundColor(MatchResources.getTeamColor(matchType, awayCamp));
        }
    }

    /**
     * setPieChart ignores null by itself. The null return here then keeps the labels unchanged.
     */
    public void setPieChart0(PieInfo pieInfo) {
        this.setPieChart(pieChart0, pieInfo);
        if (pieInfo == null) return;
        if (leftNum0Tv != null) {
            leftNum0Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum0Tv != null) {
            rightNum0Tv.setText(pieInfo.getRightValue());
        }
    }

    /**
     * Same steps as setPieChart0, for the second chart and its labels.
     */
    public void setPieChart1(PieInfo pieInfo) {
        this.setPieChart(pieChart1, pieInfo);
        if (pieInfo == null) return;
        if (leftNum1Tv != null) {
            leftNum1Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum1Tv != null) {
            rightNum1Tv.setText(pieInfo.getRightValue());
        }
    }

    /**
     * Same steps as setPieChart0, for the third chart and its labels.
     */
    public void setPieChart2(PieInfo pieInfo) {
        this.setPieChart(pieChart2, pieInfo);
        if (pieInfo == null) return;
        if (leftNum2Tv != null) {
            leftNum2Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum2Tv != null) {
            rightNum2Tv.setText(pieInfo.getRightValue());
        }
    }

    /**
     * Same steps as setPieChart0, for the fourth chart and its labels.
     */
    public void setPieChart3(PieInfo pieInfo) {
        this.setPieChart(pieChart3, pieInfo);
        if (pieInfo == null) return;
        if (leftNum3Tv != null) {
            leftNum3Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum3Tv != null) {
            rightNum3Tv.setText(pieInfo.getRightValue());
        }
    }

    public void setTeamInfo(String left, String right) {
        if (leftNameTv != null) {
            leftNameTv.setText(left);
        }
        if (rightNameTv != null) {
            rightNameTv.setText(right);
        }
    }

    /**
     * The array needs at least four entries or nothing changes. Entries past index 3 are ignored.
     */
    public void setTitle(String[] title) {
        if (title == null || title.length < 4) return;
        if (title0Tv != null) {
            title0Tv.setText(title[0]);
        }
        if (title1Tv != null) {
            title1Tv.setText(title[1]);
        }
        if (title2Tv != null) {
            title2Tv.setText(title[2]);
        }
        if (title3Tv != null) {
            title3Tv.setText(title[3]);
        }
    }

}
