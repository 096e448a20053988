/*
 * Wraps a list of MaterialPublishReq entries. The getter returns the stored list as is, so it
 * reads null until the setter runs.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.util.List;

public class MaterialPublishReqList {
    private List<MaterialPublishReq> prophecyRequestList;

    public List<MaterialPublishReq> getProphecyRequestList() {
        return this.prophecyRequestList;
    }

    public void setProphecyRequestList(List<MaterialPublishReq> prophecyRequestList) {
        this.prophecyRequestList = prophecyRequestList;
    }
}
