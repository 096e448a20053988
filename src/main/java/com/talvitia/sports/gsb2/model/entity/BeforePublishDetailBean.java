/*
 * Carries the data for one match before publishing: the match's details, a list of OddInfoBean
 * entries and a list of ProBean entries. The class is Serializable, has no logic of its own and
 * leaves every field null until its setter is called.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;
import java.util.List;

public class BeforePublishDetailBean implements Serializable {
    private MatchInfoBean match;
    private List<OddInfoBean> ods;
    private List<ProBean> prophecyList;

    public MatchInfoBean getMatch() {
        return match;
    }

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public List<ProBean> getProphecyList() {
        return prophecyList;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }

    /**
     * Stores the list reference as passed, without copying it, so later changes to that list show
     * through getOds.
     */
    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }

    public void setProphecyList(List<ProBean> prophecyList) {
        this.prophecyList = prophecyList;
    }
}
