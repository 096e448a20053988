/*
 * Loads one of several message lists through the LoadMoreVM paging flow. The list is chosen by the
 * type given to setDataParam before loading.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.user.data.MessageInfo;

import java.util.Map;

import app.user.UserApi;

public class MyMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {


    private UserApi userHttpApi = new UserApi();
    private int type;
    private String userId;
    private boolean isLikeMe = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        // Types below 2, meaning 0, 1 or any negative value, call getMessages with the flag true
        // only for 0. Types 2 and above fetch the detail list for userId.
        if (type < 2) {
            onScopeStart(userHttpApi.getMessages(getParams(), type == 0, getScopeCallback()));
        } else {
            Map<String, String> params = getParams();
            params.put("userId", userId);
            onScopeStart(userHttpApi.getMessageDetail(params, getScopeCallback()));
        }
    }


    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

}
