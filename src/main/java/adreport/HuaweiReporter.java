/*
 * Reports a conversion with a GET carrying the OAID, the conversion type, and the app and client
 * values held in the upload object, plus headers from info.headMap. report resolves the OAID from
 * the shared cache or through fetchOaid before calling upload. upload is public, so a caller can
 * also send with an OAID it supplies and skip that lookup.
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
import app.upload.HuaweiUpload;
import com.talvitia.sports.common.utils.SpUtils;

/**
 * remark 华为 广告数据上报
 */
public class HuaweiReporter extends OaidReporter{

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/huawei/report";
    private String logTag = "上传数据 数据回传华为";

    /**
     * Only a null info is rejected; appId, clientId and clientSecret are added without any check.
     */
    public void report(final Context context, final String host, final HuaweiUpload info) {
        if (info == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);
        final String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String UserId) {
                    Logger.debug(logTag, "UserId: " + UserId);
                    upload(context, host, info, UserId);
                }
            });
        } else {
            upload(context, host, info, oaid);
        }

    }

    @SuppressLint("CheckResult")
    public void upload(Context context, String host, HuaweiUpload info, String oaid) {
        // oaId is guarded by an emptiness check, but on the report path it is always non-empty,
        // because both branches hand over a non-empty value.
        addParams(HttpRequest.newGet(host + reportUrl), info.headMap)
                .addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid))
                .addParam("type", info.convType)
                .addParam("appId", info.appId)
                .addParam("clientId", info.clientId)
                .addParam("clientSecret", info.clientSecret)
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(info, error));
    }

    private void onSuccess(HuaweiUpload info,String responseT) throws Exception {
        Logger.debug(logTag,info.convType + responseT);
    }
    /**
     * Logs type, message and code at error level; nothing is retried.
     */
    private void onError(HuaweiUpload info,ApiError throwable) throws Exception {
        Logger.error(logTag,info.convType + throwable.getMessage() + "  " + throwable.getCode());
    }
}
