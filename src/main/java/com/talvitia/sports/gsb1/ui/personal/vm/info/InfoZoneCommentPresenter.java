/*
 * Loads a user's comments page by page. load adds the user id to the base params and adds
 * type=news except on the home-page variant, then passes the home-page flag to loadCommentList.
 * setCurrentUserId and setHomePageCommen should be called before loading.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.info;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoCommentBean;

import java.util.Map;

public class InfoZoneCommentPresenter extends LoadMoreVM<InfoCommentBean> {

    private InfoApi httpApi = new InfoApi();

    private String userId;
    private boolean isHomePageCommen;

    public InfoZoneCommentPresenter(@NonNull Application app) {
        super(app);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Added on every page load, using whatever value setCurrentUserId last stored.
        params.put("userId", userId);
        // The home-page request omits the type filter; the other request restricts it to news.
        if (!isHomePageCommen) {
            params.put("type", "news");
        }
        onScopeStart(httpApi.loadCommentList(params, isHomePageCommen, getScopeCallback()));
    }
    public void setCurrentUserId(String key) {
        userId = key;
    }

    public void setHomePageCommen(boolean homePageCommen) {
        isHomePageCommen = homePageCommen;
    }
}
