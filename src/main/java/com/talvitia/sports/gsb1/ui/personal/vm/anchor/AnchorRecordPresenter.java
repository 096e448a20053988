/*
 * Pages through an anchor's records by passing the anchor id from its zone parameters to InfoApi,
 * along with the base class's request values and callback.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.anchor;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.anchor.AnchorRecordGroup;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;

public class AnchorRecordPresenter extends LoadMoreVM<AnchorRecordGroup> {
    private InfoApi httpApi = new InfoApi();
    private AnchorZoneParams params;

    public AnchorRecordPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * A null argument becomes a default AnchorZoneParams. Because load dereferences params, this
     * must be called before loading.
     */
    public void setParams(AnchorZoneParams params) {
        this.params = params == null ? new AnchorZoneParams() : params;
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getAnchorRecords(getParams(), params.getAnchorId(), getScopeCallback()));
    }
}
