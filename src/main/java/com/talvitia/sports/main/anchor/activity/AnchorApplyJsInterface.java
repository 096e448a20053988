/*
 * Bridges JavaScript on the anchor application web page to its hosting SpAuActivity. The host
 * calls attach with the activity and the WebView, and page script then calls the
 * @JavascriptInterface methods. Those calls arrive off the main thread, so each method that
 * changes the UI checks that the activity is set and not finishing, then posts a private run*
 * helper through runOnUiThread. Navigation, camera and album calls go straight to the activity,
 * and getAnchorApplySaveParams hands the page the session's user id and token as JSON. onDestroy
 * drops both references, after which every guarded call does nothing.
 */
package com.talvitia.sports.main.anchor.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

import app.webbridge.WebHostBridge;

/**
 * 开通主播
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface implements WebHostBridge {

    /**
     * Set only by init. It stays null when the context was missing or was not a SpAuActivity, and
     * then every guarded bridge call becomes a no-op.
     */
    private SpAuActivity activity;
    /**
     * Stored by attach and cleared by onDestroy.
     */
    private WebView webView;

    @Override
    public String getName() {
        return "anchorApplyJs";
    }

    @Override
    public void init(Context context) {
        try {
            if (context != null) {
                // A context of another type throws ClassCastException here. It is caught below, so
                // activity stays null and the host does not crash.
                activity = (SpAuActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attach(Context context, WebView webView) {
        // Reuses init so that the activity cast and its failure handling stay in one place.
        init(context);
        this.webView = webView;
    }

    @Override
    public void onDestroy() {
        // Dropping these references lets the activity and WebView be collected even if the page
        // still holds the bridge object, and later calls fail the null checks.
        webView = null;
        if (activity != null) {
            activity = null;
        }
    }

    @JavascriptInterface
    @Override
    public void setOnBackPressed(String js) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Hands the script to the activity on the UI thread, because bridge calls arrive
                // on a WebView background thread.
                activity.runOnUiThread(() -> runSetOnBackPressed(js));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setPageTitle(String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runSetPageTitle(title));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url, String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                WebActivity.start(activity, url, title, true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String protocolKind) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // This overload passes protocolKind as the page address and uses a fixed protocol
                // title, with the same trailing arguments as the two-argument forward.
                WebActivity.start(activity, protocolKind, "星河体育协议", true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void back() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            // Posted even when the activity is already gone or finishing, so listeners on
            // KEY_ANCHOR_APPLY_STATE_CHANGE are notified with true whenever the page calls back.
            LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class)
                    .post(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showPageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runShowPageLoading());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void hidePageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runHidePageLoading());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runShowDialogLoading());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void hideDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runHideDialogLoading());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgShort(String msg) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runShowToastMsgShort(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgLong(String msg) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runShowToastMsgLong(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public String getAnchorApplySaveParams() {
        // Returned unchanged if building the JSON throws.
        String params = "";
        try {
            JSONObject object = new JSONObject();
            String token = UserSession.getToken();
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                object.put("userId", userInfo.getUid());
                // A blank session token falls back to the token stored on the user info. For
                // example, a session token "" and a user-info token "abc" give "token":"abc" next
                // to userId.
                if (TextUtils.isEmpty(token)) {
                    token = userInfo.getToken();
                }
            }
            // Without user info only the token key is written. org.json removes a key whose value
            // is null, so a null token with null user info gives "{}".
            object.put("token", token);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @JavascriptInterface
    @Override
    public void runCamera(String fileName) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Hands the file name to the activity, which owns the camera flow. Like runAlbum,
                // this call is not posted to the UI thread.
                activity.startOpenCamera(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void runAlbum(String fileName) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.startOpenAlbum(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void login() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> runLogin());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runLogin() {
        // Starts the login screen for a result, so when it returns the activity's onActivityResult
        // receives REQUEST_LOGIN_CODE.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity, REQUEST_LOGIN_CODE);
    }

    private void runSetOnBackPressed(String js) {
        activity.setOnBackPressed(js);
    }

    private void runSetPageTitle(String title) {
        activity.setPageTitle(title);
    }

    private void runShowPageLoading() {
        activity.showPageLoading();
    }

    private void runHidePageLoading() {
        activity.hidePageLoading();
    }

    private void runShowDialogLoading() {
        activity.showDialogLoading();
    }

    private void runHideDialogLoading() {
        activity.hideDialogLoading();
    }

    private void runShowToastMsgShort(String msg) {
        activity.showToastMsgShort(msg);
    }

    private void runShowToastMsgLong(String msg) {
        activity.showToastMsgLong(msg);
    }

    /**
     * Request code that identifies the login screen's result in the activity.
     */
    private static final int REQUEST_LOGIN_CODE = 3000;
}
