/*
 * Supplies the football index table's header and row cells from MatchIndex data: a company column
 * followed by two 1/X/2 title triples. getChPValue shows the Value0 fields with no color.
 * getJiPanValue shows the current fields, each colored by comparing its Value0 field with the
 * current one. getJiPanDefaultValue shows the current fields in the default color. calculateRate
 * and calculateRate0 compute the same rate figure, from the current triple and the Value0 triple
 * respectively.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import app.config.AppConstants;

import java.util.List;

import skin.ColorUtils2;

/**
 * 足球指数
 */
public class FBIndexStrategy extends IndexStrategy {

    public FBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public List<TableCell> getHeadTitle() {
        // Only the company title gets its own width, skin color and text size. The six type titles
        // use TableCell defaults.
        return add(
                new TableCell("公司").setWidth(dp_90).setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff)).setTextSize(dp_11),
                new TableCell(AppConstants.TITLE_TYPE_1), new TableCell(AppConstants.TITLE_TYPE_X), new TableCell(AppConstants.TITLE_TYPE_2),
                new TableCell(AppConstants.TITLE_TYPE_1), new TableCell(AppConstants.TITLE_TYPE_X), new TableCell(AppConstants.TITLE_TYPE_2)
        );
    }

    @Override
    public String calculateRate(MatchIndex bean) {
        String endRate = "-";
        try {
            float rateX = Float.valueOf(bean.getValueForType1());
            float rate2 = Float.valueOf(bean.getValueForTypeX());
            float rate3 = Float.valueOf(bean.getValueForType2());
            // This is 100 / (1/a + 1/b + 1/c) over the three odds, so odds 2.0, 3.0 and 4.0 give
            // 100 * 24 / 26, formatted as "92.31". A single zero odd makes the result 0, which
            // keeps "-".
            float FloatRate3 = 100 * rateX * rate2 * rate3 / (rateX * rate3 + rate3 * rate2 + rate2 * rateX);
            if (FloatRate3 != 0) {
                endRate = String.format("%.2f", FloatRate3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If all three odds are zero the result is 0/0 = NaN, which String.format renders as
        // "NaN". This check turns that into "-". An unparsable value leaves "-" through the catch.
        if ("NAN".equalsIgnoreCase(endRate)) {
            return "-";
        }
        return endRate;
    }

    @Override
    public List<TableCell> getJiPanDefaultValue(MatchIndex baoliu) {
        String valueForTypeX = baoliu.getValueForTypeX();
        // A draw value that is empty or "0.00" shows "-"; the other two values show as given.
        return add(
                new TableCell(baoliu.getValueForType1(), getDefaultColor()),
                new TableCell(TextUtils.isEmpty(valueForTypeX) || valueForTypeX.equals("0.00")
                        ? "-" : valueForTypeX, getDefaultColor()),
                new TableCell(baoliu.getValueForType2(), getDefaultColor()
                ));
    }

    @Override
    public List<TableCell> getJiPanValue(MatchIndex jingwaiOR) {
        String s = jingwaiOR.getValueForTypeX();
        // Each color call passes the Value0 field first and the current field second.
        return add(
                new TableCell(jingwaiOR.getValueForType1()
                        , getColor(jingwaiOR.getValue0ForType1(), jingwaiOR.getValueForType1())),
                new TableCell(TextUtils.isEmpty(s) || s.equals("0.00") ? "-" : s
                        , getColor(jingwaiOR.getValue0ForTypeX(), jingwaiOR.getValueForTypeX())),
                new TableCell(jingwaiOR.getValueForType2()
                        , getColor(jingwaiOR.getValue0ForType2(), jingwaiOR.getValueForType2()))
        );
    }

    @Override
    public List<TableCell> getChPValue(MatchIndex jingwaiOR) {
        String s = jingwaiOR.getValue0ForTypeX();
        // No colors are passed here, so these cells keep TableCell's default color.
        return add(
                new TableCell(jingwaiOR.getValue0ForType1()),
                new TableCell(TextUtils.isEmpty(s) || s.equals("0.00") ? "-" : s),
                new TableCell(jingwaiOR.getValue0ForType2())
        );
    }

    /**
     * Mirrors calculateRate over the Value0 odds, and returns "-" in the same way for zero, NaN
     * and unparsable input.
     */
    @Override
    public String calculateRate0(MatchIndex base) {
        String endRate = "-";
        try {
            float rateX = Float.valueOf(base.getValue0ForType1());
            float rate2 = Float.valueOf(base.getValue0ForTypeX());
            float rate3 = Float.valueOf(base.getValue0ForType2());
            float FloatRate3 = 100 * rateX * rate2 * rate3 / (rateX * rate3 + rate3 * rate2 + rate2 * rateX);
            if (FloatRate3 != 0) {
                endRate = String.format("%.2f", FloatRate3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(endRate)) {
            return "-";
        }
        return endRate;
    }

}
