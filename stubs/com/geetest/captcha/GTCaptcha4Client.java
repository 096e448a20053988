// Stand-in for the GeeTest captcha v4 SDK's com.geetest.captcha.GTCaptcha4Client (an outside captcha
// service): no captcha can be shown here, so every verification reports failure ("captcha
// unavailable") through the failure listeners and never reports success.
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        String error = "{\"code\":\"-1\",\"msg\":\"captcha unavailable\"}";
        for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
            listener.onFailure(error);
        }
        return this;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        successListeners.clear();
        failureListeners.clear();
    }
}
