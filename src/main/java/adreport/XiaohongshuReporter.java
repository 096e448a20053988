/*
 * Reports an ad event by GET with the event type, the advertiser id, the package name as platform
 * and a timestamp, plus a hashed IMEI and the raw OAID when present. Headers come from
 * info.headMap. report requires convType, resolves the OAID from the shared cache or via
 * fetchOaid, and then calls upload. Results are only logged.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports8.encrypt.StringChartEncrypt;

import api.ApiError;
import callback.FailureCallback;
import callback.OaidCallback;
import http.HttpRequest;
import app.log.Logger;
import app.upload.XiaohongshuUpload;
import util.DeviceInfo;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.SpUtils;

/*
 * remark xiaohongshu 小红书 广告数据上报
 */
public class XiaohongshuReporter extends OaidReporter{// 小红书

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/juguanADSystem/report";
    private String logTag = "上传数据 数据回传  xiaohongshu ";

    private void upload(Context context,String host,XiaohongshuUpload info,String oaid) {

        String imei = DeviceInfo.getImei(0, context);

        // The advertiser_id value comes from info.secondaryName, and platform carries the app
        // package name; imei_md5 and oaid use addParamIf with emptiness checks.
        addParams(HttpRequest.newGet(host + reportUrl),info.headMap)
                .addParamIf("imei_md5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("advertiser_id", info.secondaryName)
                .addParam("event_type", info.convType)
                .addParam("platform", context.getPackageName())
                .addParam("ts", System.currentTimeMillis())
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(error));
    }

    public void report(final Context context, final String host, final XiaohongshuUpload info) {
        // A null object or an empty convType aborts; secondaryName is not checked and is sent as
        // is.
        if (info == null || TextUtils.isEmpty(info.convType)) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + info);
            return;
        }

        Logger.debug(logTag, "对象信息 ===>>>  " + info);

        // The OAID cache is shared with the other reporters through oaidKey, so a value fetched
        // for any of them is reused here.
        final String oaid = SpUtils.getString(oaidKey,"");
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

    private void onSuccess(XiaohongshuUpload info,String responseT) throws Exception {
        Logger.debug(logTag, info.convType + responseT);
    }

    /**
     * Only code and message are logged; the event is not retried.
     */
    private void onError(ApiError throwable) throws Exception {
        Logger.debug(logTag, "erroCode:" + throwable.getCode() + ", errorMsg:" + throwable.getMessage());
    }
}
