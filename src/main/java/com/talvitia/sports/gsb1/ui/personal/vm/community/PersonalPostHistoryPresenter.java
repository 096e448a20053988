/*
 * Pages through a user's post browsing history by passing the user id from the zone parameters to
 * InfoApi, along with the base class's request values and callback.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.community;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;

public class PersonalPostHistoryPresenter extends LoadMoreVM<CommunityPost> {
    private InfoApi httpApi = new InfoApi();
    private ZoneParams params;

    public PersonalPostHistoryPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * With no parameters set the id is 0, so setZoneParams(null) is tolerated here.
     */
    private int getUserId() {
        return params == null ? 0 : ParseUtils.parseInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getBrowseHistory(getUserId(), getParams(), getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
