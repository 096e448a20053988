/*
 * Sends one conversion event to a server report endpoint as a PUT request that carries hashed
 * device identifiers. reportData drops a null upload or one without convType. It then reads a
 * cached OAID stored under the inherited oaidKey. With none stored it waits for fetchOaid to
 * supply one, otherwise it sends at once. reportWithOaId gathers IMEI, Android ID, IP, user agent,
 * package name and app version, and subscribes two handlers that only log the outcome.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import channel.ChannelConfig;

import http.HttpRequest;

import callback.FailureCallback;

import app.log.Logger;

import api.ApiError;

import app.upload.AiqiyiUpload;

import util.AppUtil;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class AiyiqiReporter extends OaidReporter {
    private String tag = "上传数据 数据回传  爱奇艺 ";
    /**
     * Appended to the caller's url argument when the request is built, so that argument serves as
     * the base address.
     */
    private final static String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/aiyiqiSystem/report";


    public void reportData(Context context, String url, AiqiyiUpload uploadInfo) {
        if (uploadInfo == null || TextUtils.isEmpty(uploadInfo.convType)) {
            Logger.error(tag, " 因为必传字段为空中断请求" + uploadInfo);
            return;
        }
        Logger.debug(tag, "对象信息 ===>>>  " + uploadInfo);
        // The empty-string default makes a missing entry and an empty cached value take the same
        // branch, because TextUtils.isEmpty treats both alike.
        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // In this branch nothing is sent until fetchOaid invokes the lambda. The value it
            // delivers is passed on as-is, and the oaid parameter is later attached only when that
            // value is non-empty.
            fetchOaid(context, (oaid2) -> {
                reportWithUserId(context, url, uploadInfo, oaid2);
            });
        } else {
            reportWithOaId(context, url, uploadInfo, oaid);
        }
    }

    private void reportWithOaId(Context context, String url, AiqiyiUpload uploadInfo, String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // An empty or null Android ID yields an empty string instead of a hash, so the androidId
        // parameter is always present.
        String androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : Md5Utils.md5(androidId).toUpperCase();
        // The imei argument to md5 is evaluated even when the gating condition is false, so the
        // ternary is what keeps toLowerCase from running on a null IMEI.
        addHeaders(HttpRequest.newPut(url + reportUrl), uploadInfo.headMap)
                .addParam("androidId", androidIdMd5)
                .addParam("channel", ChannelConfig.channel)
                .addParam("eventType", uploadInfo.convType)
                .addParamIf("imei", Md5Utils.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .addParam("ip", NetworkUtil.getIpAddress(context))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("pkg", context.getPackageName())
                .addParam("ua", DeviceInfo.getUserAgent())
                .addParam("version", AppUtil.getAppVersion(context))
                .asArray(String.class)
                .subscribe((String response) -> onReportSuccess(uploadInfo, response)
                        , (FailureCallback) error -> onReportError(error));
    }

    private void onReportSuccess(AiqiyiUpload uploadInfo, String result) throws Exception {
        Logger.debug(tag, String.format("%s 上报成功:%s", uploadInfo.convType, result));
    }

    private void onReportError(ApiError error) throws Exception {
        Logger.debug(tag, "errorCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    /**
     * Pure pass-through to reportWithOaId. Only the fetched-OAID path in reportData goes through
     * here.
     */
    private void reportWithUserId(Context context, String url, AiqiyiUpload uploadInfo, String oaid) {
        reportWithOaId(context, url, uploadInfo, oaid);
    }
}
