package config;

/**
 * Units shown after the numbers of the expert and team lists: a winning streak ("5连红") and a
 * win/draw/loss record ("5胜2平1负").
 */
public class ListHelperM {

    public static final String SUFFIX = "连红";

    public static final String winSuffix = "胜";

    public static final String drawSuffix = "平";

    public static final String lostSuffix = "负";

    /**
     * Name of the lottery (竞彩) tab of the match filter. Like the hot tab, a filter named after it
     * is a pick of leagues, never all of them.
     */
    public static String getLabel() {
        return "竞彩";
    }

    /** Posts of a circle whose name holds this are hidden where the content filter is off. */
    public static String getBlockedCircleName() {
        return app.config.AppConstants.getFilteredCircleKeyword();
    }
}
