/*
 * Sends Xiaomi conversion events built as XiaomiFourUpload from the parameters stored by init. On
 * first launch it reports APP_ACTIVE and then posts APP_ACTIVE_NEW to a main-thread handler to run
 * about one second later. On a later day it reports APP_RETENTION once, tracked by the SP_ keys
 * that the other reporters in this package also use. init must come first, because buildRequest
 * reads extraParams and throws when is_debug is missing or empty.
 */
package app.report2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.log.Logger;
import app.upload.XiaomiFourUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class XiaomiReporter implements AppEventReporter {
    private final adreport.XiaomiReporter uploader = new adreport.XiaomiReporter();
    /**
     * The caller's map itself is kept here, so later changes to it show up in the next request
     * that is built.
     */
    private Map<String, String> extraParams;


    /**
     * 延迟上报 激活
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is called from the runnable posted in onLaunchApp, on the main looper, and it builds
     * and sends the second activation event.
     */
    private void reportActiveDelayed(Map<String, String> header , Context context, String type ){

        XiaomiFourUpload request = buildRequest("APP_ACTIVE_NEW", header);
        uploader.report(context, type, request);

    }

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {
        XiaomiFourUpload request = buildRequest("APP_REGISTER", header);
        uploader.report(context, type, request);
    }

    @Override
    public void init(Application app, Map<String, String> extras) {
        // A null map here makes the next buildRequest call throw.
        extraParams = extras;
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        if (isFirstLaunch()) {

                Logger.debug("上传数据 数据回传 小米 xiaomi 开始上报激活 " );
                XiaomiFourUpload request = buildRequest("APP_ACTIVE", header);
                // The first activation is sent at once; the second one is only scheduled.
                uploader.report(context, type, request);


                // 激活后 1秒再上报一次 APP_ACTIVE_NEW
            handler.postDelayed(( )->{
                        // The runnable holds header, context and type until it runs, and the flags
                        // below are written right away, before the delayed report is sent.
                        reportActiveDelayed(header,context,type);
                    },1000);




            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            Logger.debug("上传数据 数据回传 小米 xiaomi 已经上报激活  ");

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            // Retention is considered on the first launch of any day after the saved first-launch
            // day.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug("上传数据 数据回传 小米 xiaomi 开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {

                    // 上报留存
                    Logger.debug("上传数据 数据回传 小米 xiaomi 开始 上报留存  ");
                    XiaomiFourUpload request = buildRequest("APP_RETENTION", header);
                    uploader.report(context, type, request);

                    // The flag is set after sending, so retention goes out at most once per
                    // install.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2" , true );
                }
            }

        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    /**
     * The credentials are read from extraParams on every call, so each request reflects the map's
     * current contents.
     */
    protected XiaomiFourUpload buildRequest(String eventType, Map<String, String> header) {
        XiaomiFourUpload request = new XiaomiFourUpload();
        request.eventType = eventType;
        request.carrierId = extraParams.get("data_xiaomi_carrierId");
        request.capitalId = extraParams.get("data_xiaomi_capitalId");
        request.secretKey = extraParams.get("data_xiaomi_secretKey");
        request.channelType = extraParams.get("data_xiaomi_channelType");
        // debug 模式
        String debugParams = extraParams.get("is_debug");
        // A missing or empty is_debug stops the event with a RuntimeException before anything is
        // sent.
        if (TextUtils.isEmpty(debugParams)) {
            throw new RuntimeException("需要传is_debug参数");
        }
        // Only the exact lowercase "true" gives "1"; values such as "TRUE" or "false" give "0".
        request.appKey = Objects.equals(debugParams, "true") ? "1" : "0";


        request.headMap = header;
        return request;
    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
