/*
 * Pages the seats of one anchor. setAnchorId must be called first, since load passes the current
 * anchorId to the request along with the inherited paging params and scope callback.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {
    private LiveApi httpApi = new LiveApi();
    private String anchorId;

    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void load() {
        httpApi.getNobilitySeats(anchorId, getParams(), getScopeCallback());
    }
}
