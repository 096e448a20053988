/*
 * Gson holder for two recommendation lists, posts as CircleItem and authors as
 * CommunityPostAuthor; either is null when its key is absent.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.ui.community.CircleItem;

import java.util.List;

/**
 * 推荐帖子或者推荐作者封装类
 *
 */
public class CommunityRecommendBean {
    @SerializedName("postRecommends")
    public List<CircleItem> postRecommends;
    @SerializedName("postAuthorRecommends")
    public List<CommunityPostAuthor> postAuthorRecommends;
}
