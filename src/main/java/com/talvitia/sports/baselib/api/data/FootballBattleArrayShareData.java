package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballBattleArrayShareData {

    @SerializedName("appDownloadUrl")
    private String appDownloadUrl;
    @SerializedName("guestCoachName")
    private String guestCoachName;
    @SerializedName("guestFormation")
    private String guestFormation;
    @SerializedName("guestList")
    private List<MatchLineupItemBean> guestList;
    @SerializedName("guestLogo")
    private String guestLogo;
    @SerializedName("guestName")
    private String guestName;
    @SerializedName("guestPos0")
    private MatchLineupItemBean guestPos0;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostCoachName")
    private String hostCoachName;
    @SerializedName("hostFormation")
    private String hostFormation;
    @SerializedName("hostList")
    private List<MatchLineupItemBean> hostList;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostPos0")
    private MatchLineupItemBean hostPos0;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("league")
    private String league;
    @SerializedName("refereeName")
    private String refereeName;
    @SerializedName("round")
    private String round;
    @SerializedName("time")
    private long time;

    public FootballBattleArrayShareData() {
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestName() {
        return guestName;
    }

    public MatchLineupItemBean getGuestPos0() {
        return guestPos0;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public MatchLineupItemBean getHostPos0() {
        return hostPos0;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeague() {
        return league;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public String getRound() {
        return round;
    }

    public long getTime() {
        return time;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestList(List<MatchLineupItemBean> guestList) {
        this.guestList = guestList;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestPos0(MatchLineupItemBean guestPos0) {
        this.guestPos0 = guestPos0;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public void setHostList(List<MatchLineupItemBean> hostList) {
        this.hostList = hostList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostPos0(MatchLineupItemBean hostPos0) {
        this.hostPos0 = hostPos0;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRound(String round) {
        this.round = round;
    }
}
