package com.talvitia.sports.anchor;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded (replay) show of an anchor.
 */
public class AnchorRecordBean {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("recordImg")
    private String recordImg;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("barrageCount")
    private String barrageCount;
    @SerializedName("recordAddr")
    private RecordAddrBean recordAddr;

    public AnchorRecordBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getBarrageCount() {
        return barrageCount;
    }

    public RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    /**
     * The play addresses of a recording, one per stream format.
     */
    public static class RecordAddrBean {

        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("flv")
        private String flv;
        @SerializedName("rtmp")
        private String rtmp;

        public RecordAddrBean() {
        }

        /**
         * The address the replay player opens: m3u8 first, then flv, then rtmp; "" when there is
         * none.
         */
        public String getCanPlayUrl() {
            if (!TextUtils.isEmpty(m3u8)) {
                return m3u8;
            }
            if (!TextUtils.isEmpty(flv)) {
                return flv;
            }
            return TextUtils.isEmpty(rtmp) ? "" : rtmp;
        }
    }
}
