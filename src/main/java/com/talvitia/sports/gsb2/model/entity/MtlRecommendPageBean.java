/*
 * Wraps one list of MaterialData. The getter returns the stored reference as is, and it may be
 * null.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;
import java.util.List;

public class MtlRecommendPageBean implements Serializable {

    private List<MaterialData> list;

    public List<MaterialData> getList() {
        return list;
    }

    public void setList(List<MaterialData> list) {
        this.list = list;
    }
}
