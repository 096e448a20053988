/*
 * Builds the header cells and the per-row cells of a football index detail table, picking the
 * columns from the type code string given to the constructor. getHeadTitle chooses a header set by
 * type. getValue turns one MatchIndex row into cells, and each value is colored through the
 * inherited getColor by comparing it with a base MatchIndex. The context, type, changeTime and
 * matchTime fields are inherited from IndexDetailStrategy. matchTime is passed with each odds time
 * to millisFormat to fill the time column.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import app.config.AppConstants;

import java.util.List;

import app.helper.MatchIndexHelper;

import skin.ColorUtils2;

public class FBIndexDetailStrategy extends IndexDetailStrategy {
    /**
     * This form sets only context and type, so changeTime and matchTime keep whatever the
     * inherited fields hold.
     */
    public FBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public FBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<TableCell> getHeadTitle() {
        // Types 1 and 13 get the 主/盘/客 header. Types 2 and 12 get 胜/平/负 plus a rate column, so
        // they have one more column than the rest. Types 3, 14, 9 and 26 all get the same 大/盘/小
        // header.
        if ("1".equals(type) || "13".equals(type)) {
            return add(
                    new TableCell("公司").setWidth(dp_68),
                    new TableCell("主"),
                    new TableCell("盘"),
                    new TableCell("客"),
                    new TableCell("时间").setWidth(dp_70),
                    new TableCell("比分")
            );
        }
        if ("2".equals(type) || "12".equals(type)) {
            return add(
                    new TableCell("公司").setWidth(dp_68),
                    new TableCell("胜"),
                    new TableCell("平"),
                    new TableCell("负"),
                    new TableCell(AppConstants.TITLE_RATE),
                    new TableCell("时间").setWidth(dp_70),
                    new TableCell("比分")
            );
        }
        if ("3".equals(type) || "14".equals(type)) {
            return add(
                    new TableCell("公司").setWidth(dp_68),
                    new TableCell("大"),
                    new TableCell("盘"),
                    new TableCell("小"),
                    new TableCell("时间").setWidth(dp_70),
                    new TableCell("比分")
            );
        }
        if ("9".equals(type) || "26".equals(type)) {
            return add(
                    new TableCell("公司").setWidth(dp_68),
                    new TableCell("大"),
                    new TableCell("盘"),
                    new TableCell("小"),
                    new TableCell("时间").setWidth(dp_70),
                    new TableCell("比分")
            );
        }
        // Any other type, including a null type, falls through to add called with no cells.
        return add();
    }

    @Override
    public List<TableCell> getValue(MatchIndex ex, MatchIndex base) {
        // Types 2 and 12 produce six cells: the three odds, the computed rate, the odds time and
        // the score.
        if ("2".equals(type) || "12".equals(type)) {
            //eu计算
            String value = "-";
            // A null or non-numeric odds string makes Float.valueOf throw. The catch then leaves
            // value as "-", and the rest of the row is still built.
            try {
                float rate1 = Float.valueOf(ex.getValueForType1());
                float rateX = Float.valueOf(ex.getValueForTypeX());
                float rate2 = Float.valueOf(ex.getValueForType2());
                // This equals 100 / (1/rate1 + 1/rateX + 1/rate2). For odds 2.0, 3.0 and 4.0 the
                // product is 24 and the pair sum is 8 + 12 + 6 = 26, so 100 * 24 / 26 is formatted
                // as "92.31".
                float FloatRate3 = 100 * rate1 * rateX * rate2 / (rate1 * rate2 + rate2 * rateX + rateX * rate1);
                // If any rate is zero the result is 0 or NaN, and the cell keeps "-".
                if (FloatRate3 != 0 && !Float.isNaN(FloatRate3)) {
                    value = String.format("%.2f", FloatRate3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String valueForTypeX = ex.getValueForTypeX();

            // The draw value shows "-" when it is empty or exactly "0.00", but its color is still
            // computed from the raw strings.
            return add(
                    new TableCell(ex.getValueForType1(), getColor(ex.getValueForType1(), base.getValueForType1())),
                    new TableCell(TextUtils.isEmpty(valueForTypeX) || valueForTypeX.equals("0.00")
                            ? "-" : valueForTypeX, getColor(ex.getValueForTypeX(), base.getValueForTypeX())),
                    new TableCell(ex.getValueForType2(), getColor(ex.getValueForType2(), base.getValueForType2())),
                    new TableCell(value).setTextColor(rate_color),
                    new TableCell(millisFormat(ex.getOddTime(), matchTime)).setWidth(dp_70).setTextColor(getMillisColor(ex.getOddType())),
                    new TableCell(ex.getVsScore(), ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF))
            );
        } else {
            // Every other type produces five cells: first value, center line, second value, time
            // and score.
            boolean yp = "2".equals(type) || "3".equals(type);
            // Type 2 never reaches this branch, so here yp is true only for type 3, which shows
            // getOvalue. Every other type shows getOvalueSlash.
            TableCell center = new TableCell(yp ? ex.getOvalue() : ex.getOvalueSlash());
            if (MatchIndexHelper.isTypeGroup(type, 1)) {
                center = new TableCell(yp ? ex.getOvalue() : ex.getOvalueSlash());
            }
            // The center cell is colored from the numeric line values, with base passed first and
            // ex second. This is the reverse of the argument order used for the odds cells.
            center.setTextColor(getColor(base.getOvalueNum(), ex.getOvalueNum()));

            return add(
                    new TableCell(ex.getValueForType1(), getColor(ex.getValueForType1(), base.getValueForType1())),
                    center,
                    new TableCell(ex.getValueForType2(), getColor(ex.getValueForType2(), base.getValueForType2())),
                    new TableCell(millisFormat(ex.getOddTime(), matchTime)).setWidth(dp_70).setTextColor(getMillisColor(ex.getOddType())),
                    new TableCell(ex.getVsScore(), ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF))
            );
        }
    }
}
