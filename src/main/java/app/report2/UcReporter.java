/*
 * Reports UcHuichuanUpload payloads through adreport.HuichuanReporter. Launch sends act type "1"
 * on the first launch and "1001" once on a later launch with a different date, using the SpUtils
 * keys shared with the other reporters. Register sends "27" on every call with no flag check.
 * buildPayload is static and pairs the act type with the caller's header map. Init and exit are
 * empty.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import adreport.HuichuanReporter;
import app.log.Logger;
import app.upload.UcHuichuanUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * UC的上传数据
 */
public class UcReporter implements AppEventReporter {

    /**
     * Package-private uploader used by onLaunchApp. onRegisterEvent makes its own instance
     * instead.
     */
    HuichuanReporter uploader = new HuichuanReporter();

    //用户第一次启动app时候激活,用户进入迭代, 用户的次日留存时候调用
    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {

        //第一次,不判断留存
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传  uc 汇川 神马 " + "GISM-LOGGER" + "   开始上报激活 ");
            //上报激活
            UcHuichuanUpload dataObj = buildPayload("1", headMap);
            // The upload precedes the flag writes, so if it throws, the next launch is still
            // treated as first.
            uploader.reportData(context, type, dataObj);
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            Logger.debug("上传数据 数据回传  uc 汇川 神马 " + "GISM-LOGGER" + "   已经上报激活  ");
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");
            // Example: the stored date is the first launch's day. Another launch that day skips; a
            // launch on any other date sends "1001" if FIRST2 is still false.
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传  uc 汇川 神马 " + "GISM-LOGGER" + "   开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug("上传数据 数据回传  uc 汇川 神马 " + "GISM-LOGGER" + "   开始 上报留存  ");
                    //上报留存
                    UcHuichuanUpload dataObjE1 = buildPayload("1001", headMap);
                    uploader.reportData(context, type, dataObjE1);
                    // Set after the upload, so retention is sent at most once once this line runs.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }


    /**
     * Static and public, so it needs no instance. It fills actType, where the other uploads use
     * convType.
     */
    public static UcHuichuanUpload buildPayload(String actType, Map<String, String> headMap) {
        UcHuichuanUpload dataObjE1 = new UcHuichuanUpload();
        dataObjE1.headMap = headMap;
        dataObjE1.actType = actType;
        return dataObjE1;
    }

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {
        // This local variable hides the field of the same name, and a new uploader is created on
        // every register call.
        HuichuanReporter uploader = new HuichuanReporter();
        Logger.debug("上传数据 数据回传  uc 汇川 神马 " + "GISM-LOGGER" + "   开始上报注册 ");
        uploader.reportData(context, type, buildPayload("27", headMap));
    }

    @Override
    public void init(Application application, Map<String, String> platformMap) {

    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> headMap, String EventType) {

    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }


}
