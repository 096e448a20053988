/*
 * Sends a conversion event to a server report endpoint as a PUT request with hashed device
 * identifiers. reportData drops a null upload or one without convType. It takes the OAID cached
 * under the inherited oaidKey, or defers sending into a fetchOaid callback when the cache is
 * empty. reportWithOaId builds the request with the event type under op2, the channel from
 * ChannelConfig, IP, package, user agent and app version. Both subscription handlers only log.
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

import app.upload.QuTouTiaoUpload;

import util.AppUtil;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class QutoutiaoReporter extends OaidReporter {
    /**
     * Joined to the caller-supplied url argument when the request is built.
     */
    private final static String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/qutoutiaoSystem/report";
    private String tag = "上传数据 数据回传  趣头条 ";


    public void reportData(Context context, String url, QuTouTiaoUpload uploadInfo) {
        // convType is the one field the request cannot do without, since it becomes op2.
        if (uploadInfo == null || TextUtils.isEmpty(uploadInfo.convType)) {
            Logger.error(tag, " 因为必传字段为空中断请求" + uploadInfo);
            return;
        }
        Logger.debug(tag, "对象信息 ===>>>  " + uploadInfo);
        String oaid = SpUtils.getString(oaidKey, "");
        // Empty covers both a missing and a blank cached value. Either way the OAID is fetched and
        // the report waits for the callback.
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, (oaid2) -> {
                reportWithUserId(context, url, uploadInfo, oaid2);
            });
        } else {
            reportWithOaId(context, url, uploadInfo, oaid);
        }
    }

    /**
     * Forwards unchanged to reportWithOaId. Only the fetched-OAID path reaches it.
     */
    private void reportWithUserId(Context context, String url, QuTouTiaoUpload uploadInfo, String oaid) {
        reportWithOaId(context, url, uploadInfo, oaid);
    }


    private void reportWithOaId(Context context, String url, QuTouTiaoUpload uploadInfo, String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);
        // Upper-case MD5 of the Android ID, or an empty string when the ID is empty or null.
        String androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : Md5Utils.md5(androidId).toUpperCase();
        // The IMEI is lower-cased before hashing and sent only when non-empty, under imeiMd5. The
        // OAID goes under oaId and only when non-empty.
        addHeaders(HttpRequest.newPut(url + reportUrl), uploadInfo.headMap)
                .addParam("androidIdMd5", Md5Utils.md5(androidIdMd5))
                .addParam("channel", ChannelConfig.channel)
                .addParam("op2", uploadInfo.convType)
                .addParamIf("imeiMd5", Md5Utils.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .addParam("ip", NetworkUtil.getIpAddress(context))
                .addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid))
                .addParam("pkg", context.getPackageName())
                .addParam("ua", DeviceInfo.getUserAgent())
                .addParam("version", AppUtil.getAppVersion(context))
                .asArray(String.class)
                .subscribe((String response) -> onReportSuccess(uploadInfo, response)
                        , (FailureCallback) error -> onReportError(error));
    }

    private void onReportSuccess(QuTouTiaoUpload uploadInfo, String result) throws Exception {
        Logger.debug(tag, String.format("%s 上报成功:%s", uploadInfo.convType, result));
    }

    private void onReportError(ApiError error) throws Exception {
        Logger.debug(tag, "errorCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }


}
