/*
 * Provides a logout routine and a raw user-info request, registered with ARouter as a provider at
 * /USER/LoginHelper, whose init stores the context. logout calls FollowCache.unfollowAll for the
 * current uid, clears the session, then posts on two LiveEventBus channels. requestData passes the
 * callback to UserApi and keeps the returned subscription in a CompositeDisposable.
 */
package com.talvitia.sports.user.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data.cache.FollowCache;
import app.user.UserApi;
import http.HttpCallback;
import io.reactivex.disposables.CompositeDisposable;

@Route(path = "/USER/LoginHelper")
public class LoginHelper implements IProvider  {
    public void logout() {
        // A uid of 0 means no user, so the follow cache is skipped; this runs before
        // clearUserSession because the uid is read from the session.
        if (UserSession.getUid2() != 0)
            FollowCache.unfollowAll(UserSession.getUid2() + "");
        UserSession.clearUserSession();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    private CompositeDisposable dataSink = new CompositeDisposable();
    private UserApi apiClient = new UserApi();
    public void requestData(final HttpCallback<String> callback) {
        dataSink.add(apiClient.getUserInfoRaw(callback));
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
    private Context context;

}
