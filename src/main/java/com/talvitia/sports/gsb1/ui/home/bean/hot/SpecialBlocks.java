/*
 * Describes the special block of the hot-news header: a top-level specialType plus a list of
 * SpecialBlockVoBean entries, each read by Gson from the JSON keys in the annotations. Each entry
 * repeats the link fields found in BulletBlocks and adds a creation date, its own specialType and
 * a list of MatchData. Nothing here relates the outer specialType to the per-entry values or
 * checks either of them.
 */
package com.talvitia.sports.gsb1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.ui.home.bean.MatchData;

import java.util.List;

public class SpecialBlocks {

    /**
     * Primitive int, so a missing "specialType" key reads back as 0.
     */
    @SerializedName("specialType")
    private int specialType;
    @SerializedName("specialBlockVo")
    private List<SpecialBlockVoBean> specialBlockVo;

    public List<SpecialBlockVoBean> getSpecialBlockVo() {
        return specialBlockVo;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialBlockVo(List<SpecialBlockVoBean> specialBlockVo) {
        this.specialBlockVo = specialBlockVo;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * One entry of the block; being a static nested class, it can be instantiated without an
     * enclosing SpecialBlocks instance.
     */
    public static class SpecialBlockVoBean {

        /**
         * Kept as the raw string from the response; no date parsing or format check happens here.
         */
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("title")
        private String title;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("sportId")
        private String sportId;
        @SerializedName("matchId")
        private String matchId;
        /**
         * Set per entry, independently of the outer SpecialBlocks.specialType; both read back as 0
         * when their key is absent.
         */
        @SerializedName("specialType")
        private int specialType;
        @SerializedName("id")
        private String id;
        @SerializedName("jumpId")
        private String jumpId;
        /**
         * Holds the MatchData objects for this entry and stays null when the response has no
         * "matchData" key, so code iterating it needs a null check.
         */
        @SerializedName("matchData")
        private List<MatchData> matchData;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpId() {
            return jumpId;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public List<MatchData> getMatchData() {
            return matchData;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getSpecialType() {
            return specialType;
        }

        public String getSportId() {
            return sportId;
        }

        public String getTitle() {
            return title;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMatchData(List<MatchData> matchData) {
            this.matchData = matchData;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setSpecialType(int specialType) {
            this.specialType = specialType;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
