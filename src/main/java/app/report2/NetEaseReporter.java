/*
 * Turns app lifecycle callbacks into conversion uploads sent through a YixiaoReporter: a register
 * event, an activation on first launch, and one retention event on a later day. Launch state is
 * kept in preferences through SpUtils under SP_IS_LAUNCHED_FIRST, SP_IS_OPEN_TODAY and
 * SP_IS_LAUNCHED_FIRST2. Every reporter in this package reads and writes those same keys, so
 * whichever reporter handles the first launch clears the flag for all of them.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import adreport.YixiaoReporter;
import app.log.Logger;
import app.upload.GenericUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

public class NetEaseReporter implements AppEventReporter {
    private final YixiaoReporter uploader = new YixiaoReporter();

    /**
     * Puts the conversion type and the caller's header map into a GenericUpload; the map is
     * assigned as is, so later changes to it are visible in the request.
     */
    private GenericUpload buildRequest(Context ctx,String actType, Map<String, String> header) {
        GenericUpload request = new GenericUpload();
        request.convType = actType;
        request.headMap = header;
        return request;
    }

    @Override
    public void onRegisterEvent(Context context, String type, Map<String, String> header, String calllBackJson) {

        // Register uses its own new uploader instance, while the launch events go through the
        // shared field.
        YixiaoReporter uploader1 = new YixiaoReporter();

        GenericUpload request = buildRequest(context, "register", header);
        uploader1.report(context, type, request);

    }

    @Override
    public void init(Application app, Map<String, String> extras) {

    }

    @Override
    public void onLaunchApp(Context context, String type, Map<String, String> header, String calllBackJson) {
        // The flag defaults to true when it has never been written, so a fresh install takes this
        // branch once.
        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 yixiao wangyi  开始上报激活 " );
            GenericUpload request = buildRequest(context, "actived", header);
            uploader.report(context, type, request);

            // The flags are written only after report returns; if report throws, nothing is stored
            // and the next launch tries activation again.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            // The first-launch day is saved only here, so retention fires on the first launch of
            // any later day; for example, a relaunch on the install day sends nothing, and a
            // relaunch three days later sends retained.
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {

            String nowTime = DateUtils2.formatDate(new Date());
            String openToday =  SpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logger.debug("上传数据 数据回传 yixiao wangyi  已经上报激活  ");
            if (!openToday.equals(nowTime)) {
                boolean isUpload = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2" , false );
                Logger.debug("上传数据 数据回传 yixiao wangyi  开始上报留存 需要判断 留存有没有上报过  "+ isUpload );
                if (!isUpload) {
                    Logger.debug("上传数据 数据回传 yixiao wangyi  开始 上报留存  ");
                    GenericUpload request = buildRequest(context, "retained", header);
                    uploader.report(context, type, request);

                    // Once this flag is set, no later launch sends retention again.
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
