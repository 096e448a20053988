/*
 * Sends install-attribution events through adreport.BaiduReporter: a registration event whenever
 * asked, an activation on the first launch and one retention event on a later date. Launch state
 * lives in SpUtils preferences under keys that the other reporters in this package also read and
 * write, so whichever reporter handles a launch first changes what the others see. init must run
 * before any event so the key from the config map is attached to each upload.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.BaiduUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * 百度数据对接
 */
@SuppressWarnings({"WeakerAccess"})
public class BaiduReporter implements AppEventReporter {

    // Used by onLaunchApp for both activation and retention uploads.
    private final adreport.BaiduReporter reporter;

    // Null until init runs, or when the config map lacks the entry; buildParams copies it as is.
    private String baiduAkey;

    public BaiduReporter() {
        this.reporter = new adreport.BaiduReporter();
    }

    @Override
    public void init(Application application, Map<String, String> configMap) {
        baiduAkey = configMap.get("data_baidu_akey");
    }

    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        adreport.BaiduReporter reporter = new adreport.BaiduReporter();
        Logger.debug("上传数据 数据回传 百度 开始上报注册 ");
        // Registration does not check or update any preference, so repeated calls send repeated
        // events.
        reporter.report(context, appName, buildParams(context, "register", headMap));


    }

    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 百度 开始上报激活 ");
            BaiduUpload params = buildParams(context, "activate", headMap);
            reporter.report(context, appName, params);

            // Clearing the flag and storing today's formatted date together is what lets later
            // launches detect a new day.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 百度 已经上报激活  ");
            // The stored date is written only on the first launch, so any later date qualifies,
            // not just the next day: first launch on day A stores A, another launch on A sends
            // nothing, a launch on A+3 sends retention.
            if (!savedDay.equals(currentDay)) {
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 百度 开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug("上传数据 数据回传 百度 开始 上报留存  ");
                    BaiduUpload params = buildParams(context, "retain_1day", headMap);
                    reporter.report(context, appName, params);
                    // Set after the upload, so retention goes out at most once while this flag
                    // stays true.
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


    protected BaiduUpload buildParams(Context context, String convType, Map<String, String> headMap) {
        BaiduUpload params = new BaiduUpload();
        params.convType = convType;
        params.headMap = headMap;
        params.baiduKey = baiduAkey;
        return params;
    }

}
