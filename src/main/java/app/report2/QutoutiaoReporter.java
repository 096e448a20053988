/*
 * Reports QuTouTiaoUpload payloads through adreport.QutoutiaoReporter on app launch. The first
 * launch sends activation code "0". The first later launch on a different date sends retention
 * code "6", tracked by the SpUtils keys the other reporters share. buildPayload attaches the
 * caller's header map to each code. Register, init and exit are empty.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.QuTouTiaoUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * 趣头条的上传数据
 */
public class QutoutiaoReporter implements AppEventReporter {

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType) {

    }

    //用户第一次启动app时候激活,用户进入迭代, 用户的次日留存时候调用
    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType) {
        // A new uploader is built on every launch call rather than kept in a field.
        adreport.QutoutiaoReporter launchStrategy = new adreport.QutoutiaoReporter();
        //第一次,不判断留存
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 趣头条 开始上报激活 ");
            //上报激活
            QuTouTiaoUpload dataObj = buildPayload(context, "0", headMap);
            // The upload comes before the flag writes, so if it throws, the install is still
            // treated as a first launch next time.
            launchStrategy.reportData(context, type, dataObj);
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            // Records the first-launch date, which the retention branch compares against on every
            // later launch.
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String nowDate = DateUtils2.formatDate(new Date());
            String todayDate = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 趣头条 已经上报激活  ");
            // Example: first launch on day A stores A. A second launch on A matches and skips; a
            // launch on any other date sends retention, unless FIRST2 is already true.
            if (!todayDate.equals(nowDate)) {
                //查看是否已经留存上报过
                boolean isLaunchedFirst = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 趣头条 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);
                if (!isLaunchedFirst) {
                    Logger.debug("上传数据 数据回传 趣头条 开始 上报留存  ");
                    //上报留存
                    QuTouTiaoUpload dataObjE1 = buildPayload(context, "6", headMap);
                    launchStrategy.reportData(context, type, dataObjE1);
                    // Marks retention as sent, so every later launch on a new date skips this
                    // branch.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }

        }
    }

    /**
     * Copies the conversion code and the headMap reference into a new QuTouTiaoUpload.
     */
    protected QuTouTiaoUpload buildPayload(Context context, String convType, Map<String, String> headMap) {
        QuTouTiaoUpload dataObjE1 = new QuTouTiaoUpload();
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
     * Reads true by default, so a missing key means first launch.
     */
    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }


}
