package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;

import java.util.List;

/**
 * Small helpers of the excel panel.
 */
public class ExcelPanelUtils {

    public static int dp2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
