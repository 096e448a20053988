/*
 * Sends SouHuUpload payloads through one adreport.SohuReporter. Register sends code 1002 on every
 * call. Launch sends 1001 on the first launch and 1003 once on a later launch with a different
 * date. The launch decision uses the SpUtils keys shared with the other reporters, so a reporter
 * that ran earlier on the same launch can already have cleared the first-launch flag. Init and
 * exit do nothing.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.SouHuUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * SouHu的上传数据
 * 返回选项类型 (convType)包含：
 * 字段值	说明
 * 1001	APP激活
 * 1002	注册完成
 * 1003	次日留存
 */
public class SouhuReporter implements AppEventReporter {

    /**
     * One uploader is kept for the instance and shared by the register and launch paths.
     */
    private final adreport.SohuReporter uploader = new adreport.SohuReporter();

    //注册的时候上报
    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {
        //sohu上报1002
        SouHuUpload uploadData = buildPayload("1002", headMap);
        // No stored flag guards this, so each register call sends another 1002 report.
        uploader.reportData(context, type, uploadData);
    }

    //用户第一次启动app时候激活,上报激活, 用户进入迭代, 用户的次日留存时候调用
    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {
        //第一次,不判断留存
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 souhu 开始上报激活 ");
            SouHuUpload dataObj = buildPayload("1001", headMap);
            // The report is sent before the flags change, so an exception here leaves the
            // first-launch state in place for a retry.
            uploader.reportData(context, type, dataObj);
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 souhu 已经上报激活  ");
            // Example: the stored date is the first launch's day. Launching again that day skips;
            // launching on a different date with FIRST2 still false sends 1003.
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 souhu 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug("上传数据 数据回传 souhu 开始 上报留存  ");
                    //上报留存
                    SouHuUpload dataObjE1 = buildPayload("1003", headMap);
                    uploader.reportData(context, type, dataObjE1);
                    // Set after the upload, so retention goes out once unless the upload call
                    // throws.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }

        }

    }


    /**
     * Wraps the code and the caller's headMap reference in a new SouHuUpload.
     */
    protected SouHuUpload buildPayload(String convType, Map<String, String> headMap) {
        SouHuUpload dataObjE1 = new SouHuUpload();
        dataObjE1.convType = convType;
        dataObjE1.headMap = headMap;
        return dataObjE1;
    }

    @Override
    public void init(Application application, Map<String, String> platformMap) {

    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {

    }

    /**
     * Defaults to true, so a key that was never written means first launch.
     */
    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }


}
