package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorPublish {

    @SerializedName("circleId")
    public long circleId;
    @SerializedName("content")
    public String content;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("postImgLists")
    public List<String> postImgLists;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("videoUrl")
    public String videoUrl;

    public AnchorPublish() {
    }
}
