/*
 * Sends a conversion report as a GET request in which the device ids are hashed before they are
 * sent. report only rejects a null upload. It then uses the cached OAID or asks fetchOaid for one,
 * logging it in the callback, and passes it to uploadReport. uploadReport lowercases and
 * MD5-hashes the IMEI and the OAID, and derives two more values from the IMEI hash through
 * DeviceInfo.encodeHash. It logs the response or the error together with the upload's convType.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;

import app.http2.RxHttp;
import app.log.Logger;
import app.upload.GenericUpload;

import callback.FailureCallback;
import callback.OaidCallback;

import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class YixiaoReporter extends OaidReporter {

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/yixiaoSystem/report";

    private String logTag = "上传数据 数据回传  yixiao wangyi  ";

    @SuppressLint("CheckResult")
    private void uploadReport(final Context context, String url, GenericUpload yixiaoUpload, String oaid) {

        final String imei = DeviceInfo.getDeviceId(0, context);
        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "uniqueId : " + imei);

        // MD5 of the lowercased IMEI, computed once and reused for imeiMd5 and uid, so those two
        // parameters carry the same value. With no IMEI it hashes the empty string, but the
        // parameters that use it are then not added.
        String dustbinTemp = Md5Utils.md5(!TextUtils.isEmpty(imei) ? imei.toLowerCase() : "");

        applyHeaders(RxHttp.newGet(url + reportUrl), yixiaoUpload.headMap)
                .addParamIf("imei", Md5Utils.md5(!TextUtils.isEmpty(imei) ? imei.toLowerCase() : ""), !TextUtils.isEmpty(imei))
                .addParamIf("imeiMd5", DeviceInfo.encodeHash(dustbinTemp), !TextUtils.isEmpty(imei))
                .addParamIf("uid", DeviceInfo.encodeHash(dustbinTemp), !TextUtils.isEmpty(imei))
                .addParamIf("oaid", Md5Utils.md5(!TextUtils.isEmpty(oaid) ? oaid.toLowerCase() : ""), !TextUtils.isEmpty(oaid))
                .addParam("actType", yixiaoUpload.convType)
                .addParam("ip", NetworkUtil.getIpAddress(context))
                .addParam("os", "android")
                .addParam("ts", System.currentTimeMillis())
                .addParam("ua", DeviceInfo.getUserAgent())
                .asArray(String.class)
                .subscribe(response -> onSuccess(yixiaoUpload, response), (FailureCallback) error -> onError(yixiaoUpload, error));
    }

    public void report(final Context context, final String baseUrl, final GenericUpload yixiaoUpload) {

        // Only null is rejected; convType is not checked and is sent as actType whatever it holds.
        if (yixiaoUpload == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + yixiaoUpload);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + yixiaoUpload);

        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String s) {
                    Logger.debug(YixiaoReporter.this.logTag, "UserId: " + s);
                    YixiaoReporter.this.uploadReport(context, baseUrl, yixiaoUpload, s);
                }
            });
        } else {
            uploadReport(context, baseUrl, yixiaoUpload, oaid);
        }
    }

    private void onSuccess(GenericUpload yixiaoUpload, String response) throws Exception {
        Logger.debug(logTag, yixiaoUpload.convType + response);
    }

    private void onError(GenericUpload yixiaoUpload, ApiError error) throws Exception {
        Logger.debug(logTag, yixiaoUpload.convType + error.errorMessage() + "  " + error.errorCode());
    }

}
