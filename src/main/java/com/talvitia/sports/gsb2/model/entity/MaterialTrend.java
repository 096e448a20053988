/*
 * Pairs an id with a prophecyResult string. Both getters map a null field to "" through a private
 * helper.
 */
package com.talvitia.sports.gsb2.model.entity;

public class MaterialTrend {

    private String id;//     推荐方案ID
    private String prophecyResult;

    /**
     * Replaces only null. An empty or blank string is returned unchanged, so "" and " " stay
     * distinct on read.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getProphecyResult() {
        return defaultValue(prophecyResult);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }
}
