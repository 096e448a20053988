/*
 * Forwards launch events to the SDK behind SdkFacade. init reads channel, app name and app id from
 * the platform map and installs an SdkConfig. onLaunchApp then calls startService on the very
 * first launch and stopService once on a launch with a different date. Launch state lives in three
 * SpUtils keys that the other reporters' launch logic also reads and writes, so whichever reporter
 * runs first on a first launch clears the shared first-launch flag for the rest. Register and exit
 * events do nothing.
 */
package app.report2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;
import app.sdk.SdkConfig;
import app.sdk.SdkFacade;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * 快手的上传数据
 */
public class KuaishouReporter implements AppEventReporter {

    private static String logTag = "上传数据 数据回传  " + "快手sdk" + " TurboAgent ";

    /**
     * Both stay null until init succeeds, and init resets them to null when any required value is
     * missing.
     */
    private String appName;
    private String appId;

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {
        // Both fields come from init. If init was not called or found them or the channel empty,
        // this returns before any Prefs flag changes, so the launch state is kept for the next call.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " 因为必传字段为空中断请求: , appId_pls='" + appId + "'" + ", appName='" + appName + '\'');
            return;
        }
        //第一次,不判断留存
        if (isFirstLaunch()) {
            Logger.debug(logTag, " 第一次激活 ");
            // The flags are written before startService, so this branch runs at most once even if
            // the service call fails.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            // Stores the first-launch date, which is never rewritten later, so every later launch
            // compares against that day.
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
            SdkFacade.startService();
        } else {
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug(logTag + " 已经上报激活  ");
            // Example: the first launch stores that day's formatted date. Another launch the same
            // day matches and does nothing, while a launch on any other date reaches the retention
            // check.
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug(logTag, " 次留上报  ");
                    // SP_IS_LAUNCHED_FIRST2 defaults to false and is set true right after, so
                    // stopService runs on only one later-date launch.
                    SdkFacade.stopService();
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }

            }
        }
    }


    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {
    }

    @Override
    public void init(Application application, Map<String, String> platformMap) {
        // The channel becomes the SDK endpoint and is required, but unlike the other two values it
        // is not kept in a field.
        String endpoint = platformMap.get("channel");
        appName = platformMap.get("kuaishou_appname");
        appId = platformMap.get("kuaishou_appId_pls");
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(endpoint)) {
            Logger.error(logTag, " 因为必传字段为空中断请求:" + "channel=" + endpoint + ",appName=" + appName + ",appId=" + appId);
            // Clearing matters when only the channel is missing: otherwise both fields would stay
            // non-empty and onLaunchApp would pass its guard without a configured SDK.
            appName = null;
            appId = null;
            return;
        }
        Logger.error(logTag, " 初始化:" + "channel=" + endpoint + ",appName=" + appName + ",appId=" + appId);
        // appId is passed as the app key and appName as the secret, and debug mode is always
        // enabled.
        SdkConfig sdkConfig = SdkConfig.Builder.create(application) //传入application
                .setAppKey(appId)
                .setSecret(appName)
                .setEndpoint(endpoint)
                .setDebug(true) //启用调试模式
                .build();

        SdkFacade.setConfig(sdkConfig);
    }

    /**
     * Defaults to true, so an install with no stored flag counts as a first launch until
     * onLaunchApp writes false.
     */
    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

}
