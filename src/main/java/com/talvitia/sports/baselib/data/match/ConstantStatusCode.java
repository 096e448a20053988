package com.talvitia.sports.baselib.data.match;

import android.text.TextUtils;

/**
 * Match status codes as the score service sends them, and the status text the lists show.
 * status: 1 not started, 2 playing, 3 finished, 4 abnormal.
 * statusCode: 0 not started; 1, 2, 3, 4 ... the running period (football: 1 first half, 2 second
 * half; tennis: sets; baseball: innings); basketball quarters 11 to 14 (1 to 4 also read as
 * quarters) and 20 overtime; football 10 first half added time, 20 half time, 30 extra time,
 * 31 penalty shoot-out; 100 finished; 40 postponed, 41 interrupted, 42 cancelled, 43 abandoned.
 * sportType: 1 football, 2 basketball, 3 baseball, 5 tennis.
 */
public class ConstantStatusCode {

    private static final String TEXT_NOT_STARTED = "未开赛";
    private static final String TEXT_FINISHED = "完场";
    private static final String TEXT_HALF_TIME = "中场";
    private static final String TEXT_OVER_TIME = "加时";
    private static final String TEXT_PENALTIES = "点球";

    /**
     * The match status that goes with a status code.
     */
    public static int getMatchStatus(int statusCode) {
        if (statusCode == 0) {
            return 1;
        }
        if (statusCode == 100) {
            return 3;
        }
        if (statusCode >= 40 && statusCode <= 43) {
            return 4;
        }
        return 2;
    }

    /**
     * The status code a match gets when it kicks off: the first quarter (11) for basketball, the
     * first period (1) otherwise.
     */
    public static int getFirstPeriodStatus(int sportType) {
        return sportType == 2 ? 11 : 1;
    }

    public static boolean isUnComing(int statusCode) {
        return statusCode == 0;
    }

    public static boolean isFinish(int status, int statusCode) {
        return status == 3 || statusCode == 100 || statusCode == 43;
    }

    /**
     * True while the first half is still being played (or has not started).
     */
    public static boolean isHalfPlayType(int statusCode) {
        return statusCode == 0 || statusCode == 1 || statusCode == 10 || statusCode == 11;
    }

    public static boolean isPenalties(int statusCode) {
        return statusCode == 31;
    }

    /**
     * Football: extra time (30). Basketball: overtime (20, or a period after the fourth one).
     */
    public static boolean isOverTime(int sportType, int statusCode) {
        if (sportType == 2) {
            return statusCode == 20 || (statusCode > 4 && statusCode < 10);
        }
        return statusCode == 30;
    }

    public static String getBallNameBySportType(int sportType) {
        switch (sportType) {
            case 1:
                return "足球";
            case 2:
                return "篮球";
            case 3:
                return "棒球";
            case 5:
                return "网球";
            default:
                return "";
        }
    }

    /**
     * The status text of a match: not started / finished / abnormal labels, or for a match in play
     * the period (and for football the minute, from playedSeconds).
     */
    public static String getSCString(long matchTime, int status, int statusCode, int playedSeconds, int sportType) {
        if (statusCode >= 40 && statusCode <= 43) {
            switch (statusCode) {
                case 40:
                    return "推迟";
                case 41:
                    return "中断";
                case 42:
                    return "取消";
                default:
                    return "腰斩";
            }
        }
        if (status == 3 || statusCode == 100) {
            return TEXT_FINISHED;
        }
        if (status == 1 || statusCode == 0) {
            return TEXT_NOT_STARTED;
        }
        if (status == 4) {
            return "待定";
        }
        if (statusCode == 20 && sportType != 2) {
            return TEXT_HALF_TIME;
        }
        if (isPenalties(statusCode)) {
            return TEXT_PENALTIES;
        }
        if (isOverTime(sportType, statusCode)) {
            return TEXT_OVER_TIME;
        }
        int period = sportType == 3 ? statusCode
                : statusCode == 10 ? 1 : statusCode > 10 && statusCode < 20 ? statusCode - 10 : statusCode;
        switch (sportType) {
            case 1: {
                int minutes = Math.max(0, Math.abs(playedSeconds) / 60);
                if (period == 1) {
                    return minutes > 45 ? "45+'" : Math.max(1, minutes) + "'";
                }
                return minutes > 90 ? "90+'" : Math.max(46, minutes) + "'";
            }
            case 2:
                return "第" + period + "节";
            case 3:
                return "第" + period + "局";
            case 5:
                return "第" + period + "盘";
            default:
                return "进行中";
        }
    }

    /**
     * A live stream can be played while the status text shows the match in play.
     */
    public static boolean isCanPlayVideo(String statusDesc) {
        if (TextUtils.isEmpty(statusDesc)) {
            return false;
        }
        switch (statusDesc) {
            case TEXT_NOT_STARTED:
            case TEXT_FINISHED:
            case "推迟":
            case "中断":
            case "取消":
            case "腰斩":
            case "待定":
                return false;
            default:
                return true;
        }
    }
}
