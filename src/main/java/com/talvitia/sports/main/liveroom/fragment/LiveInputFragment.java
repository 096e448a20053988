/*
 * Reads the room params from the fragment arguments and, when data is initialised, asks
 * LiveInputVM for the money register. The view and event hooks stay empty.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;

import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.LiveInputVM;

import util.BundleUtils;

public class LiveInputFragment extends BaseRefreshFragment {

    private LiveRoomParams params;

    private LiveInputVM mPresenter;

    public static LiveInputFragment newInstance(LiveRoomParams params) {
        LiveInputFragment fragment = new LiveInputFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveInputVM.class);
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        // Substitutes empty params when no arguments were set, in the same way as the other live
        // room fragments.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m1;
    }

    @Override
    protected void initData() {
        // Only starts the request. This fragment observes no result from it.
        mPresenter.getMoneyRegister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
