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
}
