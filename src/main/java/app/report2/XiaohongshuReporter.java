/*
 * Sends Xiaohongshu conversion events built as XiaohongshuUpload, covering registration,
 * first-launch activation and a single later-day retention event. The events differ only in the
 * convType code passed to buildRequest. First launch and retention are tracked with the SP_
 * preference keys shared by every reporter in this package. init must run first so the advertiser
 * ID is set.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.XiaohongshuUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class XiaohongshuReporter implements AppEventReporter {
    private final adreport.XiaohongshuReporter uploader = new adreport.XiaohongshuReporter();
    private String advertiserId;

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {

        // Registration, activation and retention use the codes 412, 411 and 450, and these codes
        // are all that tells the events apart in a request.
        XiaohongshuUpload request = buildRequest("412", header);
        uploader.report(context, type, request);

    }

    @Override
    public void init(Application app, Map<String, String> extras) {
        // The advertiser ID from the extras is later sent as secondaryName, and it stays null if
        // the key is absent.
        advertiserId = extras.get("data_xiaohongshu_advertiserId");
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        // The default of true means the activation branch runs only until the flag below is
        // written.
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 xiaohongshu 开始上报激活 ");
            XiaohongshuUpload request = buildRequest("411", header);
            uploader.report(context, type, request);

            // The flags are saved only after report returns; if it throws, activation is attempted
            // again next launch.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday = SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 xiaohongshu 已经上报激活  ");
            // Retention is considered once the formatted date differs from the day saved at
            // activation.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 xiaohongshu 开始上报留存 需要判断 留存有没有上报过  " + isUpload);
                if (!isUpload) {
                    Logger.debug("上传数据 数据回传 xiaohongshu 开始 上报留存  ");
                    XiaohongshuUpload request = buildRequest("450", header);
                    uploader.report(context, type, request);

                    // After this write, retention is never sent again for the install.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }

        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    /**
     * Each request copies the advertiser ID that init stored, so a request made before init
     * carries null.
     */
    protected XiaohongshuUpload buildRequest(String convType, Map<String, String> header) {
        XiaohongshuUpload request = new XiaohongshuUpload();
        request.convType = convType;
        request.secondaryName = advertiserId;
        request.headMap = header;
        return request;
    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
