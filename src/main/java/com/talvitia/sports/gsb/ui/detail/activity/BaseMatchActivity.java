/*
 * Drives a match detail screen: a collapsible header shows scores, the vote bar and a league
 * picker above a tab pager, and can hold a live video player or an animation web view. Match data
 * comes either from a preloader id in the intent or from MatchDetailVM; its LiveData callbacks
 * fill matchItemBean, and loadDataFinish then builds the tabs, joins the chat room and preloads
 * the animation. Subclasses supply the header layout, background, top layout, sport type and tab
 * pages, and they start playback through startVideoLive, startAnimLive or playVideoLive.
 * setPlayerModel puts the header into player mode, and exitPlayerModel or recoverView bring back
 * the vote view. Shared state such as mVideoLine, mVidM3u8Url, playUrl and map is read again in
 * onPause to hand the running player or animation to a floating window, and in onResume to take it
 * back. Delayed runnables on mHandler send bandwidth reports and exit the player after a match
 * ends; onDestroy clears them and leaves the chat room.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.base.manager.PCLiveAnimationFragment;
import com.talvitia.sports.baselib.data.MatchSurvey;
import com.talvitia.sports.baselib.data.match.FollowedResultBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.cast.engine.DeviceListDialog;
import com.talvitia.sports.cast.engine.DlnaController;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.dialog.ActionDialog;
import com.talvitia.sports.common.dialog.PromptDialog;
import com.talvitia.sports.common.im.ImSwitchManager;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.VideoPlayManager;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.manager.levitation.LivePIPViewMatch;
import com.talvitia.sports.common.manager.levitation.OverlayPermissionHelper;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionItem;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.common.widget.AppBarLayoutWrapper;
import com.talvitia.sports.common.widget.CustomBehavior;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.common.widget.dialog.OptionDialog;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.talvitia.sports.gsb.ui.detail.vm.MatchDetailVM;
import com.talvitia.sports.gsb.ui.match.dialog.RigActivity;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.util.WeatherBgUtil;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.launcher.entity.MatchLiveParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.PendingStringHolder;
import com.talvitia.sports.utils.PollingTimeHelper;
import com.talvitia.sports.utils.TickCallback;
import com.talvitia.sports.utils.TrafficUtils;
import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAParser;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import menu.BannerApi;

import app.context.AppHolder;

import chatroom.ChatRoomManager;

import app.config.AppConstants;
import app.config.DomainManager;

import com.talvitia.sports.baselib.utils.DensityUtils;

import match.data.MatchCollectEvent;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loader.PreloadCallback;

import resource.Resource;

import org.cybergarage.upnp.Device;

import app.pip.FloatMediaManager;

import popup.MenuPopup;

import preload.PreloadManager;

import app.provider.PlayerService;

import app.schedule.BasketballPushManager;

import event.RefreshRateEvent;

import util.BundleUtils;
import navigation.LiveNavigator;

import app.push.ScoreOverlay;


import com.flyco.tablayout.listener.OnTabSelectListener;

import app.config2.TextHelper;

import com.talvitia.sports.baselib.utils.ToastUtils;

import app.helper.MatchEventTracker;

import app.numerals.MatchViewTimer;

public abstract class BaseMatchActivity extends BaseRefreshActivity {
    /**
     * Set in loadDataFinish to the anchor id followed by the room record id. It is the key under
     * which onPause and showMatchAnimation hand the player or web view to FloatMediaManager.
     */
    protected String vid;
    private ViewGroup menu_bubble;
    private MenuPopup menuPopup;
    protected SlidingTabLayout tabLayout;
    protected FrameLayout videoContainer;
    protected FrameLayout animationContainer;
    /**
     * When true, checkLiveStatus returns true at once and skips every match-state check. Playback
     * is then allowed whatever the match status is.
     */
    public boolean isCanPlay = false;
    protected TextView txLeftSupport;
    protected TextView txRightSupport;
    private TextView tvHeaderHostScore;
    private TextView tvHeaderGuestScore;
    private TextView tvHeaderStatus;
    private FlickerClock tvHeaderStatusTag;
    protected ProgressBar progressBarSupport;
    private RelativeLayout rlScrollTopLayout;
    protected PlaceholderView placeholderView;
    protected FrameLayout frameLayout;
    protected TextView tvMatchLeagueName;
    protected ViewPager viewPager;
    protected RelativeLayout rlMatchVoteContainer;
    protected RelativeLayout ivBackLayout2;
    protected RelativeLayout ivCollectLayout2;
    protected ImageView ivMatchBackGround;
    protected SVGAImageView ivWealthBg;
    private ImageView ivCollectView;
    protected ImageView ivCollect;
    private ImageView ivReport1;
    private View voteView;
    protected AppBarLayoutWrapper appBarLayoutWrapper;
    protected CoordinatorLayout coordinatorLayout;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected View statusView;
    protected View statusView0;
    protected View statusView2;
    protected ImageView vtBackIv2;
    protected BannerApi commonApi;
    protected TextView tvTitle2Host;
    protected TextView tvTitle2Guest;
    protected RelativeLayout rlDetailLayout;
    protected LiveRoomParams liveRoomParams;
    private FollowedVM followedVM;
    private CommonMatchVM commonMatchVM;
    private MatchLiveControlView liveControlView;
    private MatchSurvey matchSurvey;
    protected LinearLayout headerLayout;
    private StandardVideoController controller;
    protected StandardVideoController standardVideoController;
    /**
     * Created in showCountDown. oncePollingCall posts message 1 to it with the formatted remaining
     * time and message 2 when the countdown ends.
     */
    protected LifecycleHandler handler;
    /**
     * Stamped in onStart. onBackPressed ignores back presses that arrive within 600 ms after this
     * time.
     */
    protected long onStartTime;
    /**
     * Either this flag or matchItemBean reporting a finished match makes the play-state listener
     * and the delayed runnable leave player mode.
     */
    protected boolean isMatchFinished;
    protected ScoreOverlay scoreAnimationHelper;
    protected DKVideoView dkVideoView;
    protected MatchWebView matchWebView;
    private PlayerService reportProvider;

    protected MatchDetailVM matchDetailVM;
    private MatchTitleView titleView;
    private MatchWatermarkView watermarkView;
    private Map<String, String> map;

    /**
     * Static, so every instance shares it. onBeforeCreate and onNewIntent stamp it, and
     * onNewIntent ignores a new intent that arrives within 1300 ms of the last stamp.
     */
    protected static long lastOnCreateTime;
    /**
     * Last URL given to the player. playVideoLive seeds it, initDKPlayer overwrites it before each
     * start, and onPause passes it with map to the floating player.
     */
    private String playUrl;
    /**
     * JSON list of related league matches, from relateLiveData or the match-list dialog bus event.
     * It is also pushed into PendingStringHolder for the league picker.
     */
    private String jsonMatchListString;

    /**
     * Raw animation URL last loaded by startAnimLive or playAnimLive, without the cache-busting
     * suffix. onResume and showMatchAnimation reuse it.
     */
    private String hadStartAnimUrl;
    /**
     * Tab titles filled by the subclass in initTabPages. They are also searched by name for the
     * default tab, the chat tab and the AI tab dot.
     */
    protected List<String> titles = new ArrayList<>();
    /**
     * oldHeight is the pager height last applied and newHeight the one just computed.
     * onOffsetChanged compares them so the layout params change only when the height really
     * changes.
     */
    private int oldHeight = 0;

    private int newHeight = 0;
    /**
     * Pager height with the app bar fully expanded, measured after layout in setChildHeaderHeight.
     */
    private int viewPagerHeight = 0;
    /**
     * Index of the current tab, kept in step by onPageSelected, onTabSelect and switchTab.
     * loadDataFinish restores it after a reload.
     */
    private int mPosition = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int statusHeight = 0;
    /**
     * Screen state marker: -1 at start, 0 after screen off, 1 after screen on, 2 after user
     * present. userPresent reloads data only when the marker is already 2.
     */
    protected int isScreenOnLoad = -1;
    /**
     * Number of chat-room join retries made after a failure, capped at 3. The play-state listener
     * also refetches the vid URL only while it is below 15.
     */
    private int count = 0;
    /**
     * True while the app bar is expanded. dispatchTouchEvent uses it to decide whether a swipe
     * collapses the header and processClick uses it to choose between opening the league list and
     * expanding.
     */
    private boolean expanded = true;
    private float x1 = 0, y1 = 0;
    /**
     * Swipe direction recorded on touch up: 0 none, 1 a rightward swipe that moves to the previous
     * tab, 2 a leftward swipe that moves to the next tab. switchTab reads it when the bar
     * collapses.
     */
    private int moveToLeft = 0;
    /**
     * A Handler built with no looper argument binds to the looper of the thread that constructs
     * the activity. It carries the bandwidth report, the finished-match exit and the delayed
     * params playback.
     */
    protected Handler mHandler = new Handler();
    protected boolean isLiving = false;
    protected boolean isAnimShowing = false;
    protected boolean isShowLiveOrAnim = false;
    boolean isStartCountDown = false;
    /**
     * Either flag makes enableFloatWindow return false, so pausing a relaunched or kicked-out
     * screen does not open a floating player.
     */
    protected boolean isCloneSelf = false, isKickout = false;

    // 比赛结束后定时退出播放
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isFinishing()) {
                    // Posted 30 s before it runs, so the finished state is checked again here; if
                    // the match is no longer seen as finished the player is left alone.
                    if ((matchItemBean != null && matchItemBean.isMatchFinished()) || isMatchFinished) {
                        exitPlayerModel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only errNo 200 changes anything: focus becomes 1 or 0, a toast is shown and the bean is
     * updated. Any other code from a failed follow request leaves the state untouched.
     */
    public void collectChange(int errNo, boolean isCollect) {
        if (errNo == 200) {
            if (isCollect) {
                focus = 1;
                ToastUtils.show("关注成功");
            } else {
                focus = 0;
                ToastUtils.show("取消关注");
            }
            matchItemBean.setFocus(focus);
            // The MatchCollectEvent is posted on the bus only when the collect view exists. Other
            // screens then learn the new focus value for this match id and sport.
            if (getCollect2View() != null) {
                getCollect2View().setSelected(isCollect);
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(matchId, matchItemBean.getFocus(), matchItemBean.sportId));
            }
        }
    }

    /**
     * Reporting interval in milliseconds, read from MMKV. A value of 0 makes initBandwidthReport
     * cancel reporting.
     */
    private int getBanwidthSwitchIntervals() {
        return MmkvStore.getIntOrDefault("flow_config_up_Intervals", 0);
    }

    private boolean isBanwidthSwitchOpen() {
        return MmkvStore.getBooleanOrDefault("flow_config_switch", false);
    }

    /**
     * Starts or stops the repeating bandwidth report. It stops when the activity finishes, when
     * the current line is not 0 or 2, when the config switch is off, or when the interval is 0.
     */
    public void initBandwidthReport(boolean isActivityFinish) {
        if (isActivityFinish || !isSdVideo() || !isBanwidthSwitchOpen() || getBanwidthSwitchIntervals() == 0) {
            mHandler.removeCallbacks(reportRunable);
            return;
        }
        // Sets the received-traffic baseline so the first report covers only traffic after this
        // call.
        lastBandwidth = TrafficUtils.getRxTrafficKb(this);
        // Any pending report is removed before posting, so repeated calls leave just one report
        // scheduled.
        mHandler.removeCallbacks(reportRunable);
        mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
    }

    /**
     * Used by enableFloatWindow. checkLiveStatus may show a toast when the match is not live, so
     * this check can show a message during onPause.
     */
    private boolean isPlaying() {
        return checkLiveStatus(matchItemBean) && getDKPlayer() != null && getDKPlayer().isPlaying();
    }

    private boolean isSdVideo() {
        return mVideoLine == 0 || mVideoLine == 2;
    }

    private long lastBandwidth;
    private Runnable reportRunable = new Runnable() {
        @Override
        public void run() {
            // It reposts itself before reporting, so the cycle keeps its interval until
            // initBandwidthReport, the play listener or onDestroy removes it.
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
            long curBandwidth = TrafficUtils.getRxTrafficKb(BaseMatchActivity.this);
            // Sends the traffic received since the last run. Example: a baseline of 10000 KB and a
            // current value of 10512 KB report 512, and 10512 becomes the new baseline.
            commonApi.reportBandwidth(1, 0, matchItemBean.getMatchId(),
                    matchItemBean.getLeagueId(), curBandwidth - lastBandwidth);
            lastBandwidth = curBandwidth;
        }
    };

    boolean isShowPIP;

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Stamps the creation time that onNewIntent uses to drop intents arriving right after
        // launch.
        lastOnCreateTime = System.currentTimeMillis();
        return false;
    }

    @Override
    protected void getIntentData() {
        // Both extras default to 0. A zero match id is later replaced by the id inside the
        // parcelable params.
        matchId = getIntent().getIntExtra("matchId", 0);
        focus = getIntent().getIntExtra("focus", 0);

        // getIntentParams never returns null, so params is always an object here, though an empty
        // one when the intent carries none.
        params = getIntentParams(getIntent());
        if (params != null && matchId == 0) {
            matchId = params.getMatchId();
        }
    }

    /**
     * Reads MatchLiveParams from the intent and returns a fresh empty instance when it is missing.
     */
    private MatchLiveParams getIntentParams(Intent intent) {
        MatchLiveParams p = BundleUtils.getParcelableExtra(intent, MatchLiveParams.class);
        if (p == null) {
            p = new MatchLiveParams();
        }
        return p;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MatchLiveParams newParams = getIntentParams(intent);
        long now = System.currentTimeMillis();
        // Example: with a stamp at T, an intent at T+800 ms is ignored and one at T+2000 ms
        // relaunches the screen. A clock earlier than the stamp also relaunches.
        if (now > lastOnCreateTime && now - lastOnCreateTime < 1300) {
            return;
        }
        lastOnCreateTime = now;
        // Marks this instance as replaced, so enableFloatWindow returns false and the onPause
        // caused by finish opens no floating player.
        isCloneSelf = true;
        finish();
        // This instance finishes first, then LiveNavigator opens a fresh screen with the new
        // intent's params.
        LiveNavigator.open(this, newParams);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.zjs;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).Q(getNavigationBarColor()).H();
    }

    /**
     * Binds the support counts, the progress bar, the league name and the vote block. The league
     * arrow is cleared until relateLiveData reports a non-empty list.
     */
    protected void initVoteView() {
        txLeftSupport = findTypedView(R.id.bq);
        txRightSupport = findTypedView(R.id.bp);
        progressBarSupport = findTypedView(R.id.bm);
        tvMatchLeagueName = findTypedView(R.id.lkp);
        tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        voteView = findTypedView(R.id.b1);
    }

    @Override
    protected void initVM() {
        super.initVM();
        // All view models are created here, before initView and observeEvent use them.
        matchDetailVM = getViewModel(MatchDetailVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
        commonMatchVM = getViewModel(CommonMatchVM.class);
        liveRoomParams = new LiveRoomParams();
        // The anchor id is the match id as text at this point. loadDataFinish joins it with the
        // room record id to build vid.
        liveRoomParams.setAnchorId("" + matchId);
        // The hash code makes the id unique to this instance. bindEvent uses it in the kick-out
        // bus key, so only this screen reacts to its own kick-out.
        liveRoomParams.setLiveUUID(hashCode());
        liveRoomParams.setRandomUserId(matchDetailVM.getRandomId());
        liveRoomParams.setScreenWidth(
                com.talvitia.sports.base.DisplayUtils.getScreenWidth(this));
        // commonApi sends the bandwidth reports from reportRunable.
        commonApi = new BannerApi();
    }

    protected abstract int getHeaderLayoutId();

    protected abstract int getMatchBackGround();

    protected abstract RelativeLayout getMatchTopLayout();

    protected MatchItemBean matchItemBean = null;

    /**
     * Binds header, title, status and pager views, inflates the subclass header and wires the app
     * bar listener. Scrolling stays disabled until loadDataFinish enables it.
     */
    @Override
    protected void initView() {
        scoreAnimationHelper = new ScoreOverlay(this);
        statusHeight = getStatusHeight();
        frameLayout = findTypedView(R.id.ll6);
        collapsingToolbarLayout = findTypedView(R.id.zl3);
        coordinatorLayout = findTypedView(R.id.zld);
        appBarLayoutWrapper = findTypedView(R.id.lk0);
        rlScrollTopLayout = findTypedView(R.id.h9);
        ivBackLayout2 = findTypedView(R.id.hz);
        ivCollectLayout2 = findTypedView(R.id.bl);
        ivCollect = findTypedView(R.id.e0);
        ivReport1 = findTypedView(R.id.bj);
        statusView = findTypedView(R.id.t);
        statusView0 = findTypedView(R.id.lke);
        statusView2 = findTypedView(R.id.lkc);
        tvTitle2Host = findTypedView(R.id.h6);
        tvTitle2Guest = findTypedView(R.id.b2);
        tvHeaderHostScore = findTypedView(R.id.hy);
        tvHeaderGuestScore = findTypedView(R.id.hv);
        tvHeaderStatus = findTypedView(R.id.h7);
        tvHeaderStatusTag = findTypedView(R.id.hg);
        vtBackIv2 = findTypedView(R.id.hw);
        headerLayout = findViewById(R.id.zv1);
        ivMatchBackGround = findViewById(R.id.lkd);
        ivWealthBg = findViewById(R.id.lka);
        tabLayout = findViewById(R.id.z2r);
        viewPager = findViewById(R.id.sb);
        placeholderView = findViewById(R.id.l9);
        rlDetailLayout = findTypedView(R.id.lks);

        // A resource id of 0 or less means the subclass has no background image.
        if (getMatchBackGround() > 0) {
            ivMatchBackGround.setImageResource(getMatchBackGround());
        }
        // Applies the focus value from the intent to the collect icon before any match data is
        // loaded.
        setFollowed(focus);

        if (getHeaderLayoutId() > 0) {
            // Inflated with a null parent, so the header's root layout params are not taken from
            // headerLayout.
            View headView = getLayouInflater().inflate(getHeaderLayoutId(), null);
            headerLayout.addView(headView);
        }

        if (getPlaceholderView() != null) {
            // The retry button on the error page runs loadData again.
            getPlaceholderView().setPageErrorRetryListener(view -> loadData());
        }

        DlnaController.getInstance().init();
        // The listener turns the cast button in the player title bar on or off as the DLNA
        // connection state changes.
        DlnaController.getInstance().addOnConnectListener(onConnectListener);
        // Posted to the tab layout, so pager heights are measured only after the first layout
        // pass.
        setChildHeaderHeight();

        // 设置竖直方向可滑动
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams)appBarLayoutWrapper.getLayoutParams();
        // CustomBehavior replaces the app bar's default behavior, which controls how it reacts to
        // vertical drags.
        layoutParams.setBehavior(new CustomBehavior());
        appBarLayoutWrapper.setLayoutParams(layoutParams);

        // 监听AppBarLayout的状态
        appBarLayoutWrapper.setAppBarStateChangeListener(
                new AppBarLayoutWrapper.AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout,
                            State state) {
                        if (state == State.EXPANDED) {
                            expanded = true;
                        } else if (state == State.COLLAPSED || state == State.IDLE) {
                            expanded = false;
                            updateTitleValue();
                            runOnUiThread(this::switchTab);
                        }
                    }

                    // Moves one tab by the direction that dispatchTouchEvent recorded, clamped to
                    // the tab range. Example: with three tabs at index 2, a leftward swipe (2)
                    // stays at 2 and a rightward swipe (1) goes to 1.
                    private void switchTab() {
                        if (moveToLeft == 1) {
                            if (mPosition > 0) {
                                mPosition--;
                            }
                        } else if (moveToLeft == 2) {
                            if (titles != null && mPosition < titles.size() - 1) {
                                mPosition++;
                            }
                        }
                        try {
                            tabLayout.setCurrentTab(mPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        super.onOffsetChanged(appBarLayout, verticalOffset);
                        if (isFinishing()) {
                            return;
                        }
                        // Example: range 600 and offset -150 give alpha (−150+600)/600 = 0.75 for
                        // the expanded header and 0.25 for the collapsed bar.
                        int range = appBarLayout.getTotalScrollRange();
                        float alpha = 1;
                        float rlAlpha = 0;
                        if (verticalOffset != 0) {
                            alpha = (verticalOffset + range) / (float)range;
                        }
                        if (verticalOffset != 0) {
                            rlAlpha = 1 - alpha;
                        }
                        frameLayout.setAlpha(alpha);
                        rlScrollTopLayout.setAlpha(rlAlpha);
                        // The pager grows by the scrolled amount so it fills the space the header
                        // gives up. At offset 0 it returns to viewPagerHeight, fully collapsed it
                        // is viewPagerHeight plus the range, and in between it is viewPagerHeight
                        // minus the negative offset.
                        if (verticalOffset == 0 && newHeight != oldHeight) {
                            newHeight = viewPagerHeight;
                            setDetailLayoutHeight(viewPagerHeight);
                            oldHeight = newHeight;
                        } else if (Math.abs(verticalOffset) >= range) {
                            newHeight = viewPagerHeight + range;
                            if (newHeight != oldHeight) {
                                setDetailLayoutHeight(newHeight);
                                oldHeight = newHeight;
                            }
                        } else {
                            newHeight = viewPagerHeight - verticalOffset;
                            if (Math.abs(newHeight - oldHeight) > 0) {
                                setDetailLayoutHeight(newHeight);
                                oldHeight = newHeight;
                            }
                        }
                    }
                });
        // The header is fixed until data loads; loadDataFinish and exitPlayerModel turn scrolling
        // back on, and setPlayerModel turns it off again.
        setAppBarLayoutScrollDisable();
        // Tells the basketball push manager which match is on screen.
        BasketballPushManager.getInstance().currentMatchId = getMatchId();
    }

    @Override
    @CallSuper
    protected void initData() {
        // Header sizes must be set before data arrives. The order then is observers, status bar
        // padding, data load, report provider and survey.
        mathTopViewHeight();
        addLiveEventBusObserve();
        setNotchScreen();
        loadData();

        // The report provider is looked up through ARouter and may be null; every later use checks
        // for that.
        reportProvider =
                (PlayerService)ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.attach(this);
        }

        // The survey result is handled in observeEvent and fills the vote bar.
        commonMatchVM.getMatchSurvey(String.valueOf(matchId));
    }

    /**
     * With a preloader id above 0, data comes from PreloadManager. On success it goes straight to
     * loadDataFinish; on failure or with no id, MatchDetailVM loads it and its observers finish
     * the page.
     */
    protected void loadData() {
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            PreloadManager.listenData(preloaderId, new PreloadCallback<PreloaderResult<MatchItemBean>>() {
                @Override
                public void onLoaded(PreloaderResult<MatchItemBean> result) {
                    if (result != null && result.isSucceed()) {
                        matchItemBean = result.getData();
                        loadDataFinish();
                    } else {
                        matchDetailVM.loadMatchInfo(matchId);
                    }
                }
            });
        } else {
            matchDetailVM.loadMatchInfo(matchId);
        }
    }

    /**
     * Gives the top layout, player and web view a 16:9 height. Each call has its own try, so a
     * missing view does not stop the others.
     */
    private void mathTopViewHeight() {
        try {
            setViewHeight(getMatchTopLayout());
            setViewHeight(getDKPlayer());
            setViewHeight(getMatchWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setViewHeight(View view) {
        try {
            // The cast needs RelativeLayout params. Any other type, or a null view, throws; the
            // exception is caught and logged and the height stays as it was.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
            // Integer division runs before the multiply. Example: a 1080 px width gives 1080/16 =
            // 67, then 67*9 = 603 px, not 607.5.
            params.height = DisplayUtils.getScreenWidth(mContext) / 16 * 9;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected ImageView getCollect2View() {
        return ivCollect;
    }

    protected CommonFragmentLeakStateAdapter viewPagerAdapter;
    protected MatchLiveParams params;

    /**
     * Builds the page once match data exists: AI status for sports 1 and 2, test chat room, tabs,
     * pager listeners, collapsed title widths, chat room join, tab restore and animation preload.
     * It can run again after a reload.
     */
    protected void loadDataFinish() {
        if (getSportType() == 1 || getSportType() == 2) {
            commonMatchVM.getOpenAiPtStatus(String.valueOf(matchId));
        }
        // Clears any pending swipe direction so a reload does not switch tabs.
        moveToLeft = 0;
        if (matchItemBean.isTest()) {
            ImSwitchManager.getInstance()
                    .addRoom(String.valueOf(getMatchId()), matchItemBean.getShowImType());
        }
        // The subclass must set viewPagerAdapter and titles here, since the next lines use both.
        initTabPages();

        tabLayout.setSnapOnTabClick(true);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of count−1 keeps every tab page alive once created.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() - 1);
        viewPagerAdapter.setTitleArr(titles);
        // Removes the listener from a previous run, so a reload does not add a second one.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                mPosition = position;
                sendClickEvent(position);
                if (position >= viewPagerAdapter.getCount()) {
                    return;
                }
                // The zol container is shown only while the chat tab is selected; it is where
                // handlerSuccessEnd adds PCLiveAnimationFragment.
                if (titles != null && position < titles.size()) {
                    findView(R.id.zol)
                            .setVisibility((titles.get(position).equals("聊球")) ? View.VISIBLE : View.GONE);
                }
                Fragment fragment = viewPagerAdapter.getItem(position);
                // Selecting the chat page makes that fragment join its chat room.
                if (fragment instanceof MatchLiveChatFragment) {
                    ((MatchLiveChatFragment)fragment).enterChatRoom();
                }
            }

        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                TouchVibrationManager.instance.vibrate();
            }

            @Override
            public void onTabReselect(int position) {
            }

        });
        tabLayout.setViewPager(viewPager, titles);

        if (matchItemBean != null) {
            matchId = matchItemBean.getMatchId();
        }
        setAppBarLayoutScrollEnable();
        // Example: a 1080 px screen and 120 dp at density 3 (360 px) give each collapsed team name
        // (1080−360)/2 = 360 px.
        int scorllWidth = (ScreenUtils.getScreenWidth(this) - DensityUtils.dipToPx(120)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvTitle2Host.getLayoutParams();
        layoutParams.width = scorllWidth;
        layoutParams = (RelativeLayout.LayoutParams)tvTitle2Guest.getLayoutParams();
        layoutParams.width = scorllWidth;

        updateTitleValue();
        hidePageLoading();
        joinChatRoom();
        // A saved position between 1 and size−1 is restored. Position 0 or an out-of-range value
        // falls back to getDefaultPage, which may pick the tab named in the intent.
        runOnUiThread(() -> {
            if (mPosition < titles.size() && mPosition > 0) {
                tabLayout.setCurrentTab(mPosition);
            } else {
                tabLayout.setCurrentTab(getDefaultPage());
            }
        });
        // After 100 ms an existing, hidden web view loads the animation in the background with the
        // last flag false. The timestamped URL from getAnimUrl avoids a cached page.
        mHandler.postDelayed(() -> {
            if (matchItemBean != null && matchItemBean.getAnimUrl() != null
                    && !matchItemBean.getAnimUrl()
                            .isEmpty()
                    && (getMatchWebView() != null && getMatchWebView().getVisibility() != View.VISIBLE)) {
                getMatchWebView().loadMatch(this.getAnimUrl(matchItemBean.getAnimUrl()),
                        getSportType(), false);
            }
        }, 100);
        vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * Only updates the status text. Building the page waits for reqAllComplete so the tip request
     * can finish too.
     */
    public void onMatchItemSuccess(MatchItemBean data) {
        matchItemBean = data;
        setStatusValue();
    }

    public void onMatchItemAndTipComplete() {
        if (matchItemBean != null) {
            loadDataFinish();
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // A failed match request shows the error page through onMatchItemError.
        matchDetailVM.matchItemSuccess.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String errMsg) {
                super.onFailed(code, errMsg);
                onMatchItemError(errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                onMatchItemSuccess(data);
            }
        });
        matchDetailVM.matchTipSuccess.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                onMatchTipSuccess(data);
            }
        });
        // Fires once both the match and tip requests have completed; the page is built only if the
        // match request succeeded.
        matchDetailVM.reqAllComplete.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                onMatchItemAndTipComplete();
            }
        });

        // Success is reported as code 200. A failure passes its own code, so collectChange leaves
        // focus as it was unless the code is 200.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean data) {

                collectChange(200, true);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                collectChange(code, true);
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                collectChange(200, false);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                collectChange(code, false);
            }
        });
        matchDetailVM.getVideoUrlData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                setVideoPlayUrlComplete(null);
            }

            @Override
            public void onSuccess(String data) {
                setVideoPlayUrlComplete(data);
            }
        });
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Fetches related matches for the league picker and keeps the league fields that
                // processClick passes to RigActivity.
                matchDetailVM.getRelateMatchDataList(data.getLeagueId(), matchId, getSportType());
                leagueId = data.leagueId;
                seasonId = data.seasonId;
                leagueLogo = data.getLeagueLogo();
                leagueName = data.getLeagueName();
            }
        });

        commonMatchVM.matchSurveyLiveData.observe(this, it -> {
            if (it.isSuccess()) {
                matchSurvey = it.getData();
                int leftP = matchSurvey.getHomeTeam();
                int rightP = matchSurvey.getAwayTeam();
                // Example: home 60 and away 40 show "60%" and "40%", with the primary progress at
                // 60 over a full secondary bar, so the rest of the bar is the away share.
                txLeftSupport.setText(leftP + "%");
                txRightSupport.setText(rightP + "%");
                progressBarSupport.setProgress(leftP);
                progressBarSupport.setSecondaryProgress(100);

                int type = matchSurvey.getType();
                int isHight = matchSurvey.getIsHight();
                // With isHight 1, type 1 or 2 marks which side got this user's vote and gets the
                // highlighted icon; isVoted checks the same fields. Any other case shows the two
                // neutral icons.
                if (type == 1 && isHight == 1) {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sb, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.s2, 0);
                } else if (type == 2 && isHight == 1) {
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sj, 0);
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sl, 0, 0, 0);
                } else {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sl, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.s2, 0);
                }
            } else {
                ToastUtils.show(it.getMessage());
            }
        });
        commonMatchVM.ptResultStatus.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // Posts true when the data equals FALSE, and false when it is TRUE or null. The
                // bus observer in bindEvent shows the AI tab dot only for true.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class)
                        .post(Boolean.FALSE.equals(booleanResource.getData()));
            }
        });
    }

    /**
     * Writes the status description to both labels, then the short label is replaced with a fixed
     * word for status 1, 3 or 4; status 2 keeps the description.
     */
    void setStatusValue() {
        if (matchItemBean != null) {
            setText(findView(R.id.lkb), matchItemBean.getMatchStatusDesc());
            setText(tvHeaderStatus, matchItemBean.getMatchStatusDesc());

            if (matchItemBean.matchStatus == 1) {
                setText(findView(R.id.lkb), "未");
            } else if (matchItemBean.matchStatus == 2) {
            } else if (matchItemBean.matchStatus == 3) {
                setText(findView(R.id.lkb), "完");
            } else if (matchItemBean.matchStatus == 4) {
                setText(findView(R.id.lkb), "取消");
            }
        }
    }

    void setStatusValue(String s) {
        setText(findView(R.id.lkb), s);
    }

    /**
     * Collapses the bar at once without animation and marks it not expanded, so dispatchTouchEvent
     * stops reacting to upward swipes until unlockAppBarOpen.
     */
    public void lockAppBarClosed() { // 锁定只能关闭

        appBarLayoutWrapper.setExpanded(false, false);
        appBarLayoutWrapper.setActivated(false);
        expanded = false;
    }

    public void unlockAppBarOpen() {
        appBarLayoutWrapper.setExpanded(true, false);
        appBarLayoutWrapper.setActivated(true);
        expanded = true;
    }

    /**
     * Tracks a swipe from down to up. The event is consumed only for a mainly vertical upward
     * swipe that starts below 246 dp plus the status bar while the header is expanded; every other
     * event goes to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float x2 = event.getX();
            float y2 = event.getY();
            // 展开状态下在头部下方上滑
            if (y1 > y2 && expanded && y1 > DensityUtils.dipToPx(246) + statusHeight) {
                // Example at density 3: 30 dp is 90 px, so a swipe from x 100 to x 200 sets 1 and
                // switchTab moves to the previous tab once the bar collapses.
                if (x2 - x1 > DensityUtils.dipToPx(30)) {
                    moveToLeft = 1;
                } else if (x1 - x2 > DensityUtils.dipToPx(30)) {
                    moveToLeft = 2;
                } else {
                    moveToLeft = 0;
                }
                // A short upward move under 6 dp is consumed and nothing else happens.
                if (y1 - y2 < DensityUtils.dipToPx(6) && Math.abs(x2 - x1) < Math.abs(y1 - y2)) {
                    return true;
                }
                // Example: dy 300 px and dx 100 px give a mainly vertical swipe above 6 dp, so the
                // header collapses and the collapse listener applies moveToLeft.
                if (y1 - y2 > DensityUtils.dipToPx(6) && Math.abs(x2 - x1) < Math.abs(y1 - y2)) {
                    lockAppBarClosed();
                    return true;
                }
                if (!(y2 - y1 > DensityUtils.dipToPx(6)) && !(x1 - x2 > DensityUtils.dipToPx(6))) {
                    DensityUtils.dipToPx(6);
                }
            } else {
                moveToLeft = 0;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    protected int getMatchId() {
        return matchId;
    }

    /**
     * These defaults fill the collapsed title and header score until a subclass overrides them
     * with real match values.
     */
    protected String getLeftTeamName() {
        return "0";
    }

    protected String getRightTeamName() {
        return "0";
    }

    protected String getHostScore() {
        return "-";
    }

    protected String getGuestScore() {
        return "-";
    }

    /**
     * Example: titles ["A","B","C"] and a tabName extra "B" give 1; a missing or unknown name
     * gives 0.
     */
    protected int getDefaultPage() {
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && titles.contains(tabName)) {
            return titles.indexOf(tabName);
        } else {
            return 0;
        }

    }

    protected String getCenterMatchScore() {
        return "VS";
    }

    protected boolean isShowTimeTag() {
        return false;
    }

    protected String getMatchStatus() {
        return "";
    }

    protected void setNotchScreen() {
        setStatusViewHeight(statusView);
        setStatusViewHeight(statusView0);
        setStatusViewHeight(statusView2);
    }

    /**
     * Requires LinearLayout params on each status view; each one gets the status bar height
     * measured in initView.
     */
    protected void setStatusViewHeight(View t) {
        int statusBarHeight = statusHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)t.getLayoutParams();
        layoutParams.height = statusBarHeight;
        t.setLayoutParams(layoutParams);
    }

    private void setDetailLayoutHeight(int height) {
        // Runs on the UI thread because app bar offset callbacks pass through it. The height is
        // set only when the pager sits in a LinearLayout.
        runOnUiThread(() -> {
            if (viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewPager.getLayoutParams();
                params.height = height;
                viewPager.setLayoutParams(params);
            }
        });
    }

    private void setChildHeaderHeight() {
        tabLayout.post(() -> {
            int tabHeight = tabLayout.getHeight();
            int headerHeight = 0;
            if (getHeaderLayoutId() > 0) {
                headerHeight = frameLayout.getHeight();
            }
            int parentHeight = findViewById(android.R.id.content).getHeight();
            // Example: content 2000 px, header 700 px and tabs 120 px give 1180 px. The header is
            // counted only when the subclass supplies a header layout.
            viewPagerHeight = parentHeight - headerHeight - tabHeight;
            oldHeight = viewPagerHeight;
            newHeight = viewPagerHeight;
            setDetailLayoutHeight(viewPagerHeight);
        });
    }

    protected abstract void initTabPages();

    /**
     * Passes -1, so showMatchInfoFail shows the error page with an empty message.
     */
    public void onMatchItemError(String errMsg) {
        showMatchInfoFail(-1, errMsg);
    }

    public void onMatchTipSuccess(Integer data) {
        matchTip = data;
    }

    protected void showMatchInfoFail(int code, String errMsg) {
        // Only codes 200 and 100200 show the server message. Every other code shows the error page
        // with an empty message.
        if (code != 200 && code != 100200) {
            showPageError("");
        } else {
            showPageError(errMsg);
        }
    }

    protected void setAppBarLayoutScrollDisable() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)collapsingToolbarLayout.getLayoutParams();
        // Scroll flags 0 pin the collapsing toolbar so the header cannot be dragged.
        params.setScrollFlags(0);
        collapsingToolbarLayout.setLayoutParams(params);
    }

    protected void setAppBarLayoutScrollEnable() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)collapsingToolbarLayout.getLayoutParams();
        // Scrolls with content, stays until fully collapsed and snaps to open or closed when
        // released.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbarLayout.setLayoutParams(params);
    }

    public abstract int getSportType();

    @Override
    protected void bindEvent() {
        // Each click goes through processClick, as wired by the base activity's click handling.
        txLeftSupport.setOnClickListener(this);
        txRightSupport.setOnClickListener(this);
        ivBackLayout2.setOnClickListener(this);
        ivCollectLayout2.setOnClickListener(this);
        rlScrollTopLayout.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivReport1.setOnClickListener(this);

        matchDetailVM.relateLiveData.observe(this, it -> {
            if (it.isSuccess()) {
                jsonMatchListString = it.getData();
                PendingStringHolder.setPendingString(jsonMatchListString);
                // An empty result or "[]" removes the arrow and disables the league header click;
                // otherwise both are turned on.
                if (TextUtils.isEmpty(jsonMatchListString) || "[]".equals(jsonMatchListString)) {
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rlScrollTopLayout.setEnabled(false);
                } else {
                    rlScrollTopLayout.setEnabled(true);
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bi, 0);
                }
            } else {
                ToastUtils.show(it.getMessage());
            }
        });

        // On a kick-out the flag is set before finish, so onPause does not open a floating player.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID(),
                Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean toast) {
                        showToastMsgShort("您已被踢出房间");
                        isKickout = true;
                        finish();
                    }
                });

        LiveEventBus.get("key_cast_connect_state", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isConnected) {
                        if (titleView != null && titleView.getShareSreenView() != null) {
                            titleView.getShareSreenView().setSelected(isConnected);
                        }
                    }
                });
        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // The dot is shown only when an AI tab exists; its index comes from the
                        // title constant.
                        int index = titles.indexOf(AppConstants.AI_TAB_TITLE);
                        if (index == -1) {
                            return;
                        }
                        if (aBoolean) {
                            tabLayout.showDot(index);
                            tabLayout.setMsgMargin(index, 10, 0);
                        } else {
                            tabLayout.hideMsg(index);
                        }
                    }

                });
    }

    /**
     * Sends a tab click event with the selected tab's title, the match id and the sport type.
     */
    private void sendClickEvent(int position) {
        if (titles.size() < position) {
            return;
        }
        MatchEventTracker.trackMatchClick(mContext, titles.get(position), matchId, getSportType());
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.hz) {
            // super.onBackPressed skips this class's override, so this button bypasses the 600 ms
            // guard, the full-screen exit and the float-window prompt.
            super.onBackPressed();
        } else if (v.getId() == R.id.bl) { // 关注
            showBubble(v);
        } else if (v.getId() == R.id.e0) {
            if (matchItemBean == null) {
                return;
            }
            onCollectMatch();
        } else if (v.getId() == R.id.bj) {
            // Returns when overlay permission is missing; requestPermission handles that case.
            if (!SuspensionWindow.requestPermission(this)) { // 未授权悬浮窗权限
                return;
            }
            if (matchItemBean == null) {
                return;
            }

            // Toggles the match in the suspension list and swaps the icon to match.
            if (SuspensionManager.getInstance().contains(String.valueOf(matchItemBean.matchId))) {
                SuspensionManager.getInstance().removeItem(String.valueOf(matchItemBean.matchId));
                ivReport1.setImageResource(R.drawable.z7y);
            } else {
                // The list holds at most 5 items. The callback ignores isConfirm, so either dialog
                // result opens the suspension detail.
                if (SuspensionManager.getInstance().getSize() >= 5) {
                    ActionDialog dialog = new ActionDialog(this, "浮窗已满，清理后继续新增");
                    dialog.setCallback(new ActionDialog.ActionListener() {
                        @Override
                        public void onResult(Dialog d, boolean isConfirm) {
                            SuspensionWindow.getInstance().openDetail();
                        }
                    });
                    dialog.show();
                    return;
                }
                SuspensionItem item = new SuspensionItem(String.valueOf(matchItemBean.matchId),
                        matchItemBean.getHostTeamLogo(),
                        matchItemBean.getHostTeamFullName() + " VS " + matchItemBean.getGuestTeamFullName(),
                        getSuspensionType(), System.currentTimeMillis());
                SuspensionManager.getInstance().addItem(item);
                ivReport1.setImageResource(R.drawable.z77);
                // The screen closes right after the match is added to the suspension list.
                finish();
            }
        } else if (v.getId() == R.id.h9) {
            if (expanded) { // 展开状态，打开联赛比赛列表
                // Opens RigActivity with the league fields saved from getData and sets the
                // expanded arrow icon.
                if (!TextUtils.isEmpty(jsonMatchListString) || "[]".equals(jsonMatchListString)) {
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bz, 0);
                    Intent intent = new Intent(this, RigActivity.class);
                    intent.putExtra("leagueId", leagueId);
                    intent.putExtra("leagueLogo", leagueLogo);
                    intent.putExtra("leagueName", leagueName);
                    intent.putExtra("seasonId", seasonId);
                    intent.putExtra("sportType", getSportType());
                    startActivity(intent);
                }
            } else { // 已收起状态打开顶部
                // A click on the collapsed bar expands it again and marks it expanded.
                unlockAppBarOpen();
            }
        } else if (v.getId() == R.id.bq) { // 主队投票
            // Voting needs a logged-in user and either a null match or status 1; other statuses
            // show a status toast. One vote per user, as isVoted reports.
            if (UserSession.isLoggedIn()) {
                if (matchItemBean != null && matchItemBean.getMatchStatus() != 1) {
                    showMatchToast(matchItemBean.getMatchStatus());
                } else {
                    if (isVoted()) {
                        ToastUtils.show("你已经投过票啦");
                    } else {
                        // Vote 1 is the host side. voteLiveData hides the loading dialog and
                        // reloads the survey on success.
                        showDialogLoading("主队投票中...");
                        commonMatchVM.vote(String.valueOf(matchId), 1);
                    }
                }
            } else {
                AppRouteUtils.openLogin(this);
            }
        } else if (v.getId() == R.id.bp) {
            if (UserSession.isLoggedIn()) {
                if (matchItemBean != null && matchItemBean.getMatchStatus() != 1) {
                    showMatchToast(matchItemBean.getMatchStatus());
                } else {
                    if (isVoted()) {
                        ToastUtils.show("你已经投过票啦");
                    } else {
                        showDialogLoading("客队投票中...");
                        // Vote 2 is the guest side, handled the same way as the host vote.
                        commonMatchVM.vote(String.valueOf(matchId), 2);
                    }
                }
            } else {
                AppRouteUtils.openLogin(this);
            }

        }
    }

    private void showBubble(View view) {
        // The popup is built once and reused. Its listeners and selected state are set again on
        // every show so they match the current focus.
        if (menuPopup == null) {
            menuPopup = MenuPopup.create()
                    .setContentView(this, R.layout.ln)
                    .setAnimationStyle(R.style.AnimationArrowRight)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            menu_bubble = menuPopup.getContentView().findViewById(R.id.es);
        }
        ivCollectView = menu_bubble.findViewById(R.id.e0);
        ivCollectView.setOnClickListener(v -> {
            if (matchItemBean == null) {
                return;
            }
            onCollectMatch();
        });
        if (matchItemBean != null && matchItemBean.focus == 1) {
            ivCollectView.setSelected(true);
        } else {
            ivCollectView.setSelected(false);
        }
        menu_bubble.findViewById(R.id.ee).setOnClickListener(v -> {
            if (reportProvider != null) {
                reportProvider.onEvent("" + matchId, 7);
            }
        });
        // Example at density 3 with a 60 px anchor: offsetX = 54 − 30 = 24 and offsetY = (105 −
        // 60)/2 = 22 (integer).
        int offsetX = DisplayUtils.dp2px(18) - view.getWidth() / 2;
        int offsetY = (DisplayUtils.dp2px(35) - view.getHeight()) / 2;
        menuPopup.showAtAnchorView(view, 2, 4, offsetX, offsetY);
    }

    /**
     * True when isHight is 1 and type is 1 or 2, the same case that gets the highlighted vote
     * icons.
     */
    private boolean isVoted() {
        return matchSurvey != null && matchSurvey.getIsHight() == 1
                && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    /**
     * Statuses 2, 3 and 4 get a toast for started, finished or cancelled; anything else shows
     * nothing.
     */
    private void showMatchToast(int matchStatus) {
        switch (matchStatus) {
            case 2:
                ToastUtils.show("比赛已经开始啦");
                break;
            case 3:
                ToastUtils.show("比赛已经结束啦");
                break;
            case 4:
                ToastUtils.show("比赛已经取消啦");
                break;
            default:
                break;
        }
    }

    /**
     * Maps the concrete subclass to the suspension type saved with the item: 3, 2, 1, or 0 for any
     * other screen.
     */
    private int getSuspensionType() {
        if (this instanceof DataAnalyticsActivity) {
            return 3;
        } else if (this instanceof ShortVideoFeedActivity) {
            return 2;
        } else if (this instanceof UnRegActivity) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Runs on resume and after loading to sync the bubble's collect state and the suspension icon:
     * in the list, list full (5 or more), or can add.
     */
    private void initSuspensionView() {
        if (ivCollectView != null) {
            if (matchItemBean != null && matchItemBean.focus == 1) {
                ivCollectView.setSelected(true);
            } else {
                ivCollectView.setSelected(false);
            }
        }

        if (matchItemBean != null && SuspensionManager.getInstance().contains(String.valueOf(matchItemBean.matchId))) {
            ivReport1.setImageResource(R.drawable.z77);
        } else if (SuspensionManager.getInstance().getSize() >= 5) {
            ivReport1.setImageResource(R.drawable.z7g);
        } else {
            ivReport1.setImageResource(R.drawable.z7y);
        }
    }

    protected boolean hasMatchTip() {
        // A tip value of exactly 1 means the match has a tip.
        return 1 == matchTip;
    }

    protected int matchTip = 0;
    protected int matchId = 0;
    /**
     * 1 means followed and 0 means not; onCollectMatch picks add or cancel from this value.
     */
    protected int focus = 0;
    private String leagueId, leagueLogo, leagueName;
    private int seasonId;

    /**
     * Stores focus and selects the collect icon only when that view exists.
     */
    protected void setFollowed(int focus) {
        if (getCollect2View() != null) {
            this.focus = focus;
            getCollect2View().setSelected(focus == 1);
            if ((matchItemBean == null || matchItemBean.getMatchStatus() < 3) && matchItemBean != null) {
                if ((getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE)
                        || (getMatchWebView() != null && getDKPlayer().getVisibility() == View.VISIBLE)) {
                    return;
                }
                if (getDKPlayer() != null) {
                    getDKPlayer().isPlaying();
                }
            }
        }
    }

    protected void showVideoDialog() {
        OptionDialog optionDialog = new OptionDialog(this);
        optionDialog.setTitle(getString(R.string.r3));
        optionDialog.setSelectedIndex(videoIndex);
        optionDialog.setFirstButton(getString(R.string.q3), () -> {
            videoIndex = 0;
            mVideoLine = 1;
            if (!TextUtils.isEmpty(mVidM3u8Url)) {
                startVideoLive();
            } else {
                if (matchItemBean != null) {
                    matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                }
            }
            optionDialog.dismiss();
        });
        optionDialog.setSecondButton(getString(R.string.qk), () -> {
            videoIndex = 1;
            mVideoLine = 0;
            startVideoLive();
            optionDialog.dismiss();
        });
        optionDialog.setCancelButton(AppUtils.getString2(R.string.lr),
                new OptionDialog.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        optionDialog.dismiss();
                    }
                });
        optionDialog.show();
    }

    protected String mVidM3u8Url = null;
    /**
     * Current video line: 0 and 2 use matchItemBean's video URL and 1 uses mVidM3u8Url.
     * videoChange switches between 0 and 1.
     */
    protected int mVideoLine = 0;

    protected boolean isPlayer = false;

    /**
     * Returns false, after a toast, only for a non-null match that is not live and is finished,
     * cancelled or unstarted. A null match, a live match or an unknown state returns true.
     */
    protected boolean checkLiveStatus(MatchItemBean matchItemBean) {
        if (isCanPlay) {
            return true;
        }

        try {
            int resId = 0;
            if (matchItemBean != null && !matchItemBean.isMatchLiving()) {
                if (matchItemBean.isMatchFinished()) {
                    resId = R.string.fp;
                } else if (matchItemBean.isMatchCanceled()) {
                    resId = R.string.f8;
                } else if (matchItemBean.isMatchUnStarted()) {
                    resId = R.string.ft;
                }

                if (resId != 0) {
                    showToastMsgShort(getString(resId));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public void startWealthAnimation(int code) {
        // The weather code picks an SVGA asset name. An empty name means no animation, and a parse
        // error is ignored.
        String name = WeatherBgUtil.INSTANCE.getWeatherBgAnimation(code);

        if (TextUtils.isEmpty(name)) {
            return;
        }
        SVGAParser svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppHolder.getContext());
        svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                ivWealthBg.setImageDrawable(drawable);
                ivWealthBg.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    protected void startVideoLive() {
        initBandwidthReport(false);
        voteView.setVisibility(View.GONE);
        if (matchItemBean != null && checkLiveStatus(matchItemBean)) {
            if (rlMatchVoteContainer != null) {
                rlMatchVoteContainer.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);
            if (dkVideoView == null) {
                dkVideoView = new DKVideoView<>(AppHolder.getContext());
            }

            // addView also detaches the view from any other parent, so a reused player can move
            // between containers.
            videoContainer.removeView(dkVideoView);
            addView(videoContainer, dkVideoView);

            if (getDKPlayer() == null) {
                return;
            }
            boolean flag = false;
            if (mVideoLine == 0) {
                try {
                    flag = matchItemBean.isHasVideoLiveUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mVideoLine == 1) {
                flag = matchItemBean.isHasVideoVidUrl();
            }
            if (!flag) {
                showToastMsgShort(getString(R.string.rk));
                return;
            }

            isPlayer = true;
            setPlayerModel();
            setVisibility(getDKPlayer(), true);
            setBackBTVisibility(false);
            initDKPlayer();
            isLiving = true;
            isAnimShowing = false;
        }
    }

    /**
     * Builds the controller and its components once, then on every call chooses the URL, player
     * factory and headers and starts playback.
     */
    protected void initDKPlayer() {
        if (getDKPlayer() == null) {
            return;
        }
        if (controller == null) {

            // 1. 创建Controller
            controller = new StandardVideoController(this);
            // 根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(true);
            // 适配刘海屏
            controller.setAdaptCutout(true);
            controller.setCanChangePosition(false);

            // 3.1 准备播放界面
            MatchPrepareView prepareView = new MatchPrepareView(this);
            // 3.2 播放出错界面
            MatchErrorView errorView = new MatchErrorView(this);

            // 3.3 直播控制条
            liveControlView = new MatchLiveControlView(this);
            // 3.4 标题栏
            titleView = new MatchTitleView(this);
            titleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // 3.5 播放完成界面
            CompleteView completeView = new CompleteView(this);
            // 3.6 手势控制界面
            MatchGestureView gestureView = new MatchGestureView(this);
            // 3.7 水印
            watermarkView = new MatchWatermarkView(this);

            // MatchViewTimer tells the watermark view when to show an image and which URL to load.
            MatchViewTimer.instance.setListener(new MatchViewTimer.ViewTimeListener() {
                @Override
                public void onStateChanged(boolean isShow, @Nullable String url) {
                    checkWaterMarkView(isShow, url);
                }
            });

            // 2. 给Controller添加自定义组件
            controller.addControlComponent(
                    watermarkView, // 水印
                    prepareView, // 准备播放界面
                    errorView, // 错误界面
                    liveControlView, // 直播控制条
                    titleView, // 标题栏
                    completeView, // 播放完成界面
                    gestureView // 滑动控制视图
            );

            getDKPlayer().setVideoController(controller);

            getDKPlayer().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                // Keeps the 30 s exit runnable from being posted twice while the same state
                // repeats.
                private boolean runnableScheduled;

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (11 == playerState) {
                        VideoPlayManager.getInstance().onScreenChanged();
                        // 全屏模式 隐藏悬浮窗
                        SuspensionWindow.getInstance().hideIfAllowed(BaseMatchActivity.this);
                    } else {
                        // Any player state other than 11 refreshes the suspension window.
                        SuspensionWindow.getInstance().refreshIfAllowed(BaseMatchActivity.this);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    MatchViewTimer.instance.setVisible(getDKPlayer().isPlaying());
                    if (playState == 5) {
                        if (matchItemBean != null && !matchItemBean.isMatchFinished()
                                && (mVideoLine == 1) && (count < 15)) {
                            if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                                matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(),
                                        matchItemBean.getM3u8Uri());
                                mHandler.removeCallbacks(reportRunable);
                            }
                        }
                    }
                    if ((matchItemBean != null && matchItemBean.isMatchFinished())
                            || isMatchFinished) {
                        // Once the match is finished, states 5 and -1 leave player mode at once,
                        // states 6 and 1 schedule the exit in 30 s, and any other state cancels
                        // it.
                        if (playState == 5 ||
                                playState == -1) {
                            if (mHandler != null && runnable != null) {
                                mHandler.removeCallbacks(runnable);
                                mHandler.removeCallbacks(reportRunable);
                                runnableScheduled = false;
                            }
                            exitPlayerModel();
                        } else if (playState == 6 ||
                                playState == 1) {
                            if (mHandler != null && runnable != null && !runnableScheduled) {
                                mHandler.postDelayed(runnable, 30000);
                                runnableScheduled = true;
                            }
                        } else if (mHandler != null && runnable != null) {
                            mHandler.removeCallbacks(runnable);
                            mHandler.removeCallbacks(reportRunable);
                            runnableScheduled = false;
                        }
                    }
                }
            });

            if (titleView != null) {
                if (matchItemBean != null
                        && !TextUtils.isEmpty(matchItemBean.getLeagueName())) {
                    titleView.setTitle(matchItemBean.getLeagueName());
                }
            }

            setShareScreen();
        }
        // The signal-name view is hidden in both branches. Definition text shows only when the
        // match has more than one video source.
        if (titleView!=null){
            if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                titleView.showSignalNameView(false);
            } else {
                titleView.showSignalNameView(false);
            }
            if (liveControlView!=null){
                if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                    liveControlView.setDefinitionTxt(getSignalName(mVideoLine));
                }
            }

            liveControlView.setSelectDefinitionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoChange(true);
                }
            });
            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView view) {
                    videoChange(true);

                }
            });
        }

        controller.setEnableOrientation(true);

        // After onPause swaps in a floating controller, onResume sets the controller to null; this
        // puts the standard one back.
        if (getDKPlayer().getVideoController() == null) {
            getDKPlayer().setVideoController(controller);
        }

        String videoUrl = "";
        if (mVideoLine == 0 || mVideoLine == 2) {
            if (TextUtils.isEmpty(matchItemBean.getVideoUrl())) {
            } else {
                videoUrl = matchItemBean.getVideoUrl();
                sharePlayUrl = matchItemBean.getRtmpUrl();
                if (TextUtils.isEmpty(sharePlayUrl)) {
                    sharePlayUrl = mVidM3u8Url;
                }
            }
        } else if (mVideoLine == 1) {
            if (TextUtils.isEmpty(mVidM3u8Url)) {

            } else {
                videoUrl = mVidM3u8Url;
                sharePlayUrl = videoUrl;
                if (TextUtils.isEmpty(sharePlayUrl)) {
                    if (matchItemBean != null) {
                        sharePlayUrl = matchItemBean.getRtmpUrl();
                    }
                }
            }
        }

        String url = getDKPlayer().getmUrl();
        if (url == null) {
            url = "";
        }
        // The player is released only when the URL changed. Resuming the same stream keeps the
        // current player.
        if (TextUtils.isEmpty(url) || !url.equals(videoUrl)) {
            getDKPlayer().release();
        }

        Map<String, String> headers = new HashMap<>();
        // The Referer header is the secondary domain URL from DomainManager.
        headers.put("Referer", getVideoPlayUrl());
        if (!TextUtils.isEmpty(videoUrl) && mVideoLine == 1) {
            getDKPlayer().setPlayerFactory(ExoMediaPlayerFactory.create());
        } else if (!TextUtils.isEmpty(matchItemBean.getLiveFlvUrl())) {
            getDKPlayer().setPlayerFactory(IjkPlayerFactory.create());
        } else if (!TextUtils.isEmpty(matchItemBean.getRtmpUrl())) {
            getDKPlayer().setPlayerFactory(ExoMediaPlayerFactory.create());
        } else {
            getDKPlayer().setPlayerFactory(IjkPlayerFactory.create());
        }

        String videoPlayUrl = videoUrl;
        Map<String, String> headers1 = headers;
        // When the intent asked to resume video for this match, the URL and headers saved by
        // playVideoLive are used instead. The values are stored so onPause can hand them to the
        // floating player.
        if (params != null && params.getPlayType() == 1
                && params.getMatchId() == getMatchId()) {
            videoPlayUrl = playUrl;
            headers1 = map;
        }
        playUrl = videoPlayUrl;
        map = headers1;
        getDKPlayer().setUrl(videoPlayUrl, headers1);
        getDKPlayer().start();

        // Hands the player to VideoPlayManager, turns on its login gate and restarts its
        // countdown.
        VideoPlayManager.getInstance().init(this, getSupportFragmentManager(), getDKPlayer(), false);
        VideoPlayManager.getInstance().setLoginEnabled(true);
        VideoPlayManager.getInstance().restartCountDown();
    }

    public String getSignalName(int sourceType) {
        if (sourceType == 0) {
            return  getString(R.string.qk);
        } else if (sourceType == 1) {
            return getString(R.string.q3);
        } else {
            return  getString(R.string.qk);
        }

    }

    protected void videoChange(boolean isSwitch) {
        if (isSwitch) {
            mVideoLine = mVideoLine == 0 ? 1 : 0;
        } else {
            mVideoLine = 0;
        }
        if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
            if (mVideoLine == 1) {
                if (!TextUtils.isEmpty(mVidM3u8Url)) {
                    startVideoLive();
                } else {
                    if (matchItemBean != null) {
                        matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                    }
                }
            } else {
                startVideoLive();
            }
        }
        if (liveControlView != null) {
            if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                liveControlView.setDefinitionTxt(getSignalName(mVideoLine));
            }
        }
    }

    private String sharePlayUrl;

    /**
     * The cast button starts selected only when DLNA is playing this match's URL.
     */
    private void setShareScreen() {
        if (titleView != null && titleView.getShareSreenView() != null) {
            titleView.getShareSreenView().setSelected(DlnaController.getInstance().isPlaying()
                    && DlnaController.getInstance().isUrlPlaying(matchId + ""));
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click installs the real handler and calls it at once through
                    // callOnClick, so later clicks go straight to the debounced handler.
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View v) {
                            // Clicks within 800 ms of the previous handled click are dropped.
                            if (System.currentTimeMillis() - lastClickTime < 800) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            // 全屏模式 取消全屏
                            stopFullScreen();
                            // A selected button means casting is on, so a dialog asks before DLNA
                            // stop. Otherwise casting needs sharePlayUrl, which initDKPlayer sets,
                            // and the device list opens.
                            if (titleView.getShareSreenView().isSelected()) { // 停止投屏
                                MessageDialog dialog = new MessageDialog(BaseMatchActivity.this, "关闭投屏?");
                                dialog.setListener(new MessageDialog.ButtonListener() {
                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        DlnaController.getInstance().stop();
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();

                            } else { // 开启投屏
                                if (TextUtils.isEmpty(sharePlayUrl)) {
                                    ToastUtils.show(R.string.e1);
                                    return;
                                }
                                DeviceListDialog deviceListDialog = new DeviceListDialog();
                                deviceListDialog.setVideoUrl(sharePlayUrl, matchId + "").showDialog(getSupportFragmentManager());
                            }
                        }
                    });
                    v.callOnClick();
                }
            });
        }
    }

    private DlnaController.ConnectListener onConnectListener = new DlnaController.ConnectListener() {
        @Override
        public void onStateChanged(Device dev, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                // Connection state 2 turns the cast button on; any other state turns it off.
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    private void stopFullScreen() {
        // Leaves full screen through the controller's toggle, so the controller and player stay in
        // the same state.
        if (getDKPlayer() != null) {
            try {
                if (controller != null && getDKPlayer().isFullScreen()) {
                    controller.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @CallSuper
    protected void addLiveEventBusObserve() {
        // The league match dialog returns its list when it closes; the arrow is reset to the
        // closed icon.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class)
                .observe(this, t -> {
                    jsonMatchListString = t;
                    PendingStringHolder.setPendingString(jsonMatchListString);
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bi, 0);
                });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class)
                .observe(this, new Observer<RefreshRateEvent>() {
                    @Override
                    public void onChanged(RefreshRateEvent event) {
                        // Score refresh events call manualUpdateMatchState, which is empty here
                        // for subclasses to override.
                        manualUpdateMatchState();
                    };
                });

        matchDetailVM.videoUrlData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                setVideoPlayUrlComplete(data);
            }
        });

        commonMatchVM.voteLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                hideDialogLoading();
                commonMatchVM.getMatchSurvey(String.valueOf(matchId));
            }

            @Override
            public void onFailed(int code, String errMsg) {
                hideDialogLoading();
                showToastMsgShort(errMsg);
            }
        });

        // 加入聊天室结果回调
        matchDetailVM.mRoomJoinLiveData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                try {
                    // On a successful join the room is marked joined for this match and sport; any
                    // exception is caught and logged.
                    ChatRoomManager.getInstance().updateRoomStatus(matchDetailVM.getRoomId(matchItemBean),
                            matchItemBean.matchId, matchItemBean.sportId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                super.onFailed(code, errMsg);
                try {
                    if (BaseMatchActivity.this.isFinishing())
                        return;
                    // A failure other than code 415 retries the join up to 3 times. Code 415 or a
                    // fourth failure stops.
                    if (code != 415 && count < 3) {
                        count++;
                        joinChatRoom();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setBackBTVisibility(boolean isVisiable) {
        // Shows or hides the lk4 back button when the layout has one.
        if (findViewById(R.id.lk4) != null)
            findViewById(R.id.lk4).setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    // 关注、取消关注
    protected void onCollectMatch() {
        if (matchItemBean != null) {
            if (UserSession.getUserInfo() == null) {
                // A user who is not logged in goes to login, with request code 3003 for a follow
                // and 3004 for an unfollow.
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this,
                        focus == 0
                                ? 3003
                                : 3004);
            } else {
                if (focus == 0) {
                    // The result arrives in addFollowedResult or cancelFollowedResult, which call
                    // collectChange.
                    followedVM.addFollowed4User(getMatchId(), matchItemBean.getSportId(),
                            matchItemBean.leagueId);
                } else {
                    followedVM.cancelFollowed4User(getMatchId(), matchItemBean.getSportId());
                }
            }
        }
    }

    public View getLiveOrAnimBtnLayout() {
        return null;
    }

    protected void showCollectView() {
        if (matchItemBean != null && matchItemBean.isMatchLiving()) {
            if ((getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE)) {
                return;
            } else if ((getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE)) {
                return;
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stamps the start time that onBackPressed uses to ignore early presses.
        onStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // A visible player leaves full screen, and it pauses unless the floating window is
        // allowed. When allowed and not full screen, the player moves to a floating window with a
        // picture-in-picture controller (play type 1) and the same URL and headers.
        super.onPause();
        if (getDKPlayer() != null) {
            if (AppResources.INSTANCE.isVisible(getDKPlayer())) {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                if (!enableFloatWindow()
                        || getDKPlayer().isFullScreen()) {
                    getDKPlayer().pause();
                }
            }

            if (enableFloatWindow()
                    && getDKPlayer() != null
                    && !getDKPlayer().isFullScreen()) {
                // The application context is used so the floating controller does not hold this
                // activity.
                LivePIPController controller = new LivePIPController(AppUtils.getApplication());
                controller.disableOrientation();
                LivePIPViewMatch livePIPViewMatch = new LivePIPViewMatch(AppUtils.getApplication());
                livePIPViewMatch.bindMatch(getMatchId(), getSportType());
                livePIPViewMatch.setPlayType(1);
                livePIPViewMatch.setMap(map);
                livePIPViewMatch.setPlayUrl(playUrl);
                controller.addControlComponent(livePIPViewMatch);
                getDKPlayer().setVideoController(controller);
                FloatMediaManager.getInstance().showPlayer(vid, getDKPlayer());
                isShowPIP = true;
                // The in-page back layout is hidden while the player is in the floating window.
                ivBackLayout2.setVisibility(View.GONE);
            }

        } else if (getMatchWebView() != null && animIsCanFloat
                && OverlayPermissionHelper.getInstance().canShowFloatWindow(getBaseContext())) {
            getMatchWebView().setVisibility(View.VISIBLE);
            showMatchAnimation();
        }
        // Tells onResume that the views may be in a floating window and must be taken back.
        mPause = true;
    }

    private void showMatchAnimation() {
        BaseVideoController controller = new LivePIPController(AppUtils.getApplication());
        controller.disableOrientation();
        LivePIPViewMatch livePIPViewMatch = new LivePIPViewMatch(AppUtils.getApplication());
        livePIPViewMatch.bindMatch(getMatchId(), getSportType());
        // Play type 2 marks an animation. The floating view gets the last animation URL and
        // viewing angle so it can reload them.
        livePIPViewMatch.setPlayType(2);
        livePIPViewMatch.setStartAnimUrl(hadStartAnimUrl);
        livePIPViewMatch.setIs45(is45);
        controller.addControlComponent(livePIPViewMatch);
        getMatchWebView().setVideoController(controller);
        FloatMediaManager.getInstance().showWebView(vid, getMatchWebView());
    }

    boolean mPause = false;
    private boolean animIsCanFloat = false;

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayManager.getInstance().onScreenChanged();
        // After a pause the floating window is closed and the animation or video is restored in
        // place. handlerSuccessEnd then decides whether to keep playing or leave player mode.
        if (mPause) {
            if (FloatMediaManager.getInstance().isShowing()) {
                FloatMediaManager.getInstance().close();
            }
            if (getMatchWebView() != null && AppResources.INSTANCE.isVisible(getMatchWebView()) && isAnimShowing) {
                // The floating controller is detached before the animation is loaded again in the
                // page.
                getMatchWebView().setVideoController(null);
                startAnimLive(hadStartAnimUrl, is45);
            }

            if (getDKPlayer() != null && AppResources.INSTANCE.isVisible(getDKPlayer()) && isLiving) {
                // Setting the controller to null makes initDKPlayer put the standard controller
                // back when playback restarts.
                getDKPlayer().setVideoController(null);
                getDKPlayer().resume();
            }

            handlerSuccessEnd();
            mPause = false;
        }
        // Runs on every resume so suspension icons follow changes made on other screens.
        initSuspensionView();
    }

    private boolean is45 = false;

    /**
     * Shows the match animation in the header. The switch button is shown only when the flat and
     * stand animation URLs both exist, and the angle label follows isVertical.
     */
    protected void startAnimLive(String anim, boolean isVertical) {
        voteView.setVisibility(View.GONE);
        animationContainer.setVisibility(View.VISIBLE);
        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        animationContainer.removeView(matchWebView);
        matchWebView.showBackButton();
        // flag is false when either URL is empty. Example: a flat URL with no stand URL hides the
        // switch and ignores its clicks.
        boolean flag = !(TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") ||
                TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals(""));
        if (flag) {
            matchWebView.setSwitchVisible(true);
        } else {
            matchWebView.setSwitchVisible(false);
        }
        matchWebView.setSignalName(isVertical ? "看台视角" : "平面视角");
        final boolean finalFlag = flag;
        matchWebView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView view) {
                if (matchItemBean == null) return;
                if (finalFlag) {
                    showAnimDialog();
                }
            }
        });
        matchWebView.setAutoRotateEnabled(true, this);
        // The reused web view may still be attached elsewhere; addView detaches it first.
        addView(animationContainer, matchWebView);
        if (getMatchWebView() == null) {
            return;
        }
        setPlayerModel();
        setBackBTVisibility(false);
        getMatchWebView().setVisibility(View.VISIBLE);

        setStatusView(true);
        // An empty URL still switches to player mode but loads nothing, and then the screen cannot
        // float.
        if (!TextUtils.isEmpty(getAnimUrl(anim))) {
            animIsCanFloat = true;
            getMatchWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            matchWebView.setPageErrorRetryListener(v -> {
                if (matchWebView != null) {
                    getMatchWebView().loadMatchAndShow(getAnimUrl(anim), getSportType(),
                            isVertical);
                }
            });
            // The angle and raw URL are saved so onResume and the floating window can reload the
            // same animation.
            this.is45 = isVertical;
            hadStartAnimUrl = anim;
            getMatchWebView().loadMatchAndShow(getAnimUrl(anim), getSportType(),
                    isVertical);
        }
        // The video flags are cleared so onResume restores the animation and not the player.
        isAnimShowing = true;
        isLiving = false;
    }

    /**
     * Like startAnimLive, but it returns early on an empty URL, always shows the switch, and
     * checks both URLs only when the switch is tapped.
     */
    protected void playAnimLive(String anim, boolean isVertical) {
        if (TextUtils.isEmpty(anim)) {
            return;
        }
        voteView.setVisibility(View.GONE);
        animationContainer.setVisibility(View.VISIBLE);
        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        animationContainer.removeView(matchWebView);
        matchWebView.showBackButton();
        matchWebView.setSwitchVisible(true);
        matchWebView.setSignalName(isVertical ? "看台视角" : "平面视角");
        matchWebView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView view) {
                if (matchItemBean == null) return;
                if (!TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") &&
                        !TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals("")) {
                    showAnimDialog();
                }
            }
        });
        matchWebView.setAutoRotateEnabled(true, this);
        addView(animationContainer, matchWebView);
        if (getMatchWebView() == null) {
            return;
        }
        setPlayerModel();
        setBackBTVisibility(false);
        getMatchWebView().setVisibility(View.VISIBLE);

        setStatusView(true);
        if (!TextUtils.isEmpty(getAnimUrl(anim))) {
            animIsCanFloat = true;
            getMatchWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            matchWebView.setPageErrorRetryListener(v -> {
                if (matchWebView != null) {
                    getMatchWebView().loadMatchAndShow(getAnimUrl(anim), getSportType(),
                            isVertical);
                }
            });
            this.is45 = isVertical;
            hadStartAnimUrl = anim;
            getMatchWebView().loadMatchAndShow(getAnimUrl(anim), getSportType(), isVertical);
        }
        // The floating flag is set even when getAnimUrl returned empty.
        animIsCanFloat = true;
        isAnimShowing = true;
        isLiving = false;
    }

    /**
     * Stores the URL and headers that initDKPlayer reuses when intent params request playback for
     * this match, then follows the same start steps as startVideoLive without its source-line
     * check.
     */
    protected void playVideoLive(String url, Map<String, String> headers) {
        playUrl = url;
        map = headers;
        voteView.setVisibility(View.GONE);
        if (matchItemBean != null && checkLiveStatus(matchItemBean)) {
            if (rlMatchVoteContainer != null) {
                rlMatchVoteContainer.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);
            if (dkVideoView == null) {
                dkVideoView = new DKVideoView<>(AppHolder.getContext());
            }
            videoContainer.removeView(dkVideoView);
            addView(videoContainer, dkVideoView);

            if (getDKPlayer() == null) {
                return;
            }
            if (getDKPlayer() == null) {
                return;
            }

            isPlayer = true;
            setPlayerModel();
            setVisibility(getDKPlayer(), true);
            setBackBTVisibility(false);
            initDKPlayer();
            isLiving = true;
            isAnimShowing = false;
        }
    }

    @Override
    public void userPresent() {
        super.userPresent();
        // Reloads only when the marker is already 2. Example: off, on, present gives 0, 1, 2 with
        // no reload, while two present events in a row reload on the second.
        if (isScreenOnLoad == 2) {
            loadData();
        }
        isScreenOnLoad = 2;
    }

    @Override
    public void onScreenOff() {
        super.onScreenOff();
        isScreenOnLoad = 0;
    }

    @Override
    public void onScreenOn() {
        super.onScreenOn();
        isScreenOnLoad = 1;
    }

    /**
     * The floating player needs live playback, a screen that was not relaunched or kicked out, and
     * overlay permission.
     */
    protected boolean enableFloatWindow() {
        return isPlaying()
                && !isCloneSelf
                && !isKickout
                && OverlayPermissionHelper.getInstance().canShowFloatWindow(getBaseContext());

    }

    // 接口请求结束状态判断
    protected void handlerSuccessEnd() {
        if (getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
            // For a finished match the visible animation leaves player mode only if the player is
            // not playing; otherwise the header stays in player mode.
            if (matchItemBean != null && matchItemBean.isMatchFinished()) {
                if (getDKPlayer() != null && !getDKPlayer().isPlaying())
                    exitPlayerModel();
            } else {
                setPlayerModel();
            }
        }
        if (getDKPlayer() != null && (getDKPlayer().getVisibility() == View.VISIBLE)) {
            if (matchItemBean != null && matchItemBean.isMatchFinished()
                    && !getDKPlayer().isPlaying()) {
                exitPlayerModel();
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
                try {
                    getDKPlayer().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setPlayerModel();
                if (mVideoLine == 0) {
                    startVideoLive();
                } else if (!TextUtils.isEmpty(mVidM3u8Url)) {
                    startVideoLive();
                } else {
                    if (matchItemBean != null) {
                        matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(),
                                matchItemBean.getM3u8Uri());
                    }
                }
            }
        }
        // Replaces any earlier PCLiveAnimationFragment in the zol container, using the class name
        // as its tag.
        addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams),
                R.id.zol, PCLiveAnimationFragment.class.getName());

        if (params != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 500 ms the intent's request is applied once for this match: type 1
                    // resumes video, type 2 resumes the animation, after closing the floating
                    // window. params is then cleared so this does not happen again.
                    if (params != null && params.getPlayType() == 1
                            && params.getMatchId() == getMatchId()) {
                        FloatMediaManager.getInstance().close();
                        playVideoLive(params.getPlayUrl(), params.getMap());
                    } else if (params != null && params.getPlayType() == 2
                            && params.getMatchId() == getMatchId()) {
                        FloatMediaManager.getInstance().close();
                        playAnimLive(params.getStartAnimUrl(), params.isIs45());
                    }
                    params = null;
                }
            }, 500);

        }
        initSuspensionView();
    }

    public void setVideoPlayUrlComplete(String data) {
        // May be called from the view model thread, so it switches to the UI thread. An empty URL
        // shows the no-source toast and leaves mVidM3u8Url as it was.
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(data)) {
                mVidM3u8Url = data;
                startVideoLive();
            } else {
                showToastMsgShort(getString(R.string.rk));
            }
        });
    }

    public View getMatchInfoContainer() {
        return null;
    };

    private void joinChatRoom() {
        // Joins only with a connected chat client and a room id; the result goes to
        // mRoomJoinLiveData.
        if (matchItemBean != null
                && ChatRoomManager.getInstance().isConnected()
                && !TextUtils.isEmpty(matchItemBean.getRoomId())) {
            matchDetailVM.joinChatRoom(matchItemBean);
        }
    }

    private void leaveChatRoom() {
        if (matchItemBean != null
                && ChatRoomManager.getInstance().isConnected()
                && !TextUtils.isEmpty(matchItemBean.getRoomId())) {
            // Leaves the room and marks it not joined, under the same conditions as the join.
            ChatRoomManager.getInstance().leaveRoom(String.valueOf(matchItemBean.getRoomId()), null);
            ChatRoomManager.getInstance().updateRoomStatus(matchDetailVM.getRoomId(matchItemBean),
                    matchItemBean.matchId, matchItemBean.sportId, false);
        }
    }

    @Override
    public void onNetworkChanger(boolean connected) {
        // Each time the network returns, the chat room is joined again.
        if (connected && !isFinishing()) {
            joinChatRoom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImSwitchManager.getInstance().removeRoom(String.valueOf(getMatchId()));
        if (matchItemBean != null) {
            UmengUtil.pageEvent(mContext, matchItemBean.getMatchId() + "", matchItemBean.sportId,
                    "match");
        }
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        // Removes every pending runnable on mHandler, including bandwidth reports and the delayed
        // params playback.
        mHandler.removeCallbacksAndMessages(null);
        leaveChatRoom();
        VideoPlayManager.getInstance().stopObserving();
        DlnaController.getInstance().release();

        MatchViewTimer.instance.clearListener();
        // This local holds the preloader id from the intent, not the match id. It frees the
        // preload entry this screen used.
        int matchId = getIntent().getIntExtra("preloader_id", 0);
        if (matchId > 0) {
            PreloadManager.destroy(matchId);
        }

        cancelPollTimeCall();

        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
    }

    /**
     * Loads the watermark image with a cross-fade when shown, and resets it to the default
     * drawable when hidden.
     */
    public void checkWaterMarkView(boolean isShow, String url) {
        if (watermarkView == null) {
            return;
        }
        if (isShow) {
            ImageLoader.loadCrossFade(getContext(), url,
                    watermarkView.getWatermarkIv(),R.drawable.uh);
        } else {
            watermarkView.getWatermarkIv().setImageResource(R.drawable.uh);
        }
    }

    public void showCountDown(long matchTime) {
        // Only one countdown runs at a time. The flag clears when the countdown ends or its text
        // view is missing.
        if (isStartCountDown) {
            return;
        }
        isStartCountDown = true;
        findTypedView(R.id.l3i).setVisibility(View.INVISIBLE);
        findTypedView(R.id.lk2).setVisibility(View.VISIBLE);
        findTypedView(R.id.lk2).setVisibility(View.VISIBLE);
        if (findTypedView(R.id.l3u) != null) {
            findTypedView(R.id.l3u).setVisibility(View.INVISIBLE);
        }

        // Match start time in epoch milliseconds, compared with the current clock on every tick.
        mMatchTime = matchTime;
        handler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (isFinishing() || isDestroyed())
                    return;
                // Without the countdown text view the polling callback is removed and the
                // countdown ends.
                if (findTypedView(R.id.lkl) == null) {
                    cancelPollTimeCall();
                    isStartCountDown = false;
                    return;
                }
                // Message 1 carries the formatted time; message 2 hides the countdown and shows
                // the l3u and l3i views again.
                if (msg.what == 1) {
                    ((TextView)findTypedView(R.id.lkl)).setText(msg.obj.toString());
                } else if (msg.what == 2) {
                    if (findTypedView(R.id.lk2) != null)
                        findTypedView(R.id.lk2).setVisibility(View.INVISIBLE);
                    if (findTypedView(R.id.l3u) != null)
                        findTypedView(R.id.l3u).setVisibility(View.VISIBLE);
                    if (findTypedView(R.id.l3i) != null)
                        findTypedView(R.id.l3i).setVisibility(View.VISIBLE);

                }
            }
        };
        // PollingTimeHelper calls oncePollingCall every step until cancelPollTimeCall removes it.
        PollingTimeHelper.INSTANCE.addCallback(oncePollingCall);

    }

    long mMatchTime = 0L;

    TickCallback oncePollingCall = new TickCallback() {
        @Override
        public void onTick(long tick) {
            // Example: 3725 s left gives hour 1, minute (3725−3600)/60 = 2 and second 5, shown as
            // "01:02:05". Hours above 99 print in full, such as "120".
            long difference = (mMatchTime - new Date().getTime()) / 1000;
            if (difference >= 0) { // 比赛未开始

                long hour = difference / 3600;
                String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);

                long minute = (difference - hour * 60 * 60) / 60;
                String strMinute = minute < 10 ? "0" + minute : String.valueOf(minute);
                long second = difference - hour * 60 * 60 - minute * 60;
                String strSecond = second < 10 ? "0" + second : String.valueOf(second);

                handler.sendMessage(handler.obtainMessage(1,
                        strHour + ":" + strMinute + ":" + strSecond));
            } else {
                // Once the start time has passed, the callback is removed and the flag cleared so
                // a later call can start a new countdown.
                cancelPollTimeCall();
                isStartCountDown = false;
                handler.sendMessage(handler.obtainMessage(2, null));
            }
        }

        @Override
        public int getStep() {
            // Step 1 asks PollingTimeHelper to call this callback on each tick.
            return 1;
        }
    };

    protected void cancelPollTimeCall() {
        PollingTimeHelper.INSTANCE.removeCallback(oncePollingCall);
    }

    /**
     * The order is: ignore presses within 600 ms of onStart, leave full screen, prompt once for
     * overlay permission, then close the player or animation. The screen finishes only when the
     * vote view is already showing.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // 防止快速点击
        if (currentTime > onStartTime && currentTime - onStartTime < 600) {
            return;
        }

        //视频全屏---则取消全屏
        if (getDKPlayer() != null && getDKPlayer().isFullScreen()) {
            stopFullScreen();
            return;
        } else {
            //显示悬浮窗权限提示
            if (!MmkvStore.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") &&
                    !FloatWindowManager.getInstance().canDrawOverlays(this)) {
                // The prompt shows until it is first dismissed; the dismiss listener stores the
                // flag so it does not show again.
                BaseDialogFragment fragment = new PromptDialog()
                        .setTitle("开启悬浮窗权限可使用\n小屏播放功能")
                        .setConfirmText("去设置")
                        .setCancelText("我知道了")
                        .setConfirmClickListener(() -> {
                            FloatWindowManager.getInstance().requestPermission(getContext());
                            setBackBTVisibility(false);
                        });
                fragment.setOnDismissListener(() -> {
                    MmkvStore.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
                    setBackBTVisibility(false);
                });
                fragment.showDialog(getSupportFragmentManager());
                return;
            }
        }

        //退出直播和回放
        setBackBTVisibility(true);
        // The web view is hidden in every case before the player is handled.
        if (getMatchWebView() != null) {
            getMatchWebView().setVisibility(View.GONE);
        }
        if (getDKPlayer() != null) {
            if (getDKPlayer().getVisibility() == View.VISIBLE) {
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
            }
            try {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                controller.setEnableOrientation(false);
                getDKPlayer().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A visible vote view means the page was not in player mode, so back closes the
            // screen; otherwise recoverView brings back the normal header.
            if (voteView.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                recoverView();
            }

        } else if (getMatchWebView() != null) {
            getMatchWebView().setVisibility(View.GONE);
            if (voteView.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                recoverView();
            }
        } else {
            // With no player and no web view created, back follows the default behavior.
            super.onBackPressed();
        }
    }

    private void recoverView() {
        // Runs only when the vote view is gone, so the normal header is rebuilt just once. It also
        // shows the subclass's match info and live/animation buttons.
        if (voteView.getVisibility() == View.GONE) {
            voteView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(getResources().getColor(R.color.transparent));
            setStatusView(false);
            setBackBTVisibility(true);
            showCollectView();
            setAppBarLayoutScrollEnable();
            VideoPlayManager.getInstance().setLoginEnabled(false);
            if (getMatchInfoContainer() != null) {
                getMatchInfoContainer().setVisibility(View.VISIBLE);
            }
            if (getLiveOrAnimBtnLayout() != null) {
                getLiveOrAnimBtnLayout().setVisibility(View.VISIBLE);
                isShowLiveOrAnim = true;
            }
        }
    }

    // 退出播放界面后UI显示隐藏修改操作
    @CallSuper
    protected void exitPlayerModel() {
        // Restores the vote view and normal header, then hides, exits full screen and releases the
        // player. A screen with only an animation goes through onBackPressed instead.
        voteView.setVisibility(View.VISIBLE);
        statusView.setBackgroundColor(getResources().getColor(R.color.transparent));
        setStatusView(false);
        setBackBTVisibility(true);
        showCollectView();
        setAppBarLayoutScrollEnable();
        VideoPlayManager.getInstance().setLoginEnabled(false);
        if (getDKPlayer() != null) {
            if (getDKPlayer().getVisibility() == View.VISIBLE) {
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
            }
            try {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                controller.setEnableOrientation(false);
                getDKPlayer().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getMatchWebView() != null && animIsCanFloat) {

            onBackPressed();
        }
    }

    /*
     * 设置播放窗口
     */
    @CallSuper
    protected void setPlayerModel() {
        // Player mode gives the status bar a dark color, hides the back button and pins the
        // header.
        statusView.setBackgroundColor(getResources().getColor(R.color.color_ff141B1D));
        setBackBTVisibility(false);
        setAppBarLayoutScrollDisable();
    }

    public String getTextLen3(String text) {
        // Only sport type 1 shortens text, to 3 units through TextTruncateUtils. Other sports, or
        // a truncation error, return the text unchanged.
        int sportType = getSportType();
        if (sportType != 1) {
            return text;
        }
        try {
            text = TextTruncateUtils.truncate(text, 3);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Called for each score refresh bus event; subclasses override it to reload scores.
     */
    protected void manualUpdateMatchState() {
    }

    public boolean hasAnchor() {
        return matchItemBean != null && matchItemBean.getHasAnchor() == 1;
    }

    private void setStatusView(boolean isVisiable) {
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    protected String getVideoPlayUrl() {
        // Used as the Referer header for video requests.
        return DomainManager.getInstance().getSecondaryUrl();
    }

    private String getAnimUrl(String animUrl) {
        // A timestamp parameter is added so each load gets a new URL: "?_tt=<millis>" without a
        // query and "&_tt=<millis>" when one exists. Empty input gives "", and URI.create throws
        // on a malformed URL.
        if (TextUtils.isEmpty(animUrl)) {
            return "";
        }
        String query = URI.create(animUrl).getQuery();
        if (TextUtils.isEmpty(query)) {
            return animUrl + "?_tt=" + System.currentTimeMillis();
        } else {
            return animUrl + "&_tt=" + System.currentTimeMillis();
        }
    }

    protected void showAnimDialog() {
        // The floating window is closed first so the chosen animation can play in the page.
        if (FloatMediaManager.getInstance().isShowing()) {
            FloatMediaManager.getInstance().close();
        }
        OptionDialog optionDialog = new OptionDialog(this);
        optionDialog.setTitle("请选择动画直播间");
        optionDialog.setSelectedIndex(animIndex);
        optionDialog.setFirstButton("平面视角", () -> {
            animIndex = 0;
            startAnimLive(matchItemBean.getAnimUrl(), false);
            optionDialog.dismiss();
        });
        optionDialog.setSecondButton("看台视角", () -> {
            animIndex = 1;
            startAnimLive(matchItemBean.getObliqueAnimUrl(), true);
            optionDialog.dismiss();
        });
        optionDialog.setCancelButton(AppUtils.getString2(R.string.lr),
                new OptionDialog.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        optionDialog.dismiss();
                    }
                });
        optionDialog.show();
    }

    /**
     * Last chosen video line option and animation angle. -1 means none chosen, and the dialogs
     * highlight that index.
     */
    private int videoIndex = -1;
    private int animIndex = -1;

    /**
     * 主队和客队分数改变
     */
    protected void updateTitleValue() {
        tvTitle2Host.setText(getLeftTeamName());
        tvTitle2Guest.setText(getRightTeamName());
        tvHeaderHostScore.setText(getHostScore());
        tvHeaderGuestScore.setText(getGuestScore());
        setStatusValue();
        // The flickering time tag shows only when the subclass reports a live time to show.
        tvHeaderStatusTag.setVisibility(isShowTimeTag() ? View.VISIBLE : View.GONE);
        tvHeaderStatusTag.show(isShowTimeTag());
    }

    protected void addView(ViewGroup group, View view) {
        // A View can have only one parent, so it is detached from its current one before being
        // added; null group or view does nothing.
        if (group != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            group.addView(view);
        }
    }

    private void addFragment(Fragment fragment, int containId, String Tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Removes any fragment with the same tag, then adds the new one. State-loss commits
            // allow this after state is saved; any exception is caught and logged.
            Fragment frg = fm.findFragmentByTag(Tag);
            FragmentTransaction ft = fm.beginTransaction();
            if (frg != null) {
                ft.remove(frg);
                ft.commitAllowingStateLoss();
            }

            ft.add(containId, fragment, Tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void updateMatchDataCallback() {
        // Does nothing while the player or the animation web view is visible.
        if (getDKPlayer() != null) {
            if ((getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE)) {
                return;
            }
            if ((getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE)) {
                return;
            }
            showCollectView();
        }
    }
}
