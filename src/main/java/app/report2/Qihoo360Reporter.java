/*
 * Sends registration, activation and retention events through Cn360Reporter with DianJing360Upload
 * payloads holding only the event type and headers. No config is read in init. The launch path
 * uses the Cn360Reporter created in the constructor while registration builds its own, and launch
 * decisions come from the preference keys shared by all reporters in this package.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.DianJing360Upload;
import adreport.Cn360Reporter;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

@SuppressWarnings({"WeakerAccess"})
public class Qihoo360Reporter implements AppEventReporter {

    // Created once per instance and used only by onLaunchApp.
    private final Cn360Reporter reporter;


    public Qihoo360Reporter() {
        this.reporter = new Cn360Reporter();
    }

    @Override
    public void init(Application application, Map<String, String> configMap) {

    }

    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        Cn360Reporter reporter = new Cn360Reporter();
        Logger.debug("上传数据 数据回传 360点睛 开始上报注册 ");
        reporter.report(context, appName, buildParams(context, "1", headMap));


    }

    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 360点睛 开始上报激活 ");
            // "9" is sent for activation, "1" for registration and "15" for retention.
            DianJing360Upload params = buildParams(context, "9", headMap);
            reporter.report(context, appName, params);
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 360点睛 已经上报激活  ");
            // Example: first launch stored date A; later launches on A skip this block, while the
            // first launch on any other date enters it and, with SP_IS_LAUNCHED_FIRST2 still
            // false, sends retention.
            if (!savedDay.equals(currentDay)) {

                //再判断 360点睛留存有没有上报
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 360点睛 开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug("上传数据 数据回传 360点睛 开始 上报留存  ");
                    DianJing360Upload params = buildParams(context, "15", headMap);
                    reporter.report(context, appName, params);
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


    // Static since it reads no instance state.
    protected static DianJing360Upload buildParams(Context context, String convType, Map<String, String> headMap) {
        DianJing360Upload params = new DianJing360Upload();
        params.convType = convType;
        params.headMap = headMap;
        return params;
    }
}
