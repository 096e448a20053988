/*
 * Offers user requests and a login gate as a NavigationService registered at an ARouter path. The
 * fetch methods pass a uid straight to UserApi. release ends the logged-in state, but only after
 * setLifecycleOwner has supplied an owner. The two startForResult methods open LiveEndActivity
 * only while no user is logged in.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.provider.NavigationService;
import app.data.cache.FollowCache;

import http.HttpCallback;

import app.user.UserApi;

@Route(path = "/USER/info_http_api_provider")
public class InfoHttpApiProvider implements NavigationService {
    private UserApi userHttpApi = new UserApi();
    private Context context;
    private LifecycleOwner lifecycleOwner;

    @Override
    public void fetchData(String uid, HttpCallback<String> callback) {
        userHttpApi.getAttentionInfo(uid, callback);
    }

    @Override
    public void fetchDataAsync(String uid, HttpCallback<String> callback) {
        userHttpApi.getAttentionText(uid, callback);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void release() {
        // With no lifecycleOwner the whole logout is skipped, because the HttpCallback below is
        // built with it.
        if (UserSession.isLoggedIn() && lifecycleOwner != null) {
            // The success and failure handlers of this user-info request are empty, so its result
            // is not used here.
            userHttpApi.getUserInfo(new HttpCallback<UserInfo>(lifecycleOwner) {
                @Override
                public void onSuccess(UserInfo data) {

                }

                @Override
                public void onFailed(int errCode, String msg) {

                }
            });
            // A uid2 of 0 skips the cache step; otherwise it is passed as text, so 42 becomes
            // "42". This runs before clearUserSession, while the session still holds the uid.
            if (UserSession.getUid2() != 0) {
                FollowCache.unfollowAll(UserSession.getUid2() + "");
            }
            UserSession.clearUserSession();
            // Listeners on this bus key hear of the logout only after the session is cleared.
            LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        }
    }

    @Override
    public void startForResultFromActivity(Activity activity, Intent intent, int requestCode) {
        if (UserSession.isLoggedIn()) return;
        if (activity == null) return;
        // A null intent is replaced. setClass overrides any target already set, so extras are kept
        // but the destination is always LiveEndActivity.
        if (intent == null) intent = new Intent();
        intent.setClass(activity, LiveEndActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (UserSession.isLoggedIn()) return;
        if (fragment == null) return;
        if (intent == null) intent = new Intent();
        intent.setClass(fragment.getActivity(), LiveEndActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


}
