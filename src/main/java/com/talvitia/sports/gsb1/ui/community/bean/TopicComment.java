package com.talvitia.sports.gsb1.ui.community.bean;

import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * One page of the replies to a post (the "son" part of a post's reply list).
 */
public class TopicComment extends ResponseListBean<CommunityPost> {
}
