/*
 * Reports conversions with a PUT whose payload VivoParamsBuilder builds from the upload object and
 * setTag attaches, with headers from info.getHeadMap(). report requires srcId, advertiserId and
 * clientId, then resolves the OAID from the cache or through fetchOaid. upload then stamps the
 * hashed id into the data items before it builds the payload. Success logs the whole object with
 * the response, and errors log code and message.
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
import app.upload.VivoUpload;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.SpUtils;
import util.VivoParamsBuilder;

import java.util.List;

/*
 * remark vivo 广告数据上报
 */
public class VivoReporter extends OaidReporter{// 维沃

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/VivoSystem/report";
    private String logTag = "上传数据 数据回传  vivo ";

    /**
     * Writes md5(oaid) into every data item before sending.
     */
    private void upload(Context context,String host,VivoUpload info,String oaid) {
        // The items are changed in place, so the caller's upload object keeps the hashed user id
        // after this call.
        List<VivoUpload.DataItem> dataList = info.getDataList();
        // the oaid is hashed once for all items
        oaid = Md5Utils.md5(oaid);
        for (VivoUpload.DataItem item:dataList ) {
            item.setUserId(oaid);
        }
        Logger.debug(logTag,"UserId: " + oaid);
        // The payload is built only after the loop, so the builder sees items that already carry
        // the hashed user id.
        addParams(HttpRequest.newPut(host + reportUrl),info.getHeadMap())
                .setTag(VivoParamsBuilder.build(info))
                .asArray(String.class)
                .subscribe(responseT -> onSuccess(info, responseT),
                        (FailureCallback) error -> onError(error));
    }

    public void report(final Context context, final String host, final VivoUpload info) {
        if (info == null) {
            Logger.error(logTag, " 因为必传字段为空中断请求");
            return;
        }
        // All three ids must be non-empty; an empty data list is not checked and simply leaves no
        // items to stamp.
        if (TextUtils.isEmpty(info.getSrcId()) || TextUtils.isEmpty(info.getAdvertiserId()) ||
                TextUtils.isEmpty(info.getClientId())) {
            Logger.error(logTag, " 因为必传字段为空中断请求" + info);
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

    /**
     * Logs the full object, whose items now carry the hashed id, followed by the response.
     */
    private void onSuccess(VivoUpload info,String responseT) throws Exception {
        Logger.debug(logTag, info + "\n" + responseT);
    }

    private void onError(ApiError throwable) throws Exception {
        Logger.debug(logTag, "erroCode:" + throwable.getCode() + ", errorMsg:" + throwable.getMessage());
    }
}
