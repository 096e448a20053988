/*
 * Pages video items like the news list, but overrides load to call loadVideoList with the same
 * cache flag, InfoListParam filters, paging params and inherited scoped callback.
 */
package com.talvitia.sports.gsb1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoVideoListVM extends BaseInfoListVM {
    public InfoVideoListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.loadVideoList(isFromCache(), getLoadParams().getTabId(), getLoadParams().getCategoryId(), getLoadParams().getSportType(), getLoadParams().getTargetId(), getLoadParams().getMediaType(), getParams(), getScopeCallback());
    }
}
