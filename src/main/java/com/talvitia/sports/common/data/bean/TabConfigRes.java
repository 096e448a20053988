/*
 * Pairs an int status with a list of TabConfig entries from baselib; the list stays null until
 * set, and toString prints beModule before status.
 */
package com.talvitia.sports.common.data.bean;

import com.talvitia.sports.baselib.data.TabConfig;

import java.util.List;

/**
 * FileName: TabConfigRes
 *
 */
public class TabConfigRes {

    private int status;
    private List<TabConfig> beModule;

    public int getStatus() {
        return status;
    }

    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
    }

    @Override
    public String toString() {
        return "TabConfigRes{" + "beModule=" + beModule + ", status=" + status + '}';
    }

   
}
