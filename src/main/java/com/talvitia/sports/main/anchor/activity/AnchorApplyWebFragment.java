/*
 * Web fragment for the application page hosted by SpAuActivity: it walks the web history back
 * before closing the activity, lifts a placeholder child above the bottom edge, and sends page
 * titles to the host over LiveEventBus instead of showing them itself. The event key ends with the
 * host activity's hashCode, the same key SpAuActivity observes, so titles reach only that activity
 * instance.
 */
package com.talvitia.sports.main.anchor.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseWebFragment;
import com.talvitia.sports.main.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class AnchorApplyWebFragment extends BaseWebFragment {

    /**
     * 头部返回按钮
     */
    public void back() {
        // History is used up first; the activity finishes only when the web view is null or has no
        // earlier page.
        if (baseWebView != null && baseWebView.canGoBack()) {
            baseWebView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The margin changes only when the child sits in a FrameLayout; any exception, such as
        // from a missing view, is printed and the layout stays as the base class left it.
        try {
            View view1 = placeholderView.findViewById(R.id.sf);
            ViewGroup.LayoutParams aClass = view1.getLayoutParams();
            if (aClass instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aClass;
                params.bottomMargin = (int) AppUtils.getDimension2(R.dimen.dp_37);
                view1.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面title
     */
    @Override
    protected void setPageTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + activity.hashCode(), String.class)
                    .post(title);
        }
    }

    /**
     * 是否展示进度条
     */
    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

}
