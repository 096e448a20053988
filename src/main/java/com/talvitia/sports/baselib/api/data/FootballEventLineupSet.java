package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballEventLineupSet {

    @SerializedName("guestBackupList")
    public List<MatchLineupItemBean> guestBackupList;
    @SerializedName("guestEventList")
    public List<MatchLineupEventItem> guestEventList;
    @SerializedName("guestHurtList")
    public List<MatchLineupItemBean> guestHurtList;
    @SerializedName("guestMainList")
    public List<MatchLineupItemBean> guestMainList;
    @SerializedName("guestName")
    public String guestName;
    @SerializedName("hostBackupList")
    public List<MatchLineupItemBean> hostBackupList;
    @SerializedName("hostEventList")
    public List<MatchLineupEventItem> hostEventList;
    @SerializedName("hostHurtList")
    public List<MatchLineupItemBean> hostHurtList;
    @SerializedName("hostMainList")
    public List<MatchLineupItemBean> hostMainList;
    @SerializedName("hostName")
    public String hostName;

    public FootballEventLineupSet() {
    }
}
