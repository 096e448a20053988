/*
 * Reports an ad action via GET with the action type, the device advertising id, a timestamp, the
 * package name and the app version, taking headers from info.headMap. Unlike every other reporter
 * here it does not use fetchOaid. It reads the id through AdvertisingIdClient on a new thread,
 * caches it under its own preference key, and uploads from that thread. If the client returns null
 * or throws, nothing is sent and the failure is only logged.
 */
package adreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talvitia.sports8.encrypt.StringChartEncrypt;
import com.hihonor.ads.identifier.AdvertisingIdClient;

import api.ApiError;
import callback.FailureCallback;
import http.HttpRequest;
import app.log.Logger;
import app.upload.HonorDataUpload;
import util.AppUtil;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark 荣耀 广告数据上报
 */
public class HonorReporter extends OaidReporter{// 荣耀

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/rongyao/report";
    private String logTag = "上传数据 数据回传 荣耀 honor ";

    @SuppressLint("CheckResult")
    private void upload(Context context,String host,HonorDataUpload info,String oaid) {

        // The OAID here may be whatever the identifier client returned, including an empty value,
        // so the oaid parameter is guarded by addParamIf.
        Logger.debug(logTag,info.actType + "     " + oaid);
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParam("actType", info.actType)
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("ts", System.currentTimeMillis())
                .addParam("pkg", context.getPackageName())
                .addParam("version", AppUtil.getVersion(context))
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(error));
    }

    public void report(final Context context, final String host, final HonorDataUpload info) {
        // actType is required; the head map is not checked here, but addParams iterates it, so it
        // must be non-null.
        if (info == null || TextUtils.isEmpty(info.actType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);
        // This cache key is separate from oaidKey, so an id stored by fetchOaid for the other
        // reporters is never reused here, and the reverse.
        final String oaid = SpUtils.getString("honor_oaid","");
        if (TextUtils.isEmpty(oaid)){
            // the Honor advertising id is read off the main thread
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (idInfo != null) {
                            // The id is cached before uploading, so later reports skip the thread
                            // even if this upload fails.
                            String oaid = idInfo.id;
                            SpUtils.putString("honor_oaid",oaid);
                            upload(context, host, info, oaid);
                            Log.i(logTag, "getAdvertisingIdInfo id=" + idInfo.id + ", isLimitAdTrackingEnabled=" + idInfo.isLimit);
                        } else {
                            Log.e(logTag, "getAdvertisingIdInfo info is null!!");
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup or from building the request inside upload
                        // is caught here and only logged, so the report is silently dropped.
                        Log.i(logTag, "getAdvertisingIdInfo Exception: ", e);
                    }
                }
            }.start();
        }else{
            upload(context,host,info,oaid);
        }
    }

    private void onSuccess(HonorDataUpload info, String responseT) throws Exception {
        Logger.debug(logTag,info.actType + responseT);
    }

    private void onError(ApiError throwable) throws Exception {
        Logger.debug(logTag, "erroCode:" + throwable.getCode() + ", errorMsg:" + throwable.getMessage());
    }
}
