/*
 * Groups the three parts of a detail response (a match, a prophecy author and a prophecy) into one
 * Serializable object. Getters return the stored references unchanged, so any part that was never
 * set reads as null. Under Java serialization, each non-null part must itself be serializable, or
 * writing the object fails with NotSerializableException.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MaterialDetailResBean implements Serializable {
    private MatchVOBean match;
    private ProphecyAuthorVOBean prophecyAuthorVO;
    private ProphecyVOBean prophecyVO;

    public MatchVOBean getMatch() {
        return this.match;
    }

    public ProphecyAuthorVOBean getProphecyAuthorVO() {
        return this.prophecyAuthorVO;
    }

    public ProphecyVOBean getProphecyVO() {
        return this.prophecyVO;
    }

    public void setMatch(MatchVOBean match) {
        this.match = match;
    }

    public void setProphecyAuthorVO(ProphecyAuthorVOBean prophecyAuthorVO) {
        this.prophecyAuthorVO = prophecyAuthorVO;
    }

    public void setProphecyVO(ProphecyVOBean prophecyVO) {
        this.prophecyVO = prophecyVO;
    }
}
