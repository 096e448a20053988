/*
 * Reports registration, first-launch activation and later-date retention through
 * adreport.HuaweiReporter. It keeps the whole config map and reads the app id, client id and
 * client secret from it each time buildParams runs, so entries put into that map after init are
 * picked up. Launch state uses the same shared preference keys as the other reporters in this
 * package.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.HuaweiUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class HuaweiReporter implements AppEventReporter {
    /**
     * Set by init; buildParams dereferences it, so any event handled before init throws
     * NullPointerException.
     */
    private Map<String, String> configMap;

    public HuaweiReporter() {
    }

    @Override
    public void init(Application application, Map<String, String> configMap) {
        this.configMap = configMap;
    }

    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        adreport.HuaweiReporter reporter = new adreport.HuaweiReporter();
        Logger.debug("上传数据 数据回传 华为  " + "开始上报注册 ");
        // Registration does not check or update preferences, so each call uploads again with type
        // "7".
        reporter.report(context, appName, buildParams("7", headMap));


    }

    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        adreport.HuaweiReporter reporter = new adreport.HuaweiReporter();
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 华为  " + "开始上报激活 ");
            // Activation uses type "1" and is sent before the flag is cleared, so a throwing
            // report leaves activation to be retried on the next launch.
            reporter.report(context, appName, buildParams("1", headMap));

            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 华为  " + "已经上报激活  ");
            // Example: first launch stored date A; launches on A skip this block, the first launch
            // on any other date enters it and sends type "3" once.
            if (!savedDay.equals(currentDay)) {
                //再判断 华为  有没有上传过 留存
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 华为  " + "开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug("上传数据 数据回传 华为  " + "开始 上报留存  ");
                    reporter.report(context, appName, buildParams("3", headMap));
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }


        }
    }

    @Override
    public void onExitApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
    }


    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }


    /**
     * Missing config entries become null fields; nothing is checked here.
     */
    protected HuaweiUpload buildParams(String convType, Map<String, String> headMap) {
        HuaweiUpload params = new HuaweiUpload();
        params.appId = configMap.get("data_huawei_appid");
        params.clientId = configMap.get("data_huawei_clientId");
        params.clientSecret = configMap.get("data_huawei_clientSecret");
        params.convType = convType;
        params.headMap = headMap;
        return params;
    }


}
