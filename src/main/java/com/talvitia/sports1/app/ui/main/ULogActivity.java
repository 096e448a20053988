/*
 * Hosts the app's main screen: a bottom tab selector and a view pager whose tabs and fragments are
 * built together from feature checks, so a tab's position is also its fragment's position.
 * LiveEventBus observers tied to this activity switch tabs, open live pages, change the tab shadow
 * and show the update prompt. NetClient account errors travel through AccountErrorListener and
 * AccountLoginTask back into closeUserAccount. Clipboard text marked with $$ and ## is parsed on
 * view setup and when the app comes to the front. Delayed work mostly goes through mainHandler,
 * whose pending callbacks are removed in onDestroy.
 */
package com.talvitia.sports1.app.ui.main;

import skin.SkinAware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import config.LoginChecker;

import app.api.LiveApi;

import appcore.ActivityTracker;
import app.context.AppHolder;

import app.config.ApiClient;
import app.config.DomainManager;

import app.executor.ExecutorManager;

import app.feature2.FeatureGate;

import app.log.Logger;

import app.feature.FlagGroupC;

import net.NetClient;

import feature.DeviceGate;

import app.pip.FloatPlayerManager;

import app.schedule.PsStatusCache;
import app.schedule.ScheduleFilterState;

import app.support.SupportConfigApi;

import app.threading.SimpleTaskExecutor;

import app.numerals.MatchViewTimer;

import app.update.AppUpdater;
import app.update.VersionInfo2;

import feature.FeatureFlags;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.event.MatchBGEvent1;
import com.talvitia.sports.baselib.data.event.OnActivityResultEvent;
import com.talvitia.sports.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.talvitia.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.entity.TaskIntegralEvent;
import com.talvitia.sports.baselib.utils.ActivityStack;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.UriPathUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.ShakeDetector;
import com.talvitia.sports.common.activity.LiveCategoryActivity;
import com.talvitia.sports.common.base.CommonFragmentAdapter;
import com.talvitia.sports.common.base.MissionChecker;
import com.talvitia.sports.common.manager.AppStateNotifier;
import com.talvitia.sports.common.manager.VideoPlayManager;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.ClipboardUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.BaseAdapter2;
import com.talvitia.sports.common.widget.CommonViewPager;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.common.widget.ToastHelper;
import com.talvitia.sports.common.widget.dialog.UpdateDialog;
import com.talvitia.sports.gsb.ui.home.ui.MatchHomeFragment;
import com.talvitia.sports.gsb1.HomeInformationFragment;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.MatchLiveParams;
import com.talvitia.sports.main.home.fragment.AnchorHomeFragment;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.MatchFollowManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.ui.account.AccountNewFragment;
import com.talvitia.sports.user.ui.login.LoginHelper;
import com.talvitia.sports.utils.GreenLiveManager;
import com.talvitia.sports.utils.LiveActiveTimer;
import com.talvitia.sports.utils.PollingTimeHelper;
import com.talvitia.sports1.app.entity.MainTab;
import com.talvitia.sports1.app.ui.vm.MainVM;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import channel.ChannelConfig;

import menu.MenuDialogManager;

import skin2.RemoteConfigManager;

import com.talvitia.sports.baselib.utils.ToastUtils;

import skin.ColorUtils2;

import adapter.MainTabAdapter;

import agent.AgentCodeManager;

import navigation.LiveNavigator;

import skinengine.SkinEngine;

import java.util.ArrayList;
import java.util.List;

public class ULogActivity extends BaseMainActivity implements SkinAware, AppStateNotifier.AppStateListener {

    /**
     * Tab list kept in step with fragmentList; settingSkin fills it lazily through getTabs, and
     * getIndexByName searches it.
     */
    private List<MainTab> tabs = new ArrayList<>();
    private static final String TAG = "MainActivity";
    /**
     * Obtained in initView and cancelled in onDestroy.
     */
    private Vibrator mVibrator;
    private CommonViewPager containerVp;
    private TabSelector<MainTab> selector;
    /**
     * Fragments in tab order. getTabs appends one for each tab it adds, and both the view pager
     * and applySkin rely on the positions matching.
     */
    private final List<Fragment> fragmentList = new ArrayList();
    private UpdateDialog mUpdateDialog;
    /**
     * Position of the last tab tapped; settingSkin(true) reselects it after a skin change.
     */
    private int index = 0;
    /**
     * Makes the first tap on tab 0 post 1 on KEY_BAR_SCOLL_TOTAST, and every later tap post 0.
     */
    private Boolean first = true;

    private MainVM mainVM;
    private View iv_bg;

    /**
     * Created in initView and released in onDestroy.
     */
    private MediaPlayer mPlayer = null;

    private boolean isFirstInit = true;
    private boolean mIsStartEffects = false;
    private ShakeDetector sensorManagerHelper;
    private View vMainBottomTabShadow;

    /**
     * Counter advanced by 5 on each run of the task scheduled in startESportTimerService.
     */
    private int eSportTimeNum = 0;

    /**
     * LiveEventBus监听事件注册
     */
    private void addLiveEventBusObserve() {
        //监听消息-全屏
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, message -> {
            Logger.debug(TAG, "openOrCloseBusObserver message:" + message);
            isFullScreen();
        });

        //用户登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, message -> {
            GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
            UmengUtil.loginEvent();
            Logger.debug(TAG, "userLoginSuccessObserver message:" + message);
            AppConfigManager.instance.requestPayInfo();
            MissionChecker.getInstance().requestMission();
        });
        //用户登出
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, message -> {
            // Logout refreshes the same green-live status as login, but skips the pay info and
            // mission requests.
            GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
            UmengUtil.loginOutEvent();
            Logger.debug(TAG, "userExitBeanObserver message:" + message);
        });
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, message -> {
            try {
                // The switch waits 300 ms on mainHandler. A null message skips only the tab
                // change; every activity on ActivityStack other than this one is still closed.
                mainHandler.postDelayed(() -> {
                    if (message != null) {
                        // Switches only when message.type names a tab in the list. A tab that the
                        // feature checks left out gives -1 and changes nothing.
                        int index = getIndexByName(message.type);
                        if (index >= 0 && index != selector.getCurrentSelected()) {
                            selector.setSelectItem(index);
                        }
                    }
                    ActivityStack.finishAllExcept(ULogActivity.class);
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, roomId -> {
            try {
                // Same 300 ms pattern: go to the anchor tab, close the other activities, then open
                // the live room whose id arrived as the event value.
                mainHandler.postDelayed(() -> {
                    int index = getIndexByName(MainTab.anchor.getName());
                    //防止用户连续点击的问题
                    if (index >= 0 && index != selector.getCurrentSelected()) {
                        selector.setSelectItem(index);
                    }
                    ActivityStack.finishAllExcept(ULogActivity.class);
                    // Opened after finishAllExcept, so the new live page is not among the
                    // activities that call closes.
                    LiveNavigator.openLiveDetail(ULogActivity.this, new LiveParams(roomId));
                }, 300);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams liveParams) {
                if (liveParams == null)
                    return;
                LiveNavigator.openLiveDetail(ULogActivity.this, liveParams);
            }
        });
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams matchLiveParams) {
                if (matchLiveParams == null)
                    return;
                LiveNavigator.openMatchLiveDetail(ULogActivity.this, matchLiveParams);
            }
        });
        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this, message -> {
            // Reports 0 through MainVM and stops shake detection; the shake listener set in
            // bindEvent reports 1. sensorManagerHelper is null when initView skipped creating the
            // detector.
            mainVM.report(0);
            if(sensorManagerHelper != null){
                sensorManagerHelper.unregisterSensor();
            }
        });

        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, aBoolean -> {
            // true applies a drawable shadow 4 dp high; false applies a flat skin color 0.5 dp
            // high. Every tab tap in bindEvent restores the 4 dp drawable.
            if (aBoolean) {
                vMainBottomTabShadow.setBackground(ColorUtils2.getDrawable(this, R.drawable.z8k));
                vMainBottomTabShadow.getLayoutParams().height = UiUtils.dpToPxInt(4);
            } else {
                vMainBottomTabShadow.setBackgroundColor(ColorUtils2.getColor(this,R.color.skin_E9EDF4_212329));
                vMainBottomTabShadow.getLayoutParams().height = UiUtils.dpToPx(0.5);
            }
        });

        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, aBoolean -> {
            // Only true acts: it reports green live and turns off status filtering on
            // GreenLiveManager.
            if(aBoolean){
                GreenLiveManager greenLiveManager = GreenLiveManager.INSTANCE;
                greenLiveManager.reportGreenLive();
                greenLiveManager.setNeedFilterStatus(false);
            }
        });
    }

    private void changeStatusBarColor() {
        // When a valid skin is active, checkBarOpt has already styled the bars, so the default
        // styling below is skipped.
        if (checkBarOpt()) {
            return;
        }

        ImmersionBar.with(this)
                .k0(ColorUtils2.getInstance().isDarkMode())
                .k0(false)
                .i(false).i0(R.color.transparent)
                .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                .H();
    }

    // 皮肤生效时按当前页签设置状态栏，返回是否已处理
    private boolean checkBarOpt() {
        // Picks one of two bar setups by whether the current tab's name equals a string resource.
        // A null selector or current item falls through to the second setup instead of failing.
        // Without a valid skin nothing is applied, and false lets the caller style the bars.
        if (SkinManager.getInstance().isSkinValid()) {
            if (selector != null && selector.getCurrentItem() != null
                    && AppUtils.getString2(R.string.zr).equals(selector.getCurrentItem().getName())) {
                ImmersionBar.with(this)
                        .k0(true)
                        .i(false).i0(R.color.transparent)
                        .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                        .H();
            } else {
                ImmersionBar.with(this)
                        .k0(false)
                        .i(false).i0(R.color.transparent)
                        .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                        .H();
            }

            return true;
        }
        return false;
    }

    private int getDefaultIndex() {
        // Prefers the anchor tab; otherwise the last tab. For example, tabs [match, news, user]
        // give 2, and an empty or null list gives 0.
        int index = getIndexByName(MainTab.anchor.getName());
        if (index < 0) {
            if (tabs != null) {
                index = tabs.size() - 1;
                if (index < 0) {
                    index = 0;
                }
            } else {
                index = 0;
            }
        }
        return index;
    }

    /**
     * Created on the first non-empty MAIN_TOAST_TIP and reused for later tips.
     */
    ToastHelper matchFilterToast;

    private int getIndexByName(String name) {
        // Returns -1 for no tabs or an empty name, skips null entries and returns the first match,
        // so callers treat any negative value as not found.
        if (tabs == null || tabs.isEmpty()) return -1;
        if (TextUtils.isEmpty(name)) return -1;
        for (int i = 0; i < tabs.size(); i++) {
            MainTab t = tabs.get(i);
            if (t != null) {
                if (name.equals(t.getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private List<MainTab> getTabs() {
        // The order is fixed as anchor, match, news, user, and each tab is added only when its own
        // check passes. With only the match and user checks true, the result is [match, user] at
        // positions 0 and 1.
        List<MainTab> tabs = new ArrayList<>();
        // FlagGroupC.isOption01 gates the match tab, DeviceGate the news tab, LoginChecker the
        // anchor tab and FeatureFlags the user tab.
        boolean isVisitorMode = FlagGroupC.isOption01();
        boolean isNewsEnabled = DeviceGate.isEnabled();
        boolean isMaterialEnabled = LoginChecker.isEnabled();
        FeatureGate.isEnabled();
        boolean isUserEnabled = FeatureFlags.isEnabled();

        // Each branch appends the tab and its ARouter-built fragment together, keeping both lists
        // the same length and order. settingSkin calls this only while tabs is empty, which keeps
        // fragmentList free of duplicates.
        if (isMaterialEnabled) {
            tabs.add(MainTab.anchor);
            AnchorHomeFragment anchorFragment = (AnchorHomeFragment) ARouter.getInstance()
                    .build("/LIVE/NewLiveMainFragment")
                    .navigation();
            fragmentList.add(anchorFragment);
        }

        if (isVisitorMode) {
            tabs.add(MainTab.match);
            MatchHomeFragment matchFragment = (MatchHomeFragment) ARouter.getInstance()
                    .build("/SCORE/MatchHomeFragment")
                    .navigation();
            fragmentList.add(matchFragment);
        }

        if (isNewsEnabled) {
            tabs.add(MainTab.news);
            HomeInformationFragment newsFragment = (HomeInformationFragment) ARouter.getInstance()
                    .build("/INFORMATION/HomeInformationFragment")
                    .navigation();
            fragmentList.add(newsFragment);
        }

        if (isUserEnabled) {
            tabs.add(MainTab.user);
            AccountNewFragment userFragment = (AccountNewFragment) ARouter.getInstance()
                    .build("/USER$USER/AccountFragment")
                    .navigation();
            fragmentList.add(userFragment);
        }

        return tabs;
    }

    // 解析粘贴板中 $$...$$ 与 ##...## 标记的数据
    private void getTextFromClipboard() {
        // Nothing more happens unless the text holds $$ or ##. Once either marker is present the
        // clipboard is cleared, even if parsing then finds nothing usable, so the same text is not
        // handled on the next call.
        String clipboardData = ClipboardUtils.getClipboardText(getBaseContext());
        if (TextUtils.isEmpty(clipboardData)) return;
        if (!clipboardData.contains("$$") && !clipboardData.contains("##"))
            return;
        ClipboardUtils.clearClipboard(getBaseContext());
        String channelNum = "";

        // Adding 2 skips the opening marker. With no $$, the start becomes 1 and lastIndexOf gives
        // -1; with a single $$, the end is 2 below the start. Either way agentCode stays empty.
        // Example: "$$AG1$$##12-C3##" gives start 2, end 5 and agentCode "AG1".
        int startDataIndex = clipboardData.indexOf("$$") + 2;
        int endDataIndex = clipboardData.lastIndexOf("$$");
        String agentCode = "";
        if (startDataIndex >= 0 && endDataIndex > startDataIndex) {
            agentCode = clipboardData.substring(startDataIndex, endDataIndex);
        }

        // The same rule applies to ##. In the example the start is 9 and the end 14, giving
        // channelNum "12-C3".
        int startFlagIndex = clipboardData.indexOf("##") + 2;
        int endFlagIndex = clipboardData.lastIndexOf("##");
        if (startFlagIndex >= 0 && endFlagIndex > startFlagIndex) {
            channelNum = clipboardData.substring(startFlagIndex, endFlagIndex);
        }

        // Both values are required; text with only one of them is dropped, and the clipboard has
        // already been cleared.
        if (TextUtils.isEmpty(channelNum) || TextUtils.isEmpty(agentCode))
            return;

        // With a dash, the part before it goes as an id with agentCode to LiveCategoryActivity,
        // and the part after it replaces channelNum. "12-C3" opens with "12" and continues with
        // "C3". A leading dash gives an empty first part, which is skipped, and parts after a
        // second dash are ignored.
        if (channelNum.contains("-")) {
            String[] split = channelNum.split("-");

            if (split.length > 0) {
                String anchorId = split[0];
                if (!TextUtils.isEmpty(anchorId)) {
                    LiveCategoryActivity.start(this, anchorId, agentCode);
                }
            }

            if (split.length > 1) {
                channelNum = split[1];
                // Only while SP_IS_LAUNCHED_BEFORE is unset is the channel stored as the install
                // channel and reported. onFront reports it again while
                // SP_LAUNCH_POST_CHANNEL_SUCCESS is not true.
                if (!MmkvStore.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                    MmkvStore.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                    MmkvStore.putString("SP_CHANNEL_NUM_FOR_INSTALL", channelNum);

                    SupportConfigApi helper = new SupportConfigApi();
                    helper.reportInstall(channelNum);
                }

                // SP_CHANNEL_NUM is rewritten only when the channel differs from the stored one.
                if (channelNum.equals(MmkvStore.getString("SP_CHANNEL_NUM")))
                    return;

                MmkvStore.putString("SP_CHANNEL_NUM", channelNum);
            }

            // Dashed input ends here. Below, a channelNum with no dash is used whole as the id.
            return;
        }

        if (!TextUtils.isEmpty(channelNum)) {
            LiveCategoryActivity.start(this, channelNum, agentCode);
        }
    }

    // 账号异常时提示，并按错误码退出登录
    final void closeUserAccount(int code, String msg, LoginHelper helper) {

        // Shows the given message, or a string resource when it is empty, right away; the logout
        // steps run 500 ms later on mainHandler.
        showToastMsgLong(TextUtils.isEmpty(msg) ? getString(R.string.r) : msg);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Code 9527 logs out, posts a task integral event with labelTwo and posts "推荐" on
                // switch_tab_event. Codes 9528 and 9529 both log out and restart the app. Any
                // other code gets only the toast.
                if (code == 9527) {
                    helper.logout();
                    AppRouteUtils.postTaskIntegralEvent(AppRouteUtils.StringResources.labelTwo);
                    LiveEventBus.get("switch_tab_event", String.class).post("推荐");
                } else if (code == 9528) {
                    helper.logout();
                    ActivityTracker.getInstance().restartApp(ULogActivity.this, false);
                } else if (code == 9529) {
                    helper.logout();
                    ActivityTracker.getInstance().restartApp(ULogActivity.this, false);
                }

            }
        }, 500);

    }

    private void initViewPager(List<Fragment> fragmentList) {
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The offscreen limit equals the fragment count, so pages that many positions away stay
        // loaded; with 4 tabs, every page is kept once created.
        containerVp.setOffscreenPageLimit(fragmentList.size());
    }

    private boolean isModeSilent() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //判断手机是否是静音或者震动模式
        boolean isSlientModeEnable = false;
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            isSlientModeEnable = true;
        }

        return isSlientModeEnable;
    }

    /**
     * 播放效果
     */
    private void playEffects() {
        //是否开启音效
        SpUtils.getBoolean("KEY_TOUCH_SOUND", false);
        //是否开启震动
        SpUtils.getBoolean("KEY_TOUCH_SHOCK", false);

        mIsStartEffects = true;
    }

    private void settingSkin(boolean isSwitch) {
        // Returns until initView has found both views. The layout params are cast to
        // RelativeLayout params, so both views must sit in a RelativeLayout.
        if (selector == null || iv_bg == null) return;
        RelativeLayout.LayoutParams bgParam = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        RelativeLayout.LayoutParams selectorParam = (RelativeLayout.LayoutParams) selector.getLayoutParams();

        SkinEngine.getInstance().refreshSkin();
        BaseAdapter2<MainTab> adapter = new MainTabAdapter();
        bgParam.height = (int) AppUtils.getDimension2(R.dimen.dp_54);
        selectorParam.height = (int) AppUtils.getDimension2(R.dimen.dp_54);
        selector.setLayoutParams(selectorParam);
        iv_bg.setLayoutParams(bgParam);
        // The first call builds tabs and fragmentList through getTabs. Later calls reuse the list,
        // so skin switches add no fragments.
        if (tabs.isEmpty()) {
            tabs = getTabs();
        }
        adapter.setData(tabs);
        // Each call sets a new MainTabAdapter over the same tabs. On a skin switch the tab at
        // index is reselected; initView passes false and leaves the first selection to bindEvent.
        selector.setAdapter(adapter);
        if (isSwitch) {
            selector.setSelectItem(index);
        }
    }

    @Override
    public void applySkin() {

        // Order: rebuild the tab bar, restyle the status bar, broadcast KEY_SKIN_CHANGE, then call
        // the anchor fragment directly.
        settingSkin(true);
        changeStatusBarColor();
        // 通知 Fragment 换皮
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");
        try {
            // The anchor tab's index is also its fragment's position, because getTabs adds both
            // together. A failed lookup or cast is caught and printed.
            int index = getIndexByName(MainTab.anchor.getName());
            if (index >= 0) {
                ((AnchorHomeFragment) fragmentList.get(index)).applySkin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBack() {

    }

    /**
     * Called through AppStateNotifier, which initView registers. The clipboard is read 500 ms
     * later. The install report is sent again on each call while a stored install channel exists
     * and SP_LAUNCH_POST_CHANNEL_SUCCESS is not true.
     */
    @Override
    public void onFront() {
        //打开app获取粘贴板数据
        mainHandler.postDelayed(() -> getTextFromClipboard(), 500);

        //判断intall时是否需要补发记录上报
        String intallChannel = MmkvStore.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(intallChannel) && !MmkvStore.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
            SupportConfigApi helper = new SupportConfigApi();
            helper.reportInstall(intallChannel);
        }
    }







    @Override
    protected void bindEvent() {
        super.bindEvent();
        selector.setOnItemClickListener(new TabSelector.OnTabItemClickListener<MainTab>() {
            @Override
            public void onTabClick(MainTab tab, int index) {
                // Every tap restores the 4 dp drawable shadow, whatever KEY_MAIN_TAB_SHADOW last
                // set.
                vMainBottomTabShadow.setBackground(ColorUtils2.getDrawable(ULogActivity.this, R.drawable.z8k));
                vMainBottomTabShadow.getLayoutParams().height = UiUtils.dpToPxInt(4);
                //播放效果
                playEffects();
                isFirstInit = false;
                // Stored before the null-tab check, so index and KEY_MAIN_TBA_SELECTED update even
                // when the pager is not moved.
                ULogActivity.this.index = index;
                changeStatusBarColor();
                MmkvStore.putInt("KEY_MAIN_TBA_SELECTED", index);
                // Position 0 only: the first tap posts 1 and later taps post 0, because first is
                // cleared here.
                if (index == 0) {
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(first ? 1 : 0);
                    first = false;
                }
                if (tab == null) return;
                containerVp.setCurrentItem(index);
                if (MainTab.user.getName().equals(tab.getName())) {
                    UmengUtil.pageEvent1(getContext(), getString(R.string.n));
                } else if (MainTab.material.getName().equals(tab.getName())) {
                    UmengUtil.pageEvent1(getContext(), getString(R.string.c));
                } else if (MainTab.match.getName().equals(tab.getName())) {

                } else if (MainTab.anchor.getName().equals(tab.getName())) {

                }
                Log.d("justin4", "MainTab.match.getName():" + MainTab.match.getName().equals(tab.getName()));
                // Set true when the tapped tab is match and false for any other non-null tab;
                // repeated taps leave it unchanged.
                ScheduleFilterState.getInstance().setReady(MainTab.match.getName().equals(tab.getName()));
                Log.d("justin4", "MatchHomeDataManager.getInstance().isClickScore():" + ScheduleFilterState.getInstance().isReady());
            }

            @Override
            public void onTabClickAgain(MainTab tab, int index) {
                //播放效果
                playEffects();

                if (tab == null) return;
                // A repeated tap posts a refresh event for match, anchor, news or material and
                // nothing for user. The anchor tab also logs a Umeng page event.
                if (MainTab.match.getName().equals(tab.getName())) {
                    //刷新赛程界面数据
                    LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
                } else if (MainTab.anchor.getName().equals(tab.getName())) {
                    //刷新主播首页界面数据
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                    UmengUtil.pageEvent1(getContext(), getString(R.string.n));
                } else if (MainTab.news.getName().equals(tab.getName())) {

                    //刷新首页界面数据
                    LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);

                } else if (MainTab.user.getName().equals(tab.getName())) {

                } else if (MainTab.material.getName().equals(tab.getName())) {
                    //刷新饭网界面数据
                    LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);
                }
            }
        });

        // Starts on the anchor tab when it exists, otherwise on the last tab.
        selector.setSelectItem(getDefaultIndex());
        // The update check waits 1500 ms on mainHandler, so onDestroy cancels it if it has not run
        // yet. After it, NetClient is given a new AccountErrorListener with its own loginPending
        // flag.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUpdater.getInstance().checkUpdate(1);
            }
        }, 1500);
        //网络请求异常监听
        NetClient.setLogger(new AccountErrorListener(this));
        //摇一摇监听
        if(sensorManagerHelper != null){
            // Shakes report 1 through MainVM. The detector exists only when initView found
            // ACTIVATION_ACCESS_LOG false or unset.
            sensorManagerHelper.setOnShakeListener(() -> mainVM.report(1));
        }

        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                if (matchFilterToast == null) {
                    matchFilterToast = new ToastHelper();
                }
                matchFilterToast.showToast(this, s);
            }
        });
        //展示强制升级的弹窗
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isShow) {
                        // Only true acts. The dialog is built once, from the current version, the
                        // channel and string resources, and is then reused.
                        if (isShow) {
                            if (mUpdateDialog == null) {
                                VersionInfo2 bean = new VersionInfo2();
                                bean.setVersion(AppUtils.getVersionName());
                                bean.setChannel(AppUtils.getChannel());
                                bean.setMsg(getString(R.string.sj));
                                bean.setName(getString(R.string.sl));
                                mUpdateDialog = new UpdateDialog(ULogActivity.this, bean, true);
                            }
                            // The listener is replaced on each true event. Confirming finishes
                            // this activity and exits the process; cancel does nothing.
                            mUpdateDialog.setListener(new UpdateDialog.UpdateListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                    System.exit(0);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            // show is skipped while the dialog is already up, and the confirm text
                            // is set after show.
                            if (!mUpdateDialog.isShowing()) {
                                mUpdateDialog.show();
                                mUpdateDialog.setConfirmText(mContext.getString(R.string.lu));
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The mission request waits 3 s through AppUtils rather than mainHandler, so onDestroy
        // does not remove it.
        super.initData();
        //任务处理
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionChecker.getInstance().requestMission();
            }
        }, 3000);
        RemoteConfigManager.getInstance().fetchConfig(this);

        //启动全局计时器服务
        startESportTimerService();
        mainVM.getMatchTabList();
        // Channel init and the launch report run as one task on SimpleTaskExecutor, init first.
        SimpleTaskExecutor.getInstance().execute(() -> {
            ChannelConfig.init(getApplication(), this);
            ChannelConfig.reportLaunch(getContext(), DomainManager.getInstance().getBaseUrl(), ApiClient.getHeadMap(), ApiClient.getAppChannelValue());
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        // mainVM must be set before initData, the KEY_STOP_SENSOR observer or a shake uses it.
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    protected void initView() {
        // Views are found first, because settingSkin returns early while selector or iv_bg is
        // null.
        containerVp = (CommonViewPager) findView(R.id.z);
        selector = (TabSelector<MainTab>) findView(R.id.e);
        iv_bg = findViewById(R.id.s);
        //创建MediaPlayer对象
        mPlayer = MediaPlayer.create(ULogActivity.this, R.raw.home_page);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vMainBottomTabShadow = findView(R.id.p);
        // settingSkin fills fragmentList through getTabs, so it must run before initViewPager
        // hands that list to the adapter.
        settingSkin(false);
        initViewPager(fragmentList);
        ActivityTracker.getInstance().setWeakActivity(this);
        MatchFollowManager.getInstance().init();
        // checkDialog runs 1 s later through AppUtils, so removing the mainHandler callbacks does
        // not cancel it.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDialog();
            }
        }, 1000);
        AppStateNotifier.getInstance().registerListener(this);  //切换到前台,后台的监听
        // The clipboard is parsed at once here, and again from onFront 500 ms after each return to
        // the front.
        getTextFromClipboard();
        // The shake detector is created only while ACTIVATION_ACCESS_LOG is false or unset.
        // Otherwise sensorManagerHelper stays null, and each use checks for that.
        if (!MmkvStore.getBooleanOrDefault("ACTIVATION_ACCESS_LOG", false)) {
            sensorManagerHelper = new ShakeDetector(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, cancelled ones included, is broadcast first; the bean posts below happen
        // only for RESULT_OK.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class)
                .post(new OnActivityResultEvent(requestCode, resultCode, data));
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Codes 2001 and 2101 carry the picked uri and its resolved path with type 1, and post
            // nothing when data is null. Codes 2000 and 2100 post type 2, and 2002 and 2102 post
            // type 3, without data. The 20xx codes feed the user icon bean and the 21xx codes the
            // authentication bean.
            case 2001:
                if (data != null) {
                    Uri uri = data.getData();
                    //从返回的intent中获取图库所选中图片的uri
                    String filePath = UriPathUtils.getPathFromUri(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                            .post(new PhotoCameraUserIconBean(1, uri, filePath));
                }
                break;
            case 2000:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(3, null, ""));
                break;

            case 2101:
                if (data != null) {
                    Uri uri = data.getData();
                    //从返回的intent中获取图库所选中图片的uri
                    String filePath = UriPathUtils.getPathFromUri(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                            .post(new PhotoCameraUserAuthenticationBean(1, uri, filePath));
                }
                break;
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;

            case 2005:
                // After 500 ms, one of two toasts is chosen by whether SuspensionWindow has
                // permission at that moment.
                mainHandler.postDelayed(() -> {
                    if (SuspensionWindow.hasPermission(this)) {
                        ToastUtils.show(getString(R.string.d));
                    } else {
                        ToastUtils.show(getString(R.string.g));
                    }
                }, 500);
                break;
        }
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        changeStatusBarColor();


    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        // MenuDialogManager is set up before the base onBeforeCreate runs.
        MenuDialogManager.getInstance().init(this, ULogActivity.class);
        return super.onBeforeCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // An H5 page opens only when KEY_START_H5 is true and KEY_H5_URL is non-empty. A
            // failure to start it is caught, so the rest of onCreate still runs.
            boolean isStartH5 = intent.getBooleanExtra("KEY_START_H5", false);
            String h5Url = intent.getStringExtra("KEY_H5_URL");
            if (isStartH5 && !TextUtils.isEmpty(h5Url)) {
                try {
                    WebActivity.start(this, h5Url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        startTimer();
        addLiveEventBusObserve();

        // The Umeng launch and login events are sent as one background task.
        SimpleTaskExecutor.getInstance().execute(() -> {
            MobclickAgent.onEvent(getContext(), "launcher");
            UmengUtil.loginEvent();
        });
        upAgentCode();
        AgentCodeManager.getInstance().upload();
        MissionChecker.getInstance().attach(this);

        new LiveApi().refreshUserResources();
        new SupportConfigApi().fetchFlowConfig();
        AppConfigManager.instance.refresh();

        MatchViewTimer.instance.restoreFromStorage();
        LiveActiveTimer.INSTANCE.loadWatchedSeconds();
        // Polling started here is stopped in onDestroy.
        PollingTimeHelper.INSTANCE.startPolling(1);
        PsStatusCache.instance.load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Guarded because both views are set only in initView; realigns the pager with the
        // selector's current selection.
        if (selector != null && containerVp != null) {
            try {
                containerVp.setCurrentItem(selector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is shown only with permission, and only when it is not already
        // showing, so repeated resumes call showWindow once while it stays up.
        if (SuspensionWindow.hasPermission(this)) {
            if (!SuspensionWindow.getInstance().isShowing()) {
                SuspensionWindow.getInstance().showWindow(getContext());
                SuspensionWindow.getInstance().refreshIfAllowed(this);
            }
        }
        // Touch feedback is attached to the selector again on every resume.
        TouchVibrationManager.instance.attachFeedback(selector);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks drops pending delayed work such as the clipboard read, the tab
        // switches, the update check and the account logout before the handler is nulled.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if(sensorManagerHelper != null){
            sensorManagerHelper.unregisterSensor();
        }

        if (mPlayer != null) {
            mPlayer.release();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        FloatPlayerManager.getInstance().close();
        FloatWindowManager.getInstance().release();
        VideoPlayManager.getInstance().stopObserving();
        AppStateNotifier.getInstance().unregisterListener(this);
        AppStateNotifier.getInstance().clear();
        // This also shuts down the pools behind the timer scheduled in startESportTimerService.
        ExecutorManager.getInstance().shutdownPools();

        PollingTimeHelper.INSTANCE.stopPolling();

        // Releases ChannelConfig with the same base URL, headers and channel value that
        // reportLaunch received, before the base onDestroy runs.
        ChannelConfig.release(this, DomainManager.getInstance().getBaseUrl(), ApiClient.getHeadMap(), ApiClient.getAppChannelValue());
        super.onDestroy();
    }

    //启动全局计时器服务
    private void startESportTimerService() {
        ExecutorManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                // The count moves before the launch check, so it still advances on runs that post
                // nothing.
                eSportTimeNum += 5;
                if (!AppHolder.isLaunched()) return;

                // Starting from 0, runs at 20 and 40 post the 20 event, 30 posts the 30 event, and
                // 60 posts both. At 305, past 300, nothing is posted and the count returns to 0,
                // so the next run counts 5 again.
                if (eSportTimeNum % 20 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }
                if (eSportTimeNum % 30 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }
                if (eSportTimeNum > 300) {
                    eSportTimeNum = 0;
                }
            }
        }, 5);
    }

}
