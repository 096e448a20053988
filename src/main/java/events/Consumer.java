package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;

/**
 * Follows the user's login and logout for as long as owner is active (the KEY_UserLoginSuccess
 * and KEY_LogoutEvent events).
 */
public final class Consumer {

    private Consumer() {
    }

    public static void observeLogin(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, observer);
    }
}
