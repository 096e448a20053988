/*
 * Reports a conversion event (convType) to a server endpoint as a GET request. reportData rejects
 * a null upload or an empty convType. It then sends using the OAID cached under the inherited
 * oaidKey, or one delivered later by fetchOaid. The request carries only a hashed IMEI, the OAID,
 * the event type and a millisecond timestamp. Success and failure handlers just log.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import http.HttpRequest;

import callback.FailureCallback;
import callback.OaidCallback;

import app.log.Logger;

import api.ApiError;

import app.upload.SouHuUpload;

import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.SpUtils;

public class SohuReporter extends OaidReporter {
    private String tag = "上传数据 数据回传  souhu ";
    private final static String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/sohu2ADSystem/report";

    public void reportData(Context context, String url, final SouHuUpload uploadInfo) {
        // Returns before any OAID lookup, so no request and no fetch happen for an incomplete
        // upload.
        if (uploadInfo == null || TextUtils.isEmpty(uploadInfo.convType)) {
            Logger.error(tag, " 因为必传字段为空中断请求" + uploadInfo);
            return;
        }
        Logger.debug(tag, "对象信息 ===>>>  " + uploadInfo);
        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            // The callback's userId argument becomes the OAID of the report.
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String userId) {
                    reportWithOaId(context, url, uploadInfo, userId);
                }
            });
        } else {
            reportWithOaId(context, url, uploadInfo, oaid);
        }
    }

    private void reportWithOaId(Context context, String url, SouHuUpload uploadInfo, String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        // The IMEI is hashed with no case change here. imei_md5 and oaid are attached only when
        // their source values are non-empty, while event_type and ts are always sent.
        addHeaders(HttpRequest.newGet(url + reportUrl), uploadInfo.headMap)
                .addParamIf("imei_md5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("event_type", uploadInfo.convType)
                .addParam("ts", System.currentTimeMillis())
                .asArray(String.class)
                .subscribe((String response) -> onReportSuccess(uploadInfo, response)
                        , (FailureCallback) error -> onReportError(error));
    }

    private void onReportError(ApiError error) throws Exception {
        Logger.debug(tag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    private void onReportSuccess(SouHuUpload uploadInfo, String result) throws Exception {
        Logger.debug(tag, uploadInfo.convType + result);
    }


}
