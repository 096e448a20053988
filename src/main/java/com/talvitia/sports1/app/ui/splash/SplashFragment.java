/*
 * Fragment that only inflates fragment_splash; its view, data and event hooks are empty and do
 * nothing.
 */
package com.talvitia.sports1.app.ui.splash;

import com.talvitia.sports.R;
import com.talvitia.sports.common.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }
}
