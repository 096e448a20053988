/*
 * Opens web pages in a fragment-hosted screen. The static start overloads put the URL, title, back
 * flags and sport type, plus right-side text in one variant, into Intent extras whose keys match
 * those BaseWebFragment2 reads. The activity hosts a WebNavFragment and turns on hardware
 * acceleration and the soft keyboard height provider after its content view is set. It reports a
 * successful result for request 0x64 to the page by running a JavaScript function.
 */
package com.talvitia.sports.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvitia.sports.baselib.base.activity.BaseNavJavaActivity;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.SoftKeyboardHeightProvider;

public class WebActivity extends BaseNavJavaActivity {

    /**
     * The defaults are an empty title, a hidden toolbar and back navigation allowed.
     */
    public static void start(Context activity, String webUrl, int sportsType) {
        start(activity, webUrl, "", false, true,sportsType);
    }

    public static void start(Context activity, String webUrl, String title, boolean isShowToolBar, int sportsType) {
        start(activity, webUrl, title, isShowToolBar, true,sportsType);
    }
    /**
     * Delegates to the right-text variant with back navigation allowed.
     */
    public static void start(Context activity, String webUrl, String title, boolean isShowToolBar,int sportsType,String rightContent) {
        start(activity, webUrl, title, isShowToolBar, true, sportsType,rightContent);
    }
    public static void start(Context activity, String webUrl, String title, boolean isShowToolBar,  boolean isCanBack, int sportsType) {
        // A null context falls back to the application context. NEW_TASK is added because starting
        // an activity from a non-activity context requires it.
        Context context = null == activity ? AppUtils.getContext() : activity;
        Intent intent = new Intent(context, WebActivity.class);
        if (null == activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", webUrl);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", isCanBack);
        // Swipe-back is always off for pages opened here.
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isShowToolBar);
        intent.putExtra("SPORT_TYPE",sportsType);
        // Launch failures are only printed, so the caller gets no signal that nothing opened.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void start(Context activity, String webUrl, String title, boolean isShowToolBar,  boolean isCanBack, int sportsType,String rightContent) {
        Context context = null == activity ? AppUtils.getContext() : activity;
        Intent intent = new Intent(context, WebActivity.class);
        if (null == activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", webUrl);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", isCanBack);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isShowToolBar);
        intent.putExtra("SPORT_TYPE",sportsType);
        intent.putExtra("KEY_WEB_RIGHT_TEXT",rightContent);
        // This variant always flags the right image as shown, alongside the right text.
        intent.putExtra("KEY_WEB_Show_Right_Image",true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();
        // The window is forced to hardware acceleration, which pairs with the hardware layer the
        // fragment sets when a page finishes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        SoftKeyboardHeightProvider.attach(this);
    }

    @Override
    protected Fragment getContentFragment() {
        return new WebNavFragment();
    }

    @Override
    public boolean initScore() {
        // The result is true only when SPORT_TYPE is 1. A missing extra reads as 0, which gives
        // false.
        return getIntent().getIntExtra("SPORT_TYPE",0) == 1;
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }


    @Override
    protected boolean isOverride() {
        return false;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x64 with RESULT_OK reaches the page.
        if(requestCode == 0x64 && resultCode == RESULT_OK){
            try {
                // The base-class fragment is cast to WebNavFragment. Any failure in the cast or
                // the load is caught and printed, so no JavaScript call is made.
                WebView webView = ((WebNavFragment) fragment).getWebView();
                 webView.loadUrl("javascript:shareSuccessFun()");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
