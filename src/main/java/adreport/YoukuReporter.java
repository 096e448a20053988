/*
 * Reports a conversion action to a server endpoint as a GET request. reportData takes the OAID
 * cached under the inherited oaidKey, or waits for fetchOaid to deliver one through an
 * OaidCallback. reportWithOaId sends IMEI-derived values, the OAID, actType as event_type, IP, a
 * fixed os value, a timestamp, user agent, package name and app version. The static handlers only
 * log results keyed by event_type.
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

import app.upload.YoukuUpload;

import util.AppUtil;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

public class YoukuReporter extends OaidReporter {
    private static String tag = "上传数据 数据回传 优酷 api";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/youku/report";


    /**
     * Suppresses lint's warning about the ignored value returned by subscribe.
     */
    @SuppressLint("CheckResult")
    private void reportWithOaId(Context context, String url, String oaid, YoukuUpload quTouTiaoUpload) {
        String imei = DeviceInfo.getImei(0, context);


        Logger.debug(tag, "oaid : " + oaid);
        Logger.debug(tag, "uniqueId : " + imei);

        // MD5 of the upper-cased IMEI, or of an empty string. Only its DeviceInfo.hash form is
        // sent, as uid, and only when an IMEI exists.
        String imeiMd5 = Md5Utils.md5(TextUtils.isEmpty(imei) ? "" : imei.toUpperCase());
        addHeaders(HttpRequest.newGet(url + reportUrl), quTouTiaoUpload.headMap)
                .addParamIf("imei", Md5Utils.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .addParamIf("uid", DeviceInfo.hash(imeiMd5), !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("event_type", quTouTiaoUpload.actType)
                .addParam("ip", NetworkUtil.getIpAddress(context))
                .addParam("os", "1")
                .addParam("timestamp", System.currentTimeMillis())
                .addParam("ua", DeviceInfo.getUserAgent())
                .addParam("channel", context.getPackageName())
                .addParam("version", AppUtil.getAppVersion(context))
                .asArray(String.class)
                .subscribe((String response) -> onReportSuccess(quTouTiaoUpload, response)
                        , (FailureCallback) error -> onReportError(quTouTiaoUpload, error));
    }

    private static void onReportSuccess(YoukuUpload uploadInfo, String result) throws Exception {
        Logger.debug(tag, "请求成功  event_type:" + uploadInfo.actType + ", result: " + result);
    }

    private static void onReportError(YoukuUpload uploadInfo, ApiError error) throws Exception {
        Logger.debug(tag, "请求失败   event_type:" + uploadInfo.actType + ", error msg:" + error.getErrorMsg() + ",  error code:" + error.getErrorCode());
    }

    /**
     * No field of the upload is checked before sending. Both branches end in reportWithOaId, with
     * the OAID as the third argument.
     */
    public void reportData(Context context, String url, YoukuUpload uploadInfo) {
        Logger.debug(tag, "对象信息 ===>>>  " + uploadInfo);
        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // The userId passed in is logged and then sent as the oaid.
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


}
