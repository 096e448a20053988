/*
 * Web page fragment that sends a Referer header built from ApiConfig.domain and shows no progress
 * bar. Links using the two payment app schemes open through an external ACTION_VIEW intent. Every
 * other URL loads in the same WebView.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.talvitia.sports.common.base.BaseWebFragment;

import net.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class WalletWebFragment extends BaseWebFragment {


    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "http://gw.dev." + ApiConfig.domain);
        return map;
    }

    @Override
    protected void initView() {
        super.initView();
        // Clears the key listener that the base class may have set on the WebView.
        baseWebView.setOnKeyListener(null);
    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        try {
            if (url.startsWith("weixin://") // 自定义识别
                    || url.startsWith("alipays://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent); // 拉起对应的APP
                return true;
            }
        } catch (Exception e) {
            // When startActivity throws, no app handled the scheme, so a toast names the missing
            // app and false hands the URL back to the WebView.
            if (url.startsWith("weixin://")) {
                showToastMsgLong("未安装微信");
            }
            if (url.startsWith("alipays://")) {
                showToastMsgLong("未安装支付宝");
            }
            return false;
        }
        view.loadUrl(url);
        return true;
    }

}
