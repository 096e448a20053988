/*
 * Reports activation and retention through AiyiqiReporter using AiqiyiUpload payloads;
 * registration and exit do nothing, and init reads no config. It follows the same
 * preference-driven launch flow as the other reporters in this package and shares their keys, so a
 * launch recorded here counts as recorded for them too.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.AiqiyiUpload;
import adreport.AiyiqiReporter;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

@SuppressWarnings({"WeakerAccess"})
public class DefaultReporter implements AppEventReporter {


    @Override
    public void init(Application application, Map<String, String> configMap) {
    }

    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {

    }


    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        // A fresh reporter for each launch call; both branches use this one instance.
        AiyiqiReporter reporter = new AiyiqiReporter();

        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 爱奇艺 开始上报激活 ");
            // "0" is the conversion type sent with the first-launch activation upload.
            reporter.reportData(context, appName, buildParams(context, "0", headMap));

            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 爱奇艺 已经上报激活  ");
            // An empty stored date also differs from today, so a missing date with the
            // first-launch flag already false still triggers retention.
            if (!savedDay.equals(currentDay)) {
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 爱奇艺 开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug("上传数据 数据回传 爱奇艺 开始 上报留存  ");
                    reporter.reportData(context, appName, buildParams(context, "3", headMap));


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


    // Carries only the conversion type and the caller's header map, which is stored by reference.
    protected AiqiyiUpload buildParams(Context context, String convType, Map<String, String> headMap) {
        AiqiyiUpload params = new AiqiyiUpload();
        params.convType = convType;
        params.headMap = headMap;
        return params;
    }


}
