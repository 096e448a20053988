package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list: its number (from 1), how many pages there are, and its rows.
 */
public class PageResponse<T> {
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getList() {
        return list;
    }
}
