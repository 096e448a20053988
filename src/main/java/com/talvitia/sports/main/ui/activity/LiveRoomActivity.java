/*
 * Hosts a web page for a live anchor inside a RegisterInfoWebFragment and connects it to native
 * actions. getIntentData builds the page URL and the fragment arguments into the bundle field, and
 * initView then adds the fragment with that bundle. Back presses go through the page's JavaScript
 * when the page has loaded, and closing the screen posts true on the KEY_H5_ACTIVITIES_RESULT
 * event. Public methods let the page open live details, copy a link and save a Base64 image.
 */
package com.talvitia.sports.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.text.PromoTexts;

import image.ImageSaver;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.fragment.RegisterInfoWebFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.talvitia.sports.baselib.utils.ToastUtils;

import navigation.LiveNavigator;

import java.io.File;

public class LiveRoomActivity extends SystemBarActivity {


    /**
     * Anchor id read from the intent; it is used both in the page URL and for the live-details
     * navigation below.
     */
    private String hotAnchorId;
    /**
     * Fragment arguments filled by getIntentData and handed to the fragment in initView.
     */
    private Bundle bundle;
    private RegisterInfoWebFragment webFragment;
    private ImageView ivBack;

    /**
     * Does nothing when no user is logged in. The uid is sent as a string, so the screen is never
     * opened without a userId extra.
     */
    public static void toRegisterInfoWebActivity(Activity activity, String anchorId, String h5Url, boolean emulatorCheck) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra("hotAnchorId", anchorId);
        intent.putExtra("activitiesUrl", h5Url);
        intent.putExtra("userId", userInfo.getUid() + "");
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        hotAnchorId = intent.getStringExtra("hotAnchorId");

        String userId = intent.getStringExtra("userId");


        // The extras are appended with "&", so the given URL must already carry a query. For
        // example, "page?a=1" with userId 7 and anchor 9 becomes
        // "page?a=1&chanel=1&userId=7&anchorId=9".
        String url = intent.getStringExtra("activitiesUrl") + "&chanel=1" + "&userId=" + userId + "&anchorId=" + hotAnchorId;

        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putString("KEY_WEB_TITLE", PromoTexts.cashHint);
        bundle.putInt("KEY_WEB_JS_TYPE", 207);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.r0(this)
                .l0(true, 0.2f)
                .i0(getStatusBarColor())
                .Q(R.color.white)
                .H();

    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findView(R.id.ad);
        try {
            webFragment = new RegisterInfoWebFragment();
            // The fragment gets whatever bundle getIntentData stored; if that method has not run,
            // the arguments are null.
            webFragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ah, webFragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With no fragment, the back press is ignored entirely and the screen stays open.
        if (webFragment != null) {
            WebView webView = webFragment.getWebView();
            if (webView != null && webFragment.checkEnableLoad() && !webFragment.isLoading() && webFragment.isSuccess()) {
                //页面加载已经完毕，则直接执行finish无意义，只需要通过调用webView的js函数的回调来决定是否finish整个界面即可。
                webView.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String value) {
                        // Skips the result if the screen is already closing, so a late callback
                        // does not post the event or finish twice.
                        if (null != LiveRoomActivity.this && !LiveRoomActivity.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A result of exactly "isProxy" leaves the screen open and
                                        // lets the page handle going back itself. Any other
                                        // result, including null, closes the screen.
                                        if (!"\"isProxy\"".equals(value)) {// H5返回代理标识
                                            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                //WebView不存在、js交互或者页面还没加载完毕的时候需要按返回按钮的，直接执行finish即可
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.u0;
    }

    @Override
    protected void initData() {

    }


    /**
     * Navigates with the id stored from the intent, not the argument, and shows a toast instead
     * when that id is empty.
     */
    public void toLiveDetailsActivityOnChat(String anchorId) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            LiveNavigator.toLiveDetails(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }

    public void toLiveDetailsActivityOnLive(String anchorId) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            LiveNavigator.toLiveDetails(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }



    @Override
    protected void processClick(View v) {
    }

    /**
     * The trimmed link is placed on the clipboard, and a long toast tells the user it was copied.
     */
    public void toShareString(final String inviteUrl) {
        String link = ValueUtils.nonNullString(inviteUrl);
        ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(link.trim());
        showToastMsgLong("链接已复制成功\n去微信分享给好友吧～");
    }

    /**
     * H5传过来的Base64图片存储到本地
     */
    public void saveImageBase64(String base64) {
        // Decoding and saving run in a SubThreadTask. An empty path is the only failure signal
        // passed to the consumer.
        RxAsyncHelper.runAsync(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    String path = "";
                    // Data that decodes from Base64 but is not a readable image gives a null
                    // bitmap, which is reported as a failed save.
                    if (null == bitmap) {
                        return path;
                    }
                    return ImageSaver.saveBitmap("dq", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only after an exception, such as malformed Base64, and treated as a
                // failed save.
                return "";
            }
        }, new ResultConsumer<String>() {
            @Override
            public void accept(@NonNull String path) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("保存失败，请稍后重试");
                } else {
                    ToastUtils.showToast("图片已保存至本地");
                    //保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(new File(path));
                    // Asks the media scanner to index the saved file so that the image shows up
                    // for other apps.
                    Intent intentBC = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intentBC);
                }
            }
        });
    }
}
