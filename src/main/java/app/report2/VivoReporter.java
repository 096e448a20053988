/*
 * Sends vivo conversion events, which are registration, first-launch activation and a single
 * retention event on a later day. Each event is built as a VivoUpload that carries the IDs saved
 * by init, so init must run before any event or the requests carry null IDs. First launch and
 * retention are tracked with the SP_ preference keys that the other reporters in this package also
 * use.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.VivoUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VivoReporter implements AppEventReporter {
    /**
     * The uploader is written with its full name because it has the same simple name as this
     * class.
     */
    private final adreport.VivoReporter uploader = new adreport.VivoReporter();
    private String srcId;
    private String advertiserId;
    private String clientId;

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {

        Logger.debug("上传数据 数据回传 vivo 开始上报注册");
        VivoUpload request = buildRequest(context, "REGISTER", header);
        uploader.report(context, type, request);
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        // The key is unset on a new install and defaults to true, so activation is sent once and
        // the flag is then cleared.
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 vivo 开始上报激活 " );
            VivoUpload request = buildRequest(context, "ACTIVATION", header);
            uploader.report(context, type, request);

            // These writes come after report, so if the upload call throws, the install is still
            // treated as a first launch next time.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 vivo 已经上报激活  ");
            // The retention check compares two formatted date strings; it passes only when today
            // differs from the day saved at activation.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug("上传数据 数据回传 vivo 开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {
                    Logger.debug("上传数据 数据回传 vivo 开始 上报留存  ");
                    VivoUpload request = buildRequest(context, "RETENTION_1", header);
                    uploader.report(context, type, request);

                    // Retention is marked as sent, so it goes out at most once per install.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2" , true );
                }
            }


        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    @Override
    public void init(Application app, Map<String, String> extras) {
        // A missing key leaves its field null, and a null extras map throws here.
        srcId = extras.get("data_vivo_srcid");
        advertiserId = extras.get("data_vivo_advertiserid");
        clientId = extras.get("data_vivo_clientid");
    }

    /**
     * Builds the request with exactly one DataItem, whose cvType is the event name passed in; the
     * package name comes from the context.
     */
    protected VivoUpload buildRequest(Context ctx, String event, Map<String, String> header) {
        VivoUpload request = new VivoUpload();
        request.setPkgName(ctx.getPackageName());
        request.setSrcType("APP");
        request.setSrcId(srcId);
        request.setAdvertiserId(advertiserId);
        request.setClientId(clientId);
        List<VivoUpload.DataItem> dataList = new ArrayList<>();
        VivoUpload.DataItem dataItem = new VivoUpload.DataItem();
        dataItem.setCvType(event);
        // The event time is the current epoch milliseconds as text, taken when the request is
        // built.
        dataItem.setCvTime(String.valueOf(System.currentTimeMillis()));
        // Every item uses this fixed identifier type; no identifier value is set here.
        dataItem.setUserIdType("oaid_md5");
        dataList.add(dataItem);
        request.setDataList(dataList);

        request.setHeadMap(header);
        return request;
    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
