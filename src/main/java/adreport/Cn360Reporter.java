/*
 * Sends an ad conversion report as a GET carrying the event type and md5 hashes of the IMEI and
 * OAID, with info.headMap as headers. report resolves the OAID first, from the shared preference
 * cache or through fetchOaid, and only then calls upload. On a first run the request therefore
 * waits for the asynchronous lookup, and the outcome is only logged.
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
import app.upload.DianJing360Upload;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark 点睛全-360 广告数据上报
 */
public class Cn360Reporter extends OaidReporter{

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/cn360/report";
    private String logTag = "上传数据 数据回传360点睛";

    /**
     * Only a null info is rejected; convType and the head map are passed through unchecked.
     */
    public void report(final Context context, final String host, final DianJing360Upload info) {
        if (info == null) {
            Logger.error(logTag," 因为必传字段为空中断请求");
            return;
        }
        Logger.debug(logTag, "对象信息 ===>>>  " + info);
        final String oaid = SpUtils.getString(oaidKey,"");
        if (TextUtils.isEmpty(oaid)){
            fetchOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String UserId) {
                    Logger.debug(logTag,"UserId: " + UserId);
                    upload(context, host, info, UserId);
                }
            });
        }else{
            upload(context,host,info,oaid);
        }

    }

    @SuppressLint("CheckResult")
    private void upload(Context context,String host,DianJing360Upload info,String oaid) {
        String imei = DeviceInfo.getImei(0, context);

        Logger.debug(logTag, "oaid : " + oaid);
        Logger.debug(logTag, "imei : " + imei);
        // Both hashes are added with addParam rather than addParamIf, so an imei parameter is sent
        // even when the IMEI lookup returned an empty string.
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParam("eventType", info.convType)
                .addParam("imei", Md5Utils.md5(imei))
                .addParam("oaid", Md5Utils.md5(oaid))
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(info, error));
    }

    private void onSuccess(DianJing360Upload info, String responseT) throws Exception {
        Logger.debug(logTag,info.convType + responseT);
    }
    /**
     * Logs the conversion type, error message and code at error level; the report is not retried.
     */
    private void onError(DianJing360Upload info, ApiError throwable) throws Exception {
        Logger.error(logTag,info.convType + throwable.getMessage() + "  " + throwable.getCode());
    }
}
