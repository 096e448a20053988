/*
 * Public-field bean for a new post: circle, text, images, video, reply id and author.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityNew {
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("content")
    public String content;
    /**
     * Starts empty so images can be added directly; JSON that has the key replaces it.
     */
    @SerializedName("postImgLists")
    public List<String> postImgLists = new ArrayList<String>();
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("userId")
    public String userId;

}
