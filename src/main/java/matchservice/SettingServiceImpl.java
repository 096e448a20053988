/*
 * Keeps each sport's push settings in local storage in step with the switch stored in MmkvStore.
 * syncPushSettings maps the sport id (1, 2, 3 or 5) to a preference key. When that switch is on,
 * it fetches the setting list for the sport and the current user, and saveSettingsList stores it
 * on the main scheduler; when it is off, it stores the sport's built-in defaults instead. The same
 * four ids pick the PushSettingsUtils save method in both paths.
 */
package matchservice;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import app.rx.IoScheduler;
import app.rx.MainScheduler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.data.SettingData;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.utils.PushSettingsUtils;

import net.ApiConfig;
import app.config.ErrorInfo;
import app.config.ErrorConsumer;

import http.HttpRequests;

import java.util.ArrayList;
import java.util.List;

import service.SettingService;

@Route(path = "/MATCH/setting")
public class SettingServiceImpl implements SettingService {

    MatchApi api = new MatchApi();


    @Override
    public void init(Context context) {

    }

    @Override
    public void syncPushSettings(final int sportsId) {

        // Ids other than 1, 2, 5 and 3 fall through to the empty key; whichever branch runs for
        // them, nothing is saved, since both the default branch and saveSettingsList match only
        // these four ids.
        String pushPrefName = sportsId == 1 ? "f_attBraleRia" :
                sportsId == 2 ? "b_attBraleRia_basket" :
                        sportsId == 5 ? "t_attBraleRia_tenis" :
                                sportsId == 3 ? "base_t_attBraleRia_Base" : "";

        // Defaulting to true means a sport whose switch was never stored takes the server path.
        boolean attBraleRia = MmkvStore
                .getBooleanOrDefault(pushPrefName, true);

        if (attBraleRia) {


            // The sport id and a user id go as query parameters: a logged-in user sends the
            // session uid and a guest sends the Android ID. The GET and the parsing into
            // SettingData run on the IO scheduler, and saving runs on the main scheduler.
            api
                    .getApi(
                            HttpRequests
                                    .newGet(
                                            ApiConfig
                                                    .getBaseUrl() + MatchApi.pushSetListUrl))
                    .addParam("sportId", sportsId)

                    .addParam("userId", UserSession
                            .isLoggedIn() ?
                            UserSession
                                    .getUid() :
                            AppUtils
                                    .getAndroidId()).
                    asList(
                            SettingData
                                    .class).
                    subscribeOn(
                            IoScheduler
                                    .getScheduler()).
                    observeOn(
                            MainScheduler
                                    .getScheduler()).
                    subscribe(
                            settingDataList -> saveSettingsList(sportsId, settingDataList),
                            (ErrorConsumer) settingError -> onSettingError(settingError));
        }
        else {

            // 推送关闭时保存本地默认设置
            List<SettingData> settingDataList = new ArrayList<>();

            // Each default branch copies the values of its built map into settingDataList in index
            // order, which for a SimpleArrayMap need not be the order the entries were added, then
            // saves that list.
            if (sportsId == 1) {

                SimpleArrayMap<String, SettingData> defaultSettings = PushSettingsUtils.buildFootballSettings();
                // size is read once because the map is not changed inside the loop; keyAt followed
                // by get(key) yields the value at index i.
                for (int i = 0, size = defaultSettings.size(); i < size; i++) {
                    String key = defaultSettings.keyAt(i);
                    SettingData bean = defaultSettings.get(key);

                    settingDataList.add(bean);

                }
                PushSettingsUtils
                        .saveFootballSettings(settingDataList);
            }
            else if (sportsId == 2) {

                // Same copy for id 2, built by buildBasketSettings.
                SimpleArrayMap<String, SettingData> defaultSettings = PushSettingsUtils.buildBasketSettings();
                for (int i = 0, size = defaultSettings.size(); i < size; i++) {
                    String key = defaultSettings.keyAt(i);
                    SettingData bean = defaultSettings.get(key);

                    settingDataList.add(bean);

                }
                PushSettingsUtils
                        .saveBasketSettings(settingDataList);
            }
            else if (sportsId == 5) {

                SimpleArrayMap<String, SettingData> defaultSettings = PushSettingsUtils.buildTennisSettings();
                for (int i = 0, size = defaultSettings.size(); i < size; i++) {
                    String key = defaultSettings.keyAt(i);
                    SettingData bean = defaultSettings.get(key);

                    settingDataList.add(bean);

                }
                PushSettingsUtils
                        .saveTennisSettings(settingDataList);
            }
            else if (sportsId == 3) {

                SimpleArrayMap<String, SettingData> defaultSettings = PushSettingsUtils.buildBaseSettings();
                for (int i = 0, size = defaultSettings.size(); i < size; i++) {
                    String key = defaultSettings.keyAt(i);
                    SettingData bean = defaultSettings.get(key);

                    settingDataList.add(bean);

                }

                PushSettingsUtils
                        .saveBaseSettings(settingDataList);
            }

        }
    }


    private static void onSettingError(ErrorInfo settingError) throws Exception {

    }


    /**
     * Called on the main scheduler with the list as parsed from the response; an unmatched id
     * discards it.
     */
    private static void saveSettingsList(int sportsId, List<SettingData> settingDataList) throws Exception {
        if (sportsId == 1) {
            PushSettingsUtils
                    .saveFootballSettings(settingDataList);
        }
        else if (sportsId == 2) {
            PushSettingsUtils
                    .saveBasketSettings(settingDataList);
        }
        else if (sportsId == 5) {
            PushSettingsUtils
                    .saveTennisSettings(settingDataList);
        }
        else if (sportsId == 3) {
            PushSettingsUtils
                    .saveBaseSettings(settingDataList);
        }
    }


}
