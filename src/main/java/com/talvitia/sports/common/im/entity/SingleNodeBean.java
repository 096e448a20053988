package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * "statusCode" push of one match: the new phase code (quarter, set, inning, end) with the score and
 * teams at that moment.
 */
public class SingleNodeBean extends PsBean {

    @SerializedName("statusCode")
    public SingleNodeStatusCode statusCode;

    public static class SingleNodeStatusCode {
        @SerializedName("code")
        public int code;
        @SerializedName("hostTeamName")
        public String hostTeamName;
        @SerializedName("guestTeamName")
        public String guestTeamName;
        @SerializedName("hostTeamScore")
        public int hostTeamScore;
        @SerializedName("guestTeamScore")
        public int guestTeamScore;
        @SerializedName("hostTeamLogo")
        public String hostTeamLogo;
        @SerializedName("guestTeamLogo")
        public String guestTeamLogo;
    }
}
