/*
 * Gives a page of results as public counters (pageNum, pageSize, totalCount, totalPage) plus a
 * records list of T; it is abstract, so each use subclasses it and fixes T.
 */
package com.talvitia.sports.common.data.bean;

import java.util.List;

public abstract class ResponseListBean1<T> {

    public int pageNum;
    public int pageSize;
    public int totalCount;
    public int totalPage;

    public List<T> records;
}
