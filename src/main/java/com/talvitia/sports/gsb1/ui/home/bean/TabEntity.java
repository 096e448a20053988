package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The news tab set from "-news/app/custom/lables". NewsRepository also stores it as JSON under
 * "main_info_home_tab_index" and reads it back with the same names.
 */
public class TabEntity {

    @SerializedName("customLables")
    private List<CustomLablesBean> customLables;

    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }

    public void setCustomLables(List<CustomLablesBean> customLables) {
        this.customLables = customLables;
    }

    /**
     * One tab. lableType 0 is an article or video list (mediaType "1" for video), 1 a web page at
     * jumpUrl, 2 the hot list; any other value is shown as a hot list too.
     */
    public static class CustomLablesBean {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("lableType")
        private int lableType;
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("mediaType")
        private String mediaType;
        @SerializedName("sportType")
        private String sportType;
        @SerializedName("jumpUrl")
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLableType() {
            return lableType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
