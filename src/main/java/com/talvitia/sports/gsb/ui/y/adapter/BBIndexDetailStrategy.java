/*
 * Builds the header row and the per-row cells of a basketball odds-change table, choosing the
 * column set from the type string. getHeadTitle and getValue branch on the same type codes, so a
 * caller should pair the header of one type with rows built for that type. Each row compares a
 * MatchIndex with the previous one (lastBean) to color the values that changed. The changeTime
 * flag, fixed at construction, selects which formatter fills the last, time column.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.data.MatchIndex;

import app.config.AppConstants;

import java.util.List;

import app.helper.MatchTimeFormatter;
import app.helper.MatchIndexHelper;

import app.config2.NumberFormatter;

public class BBIndexDetailStrategy extends IndexDetailStrategy {

    /**
     * Sets only context and type; changeTime and matchTime keep whatever values the inherited
     * fields hold.
     */
    public BBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public BBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<TableCell> getHeadTitle() {

        // Each branch returns five header cells, with explicit widths set only on the first and
        // last.
        if ("1".equals(type) || "13".equals(type)) {

            return add(new TableCell("公司").width(dp_68),
                    new TableCell("主"),
                    new TableCell("盘"),
                    new TableCell("客"),
                    new TableCell("时间").width(dp_70));

        } else if ("2".equals(type) || "12".equals(type)) {

            return add(new TableCell("公司").width(dp_68),
                    new TableCell("胜"),
                    new TableCell("负"),
                    new TableCell(AppConstants.RATE_TITLE),
                    new TableCell("时间").width(dp_70));

        } else if ("3".equals(type) || "14".equals(type)) {

            return add(new TableCell("公司").width(dp_68),
                    new TableCell("大"),
                    new TableCell("盘"),
                    new TableCell("小"),
                    new TableCell("时间").width(dp_70));

        } else if ("9".equals(type) || "26".equals(type)) {

            // Types 9 and 26 get the same headers as 3 and 14, but getValue has no branch for
            // them, so their rows come from the fallback at the end of getValue.
            return add(new TableCell("公司").width(dp_68),
                    new TableCell("大"),
                    new TableCell("盘"),
                    new TableCell("小"),
                    new TableCell("时间").width(dp_70));

        }

        // Any other type gets an empty header list.
        return add();
    }

    @Override
    public List<TableCell> getValue(MatchIndex bean, MatchIndex lastBean) {

        // Every branch returns four cells, one fewer than getHeadTitle, so the first header column
        // is not filled here; lastBean is read in every branch.
        if ("2".equals(type) || "12".equals(type)) {

            String rate = "-";
            try {
                float win = Float.valueOf(bean.getValueForType1());
                float fail = Float.valueOf(bean.getValueForType2());
                // Worked example: win 1.90 and fail 1.90 give r = 100 * 3.61 / 3.8 = 95.00. Both
                // zero gives 0/0 = NaN, which the next check turns into "-", as does a zero
                // result; a non-numeric value throws, is caught, and also leaves "-".
                float r = 100 * win * fail / (win + fail);
                if (r != 0 && !Float.isNaN(r)) {
                    rate = String.format("%.2f", r);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // With changeTime, formatMatchTime receives matchTime first. Otherwise
            // millisFormatBasketBall receives the odd time first plus the isFisertJS flag. Both
            // branches color the time by odd type.
            if (changeTime) {
                return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                        new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                        new TableCell(rate).textColor(rate_color),
                        new TableCell(MatchTimeFormatter.formatMatchTime(matchTime, bean.getOddTime())).width(dp_70).textColor(getMillisColor(bean.getOddType())));
            }
            return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                    new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                    new TableCell(rate).textColor(rate_color),
                    new TableCell(millisFormatBasketBall(bean.getOddTime(), matchTime, bean.isFisertJS())).width(dp_70).textColor(getMillisColor(bean.getOddType())));

        } else if ("3".equals(type) || "14".equals(type)) {
            // The middle cell's color passes the previous value first, the reverse of the argument
            // order used for the two outer cells.
            int color = getColor(lastBean.getOvalueNum(), bean.getOvalueNum());
            TableCell jicha = new TableCell(bean.getOvalue());
            jicha.textColor(color);
            if (changeTime) {
                return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                        jicha,
                        new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                        new TableCell(MatchTimeFormatter.formatMatchTime(matchTime, bean.getOddTime())).width(dp_70).textColor(getMillisColor(bean.getOddType())));
            }
            return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                    jicha,
                    new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                    new TableCell(millisFormatBasketBall(bean.getOddTime(), matchTime, bean.isFisertJS())).width(dp_70).textColor(getMillisColor(bean.getOddType())));

        }
        // Fallback reached by types 1, 13, 9 and 26 and by any unrecognised type.
        int color = getColor(lastBean.getOvalueNum(), bean.getOvalueNum());
        TableCell jicha = new TableCell(bean.getOvalue());
        // For types in group 1 per MatchIndexHelper, the middle text has its sign toggled, while
        // its color still comes from the unchanged numeric values.
        if (MatchIndexHelper.isTypeGroup(type, 1)) {
            jicha = new TableCell(NumberFormatter.toggleSign(bean.getOvalue()));
        }
        jicha.textColor(color);

        if (changeTime) {
            return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                    jicha,
                    new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                    new TableCell(MatchTimeFormatter.formatMatchTime(matchTime, bean.getOddTime())).width(dp_70).textColor(getMillisColor(bean.getOddType())));
        }
        return add(new TableCell(bean.getValueForType1(), getColor(bean.getValueForType1(), lastBean.getValueForType1())),
                jicha,
                new TableCell(bean.getValueForType2(), getColor(bean.getValueForType2(), lastBean.getValueForType2())),
                new TableCell(millisFormatBasketBall(bean.getOddTime(), matchTime, bean.isFisertJS())).width(dp_70).textColor(getMillisColor(bean.getOddType())));
    }

}
