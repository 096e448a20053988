package com.talvitia.sports.common.data.bean;

import java.util.List;

/**
 * One page of a paged list reply: the items, the number of pages and the total item count.
 */
public class ResponseListBean<T> {
    public List<T> list;
    public int totalPage;
    public int totalCount;

    public List<T> getList() {
        return list;
    }
}
