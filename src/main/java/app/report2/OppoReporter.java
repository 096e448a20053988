/*
 * Sends OppoUpload payloads through adreport.OppoReporter when the app launches. The first launch
 * sends an activation payload, and the first later launch on a different date sends one retention
 * payload. onLaunchApp uses the shared SpUtils launch keys to pick the case, and buildPayload
 * pairs the conversion code with the caller's header map. Register, init and exit do nothing.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.OppoUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * OPPO的上传数据
 */
public class OppoReporter implements AppEventReporter {
    /**
     * One uploader per reporter instance, reused for both launch payloads.
     */
    private final adreport.OppoReporter uploader = new adreport.OppoReporter();

    //用户第一次启动app时候激活,用户进入迭代, 用户的次日留存时候调用
    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {

        //第一次,不判断留存
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 oppo 开始上报激活 ");
            //上报激活
            OppoUpload dataObj = buildPayload(context, "1", headMap);
            // The report goes out before the flags are written, so if it throws, the next launch
            // still counts as first and activation is sent again.
            uploader.report(context, type, dataObj);
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 oppo 已经上报激活  ");
            // Example: a launch on the same day as the stored first-launch date does nothing; a
            // launch on any other date reports retention once.
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 oppo 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug("上传数据 数据回传 oppo 开始 上报留存  ");
                    //上报留存
                    OppoUpload dataObjE1 = buildPayload(context, "4", headMap);
                    uploader.report(context, type, dataObjE1);
                    // Set only after the report call, so an exception there leaves retention
                    // pending for the next launch.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }

        }
    }


    /**
     * Puts the conversion code and the caller's headMap reference into a new OppoUpload.
     */
    protected OppoUpload buildPayload(Context context, String convType, Map<String, String> headMap) {
        OppoUpload dataObjE1 = new OppoUpload();
        dataObjE1.convType = convType;
        dataObjE1.headMap = headMap;
        return dataObjE1;
    }

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {

    }

    @Override
    public void init(Application application, Map<String, String> platformMap) {

    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {

    }

    /**
     * Defaults to true when the key has never been written.
     */
    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

}
