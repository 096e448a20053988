package com.talvitia.sports.gsb1.ui.home.vm;

import android.app.Activity;

import app.news.NewsRepository;

import callback.ActionCallback;
import callback.ItemCallback2;

import response.ApiResponse;

/**
 * Sends a like for one news item from a list page. The page has already shown the like; the
 * callback only says whether the server took it. Nothing is reported once the activity is
 * finishing.
 */
public class PraisePresenter {

    private final Activity activity;
    private final NewsRepository httpApi;

    public PraisePresenter(Activity activity) {
        this.activity = activity;
        this.httpApi = new NewsRepository();
    }

    public void praise(String newsId, ActionCallback callback) {
        httpApi.likeNews(newsId, new ItemCallback2<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                if (isGone() || callback == null) {
                    return;
                }
                if (data == null || data.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isGone() && callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    private boolean isGone() {
        return activity == null || activity.isFinishing();
    }
}
