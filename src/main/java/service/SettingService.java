package service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The match settings provider (matchservice.SettingServiceImpl): fetches the push settings of a
 * sport. The start-up calls this loadSettings (app.service.MatchSettingService).
 */
public interface SettingService extends IProvider, app.service.MatchSettingService {

    void syncPushSettings(int sportsId);

    @Override
    default void loadSettings(int sportsId) {
        syncPushSettings(sportsId);
    }
}
