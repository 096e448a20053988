/*
 * Pages through the posts a user has released by taking the user id from the zone parameters and
 * passing it to InfoApi with the base class's request values and callback.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.community;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;

public class PersonalPostReleasePresenter extends LoadMoreVM<CommunityPost> {
    private InfoApi httpApi = new InfoApi();
    private ZoneParams params;

    public PersonalPostReleasePresenter(@NonNull Application application) {
        super(application);
        // Starting with a default ZoneParams lets load run before setZoneParams. A later null
        // still works, because getUserId then falls back to 0.
        params = new ZoneParams();
    }

    private int getUserId() {
        return params == null ? 0 : ParseUtils.parseInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getReleasedPosts(getUserId(), getParams(), getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
