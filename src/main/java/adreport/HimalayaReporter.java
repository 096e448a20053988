/*
 * Reports an ad action with a PUT request that carries the conversion type, hashed device ids, IP,
 * channel, package name and app version, with headers from info.headMap. report rejects a null
 * object or an empty convType, then resolves the OAID from the cache or via fetchOaid. On the
 * fetch path the callback goes through uploadAfterOaid into upload. Responses and errors are only
 * logged.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;
import callback.FailureCallback;
import channel.ChannelConfig;
import http.HttpRequest;
import app.log.Logger;
import app.upload.XimalayaUpload;
import util.AppUtil;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

/**
 * <p> 喜马拉雅 </p>
 */
public class HimalayaReporter extends OaidReporter {
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/himalayaSystem/report";
    private String logTag = "上传数据 数据回传  喜马拉雅 ";

    private void upload(Context context, String host, XimalayaUpload info, String oaid) {
        String imei = DeviceInfo.getImei(0, context);
        String androidIdMd5 = DeviceInfo.getAndroidId(context);
        // The Android id hash is upper-cased and always sent, unlike the IMEI and OAID hashes: an
        // empty Android id becomes an empty androidId value.
        androidIdMd5 = TextUtils.isEmpty(androidIdMd5) ? "" : Md5Utils.md5(androidIdMd5).toUpperCase();
        // timestamp is epoch milliseconds at send time, and channel is read from the static
        // ChannelConfig.channel when the request is built.
        addParams(HttpRequest.newPut(host + reportUrl), info.headMap)
                .addParam("actType", info.convType)
                .addParam("androidId", androidIdMd5)
                .addParamIf("imeiMd5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("ip", NetworkUtil.getIp(context))
                .addParamIf("oaidMd5", Md5Utils.md5(oaid), !TextUtils.isEmpty(oaid))
                .addParam("timestamp", System.currentTimeMillis())
                .addParam("channel", ChannelConfig.channel)
                .addParam("pkg", context.getPackageName())
                .addParam("version", AppUtil.getVersion(context))
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(error));
    }

    public void report(final Context context, final String host, final XimalayaUpload info) {
        // Both a null object and an empty convType stop the report; the logged message appends
        // info, which string concatenation renders as "null" in the first case.
        if (info == null || TextUtils.isEmpty(info.convType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + info);
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);
        String oaid = SpUtils.getString(oaidKey, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, oaidValue -> uploadAfterOaid(context, host, info, oaidValue));
        } else {
            upload(context, host, info, oaid);
        }
    }

    private void onSuccess(XimalayaUpload info, String responseT) throws Exception {
        Logger.debug(logTag, info.convType + responseT);
    }

    /**
     * Errors are logged at debug level with code and message only, without the conversion type.
     */
    private void onError(ApiError throwable) throws Exception {
        Logger.debug(logTag, "errorCode:" + throwable.getCode() + ", errorMsg:" + throwable.getMessage());
    }

    /**
     * Forwards unchanged to upload; it is the target of the fetchOaid lambda in report.
     */
    private void uploadAfterOaid(Context context, String baseUrl, final XimalayaUpload info, String oaid) {
        upload(context, baseUrl, info, oaid);
    }

}
