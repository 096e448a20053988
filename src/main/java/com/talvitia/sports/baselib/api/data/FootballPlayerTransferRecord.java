package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FootballPlayerTransferRecord {

    @SerializedName("list")
    public List<RecordItem> list;
    @SerializedName("transferFee")
    public String transferFee;
    @SerializedName("transferFeeUnit")
    public String transferFeeUnit;

    public FootballPlayerTransferRecord() {
    }

    public static class RecordItem {
        @SerializedName("fromTeamLogo")
        public String fromTeamLogo;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("transferFee")
        public String transferFee;
        @SerializedName("typeReason")
        private String typeReason;

        public String getTypeReason() {
            return typeReason;
        }
    }
}
