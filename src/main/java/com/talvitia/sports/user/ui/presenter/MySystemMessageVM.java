/*
 * Pages message lists with the LoadMoreVM flow and picks the request by the type given to
 * setDataParam. setDataParam must be called before loading.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.user.data.MessageInfo;

import java.util.Map;

import app.user.UserApi;

public class MySystemMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {


    private UserApi userHttpApi = new UserApi();

    private int type;
    private String userId;
    private boolean isLikeMe = false;

    public MySystemMessageVM(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        // Type 0 passes true to getMessages and type 1 passes false. For example, type 3 puts
        // userId into the paging params and calls getMessageDetail.
        if (type < 2) {
            onScopeStart(userHttpApi.getMessages(getParams(), type == 0, getScopeCallback()));
        } else {
            Map<String, String> params = getParams();
            // userId is null if setDataParam was never called, and it is still put into the
            // params.
            params.put("userId", userId);
            onScopeStart(userHttpApi.getMessageDetail(params, getScopeCallback()));
        }
    }


    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public void setLikeMe(boolean likeMe) {
        isLikeMe = likeMe;
    }
}
