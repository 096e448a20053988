/*
 * Pages through the users the current user follows, using the LoadMoreVM base: load fetches one
 * page and passes it to the base's scope callback. It also offers the same follow and unfollow
 * toggle as the search-result screen.
 */
package com.talvitia.sports.gsb2.model.vm;

import app.news.NewsApi;

import android.app.Application;

import androidx.annotation.NonNull;

import app.rx.IoScheduler;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;

import app.config.ErrorConsumer;

import callback.ResultCallback;

import app.rx.MainScheduler;

import app.prophecy.api.ProphecyApi;

import http.HttpRequests;

public class MySubscribeVM extends LoadMoreVM<FocusListBean.FocusBean> {
    private NewsApi inforMationHttpApi = new NewsApi();

    public MySubscribeVM(@NonNull Application application) {
        super(application);
    }

    private ProphecyApi api = new ProphecyApi();


    /*关注操作*/
    public void attentionAction(int id, boolean state, ResultCallback callback) {
        // True means the user is already followed, so the cancel request is sent. Otherwise the
        // follow request is sent.
        if (state) {
            onScopeStart(inforMationHttpApi.cancelAttentionPost(id, callback));
            return;
        }
        onScopeStart(inforMationHttpApi.attentionPost(id, callback));
    }

    @Override
    protected void load() {
        // Builds a GET to FOCUS_URL with the paging parameters from getParams and parses the
        // response as an array of FocusListBean. The request runs on the IO scheduler and results
        // are delivered on the main scheduler. The subscription is handed to onScopeStart.
        onScopeStart(api.getApi(HttpRequests.newGet(ProphecyApi.FOCUS_URL))
                .addParams(getParams())
                .asArray(FocusListBean.class)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(responseBean -> {
                            getScopeCallback().onSuccess(responseBean);
                        }, (ErrorConsumer) throwable -> {
                            getScopeCallback().onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                        }

                ));
    }
}
