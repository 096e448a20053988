/*
 * Sends Weibo conversion events built as WeiboUpload. Activation is sent on the first launch, and
 * retention is sent once on a later day, using the same SP_ preference keys as the other reporters
 * in this package. init must run first to supply the company name that every request carries.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.WeiboUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class WeiboReporter implements AppEventReporter {
    private final adreport.WeiboReporter uploader = new adreport.WeiboReporter();
    private String companyName;

    /**
     * Registration is not reported for this channel, so the callback does nothing.
     */
    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {


    }

    @Override
    public void init(Application app, Map<String, String> extras) {
        // companyName stays null until init runs, and every request copies whatever it holds.
        companyName = extras.get("data_weibo_company");
    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 微博 weibo 开始上报激活 " );
            // Activation and retention differ only in the convType string passed here and further
            // down.
            WeiboUpload request = buildRequest(context, "1", header);
            uploader.report(context, type, request);

            // These writes happen after the upload call, so if report throws, activation is tried
            // again next launch.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            Logger.debug("上传数据 数据回传 微博 weibo 已经上报激活  ");


            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            // Any day after the saved first-launch day passes this check, not only the next day.
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug("上传数据 数据回传 微博 weibo 开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {
                    Logger.debug("上传数据 数据回传 微博 weibo 开始 上报留存  ");
                    WeiboUpload request = buildRequest(context, "7", header);
                    uploader.report(context, type, request);

                    // Setting this flag stops any further retention uploads.
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2" , true );
                }
            }

        }
    }

    @Override
    public void onExitApp(Context context, String type, Map<String, String> header, String calllBackJson) {

    }

    /**
     * Fills the request from the conversion type, the company captured in init and the caller's
     * header map.
     */
    protected WeiboUpload buildRequest(Context ctx, String convType, Map<String, String> header) {
        WeiboUpload request = new WeiboUpload();
        request.convType = convType;
        request.company = companyName;
        request.headMap = header;
        return request;
    }

    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
