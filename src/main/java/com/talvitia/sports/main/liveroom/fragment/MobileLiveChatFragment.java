/*
 * Holds the chat panel for a mobile live room. It takes LiveRoomParams from its arguments and
 * fetches MobileLiveChatVM, and leaves its view and data hooks empty.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;

import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.MobileLiveChatVM;

import util.BundleUtils;

public class MobileLiveChatFragment extends BaseRefreshFragment {
    // presenter管理类
    private MobileLiveChatVM mPresenter;
    private LiveRoomParams params;

    public static MobileLiveChatFragment newInstance(LiveRoomParams liveInfo) {
        MobileLiveChatFragment chatFragment = new MobileLiveChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", liveInfo);
        chatFragment.setArguments(args);
        return chatFragment;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveChatVM.class);
        // Reads the Serializable that newInstance stored under "params".
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);

        if (params == null) {
            // Replaces a missing argument with a default instance, so params is non-null after
            // initVM.
            params = new LiveRoomParams();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ma;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected boolean disableDispatchEvent() {
        // Returns false, so dispatching is left on for this fragment.
        return false;
    }
}
