package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's community ban history: one page of bans under "page".
 */
public class CommunityBlockData {

    @SerializedName("page")
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        @SerializedName("list")
        private List<CommunityBlockBean> list;
        @SerializedName("totalPage")
        private int totalPage;

        public List<CommunityBlockBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
