/*
 * Bundles four lists of MaterialFilter items under the keys all, five, hot and jc. Each getter
 * wraps its field with ValueUtils.nonNullList. Each setter keeps the caller's list object itself
 * rather than a copy, so later edits to that list affect this group.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialFilterGroup {

    private List<MaterialFilter>    all;
    private List<MaterialFilter>    five;
    private List<MaterialFilter>    hot;
    private List<MaterialFilter>    jc;

    public List<MaterialFilter> getAll() {
        return ValueUtils.nonNullList(this.all);
    }

    public List<MaterialFilter> getFive() {
        return ValueUtils.nonNullList(this.five);
    }

    public List<MaterialFilter> getHot() {
        return ValueUtils.nonNullList(this.hot);
    }

    public List<MaterialFilter> getJc() {
        return ValueUtils.nonNullList(this.jc);
    }

    public void setAll(List<MaterialFilter> all) {
        this.all = all;
    }

    public void setFive(List<MaterialFilter> five) {
        this.five = five;
    }

    public void setHot(List<MaterialFilter> hot) {
        this.hot = hot;
    }

    public void setJc(List<MaterialFilter> jc) {
        this.jc = jc;
    }
}
