/*
 * Web fragment that clears the base web view's key listener and turns off the loading progress
 * bar.
 */
package com.talvitia.sports.main.ui.fragment;

import com.talvitia.sports.common.base.BaseWebFragment;

public class RegisterInfoWebFragment extends BaseWebFragment {

    @Override
    protected void initView() {
        super.initView();
        baseWebView.setOnKeyListener(null);
    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }
}
