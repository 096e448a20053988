package com.talvitia.sports.gsb1.data;

import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of top-level comments of a news item ("-news/app/news/comments").
 */
public class CommentList extends ResponseListBean<CommitBean> {
}
