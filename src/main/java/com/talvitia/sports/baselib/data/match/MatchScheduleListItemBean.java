package com.talvitia.sports.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match of the score lists, read from the schedule JSON through the Gson names below or built
 * by the schedule stream parser. Push handlers update the public fields in place.
 * status: 1 not started, 2 playing, 3 finished, 4 postponed / cancelled. statusCode: the period
 * code (see ConstantStatusCode), 100 finished, 40 to 43 abnormal ends.
 */
public class MatchScheduleListItemBean {

    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("allLeagueName")
    public String allLeagueName;
    @SerializedName("tcLeagueName")
    public String tcLeagueName;
    @SerializedName("enLeagueName")
    public String enLeagueName;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("leagueColor")
    public String leagueColor;
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName("level")
    public String level;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("fontColor")
    public String fontColor;
    @SerializedName("round")
    public String round;
    @SerializedName("jcRound")
    public String jcRound;                      // 轮次（竞彩）

    @SerializedName("matchTime")
    public long matchTime;                      // 开赛时间（毫秒）
    @SerializedName("status")
    public int status;
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("statusLable")
    public String statusLable;
    @SerializedName("timePlayed")
    public int timePlayed;                      // 已进行的秒数
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("hostTeamRank")
    public String hostTeamRank;
    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    @SerializedName("hostHalfScore")
    public int hostHalfScore;
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("hostCurrentDisk")
    public int hostCurrentDisk;
    @SerializedName("hostGameScore")
    public String hostGameScore;
    @SerializedName("homeTeamNormalScore")
    public int homeTeamNormalScore;

    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("guestTeamRank")
    public String guestTeamRank;
    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("guestHalfScore")
    public int guestHalfScore;
    @SerializedName("guestCorner")
    public int guestCorner;
    @SerializedName("guestCurrentDisk")
    public int guestCurrentDisk;
    @SerializedName("guestGameScore")
    public String guestGameScore;
    @SerializedName("awayTeamNormalScore")
    public int awayTeamNormalScore;

    @SerializedName("gameScore")
    public String gameScore;
    @SerializedName("side")
    public int side;                            // 网球/棒球：当前发球或进攻方

    @SerializedName("focus")
    public int focus;                           // 1 已关注
    @SerializedName("hasAnchor")
    public int hasAnchor;
    @SerializedName("anchorId")
    public String anchorId;
    @SerializedName("anchorImg")
    public String anchorImg;
    @SerializedName("hasNews")
    public int hasNews;
    @SerializedName("hasTips")
    public int hasTips;
    @SerializedName("hasHot")
    public int hasHot;
    @SerializedName("hasLive")
    public int hasLive;
    @SerializedName("hasLiveSearch")
    public int hasLiveSearch;
    @SerializedName("hasVid")
    public int hasVid;                          // 是否有即时视频
    @SerializedName("animUrl")
    public String animUrl;                      // 动画直播地址
    @SerializedName("hotValue")
    private int hotValue;                       // 热度值
    @SerializedName("searchOds")
    public String searchOds;

    @SerializedName("adO")
    public MatchOdsBean adO;
    @SerializedName("matchOds")
    public MatchOdsBean matchOds;
    @SerializedName("period")
    public MatchScheduleTodayPeriodBean period;
    @SerializedName("penalty")
    public MatchScheduleTodayStatsResponseItemBean penalty;

    /** Filled on the device, never by the server. */
    public transient MatchScheduleIncrementBean incrementBean;
    public transient MatchEventBean matchEventBean;
    public transient boolean isScorePush;

    public MatchScheduleListItemBean() {
    }

    /**
     * All-values constructor used by the schedule stream parser. The arguments follow the stream's
     * record layout; positions the list item keeps no field for (ids, venue, short names and label
     * values) are accepted and not stored. The game clock becomes the seconds played.
     */
    public MatchScheduleListItemBean(int id, int sportType, String hostTeamName, String hostTeamLogo, String leagueName,
                                     int matchId, long matchTime, int unused7, String guestTeamName, String guestTeamLogo, String ballArenaName, int unused11,
                                     String leagueShortName, String leagueLogo, String round, int updateStatus, int hostTeamId,
                                     int hostTeamScore, int guestTeamScore, int unused19, int hostCorner, int guestCorner,
                                     int hostHalfScore, int guestHalfScore, int ballType, String unused25,
                                     long startTime, String matchIdStr, String unused28, String unused29, String unused30, long unused31, long unused32,
                                     int hostTeamRank, int guestTeamRank, int unused35,
                                     String clockGame, String statusLable, String state, int unused39, int unused40, int statusCode, int unused42,
                                     String unused43, int unused44, int unused45, String clearStage, String matchWeather,
                                     boolean unused48, boolean unused49, float unused50, int unused51,
                                     MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty, MatchOdsBean ods,
                                     int hasVid, int hasLiveBarrage, int labelClickType, int labelIconType,
                                     String labels, int status, String summary, String labelText, MatchScheduleIncrementBean incrementBean) {
        this.sportType = sportType;
        this.hostTeamName = hostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.leagueName = leagueName;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.guestTeamName = guestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.leagueLogo = leagueLogo;
        this.round = round;
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostHalfScore = hostHalfScore;
        this.guestHalfScore = guestHalfScore;
        this.hostTeamRank = hostTeamRank > 0 ? String.valueOf(hostTeamRank) : "";
        this.guestTeamRank = guestTeamRank > 0 ? String.valueOf(guestTeamRank) : "";
        this.statusLable = statusLable;
        this.statusCode = statusCode;
        this.timePlayed = clockSeconds(clockGame);
        this.period = period;
        this.penalty = penalty;
        this.adO = ods;
        this.hasVid = hasVid;
        this.status = status;
        this.incrementBean = incrementBean;
    }

    /** The game clock "minutes:seconds" of a streamed row as seconds played; 0 when absent or unreadable. */
    private static int clockSeconds(String clockGame) {
        if (TextUtils.isEmpty(clockGame)) return 0;
        String[] parts = clockGame.split(":");
        try {
            int seconds = Integer.parseInt(parts[0].trim()) * 60;
            return parts.length > 1 ? seconds + Integer.parseInt(parts[1].trim()) : seconds;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return nonNull(leagueName);
    }

    public String getTcLeagueName() {
        return nonNull(tcLeagueName);
    }

    public String getEnLeagueName() {
        return nonNull(enLeagueName);
    }

    /**
     * The full league name, falling back to the short one; never null.
     */
    public String getAllLeagueName() {
        return TextUtils.isEmpty(allLeagueName) ? getLeagueName() : allLeagueName;
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    /**
     * Without a league color of its own, the row takes the league level color.
     */
    public void initLegelColor() {
        if (TextUtils.isEmpty(leagueColor) && !TextUtils.isEmpty(leagueLevelColor)) {
            leagueColor = leagueLevelColor;
        }
    }

    /**
     * The first character of the full league name, upper-cased; 0 for an empty name.
     */
    public char getFirstChar() {
        String name = getAllLeagueName();
        return name.isEmpty() ? 0 : Character.toUpperCase(name.charAt(0));
    }

    /**
     * True when the full league name starts with an ASCII letter or digit.
     */
    public boolean isNumberOrChar() {
        char c = getFirstChar();
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    public String getJcRound() {
        return jcRound;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusLable() {
        return nonNull(statusLable);
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getHostTeamName() {
        return nonNull(hostTeamName);
    }

    public String getTcHostTeamName() {
        return nonNull(tcHostTeamName);
    }

    public String getEnHostTeamName() {
        return nonNull(enHostTeamName);
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public String getGuestTeamName() {
        return nonNull(guestTeamName);
    }

    public String getTcGuestTeamName() {
        return nonNull(tcGuestTeamName);
    }

    public String getEnGuestTeamName() {
        return nonNull(enGuestTeamName);
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getSide() {
        return side;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getSearchOds() {
        return nonNull(searchOds);
    }

    public MatchOdsBean getOds() {
        return adO;
    }

    public MatchScheduleTodayPeriodBean getPeriod() {
        return period;
    }

    public MatchScheduleTodayStatsResponseItemBean getPenalty() {
        return penalty;
    }

    public boolean isWaiting() {
        return status == 1;
    }

    public boolean isPlaying() {
        return status == 2;
    }

    public boolean isFinished() {
        return status == 3 || statusCode == 100;
    }

    /**
     * Postponed, interrupted, cancelled or abandoned.
     */
    public boolean isAbnormal() {
        return status == 4 || (statusCode >= 40 && statusCode <= 43);
    }

    public boolean isOverTime() {
        return ConstantStatusCode.isOverTime(sportType, statusCode);
    }

    public boolean isHasVideoLive() {
        return hasVid == 1;
    }

    public boolean isHasAnimLive() {
        return !TextUtils.isEmpty(animUrl);
    }

    /**
     * An animation can be played only for a match in play that has an animation address.
     */
    public boolean canPlayAnim() {
        return isPlaying() && isHasAnimLive();
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }
}
