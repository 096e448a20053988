/*
 * Sends an event report as a GET request built from a XiaomiFourUpload. report refuses the call
 * unless capitalId, carrierId, eventType, channelType and secretKey are all non-empty. It then
 * resolves the OAID from the cache or through fetchOaid before calling uploadReport. uploadReport
 * normalises the device ids, adds the upload's headers and fields as query parameters, and logs
 * the outcome through onSuccess or onError.
 */
package adreport;

import api.ApiError;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import app.http2.RxHttp;
import app.log.Logger;
import app.upload.XiaomiFourUpload;

import callback.FailureCallback;
import callback.OaidCallback;

import util.DeviceInfo;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class XiaomiReporter extends OaidReporter {

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/emiSystem/report/v4";

    private String logTag = "上传数据 数据回传  xiaomi ";

    private void uploadReport(Context context, String url, XiaomiFourUpload xiaomiFourUpload, String oaid) {
        String imei = DeviceInfo.getDeviceId(0, context);

        // Dashes are stripped and letters lowered, so an id like "AB-12" is sent as "ab12"; the
        // null checks keep this step from throwing when no id is available.
        if (imei != null) {
            imei = imei.replace("-", "").toLowerCase();
        }
        if (oaid != null) {
            oaid = oaid.replace("-", "").toLowerCase();
        }

        // appKey is sent under the parameter name is_debug, and event_time is the device clock in
        // milliseconds at the moment the request is built.
        applyHeaders(RxHttp.newGet(url + reportUrl), xiaomiFourUpload.headMap)
                .addParam("channel_type", xiaomiFourUpload.channelType)
                .addParam("event_time", System.currentTimeMillis())
                .addParamIf("imei", imei, !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("event", xiaomiFourUpload.eventType)
                .addParam("clientIp", NetworkUtil.getIpAddress(context))
                .addParam("is_debug", xiaomiFourUpload.appKey)
                .addParam("carrier_id", xiaomiFourUpload.carrierId)
                .addParam("capital_id", xiaomiFourUpload.capitalId)
                .addParam("secret_key", xiaomiFourUpload.secretKey)
                .addParam("ua", DeviceInfo.getUserAgent())
                .asArray(String.class)
                .subscribe(response -> onSuccess(xiaomiFourUpload, response), (FailureCallback) this::onError);
    }

    public void report(final Context context, final String baseUrl, final XiaomiFourUpload xiaomiFourUpload) {

        // These five fields feed required parameters; appKey is not checked and is sent as
        // whatever it holds.
        if (xiaomiFourUpload == null || TextUtils.isEmpty(xiaomiFourUpload.capitalId) || TextUtils.isEmpty(xiaomiFourUpload.carrierId)
                || TextUtils.isEmpty(xiaomiFourUpload.eventType) || TextUtils.isEmpty(xiaomiFourUpload.channelType) || TextUtils.isEmpty(xiaomiFourUpload.secretKey)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + xiaomiFourUpload);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + xiaomiFourUpload);

        String oaid = SpUtils.getString(oaidKey, "");
        // With no cached OAID the upload is deferred to the fetchOaid callback; otherwise it runs
        // at once with the cached value.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String s) {
                    XiaomiReporter.this.uploadReport(context, baseUrl, xiaomiFourUpload, s);
                }
            });
        } else {
            uploadReport(context, baseUrl, xiaomiFourUpload, oaid);
        }

    }

    private void onSuccess(XiaomiFourUpload xiaomiFourUpload, String response) throws Exception {
        Logger.debug(logTag, xiaomiFourUpload.eventType + response);
    }

    private void onError(ApiError error) throws Exception {
        Logger.debug(logTag, "erroCode:" + error.errorCode() + ", errorMsg:" + error.errorMessage());
    }

}
