/*
 * Sends Ximalaya conversion events through a HimalayaReporter. Only launch events are sent: an
 * "act" activation on first launch and a single "leave" retention event on a later day.
 * Registration and init do nothing, so no setup is needed before use. The launch state uses the
 * SP_ preference keys shared with the other reporters in this package.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import adreport.HimalayaReporter;
import app.log.Logger;
import app.upload.XimalayaUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class XimalayaReporter implements AppEventReporter {
    private final HimalayaReporter uploader = new HimalayaReporter();

    /**
     * Registration is not reported for this channel.
     */
    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {
    }

    @Override
    public void init(Application app, Map<String, String> extras) {

    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        // The flag defaults to true, so a new install sends activation once and then clears it.
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 喜马拉雅 开始上报激活 " );
            XimalayaUpload request = buildRequest(context, "act", header);
            uploader.report(context, type, request);

            // The flags are written only after report returns; if the upload call throws,
            // activation is retried next launch.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 喜马拉雅 已经上报激活  ");
            // The saved first-launch day is never updated, so any later day passes this check.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug("上传数据 数据回传 喜马拉雅 开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {
                    Logger.debug("上传数据 数据回传 喜马拉雅 开始 上报留存  ");
                    XimalayaUpload request = buildRequest(context, "leave", header);
                    uploader.report(context, type, request);

                    // Setting this flag limits retention to one upload per install.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2" , true );
                }
            }
        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    /**
     * The request holds only the conversion type and the caller's header map.
     */
    protected XimalayaUpload buildRequest(Context ctx, String convType, Map<String, String> header) {
        XimalayaUpload request = new XimalayaUpload();
        request.convType = convType;
        request.headMap = header;
        return request;
    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
