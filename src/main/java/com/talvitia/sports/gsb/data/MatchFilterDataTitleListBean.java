package com.talvitia.sports.gsb.data;

import java.util.List;

/**
 * One section of the league filter: its title (an initial letter, or "热" for the hot leagues)
 * and the leagues under it.
 */
public class MatchFilterDataTitleListBean {
    private String title;
    private List<MatchFilterDataLeagueBean> resultList;

    public MatchFilterDataTitleListBean(String title, List<MatchFilterDataLeagueBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    public String getTitle() {
        return title;
    }

    public List<MatchFilterDataLeagueBean> getResultList() {
        return resultList;
    }
}
