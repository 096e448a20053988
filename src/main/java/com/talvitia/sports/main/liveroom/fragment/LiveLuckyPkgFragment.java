/*
 * Puts a lucky packet entry button over the live video and wires it to a LuckyPkgController, which
 * handles the packet list and its dialog. initVM must run before initView, and initView before
 * bindEvent. initView reads params for the button height and the controller ids, and bindEvent
 * uses the button and the room's live UUID. Room events arrive over LiveEventBus on keys suffixed
 * with that UUID: orientation changes, sent packets, list clicks, touches, filter views and claim
 * results. A touch outside every filter view closes an open dialog, and the controller's listener
 * drives the button's countdown and visibility.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgResult;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LiveLuckyPkgVM;
import com.talvitia.sports.main.widget.LuckyPkgButton;
import com.talvitia.sports.main.widget.RewardDialog;
import com.talvitia.sports.main.widget.ScreenChangeMangerContainer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.BundleUtils;

import activities.register.LuckyPkgController;

public class LiveLuckyPkgFragment extends BaseRefreshFragment {

    private LiveRoomParams params;
    private LiveLuckyPkgVM mPresenter;

    private ScreenChangeMangerContainer luckPkgBtnContainer;
    // 红包入口按钮
    private LuckyPkgButton btLuckyPkg;
    // 红包管理
    private LuckyPkgController luckyPkgManager;
    private RewardDialog pkgResultDialog;

    /**
     * 不受红包列表显示控制的视图
     */
    protected List<WeakReference<View>> filterList = new ArrayList<>();

    /**
     * Adds a view at most once, comparing by identity against the still-live references. Null
     * views and a null list are ignored. References that have already been cleared stay in the
     * list and are skipped later.
     */
    private void addFilterView(View view) {
        if (filterList == null || view == null) {
            return;
        }
        for (WeakReference<View> filter : filterList) {
            if (filter != null && filter.get() == view) {
                //该view已在过滤列表中
                return;
            }
        }
        filterList.add(new WeakReference<>(view));
    }

    public static LiveLuckyPkgFragment newInstance(LiveRoomParams params) {
        LiveLuckyPkgFragment fragment = new LiveLuckyPkgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        btLuckyPkg.setOnViewClickListener(new LuckyPkgButton.ClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog only when it is not already showing, so repeated taps don't
                // call show again.
                if (luckyPkgManager != null && !luckyPkgManager.isDialogShowing()) {
                    luckyPkgManager.show();
                }
            }
        });

        //视频横竖屏切换
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + params.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isHalfScreen) {
                        if (luckPkgBtnContainer != null) {
                            luckPkgBtnContainer.setInWindowMode(isHalfScreen);
                        }

                        if (luckyPkgManager != null) {
                            luckyPkgManager.setHalfScreen(isHalfScreen);
                        }

                        if (pkgResultDialog != null) {
                            pkgResultDialog.setCompact(isHalfScreen);
                        }
                    }
                });

        //发送红包成功
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        // Only reloads the controller's list. The Gift payload itself is not used.
                        if (luckyPkgManager != null) {
                            luckyPkgManager.refreshList();
                        }
                    }
                });

        //点击礼物红包列表item
        LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + params.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isTouch) {
                        if (luckyPkgManager != null && !luckyPkgManager.isDialogShowing()) {
                            luckyPkgManager.show();
                        }
                    }
                });

        //触摸过滤视图以外的区域时关闭红包弹窗
        LiveEventBus.get("KEY_LIVE_TOUCH_ACTION_DOWN_" + params.getLiveUUID(), MotionEvent.class)
                .observe(this, new Observer<MotionEvent>() {
                    @Override
                    public void onChanged(MotionEvent motionEvent) {
                        // Only ACTION_DOWN counts. Other actions and null events are ignored, and
                        // nothing happens unless the dialog is showing.
                        if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                            return;
                        }
                        boolean isTouchFilterView = false;
                        if (luckyPkgManager != null && luckyPkgManager.isDialogShowing()) {
                            for (WeakReference<View> filter : filterList) {
                                if (filter != null && filter.get() != null) {
                                    View view = filter.get();
                                    // getLocationInWindow gives the view's top-left corner in
                                    // window coordinates, and width and height give the opposite
                                    // corner. The test is strict: a view at left 100 with width 50
                                    // contains x 120 but not x 100 or x 150. The first hit ends
                                    // the loop.
                                    int[] location = {0, 0};
                                    view.getLocationInWindow(location);
                                    int top = location[1];
                                    int left = location[0];
                                    int right = left + view.getWidth();
                                    int bottom = top + view.getHeight();
                                    if (motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                                        isTouchFilterView = true;
                                        break;
                                    }
                                }
                            }
                            // With no hit, including when every filter reference has been cleared,
                            // the open dialog is dismissed.
                            if (!isTouchFilterView) {
                                luckyPkgManager.dismissDialog();
                            }
                        }
                    }
                });

        //不受红包列表显示控制的视图
        LiveEventBus.get("KEY_LIVE_DETAIL_FILTER_VIEW_" + params.getLiveUUID(), View.class)
                .observeSticky(this, new Observer<View>() {
                    @Override
                    public void onChanged(View view) {
                        addFilterView(view);
                    }
                });

        //红包结果
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + params.getLiveUUID(), LuckyPkgResult.class)
                .observe(this, new Observer<LuckyPkgResult>() {
                    @Override
                    public void onChanged(LuckyPkgResult result) {
                        // A reward is shown only when both the dialog and the result exist.
                        // isReceiver and getQz are passed straight to showReward.
                        if (pkgResultDialog != null) {
                            if (result != null) {
                                pkgResultDialog.showReward(result.isReceiver(), result.getQz());
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mq;
    }

    /**
     * Registering the entry button as a filter view means a tap on it never dismisses the dialog
     * it opens.
     */
    @Override
    protected void initData() {
        //不受红包列表显示控制的视图
        addFilterView(btLuckyPkg);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveLuckyPkgVM.class);
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        // The fallback keeps getLiveUUID, getVideoHeight and the id getters usable when no
        // arguments were set.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        luckPkgBtnContainer = (ScreenChangeMangerContainer) findView(R.id.zbf);

        // The button is created in code and added through the container, which bindEvent later
        // switches between window and full modes.
        btLuckyPkg = new LuckyPkgButton(getContext());
        luckPkgBtnContainer.addContentView(btLuckyPkg);
        //设置红包按钮高度与视频一致
        ViewGroup.LayoutParams layoutParams = btLuckyPkg.getLayoutParams();
        // Uses the layout params present after addContentView and sets their height to the video
        // height from params.
        layoutParams.height = params.getVideoHeight();
        btLuckyPkg.setLayoutParams(layoutParams);

        //红包领取结果
        pkgResultDialog = new RewardDialog(getActivity());

        LuckyPkgParams luckyPkgParams = new LuckyPkgParams();
        luckyPkgParams.setRoomId(params.getRoomId());
        luckyPkgParams.setChatId(params.getChatId());
        luckyPkgParams.setAnchorId(params.getAnchorId());

        // The controller receives this fragment plus the room, chat and anchor ids. It is given
        // its listener before the first refreshList call.
        luckyPkgManager = new LuckyPkgController(this, luckyPkgParams);
        luckyPkgManager.setStateListener(luckyPkgListener);
        luckyPkgManager.refreshList();
    }

    /**
     * Assigned at field initialisation, so it already exists when initView passes it to the
     * controller.
     */
    private LuckyPkgController.LuckyPkgStateListener luckyPkgListener = new LuckyPkgController.LuckyPkgStateListener() {
        @Override
        public void onCountdownTick(long seconds) {
            if (btLuckyPkg != null) {
                btLuckyPkg.setTime(seconds);
            }
        }

        @Override
        public void onCountChanged(int count) {
            // Once the button is closed, count changes are ignored so the packet stays hidden.
            // Otherwise the packet shows for a count above zero and hides for zero or less.
            if (btLuckyPkg.isClosed()) {
                //红包已经消失，不显示
                return;
            }

            if (count > 0) {
                btLuckyPkg.setRpVisibility(View.VISIBLE);
            } else {
                btLuckyPkg.setRpVisibility(View.GONE);
            }
        }

        @Override
        public void onExpandRequested() {
            // When the controller asks to expand, it posts 0 on this room's exit-full-screen key.
            LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + params.getLiveUUID(), Integer.class).post(0);
        }
    };

    @Override
    public void onDestroyView() {
        // Releases the controller and dismisses the result dialog together with the view. The bus
        // observers were bound to this fragment's lifecycle.
        super.onDestroyView();
        if (luckyPkgManager != null) {
            luckyPkgManager.release();
        }

        if (pkgResultDialog != null) {
            pkgResultDialog.dismiss();
        }

    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }
}
