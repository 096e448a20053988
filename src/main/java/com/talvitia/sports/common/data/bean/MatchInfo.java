package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One e-sports match as its detail page shows it: teams, scores (match and current battle), side
 * and gold lead, status and clock, league, follow state, and the live sources: up to three push
 * URLs (the "NaMi" lines), a blive URL and Twitch streams, plus an animation (map) URL.
 * timeRefresh is set on the app side: whether this copy came from a timed refresh.
 */
public class MatchInfo implements Parcelable {

    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;
    @SerializedName("bo")
    private String bo;
    @SerializedName("hostId")
    private String hostId;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayId")
    private String awayId;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("awayScore")
    private String awayScore;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;
    @SerializedName("awayBattleScore")
    private String awayBattleScore;
    @SerializedName("hostGoldLead")
    private String hostGoldLead;
    @SerializedName("awayGoldLead")
    private String awayGoldLead;
    @SerializedName("hostSide")
    private int hostSide;
    @SerializedName("awaySide")
    private int awaySide;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("hasFollow")
    private int hasFollow;
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("pushUrl1")
    private String pushUrl1;
    @SerializedName("pushUrl2")
    private String pushUrl2;
    @SerializedName("pushUrl3")
    private String pushUrl3;
    @SerializedName("bliveUrl")
    private String bliveUrl;
    @SerializedName("twitchLiveUrl")
    private List<TwitchBean> twitchLiveUrl;
    @SerializedName("battleIds")
    private List<String> battleIds;
    @SerializedName("currBattleId")
    private String currBattleId;
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;

    private boolean timeRefresh;

    public MatchInfo() {
    }

    protected MatchInfo(Parcel in) {
        matchId = in.readString();
        matchType = in.readInt();
        status = in.readInt();
        statusCode = in.readInt();
        matchTime = in.readLong();
        leagueId = in.readString();
        leagueName = in.readString();
        tournamentLogo = in.readString();
        bo = in.readString();
        hostId = in.readString();
        hostName = in.readString();
        hostLogo = in.readString();
        awayId = in.readString();
        awayName = in.readString();
        awayLogo = in.readString();
        hostScore = in.readString();
        awayScore = in.readString();
        hostBattleScore = in.readString();
        awayBattleScore = in.readString();
        hostGoldLead = in.readString();
        awayGoldLead = in.readString();
        hostSide = in.readInt();
        awaySide = in.readInt();
        timePlayed = in.readInt();
        hasFollow = in.readInt();
        hasLive = in.readInt();
        animationUrl = in.readString();
        pushUrl1 = in.readString();
        pushUrl2 = in.readString();
        pushUrl3 = in.readString();
        bliveUrl = in.readString();
        twitchLiveUrl = in.createTypedArrayList(TwitchBean.CREATOR);
        battleIds = in.createStringArrayList();
        currBattleId = in.readString();
        hostAchieveList = readIntList(in);
        awayAchieveList = readIntList(in);
        timeRefresh = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchId);
        dest.writeInt(matchType);
        dest.writeInt(status);
        dest.writeInt(statusCode);
        dest.writeLong(matchTime);
        dest.writeString(leagueId);
        dest.writeString(leagueName);
        dest.writeString(tournamentLogo);
        dest.writeString(bo);
        dest.writeString(hostId);
        dest.writeString(hostName);
        dest.writeString(hostLogo);
        dest.writeString(awayId);
        dest.writeString(awayName);
        dest.writeString(awayLogo);
        dest.writeString(hostScore);
        dest.writeString(awayScore);
        dest.writeString(hostBattleScore);
        dest.writeString(awayBattleScore);
        dest.writeString(hostGoldLead);
        dest.writeString(awayGoldLead);
        dest.writeInt(hostSide);
        dest.writeInt(awaySide);
        dest.writeInt(timePlayed);
        dest.writeInt(hasFollow);
        dest.writeInt(hasLive);
        dest.writeString(animationUrl);
        dest.writeString(pushUrl1);
        dest.writeString(pushUrl2);
        dest.writeString(pushUrl3);
        dest.writeString(bliveUrl);
        dest.writeTypedList(twitchLiveUrl);
        dest.writeStringList(battleIds);
        dest.writeString(currBattleId);
        writeIntList(dest, hostAchieveList);
        writeIntList(dest, awayAchieveList);
        dest.writeByte((byte) (timeRefresh ? 1 : 0));
    }

    private static void writeIntList(Parcel dest, List<Integer> list) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(list.size());
        for (Integer value : list) {
            dest.writeInt(value == null ? 0 : value);
        }
    }

    private static List<Integer> readIntList(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        List<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readInt());
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return new MatchInfo(in);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    /**
     * Whether any of the three push URLs is set.
     */
    public boolean isHasNaMiVideoLiveUrl() {
        return !TextUtils.isEmpty(pushUrl1) || !TextUtils.isEmpty(pushUrl2) || !TextUtils.isEmpty(pushUrl3);
    }

    /**
     * How many of the three push URLs are set.
     */
    public int getVideoSources() {
        int count = 0;
        if (!TextUtils.isEmpty(pushUrl1)) count++;
        if (!TextUtils.isEmpty(pushUrl2)) count++;
        if (!TextUtils.isEmpty(pushUrl3)) count++;
        return count;
    }

    /**
     * The line (0, 1 or 2) of the first push URL that is set, 0 when none is.
     */
    public int whichOneVideoSource() {
        if (!TextUtils.isEmpty(pushUrl1)) return 0;
        if (!TextUtils.isEmpty(pushUrl2)) return 1;
        if (!TextUtils.isEmpty(pushUrl3)) return 2;
        return 0;
    }

    public boolean isHasTwitchLiveUrl() {
        return twitchLiveUrl != null && !twitchLiveUrl.isEmpty();
    }

    /**
     * Whether any video source is set: a push URL, the blive URL or a Twitch stream.
     */
    public boolean isHasVideoLiveUrl() {
        return isHasNaMiVideoLiveUrl() || !TextUtils.isEmpty(bliveUrl) || isHasTwitchLiveUrl();
    }

    public boolean isTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getBo() {
        return bo;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getAwayId() {
        return awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public String getHostGoldLead() {
        return hostGoldLead;
    }

    public String getAwayGoldLead() {
        return awayGoldLead;
    }

    public int getHostSide() {
        return hostSide;
    }

    public int getAwaySide() {
        return awaySide;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getPushUrl1() {
        return pushUrl1;
    }

    public String getPushUrl2() {
        return pushUrl2;
    }

    public String getPushUrl3() {
        return pushUrl3;
    }

    public String getBliveUrl() {
        return bliveUrl;
    }

    public List<TwitchBean> getTwitchLiveUrl() {
        return twitchLiveUrl;
    }

    public List<String> getBattleIds() {
        return battleIds;
    }

    public void setBattleIds(List<String> battleIds) {
        this.battleIds = battleIds;
    }

    public String getCurrBattleId() {
        return currBattleId;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    @Override
    public String toString() {
        return "MatchInfo{matchId='" + matchId + "', matchType=" + matchType + ", status=" + status + ", statusCode=" + statusCode
                + ", hostName='" + hostName + "', awayName='" + awayName + "', hostScore='" + hostScore + "', awayScore='" + awayScore + "'}";
    }
}
