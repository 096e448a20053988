/*
 * Lets page JavaScript set the title of the hosting AliBActivity. init or attach keeps that
 * activity, and showTitle passes a title to it while it is still running.
 */
package com.talvitia.sports.user.ui.presenter;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.user.ui.account.activity.AliBActivity;

import app.webbridge.WebTitleBridge;

@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface implements WebTitleBridge {


    private AliBActivity activity;

    @Override
    public void init(Context context) {
        try {
            // A context of another type throws here and is caught, leaving activity as it was
            // (null on first use), so showTitle then does nothing.
            activity = (AliBActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attach(Context context, WebView view) {
        init(context);
    }

    @Override
    public String getName() {
        return "KJPaymentJs";
    }

    /**
     * title显示
     *
     * @param title 标题
     */
    @JavascriptInterface
    @Override
    public void showTitle(String title) {
        if (activity != null && !activity.isFinishing()) {
            activity.showTitle(title);
        }
    }
}
