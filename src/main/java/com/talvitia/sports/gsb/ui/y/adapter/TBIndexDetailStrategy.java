/*
 * Supplies header and row cells for an odds detail table, choosing the columns by the type string
 * given to the constructor. getHeadTitle maps pairs of type codes to shared five-column layouts.
 * getValue turns one MatchIndex and the next entry into a row, colouring the cells by comparing
 * the two through getColor. The time cell is formatted against matchTime when changeTime is set,
 * and through millisTenisBase otherwise. context, type, changeTime and matchTime are inherited
 * fields that the constructors fill.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.data.MatchIndex;

import app.config.AppConstants;

import java.util.List;

import app.helper.MatchTimeFormatter;

import app.config2.NumberFormatter;

public class TBIndexDetailStrategy extends IndexDetailStrategy {
    /**
     * This constructor does not assign changeTime or matchTime.
     */
    public TBIndexDetailStrategy(Context context, String type) {
        super();
        this.context = context;
        this.type = type;
    }

    @Override
    public List<TableCell> getHeadTitle() {
        // Codes come in pairs that share a layout, so "1" and "13" produce identical headers.
        if ("1".equals(type) || "13".equals(type)) {
            return add(
                    new TableCell("公司").width(dp_68),
                    new TableCell("主"),
                    new TableCell("盘"),
                    new TableCell("客"),
                    new TableCell("时间").width(dp_70)
            );
        } else if ("2".equals(type) || "12".equals(type)) {
            return add(
                    new TableCell("公司").width(dp_68),
                    new TableCell("胜"),
                    new TableCell("负"),
                    new TableCell(AppConstants.RATE_COLUMN_TITLE),
                    new TableCell("时间").width(dp_70)
            );
        } else if ("3".equals(type) || "14".equals(type)) {
            return add(
                    new TableCell("公司").width(dp_68),
                    new TableCell("大"),
                    new TableCell("盘"),
                    new TableCell("小"),
                    new TableCell("时间").width(dp_70)
            );
        } else if("9".equals(type)||"26".equals(type)){
            return add(
                    new TableCell("公司").width(dp_68),
                    new TableCell("大"),
                    new TableCell(AppConstants.MIDDLE_COLUMN_TITLE),
                    new TableCell("小"),
                    new TableCell("时间").width(dp_70)
            );
        }else {
            // Unknown types get an empty header from add() called with no cells.
            return add();
        }
    }

    @Override
    public List<TableCell> getValue(MatchIndex currentIndex, MatchIndex nextIndex) {
        // Only type "2" builds its row from two values plus a computed rate; "12" shares its
        // header but takes the generic branch below.
        if ("2".equals(type)) {
            String rate = "-";
            try {
                float value1 = Float.valueOf(currentIndex.getValueForType1());
                float value2 = Float.valueOf(currentIndex.getValueForType2());
                // The rate is 100·v1·v2/(v1+v2), so 1.90 and 1.90 give 95.00. A zero result or NaN
                // (both values zero) keeps "-", and a parse failure is logged and keeps "-" too.
                float re = 100 * value1 * value2 / (value1 + value2);
                if (re != 0 && !Float.isNaN(re)) {
                    rate = String.format("%.2f", re);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The two branches differ only in how the time cell is formatted.
            if (changeTime) {
                return add(
                        new TableCell(currentIndex.getValueForType1(), getColor(currentIndex.getValueForType1(), nextIndex.getValueForType1())),
                        new TableCell(currentIndex.getValueForType2(), getColor(currentIndex.getValueForType2(), nextIndex.getValueForType2())),
                        new TableCell(rate).textColor(rate_color),
                        new TableCell(MatchTimeFormatter.formatMatchTime(matchTime, currentIndex.getOddTime())).width(dp_70).textColor(getMillisColor(currentIndex.getOddType())).textSize(alterTimeTxtSize)
                );
            } else {
                return add(
                        new TableCell(currentIndex.getValueForType1(), getColor(currentIndex.getValueForType1(), nextIndex.getValueForType1())),
                        new TableCell(currentIndex.getValueForType2(), getColor(currentIndex.getValueForType2(), nextIndex.getValueForType2())),
                        new TableCell(rate).textColor(rate_color),
                        new TableCell(millisTenisBase(currentIndex.getOddTime())).width(dp_70).textColor(getMillisColor(currentIndex.getOddType())).textSize(alterTimeTxtSize)
                );
            }


        } else {
            // The middle cell compares next against current, the reverse of the argument order
            // used for the side cells.
            int reColor = getColor(nextIndex.getOvalue(), currentIndex.getOvalue());
            TableCell tableCell = new TableCell(currentIndex.getOvalue());
            // For types "1" and "121" the middle value is shown with its sign flipped by
            // NumberFormatter.toggleSign; its colour is still taken from the raw values above.
            if (type.equals("1") || type.equals("121")) {
                tableCell = new TableCell(NumberFormatter.toggleSign(currentIndex.getOvalue()));
            }
            tableCell.textColor(reColor);
            if (changeTime) {
                return add(
                        new TableCell(currentIndex.getValueForType1(), getColor(currentIndex.getValueForType1(), nextIndex.getValueForType1())),
                        tableCell,
                        new TableCell(currentIndex.getValueForType2(), getColor(currentIndex.getValueForType2(), nextIndex.getValueForType2())),
                        new TableCell(MatchTimeFormatter.formatMatchTime(matchTime, currentIndex.getOddTime())).width(dp_70).textColor(getMillisColor(currentIndex.getOddType())).textSize(alterTimeTxtSize)
                );

            } else {
                return add(
                        new TableCell(currentIndex.getValueForType1(), getColor(currentIndex.getValueForType1(), nextIndex.getValueForType1())),
                        tableCell,
                        new TableCell(currentIndex.getValueForType2(), getColor(currentIndex.getValueForType2(), nextIndex.getValueForType2())),
                        new TableCell(millisTenisBase(currentIndex.getOddTime())).width(dp_70).textColor(getMillisColor(currentIndex.getOddType())).textSize(alterTimeTxtSize)
                );
            }

        }


    }

    /**
     * Sets all four inherited fields; Java adds the implicit super() call.
     */
    public TBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }
}
