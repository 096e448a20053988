/*
 * Wraps one list of OddInfoBean, which stays null until setOds is called.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.util.List;

public class GetOds {
    private List<OddInfoBean> ods;

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }
}
