/*
 * Shows each OptionPercent as a two-sided bar with a gradient on each side, plus a name and two
 * labels. The side colors come from setParams, and until it is called all four are 0. The labels
 * are either the raw strings or the two values normalized to sum to about 100%, depending on
 * showPercent. Neither setter refreshes rows, so they affect only rows bound afterwards.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.BigDecimalUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.OptionPercent;
import com.talvitia.sports.gsb3.widget.PercentLayout;

import java.util.List;

import app.ui2.MatchResources;

/**
 * 描述:    左右对比百分比列表
 */

public class OutsPercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {

    public OutsPercentListRcvAdapter(List<OptionPercent> data) {
        super(R.layout.bq, data);
    }

    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;
    private boolean showPercent;


    /**
     * 设置左右两侧的渐变色
     */
    public void setParams(int teamColorId, int leftIndex, int rightIndex) {
        // Start and accent colors for each side come from MatchResources, looked up by the team
        // color id and that side's index.
        leftStartColor = MatchResources.getTeamColor(teamColorId, leftIndex);
        leftEndColor = MatchResources.getTeamAccentColor(teamColorId, leftIndex);
        rightStartColor = MatchResources.getTeamColor(teamColorId, rightIndex);
        rightEndColor = MatchResources.getTeamAccentColor(teamColorId, rightIndex);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent fieldModel, int posotion) {

        helper.setText(R.id.z3r, fieldModel.getName());
        PercentLayout percentLayout = helper.getView(R.id.z3o);
        percentLayout.setLeftColors(leftStartColor, leftEndColor);
        percentLayout.setRightColors(rightStartColor, rightEndColor);
        percentLayout.setPercentsFromStrings(fieldModel.getPercentA(), fieldModel.getPercentB());
        String left, rigight;
        // Both strings are parsed once, for the normalized labels; the bar itself is fed the
        // original strings.
        float leftf = ParseUtils.parseFloat(fieldModel.getPercentA());
        float rightf = ParseUtils.parseFloat(fieldModel.getPercentB());
        if (showPercent) {
            // For example, A "3" and B "1" give a sum of 4. 3/4 = 0.75 gives "75%" and 1/4 = 0.25
            // gives "25%". The ratio is cut to 2 decimals before scaling, so labels move in whole
            // percents.
            float sum = leftf + rightf;
            // A zero sum, such as both values being 0, shows "0%" on each side instead of dividing
            // by zero.
            if (sum == 0) {
                left = "0%";
                rigight = "0%";
            } else {
                left = BigDecimalUtils.multiply(BigDecimalUtils.divide(leftf, sum, 2), 100, 0) + "%";
                rigight = BigDecimalUtils.multiply(BigDecimalUtils.divide(rightf, sum, 2), 100, 0) + "%";
            }
        } else {
            // With showPercent off, the strings are shown exactly as stored.
            left = fieldModel.getPercentA();
            rigight = fieldModel.getPercentB();
        }

        helper.setText(R.id.z3k, left);
        helper.setText(R.id.z3u, rigight);


    }


    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }
}
