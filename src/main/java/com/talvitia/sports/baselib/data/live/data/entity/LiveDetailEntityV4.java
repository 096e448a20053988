package com.talvitia.sports.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room as the room screens use it, put together from the room's basic info, its pull
 * (play) info and the recommended anchors. Any of the three parts may be missing; its values then
 * stay empty.
 */
public class LiveDetailEntityV4 {

    private String anchorId;
    private String liveTitle;
    private String matchId;
    private String leagueId;
    private String anchorHot;
    private String hotCount;
    private int isGreenLive;
    private String isHide;
    private String systemDesc;
    private String roomDesc;
    private String shareUrl;
    private String h5addr;
    private AnchorDetailBean anchorDetail;

    private String roomId;
    private String chatId;
    private String roomRecordId;
    private int isLive;
    private String playAddr;
    private String vid;
    private String hasHighVideo;
    private String stb;
    private String animUrl;
    private int showImType;
    private int isTest;

    private List<RecommendAnchorBean> noPlayRecommendList = new ArrayList<>();

    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room, List<LiveDetailRecommendEntity> recommends) {
        LiveDetailEntityV4 e = new LiveDetailEntityV4();
        if (basic != null) {
            e.anchorId = basic.anchorId;
            e.liveTitle = basic.liveTitle;
            e.matchId = basic.matchId;
            e.leagueId = basic.leagueId;
            e.anchorHot = basic.anchorHot;
            e.hotCount = basic.hotCount;
            e.isGreenLive = basic.isGreenLive;
            e.isHide = basic.isHide;
            e.systemDesc = basic.systemDesc;
            e.roomDesc = basic.roomDesc;
            e.shareUrl = basic.shareUrl;
            e.h5addr = basic.h5addr;
            e.anchorDetail = basic.anchorDetail;
        }
        if (room != null) {
            e.roomId = room.roomId;
            e.chatId = room.chatId;
            e.roomRecordId = room.roomRecordId;
            e.isLive = room.isLive;
            e.playAddr = room.playAddr;
            e.vid = room.vid;
            e.hasHighVideo = room.hasHighVideo;
            e.stb = room.stb;
            e.animUrl = room.animUrl;
            e.showImType = room.showImType;
            e.isTest = room.isTest;
        }
        if (recommends != null) {
            e.noPlayRecommendList.addAll(recommends);
        }
        return e;
    }

    /**
     * The room is live and has a stream address.
     */
    public boolean canPlay() {
        return isLive == 1 && !TextUtils.isEmpty(playAddr);
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getHotCount() {
        return hotCount;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getH5addr() {
        return h5addr;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getStb() {
        return stb;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public int getShowImType() {
        return showImType;
    }

    public boolean isTest() {
        return isTest == 1;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    /**
     * The anchor of the room.
     */
    public static class AnchorDetailBean {
        @SerializedName("userId")
        private String userId;
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("levelImg")
        private String levelImg;
        @SerializedName("profile")
        private String profile;
        @SerializedName("fans")
        private String fans;
        @SerializedName("fansType")
        private String fansType;
        @SerializedName("isRobot")
        private String isRobot;

        public String getUserId() {
            return userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getProfile() {
            return profile;
        }

        public String getFans() {
            return fans;
        }

        public String getFansType() {
            return fansType;
        }

        public String getIsRobot() {
            return isRobot;
        }
    }

    /**
     * Another anchor recommended when this room is not playing.
     */
    public static class RecommendAnchorBean {
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("liveHeadImage")
        private String liveHeadImage;
        @SerializedName("liveImage")
        private String liveImage;
        @SerializedName("screenShotUrl")
        private String screenShotUrl;
        @SerializedName("anchorHot")
        private String anchorHot;
        @SerializedName("leagueId")
        private String leagueId;
        @SerializedName("videoType")
        private String videoType;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLiveHeadImage() {
            return liveHeadImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public String getAnchorHot() {
            return anchorHot;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getVideoType() {
            return videoType;
        }
    }
}
