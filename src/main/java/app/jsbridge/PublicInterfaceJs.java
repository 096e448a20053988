/*
 * Bridges a WebView page to native screens, user session data and follow, payment and share
 * actions through methods the page calls by name. The host first calls bindWithLifecycle or
 * bindWebView, which store the WebView, lifecycle owner and context and then run init. Results go
 * back to the page as javascript: URLs built by invokeJsFunction and invokeJsFunctionWithArg,
 * which need the stored WebView. Login is split in two: login records a callback name, and the
 * login-success observer registered in init later calls it. UI work from bridge calls, which
 * arrive off the main thread, is posted to a main-looper Handler.
 */
package app.jsbridge;

import com.talvitia.sports.common.utils.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvitia.sports.anchor.AnchorRecordBean;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.AppRouteUtils.StringResources;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.context.AppHolder;

import app.provider.NavigationService;

import http.HttpCallback;
import callback.ResultCallback;

import app.news2.ProxyApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.route.MatchRouter;

import l5.DisplayHelper;

import app.constants.Constants;

import org.json.JSONObject;

import com.talvitia.sports.baselib.utils.ToastUtils;

import w5.ShareHelper;

public class PublicInterfaceJs implements IProvider {
    /**
     * Set only by init. Several methods cast it to Activity, and payAI casts it to BaseActivity,
     * so it must be one of those.
     */
    private Context context;
    private Gson gson = new Gson();
    private WebView webView;
    private LifecycleOwner lifecycleOwner;
    /**
     * Bound to the main looper so that toasts, dialogs, WebView calls and delayed JS callbacks run
     * on the UI thread rather than on the WebView's bridge thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Name of the page function to call after a login-success event; each call to login replaces
     * it.
     */
    private String loginCallback;
    /**
     * Resolved through ARouter on first use by follow or unFollow, then reused.
     */
    private NavigationService userProvider;
    private AiTitleListener aiTitleListener;

    public PublicInterfaceJs() {
    }

    @Override
    public void init(Context context) {
        this.context = context;
        getUserInfo();

        // The observer is registered only when a lifecycle owner was stored before init, which
        // bindWithLifecycle does; bindWebView alone skips it. When it fires, the page's stored
        // login callback is called with "1".
        if (lifecycleOwner != null) {
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                    .observe(lifecycleOwner, new Observer<UserInfo>() {
                        @Override
                        public void onChanged(UserInfo userInfo) {
                            if (!TextUtils.isEmpty(loginCallback)) {
                                invokeJsFunctionWithArg(loginCallback, "1");
                            }
                        }
                    });
        }
    }

    /**
     * Builds a call with no arguments, e.g. "shareSuccessFun" becomes
     * javascript:shareSuccessFun(). Nothing happens when no WebView is bound or the name is empty.
     */
    private void invokeJsFunction(String functionName) {
        try {
            if (webView != null && !TextUtils.isEmpty(functionName)) {
                webView.loadUrl("javascript:" + functionName + "()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, callback "cb" with arg 1 produces javascript:cb("1"). A JSON result therefore
     * reaches the page as a string, which the page must parse itself.
     */
    private void invokeJsFunctionWithArg(String functionName, String arg) {
        try {
            if (webView != null && !TextUtils.isEmpty(functionName)) {
                // 参数作为已转义的JS字符串字面量传入
                webView.loadUrl("javascript:" + functionName + "(" + JSONObject.quote(arg) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void login(String callback) {
        try {
            loginCallback = callback;
            if (!UserSession.isLoggedIn()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation((Activity) context, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注主播
     *
     * @param callback js回调方法名
     */
    @JavascriptInterface
    public void follow(String anchorId, final String callback) {
        // Without a provider or a lifecycle owner the method returns, and the page callback is
        // never called.
        if (userProvider == null) {
            userProvider = (NavigationService) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        }
        if (userProvider == null || lifecycleOwner == null) {
            return;
        }

        // Success is reported with code 200 and the server string as data. On failure the message
        // fills both msg and data.
        userProvider.fetchData(anchorId, new HttpCallback<String>(lifecycleOwner) {
            @Override
            public void onSuccess(String s) {
                try {
                    String result = buildResultJson(200, "操作成功", s);
                    invokeJsFunctionWithArg(callback, result);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int code, String message) {
                try {
                    String resultJson = buildResultJson(code, message, message);
                    invokeJsFunctionWithArg(callback, resultJson);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Produces, for example, {"code":200,"msg":"操作成功","data":"ok"}. Message and data pass through
     * ValueUtils.nonNullString first. Any exception from putOpt is printed, and the object built
     * up to that point is returned.
     */
    private String buildResultJson(int code, String message, String data) {
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.putOpt("code", code);
            resultJson.putOpt("msg", ValueUtils.nonNullString(message));
            resultJson.putOpt("data", ValueUtils.nonNullString(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultJson.toString();
    }


    @JavascriptInterface
    public void unFollow(String anchorId, final String callback) {
        // Same lazy provider lookup and early return as follow; only the provider call differs.
        if (userProvider == null) {
            userProvider = (NavigationService) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        }
        if (userProvider == null || lifecycleOwner == null) {
            return;
        }

        userProvider.fetchDataAsync(anchorId, new HttpCallback<String>(lifecycleOwner) {
            @Override
            public void onSuccess(String s) {
                try {
                    String resultJson = buildResultJson(200, "操作成功", s);
                    invokeJsFunctionWithArg(callback, resultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                try {
                    String resultJson = buildResultJson(code, message, message);
                    invokeJsFunctionWithArg(callback, resultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getName() {
        return "publicInterfaceJs";
    }

    @JavascriptInterface
    public String getAPPUserId() {
        // String concatenation turns the session id into its text form for the page.
        return UserSession.getUid2() + "";
    }

    @JavascriptInterface
    public String getUserInfo() {
        // On any exception the page receives this empty string instead of JSON.
        String UserInfo = "";
        try {
            JSONObject object = new JSONObject();
            String token = UserSession.getToken();
            UserInfo userInfo = UserSession.getUserInfo();
            // Without a logged-in user, only the token key is written. If the token is still null,
            // JSONObject.put drops the key, giving "{}".
            if (userInfo != null) {
                object.put("areaNo", userInfo.getAreaNo());
                object.put("phone", UserSession.getPhoneNum());
                object.put("userId", userInfo.getUid());
                object.put("client_type", "android");
                // The session token is preferred; the token stored on the user object is used only
                // when the session one is empty.
                if (TextUtils.isEmpty(token)) {
                    token = userInfo.getToken();
                }
            }
            object.put("token", token);
            UserInfo = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserInfo;
    }


    @JavascriptInterface
    public void goYouLiaoPage() {
        // Index 3 maps to StringResources.labelFour in toMainPage, which also finishes the current
        // page.
        toMainPage(3);
    }

    @JavascriptInterface
    public void goPreviewImage(String base64) {
        // Nothing is returned to the page; the outcome is shown only as a toast.
        saveBase64Image(base64);

    }

    /**
     * 保存base64到本地
     *
     * @param content 以data:image/png;base64为开头的完整base64
     */
    private void saveBase64Image(String content) {
        if (canSaveImage(context)) {
            try {
                if (context != null && !TextUtils.isEmpty(content)) {
                    // Keeps the text after the first comma, e.g. "data:image/png;base64,AAAA"
                    // becomes "AAAA". With no comma, indexOf returns -1, so the whole string is
                    // kept.
                    content = content.substring(content.indexOf(",") + 1);
                    Bitmap bitmap = decodeBase64Bitmap(content);
                    boolean b = saveBitmapToGallery(context, bitmap);
                    if (b) {
                        ToastUtils.show("保存成功");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show("保存失败");
        }
    }

    private boolean canSaveImage(Context context) {
        return false;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to a file named after the current milliseconds in
     * DisplayHelper's save directory, creating the folders if needed. It then broadcasts a
     * media-scanner intent so the gallery picks up the file. It returns the result of compress, or
     * false on an IOException.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        String saveFileDir = DisplayHelper.getSaveDirectory(context);
        String saveFileName = System.currentTimeMillis() + ".jpg";
        //目标文件
        File dirFile = new File(saveFileDir, saveFileName);
        try {
            //在指定路径下创建文件,将流写入流文件
            File dirs = dirFile.getParentFile();
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            if (!dirFile.exists()) {
                dirFile.createNewFile();
            }
            boolean result = false;
            FileOutputStream fileOutputStream = new FileOutputStream(dirFile);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            //通知图库更新
            Uri uri = Uri.fromFile(dirFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            return result == true ? true : false;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * base64解码
     *
     * @param base64 转bitmap
     */
    public Bitmap decodeBase64Bitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on bad input, and decodeByteArray returns
        // null when the bytes are not a decodable image.
        byte[] imageByteArray = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        return bitmap;
    }

    @JavascriptInterface
    public void goNextWebActivity(String url) {
        try {
            // Opens the URL with an empty sid and 0 as the last argument.
            WebActivity.start(context, url, "", true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转直播详情
     */
    @JavascriptInterface
    public void goLiveDetailPage(String anchorId) {
        try {
            // The target Activity class is read by name from the app config and loaded by
            // reflection. Only ClassNotFoundException is caught here, so other failures reach the
            // caller.
            Class clazz = Class.forName(AppHolder.getApplication().getAppConfig().getWWebClassName());
            Intent intent = new Intent();
            intent.setClass(context, clazz);
            LiveParams liveParams = new LiveParams();
            liveParams.setAnchorId(anchorId);
            intent.putExtra("params", liveParams);
            // NEW_TASK is set because context is not required to be an Activity for this call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到赛事数据库首页
     *
     * @param type 运动类型
     */
    @JavascriptInterface
    public void goMatchDataBase(String type) {
        try {
            // An empty type is ignored; otherwise it is converted with ParseUtils.parseInt and
            // passed as sportType.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            ARouter.getInstance().build("/SCORE/NViDetailActivity")
                    .withInt("sportType", ParseUtils.parseInt(type))
                    .navigation((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到赛事数据库详情
     */
    @JavascriptInterface
    public void goMatchDataBaseDetail(int matchId, String competitionType, String date) {
        try {
            ARouter.getInstance().build("/SCORE/WActivity")
                    .withSerializable("params", new MatchLibDetailParams(matchId, competitionType, date)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转球赛详情
     */
    @JavascriptInterface
    public void goMatchDetail(String matchId, String sportType) {
        try {
            // Both values are required; they are parsed to ints and opened on the "直播" tab.
            if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(sportType)) {
                return;
            }
            MatchRouter.openMatchTab(context, ParseUtils.parseInt(matchId), ParseUtils.parseInt(sportType), "直播");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void toMainPage(int index) {
        if (context == null) {
            return;
        }
        try {
            ((Activity) context).finish();
            String tab = "";
            switch (index) {
                case 0:
                    tab = StringResources.labelOne;
                    break;
                case 1:
                    tab = StringResources.labelThree;
                    break;
                case 2:
                    tab = StringResources.labelTwo;
                    break;
                case 3:
                    tab = StringResources.labelFour;
                    break;
                case 4:
                    tab = StringResources.labelFive;
                    break;

            }
            AppRouteUtils.postTaskIntegralEvent(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void goPlaybackPage(String anchorId, String chatId, String recordId, String recordJson) {
        try {
            String playUrl = "";
            // recordJson is optional; without it the play URL stays empty. chatId is stored as the
            // params' user id.
            if (!TextUtils.isEmpty(recordJson)) {
                AnchorRecordBean.RecordAddrBean bean = JsonUtils2.jsonToObject(recordJson, AnchorRecordBean.RecordAddrBean.class);
                playUrl = bean.getCanPlayUrl();
            }
            LiveVideoParams params = new LiveVideoParams();
            params.setAnchorId(anchorId);
            params.setUserId(chatId);
            params.setPlayUrl(playUrl);
            params.setRecordId(recordId);
            ARouter.getInstance().build("/LIVE/LiveVideoActivity")
                    .withSerializable("params", params)
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收ai标题
     */
    @JavascriptInterface
    public void getAITitle(String title) {
        // Called on the bridge thread, so a listener that touches views must switch to the main
        // thread itself.
        if (aiTitleListener != null) {
            aiTitleListener.onAiTitle(title);
        }
    }


    @JavascriptInterface
    public void goToModuleByBanner(String type, String data, String title, String shareUrl, String shareImageUrl) {
        try {
            // All five values go unchanged to BannerJumpHandler; context must be an Activity.
            BannerJumpHandler.handleBannerJump((Activity) context, type, data, title, shareUrl, shareImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过新闻id跳转
     *
     * @param type   1.公司赛事荣耀 !1.资讯
     */
    @JavascriptInterface
    public void goToNewsDetailById(int type, String detail) {
        try {
            // Type 1 opens the honor screen and any other value opens the news detail. Both get
            // NEWS_TYPE true and IS_REVIEW "2".
            String target = type == 1 ? "/INFORMATION/CompMatchHonorActivity" :
                    "/INFORMATION/InformationDetailActivity";
            ARouter.getInstance().build(target)
                    .withString("NEWS_ID", detail)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goToShare(String detail) {
        try {
            ShareHelper.shareContent(context, Constants.uiTextS1b, "活动", detail);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, shareSuccessFun is called on the page 500 ms later
            // whether or not sharing threw.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeJsFunction("shareSuccessFun");
                }
            }, 500);
        }
    }

    /**
     * 绑定WebView与生命周期
     */
    public void bindWithLifecycle(Context context, WebView webView, LifecycleOwner lifecycleOwner) {
        // The owner must be stored before bindWebView calls init, or no login observer is
        // registered, and follow and unFollow return early.
        this.lifecycleOwner = lifecycleOwner;
        bindWebView(context, webView);
    }

    public void bindWebView(Context context, WebView webView) {
        // The WebView is stored before init runs, so calls back to the page work as soon as the
        // observer fires.
        this.webView = webView;
        init(context);
    }

    @JavascriptInterface
    public void finishPage() {
        try {
            if (context != null) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void payAI(String playerId, String id) {

        // If the network is unavailable or either id is empty, the call stops after posting the
        // toast, and nothing is reported to the page.
        if (!NetworkUtils.isNetworkAvailable(context) || TextUtils.isEmpty(playerId) || TextUtils.isEmpty(id)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("网络不可用");
                }
            });
            return;
        }

        // Both ids must parse as integers; otherwise the call returns silently without showing the
        // loading dialog.
        final Integer dmId;
        final Integer dmPlayerId;
        try {
            dmId = Integer.valueOf(id);
            dmPlayerId = Integer.valueOf(playerId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // The loading dialog is shown before the request starts, and each result branch hides it
        // on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) context).showDialogLoading();
            }
        });
        new ProxyApi().fetchDmPrice(dmId, dmPlayerId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("购买成功");
                        // After a successful purchase the page is reloaded rather than notified
                        // through a callback.
                        webView.reload();
                        ((BaseActivity) context).hideDialogLoading();

                    }
                });
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(errorMessage);
                        ((BaseActivity) context).hideDialogLoading();
                        // Besides the toast, failure code 31008 also opens the wallet screen.
                        if (code == 31008) {
                            ARouter.getInstance().build("/USER/WalletActivity")
                                    .navigation(PublicInterfaceJs.this.context);
                        }
                    }
                });
            }
        });
    }

    public void setAiTitleListener(AiTitleListener aiTitleListener) {
        this.aiTitleListener = aiTitleListener;
    }

    /**
     * Receives titles that the page sends through getAITitle.
     */
    public interface AiTitleListener {
        public void onAiTitle(String title);
    }
}
