/*
 * Builds cells for an odds summary table. The header has a company column and four value columns.
 * Each row pairs the values from the plain getters with those from the 0-suffixed getters.
 * calculateRate and calculateRate0 apply the same rate formula to those two value pairs and return
 * "-" when no number results.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.util.List;

import skin.ColorUtils2;

public class TBIndexStrategy extends IndexStrategy {

    public TBIndexStrategy(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String calculateRate(MatchIndex index) {
        // 100·v1·v2/(v1+v2), so 2.0 and 2.0 give 100.00; a zero result keeps "-", and a parse
        // failure is logged and leaves "-".
        String rate = "-";
        try {
            float value1 = Float.valueOf(index.getValueForType1());
            float value2 = Float.valueOf(index.getValueForType2());
            float re = 100 * value1 * value2 / (value1 + value2);
            if (re != 0) {
                rate = String.format("%.2f", re);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dividing 0 by 0 gives NaN, which formats as "NaN"; the case-insensitive check turns it
        // into "-".
        if ("NAN".equalsIgnoreCase(rate)) {
            return "-";
        }
        return rate;
    }

    @Override
    public String calculateRate0(MatchIndex index) {
        // Same formula as calculateRate, applied to the 0-suffixed values.
        String rate = "-";
        try {
            float value1 = Float.valueOf(index.getValue0ForType1());
            float value2 = Float.valueOf(index.getValue0ForType2());
            float re = 100 * value1 * value2 / (value1 + value2);
            if (re != 0) {
                rate = String.format("%.2f", re);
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
    public List<TableCell> getJiPanValue(MatchIndex index) {
        // Each plain value is coloured by comparing it with its 0-suffixed counterpart through
        // getColor.
        return add(
                new TableCell(index.getValueForType1(), getColor(index.getValue0ForType1(), index.getValueForType1())),
                new TableCell(index.getValueForType2(), getColor(index.getValue0ForType2(), index.getValueForType2()))
        );
    }

    @Override
    public List<TableCell> getJiPanDefaultValue(MatchIndex index) {
        // Same values as getJiPanValue but with the default colour and no comparison.
        return add(
                new TableCell(index.getValueForType1(), getDefaultColor()),
                new TableCell(index.getValueForType2(), getDefaultColor())
        );
    }

    @Override
    public List<TableCell> getChPValue(MatchIndex index) {
        // Cells built without a colour argument.
        return add(
                new TableCell(index.getValue0ForType1()),
                new TableCell(index.getValue0ForType2())
        );
    }

    @Override
    public List<TableCell> getHeadTitle() {
        // Only the first cell sets width, colour and padding; its colour comes from the
        // application context rather than the stored context.
        return add(
                new TableCell("公司").width(dp_90).textColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff)).padding(dp_11),
                new TableCell("主胜"),
                new TableCell("客胜"),
                new TableCell("主胜"),
                new TableCell("客胜")
        );
    }

}
