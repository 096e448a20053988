/*
 * Maps string codes for play type, author level, platform label and prediction result to display
 * text and drawable ids. Each method compares its argument with string.equals against fixed codes
 * and returns "" or 0 when nothing matches. A null argument also falls through, because
 * "x".equals(null) is false. Several constants share one value (YP_RQ, AUTHOR_LEVEL_LABEL_1,
 * PLATFORM_LABEL_1 and PROPHECY_RESULT_1 are all "1"), so a method may test a constant named for
 * another group. Only the string value decides the match.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

public class MaterialConfigUtil {
    public static final String AUTHOR_LEVEL_LABEL_0 = "0";
    public static final String AUTHOR_LEVEL_LABEL_1 = "1";
    public static final String AUTHOR_LEVEL_LABEL_2 = "2";
    public static final String AUTHOR_LEVEL_LABEL_3 = "3";
    public static final String DXQ = "3";
    public static final String JC = "5";
    public static final String OP_SPF = "2";
    public static final String PLATFORM_LABEL_0 = "0";
    public static final String PLATFORM_LABEL_1 = "1";
    public static final String PLATFORM_LABEL_2 = "2";
    public static final String PLATFORM_LABEL_3 = "3";
    public static final String PROPHECY_RESULT_0 = "0";
    public static final String PROPHECY_RESULT_1 = "1";
    public static final String PROPHECY_RESULT_2 = "2";
    public static final String PROPHECY_RESULT_3 = "3";
    public static final String PROPHECY_RESULT_4 = "4";
    public static final String PROPHECY_RESULT_5 = "5";
    public static final String PROPHECY_RESULT_6 = "6";
    public static final String PROPHECY_RESULT_7 = "7";
    public static final String TC1 = "4";
    public static final String YP_RQ = "1";

    /**
     * Uses the same codes as getPlayTypeStr but with basketball wording: "1" gives
     * basketballHandicapPlayTypeName, and "3" gives the literal "总分" instead of the over/under
     * name. "2", "4" and "5" resolve as in getPlayTypeStr.
     */
    public static String getBasketballPlayTypeStr(String playType) {
        if (AUTHOR_LEVEL_LABEL_2.equals(playType)) {
            return AppConstants.spfPlayTypeName;
        }
        if (YP_RQ.equals(playType)) {
            return AppConstants.basketballHandicapPlayTypeName;
        }
        if (DXQ.equals(playType)) {
            return "总分";
        }
        if (TC1.equals(playType)) {
            return AppConstants.tc1PlayTypeName;
        }
        if (JC.equals(playType)) {
            return AppConstants.jcPlayTypeName();
        }
        return "";
    }

    /**
     * Covers author levels "0" to "3", the values of AUTHOR_LEVEL_LABEL_0 to _3. Any other code,
     * or null, gives 0, which Android treats as no resource. Keep it aligned with
     * getLevelLabelStr.
     */
    public static int getLevelLabelIcon(String level) {
        if ("0".equals(level)) {
            return R.drawable.et;
        }
        if (YP_RQ.equals(level)) {
            return R.drawable.ep;
        }
        if ("2".equals(level)) {
            return R.drawable.em;
        }
        if (DXQ.equals(level)) {
            return R.drawable.e8;
        }
        return 0;
    }

    /**
     * Same four level codes as getLevelLabelIcon, each mapped to a fixed label. For example, "2"
     * gives "高级专家", and "4" gives "".
     */
    public static String getLevelLabelStr(String level) {
        if ("0".equals(level)) {
            return "初级专家";
        }
        if (YP_RQ.equals(level)) {
            return "中级专家";
        }
        if ("2".equals(level)) {
            return "高级专家";
        }
        if (DXQ.equals(level)) {
            return "资深专家";
        }
        return "";
    }

    /**
     * Only "1" to "3" have icons. PLATFORM_LABEL_0 ("0") returns 0, the same as an unknown code,
     * so callers should hide the icon on 0.
     */
    public static int getPlatformLabelIcon(String platformLabel) {
        if (YP_RQ.equals(platformLabel)) {
            return R.drawable.yc;
        }
        if ("2".equals(platformLabel)) {
            return R.drawable.y5;
        }
        if (DXQ.equals(platformLabel)) {
            return R.drawable.yd;
        }
        return 0;
    }

    /**
     * Matches getPlatformLabelIcon's codes. "3" builds its text at call time by adding
     * AppConstants.platformLabelSuffix to "专业", and "0" gives "".
     */
    public static String getPlatformLabelStr(String platformLabel) {
        if (YP_RQ.equals(platformLabel)) {
            return "媒体大咖";
        }
        if ("2".equals(platformLabel)) {
            return "职业球员";
        }
        if (DXQ.equals(platformLabel)) {
            return "专业" + AppConstants.platformLabelSuffix;
        }
        return "";
    }

    /**
     * Football play types: "1" handicap, "2" the spf name, "3" over/under, "4" the tc1 name, and
     * "5" the jc name. over/under and jc are read through method calls, while the others are read
     * from fields.
     */
    public static String getPlayTypeStr(String playType) {
        if (AUTHOR_LEVEL_LABEL_2.equals(playType)) {
            return AppConstants.spfPlayTypeName;
        }
        if (YP_RQ.equals(playType)) {
            return AppConstants.handicapPlayTypeName;
        }
        if (DXQ.equals(playType)) {
            return AppConstants.overUnderPlayTypeName();
        }
        if (TC1.equals(playType)) {
            return AppConstants.tc1PlayTypeName;
        }
        if (JC.equals(playType)) {
            return AppConstants.jcPlayTypeName();
        }
        return "";
    }

    /**
     * "1" and "2" share one drawable, "3", "4" and "7" share another, "5" and "6" each have their
     * own, and "0" or any unknown code gives 0.
     */
    public static int getProphecyResultIcon(String prophecyResult) {
        if (YP_RQ.equals(prophecyResult)) {
            return R.drawable.zow;
        }
        if ("2".equals(prophecyResult)) {
            return R.drawable.zow;
        }
        if (DXQ.equals(prophecyResult)) {
            return R.drawable.zoz;
        }
        if (TC1.equals(prophecyResult)) {
            return R.drawable.zoz;
        }
        if (JC.equals(prophecyResult)) {
            return R.drawable.zoi;
        }
        if (PROPHECY_RESULT_6.equals(prophecyResult)) {
            return R.drawable.zof;
        }
        if (PROPHECY_RESULT_7.equals(prophecyResult)) {
            return R.drawable.zoz;
        }
        return 0;
    }

    /**
     * Codes "1" to "6" have text. For example, "4" gives "黑半", and "5" gives
     * AppConstants.prophecyResult5Label. "0" and "7" give "", even though "7" has an icon in
     * getProphecyResultIcon.
     */
    public static String getProphecyResultStr(String prophecyResult) {
        if (YP_RQ.equals(prophecyResult)) {
            return "红";
        }
        if ("2".equals(prophecyResult)) {
            return "红半";
        }
        if (DXQ.equals(prophecyResult)) {
            return "黑";
        }
        if (TC1.equals(prophecyResult)) {
            return "黑半";
        }
        if (JC.equals(prophecyResult)) {
            return AppConstants.prophecyResult5Label;
        }
        if (PROPHECY_RESULT_6.equals(prophecyResult)) {
            return "取消";
        }
        return "";
    }
}
