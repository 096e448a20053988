/*
 * Loads circle posts. load merges the base parameters from getParams with the circle keys stored
 * by setLoadParams, then hands them to CircleRepository.loadPosts along with the cache flag and
 * the scope callback from the base class. Set the parameters and the cache flag before a refresh
 * or load more reaches load.
 */
package com.talvitia.sports.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.circle.CircleRepository;

import com.talvitia.sports.circle.model.entity.CircleSortBean;
import com.talvitia.sports.gsb1.ui.community.presenter.CommunityBaseVM;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子
 */
public class CircleVM extends CommunityBaseVM {

    private CircleRepository circleApi=new CircleRepository();

    //圈子相关参数
    private Map<String,String> loadParas=new HashMap<>();
    private boolean isFromCache=false;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> parains = getParams();
        // putAll lets the circle keys replace any same-named keys from getParams.
        parains.putAll(loadParas);

        circleApi.loadPosts(isFromCache,parains,getScopeCallback());
    }

    public void setLoadParams(CircleSortBean circleSortBean) {
        loadParas.put("recommendStatus",circleSortBean.getRecommendStatus());
        loadParas.put("circleId",String.valueOf(circleSortBean.getCircleId()));
        loadParas.put("sort",circleSortBean.getSort());
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }
}
