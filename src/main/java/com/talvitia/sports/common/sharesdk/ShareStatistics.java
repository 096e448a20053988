/*
 * Lazily created singleton that reports a completed share to the server through NewsApi.addShare.
 * For flag "1" it also posts the server's response on the LiveEventBus key
 * KEY_MICRO_SHARE_STATISTICS.
 */
package com.talvitia.sports.common.sharesdk;

import android.text.TextUtils;

import app.config.NewsApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ResultCallback;

public class ShareStatistics {

    private NewsApi api;


    private static ShareStatistics instance;

    private ShareStatistics() {
        api = new NewsApi();
    }

    public static ShareStatistics getInstance() {
        if (instance == null) {
            instance = new ShareStatistics();
        }
        return instance;
    }


    public void uploadStatistics(String flag, String id) {
        try {
            // Flag "0" and an empty flag skip the upload. A null flag makes equals throw; the
            // catch below prints it, so nothing is sent.
            if (flag.equals("0") || TextUtils.isEmpty(flag)) {
                return;
            }
            api.addShare(flag, id, new ResultCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (flag.equals("1")) {
                        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).post(result);
                    }
                }

                @Override
                public void onFailed(int code, String reason) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
