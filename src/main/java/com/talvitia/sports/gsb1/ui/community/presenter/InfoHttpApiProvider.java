/*
 * Relays the two GiftPanelService calls to a NewsApi instance and passes the caller's callback
 * through unchanged: updateGift sends attentionPost for the given id, and refreshGift sends
 * cancelAttentionPost for it.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import app.news.NewsApi;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.provider.GiftPanelService;

import callback.ApiCallback;

@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpApiProvider implements GiftPanelService {
    private Context context;
    private NewsApi infoApi = new NewsApi();

    @Override
    public void updateGift(int id, ApiCallback callback) {
        infoApi.attentionPost(id, callback);
    }

    @Override
    public void refreshGift(int id, ApiCallback callback) {
        infoApi.cancelAttentionPost(id, callback);
    }

    @Override
    public void init(Context context) {
        // The stored context is not read by either request method.
        this.context = context;
    }
}
