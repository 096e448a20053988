/*
 * Singleton cache of whether the logged-in user is an anchor. bind stores a weak reference to a
 * lifecycle owner, loads the user's anchor info, reloads it after each login event and resets it
 * on logout. checkAnchor answers true at once from the cache; otherwise it requests fresh info
 * through the bound owner and reports through AnchorCallback. Before bind is called, checkAnchor
 * does nothing unless the cache already says the user is an anchor.
 */
package app.userstate;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.constants.Constants;

import http.HttpCallback;

import java.lang.ref.WeakReference;

import app.user.UserApi;

/**
 * 主播状态
 */
public class AnchorStatus {

    private static AnchorStatus INSTANCE = new AnchorStatus();
    private PersonalInfo personalInfo = new PersonalInfo();
    /**
     * Weak, so the singleton does not hold the bound owner; the owner also scopes the HTTP
     * callback.
     */
    private WeakReference<LifecycleOwner> ownerRef = null;

    private AnchorStatus() {
    }

    private void loadPersonalInfo(LifecycleOwner owner, AnchorCallback callback) {
        // Returns without calling back when the owner is gone, the user is logged out or has no
        // uid. A successful response with a null body leaves both the cache and the callback
        // untouched.
        if (owner == null) return;
        if (!UserSession.isLoggedIn()) return;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            UserApi userApi = new UserApi();
            userApi.getAnchorInfo("" + userInfo.getUid(), new HttpCallback<PersonalInfo>(owner) {
                @Override
                public void onSuccess(PersonalInfo response) {
                    if (response != null) {
                        personalInfo = response;
                        if (callback != null) {
                            callback.onAnchorResult(personalInfo.isAnchor());
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (callback != null) {
                        callback.onError(TextUtils.isEmpty(msg) ? Constants.DEFAULT_ERROR_MESSAGE : msg);
                    }
                }
            });
        }
    }


    public void checkAnchor(AnchorCallback callback) {
        // Only a cached positive answer short-circuits; a cached false always triggers a new
        // request.
        if (personalInfo != null && personalInfo.isAnchor()) {
            if (callback != null) {
                callback.onAnchorResult(true);
            }
            return;
        }
        if (ownerRef != null) {
            LifecycleOwner owner = ownerRef.get();
            loadPersonalInfo(owner, callback);
        }

    }

    public void bind(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        loadPersonalInfo(ownerRef.get(), null);

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(owner, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo s) {
                        loadPersonalInfo(ownerRef.get(), null);
                    }
                });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(owner, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent mutableResult) {
                        // Drops the previous user's cached anchor info by replacing it with an
                        // empty instance.
                        personalInfo = new PersonalInfo();
                    }
                });

    }


    public static AnchorStatus getInstance() {
        return INSTANCE;
    }


    public interface AnchorCallback {
        void onAnchorResult(boolean isAnchor);
        void onError(String msg);
    }


}
