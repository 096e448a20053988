package com.talvitia.sports.gsb.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One match as the match detail screens read it (header, scores, clock, video and animation
 * sources, the chat room). Filled by Gson from the match detail response; the field names are the
 * JSON keys. Goes between screens as a Parcelable (the fields travel as one JSON string).
 * <p>
 * matchStatus: 1 not started, 2 live, 3 finished, 4 cancelled/postponed (as in the score list).
 */
public class MatchItemBean implements Parcelable {

    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("focus")
    public int focus;
    @SerializedName("roomId")
    public String roomId;
    @SerializedName("showImType")
    public String showImType;
    @SerializedName("test")
    public boolean test;

    @SerializedName("leagueId")
    public String leagueId;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("leagueNick")
    public String leagueNick;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("round")
    public String round;
    @SerializedName("periodType")
    public int periodType;

    @SerializedName("hostTeamId")
    public String hostTeamId;
    @SerializedName("guestTeamId")
    public String guestTeamId;
    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;
    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;
    @SerializedName("hostTeamName2")
    public String hostTeamName2;
    @SerializedName("guestTeamName2")
    public String guestTeamName2;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("hostTeamLogo2")
    public String hostTeamLogo2;
    @SerializedName("guestTeamLogo2")
    public String guestTeamLogo2;
    @SerializedName("hostRank")
    public String hostRank;
    @SerializedName("guestRank")
    public String guestRank;
    @SerializedName("hostRankName")
    public String hostRankName;
    @SerializedName("guestRankName")
    public String guestRankName;

    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("matchStatus")
    public int matchStatus;
    @SerializedName("matchStatusCode")
    public int matchStatusCode;
    @SerializedName("matchStatusDesc")
    public String matchStatusDesc;
    @SerializedName("timePlayed")
    public long timePlayed;
    @SerializedName("timeRunning")
    public int timeRunning;
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("hostHalfScore")
    public Integer hostHalfScore;
    @SerializedName("guestHalfScore")
    public Integer guestHalfScore;
    @SerializedName("hostTeamNormalScore")
    public Integer hostTeamNormalScore;
    @SerializedName("guestTeamNormalScore")
    public Integer guestTeamNormalScore;
    /** Score after extra time; absent when the match had none. */
    @SerializedName("hostOvertime")
    public Integer hostOvertime;
    @SerializedName("guestOvertime")
    public Integer guestOvertime;
    /** Penalty shoot-out score; absent when the match had none. */
    @SerializedName("hostPenalty")
    public Integer hostPenalty;
    @SerializedName("guestPenalty")
    public Integer guestPenalty;
    @SerializedName("hostGameScore")
    public String hostGameScore;
    @SerializedName("guestGameScore")
    public String guestGameScore;
    @SerializedName("hostCurrentDisk")
    public String hostCurrentDisk;
    @SerializedName("guestCurrentDisk")
    public String guestCurrentDisk;
    @SerializedName("side")
    public int side;
    @SerializedName("asiaRate")
    public String asiaRate;

    @SerializedName("hasAnchor")
    public int hasAnchor;
    @SerializedName("hasLineup")
    public String hasLineup;
    @SerializedName("hasPlayerStat")
    public String hasPlayerStat;
    @SerializedName("hasAnimLive")
    public boolean hasAnimLive;
    @SerializedName("hasVideoLive")
    public boolean hasVideoLive;

    @SerializedName("vid")
    public String vid;
    @SerializedName("m3u8Uri")
    public String m3u8Uri;
    @SerializedName("liveFlvUrl")
    public String liveFlvUrl;
    @SerializedName("liveM3u8Url")
    public String liveM3u8Url;
    @SerializedName("rtmpUrl")
    public String rtmpUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("animUrl")
    public String animUrl;
    @SerializedName("obliqueAnimUrl")
    public String obliqueAnimUrl;
    @SerializedName("trendAnim")
    public String trendAnim;

    @SerializedName("stadiumInfo")
    public String stadiumInfo;
    @SerializedName("weatherDesc")
    public String weatherDesc;
    @SerializedName("weatherInfo")
    public WeatherInfoBean weatherInfo;

    public MatchItemBean() {
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShowImType() {
        return showImType;
    }

    public boolean isTest() {
        return test;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRound() {
        return round;
    }

    public int getPeriodType() {
        return periodType;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getHostRankName() {
        return hostRankName;
    }

    public String getGuestRankName() {
        return guestRankName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public Integer getHostHalfScore() {
        return hostHalfScore;
    }

    public Integer getGuestHalfScore() {
        return guestHalfScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public Integer getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public Integer getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    /** True when the match went to extra time. */
    public boolean getFootballOvertime() {
        return hostOvertime != null && guestOvertime != null;
    }

    public int getHostOvertime() {
        return hostOvertime == null ? 0 : hostOvertime;
    }

    public int getGuestOvertime() {
        return guestOvertime == null ? 0 : guestOvertime;
    }

    /** True when the match went to a penalty shoot-out. */
    public boolean getFootballPenalties() {
        return hostPenalty != null && guestPenalty != null;
    }

    public int getHostPenalty() {
        return hostPenalty == null ? 0 : hostPenalty;
    }

    public int getGuestPenalty() {
        return guestPenalty == null ? 0 : guestPenalty;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setHostCurrentDisk(String hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setGuestCurrentDisk(String guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public String getHasPlayerStat() {
        return hasPlayerStat;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public String getVid() {
        return vid;
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public String getTrendAnim() {
        return trendAnim;
    }

    public String getStadiumInfo() {
        return stadiumInfo;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    /** True when the only animation is the 45-degree (oblique) one. */
    public boolean is45AnimUrl() {
        return TextUtils.isEmpty(animUrl) && !TextUtils.isEmpty(obliqueAnimUrl);
    }

    /** A live stream address (flv, m3u8 or rtmp) is present. */
    public boolean isHasVideoLiveUrl() {
        return !TextUtils.isEmpty(liveFlvUrl) || !TextUtils.isEmpty(liveM3u8Url) || !TextUtils.isEmpty(rtmpUrl);
    }

    /** A video id (played through the video service) is present. */
    public boolean isHasVideoVidUrl() {
        return !TextUtils.isEmpty(vid);
    }

    /** How many video sources the match has: a live stream address and a video id count one each. */
    public int getVideoSources() {
        int count = 0;
        if (isHasVideoLiveUrl()) {
            count++;
        }
        if (isHasVideoVidUrl()) {
            count++;
        }
        return count;
    }

    /**
     * The video line the detail pages play: 0 the live stream address, 1 the video id, -1 when
     * there is no source.
     */
    public int whichOneVideoSource() {
        if (isHasVideoLiveUrl()) {
            return 0;
        }
        if (isHasVideoVidUrl()) {
            return 1;
        }
        return -1;
    }

    public boolean isMatchUnStarted() {
        return matchStatus == 1;
    }

    public boolean isMatchLiving() {
        return matchStatus == 2;
    }

    public boolean isMatchFinished() {
        return matchStatus == 3;
    }

    public boolean isMatchCanceled() {
        return matchStatus == 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            MatchItemBean bean = new Gson().fromJson(in.readString(), MatchItemBean.class);
            return bean != null ? bean : new MatchItemBean();
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };

    @Override
    public String toString() {
        return "MatchItemBean{matchId=" + matchId + ", sportId=" + sportId + ", matchStatus=" + matchStatus
                + ", " + hostTeamName + " " + hostTeamScore + ":" + guestTeamScore + " " + guestTeamName + "}";
    }
}
