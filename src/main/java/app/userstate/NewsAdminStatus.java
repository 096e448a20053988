/*
 * Singleton cache of the logged-in user's news-admin flag. bind keeps a weak owner reference,
 * loads admin info now and after each login, and on logout resets the info and posts the reset
 * flag. A successful load posts KEY_COMMUNITY_ADMIN_STATE_CHANGE only when the flag differs from
 * lastNewsAdmin, so listeners see changes rather than every reload. getPersonalInfo returns the
 * cached info and, while no load has succeeded, also starts a new one.
 */
package app.userstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import java.lang.ref.WeakReference;

import app.user.UserApi;

/**
 * 资讯管理员状态
 */
public class NewsAdminStatus {

    private static NewsAdminStatus INSTANCE = new NewsAdminStatus();
    private PersonalInfo personalInfo = new PersonalInfo();
    private WeakReference<LifecycleOwner> ownerRef = null;
    /**
     * True only after a successful load; a failure sets it back to false so the next
     * getPersonalInfo call retries.
     */
    private boolean loaded = false;
    /**
     * Last known flag; starts at 0 and returns to 0 on logout. For example, loads returning 1 and
     * then 1 post once, and a later 0 posts again.
     */
    private int lastNewsAdmin = 0;

    private NewsAdminStatus() {
    }

    private void loadPersonalInfo(LifecycleOwner owner) {
        if (owner == null) return;
        if (!UserSession.isLoggedIn()) return;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            UserApi userApi = new UserApi();
            userApi.getNewsAdminInfo("" + userInfo.getUid(), new HttpCallback<PersonalInfo>(owner) {
                @Override
                public void onSuccess(PersonalInfo response) {
                    if (response != null) {
                        personalInfo = response;
                        loaded = true;
                        if (lastNewsAdmin != personalInfo.getIsNewsAdmin()) {
                            postAdminState(personalInfo.getIsNewsAdmin());
                        }
                        lastNewsAdmin = personalInfo.getIsNewsAdmin();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    loaded = false;
                }
            });
        }
    }

    /**
     * 获取个人信息，未加载成功时重新请求
     */
    public PersonalInfo getPersonalInfo(){
        // The current cache is returned at once; a load started here updates it later, so an early
        // caller may receive the empty default.
        if (!loaded && ownerRef != null) {
            loadPersonalInfo(ownerRef.get());
        }

        return personalInfo;
    }

    public void bind(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        loadPersonalInfo(ownerRef.get());

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
            .observe(owner, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo s) {
                    loadPersonalInfo(ownerRef.get());
                }
            });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
            .observe(owner, new Observer<LogoutEvent>() {
                @Override
                public void onChanged(LogoutEvent mutableResult) {
                    personalInfo = new PersonalInfo();
                    lastNewsAdmin = 0;
                    // On logout the reset flag is posted every time, even when it was already 0.
                    postAdminState(personalInfo.getIsNewsAdmin());
                }
            });

    }


    public static NewsAdminStatus getInstance() {
        return INSTANCE;
    }



    private void postAdminState(int adminState) {
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).post(adminState);
    }


}
