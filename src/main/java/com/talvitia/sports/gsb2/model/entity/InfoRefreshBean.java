/*
 * Serializable holder for a refresh result: an int count and a flag for having no network. Both
 * stay 0 or false until set.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class InfoRefreshBean implements Serializable {

    private int updateNum;
    private boolean isNoNet;

    public int getUpdateNum() {
        return updateNum;
    }

    public boolean isNoNet() {
        return isNoNet;
    }

    public void setNoNet(boolean noNet) {
        isNoNet = noNet;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
