/*
 * Collects, for one match, the match info, two separate odds lists (ods and jcOds), the option
 * models built for selection, the odds entry for the current play, and the play type. Only
 * getPlayType goes through ValueUtils.nonNullString. Every other getter returns its field
 * unchanged, so the lists and beans read as null until their setters run.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialPublishMatchViewModel {

    private          MatchInfoBean         match;
    private          List<OddInfoBean>     ods;
    private          List<OddInfoBean>     jcOds;
    private          List<MaterialOddViewModel> selectOdd;
    private          OddInfoBean           playOdd;
    private          String                playType;

    public List<OddInfoBean> getJcOds() {
        return this.jcOds;
    }

    public MatchInfoBean getMatch() {
        return this.match;
    }

    public List<OddInfoBean> getOds() {
        return this.ods;
    }

    public OddInfoBean getPlayOdd() {
        return this.playOdd;
    }

    public String getPlayType() {
        return ValueUtils.nonNullString(this.playType);
    }

    public List<MaterialOddViewModel> getSelectOdd() {
        return this.selectOdd;
    }

    public void setJcOds(List<OddInfoBean> jcOds) {
        this.jcOds = jcOds;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }

    public void setPlayOdd(OddInfoBean playOdd) {
        this.playOdd = playOdd;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
        this.selectOdd = selectOdd;
    }
}
