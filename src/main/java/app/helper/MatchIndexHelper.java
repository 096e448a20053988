/*
 * Builds summary rows for a list of bookmaker index rows and formats their numeric strings.
 * buildSummaryList drops earlier summary rows and can keep only major ones. For each field name it
 * then sorts a copy by numeric value and writes the formatted lowest and highest values into two
 * new rows, adding an average row for group 2. Fields are read and written by name through
 * reflection, so the string names must match fields declared on MatchIndex itself. The type-group
 * checks decide number formatting: groups 3 and 9 strip trailing zeros on draw and handicap
 * values, while the others use two decimals.
 */
package app.helper;

import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MatchIndexHelper {

    /**
     * 按玩法组格式化指数各项数值
     */
    public static void formatIndexValues(MatchIndex matchIndex) {
        // Rows outside groups 1, 2, 3 and 9 are left untouched, and group 1 formats only the two
        // side values, leaving the X values as they are. In groups 3 and 9 an X value "2.50"
        // becomes "2.5" while side values get two decimals, e.g. "1.9" to "1.90".
        if (isTypeGroup(matchIndex.getTypeId(), 3) || isTypeGroup(matchIndex.getTypeId(), 9)) {
            matchIndex.setValue0ForType1(formatTwoDecimals(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatTwoDecimals(matchIndex.getValue0ForType2()));
            matchIndex.setValue0ForTypeX(formatDecimal(matchIndex.getValue0ForTypeX()));
            matchIndex.setValueForType1(formatTwoDecimals(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatTwoDecimals(matchIndex.getValueForType2()));
            matchIndex.setValueForTypeX(formatDecimal(matchIndex.getValueForTypeX()));
        } else if (isTypeGroup(matchIndex.getTypeId(), 2)) {
            matchIndex.setValue0ForType1(formatTwoDecimals(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatTwoDecimals(matchIndex.getValue0ForType2()));
            matchIndex.setValue0ForTypeX(formatTwoDecimals(matchIndex.getValue0ForTypeX()));
            matchIndex.setValueForType1(formatTwoDecimals(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatTwoDecimals(matchIndex.getValueForType2()));
            matchIndex.setValueForTypeX(formatTwoDecimals(matchIndex.getValueForTypeX()));
        } else if (isTypeGroup(matchIndex.getTypeId(), 1)) {
            matchIndex.setValue0ForType1(formatTwoDecimals(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatTwoDecimals(matchIndex.getValue0ForType2()));
            matchIndex.setValueForType1(formatTwoDecimals(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatTwoDecimals(matchIndex.getValueForType2()));
        }
    }

    /**
     * 判断 typeId 字符串是否属于指定玩法组
     */
    public static boolean isTypeGroup(String typeIdStr, int groupType) {
        // Matching is by exact string, so padded ids such as "013" belong to no group; an unknown
        // groupType gives false.
        if (typeIdStr == null) return false;
        if (groupType == 1) {
            return typeIdStr.equals("1") || typeIdStr.equals("121") || typeIdStr.equals("13") || typeIdStr.equals("132");
        } else if (groupType == 2) {
            return typeIdStr.equals("2") || typeIdStr.equals("128") || typeIdStr.equals("12") || typeIdStr.equals("133");
        } else if (groupType == 3) {
            return typeIdStr.equals("3") || typeIdStr.equals("122") || typeIdStr.equals("14") || typeIdStr.equals("134");
        } else if (groupType == 9) {
            return typeIdStr.equals("9") || typeIdStr.equals("130") || typeIdStr.equals("26") || typeIdStr.equals("135");
        }
        return false;
    }

    /**
     * 获取字段格式化后的字符串
     */
    private static String getFormattedField(MatchIndex matchIndex, String fieldName) throws Exception {
        // getDeclaredField finds only fields declared on the row's own class and throws
        // NoSuchFieldException otherwise; the cast requires a String field. The group check uses
        // the row's own typeId, not the typeId passed to buildSummaryList, and rows outside groups
        // 2, 3 and 9 return the raw stored value.
        Class<?> clz = matchIndex.getClass();
        Field field = clz.getDeclaredField(fieldName);
        field.setAccessible(true);
        String value = (String) field.get(matchIndex);

        // 🔵 玩法群分别显示
        if (isTypeGroup(matchIndex.getTypeId(), 3) || isTypeGroup(matchIndex.getTypeId(), 9)) {
            // Field names containing "X" or "ovalue" keep only significant digits, e.g. "0.250" to
            // "0.25"; the rest get two decimals.
            if (fieldName.contains("X") || fieldName.contains("ovalue")) {
                return formatDecimal(value);
            } else {
                return formatTwoDecimals(value);
            }
        } else if (MatchIndexHelper.isTypeGroup(matchIndex.getTypeId(), 2)) {
            return formatTwoDecimals(value);
        } else {
            return (String) field.get(matchIndex);
        }
    }

    /**
     * 设置对象对应字段的值
     */
    private static void setFieldValue(MatchIndex matchIndex, String fieldName, String value) throws Exception {
        Class<?> clz = matchIndex.getClass();
        Field field = clz.getDeclaredField(fieldName);
        field.setAccessible(true);
        // Null or empty values are stored as "-", the same text formatTwoDecimals and
        // formatDecimal return for empty input.
        field.set(matchIndex, TextUtils.isEmpty(value) ? "-" : value);
    }

    /**
     * 从已排序列表取首尾值：最小值写入 targetList[1]，最大值写入 targetList[0]
     */
    private static void fillExtremes(List<MatchIndex> sortedList, List<MatchIndex> targetList, String fieldName) {
        // targetList needs at least two entries, and because the list is sorted ascending its last
        // element is the highest. Exceptions are printed and swallowed so buildSummaryList goes on
        // with the next field.
        if (sortedList.isEmpty()) return;

        try {
            MatchIndex min = sortedList.get(0);
            MatchIndex max = sortedList.get(sortedList.size() - 1);

            String minStr = getFormattedField(min, fieldName);
            String maxStr = getFormattedField(max, fieldName);

            setFieldValue(targetList.get(1), fieldName, minStr);
            setFieldValue(targetList.get(0), fieldName, maxStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on a copy, so the caller's list keeps its order and members. Rows are dropped when
     * null, when the field cannot be read, or when the formatted value is empty or
     * ParseUtils.parseFloatOrDefault yields the Float.MIN_VALUE default.
     */
    private static List<MatchIndex> sortByField(List<MatchIndex> list, final String fieldName) {
        List<MatchIndex> tmp = new ArrayList<>();
        tmp.addAll(list);
        // 过滤空或非数字的元素
        Iterator<MatchIndex> it = tmp.iterator();
        while (it.hasNext()) {
            MatchIndex m = it.next();
            if (m == null) {
                it.remove();
                continue;
            }
            try {
                String val = MatchIndexHelper.getFormattedField(m, fieldName);
                if (TextUtils.isEmpty(val) || ParseUtils.parseFloatOrDefault(val, Float.MIN_VALUE) == Float.MIN_VALUE) {
                    it.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
                it.remove();
            }
        }
        // Sorts ascending by formatted value, e.g. "2.10", "1.85", "1.90" become 1.85, 1.90, 2.10.
        // A comparison that throws counts as equal. Each comparison reads both fields again by
        // reflection.
        Collections.sort(tmp, new java.util.Comparator<MatchIndex>() {
            @Override
            public int compare(MatchIndex o1, MatchIndex o2) {
                try {
                    String val1Str = MatchIndexHelper.getFormattedField(o1, fieldName);
                    String val2Str = MatchIndexHelper.getFormattedField(o2, fieldName);

                    float val1 = ParseUtils.parseFloatOrDefault(val1Str, 0.0f);
                    float val2 = ParseUtils.parseFloatOrDefault(val2Str, 0.0f);

                    float diff = val1 - val2;
                    if (diff > 0) return 1;
                    if (diff < 0) return -1;
                    return 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return tmp;
    }

    public static MatchIndex averageIndex(List<MatchIndex> matchIndexList) {
        // An empty or null list gives a bare MatchIndex with no book name or flags set.
        if (matchIndexList == null || matchIndexList.isEmpty()) {
            return new MatchIndex();
        }

        float sumValue0ForType1 = 0;
        float sumValue0ForTypeX = 0;
        float sumValue0ForType2 = 0;
        float sumValueForType1 = 0;
        float sumValueForTypeX = 0;
        float sumValueForType2 = 0;

        for (MatchIndex matchIndex : matchIndexList) {
            if (matchIndex == null) {
                continue;
            }
            // Null or unparsable strings add 0 to the sums through parseFloatSafe.
            sumValue0ForType1 += parseFloatSafe(matchIndex.getValue0ForType1());
            sumValue0ForTypeX += parseFloatSafe(matchIndex.getValue0ForTypeX());
            sumValue0ForType2 += parseFloatSafe(matchIndex.getValue0ForType2());

            sumValueForType1 += parseFloatSafe(matchIndex.getValueForType1());
            sumValueForTypeX += parseFloatSafe(matchIndex.getValueForTypeX());
            sumValueForType2 += parseFloatSafe(matchIndex.getValueForType2());
        }

        MatchIndex avgIndex = new MatchIndex();
        avgIndex.setBookName(AppUtils.getString2(R.string.ac));
        avgIndex.setMajorFlag(true);

        int size = matchIndexList.size();
        // Locale.ROOT keeps '.' as the decimal separator whatever the device locale, so the
        // strings parse back with Float.parseFloat.
        avgIndex.setValue0ForType1(String.format(Locale.ROOT, "%.2f", average(sumValue0ForType1, size)));
        avgIndex.setValue0ForTypeX(String.format(Locale.ROOT, "%.2f", average(sumValue0ForTypeX, size)));
        avgIndex.setValue0ForType2(String.format(Locale.ROOT, "%.2f", average(sumValue0ForType2, size)));

        avgIndex.setValueForType1(String.format(Locale.ROOT, "%.2f", average(sumValueForType1, size)));
        avgIndex.setValueForTypeX(String.format(Locale.ROOT, "%.2f", average(sumValueForTypeX, size)));
        avgIndex.setValueForType2(String.format(Locale.ROOT, "%.2f", average(sumValueForType2, size)));
        avgIndex.setAvgBookId(true);
        return avgIndex;
    }

    /**
     * 过滤掉统计行后，在列表末尾追加最高值、最低值（及部分玩法的平均值）行
     */
    public static List<MatchIndex> buildSummaryList(int matchIndexTypeId, boolean isMajor, List<MatchIndex> list) {
        List<MatchIndex> resultList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return resultList;
        }
        List<MatchIndex> tmpList = new ArrayList<>();
        // Earlier summary rows are recognised by their book name, so rows whose names contain
        // these labels are never used as data; with isMajor, only rows flagged major are kept.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getBookName().contains("最低值") && !list.get(i).getBookName().contains("最高值") && !list.get(i).getBookName().contains("平均值")) {
                if (isMajor) {
                    if (list.get(i).isMajorFlag()) {
                        tmpList.add(list.get(i));
                    }
                } else {
                    tmpList.add(list.get(i));
                }
            }
        }
        Iterator<MatchIndex> it = tmpList.iterator();
        while (it.hasNext()) {
            MatchIndex m = it.next();
            if (m == null) {
                it.remove();
            }
        }
        // With fewer than two data rows no summary rows are built, and the filtered rows are
        // returned alone.
        if (tmpList.size() < 2) {
            return tmpList;
        }
        // Neither new row has values until fillExtremes writes them. A field with no numeric value
        // in any row keeps whatever a new MatchIndex starts with.
        MatchIndex topMatchIndex = new MatchIndex();
        MatchIndex lowMatchIndex = new MatchIndex();

        topMatchIndex.setTypeId(String.valueOf(matchIndexTypeId));
        topMatchIndex.setTypeId(String.valueOf(matchIndexTypeId));
        topMatchIndex.setBookName("最高值");
        topMatchIndex.setMajorFlag(true);
        lowMatchIndex.setBookName("最低值");
        lowMatchIndex.setMajorFlag(true);
        topMatchIndex.setMaxBookId(true);
        lowMatchIndex.setMinBookId(true);

        resultList.add(0, topMatchIndex);
        resultList.add(1, lowMatchIndex);

        // Each field is sorted and filled on its own, so the highest home value and the highest
        // away value may come from different bookmakers.
        List<MatchIndex> sameList = sortByField(tmpList, "value0ForType1");
        fillExtremes(sameList, resultList, "value0ForType1");

        List<MatchIndex> drawList = sortByField(tmpList, "value0ForTypeX");
        fillExtremes(drawList, resultList, "value0ForTypeX");

        List<MatchIndex> awayList = sortByField(tmpList, "value0ForType2");
        fillExtremes(awayList, resultList, "value0ForType2");


        List<MatchIndex> sameList1 = sortByField(tmpList, "valueForType1");
        fillExtremes(sameList1, resultList, "valueForType1");

        List<MatchIndex> drawList1 = sortByField(tmpList, "valueForTypeX");
        fillExtremes(drawList1, resultList, "valueForTypeX");

        List<MatchIndex> awayList1 = sortByField(tmpList, "valueForType2");
        fillExtremes(awayList1, resultList, "valueForType2");


        List<MatchIndex> returnRateList = sortByField(tmpList, "retrunRate0");
        fillExtremes(returnRateList, resultList, "retrunRate0");

        List<MatchIndex> returnRateList1 = sortByField(tmpList, "retrunRate");
        fillExtremes(returnRateList1, resultList, "retrunRate");


        // For group 1 the order is reversed, so the lowest handicap number goes to the top row and
        // the highest to the low row. The same sorted list fills ovalue0Num, ovalue0 and
        // ovalue0Slash, keeping the three display forms of one handicap from the same row.
        List<MatchIndex> same0List = sortByField(tmpList, "ovalue0Num");
        if (MatchIndexHelper.isTypeGroup(matchIndexTypeId, 1) && (same0List != null && same0List.size() > 1)) {
            Collections.reverse(same0List);
        }
        fillExtremes(same0List, resultList, "ovalue0Num");
        fillExtremes(same0List, resultList, "ovalue0");
        fillExtremes(same0List, resultList, "ovalue0Slash");


        // The current handicap fields get the same handling.
        List<MatchIndex> sameList3 = sortByField(tmpList, "ovalueNum");
        if (MatchIndexHelper.isTypeGroup(matchIndexTypeId, 1) && (sameList3 != null && sameList3.size() > 1)) {
            Collections.reverse(sameList3);
        }
        fillExtremes(sameList3, resultList, "ovalueNum");
        fillExtremes(sameList3, resultList, "ovalue");
        fillExtremes(sameList3, resultList, "ovalueSlash");
        if (MatchIndexHelper.isTypeGroup(matchIndexTypeId, 2)) {
            // The average is taken over the kept bookmaker rows. For example, 2.10 and 1.70
            // give "1.90".
            MatchIndex avgMatchIndex = averageIndex(tmpList);
            resultList.add(avgMatchIndex);
        }

        // The result lists the filtered data rows in their original order, then the top and low
        // rows, then the average row when present. fillExtremes writes only into the new rows, so
        // the data rows are the caller's objects with their values unchanged.
        List<MatchIndex> resultList1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getBookName().contains("最低值") && !list.get(i).getBookName().contains("最高值") && !list.get(i).getBookName().contains("平均值")) {
                if (isMajor) {
                    if (list.get(i).isMajorFlag()) {
                        resultList1.add(list.get(i));
                    }
                } else {
                    resultList1.add(list.get(i));
                }
            }
        }
        resultList1.addAll(resultList);
        return resultList1;
    }

    /**
     * 格式化小数位
     */
    public static String formatTwoDecimals(String value) {
        // Two decimals by float rounding, e.g. "1.9" gives "1.90" and "2" gives "2.00". Empty
        // input gives "-", and unparsable text such as "-" is returned unchanged.
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            float f = Float.parseFloat(value);
            return String.format(Locale.ROOT, "%.2f", f);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 格式化小数位
     */
    public static String formatDecimal(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            // stripTrailingZeros alone would turn "100" into "1E+2"; toPlainString keeps "100",
            // and "2.00" becomes "2".
            BigDecimal bigDecimal = new BigDecimal(value);
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Float.valueOf throws for null and for unparsable text. Both are printed and read as 0.
     */
    private static float parseFloatSafe(String s) {
        try {
            return Float.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Callers pass a non-zero size; averageIndex returns early for an empty list.
     */
    private static float average(float sum, int size) {
        return sum / size;
    }


    /**
     * Integer form of the string check, with the same four ids per group; an unknown groupType
     * gives false.
     */
    public static boolean isTypeGroup(int typeId, int groupType) {
        if (groupType == 1) {
            return typeId == 1 || typeId == 121 || typeId == 13 || typeId == 132;
        } else if (groupType == 2) {
            return typeId == 2 || typeId == 128 || typeId == 12 || typeId == 133;
        } else if (groupType == 3) {
            return typeId == 3 || typeId == 122 || typeId == 14 || typeId == 134;
        } else if (groupType == 9) {
            return typeId == 9 || typeId == 130 || typeId == 26 || typeId == 135;
        }
        return false;
    }

    /**
     * 已知玩法Id
     */
    public static boolean isKnownTypeId(int typeId) {
        // Only the base ids 1, 2, 3, 9 and their paired ids 13, 12, 14, 26 count. The other group
        // members, such as 121, do not.
        if (typeId == 1 ||
                typeId == 13 ||
                typeId == 2 ||
                typeId == 12 ||
                typeId == 3 ||
                typeId == 14 ||
                typeId == 9 ||
                typeId == 26) {
            return true;
        }
        return false;
    }

    /**
     * 标准化 typeId
     */
    public static String normalizeTypeId(String typeId) {
        // Paired ids, with or without one leading zero, map to their base id, e.g. "012" gives
        // "2". Anything else, including "002", comes back unchanged. The map is rebuilt on every
        // call.
        Map<String, String> map = new HashMap<>();
        map.put("13", "1");
        map.put("013", "1");
        map.put("12", "2");
        map.put("012", "2");
        map.put("14", "3");
        map.put("014", "3");
        map.put("26", "9");
        map.put("026", "9");
        return map.containsKey(typeId) ? map.get(typeId) : typeId;
    }

    /**
     * 按玩法及是否切换得到 typeId 字符串，可左补零到三位（3->003, 2->002）
     */
    public static String getTypeIdString(int matchIndexTypeId, boolean change, boolean isZoreLeftAlign) {
        // Ids other than 1, 2, 3 and 9 give 0, that is "0" or "000". Example: (2, true, true)
        // picks 12 and pads it to "012", and (3, false, true) gives "003".
        int typeId = 0;
        if (matchIndexTypeId == 1) {
            typeId = change ? 13 : 1;
        } else if (matchIndexTypeId == 9) {
            typeId = change ? 26 : 9;
        } else if (matchIndexTypeId == 3) {
            typeId = change ? 14 : 3;
        } else if (matchIndexTypeId == 2) {
            typeId = change ? 12 : 2;
        }
        String matchIndexTypeIdStr = String.valueOf(typeId);
        if (isZoreLeftAlign) {
            while (matchIndexTypeIdStr.length() < 3) {
                matchIndexTypeIdStr = "0" + matchIndexTypeIdStr;
            }
        }
        return matchIndexTypeIdStr;
    }
}
