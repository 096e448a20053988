/*
 * Sends one ad conversion report as a GET request, with the upload object's head map as headers
 * and device ids as query parameters. report checks the object, then takes the OAID from the
 * preference cache shared through OaidReporter. When nothing is cached it waits for fetchOaid,
 * whose callback fires only with a non-empty value. Either way upload builds and sends the
 * request, and success or failure is only logged, never retried or returned to the caller.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;
import callback.FailureCallback;
import callback.OaidCallback;
import http.HttpRequest;
import app.log.Logger;
import app.upload.BaiduUpload;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark 百度广告数据上报
 */
public class BaiduReporter extends OaidReporter{

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/baiduADSystem/report";
    private String logTag = "上传数据 数据回传百度";

    /**
     * A null info stops here with only an error log; no field inside info is checked before
     * sending.
     */
    public void report(final Context context, final String host, final BaiduUpload info) {
        if (info == null) {
            Logger.error(logTag," 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);
        final String oaid = SpUtils.getString(oaidKey,"");
        // With no cached OAID the upload runs later inside the fetch callback, and does not run at
        // all if the lookup yields an empty value.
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

    @SuppressLint("CheckResult")
    private void upload(Context context,String host,BaiduUpload info,String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "imei : " + imei);
        // Headers from info.headMap are added first, so that map must not be null; a_value and os
        // are fixed numbers, ts is the epoch milliseconds at build time, and each md5 argument is
        // computed by Java before addParamIf is called, whatever its flag.
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParam("akey", info.baiduKey)
                .addParam("a_type", info.convType)
                .addParam("a_value", 0)
                .addParamIf("android_id_md5", Md5Utils.md5(androidId), !TextUtils.isEmpty(androidId))
                .addParamIf("imei_md5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))

                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParamIf("oaid_md5", Md5Utils.md5(oaid), !TextUtils.isEmpty(oaid))
                .addParam("os", 2)
                .addParam("ts", System.currentTimeMillis())
                .addParam("pkg", context.getPackageName())
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                    (FailureCallback) error -> onError(info, error));
    }

    private void onSuccess(BaiduUpload info, String responseT) throws Exception {
        Logger.debug(logTag,info.convType + responseT);
    }
    /**
     * Failures end here: the conversion type, message and code are logged and the report is
     * dropped.
     */
    private void onError(BaiduUpload info, ApiError throwable) throws Exception {
        Logger.error(logTag,info.convType + throwable.getMessage() + "  " + throwable.getCode());
    }
}
