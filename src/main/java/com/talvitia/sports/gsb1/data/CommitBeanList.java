package com.talvitia.sports.gsb1.data;

import com.talvitia.sports.common.data.bean.ResponseListBean;

import java.util.List;

/**
 * One page of replies to a comment.
 */
public class CommitBeanList extends ResponseListBean<CommitBean> {

    public List<CommitBean> getList() {
        return list;
    }
}
