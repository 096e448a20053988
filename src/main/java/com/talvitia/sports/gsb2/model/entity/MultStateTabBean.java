/*
 * Plain mutable holder that groups a play type, one ProphecyOdsVOBean and three result strings
 * (prophecyResult, ptResult, result). Setters store values as given and getters return them
 * unchanged, so any field is null until set. Unlike the bean it holds, it does not implement
 * Serializable.
 */
package com.talvitia.sports.gsb2.model.entity;

public class MultStateTabBean {

    private String playType;
    /**
     * Holds the reference passed to the setter, so later changes made through that bean show up
     * here.
     */
    private ProphecyOdsVOBean prophecyOdsVOBean;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public String getPlayType() {
        return playType;
    }

    public ProphecyOdsVOBean getProphecyOdsVOBean() {
        return prophecyOdsVOBean;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getResult() {
        return result;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setProphecyOdsVOBean(ProphecyOdsVOBean prophecyOdsVOBean) {
        this.prophecyOdsVOBean = prophecyOdsVOBean;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
