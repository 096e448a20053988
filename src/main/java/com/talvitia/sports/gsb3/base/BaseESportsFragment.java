/*
 * Base fragment for gsb3 screens, built on BaseRefreshFragment. Its final initViewData runs the
 * setup hooks in a fixed order. Lazy loading is locked behind a final method that subclasses steer
 * through enableLazyLoad. It keeps a BaseActivity host, hides loading views when its view is
 * destroyed, and maps login and empty prompts onto the placeholder view.
 */
package com.talvitia.sports.gsb3.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.log.Logger;

import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;

public abstract class BaseESportsFragment extends BaseRefreshFragment {

    private BaseActivity baseActivity;

    @Override
    public final void initViewData() {
        try {
            // The fragment is marked active before any hook runs. An exception from any step is
            // logged, rethrown outside release builds and swallowed in release builds, which
            // leaves the remaining steps unrun.
            active = true;
            getIntentData();
            initVM();
            initView();
            initData();
            observeEvent();
            bindVM();
            bindEvent();
            onLazyLoadAfter();
            addScreenStatusReceiver();

        } catch (Exception ex) {
            Logger.error(ex.toString());
            if (!EnvUtils.isRelease()) {
                throw ex;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // The reference stays null for hosts that are not a BaseActivity.
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        hidePageLoading();
        hideDialogLoading();
        super.onDestroyView();
    }

    /**
     * 显示未登录页面
     */
    protected void showPageUnLogin(String tip) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(tip);
        }
    }

    /**
     * 显示未登录页面
     */
    protected void showPageUnLogin() {
        // The default tip reads "Log in now".
        showPageUnLogin("立即登录");
    }

    /**
     * 显示空页面
     */
    protected void showPageEmptyMatch() {
        // The empty-page text says there are no matches and suggests checking other channels.
        showPageEmpty("暂无赛事，请您查看其他频道");
    }

    protected void bindVM() {
    }

    @Override
    public final boolean enableLazyData() {
        return enableLazyLoad();
    }

    protected boolean enableLazyLoad() {
        return true;
    }

    protected BaseActivity getBaseActivity() {
        return baseActivity;
    }

    protected abstract void setListener();

    @Override
    protected void bindEvent() {
        setListener();
    }

}
