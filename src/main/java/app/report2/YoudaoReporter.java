/*
 * Sends Youdao conversion events as UcHuichuanLegacyUpload requests through reportData. The events
 * are register on demand, android_activate on first launch, and android_day1retention once on a
 * later day. The launch state uses the SP_ preference keys shared with every reporter in this
 * package. init does nothing, so no setup is needed.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.UcHuichuanLegacyUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class YoudaoReporter implements AppEventReporter {
    /**
     * This prefix is shared by every log line in the class; because it is static, all instances
     * use the same text.
     */
    private static String logTag = "上传数据 数据回传  "+ "youdao" +" 有道  " ;
    private final adreport.YoudaoReporter uploader = new adreport.YoudaoReporter();

    /**
     * Public and static, so callers can build a request without an instance; it holds only the
     * action type and the header map.
     */
    public static UcHuichuanLegacyUpload buildRequest(String actType, Map<String, String> header, Context context) {
        UcHuichuanLegacyUpload req = new UcHuichuanLegacyUpload();
        req.headMap = header;
        req.actType = actType;
        return req;
    }


    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {


        // Registration uses a new uploader instance, while the launch events go through the field.
        adreport.YoudaoReporter uploader1 = new adreport.YoudaoReporter();

        Logger.debug(logTag+ " 开始上报注册 ");
        UcHuichuanLegacyUpload req = buildRequest("android_register", header, context);
        uploader1.reportData(context, type, req);

    }

    @Override
    public void init(Application app, Map<String, String> extras) {

    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        // The flag defaults to true until the activation branch below sets it to false.
        if (isFirstLaunch()) {
            Logger.debug(logTag + " 开始上报激活 " );
            UcHuichuanLegacyUpload req = buildRequest("android_activate", header, context);
            uploader.reportData(context, type, req);

            // These writes happen after reportData, so if the call throws, the next launch sends
            // activation again.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            Logger.debug(logTag + " 已经上报激活  ");

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            // Any launch on a day other than the saved first-launch day reaches the retention
            // check.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug(logTag + " 开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {
                    // 上报留存
                    Logger.debug(logTag + " 开始 上报留存  ");
                    UcHuichuanLegacyUpload req = buildRequest("android_day1retention", header, context);
                    uploader.reportData(context, type, req);
                    // Once set, this flag prevents any further retention uploads.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2" , true );
                }
            }


        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
