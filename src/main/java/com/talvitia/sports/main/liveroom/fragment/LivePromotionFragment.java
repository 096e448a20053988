/*
 * Drives a live room's promotion overlay, made of a banner strip with an optional lucky-box banner
 * and a register-money gift entry. initVM reads the room parameters from the arguments, initView
 * builds a LuckyBoxController and a LiveBannerController, and bindEvent subscribes to LiveEventBus
 * keys, most suffixed with the room's live UUID, so that tab, login, orientation, status and
 * finish events steer both controllers. The gift entry's URL comes from LivePromotionVM's
 * registerMoney result, and a close tap is remembered so later results keep the entry hidden.
 * initVM has to run before initView and bindEvent, since both read params.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.activity.BaseLiveActivity;
import com.talvitia.sports.main.liveroom.activity.LiveRoomProvider;
import com.talvitia.sports.main.ui.activity.LiveRoomActivity;
import com.talvitia.sports.main.vm.AdvertisingVM;
import com.talvitia.sports.main.vm.LivePromotionVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;

import resource.Resource;

import util.BundleUtils;

import activities.register.LiveBannerController;
import activities.register.LuckyBoxController;
import activities.register.LuckyBoxListener;

public class LivePromotionFragment extends BaseRefreshFragment {

    private RelativeLayout layoutPromotion;
    private FrameLayout frameRegister;
    private ImageView ivMoneyDel;
    /**
     * Receives top padding equal to the video height in initView, so the overlay starts below the
     * player area.
     */
    private ViewGroup rootView;

    private LivePromotionVM mPresenter;
    private String registerMoneyGiftUrl;
    private LiveRoomParams params;
    private LiveBannerController advertisingManager;
    private LuckyBoxController boxManager;
    /**
     * Set once the close icon is tapped and never cleared here, so the gift entry stays hidden for
     * this fragment instance even after a fresh successful result.
     */
    private boolean isCloseRegister = false;

    /**
     * Looks up the room's provider in BaseLiveActivity's shared map by live UUID. It returns false
     * when there is no entry, when the weak reference was cleared, or when the provider reports
     * itself unavailable.
     */
    private boolean isLiving() {
        WeakReference<LiveRoomProvider> providerWeakReference = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        LiveRoomProvider provider = providerWeakReference != null ? providerWeakReference.get() : null;
        if (provider != null) {
            return provider.isAvailable();
        }
        return false;
    }

    /**
     * The lucky-box controller uses isActive to gate on the room being live. Open results are
     * re-posted on a per-room bus key: true on success, and false after showing the failure
     * message as a toast.
     */
    private final LuckyBoxListener lucyBoxEventListener = new LuckyBoxListener() {
        @Override
        public boolean isActive() {
            return isLiving();
        }

        @Override
        public void onBoxStateChanged(boolean show) {
        }

        @Override
        public void onOpenResult(boolean success, String message) {
            if (success) {
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + params.getLiveUUID(), Boolean.class).post(true);
            } else {
                showToastMsgShort(message);
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + params.getLiveUUID(), Boolean.class).post(false);
            }

        }
    };


    /**
     * Stores the params as a Serializable under "params", the key that initVM reads back through
     * BundleUtils.
     */
    public static LivePromotionFragment newInstance(LiveRoomParams liveParams) {
        LivePromotionFragment fragment = new LivePromotionFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", liveParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m8;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LivePromotionVM.class);

        // Missing or unreadable arguments fall back to an empty LiveRoomParams, so later
        // getLiveUUID and getAnchorId calls never dereference a null params.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.zbf);
        // Only the top padding is replaced; left, right and bottom keep their layout values.
        rootView.setPadding(rootView.getPaddingLeft(), params.getVideoHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        layoutPromotion = findViewById(R.id.z29);
        frameRegister = findViewById(R.id.z1m);
        ivMoneyDel = findViewById(R.id.z1p);

        LiveActivitiesParam param = new LiveActivitiesParam();
        param.setAnchorId(params.getAnchorId());
        AdvertisingVM advertisingVM = getViewModel(AdvertisingVM.class);
        // The box controller is built first because the banner controller takes it as a
        // constructor argument.
        boxManager = new LuckyBoxController(getActivity(), this, lucyBoxEventListener);
        advertisingManager = new LiveBannerController(getActivity(), advertisingVM, layoutPromotion, param, boxManager);

        // Seeds the box controller with the room's current live state.
        if (boxManager != null) {
            boxManager.onLoginChanged(isLiving());
        }
    }

    @Override
    protected void bindEvent() {
        //监听直播间主播-聊天
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                // Sticky observation replays the last tab posted for this room on subscription, so
                // a fragment created after a tab switch still gets the current tab. Empty names
                // are ignored.
                if (TextUtils.isEmpty(tabName)) {
                    return;
                }
                advertisingManager.setTabName(tabName);
                // The first tab constant adds the lucky-box banner and the second removes it. Each
                // branch shows and refreshes the strip only when the controller does not already
                // report that tab as selected. Any other name, or a tab that is already selected,
                // hides the strip.
                if ("\u804a\u5929".equals(tabName) && !advertisingManager.isChatTabSelected()) {
                    advertisingManager.addLuckyBoxBanner();
                    layoutPromotion.setVisibility(View.VISIBLE);
                    advertisingManager.refreshBanners();
                } else if ("\u4e3b\u64ad".equals(tabName) && !advertisingManager.isAnchorTabSelected()) {
                    advertisingManager.removeLuckyBoxBanner();
                    layoutPromotion.setVisibility(View.VISIBLE);
                    advertisingManager.refreshBanners();
                } else {
                    layoutPromotion.setVisibility(View.GONE);
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After a login, banners and the lucky box are both told they are visible again.
                advertisingManager.onVisibleChanged(true);
                if (boxManager != null) {
                    boxManager.onVisibilityChanged(true);
                }

            }
        });
        //登出
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Logout hides only the lucky box; the banners are left as they are.
                if (boxManager != null) {
                    boxManager.onVisibilityChanged(false);
                }
            }
        });

        //监听直播间横竖屏
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + params.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean orientationPortrait) {
                // The portrait flag is passed unchanged to both controllers, which decide what
                // hiding means.
                if (advertisingManager != null) {
                    advertisingManager.onHiddenChanged(orientationPortrait);
                }
                if (boxManager != null) {
                    boxManager.onHide(orientationPortrait);
                }
            }
        });
        //退出直播间
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + params.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String action) {
                // Leaving the room releases the box controller early; onDestroyView releases it
                // again.
                if (boxManager != null) {
                    boxManager.release();
                }
            }
        });

        LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                // Only a false status reaches the controller; true is ignored here.
                if (!isPlaying) {
                    if (boxManager != null) {
                        boxManager.onLoginChanged(false);
                    }
                }
            }
        });

        frameRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the gift web page with the stored URL. Others are routed to
                // the login screen with channel 1 and request code 3000.
                if (UserSession.isLoggedIn()) {
                    LiveRoomActivity.toRegisterInfoWebActivity(getActivity(), params.getAnchorId(), registerMoneyGiftUrl, true);
                } else {
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1)
                            .navigation(LivePromotionFragment.this.getActivity(), 3000);
                }
            }
        });

        ivMoneyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the entry first, then sets the flag so every later showRegisterMoney call
                // also hides it.
                showRegisterMoney(true);
                isCloseRegister = true;
            }
        });


        // Any H5 activity result triggers a refetch, and the outcome arrives through the
        // registerMoney observer below.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean recharge) {
                mPresenter.getMoneyRegister();
            }
        });

        mPresenter.registerMoney.observe(this, new Observer<Resource<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(Resource<RegisterMoneyActivities> resource) {
                // Success with data stores the cashAdds URL and calls showRegisterMoney(false). A
                // failed result or null data hides the entry outright.
                if (resource.isSuccess() && resource.getData() != null) {
                    registerMoneyGiftUrl = resource.getData().getCashAdds();
                    showRegisterMoney(false);
                } else {
                    frameRegister.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: no view means do nothing, then the close flag wins, then an
     * empty URL hides, and only then does isHide pick. For example, with a non-empty URL, no close
     * tap and isHide false, the entry becomes VISIBLE; the same call after a close tap gives GONE.
     */
    private void showRegisterMoney(Boolean isHide) {
        if (frameRegister == null) {
            return;
        }
        if (isCloseRegister) {
            frameRegister.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(registerMoneyGiftUrl)) {
            frameRegister.setVisibility(isHide ? View.GONE : View.VISIBLE);
        } else {
            frameRegister.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // First fetch of the register-money data; later fetches come only from the H5 result
        // event.
        mPresenter.getMoneyRegister();
    }

    @Override
    public void onDestroyView() {
        // Tears down the banner presenters and releases the box controller along with the view.
        super.onDestroyView();
        if (advertisingManager != null) {
            advertisingManager.destroyPresenters();
        }
        if (boxManager != null) {
            boxManager.release();
        }
    }
}
