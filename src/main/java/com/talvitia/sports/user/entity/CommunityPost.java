/*
 * List response of CommunityPostList items, adding one package-private createdDate string with no
 * accessors.
 */
package com.talvitia.sports.user.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class CommunityPost extends ResponseListBean<CommunityPostList> {

    String createdDate;
}
