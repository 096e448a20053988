package config;

import app.ids.ConfigGate;
import app.ids.IdCodes;

import com.talvitia.sports.common.manager.UserSession;

/**
 * The Live tab switch (isEnabled) and the login state of the user.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class LoginChecker extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeD0());
    }

    public static boolean isLogin() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }
}
