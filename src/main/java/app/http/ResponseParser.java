/*
 * Contract for turning an OkHttp Response into T, with a shared default that reads the body as
 * text. parseString reads the body once and runs the string hook unless the request opted out. It
 * then logs the text, notifies the configured body listener, and, for bodies containing certain
 * markers, reports code and msg to the configured logger.
 */
package app.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

import network.ResponseHelper;

import app.http2.RequestHooks;
import app.http2.RxHttpConfig;

@SuppressWarnings("rawtypes")
public interface ResponseParser<T> {

    default String parseString(Response response) throws IOException {
        boolean needDecryptData = true;
        String result = ResponseHelper.getBody(response).string();
        // A request header data-decrypt equal to false skips the hook; any other value, or no
        // header, keeps it on.
        if ("false".equals(response.request().header("data-decrypt"))) {
            needDecryptData = false;
        }
        if (needDecryptData) {
            result = RequestHooks.applyStringHook(result);
        }
        rxhttp.wrapper.utils.LogUtil.log(response, result);
        // Failures in the listener or in the JSON parse for logging are printed and swallowed, so
        // the body text is still returned.
        try {
            if (RxHttpConfig.getConverter() != null) {
                RxHttpConfig.getConverter().onDecryptedBody(result);
            }

            // This is a plain substring match on the whole body, so a marker anywhere in it
            // triggers the JSON parse, not only one in the code field.
            boolean needLog = result.contains("9527") || result.contains("9528") || result.contains("9529");
            if (!TextUtils.isEmpty(result) && needLog) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (RxHttpConfig.getLogger() != null) {
                    RxHttpConfig.getLogger().log(code, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    T parse(Response response) throws IOException;
}
