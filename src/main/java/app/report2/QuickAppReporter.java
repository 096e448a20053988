/*
 * Reports registration, activation and retention through KuaishouReporter using ComDataUpload
 * payloads tagged with an action type. A new KuaishouReporter is built for each event call, and
 * init does nothing. The launch flow reads and writes the preference keys shared with the other
 * reporters in this package to send activation once and retention once on a later date.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.ComDataUpload;
import adreport.KuaishouReporter;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

@SuppressWarnings({"WeakerAccess"})
public class QuickAppReporter implements AppEventReporter {


    // Prefix for this class's debug messages.
    private static String logTag = "上传数据 数据回传 " + " 快手 Api ";


    public QuickAppReporter() {
    }


    @Override
    public void init(Application application, Map<String, String> configMap) {

    }


    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        Logger.debug(logTag + " 开始上报注册 ");
        KuaishouReporter kuaishouReporter = new KuaishouReporter();
        kuaishouReporter.report(context, appName, buildParams(context, "2", headMap));

    }

    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        KuaishouReporter kuaishouReporter = new KuaishouReporter();
        if (isFirstLaunch()) {
            Logger.debug(logTag, " 第一次激活 ");
            // Unlike the other reporters here, the flag and date are saved before the upload, so
            // if report throws the activation still counts as done and is not retried.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
            // Action type "1" for activation; registration sends "2" and retention "7".
            kuaishouReporter.report(context, appName, buildParams(context, "1", headMap));

        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug(logTag + " 已经上报激活  ");
            if (!savedDay.equals(currentDay)) {
                //再判断快手 有没有上传过 留存
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug(logTag, " 次留上报  ");
                    kuaishouReporter.report(context, appName, buildParams(context, "7", headMap));
                    // Marked after the upload, so a throwing report leaves retention to be tried
                    // on the next launch on a date other than the stored one.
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


    protected static ComDataUpload buildParams(Context context, String actType, Map<String, String> headMap) {
        ComDataUpload params = new ComDataUpload();
        params.actType = actType;
        params.headMap = headMap;
        return params;
    }

}
