/*
 * Carries one isRefresh flag, false until setRefresh changes it.
 */
package com.talvitia.sports.baselib.api.entity;

import java.io.Serializable;

public class RefreshIndexListEvent implements Serializable {

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh;

}
