package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchLineup {

    @SerializedName("guestCoachId")
    private int guestCoachId;
    @SerializedName("guestCoachName")
    private String guestCoachName;
    @SerializedName("guestCoachPic")
    private String guestCoachPic;
    @SerializedName("guestEventList")
    private List<MatchLineupEventItem> guestEventList;
    @SerializedName("guestFormation")
    private String guestFormation;
    @SerializedName("guestFormationHistoryDrawNum")
    private String guestFormationHistoryDrawNum;
    @SerializedName("guestFormationHistoryLoseNum")
    private String guestFormationHistoryLoseNum;
    @SerializedName("guestFormationHistoryWinNum")
    private String guestFormationHistoryWinNum;
    @SerializedName("guestMarketValue")
    private String guestMarketValue;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamMatchLineupList")
    private List<MatchLineupItemBean> guestTeamMatchLineupList;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostCoachId")
    private int hostCoachId;
    @SerializedName("hostCoachName")
    private String hostCoachName;
    @SerializedName("hostCoachPic")
    private String hostCoachPic;
    @SerializedName("hostEventList")
    private List<MatchLineupEventItem> hostEventList;
    @SerializedName("hostFormation")
    private String hostFormation;
    @SerializedName("hostFormationHistoryDrawNum")
    private String hostFormationHistoryDrawNum;
    @SerializedName("hostFormationHistoryLoseNum")
    private String hostFormationHistoryLoseNum;
    @SerializedName("hostFormationHistoryWinNum")
    private String hostFormationHistoryWinNum;
    @SerializedName("hostMarketValue")
    private String hostMarketValue;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamMatchLineupList")
    private List<MatchLineupItemBean> hostTeamMatchLineupList;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("matchTimeTimestamp")
    private long matchTimeTimestamp;
    @SerializedName("refereeId")
    private int refereeId;
    @SerializedName("refereeName")
    private String refereeName;

    public MatchLineup() {
    }

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
    }

    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public String getGuestFormationHistoryDrawNum() {
        return guestFormationHistoryDrawNum;
    }

    public String getGuestFormationHistoryLoseNum() {
        return guestFormationHistoryLoseNum;
    }

    public String getGuestFormationHistoryWinNum() {
        return guestFormationHistoryWinNum;
    }

    public String getGuestMarketValue() {
        return guestMarketValue;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public String getHostFormationHistoryDrawNum() {
        return hostFormationHistoryDrawNum;
    }

    public String getHostFormationHistoryLoseNum() {
        return hostFormationHistoryLoseNum;
    }

    public String getHostFormationHistoryWinNum() {
        return hostFormationHistoryWinNum;
    }

    public String getHostMarketValue() {
        return hostMarketValue;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public long getMatchTimeTimestamp() {
        return matchTimeTimestamp;
    }

    public int getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }
}
