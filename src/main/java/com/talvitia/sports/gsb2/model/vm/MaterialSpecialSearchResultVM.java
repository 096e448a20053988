/*
 * Supports a user search screen: search asks ProphecyApi for followable users whose nickname
 * matches a keyword and posts the result to searchData. attentionAction follows or unfollows one
 * user through NewsApi. Each request is handed to onScopeStart.
 */
package com.talvitia.sports.gsb2.model.vm;

import app.news.NewsApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;

import callback.ResultCallback;

import java.util.List;

import resource.Resource;

import app.prophecy.api.ProphecyApi;

public class MaterialSpecialSearchResultVM extends BaseViewModel {
    private NewsApi inforMationHttpApi = new NewsApi();
    private ProphecyApi api = new ProphecyApi();
    public MutableLiveData<Resource<List<FocusListBean.FocusBean>>> searchData = new MutableLiveData<>();

    public MaterialSpecialSearchResultVM(@NonNull Application application) {
        super(application);
    }

    /*关注操作*/
    public void attentionAction(int id, boolean state, ResultCallback callback) {
        // state is the user's current follow status. True sends the cancel request and false sends
        // the follow request. The result goes straight to the caller's callback, not through
        // LiveData.
        if (state) {
            onScopeStart(inforMationHttpApi.cancelAttentionPost(id, callback));
            return;
        }
        onScopeStart(inforMationHttpApi.attentionPost(id, callback));
    }

    public void search(String keyword) {
        onScopeStart(api.searchFocusByNickname(keyword, new ResultCallback<List<FocusListBean.FocusBean>>() {
            @Override
            public void onSuccess(List<FocusListBean.FocusBean> list) {
                // A null list is turned into a failure carrying the default message, so observers
                // never receive a success Resource holding null.
                if (list == null) {
                    onFailed(-1, "网络出了小差，连接失败~");
                    return;
                }
                Resource<List<FocusListBean.FocusBean>> response = new Resource<>();
                response.success(list);
                searchData.setValue(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<FocusListBean.FocusBean>> response = new Resource<>();
                if (TextUtils.isEmpty(message)) {
                    message = "网络出了小差，连接失败~";
                }
                // The code is always posted as -1, whatever code the server returned. Only the
                // message gets through.
                response.error(-1, message);
                searchData.setValue(response);
            }
        }));

    }
}
