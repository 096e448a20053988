/*
 * Loads a user's published news page by page, merging filters kept in loadParas into the base
 * params on every load. setLoadParams always stores the user id, and adds mediaType and
 * reviewStatus only when they are non-empty.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.info;

import app.news.InfoApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.HashMap;
import java.util.Map;

public class InfoZonePublishPresenter extends LoadMoreVM<InfoNews> {

    private InfoApi httpApi = new InfoApi();

    /**
     * Filters that persist across page loads. Entries are only added or overwritten, never
     * removed, so an earlier mediaType or reviewStatus stays after a later call that leaves it
     * empty.
     */
    private Map<String, String> loadParas = new HashMap<>();

    public InfoZonePublishPresenter(@NonNull Application app) {
        super(app);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Stored filters overwrite any base param with the same key.
        params.putAll(loadParas);
        onScopeStart(httpApi.loadPublishList(params, getScopeCallback()));
    }

    public void setLoadParams(InfoPublishLoadParams infoPublishLoadParams) {
        // Stored even when empty, unlike the two optional filters below.
        loadParas.put("userId", infoPublishLoadParams.getUserId());
        if (!TextUtils.isEmpty(infoPublishLoadParams.getMediaType())) {
            loadParas.put("mediaType", infoPublishLoadParams.getMediaType());
        }
        String reviewStatus = infoPublishLoadParams.getReviewStatus();
        if (!TextUtils.isEmpty(reviewStatus)) {
            loadParas.put("reviewStatus", reviewStatus);
        }
    }
}
