/*
 * Static lookup of table header cells for each statistics filter type. A static initializer builds
 * one list of TableCell headers per type constant and stores it in a map. getColumns then returns
 * the list for a given type. The lists are built once, when the class is first initialized.
 */
package com.talvitia.sports.baselib.api;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.TableCell;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatCategories {
    /**
     * Type codes 1 to 10, one per column layout below. These fields are not final, and the map is
     * keyed by the values they hold when the class initializes.
     */
    public static int oddsFilter = 1;
    public static int standingsFilter = 2;
    public static int handicapFilter = 3;
    public static int goalsFilter = 4;
    public static int goalTimeFilter = 5;
    public static int cornersFilter = 6;
    public static int scoreFilter = 7;
    public static int cardsFilter = 8;
    public static int attendanceFilter = 9;
    public static int quarterGoalsFilter = 10;

    /**
     * Filled only in the static block; no method here adds or removes entries.
     */
    private static Map<Integer, List<TableCell>> columnsByType = new HashMap<>();

    static {
        // Five columns: a leading 赛 column, as in most layouts, followed by four literal labels.
        List<TableCell> oddsColumns = new ArrayList<>();
        oddsColumns.add(new TableCell("赛"));
        oddsColumns.add(new TableCell("首赔"));
        oddsColumns.add(new TableCell("次赔"));
        oddsColumns.add(new TableCell("末赔"));
        oddsColumns.add(new TableCell("爆冷率"));
        columnsByType.put(oddsFilter, oddsColumns);
        // Six columns: the leading 赛 cell plus five labels taken from AppConstants.
        List<TableCell> standingsColumns = new ArrayList<>();
        standingsColumns.add(new TableCell("赛"));
        standingsColumns.add(new TableCell(AppConstants.STANDINGS_LABEL_FIRST));
        standingsColumns.add(new TableCell(AppConstants.STANDINGS_LABEL_SECOND));
        standingsColumns.add(new TableCell(AppConstants.STANDINGS_LABEL_THIRD));
        standingsColumns.add(new TableCell(AppConstants.STANDINGS_LABEL_FOURTH));
        standingsColumns.add(new TableCell(AppConstants.STANDINGS_LABEL_FIFTH));
        columnsByType.put(standingsFilter, standingsColumns);
        // Five columns, mixing two AppConstants labels with two literal ranges.
        List<TableCell> handicapColumns = new ArrayList<>();
        handicapColumns.add(new TableCell("赛"));
        handicapColumns.add(new TableCell(AppConstants.HANDICAP_LABEL_FIRST));
        handicapColumns.add(new TableCell(AppConstants.HANDICAP_LABEL_SECOND));
        handicapColumns.add(new TableCell("≤2"));
        handicapColumns.add(new TableCell("≥3"));
        columnsByType.put(handicapFilter, handicapColumns);//大小
        // Ten columns, the widest layout. Its second cell uses the two-argument TableCell
        // constructor, as does the second cell of the goal-time layout.
        List<TableCell> goalsColumns = new ArrayList<>();
        goalsColumns.add(new TableCell("赛"));
        goalsColumns.add(new TableCell("场均", 0xFF333333));
        goalsColumns.add(new TableCell("0球"));
        goalsColumns.add(new TableCell("1球"));
        goalsColumns.add(new TableCell("2球"));
        goalsColumns.add(new TableCell("3球"));
        goalsColumns.add(new TableCell("4球"));
        goalsColumns.add(new TableCell("5球"));
        goalsColumns.add(new TableCell("6球"));
        goalsColumns.add(new TableCell("7+"));
        columnsByType.put(goalsFilter, goalsColumns);//进球数
        // Eight columns: a total, then six 15-minute bands running from 0-15 to 76-90.
        List<TableCell> goalTimeColumns = new ArrayList<>();
        goalTimeColumns.add(new TableCell("赛"));
        goalTimeColumns.add(new TableCell("总", 0xFF333333));
        goalTimeColumns.add(new TableCell("0-15"));
        goalTimeColumns.add(new TableCell("16-30"));
        goalTimeColumns.add(new TableCell("31-45"));
        goalTimeColumns.add(new TableCell("46-60"));
        goalTimeColumns.add(new TableCell("61-75"));
        goalTimeColumns.add(new TableCell("76-90"));
        columnsByType.put(goalTimeFilter, goalTimeColumns);//入球时间
        // Five columns: two count columns, each followed by a column with the same 场均 label.
        List<TableCell> cornersColumns = new ArrayList<>();
        cornersColumns.add(new TableCell("赛"));
        cornersColumns.add(new TableCell("角球"));
        cornersColumns.add(new TableCell("场均"));
        cornersColumns.add(new TableCell("罚牌"));
        cornersColumns.add(new TableCell("场均"));
        columnsByType.put(cornersFilter, cornersColumns);//角球/罚牌
        // Reuses both HANDICAP_LABEL constants after the two SCORE_LABEL ones.
        List<TableCell> scoreColumns = new ArrayList<>();
        scoreColumns.add(new TableCell("赛"));
        scoreColumns.add(new TableCell(AppConstants.SCORE_LABEL_FIRST));
        scoreColumns.add(new TableCell(AppConstants.SCORE_LABEL_SECOND));
        scoreColumns.add(new TableCell(AppConstants.HANDICAP_LABEL_FIRST));
        scoreColumns.add(new TableCell(AppConstants.HANDICAP_LABEL_SECOND));
        columnsByType.put(scoreFilter, scoreColumns);
        // Four columns; the last three all carry the same dash text.
        List<TableCell> cardsColumns = new ArrayList<>();
        cardsColumns.add(new TableCell("赛"));
        cardsColumns.add(new TableCell("-"));
        cardsColumns.add(new TableCell("-"));
        cardsColumns.add(new TableCell("-"));
        columnsByType.put(cardsFilter, cardsColumns);
        // Seven columns of ranges running from ≤5 to ≥26.
        List<TableCell> attendanceColumns = new ArrayList<>();
        attendanceColumns.add(new TableCell("赛"));
        attendanceColumns.add(new TableCell("≤5"));
        attendanceColumns.add(new TableCell("6-10"));
        attendanceColumns.add(new TableCell("11-15"));
        attendanceColumns.add(new TableCell("16-20"));
        attendanceColumns.add(new TableCell("21-25"));
        attendanceColumns.add(new TableCell("≥26"));
        columnsByType.put(attendanceFilter, attendanceColumns);
        // The only layout without the leading 赛 column; it has six cells.
        List<TableCell> quarterGoalsColumns = new ArrayList<>();
        quarterGoalsColumns.add(new TableCell("场均"));
        quarterGoalsColumns.add(new TableCell("1节"));
        quarterGoalsColumns.add(new TableCell("2节"));
        quarterGoalsColumns.add(new TableCell("3节"));
        quarterGoalsColumns.add(new TableCell("4节"));
        quarterGoalsColumns.add(new TableCell("加时"));
        columnsByType.put(quarterGoalsFilter, quarterGoalsColumns);

    }

    /**
     * Unknown types, including 0 and anything above 10, have no map entry, so the result is
     * whatever ValueUtils.nonNullList returns for null.
     */
    public static List<TableCell> getColumns(int type) {
        List<TableCell> list = columnsByType.get(type);
        return ValueUtils.nonNullList(list);
    }
}
