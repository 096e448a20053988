package com.talvitia.sports.gsb1.ui.community.data;

import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * 返回的数据封装结构
 *
 */
public class CommunityPostBean extends ResponseListBean<CommunityPost> {
}
