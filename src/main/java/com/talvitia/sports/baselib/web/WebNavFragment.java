package com.talvitia.sports.baselib.web;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvitia.sports.baselib.R;

/**
 * The web page of WebActivity: the page layout (refresh wrapper, web view, progress bar) inside
 * the navigation fragment's title bar. URL, title and back handling come from the activity's
 * intent through BaseWebFragment.
 */
public class WebNavFragment extends BaseWebFragment {

    @Override
    protected int getContentResID() {
        return R.layout.lh;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return findView(R.id.lz);
    }

    @Override
    public ProgressBar getProgressBar() {
        return findView(R.id.sa);
    }

    @Override
    public WebView getWebView() {
        return findView(R.id.s4);
    }
}
