/*
 * Base for list view models that page InfoNews items through LoadMoreVM. It creates one
 * NewsRepository for subclasses and holds two request settings, a cache flag and an InfoListParam,
 * which subclasses read inside load().
 */
package com.talvitia.sports.gsb1.ui.home.vm;

import app.news.NewsRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.home.bean.InfoListParam;

public abstract class BaseInfoListVM extends LoadMoreVM<InfoNews> {
    protected NewsRepository httpApi;

    private boolean isFromCache = false;
    /**
     * Starts as a fresh InfoListParam, so subclasses can read its getters before setLoadParams is
     * ever called.
     */
    private InfoListParam loadParams = new InfoListParam();

    public BaseInfoListVM(@NonNull Application application) {
        super(application);
        httpApi = new NewsRepository();
    }

    public InfoListParam getLoadParams() {
        return loadParams;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public void setLoadParams(InfoListParam loadParams) {
        this.loadParams = loadParams;
    }
}
