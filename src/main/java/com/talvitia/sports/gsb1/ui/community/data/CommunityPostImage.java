/*
 * One post image: its numeric id, the owning post's id as a string, and its URL.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;

public class CommunityPostImage {

    @SerializedName("id")
    public int id;
    @SerializedName("postId")
    public String postId;
    @SerializedName("imgUrl")
    public String imgUrl;



}
