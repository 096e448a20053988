/*
 * Hosts the private chat page in the web-view fragment built by the parent class. The back icon
 * and swipe-back are turned off, and the window content gets the skin's background color. The URL
 * comes from ChatUrlProvider when initData runs, and loadUrl uses it again as a fallback whenever
 * it is given an empty URL.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.web.WebNavFragment;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.main.R;

import config.ChatUrlProvider;
import skin.ColorUtils2;

public class LivePrivateChatFragment extends WebNavFragment {
    private PlaceholderView placeholder_web;

    public static LivePrivateChatFragment newInstance(String url) {
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_WEB_BACK", false);
        args.putBoolean("KEY_WEB_SWIPE_BACK", false);
        args.putString("KEY_WEB_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The placeholder is found here, so getPlaceholderView returns null until initData has
        // run.
        placeholder_web = findViewById(R.id.sc);
        String url = ChatUrlProvider.getUrl();
        setWebUrl(url);
        loadUrl(url);
    }


    @Override
    protected void initView() {
        super.initView();
        // The background is set on the window's content view, so it shows behind the whole page
        // and not only behind this fragment.
        ViewGroup contentParent = getPageActivity().getWindow().findViewById(android.R.id.content);
        contentParent.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
    }

    @Override
    public void loadUrl(@Nullable String url) {
        // An empty or null argument falls back to the provider's URL. If that is empty too,
        // nothing loads. Otherwise the page loads only when checkEnableLoad allows it.
        if (TextUtils.isEmpty(url)) {
            url = ChatUrlProvider.getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (checkEnableLoad()) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    protected boolean isShowBackIcon() {
        return false;
    }

    @Override
    protected boolean isOverridePage() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder_web;
    }
}
