/*
 * Fixes ResponseListBean's type parameter to CommunityPost; adds no members of its own.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.community;

import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.CommunityPost;

public class PostReleaseList extends ResponseListBean<CommunityPost> {

}
