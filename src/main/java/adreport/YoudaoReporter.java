/*
 * Reports a conversion action (actType) to a server endpoint as a PUT request. reportData requires
 * a non-empty actType. It then sends with the OAID cached under the inherited oaidKey, or fetches
 * one and sends from the OaidCallback. reportWithOaId adds a hashed Android ID, client IP, hashed
 * IMEI, OAID, package name and a string timestamp. The static handlers log the outcome with the
 * actType.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import http.HttpRequest;

import callback.FailureCallback;
import callback.OaidCallback;

import app.log.Logger;

import api.ApiError;

import app.upload.UcHuichuanLegacyUpload;

import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class YoudaoReporter extends OaidReporter {
    /**
     * Static because the static handlers at the end of the class log with it.
     */
    private static String tag = "上传数据 数据回传  youdao 有道   ";
    private final static String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/youdaoSystem/report";

    public void reportData(Context context, String url, UcHuichuanLegacyUpload uploadInfo) {
        // Only actType is checked. The upload is dereferenced here, so callers must not pass null.
        if (TextUtils.isEmpty(uploadInfo.actType)) {
            Logger.error(tag, "缺少信息 " + uploadInfo);
            return;
        }
        Logger.debug(tag, "对象信息 ===>>>  " + uploadInfo);
        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // The delivered userId is logged, then used as the oaid argument.
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String userId) {
                    Logger.debug(tag, "UserId: " + userId);
                    reportWithOaId(context, url, userId, uploadInfo);
                }
            });
        } else {
            reportWithOaId(context, url, oaid, uploadInfo);
        }
    }


    /**
     * Suppresses lint's warning that the value returned by subscribe goes unused.
     */
    @SuppressLint("CheckResult")
    private void reportWithOaId(Context context, String url, String oaid, UcHuichuanLegacyUpload uploadInfo) {
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // Upper-case MD5 of the Android ID, or empty when there is none. It is sent as androidId
        // either way.
        String androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : Md5Utils.md5(androidId).toUpperCase();
        Logger.debug(tag, "oaid : " + oaid);
        Logger.debug(tag, "uniqueId : " + imei);
        // Upper-case MD5 of the raw IMEI, or empty. The imeiMd5 parameter sends DeviceInfo.hash of
        // it, and only when an IMEI exists.
        String imeiMd5 = TextUtils.isEmpty(imei) ? "" : Md5Utils.md5(imei).toUpperCase();
        // The timestamp is turned into a String by concatenation before being added, unlike the
        // numeric ts used elsewhere. pkg is gated on a non-empty package name.
        addHeaders(HttpRequest.newPut(url + reportUrl), uploadInfo.headMap)
                .addParam("androidId", androidIdMd5)
                .addParam("clientIp", NetworkUtil.getIpAddress(context))
                .addParam("convAction", uploadInfo.actType)
                .addParamIf("imeiMd5", DeviceInfo.hash(imeiMd5), !TextUtils.isEmpty(imei))
                .addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid))
                .addParamIf("pkg", context.getPackageName(), !TextUtils.isEmpty(context.getPackageName()))
                .addParam("timestamp", System.currentTimeMillis() + "")
                .asArray(String.class)
                .subscribe((String response) -> onReportSuccess(uploadInfo, response)
                        , (FailureCallback) error -> onReportError(uploadInfo, error));
    }


    private static void onReportSuccess(UcHuichuanLegacyUpload uploadInfo, String result) throws Exception {
        Logger.debug(tag, "请求成功   " + uploadInfo.actType + result);
    }

    private static void onReportError(UcHuichuanLegacyUpload uploadInfo, ApiError error) throws Exception {
        Logger.debug(tag, "请求失败   " + uploadInfo.actType + error.getErrorMsg() + "  " + error.getErrorCode());
    }
}
