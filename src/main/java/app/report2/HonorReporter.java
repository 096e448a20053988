/*
 * Sends events to adreport.HonorReporter using HonorDataUpload payloads that carry a certificate
 * name read from the config map in init. Registration uploads every time it is called; launches
 * send activation once on the first launch and retention once on a later date, driven by
 * preference keys shared with the other reporters in this package. init should run first,
 * otherwise the certificate is null in every payload.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import app.log.Logger;
import app.upload.HonorDataUpload;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Date;
import java.util.Map;

/**
 * 荣耀数据上报
 */
@SuppressWarnings({"WeakerAccess"})
public class HonorReporter implements AppEventReporter {

    // Also written to the debug log during init.
    private String honorCertificate;

    @Override
    public void init(Application application, Map<String, String> configMap) {
        honorCertificate = configMap.get("data_rongyao_honor_certificate");
        Logger.debug("上传数据 数据回传 荣耀 honor  " + "初始化：" + honorCertificate);
    }

    @Override
    public void onRegisterEvent(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        adreport.HonorReporter reporter = new adreport.HonorReporter();
        Logger.debug("上传数据 数据回传 荣耀 honor  " + "开始上报注册 ");
        // "10002" is the action type this class sends for registration; activation uses "10001"
        // and retention "10003".
        reporter.report(context, appName, buildParams(context, "10002", headMap));


    }

    @Override
    public void onLaunchApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
        adreport.HonorReporter reporter = new adreport.HonorReporter();

        if (isFirstLaunch()) {
            Logger.debug("上传数据 数据回传 荣耀 honor  " + "开始上报激活 ");
            reporter.report(context, appName,buildParams(context, "10001", headMap));

            // Written only after report returns; if report throws, the flag stays true and the
            // next launch tries activation again.
            SpUtils.put("SP_IS_LAUNCHED_FIRST", false);
            SpUtils.put("SP_IS_OPEN_TODAY", DateUtils2.formatDate(new Date()));
        } else {
            String currentDay = DateUtils2.formatDate(new Date());
            String savedDay = SpUtils.getString("SP_IS_OPEN_TODAY", "");

            Logger.debug("上传数据 数据回传 荣耀 honor  " + "已经上报激活  ");
            // Compares formatted strings rather than timestamps, so two launches count as the same
            // day exactly when formatDate gives equal text.
            if (!savedDay.equals(currentDay)) {
                //再判断 荣耀 honor  有没有上传过 留存
                boolean flag = SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logger.debug("上传数据 数据回传 荣耀 honor  " + "开始上报留存 需要判断 留存有没有上报过  " + flag);
                if (!flag) {
                    Logger.debug("上传数据 数据回传 荣耀 honor  " + "开始 上报留存  ");
                    reporter.report(context, appName,buildParams(context, "10003", headMap));
                    SpUtils.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }

    }

    @Override
    public void onExitApp(Context context, String appName, Map<String, String> headMap, String otherJsonData) {
    }


    protected boolean isFirstLaunch() {
        return SpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    // 荣耀 honor  需要特殊参数
    protected HonorDataUpload buildParams(Context context, String convType, Map<String, String> headMap) {
        HonorDataUpload params = new HonorDataUpload();
        params.certificateName = honorCertificate;
        params.actType = convType;
        params.headMap = headMap;
        return params;
    }


}
