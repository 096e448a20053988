/*
 * Supplies the header and cells for a basketball two-way odds summary, where each MatchIndex
 * carries an initial pair (the Value0 getters) and a current pair. The header repeats the home-win
 * and away-win columns, once for each pair. The two rate methods compute the same figure, one for
 * each pair.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.util.List;

import skin.ColorUtils2;

public class BBIndexStrategy extends IndexStrategy {
    public BBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public List<TableCell> getHeadTitle() {
        // Only the company cell gets an explicit width, color and text size; the other four cells
        // keep TableCell defaults.
        return add(new TableCell("公司").width(dp_90).textColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff)).textSize(dp_11),
                new TableCell("主胜"),
                new TableCell("客胜"),
                new TableCell("主胜"),
                new TableCell("客胜"));
    }

    @Override
    public List<TableCell> getChPValue(MatchIndex bean) {
        return add(new TableCell(bean.getValue0ForType1()),
                new TableCell(bean.getValue0ForType2()));
    }

    @Override
    public String calculateRate0(MatchIndex bean) {
        String rate = "-";
        try {
            float win = Float.valueOf(bean.getValue0ForType1());
            float fail = Float.valueOf(bean.getValue0ForType2());
            // Worked example: 1.80 and 2.00 give 100 * 3.6 / 3.8 ≈ 94.74. A zero result or a parse
            // failure leaves "-".
            float r = 100 * win * fail / (win + fail);
            if (r != 0) {
                rate = String.format("%.2f", r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values zero give 0/0 = NaN, which passes the r != 0 check and formats as "NaN";
        // this check maps it to "-".
        if ("NAN".equalsIgnoreCase(rate)) {
            return "-";
        }
        return rate;
    }

    @Override
    public String calculateRate(MatchIndex bean) {
        String rate = "-";
        try {
            float win = Float.valueOf(bean.getValueForType1());
            float fail = Float.valueOf(bean.getValueForType2());
            // Same formula as calculateRate0, applied to the current pair instead of the initial
            // one.
            float r = 100 * win * fail / (win + fail);
            if (r != 0) {
                rate = String.format("%.2f", r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) {
            return "-";
        }
        return rate;
    }

    @Override
    public List<TableCell> getJiPanValue(MatchIndex bean) {
        // Each current value is colored by comparing it with its initial counterpart, with the
        // initial value passed first.
        return add(new TableCell(bean.getValueForType1(), getColor(bean.getValue0ForType1(), bean.getValueForType1())),
                new TableCell(bean.getValueForType2(), getColor(bean.getValue0ForType2(), bean.getValueForType2())));
    }

    @Override
    public List<TableCell> getJiPanDefaultValue(MatchIndex bean) {
        // Same two cells, but with the default color instead of comparison coloring.
        return add(new TableCell(bean.getValueForType1(), getDefaultColor()),
                new TableCell(bean.getValueForType2(), getDefaultColor()));
    }
}
