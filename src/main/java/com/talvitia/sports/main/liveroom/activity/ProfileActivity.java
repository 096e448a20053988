/*
 * Shows one anchor's live room. initData asks MobileLiveVM for live details by anchor id, and the
 * observer in bindEvent hands a successful result to onSuccess. If the stream can play, onSuccess
 * builds a SuperPlayerView from the "原画质" URL, adds the info and chat fragments to container z2h,
 * and shows a one-time gesture tip. Otherwise it reopens the room through LiveNavigator and
 * finishes. initVM must run before initData because it supplies mPresenter and params, and the
 * lifecycle callbacks act on the player only after onSuccess has created it.
 */
package com.talvitia.sports.main.liveroom.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.manager.DefinitionParser;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.fragment.MobileLiveChatFragment;
import com.talvitia.sports.main.liveroom.fragment.MobileLiveInfoFragment;
import com.talvitia.sports.main.liveroom.vm.MobileLiveVM;
import com.talvitia.sports.main.widget.CloseButtonDialog;
import com.tencent.superplayer.SuperPlayerView;

import resource.Resource;
import util.BundleUtils;
import navigation.LiveNavigator;

public class ProfileActivity extends BaseRefreshActivity {
    /**
     * MmkvStore key for the flag recording that the gesture tip was shown; the flag persists, so
     * the dialog appears once per install.
     */
    private static final String KEY_GESTURE_TIP = "KEY_GESTURE_TIP_";

    private MobileLiveVM mPresenter;

    private ViewGroup layoutPlayer;
    private ViewGroup layoutFragment;
    private PlaceholderView placeholderView;
    private ImageView ivClose;
    private SuperPlayerView player;
    private DrawerLayout drawerLayout;

    private LiveParams params;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private CloseButtonDialog gestureDialog;

    private void initFragment(LiveDetailEntityV4 liveInfo) {
        //初始化fragment参数
        final LiveRoomParams roomParams = new LiveRoomParams();
        // The anchor id comes from the intent params, while the chat and room ids come from the
        // loaded details.
        roomParams.setAnchorId(params.getAnchorId());
        roomParams.setChatId(liveInfo.getChatId());
        roomParams.setRoomId(liveInfo.getRoomId());

        final LiveDetailEntityV4.AnchorDetailBean anchorDetail = liveInfo.getAnchorDetail();
        if (anchorDetail != null) {
            roomParams.setAnchorUserId(anchorDetail.getUserId());
            roomParams.setAnchorName(anchorDetail.getNickname());
            roomParams.setAnchorHeadUrl(anchorDetail.getHeadImageUrl());
            roomParams.setAnchorLevelUrl(anchorDetail.getLevelImg());
            roomParams.setAnchorHot(liveInfo.getAnchorHot());
            // The detail's room id is used only as a fallback. For example, if liveInfo's room id
            // is empty and anchorDetail's is "88", the fragments get "88".
            if (TextUtils.isEmpty(roomParams.getRoomId())) {
                roomParams.setRoomId(anchorDetail.getRoomId());
            }
        }

        //初始化fragment
        final MobileLiveInfoFragment infoFragment = MobileLiveInfoFragment.newInstance(roomParams);
        final MobileLiveChatFragment chatFragment = MobileLiveChatFragment.newInstance(roomParams);
        // Both fragments share container z2h and are tagged with their class names. When a retry
        // runs onSuccess again, addFragment skips any fragment whose tag is already present.
        addFragment(infoFragment, R.id.z2h, infoFragment.getClass().getName());
        addFragment(chatFragment, R.id.z2h, chatFragment.getClass().getName());
    }

    private void onSuccess(LiveDetailEntityV4 liveInfo) {
        if (liveInfo.canPlay()) {
            final DefinitionParser definitionParser = new DefinitionParser();
            definitionParser.applyUrl(liveInfo.getPlayAddr());
            // Only the "原画质" entry of the parsed play address is used; an empty result shows the
            // error page instead of a player.
            String mUrl = definitionParser.getResolutionUrl("原画质");
            if (!TextUtils.isEmpty(mUrl)) {
                player = new SuperPlayerView(this);
                BaseVideoController videoController = new StandardVideoController(this);
                player.setVideoController(videoController);
                videoController.setEnableOrientation(false);
                player.setUrl(mUrl);
                player.start();

                // Clears the container first, so the player is its only child.
                layoutPlayer.removeAllViews();
                layoutPlayer.addView(player);

                //初始化fragment，展示页面
                initFragment(liveInfo);

                //展示手势提示
                showGestureDialog();
            } else {
                showPageError("获取播放地址失败，请稍后再试");
            }
        } else {
            //重定向到新的直播间
            final LiveParams params = new LiveParams();
            params.setAnchorId(this.params.getAnchorId());
            LiveNavigator.openLive(this, params);
            finish();
        }
    }

    private void showGestureDialog() {
        // Defaults to false, so the tip shows the first time the flag is read.
        boolean isShow = MmkvStore.getBooleanOrDefault(KEY_GESTURE_TIP, false);
        if (!isShow) {//如果没有显示过，则显示手势操作对话框
            gestureDialog = new CloseButtonDialog(this);
            gestureDialog.show();
            // Marked as shown as soon as the dialog opens, whether or not the user reads it.
            MmkvStore.putBoolean(KEY_GESTURE_TIP, true);
        }
    }

    protected void addFragment(Fragment fragment, int targetViewId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds nothing when a fragment with this tag already exists. commitAllowingStateLoss lets
        // the commit go through even after state has been saved, where commit() would throw.
        Fragment findFragment = fragmentManager.findFragmentByTag(tag);
        if (findFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(targetViewId, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void bindEvent() {
        mPresenter.liveData.observe(this, new Observer<Resource<LiveDetailEntityV4>>() {
            @Override
            public void onChanged(Resource<LiveDetailEntityV4> listResource) {
                // Both loading indicators are hidden before branching, so they clear on failure as
                // well as success.
                hideDialogLoading();
                hidePageLoading();
                if (listResource.isSuccess()) {
                    onSuccess(listResource.getData());
                } else {
                    showPageError(listResource.getMessage());
                }
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reruns the whole load, including the loading dialog.
                initData();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void hideStatusBar(Window window, boolean darkFont) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // darkFont chooses the light-status-bar flag (dark icons); otherwise it uses
        // layout-stable. Either way the layout-fullscreen flag is added, so content draws under
        // the transparent status bar.
        int option = darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void initData() {
        showDialogLoading();
        mPresenter.getLiveInfo(params.getAnchorId());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveVM.class);
        params = BundleUtils.getParams(getIntent(), LiveParams.class);
        // Falls back to empty params, so initData can still call getAnchorId.
        if (params == null) params = new LiveParams();
    }

    @Override
    protected void initView() {
        layoutPlayer = findViewById(R.id.z25);
        layoutFragment = findViewById(R.id.z2h);
        drawerLayout = findViewById(R.id.z2d);
        placeholderView = findViewById(R.id.l9);
        ivClose = findViewById(R.id.lp);

        // Casts to FrameLayout.LayoutParams, which requires ivClose's parent to be a FrameLayout.
        // The status bar height becomes the top margin, so the button is not drawn under the bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivClose.getLayoutParams();
        layoutParams.topMargin = getStatusHeight();
        ivClose.setLayoutParams(layoutParams);

        final ViewGroup.LayoutParams fragmentParams = layoutFragment.getLayoutParams();
        // Forces the fragment container to the full screen width.
        fragmentParams.width = DisplayUtils.getScreenWidth();
        layoutFragment.setLayoutParams(fragmentParams);

        // The right-hand drawer starts open.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onAfterCreate(@Nullable Bundle bundle) {
        super.onAfterCreate(bundle);
        //隐藏状态栏
        hideStatusBar(getWindow(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads the field once into a local before the null check and release.
        final SuperPlayerView player = this.player;
        if (player != null) {
            player.release();
        }
        // Dismisses only a dialog that is still on screen.
        if (gestureDialog != null && gestureDialog.isShowing()) {
            gestureDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // player stays null until onSuccess builds it, so pausing is skipped while loading or on
        // error.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Same null guard as onPause.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rp;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
