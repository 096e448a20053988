/*
 * Reports a conversion event to a back-end endpoint with a PUT request. report first checks that
 * the upload object and its convType are present. It then takes the cached OAID from SpUtils under
 * oaidKey or, when that is empty, asks fetchOaid for one and continues in its callback.
 * uploadReport adds the upload's headers and the device identifiers, each identifier only when
 * non-empty. The request's response or ApiError is only logged, and nothing is returned to the
 * caller.
 */
package adreport;

import api.ApiError;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import app.http2.RxHttp;
import app.log.Logger;
import app.upload.OppoUpload;

import callback.FailureCallback;
import callback.OaidCallback;

import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class OppoReporter extends OaidReporter {
    /**
     * Path appended to the baseUrl passed to report, so the request goes to baseUrl followed by
     * this string.
     */
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/oppoSystem/report";

    private String logTag = "上传数据 数据回传  oppo ";

    private void uploadReport(Context context, String url, OppoUpload oppoUpload, String oaid) {

        String imei = DeviceInfo.getDeviceId(0, context);
        // imei is sent three ways (encrypted, raw and as an MD5) and oaid two ways; each group is
        // left out together when its value is empty, so a device without an id still reports.
        applyHeaders(RxHttp.newPut(url + reportUrl), oppoUpload.headMap)
                .addParam("appType", 1)
                .addParam("ascribeType", 1)
                .addParam("channel", 1)
                .addParam("timestamp", System.currentTimeMillis())
                .addParamIf("imei", DeviceInfo.encrypt(imei, "OPPO_AES_KEY_PLACEHOLDER"), !TextUtils.isEmpty(imei))
                .addParamIf("imei0", imei, !TextUtils.isEmpty(imei))
                .addParamIf("imeiMd5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParamIf("ouId", DeviceInfo.encrypt(oaid, "OPPO_AES_KEY_PLACEHOLDER"), !TextUtils.isEmpty(oaid))
                .addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid))
                .addParam("dataType", oppoUpload.convType)
                .addParam("pkg", context.getPackageName())
                .addParam("clientIp", NetworkUtil.getIpAddress(context))
                .addParam("type", 0)
                .asArray(String.class)
                .subscribe(response -> onSuccess(oppoUpload, response), (FailureCallback) this::onError);
    }

    public void report(final Context context, final String baseUrl, final OppoUpload oppoUpload) {

        // convType is required because it becomes dataType; a null object is only concatenated
        // into the log message, never dereferenced.
        if (oppoUpload == null || TextUtils.isEmpty(oppoUpload.convType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + oppoUpload);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + oppoUpload);
        String oaid = SpUtils.getString(oaidKey, "");
        // An empty cached OAID takes the asynchronous path, so the upload then happens later,
        // inside the callback, not before report returns.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String s) {
                    OppoReporter.this.uploadReport(context, baseUrl, oppoUpload, s);
                }
            });
        } else {
            uploadReport(context, baseUrl, oppoUpload, oaid);
        }
    }

    private void onSuccess(OppoUpload oppoUpload, String response) throws Exception {
        Logger.debug(logTag, oppoUpload.convType + response);
    }

    private void onError(ApiError error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.errorCode() + ", errorMsg:" + error.errorMessage());
    }
}
