/*
 * Hosts an H5 page in the base web fragment and adds page-specific behaviour. The factory methods
 * pack the URL and setup values into the arguments Bundle. initData reads an optional placeholder
 * background colour back out, and the retry button reruns initData. File uploads take two steps:
 * onShowFileChooser stores the WebView's callback and launches an image picker, then
 * onActivityResult hands the picked Uri or Uris to whichever callback is pending and clears it.
 * Page navigation is routed by URL prefix or suffix either to an external Intent or back into the
 * WebView.
 */
package com.talvitia.sports.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.constants.Constants;

/**
 * Description:
 * 对于h5 webpage的Fragment，提供通用功能
 */
public class H5WebFragment extends BaseWebFragment {
    /**
     * Request code that ties the picker launched by openImageChooserActivity to its result in
     * onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1001;

    /**
     * Pending single-Uri callback from the one-argument onShowFileChooser; it stays set until a
     * result is delivered to it.
     */
    private ValueCallback<Uri> upMessage = null;
    /**
     * Pending Uri-array callback from the WebView overload; when both callbacks are set, this one
     * is answered first.
     */
    private ValueCallback<Uri[]> upMessageAboveL = null;


    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    /**
     * Builds a fragment for webUrl with JS type 201 and a placeholder colour string that initData
     * later parses.
     */
    public static H5WebFragment newInstance(String webUrl) {
        H5WebFragment webPageFragment = new H5WebFragment();
        Bundle args = new Bundle();
        args.putString("KEY_WEB_URL", webUrl);
        args.putInt("KEY_WEB_JS_TYPE", 201);
        webPageFragment.setArguments(args);
        args.putString("WEB_FRAGMENT_COLOR", "#8A1639");
        return webPageFragment;
    }

    /**
     * Records sportType and uses JS type 205; it stores no colour, so initData leaves the
     * placeholder background as it was.
     */
    public static H5WebFragment newInstance(String webUrl, int sportType) {
        H5WebFragment webPageFragment = new H5WebFragment();
        Bundle args = new Bundle();
        args.putString("KEY_WEB_URL", webUrl);
        args.putInt("SPORT_TYPE", sportType);
        args.putInt("KEY_WEB_JS_TYPE", 205);
        webPageFragment.setArguments(args);
        return webPageFragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the loading state, then reruns initData so the page load starts over.
                    hidePageLoading();
                    initData();
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Color.parseColor throws on a malformed string and getArguments can be null; either
        // failure is caught and only logged, and the default background stays.
        try {
            String color = getArguments().getString("WEB_FRAGMENT_COLOR");
            if (getPlaceholderView() != null && !TextUtils.isEmpty(color)) {
                getPlaceholderView().setBgColor(Color.parseColor(color));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is waiting for a result, so it is dropped.
            if (null == upMessage && null == upMessageAboveL) {
                return;
            }
            // A cancelled pick or a missing Intent yields null, which is still passed on below so
            // the pending callback is answered and cleared.
            Uri imageUri = (intent == null || resultCode != Activity.RESULT_OK) ? null :
                    intent.getData();
            // The array callback is checked first, so while upMessageAboveL is set, upMessage
            // keeps waiting.
            if (upMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (upMessage != null) {
                upMessage.onReceiveValue(imageUri);
                upMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Repeats the caller's checks so a direct call with the wrong code or no pending callback
        // does nothing.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || upMessageAboveL == null) {
            return;
        }
        // Stays null on cancel or when no Intent came back, and null is then what the callback
        // receives.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData, and each item's Uri fills the array in
                // order; two picked images give a two-element array.
                if (clipData != null && clipData.getItemCount() > 0) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with one parsed Uri, so a
                // result that carries both reports only that Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Clearing the field after delivery means each stored callback is answered at most once.
        upMessageAboveL.onReceiveValue(results);
        upMessageAboveL = null;
    }

    @Override
    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
        upMessage = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        super.onShowFileChooser(webView, filePathCallback);
        upMessageAboveL = filePathCallback;
        openImageChooserActivity();
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false leaves a null WebView or an empty URL to the default WebView handling.
        if (webView == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The checks run in order: the pay prefix, then an .apk suffix, then http/https. An https
        // link ending in .apk is therefore sent to an external viewer, not the WebView.
        if (url.startsWith(Constants.weixinPayPrefix)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Constants.defaultCategory);
            intent.addCategory(Constants.browsableCategory);
            startActivity(intent);
            return true;
        } else if (url.startsWith(Constants.httpPrefix)
                || url.startsWith(Constants.httpsPrefix)) {
            // Loading the URL here and returning true keeps http(s) navigation inside this
            // WebView.
            webView.loadUrl(url);
            return true;
        }
        // Any other scheme falls back to the default WebView handling.
        return false;

    }

}
