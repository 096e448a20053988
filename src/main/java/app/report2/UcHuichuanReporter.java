/*
 * Drives the Huichuan SDK directly. init configures and starts the SDK from the platform map and
 * stores any OAID it delivers. onLaunchApp reports a launch only when shouldReport allows it, then
 * advances the SpUtils launch flags shared with the other reporters. onRegisterEvent sends a
 * success event. onExitApp reports exit only if a launch was reported earlier in this process,
 * which the static initialized flag tracks. appName and appId, set by init, must be non-empty for
 * any SDK event call.
 */
package app.report2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import huichuan.HuichuanConfig;
import huichuan.HuichuanEvent;
import huichuan.HuichuanSdk;
import app.log.Logger;
import com.talvitia.sports.baselib.utils.BuildFlavor;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * UcHuichuan的上传数据
 */
public class UcHuichuanReporter implements AppEventReporter{

    /**
     * SpUtils key under which saveOaid stores each OAID the listener receives.
     */
    protected static String oaidKey = "UPDATA_TAG_OAID";

    private static String logTag = "上传数据 数据回传  " + "uc 汇川 神马 " + "GISM-LOGGER" + "  ";
    /**
     * Static, so it is shared by all instances for the life of the process. Only onLaunchApp sets
     * it, and nothing resets it to false.
     */
    private static boolean initialized = false;

    /**
     * Left empty when init fails, and every event method checks both before calling the SDK.
     */
    private String appName;
    private String appId;

    //首次激活或尚未上报过的留存才上报
    private static boolean shouldReport() {
        boolean isOfficial = BuildFlavor.isOfficial();
        String nowDate = DateUtils2.formatDate(new Date());
        String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");
        boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
        boolean isFirstLaunch = isFirstLaunch();
        // && binds tighter than ||, so this reads (first launch or (date differs and retention not
        // sent)) and official build. Example: official build, not first launch, different date,
        // FIRST2 false gives true; the same with FIRST2 true gives false; any non-official build
        // gives false.
        return ((isFirstLaunch ||(!todayDate.equals(nowDate)) && (!isLaunchedFirst)) && isOfficial);
    }

    //用户第一次启动app时候激活,用户进入迭代, 用户的次日留存时候调用
    private static boolean reportStartup() {
        //第一次,不判断留存
        if (isFirstLaunch()) {
            // reportStartup sends nothing itself; it only advances the flags, and it always
            // returns true.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug(logTag + " 已经上报激活  ");
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug(logTag + " 开始 上报留存  ");
                    // Once FIRST2 is true, shouldReport returns false on every later launch that
                    // is not the first.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
        return true;
    }

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {
        //如果渠道或其他字段不对,那就不往uc 神马上报数据了
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onRegisterEvent " + "因为必传字段为空中断请求" + "appId='" + appId + "'" + ", appName='" + appName + '\'');
            return;
        }
        Logger.debug(logTag, " onRegisterEvent ");
        // Not gated by shouldReport or initialized, so each register call with valid fields sends
        // one success event with a fixed type string.
        HuichuanSdk.onEvent(HuichuanEvent.newBuilder().setSuccess(true).setType("短信").build());
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {
        // Checked before the field guard. A false result leaves the flags and initialized
        // untouched.
        if (!shouldReport()) {
            Logger.error(logTag, " onLaunchApp " + "本地控制不上传");
            return;
        }
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onLaunchApp " + "因为必传字段为空中断请求" + "appId='" + appId + "'" + ", appName='" + appName + '\'');
            return;
        }
        // Lets onExitApp forward the exit for this process.
        initialized = true;
        Logger.debug(logTag, " onLaunchApp ");
        HuichuanSdk.onLaunchApp();

        // The flags advance only after the SDK call, so a launch stopped by either check above
        // stays pending for the next launch.
        reportStartup();
    }


    @Override
    public void init(Application application, Map<String, String> platformMap) {
        // Only appName and appId are checked, so an empty or null channel still goes into the
        // config.
        String channel = platformMap.get("channel");
        appName = platformMap.get("data_uc_huichuan_appname");
        appId = platformMap.get("data_uc_huichuan_appId");
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + " appName=" + appName + ", appId=" + appId);
            return;
        }
        Logger.debug(logTag, " 初始化 " + appId);
        // preInit runs before init, and the OAID listener is registered only after init.
        HuichuanSdk.preInit();
        HuichuanSdk.init(HuichuanConfig.newBuilder(application).setAppId(appId).setAppName(appName).setChannel(channel).build());
        HuichuanSdk.setOaidListener(oaid -> saveOaid(oaid));
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {
        // False unless an earlier onLaunchApp in this process passed both checks, so exit is
        // skipped after launches that were not reported.
        if (!initialized){
            Logger.error(logTag, " onExitApp " + "本地控制不上传");
            return;
        }
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logger.error(logTag, " onExitApp " + "因为必传字段为空中断请求" + "appId='" + appId + "'" + ", appName='" + appName + '\'');
            return;
        }
        Logger.debug(logTag, " onExitApp ");
        HuichuanSdk.onExitApp();
    }
    /**
     * Static because the static shouldReport and reportStartup call it. It defaults to true when
     * the key is absent.
     */
    protected static boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    private static void saveOaid(String oaid) {
        SpUtils.put(oaidKey, oaid);
    }


}
