/*
 * Holds display strings that are built once, when the class loads, by joining literal text with
 * values from AppConstants. Most are non-final static fields that other code can overwrite.
 */
package app.text;

import app.config.AppConstants;

public class PromoTexts {
    /**
     * The literal itself contains quote marks, plus signs and newlines, so the banner text holds
     * those characters instead of being four joined parts.
     */
    public static String promoBanner="\"看高清英超，上球迷站,\" +\n" +
            " \"最全高清赛事，就上球迷站,\" +\n" +
            "\"免费高清赛事，专家推单分析,\" +\n" +
            " \"看英超，分"+ AppConstants.REWARD_TEXT+"，撩主播\"";
    public static String shareLabel=AppConstants.SHARE_TEXT;
    public static String ballLabel=AppConstants.REWARD_TEXT+"球钻";
    public static final String freeReceiveHint="大家快去领"+AppConstants.REWARD_TEXT+"啊！";
    public static String rewardLabel=AppConstants.BONUS_TEXT;
    public static String cashHint="看球领现金,"+AppConstants.WITHDRAW_TEXT+"秒到账";
    public static String successLabel="成功"+AppConstants.ACTION_TEXT;
    public static String joinLabel="参与"+AppConstants.ACTION_TEXT;
    public static String stopLabel="停止"+AppConstants.ACTION_TEXT;
    public static String plainLabel=AppConstants.ACTION_TEXT;
    public static String doneLabel="已"+AppConstants.COMPLETED_TEXT;
    public static final String ballHint=AppConstants.REWARD_TEXT+"球钻";
    /** Name part of the circles that the post lists leave out while the circle switch is off. */
    public static final String CIRCLE_KEYWORD=AppConstants.getFilteredCircleKeyword();
    /**
     * Holds the same value as CIRCLE_KEYWORD, fixed when the class loads.
     */
    public static final String hiddenCircleKeyword=CIRCLE_KEYWORD;
    
}
