/*
 * Pushes one language code to four sport modules in fixed order. For each module it sets an
 * in-memory holder, saves the value under that module's own store key, and posts a SettingEvent on
 * that module's event channel so its listeners can react.
 */
package app.helper;

import com.talvitia.sports.common.utils.MmkvStore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config2.AppConfig;
import app.config2.FlagsHolder;
import app.config2.PrefsHolder;
import app.config2.StateHolder;
import match.data.SettingEvent;

public class LanguageSwitcher {
    /**
     * lg is not checked, and the same integer goes to every holder and store key.
     */
    public static void switchLanguage(int lg) {
        AppConfig.instance.setLanguage(lg);
        MmkvStore.putInt("f_language", lg);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_language", 1));

        PrefsHolder.holder.setMode(lg);
        MmkvStore.putInt("b_language_basket", lg);
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_language_basket", 2));

        FlagsHolder.holder.setLevel(lg);
        MmkvStore.putInt("base_t_language_Base", lg);
        LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_language_Base", 3));

        StateHolder.holder.setScale(lg);
        MmkvStore.putInt("t_language_tenis", lg);
        LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_language_tenis", 5));
    }
}
