/*
 * Reports an ad action by GET with the action type, the hashed IMEI, IP, device model, OAID, a
 * fixed os value, a timestamp and the user agent, plus headers from info.headMap. report rejects
 * only a null object. It then obtains the OAID from the shared cache or through fetchOaid and
 * passes it to upload. The outcome is only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;
import callback.FailureCallback;
import callback.OaidCallback;
import http.HttpRequest;
import app.log.Logger;
import app.upload.ComDataUpload;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark 快手 广告数据上报
 */
public class KuaishouReporter extends OaidReporter{
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/kuaishouSystem/report";
    private String logTag = "上传数据 数据回传  kuaishou Api ";

    @SuppressLint("CheckResult")
    private void upload(Context context,String host,ComDataUpload info,String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "imei : " + imei);
        // The IMEI hash goes out under two names: imeiMd5 through addParamIf with a non-empty
        // check, and imei always, as an empty string when there is no IMEI.
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParam("actType", info.actType)
                .addParamIf("imeiMd5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParam("imei", TextUtils.isEmpty(imei) ? "" : Md5Utils.md5(imei))
                .addParam("ip", NetworkUtil.getIp(context))
                .addParam("model", Build.MODEL)
                .addParam("oaid", oaid)
                .addParam("os", "0")
                .addParam("ts", System.currentTimeMillis())
                .addParam("ua", DeviceInfo.getUserAgent())
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(info, error));
    }

    public void report(final Context context, final String host, final ComDataUpload info) {
        // Only null is rejected; an empty actType is still sent.
        if (info == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);

        final String oaid = SpUtils.getString(oaidKey,"");
        if (TextUtils.isEmpty(oaid)){
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String UserId) {
                    Logger.debug(logTag,"UserId: " + UserId);
                    upload(context, host, info, UserId);
                }
            });
        }else{
            upload(context,host,info,oaid);
        }
    }

    private void onSuccess(ComDataUpload info, String responseT) throws Exception {
        Logger.debug(logTag, info.actType + responseT);
    }

    /**
     * Logs the action type, error message and code; the report is dropped.
     */
    private void onError(ComDataUpload info, ApiError throwable) throws Exception {
        Logger.error(logTag, info.actType + throwable.getMessage() + "  " + throwable.getCode());
    }
}
