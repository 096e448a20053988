/*
 * Base class for the reporters. It copies a string map onto an outgoing request as headers and
 * looks up the device OAID through UMConfigure. The static oaidKey names one preference slot
 * shared by every subclass that reads it, so a single successful lookup is reused by all of them.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import callback.OaidCallback;
import app.http2.RxHttp;
import http.HttpRequest;
import app.log.Logger;
import com.talvitia.sports.common.utils.SpUtils;

import java.util.Map;

/* <p> 封装 oaid 获取方法</p>
 * remark 广告数据上报 基类
 */
public class OaidReporter {

    protected static String oaidKey = "UPDATA_TAG_OAID";


    // every map entry is sent as a request header
    protected HttpRequest addParams(HttpRequest rxHttp, Map<String, String> map) {
        // The map must be non-null, or the loop throws; each pair is also printed to standard
        // output.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
            rxHttp.addHeader(entry.getKey(), entry.getValue());

        }
        return rxHttp;
    }

    /**
     * Delegates to addParams and does no other work.
     */
    protected HttpRequest addHeaders(HttpRequest request, Map<String, String> map) {
        return addParams(request, map);
    }

    // every map entry is sent as a request header
    protected RxHttp applyHeaders(RxHttp rxHttp, Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            rxHttp.addHeader(entry.getKey(), entry.getValue());
        }
        return rxHttp;
    }

    protected void fetchOaid(Context context, final OaidCallback callback) {

        // The callback runs only for a non-empty OAID, after it is stored under oaidKey; an empty
        // result ends the chain without a log beyond this line, so no upload follows.
        UMConfigure.getOaid(context, (s) -> {
            Logger.info("xiaomi  oaid", s);
            if (!TextUtils.isEmpty(s)) {
                SpUtils.putString(oaidKey, s);
                callback.onOaid(s);
            }
        });
    }
}
