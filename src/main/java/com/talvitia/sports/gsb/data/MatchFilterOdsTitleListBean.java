package com.talvitia.sports.gsb.data;

import java.util.List;

/**
 * One section of the odds filter: its title and the odds values under it.
 */
public class MatchFilterOdsTitleListBean {
    private String title;
    private List<FilterOdsBean> resultList;

    public MatchFilterOdsTitleListBean(String title, List<FilterOdsBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterOdsBean> getResultList() {
        return resultList;
    }
}
