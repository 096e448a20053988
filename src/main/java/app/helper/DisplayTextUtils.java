/*
 * Picks display text by language from candidate strings, parses color strings with a fallback, and
 * builds a rank label; nullToEmpty turns literal "null" values into empty strings before
 * formatRankText uses them.
 */
package app.helper;

import android.graphics.Color;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.R;

public class DisplayTextUtils {


    // 所有状态均视为启用
    private static Boolean isEnabled(int state) {
        if (state == 0) return Boolean.TRUE;
        if (state == 1) return Boolean.TRUE;
        if (state == 4) return Boolean.TRUE;
        return Boolean.TRUE;
    }

    /**
     * 按语言与状态，从候选文案里选出最终显示用的字符串。
     * langId 为 1 时直接使用 zh；为 3 时优先 other；其余优先 zt；均为空时使用默认文案。
     *
     * @return 最终显示文案
     */
    public static String pickDisplayText(
            int langId,
            String zh, String zt, String other,
            int isDefaultLag,
            int isDefaultLagOption) {

        // isEnabled returns TRUE for any state, so only langId 1 takes the first branch. Example:
        // langId 2, zt "  ", zh "A" returns "A", because zt is trimmed before its check but zh is
        // not.
        boolean enabled = false;
        if (langId != 1) {
            enabled = isEnabled(isDefaultLagOption);
        }
        if (langId == 1 || enabled == false) {
            return (zh != null && !TextUtils.isEmpty(zh)) ? zh : AppUtils.getString2(R.string.f0);
        } else {

            if (langId == 3) {
                // 其他语言
                if (other != null && !other.trim().isEmpty()) return other;
                if (zh != null && !TextUtils.isEmpty(zh)) return zh;
                return AppUtils.getString2(R.string.f0);
            } else {
                // 繁体
                if (zt != null && !zt.trim().isEmpty()) return zt;
                if (zh != null && !TextUtils.isEmpty(zh)) return zh;
                return AppUtils.getString2(R.string.f0);
            }
        }
    }

    /**
     * 解析颜色字符串，解析失败时返回默认色 defaultColor。
     * 入参允许 null，null 直接返回默认色。
     */
    public static int parseColorOr(String colorStr, int defaultColor) {
        if (colorStr == null) return defaultColor;
        try {
            // 缺少前导 # 的补上
            if (colorStr.indexOf('#') < 0) {
                colorStr = "#" + colorStr;
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 拼接排名文案，排名为空时返回空串
     */
    public static String formatRankText(String zh, String zt, String other) {
        String z = nullToEmpty(zh);
        String t = nullToEmpty(zt);
        String o = nullToEmpty(other);
        // The rank always comes from zt, trimmed; zh and other only surround it in R.string.fn,
        // and the bracketed fallback is used when both are empty. A blank or "null" zt gives "".
        String rank = nullToEmpty(t).trim();
        if (!TextUtils.isEmpty(rank)) {
            String str = null;
            if (!TextUtils.isEmpty(z) || !TextUtils.isEmpty(o)) {
                str = AppUtils.getContext().getString(R.string.fn, z, rank, o);
            } else {
                str = String.format("【排名 %s】", rank);
            }
            return str;

        }
        return "";
    }

    /**
     * null 或 "null" 字符串转为空串
     */
    public static String nullToEmpty(String s) {
        // Case is ignored, so "NULL" also becomes "".
        return (s == null || "null".equalsIgnoreCase(s)) ? "" : s;
    }
}
