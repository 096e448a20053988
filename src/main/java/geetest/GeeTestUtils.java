package geetest;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.geetest.captcha.GTCaptcha4Client;

import org.json.JSONObject;

import skin2.RemoteConfigManager;

/**
 * The GeeTest captcha shown before an SMS code is sent or a password login is made. The captcha id
 * comes from the remote config (RemoteConfigManager.getFourId). A passed captcha calls
 * GeeTestListener.onSuccess; a failed or unavailable one calls onFailed with the SDK's error code and
 * message.
 */
public class GeeTestUtils {

    public interface GeeTestListener {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    private static final int ERROR_UNKNOWN = -1;

    private GTCaptcha4Client client;

    public GeeTestUtils(Context context, GeeTestListener listener) {
        client = GTCaptcha4Client.getClient(context)
                .init(RemoteConfigManager.getInstance().getFourId())
                .addOnSuccessListener((status, response) -> {
                    if (listener == null) {
                        return;
                    }
                    if (status) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(ERROR_UNKNOWN, response);
                    }
                })
                .addOnFailureListener(error -> {
                    if (listener != null) {
                        listener.onFailed(errorCode(error), errorMessage(error));
                    }
                });
    }

    /** The SDK reports errors as JSON with "code" and "msg"; anything else keeps the raw text. */
    private static int errorCode(String error) {
        try {
            return new JSONObject(error).optInt("code", ERROR_UNKNOWN);
        } catch (Exception e) {
            return ERROR_UNKNOWN;
        }
    }

    private static String errorMessage(String error) {
        try {
            String msg = new JSONObject(error).optString("msg");
            return TextUtils.isEmpty(msg) ? error : msg;
        } catch (Exception e) {
            return error;
        }
    }

    public void startVerify() {
        if (client != null) {
            client.verifyWithCaptcha();
        }
    }

    public void show() {
        startVerify();
    }

    public void showGeeTest() {
        startVerify();
    }

    public void startVerification() {
        startVerify();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (client != null) {
            client.configurationChanged(newConfig);
        }
    }

    public void onConfigChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public void updateConfiguration(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public void destroy() {
        if (client != null) {
            client.destroy();
            client = null;
        }
    }

    public void release() {
        destroy();
    }
}
