/*
 * Reports an ad action by GET with the action type, the company, upper-cased md5 hashes of the
 * Android id, IMEI and OAID, the raw OAID, IP, model, OS release, a timestamp and the user agent,
 * plus headers from info.headMap. report requires convType and company. It then resolves the OAID
 * from the shared cache or fetchOaid before calling upload. Results are only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;
import callback.FailureCallback;
import callback.OaidCallback;
import http.HttpRequest;
import app.log.Logger;
import app.upload.WeiboUpload;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import util.NetworkUtil;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark xinlang 新浪 微博  广告数据上报
 */
public class WeiboReporter extends OaidReporter{

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/weiboSystem/report";
    private String logTag = "上传数据 数据回传  weibo xinlang 新浪 微博 ";

    @SuppressLint("CheckResult")
    private void upload(Context context,String host,WeiboUpload info,String oaid) {

        String imei = DeviceInfo.getImei(0, context);
        String androidId = DeviceInfo.getAndroidId(context);

        // Each hash is guarded twice by the same emptiness test: the ternary avoids hashing an
        // empty value and the flag drops the parameter. The IMEI is lower-cased before hashing, so
        // IMEIs differing only in letter case give one hash, and os joins "android" with the
        // release, e.g. "android13".
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParam("actType", info.convType)
                .addParamIf("androidIdMd5", TextUtils.isEmpty(androidId) ? "" : Md5Utils.md5(androidId).toUpperCase(), !TextUtils.isEmpty(androidId))
                .addParam("company", info.company)
                .addParamIf("imeiMd5", TextUtils.isEmpty(imei) ? "" : Md5Utils.md5(imei.toLowerCase()).toUpperCase(), !TextUtils.isEmpty(imei))
                .addParam("ip", NetworkUtil.getIp(context))
                .addParam("model", Build.MODEL)

                .addParam("oaid", oaid)
                .addParamIf("oaidMd5", TextUtils.isEmpty(oaid) ? "" : Md5Utils.md5(oaid).toUpperCase(), !TextUtils.isEmpty(oaid))
                .addParam("os", "android" + Build.VERSION.RELEASE)
                .addParam("ts", System.currentTimeMillis())
                .addParam("ua", DeviceInfo.getUserAgent())
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(error));
    }

    public void report(final Context context, final String host, final WeiboUpload info) {
        // A null object or an empty convType or company stops the report; the log then shows info,
        // rendered as "null" when absent.
        if (info == null || TextUtils.isEmpty(info.convType) ||
                TextUtils.isEmpty(info.company)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + info);
            return;
        }

        Logger.debug(logTag, "对象信息 ===>>>  " + info);

        final String oaid = SpUtils.getString(oaidKey,"");
        // When nothing is cached, upload runs in the fetch callback and only if a non-empty OAID
        // comes back.
        if (TextUtils.isEmpty(oaid)){
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String UserId) {
                    upload(context,host,info,UserId);
                }
            });
        }else{
            upload(context,host,info,oaid);
        }
    }

    private void onSuccess(WeiboUpload info,String responseT) throws Exception {
        Logger.debug(logTag, info.convType  + responseT);
    }

    /**
     * Errors are logged at debug level with code and message only.
     */
    private void onError(ApiError throwable) throws Exception {
        Logger.debug(logTag, "erroCode:" + throwable.getCode() + ", errorMsg:" + throwable.getMessage());
    }

}
