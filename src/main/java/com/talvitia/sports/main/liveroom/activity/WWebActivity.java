/*
 * Runs a live-stream room screen: it asks the view model for the room detail, copies the result
 * into the shared liveRoomParams, builds the fragment panels and tabs, then picks an address
 * parser and starts a danmaku-capable player wrapped in a controller with overlay components. The
 * fields videoView, liveVideoManager, vid, isLiving and isForbidden are shared by the lifecycle
 * methods, the event observers and DefinitionChangeHandler. A network-speed sampler feeds the
 * resolution selector, and DefinitionChangeHandler swaps the stream URL when the auto label picks
 * a different one or the user picks a label. initVM must run before initView, which reads the
 * screen width stored there, and bindEvent relies on views created by initView and
 * initVideoController. onPause can hand the player to a floating window under the key vid, and
 * onResume or a later startPlay takes it back; most event-bus keys end in uuId so that events
 * reach only this room instance.
 */
package com.talvitia.sports.main.liveroom.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.base.manager.PCLiveAnimationFragment;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.data.entity.LiveAd;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.utils.SoftKeyboardHeightProvider;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.cast.engine.DeviceListDialog;
import com.talvitia.sports.cast.engine.DlnaController;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.data.bean.LiveVideo;
import com.talvitia.sports.common.data.bean.RangeL;
import com.talvitia.sports.common.dialog.PromptDialog;
import com.talvitia.sports.common.dialog.EmojiInputDialog;
import com.talvitia.sports.common.manager.AttentionLiveController;
import com.talvitia.sports.common.manager.DefinitionParser;
import com.talvitia.sports.common.manager.LiveLoginLimitManager;
import com.talvitia.sports.common.manager.NetSpeedSampler;
import com.talvitia.sports.common.manager.PlayAddressParser;
import com.talvitia.sports.common.manager.ResolutionSelector;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.manager.levitation.LivePIPView;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.ClickThrottle;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.webview.LiveWebview;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.fragment.LiveAboutVideoFragment;
import com.talvitia.sports.main.liveroom.fragment.LiveChatFragment;
import com.talvitia.sports.main.liveroom.fragment.LiveMatchDetailFragment;
import com.talvitia.sports.main.liveroom.fragment.LiveOfflineFragment;
import com.talvitia.sports.main.liveroom.fragment.LivePrivateChatFragment;
import com.talvitia.sports.main.liveroom.vm.PCLiveVM;
import com.talvitia.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.talvitia.sports.main.vm.LiveMatchDetailVM;
import com.talvitia.sports.main.widget.AnchorAdView;
import com.talvitia.sports.main.widget.LiveFansTextView;
import com.talvitia.sports.main.widget.LiveFollowTextView;
import com.talvitia.sports.main.widget.TextViewVertical;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.ConfirmDialog;
import com.talvitia.sports.utils.LiveActiveTimer;
import com.talvitia.sports.utils.PendingIntHolder;
import com.talvitia.sports.utils.PermissionPrefs;
import com.talvitia.sports.utils.TrafficUtils;
import com.talvitia.sports.widget.QrCodeDownloadView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.superplayer.SuperPlayerView;

import app.config.DomainManager;
import app.context.AppHolder;
import app.ids.ConfigGate;
import app.ids.IdCodes;
import app.log.Logger;
import app.pip.FloatPlayerManager;
import app.provider.PlayerService;

import config.ChatUrlProvider;

import menu.BannerApi;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

import navigation.LiveNavigator;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

import pub.devrel.easypermissions.EasyPermissions;

public class WWebActivity extends BaseLiveActivity {
    private AnchorAdView adView;
    private String animationUrl;
    protected AttentionLiveController attentionManager;
    private AnchorBackView backView;
    private AnchorCompleteView completeView;
    private LiveDetailEntityV4 detailEntityV4;
    private MatchErrorView errorView;
    private STCircleImageView iVPhoto;
    private EmojiInputDialog inputDialog;
    /**
     * Set in parseUrl when the entity's hide flag is "1". When true, only the back view is
     * attached to the controller, the player is muted, a web page covers the video and speed
     * sampling is not started.
     */
    private boolean isForbidden;
    /**
     * Set by the kick-out event just before finish(), so that enableFloatWindow returns false and
     * the following onPause does not move the player into a floating window.
     */
    private boolean isKickout;
    /**
     * Starts as entity.canPlay() in handlerSuccess and is later overwritten by the live-status
     * event. It gates danmaku display, the floating window and liveProvider.isAvailable().
     */
    private boolean isLiving;
    /**
     * Set in onPause once the player has been handed to the floating window; destroyComponent then
     * leaves the player unreleased so the window keeps playing it.
     */
    boolean isShowPIP;
    private ImageView ivLeftImage;
    /**
     * Received-traffic counter in KB at the last bandwidth report; each report sends the
     * difference from this value and then stores the new reading.
     */
    private long lastBandwidth;
    private LiveFollowTextView layoutFollow;
    private AnchorLiveControlView liveControlView;
    private LiveFansTextView liveFansTextView;
    private ImageView liveImage;
    private LiveLoginLimitManager liveLoginManager;
    private LiveMatchDetailVM liveMatchDetailVM;
    /**
     * Created in parseUrl, as a PlayAddressParser for robot anchors and a DefinitionParser
     * otherwise. It maps resolution labels to URLs and takes the bitrate used for automatic
     * switching.
     */
    private ResolutionSelector liveVideoManager;
    private PCLiveVM mPresenter;
    private ShareContent mShareSdkParamBean;
    private MatchGestureView matchGestureView;
    private NetSpeedSampler netSpeedManager;
    private TextView nickName;
    private PlaceholderView placeholder;
    private MatchPrepareView prepareView;
    private List<LiveDetailEntityV4.RecommendAnchorBean> recordList;
    private PlayerService reportProvider;
    private ResolutionOptionsView resolutionOptionsView;
    private ResolutionPromptView resolutionPromptView;
    private AnchorDanmuSettingView settingView;
    private SlidingTabLayout slidingTabLayout;
    private int sportId;
    private StandardVideoController standardVideoController;
    private View statusView;
    private TextViewVertical textViewVertical;
    private AnchorTitleView titleView;
    private TextView tvAnchorId;
    /**
     * Anchor id concatenated as strings with the room record id, e.g. "12" and "345" give "12345".
     * FloatPlayerManager stores and returns this room's player under this key.
     */
    private String vid;
    private FrameLayout videoContainer;
    private ViewGroup videoLayoutParent;
    private DanmukuVideoView videoView;
    private ViewPager viewPager;
    private WatermarkView watermarkView;
    /**
     * Tab titles in the same order as the adapter pages, so a title's index is its ViewPager page
     * index; selectTab and the page-change listener rely on that.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Shared by the speed callback, the resolution options view and the login limit manager (set
     * in initView), so every definition change goes through one handler.
     */
    private WWebActivity.DefinitionChangeHandler definitionChangeListener = new WWebActivity.DefinitionChangeHandler(this);
    private NetSpeedSampler.SpeedCallback speedEvent = new NetSpeedSampler.SpeedCallback() {
        @Override
        public void onAverageSpeed(long speed) {
            // Both the selector and the player must exist; before parseUrl runs there is nothing
            // to switch. The measured speed is always given to the selector first, so the auto URL
            // looked up below reflects it.
            if (WWebActivity.this.liveVideoManager != null) {
                if (WWebActivity.this.videoView != null) {
                    WWebActivity.this.liveVideoManager.setBitrate(speed);
                    String currentDefinition = ValueUtils.nonNullString(WWebActivity.this.videoView.getDefinitionName());
                    Logger.info("0xAuto/change", "currentDefinition=" + currentDefinition);
                    // In auto mode a restart happens only when the selector's auto URL differs
                    // from the URL now playing, so a steady speed causes no reload; the change is
                    // reported with from = 2.
                    if ("自动".equals(currentDefinition)) {
                        if (WWebActivity.this.definitionChangeListener != null) {
                            String autoUrl = WWebActivity.this.liveVideoManager.getResolutionUrl("自动");
                            if (!TextUtils.isEmpty(autoUrl) && !autoUrl.equals(WWebActivity.this.videoView.getmUrl())) {
                                WWebActivity.this.definitionChangeListener.onChange("自动", 2);
                            }
                        }
                    } else {
                        // For a fixed label, range.x is compared with the measured speed; a speed
                        // below it only shows a warning toast and never switches the stream. For
                        // example x = 2000 and speed = 1500 gives the toast.
                        RangeL range = ResolutionSelector.getRangeByLabel(WWebActivity.this.videoView.getDefinitionName());
                        if (range != null && range.x > speed) {
                            WWebActivity.this.showToastMsgLong("您当前网络不佳，建议调整清晰度或选择自动切换");
                        }
                    }

                }
            }
        }
    };
    /**
     * Keeps the cast button's selected state in step with the DLNA connection: only state 2 marks
     * it selected, and any other state clears it.
     */
    private DlnaController.ConnectListener onConnectListener = new DlnaController.ConnectListener() {
        @Override
        public void onStateChanged(Device device, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };
    /**
     * Registered in providerMap under uuId through a WeakReference in initVM; this field is the
     * strong reference that keeps it reachable while the activity lives.
     */
    private LiveRoomProvider liveProvider = new LiveRoomProvider() {
        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recordList;
        }

        @Override
        public boolean isAvailable() {
            return isLiving;
        }
    };
    /**
     * Used only for the bandwidth report runnable, so onDestroy can drop all its messages with
     * removeCallbacksAndMessages(null) without touching other posts.
     */
    private Handler mHandler = new Handler();
    /**
     * Bound to the main looper and used for the delayed parseUrl call and the delayed login
     * follow-up.
     */
    private Handler liveHandler = new Handler(Looper.getMainLooper());
    private BannerApi commonApi = new BannerApi();
    //上报流量时间
    private Runnable reportRunable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first, so the cycle keeps running even when the room detail is
            // not ready yet. The interval is read again each time, so a changed setting applies
            // from the next cycle.
            mHandler.postDelayed(reportRunable, (long) getBanwidthSwitchIntervals());
            // Reports only when anchor id, match id and league id are all present; anchor and
            // match ids are parsed as integers. Example: a reading of 5200 KB with lastBandwidth
            // 5000 reports 200 and stores 5200.
            if (detailEntityV4 != null && !StringFormatUtils.isNullOrEmpty(detailEntityV4.getAnchorId()) && !StringFormatUtils.isNullOrEmpty(detailEntityV4.getMatchId()) && detailEntityV4.getLeagueId() != null) {
                long traffic = TrafficUtils.getRxTrafficKb(WWebActivity.this);
                commonApi.reportBandwidth(0, Integer.valueOf(detailEntityV4.getAnchorId()), Integer.valueOf(detailEntityV4.getMatchId()), String.valueOf(detailEntityV4.getLeagueId()), traffic - lastBandwidth);
                lastBandwidth = traffic;
            }
        }
    };

    /**
     * An existing fragment with the same tag is removed in its own commit before the new one is
     * added, so calling initFragments again (e.g. after a retry) replaces panels instead of
     * stacking them. commitAllowingStateLoss avoids the exception thrown after state is saved, and
     * any other exception is only printed.
     */
    private void addFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            FragmentTransaction transaction;
            if (existing != null) {
                transaction = fragmentManager.beginTransaction();
                transaction.remove(existing);
                transaction.commitAllowingStateLoss();
            }

            transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rooms marked forbidden get only the back button; all others get the full overlay set. The
     * state listener lets the login limit manager decide, on each player-state change, whether to
     * show its login dialog.
     */
    private void addVideoController(SuperPlayerView playerView) {
        if (playerView != null) {
            if (isForbidden) {
                standardVideoController.addControlComponent(backView);
            } else {
                standardVideoController.addControlComponent(backView, prepareView, errorView, liveControlView, titleView, completeView, matchGestureView, settingView, resolutionOptionsView, resolutionPromptView, adView, watermarkView);
            }

            playerView.setVideoController(standardVideoController);
            playerView.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (liveLoginManager != null) {
                        liveLoginManager.showLoginDialogIfAllowed();
                    }

                }
            });
        }
    }

    /**
     * A View can have only one parent, and ViewGroup.addView throws if it already has one. This
     * helper detaches the player from the floating window or the old container before adding it
     * here.
     */
    private void addView(ViewGroup group, View view) {
        if (group != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ViewGroup parentGroup = (ViewGroup) parent;
                    parentGroup.removeView(view);
                }
            }

            group.addView(view);
        }

    }

    /**
     * Called from onDestroy. The player is released only when it was not handed to the floating
     * window; the controller is reset and set to null so later null checks skip it.
     */
    private void destroyComponent() {
        UmengUtil.pageEvent(mContext, liveRoomParams.getMatchId(), 0, "live");
        mPresenter.stopTimer();
        if (liveLoginManager != null) {
            liveLoginManager.release();
        }

        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedCallback(null);
        }

        if (inputDialog != null) {
            inputDialog.dismiss();
        }

        if (videoView != null && !isShowPIP) {
            videoView.release();
        }

        if (standardVideoController != null) {
            standardVideoController.reset();
            standardVideoController = null;
        }

    }

    /**
     * All four conditions must hold: the room is live, isCloneSelf (from the base class) is false,
     * the user was not kicked out, and floating windows are enabled for this context.
     */
    private boolean enableFloatWindow() {
        return isLiving && !isCloneSelf && !isKickout && FloatWindowManager.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    private void generateQRCode(int isGreenLive) {
        SideBlackBarManager.getInstance().clear();
        String downloadUrl = SpUtils.getString("SP_IM_DOWNLOAD_URL", "");
        if (isGreenLive == 0 && !TextUtils.isEmpty(downloadUrl)) {
            String url;
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                if (!downloadUrl.contains("www")) {
                    url = "https://www." + downloadUrl;
                } else {
                    url = "https://" + downloadUrl;
                }
            } else {
                url = downloadUrl;
            }

            // Only one trailing slash is removed, so the query string follows the host or path
            // directly.
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            // Logged-in users also get a channel parameter with their uid, placed before tag.
            if (UserSession.isLoggedIn()) {
                url = url + "?channel=" + UserSession.getUid2() + "&tag=" + liveRoomParams.getStb();
            } else {
                url = url + "?tag=" + liveRoomParams.getStb();
            }

            String logo = SpUtils.getString("SP_IM_DOWNLOAD_LOGO", "");
            String location = SpUtils.getString("SP_IM_DOWNLOAD_LOCATION", "");
            String text = SpUtils.getString("SP_IM_DOWNLOAD_TEXT", "");
            // The same QR view is passed to both the controller and the live control view, so each
            // of them can show it.
            QrCodeDownloadView qrCodeView = new QrCodeDownloadView(this);
            qrCodeView.showQrCode(url, logo, text, location);
            standardVideoController.setQrCodeViewTarget(qrCodeView);
            liveControlView.setQrCodeViewTarget(qrCodeView);
        }

    }

    /**
     * Copies the detail into liveRoomParams before initFragments, because every fragment is built
     * from those params. It then sets follow state and the attention countdown, derives isLiving
     * and vid, and either schedules playback or closes any floating player. It ends with the
     * hot-count text, the bandwidth report and the QR code.
     */
    private void handlerSuccess(final LiveDetailEntityV4 entity) {
        this.detailEntityV4 = entity;
        this.recordList = entity.getNoPlayRecommendList();
        this.liveRoomParams.setChatId(entity.getChatId());
        this.liveRoomParams.setRoomId(entity.getRoomId());
        this.liveRoomParams.setRoomRecordId(entity.getRoomRecordId() + "");
        this.liveRoomParams.setRoomNotice(entity.getRoomDesc());
        this.liveRoomParams.setMatchId(entity.getMatchId());
        this.liveRoomParams.setShowImType(entity.getShowImType());
        this.liveRoomParams.setTitle(entity.getLiveTitle());
        this.liveRoomParams.setTest(entity.isTest());
        this.liveRoomParams.setStb(entity.getStb());
        this.liveMatchDetailVM.loadMatchInfo(this.liveRoomParams.getMatchId());
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = entity.getAnchorDetail();
        if (anchorDetailBean != null) {
            //主持人
            this.liveRoomParams.setAnchorUserId(anchorDetailBean.getUserId());
            this.liveRoomParams.setAnchorLevelUrl(anchorDetailBean.getLevelImg());
            this.liveRoomParams.setAnchorHeadUrl(anchorDetailBean.getHeadImageUrl());
            this.liveRoomParams.setAnchorName(anchorDetailBean.getNickname());
        }

        // When the detail carries no room id, the anchor detail's room id is used instead.
        if (TextUtils.isEmpty(this.liveRoomParams.getRoomId())) {
            this.liveRoomParams.setRoomId(anchorDetailBean.getRoomId());
        }

        this.initFragments();
        // A fans type parsed as exactly 1 means the current user already follows the anchor; any
        // other value counts as not following.
        boolean isFollowed = com.talvitia.sports.baselib.utils.ParseUtils.parseInt(anchorDetailBean.getFansType()) == 1;
        long fansCount = com.talvitia.sports.baselib.utils.ParseUtils.parseLong(anchorDetailBean.getFans());
        this.liveFansTextView.setLastFollowState(isFollowed);
        this.liveFansTextView.setFansCount(fansCount);
        this.onFollowStateChanged(isFollowed, this.liveRoomParams.getAnchorUserId());
        // The follow-prompt countdown starts only for a logged-in viewer who does not follow this
        // anchor and is not the anchor.
        if (!isFollowed) {
            String anchorName = this.liveRoomParams.getAnchorName();
            if (UserSession.isLoggedIn() && !PCLiveVM.isSelf(this.liveRoomParams.getAnchorUserId())) {
                this.attentionManager.setDialogData(anchorName, this.liveRoomParams.getAnchorHeadUrl(), this.liveRoomParams.getAnchorLevelUrl());
                this.attentionManager.setState(this.params.getFrom());
                AttentionLiveController controller = this.attentionManager;
                controller.startCountDown();
            }
        }

        this.isLiving = entity.canPlay();
        // vid must be set before parseUrl runs, because startPlay uses it to look up a player held
        // by the floating window.
        this.vid = this.liveRoomParams.getAnchorId() + this.liveRoomParams.getRoomRecordId();
        this.loadImage(this.liveRoomParams.getAnchorHeadUrl(), DisplayUtils.dp2px(27.0F), DisplayUtils.dp2px(27.0F), this.iVPhoto);
        this.nickName.setText(this.liveRoomParams.getAnchorName());
        if (this.isLiving) {
            // Parsing and playback are posted 100 ms later on the main looper, so the rest of this
            // method, including the share bean, updateText and the QR target, runs first.
            this.liveHandler.postDelayed(() -> this.parseUrl(entity), 100L);
            this.titleView.setTitle(entity.getLiveTitle());
            this.loadImage(this.liveRoomParams.getAnchorHeadUrl(), DisplayUtils.dp2px(36.0F), DisplayUtils.dp2px(36.0F), this.titleView.getIvAnchor());
            this.titleView.getAnchorNameView().setText(this.liveRoomParams.getAnchorName());
            // A null hot count or the literal string "null" is shown as "0".
            this.titleView.getFollowCountView().setText(entity.getHotCount() != null && !entity.getHotCount().equals("null") ? entity.getHotCount() : "0");
            this.ivLeftImage.setVisibility(View.GONE);
            this.liveImage.setVisibility(View.GONE);
            this.mPresenter.startTimer();
            this.mPresenter.getLiveAd(this.liveRoomParams.getAnchorId());
            this.mShareSdkParamBean = this.mPresenter.getShareBean(entity, this.liveRoomParams);
        } else {
            // A room that cannot be played closes any floating player, so no stale stream keeps
            // running.
            FloatPlayerManager.getInstance().close();
        }

        this.updateText(entity);
        this.initBandwidthReport();
        this.generateQRCode(entity.getIsGreenLive());
    }

    /**
     * Reporting runs only when the switch is on and the interval is non-zero. The current counter
     * becomes the baseline and the first report fires one interval later; otherwise any pending
     * report is removed.
     */
    private void initBandwidthReport() {
        if (this.isBanwidthSwitchOpen() && this.getBanwidthSwitchIntervals() != 0) {
            this.lastBandwidth = TrafficUtils.getRxTrafficKb(this);
            this.mHandler.postDelayed(this.reportRunable, (long)this.getBanwidthSwitchIntervals());
        } else {
            this.mHandler.removeCallbacks(this.reportRunable);
        }
    }

    /**
     * The offline and animation panels are always added. The match-detail panel is added only when
     * it is enabled and the match id is neither empty nor "0".
     */
    private void initFragments() {
        this.addFragment(LiveOfflineFragment.newInstance(this.liveRoomParams), R.id.z2s, LiveOfflineFragment.class.getName());
        if (ChatUrlProvider.isMatchDetailEnabled()) {
            String matchId = this.liveRoomParams.getMatchId();
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                this.addFragment(LiveMatchDetailFragment.newInstance(this.liveRoomParams), R.id.z2e, LiveMatchDetailFragment.class.getName());
            }
        }

        this.addFragment(PCLiveAnimationFragment.newInstance(this.liveRoomParams), R.id.z24, PCLiveAnimationFragment.class.getName());
        this.initTab();
    }

    private void initTab() {
        // Cleared first so that a repeated call does not duplicate titles; each title is added
        // right before its fragment, keeping the index order shared with the adapter.
        this.titles.clear();
        SoftKeyboardHeightProvider.attach(this);
        CommonFragmentLeakStateAdapter adapter = new CommonFragmentLeakStateAdapter(this.getSupportFragmentManager(), this.titles);
        if (ChatUrlProvider.isChatEnabled()) {
            this.titles.add("聊天");
            adapter.addFragment(LiveChatFragment.newInstance(this.liveRoomParams));
        }

        if (ChatUrlProvider.isPrivateChatEnabled()) {
            this.titles.add("私聊");
            adapter.addFragment(LivePrivateChatFragment.newInstance(ChatUrlProvider.getPrivateChatId()));
        }

        if (ConfigGate.isAllowed(IdCodes.getAnchorTabCode())) {
            this.titles.add("主播");
            adapter.addFragment(AnchorInfoNewFragment.newInstance(this.liveRoomParams.getAnchorUserId(), this.params.getAnchorId()));
        }

        ChatUrlProvider.trackEnter();
        // The risk flag defaults to true, so the related-videos tab appears only when the flag has
        // been stored as false; the same flag drives the title view in initVideoController.
        if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
            this.titles.add("相关视频");
            adapter.addFragment(LiveAboutVideoFragment.newInstance(this.liveRoomParams));
        }

        Log.d("yuwei", "initTab: " + this.sportId);
        this.viewPager.setAdapter(adapter);
        // The off-screen limit equals the tab count, so every tab page stays alive when switching.
        this.viewPager.setOffscreenPageLimit(this.titles.size());
        this.slidingTabLayout.setViewPager(this.viewPager, this.titles);
        this.slidingTabLayout.setTabLayoutGravity(Gravity.CENTER);
        TouchVibrationManager.instance.attachFeedback(this.slidingTabLayout);
    }

    /**
     * Orientation stays disabled until startPlay enables it, and seeking is turned off for live
     * streams. Each component is created once here and reused by addVideoController.
     */
    private void initVideoController() {
        this.standardVideoController = new AnchorVideoController(this);
        this.standardVideoController.setEnableOrientation(false);
        this.standardVideoController.setAdaptCutout(true);
        this.standardVideoController.setCanChangePosition(false);
        this.prepareView = new MatchPrepareView(this);
        this.errorView = new MatchErrorView(this);
        this.liveControlView = new AnchorLiveControlView(this);
        this.titleView = (new AnchorTitleView(this)).isShow(!MmkvStore.getBooleanOrDefault("riskFlag", true));
        this.backView = new AnchorBackView(this);
        this.completeView = new AnchorCompleteView(this);
        this.matchGestureView = new MatchGestureView(this);
        this.settingView = new AnchorDanmuSettingView(this);
        this.resolutionOptionsView = new ResolutionOptionsView(this);
        this.resolutionPromptView = new ResolutionPromptView(this);
        this.watermarkView = new WatermarkView(this);
        this.adView = new AnchorAdView(this);
        this.titleView.getResolutionFl().setOnClickListener(view -> {
            this.resolutionOptionsView.showResolutionOptions(true);
        });
    }

    /**
     * from = 0 and from = 1 are handled the same way: a real switch shows the prompt, while an
     * unchanged auto label reopens the options view with false. from = 2 (the speed callback)
     * shows only the prompt, and only when the stream actually switched.
     */
    private void onChanged(boolean changed, String definition, int from) {
        if (from == 0) {
            if (changed) {
                if (this.resolutionPromptView != null) {
                    this.resolutionPromptView.show(definition);
                }
            } else if ("自动".equals(definition) && this.resolutionOptionsView != null) {
                this.resolutionOptionsView.showResolutionOptions(false);
            }
        } else if (1 == from) {
            if (changed) {
                if (this.resolutionPromptView != null) {
                    this.resolutionPromptView.show(definition);
                }
            } else if ("自动".equals(definition) && this.resolutionOptionsView != null) {
                this.resolutionOptionsView.showResolutionOptions(false);
            }
        } else if (2 == from && changed && this.resolutionPromptView != null) {
            this.resolutionPromptView.show(definition);
        }

    }

    /**
     * The self check is passed to both follow widgets, so they can render the anchor's own room
     * differently; the title view's follow button only mirrors the followed state.
     */
    private void onFollowStateChanged(boolean isFollow, String userId) {
        MmkvStore.getBooleanOrDefault("anchor_fans_count_show", false);
        this.layoutFollow.setFollow(isFollow, PCLiveVM.isSelf(userId));
        this.liveFansTextView.setFollow(isFollow, PCLiveVM.isSelf(userId));
        if (this.titleView != null && this.titleView.getFollowView() != null) {
            this.titleView.getFollowView().setSelected(isFollow);
        }

    }

    /**
     * isForbidden and animationUrl are set before startPlay, which reads both; an empty animation
     * URL falls back to a local asset page. Robot anchors use PlayAddressParser and a Referer
     * header, other anchors use DefinitionParser with no headers.
     */
    private void parseUrl(LiveDetailEntityV4 entity) {
        this.isForbidden = "1".equals(entity.getIsHide());
        this.animationUrl = entity.getAnimUrl();
        if (TextUtils.isEmpty(this.animationUrl)) {
            this.animationUrl = "file:///android_asset/empty_page.html";
        }

        String playAddr = entity.getPlayAddr();
        if ("1".equals(entity.getAnchorDetail().getIsRobot())) {
            this.liveVideoManager = new PlayAddressParser();
            this.liveVideoManager.applyUrl(playAddr);
            String entityVid = entity.getVid();
            // When hasHighVideo is "2" and a vid exists, playback waits for the view model's play
            // URL and starts in the playUrlData observer instead of here.
            if ("2".equals(entity.getHasHighVideo()) && !TextUtils.isEmpty(entityVid)) {
                this.mPresenter.getVideoPlayUrl(entityVid);
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainManager.getInstance().getSecondaryUrl());
                this.startPlay(this.liveVideoManager.getDefaultResolution(), headers);
            }
        } else {
            this.liveVideoManager = new DefinitionParser();
            this.liveVideoManager.applyUrl(playAddr);
            String url;
            // Guests get the HD label and fall back to the original-quality label when it has no
            // URL; logged-in users go straight to original quality.
            if (!UserSession.isLoggedIn()) {
                url = this.liveVideoManager.getResolutionUrl("高清");
                if (TextUtils.isEmpty(url)) {
                    url = this.liveVideoManager.getResolutionUrl("原画质");
                }
            } else {
                url = this.liveVideoManager.getResolutionUrl("原画质");
            }

            this.startPlay(url, (Map<String, String>) null);
        }
    }

    /**
     * Leaving portrait closes an open input dialog; switching to portrait leaves it as it is.
     */
    private void screenChange(boolean isPortrait) {
        if (!isPortrait && this.inputDialog != null && this.inputDialog.isShowing()) {
            this.inputDialog.dismiss();
        }
    }

    /**
     * Looks the title up in titles to get its page index; an unknown or empty title leaves the
     * current page unchanged.
     */
    private void selectTab(String title) {
        if (titles != null && !TextUtils.isEmpty(title) && titles.contains(title)) {
            int index = titles.indexOf(title);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }

        }
    }

    /**
     * The room id is sent along with the URL; startPlay later asks DlnaController whether that
     * room id is the one playing to decide the cast button's state.
     */
    private void showDeviceListDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(R.string.e1);
        } else {
            (new DeviceListDialog()).setVideoUrl(url, liveRoomParams.getRoomId()).showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Cancel stores true, so applyPermission shows this dialog again next time; confirm stores
     * false and requests the phone-state permission with request code 1204, which
     * onRequestPermissionsResult matches.
     */
    private void showPermissionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this.getContext());
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
                PermissionPrefs.setPermission1Granted(true);
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                PermissionPrefs.setPermission1Granted(false);
                EasyPermissions.requestPermissions(WWebActivity.this, "这个应用程序需要申请以下权限", 1204, "android.permission.READ_PHONE_STATE");
            }
        });
        dialog.show();
    }

    /**
     * toggleFullScreen flips the mode, so the isFullScreen guard keeps a call in full screen from
     * leaving it.
     */
    private void startFullScreen() {
        try {
            if (this.standardVideoController != null) {
                if (this.videoView != null && !this.videoView.isFullScreen()) {
                    this.standardVideoController.toggleFullScreen(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Two paths: from 100 with a floating player already held under vid reuses that running player
     * and copies its states into the controller; any other case closes the floating window and
     * builds a new player for the URL. After either path the method sets full screen, the
     * resolution list, speed sampling, the cast button, guest watch tracking and the hot-count
     * text.
     */
    private void startPlay(String url, Map<String, String> headers) {
        String playUrl = ValueUtils.nonNullString(url);
        this.standardVideoController.setEnableOrientation(true);
        // Reuse needs all three: from equal to 100, a visible floating window, and a player stored
        // under this room's vid.
        if (this.params.getFrom() == 100 && FloatPlayerManager.getInstance().isShowing() && FloatPlayerManager.getInstance().getPlayer(this.vid) != null) {
            FloatPlayerManager.getInstance().hide(false);
            this.videoView = (DanmukuVideoView)FloatPlayerManager.getInstance().getPlayer(this.vid);
            // The reused player keeps its old mute state, so it is set again from isForbidden.
            if (this.isForbidden) {
                this.videoView.setMute(true);
            } else {
                this.videoView.setMute(false);
            }

            this.addVideoController(this.videoView);
            this.standardVideoController.setPlayerState(this.videoView.getCurrentPlayerState());
            this.standardVideoController.setPlayState(this.videoView.getCurrentPlayState());
            this.addView(this.videoContainer, this.videoView);
        } else {
            FloatPlayerManager.getInstance().close();
            this.videoView = new DanmukuVideoView(AppHolder.getContext());
            // The label is taken from the selector's key for this URL, so the options view and the
            // auto check in the speed callback see the right current definition.
            this.videoView.setDefinitionName(this.liveVideoManager.getResolutionKey(playUrl));
            this.videoView.setUrl(playUrl, headers);
            this.addVideoController(this.videoView);
            // Forbidden rooms cover the video with a black web view that loads animationUrl.
            if (this.isForbidden) {
                LiveWebview maskWebview = new LiveWebview(AppHolder.getContext());
                maskWebview.setBackgroundColor(Color.BLACK);
                maskWebview.loadUrl(this.animationUrl);
                this.videoView.addMask(maskWebview);
            }

            this.addView(this.videoContainer, this.videoView);
            this.videoView.start();
            // Muting comes after start(), so the new player is muted from the first frame it
            // shows.
            if (this.isForbidden) {
                this.videoView.setMute(true);
            }
        }

        if (this.params.getFrom() == 100 && this.params.isOpenFullScreen()) {
            this.startFullScreen();
        }

        if (this.resolutionOptionsView != null && this.liveLoginManager != null && this.videoView != null) {
            this.resolutionOptionsView.setResolutionList(this.liveVideoManager.getResolutionList());
            this.resolutionOptionsView.setCurrentDefinition(this.videoView.getDefinitionName());
        }

        // Forbidden rooms do not sample speed, so no automatic switch or low-speed warning happens
        // for them.
        if (this.netSpeedManager != null && this.videoView != null && !this.isForbidden) {
            this.netSpeedManager.start();
        }

        if (this.titleView != null && this.titleView.getShareSreenView() != null) {
            // Streams that need request headers hide the cast button; the selected state is still
            // updated below.
            if (headers != null && !headers.isEmpty()) {
                this.titleView.getShareSreenView().setVisibility(View.GONE);
            }

            boolean isCasting = false;
            if (DlnaController.getInstance().isPlaying() && DlnaController.getInstance().isUrlPlaying(this.liveRoomParams.getRoomId())) {
                isCasting = true;
            }

            this.titleView.getShareSreenView().setSelected(isCasting);
        }

        if (!UserSession.isLoggedIn() && this.liveLoginManager != null) {
            this.liveLoginManager.startWatchTracking();
        }

        this.updateText(this.detailEntityV4);
    }

    /**
     * Mirror of startFullScreen: it toggles only while in full screen, so a call in portrait does
     * nothing.
     */
    private void stopFullScreen() {
        try {
            if (this.standardVideoController != null) {
                if (this.videoView != null && this.videoView.isFullScreen()) {
                    this.standardVideoController.toggleFullScreen(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The stored flag being true means the permission dialog is still due; initView calls this on
     * each creation.
     */
    public void applyPermission() {
        if (PermissionPrefs.isPermission1Granted()) {
            this.showPermissionDialog();
        }

    }

    @Override
    protected void bindEvent() {
        // Keeps the sport id from the match info that handlerSuccess requested; failed results
        // leave the old value.
        this.liveMatchDetailVM.matchData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                if (resource.isSuccess()) {
                    sportId = resource.getData();
                }

            }
        });
        // Both branches hide the loading page; a failure shows the error page and closes any
        // floating player, since there is no room to return to.
        this.mPresenter.liveData.observe(this, resource -> {
            if (resource.isSuccess()) {
                this.hidePageLoading();
                this.handlerSuccess(resource.getData());
            } else {
                this.hidePageLoading();
                this.showPageError(resource.getMessage());
                FloatPlayerManager.getInstance().close();
            }

        });
        // Retry repeats the whole load; handlerSuccess then rebuilds fragments and tabs by tag and
        // by clearing titles.
        this.setPageErrorRetryListener((view) -> {
            this.initData();
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected title is posted on a room-scoped key; a position outside titles
                // posts an empty string.
                String title = "";
                if (titles != null && titles.size() > position) {
                    title = titles.get(position);
                }

                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + uuId, String.class).post(ValueUtils.nonNullString(title));
            }
        });
        LiveEventBus.get("event_danma" + this.uuId, ChatMsgBody.class).observe(this, (body) -> {
            // Danmaku is shown only while live and only for non-empty content.
            if (this.isLiving && body != null && !TextUtils.isEmpty(body.getContent())) {
                String content;
                // Link messages have "**" stripped. Other messages have "&nbsp;" stripped.
                if ("1".equals(body.getIsLink())) {
                    content = ValueUtils.nonNullString(body.getContent());
                    if (content.contains("**")) {
                        content = content.replace("**", "");
                    }
                } else {
                    content = body.getContent();
                    if (content.contains("&nbsp;")) {
                        content = content.replaceAll("&nbsp;", "");
                    }
                }

                // Type 0 is a text danmaku and type 11 a bubble danmaku; any other type is
                // dropped. Empty colors and the three listed dark values stay white, as does any
                // color that fails to parse.
                if (body.getMsgType() == 0) {
                    String contentColor = body.getContentColor();
                    int color = Color.WHITE;
                    if (!TextUtils.isEmpty(contentColor) && !"#32343a".equalsIgnoreCase(contentColor)
                            && !"#ff32343a".equalsIgnoreCase(contentColor) && !"#505B71".equalsIgnoreCase(contentColor)) {
                        try {
                            color = Color.parseColor(contentColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    DanmukuVideoView danmuView = this.videoView;
                    // Visibility 0 is View.VISIBLE; a hidden or absent player receives no danmaku.
                    if (danmuView != null && danmuView.getVisibility() == 0) {
                        this.videoView.addDanmu(content, color);
                    }
                } else if (body.getMsgType() == 11) {
                    final String bubbleText = content;
                    // The bubble images load asynchronously, so the callback checks isFinishing
                    // and requires exactly three bitmaps, used in order as left, center and right.
                    this.mPresenter.createBubbleDanmuBitmap(body.getLeftUrl(), body.getCenterUrl(), body.getRightUrl(), (bitmaps) -> {
                        if (this.isFinishing()) {
                            return;
                        }

                        if (bitmaps != null && bitmaps.size() == 3) {
                            DanmukuVideoView bubbleView = this.videoView;
                            if (bubbleView != null && bubbleView.getVisibility() == 0) {
                                this.videoView.addBubbleDanma(bubbleText, bitmaps.get(0), bitmaps.get(1), bitmaps.get(2));
                            }
                        }
                    });
                }
            }

        });
        this.ivLeftImage.setOnClickListener(view -> {
            this.onBackPressed();
        });
        // Guests are sent to login. The share bean exists only after a live room loaded, so
        // without it a network toast is shown. The report provider is looked up lazily right after
        // the dialog opens; action 7 reports the anchor with code 4.
        this.titleView.getMoreView().setOnClickListener((view) -> {
            if (UserSession.isLoggedIn()) {
                if (this.mShareSdkParamBean != null) {
                    ShareHelper2.showTopicDetailShareDialog(this, this.mShareSdkParamBean, (action) -> {
                        if (action == 7 && this.reportProvider != null) {
                            this.reportProvider.onEvent(this.liveRoomParams.getAnchorUserId(), 4);
                        }

                    });
                    if (this.reportProvider == null) {
                        PlayerService provider = (PlayerService) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
                        this.reportProvider = provider;
                        if (provider != null) {
                            provider.attach(this);
                        }
                    }
                } else {
                    this.showToastMsgShort("网络异常,请稍后再试！");
                }
            } else {
                AppRouteUtils.openLogin(this);
            }

        });
        this.backView.setOnBackClickListener(view -> {
            this.onBackPressed();
        });
        // The button's selected state stands for "followed", so a selected tap unfollows and an
        // unselected one follows; on the anchor's own room the tap does nothing.
        this.titleView.getFollowView().setOnClickListener((view) -> {
            if (UserSession.isLoggedIn()) {
                if (!PCLiveVM.isSelf(this.liveRoomParams.getAnchorUserId())) {
                    if (view.isSelected()) {
                        this.mPresenter.unFollow(this.liveRoomParams.getAnchorUserId());
                    } else {
                        this.mPresenter.follow(this.liveRoomParams.getAnchorUserId());
                    }

                }
            } else {
                AppRouteUtils.openLogin(this);
            }

        });
        // lastClickTime belongs to this listener instance and ignores taps within 800 ms of the
        // previous one. Full screen is left first so the dialogs are shown in the normal layout.
        this.titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - this.lastClickTime >= 800L) {
                    this.lastClickTime = System.currentTimeMillis();
                    stopFullScreen();
                    // A selected button means casting is active, so the tap asks whether to stop;
                    // otherwise the device list opens with the URL now playing.
                    if (titleView.getShareSreenView().isSelected()) {
                        MessageDialog dialog = new MessageDialog(WWebActivity.this, "关闭投屏?");
                        dialog.setListener(new MessageDialog.ButtonListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                DlnaController.getInstance().stop();
                            }
                        });
                        dialog.show();
                    } else if (videoView != null) {
                        String url = videoView.getmUrl();
                        showDeviceListDialog(url);
                    }

                }
            }
        });
        if (this.inputDialog != null) {
            // Sent text is posted on a key without uuId, unlike most events here.
            this.inputDialog.setOnTextSendListener(new EmojiInputDialog.TextSendListener() {
                @Override
                public void onTextSend(String text) {
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(text);
                }
            });
        }

        // The emoji and keyboard buttons both close an open dialog before reopening it; only the
        // flag passed to showWithInput differs, false here and true for the keyboard.
        this.liveControlView.setOnEmojiBtListener((view) -> {
            try {
                if (this.inputDialog != null) {
                    if (this.inputDialog.isShowing()) {
                        this.inputDialog.dismiss();
                    }

                    this.inputDialog.showWithInput(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        this.liveControlView.setOnKeyboardListner((view) -> {
            try {
                if (this.inputDialog != null) {
                    if (this.inputDialog.isShowing()) {
                        this.inputDialog.dismiss();
                    }

                    this.inputDialog.showWithInput(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        this.liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean isPortrait) {
                screenChange(isPortrait);
            }
        });
        // The online count is forwarded only while the player is visible and the control view
        // exists; exceptions are printed and ignored.
        this.mPresenter.onlineCountData.observe(this, (resource) -> {
            try {
                if (resource != null && resource.isSuccess()) {
                    if (this.videoView != null && this.videoView.getVisibility() == 0) {
                        if (this.liveControlView != null) {
                            LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(resource.getData());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Result of the robot high-video request from parseUrl. A non-empty URL is registered with
        // the selector, then the default resolution starts with a Referer header; an empty result
        // still starts the default resolution.
        this.mPresenter.playUrlData.observe(this, (resource) -> {
            if (resource != null) {
                if (this.liveVideoManager != null) {
                    String playUrl = resource.getData();
                    if (!TextUtils.isEmpty(playUrl)) {
                        this.liveVideoManager.onResolutionSelected(playUrl);
                    }

                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", DomainManager.getInstance().getSecondaryUrl());
                    this.startPlay(this.liveVideoManager.getDefaultResolution(), headers);
                }

            }
        });
        // Only a false status acts: it shows the back image, informs the login manager, stops the
        // timer and speed sampling, leaves full screen, disables orientation and releases the
        // player. A true status only updates isLiving.
        LiveEventBus.get("KEY__LIVE_STATUS__" + this.uuId, Boolean.class).observe(this, (living) -> {
            try {
                this.isLiving = living;
                if (!this.isLiving) {
                    this.ivLeftImage.setVisibility(View.VISIBLE);
                    this.liveLoginManager.onPlayStatusChanged(this.isLiving);
                    this.mPresenter.stopTimer();
                    if (this.netSpeedManager != null) {
                        this.netSpeedManager.stop();
                        this.netSpeedManager.setSpeedCallback(null);
                    }

                    if (this.videoView != null) {
                        this.stopFullScreen();
                        if (this.standardVideoController != null) {
                            this.standardVideoController.setEnableOrientation(false);
                        }

                        this.videoView.pause();
                        this.videoView.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + this.uuId, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }

            }
        });
        // isKickout is set before finish() so that the following onPause does not open a floating
        // window.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + this.uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean kicked) {
                showToastMsgShort("您已被踢出房间");
                isKickout = true;
                finish();
            }
        });
        // Guests are refused with a toast and get false; for others the return value tells whether
        // the stream URL actually changed, with from = 1.
        this.resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onChangeDefinition(String definition) {
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请登录后设置分辨率");
                    return false;
                } else {
                    return definitionChangeListener != null ? definitionChangeListener.onChange(definition, 1) : false;
                }
            }
        });
        this.mPresenter.timerData.observe(this, new Observer<Resource<Long>>() {
            @Override
            public void onChanged(Resource<Long> resource) {
                // The timer's value is in seconds. Every multiple of 30 reports the watch time in
                // milliseconds, and every multiple of 60 refreshes the online count while the
                // player is visible. Example: 60 does both, 90 only reports.
                Long seconds = resource.getData();
                Logger.info("0xLiveTimer", "time=" + seconds);
                if (seconds % 30L == 0L) {
                    Logger.info("0xLiveTimer", "执行每30秒上报");
                    mPresenter.getOnlineTime(params.getAnchorId(), seconds * 1000L);
                }

                if (seconds % 60L == 0L && videoView != null && videoView.getVisibility() == 0) {
                    mPresenter.getOnlineCount(liveRoomParams.getRoomId());
                }

            }
        });
        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + this.uuId, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                stopFullScreen();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After login, wealth and follow state are refreshed at once; the login limit
                // manager is told original quality was selected 500 ms later on the main looper.
                mPresenter.refreshWealth();
                mPresenter.getFollowState(params.getAnchorId());
                liveHandler.postDelayed(() -> {
                    onLoginSuccess();
                }, 500L);
            }

            private void onLoginSuccess() {
                if (liveLoginManager != null) {
                    liveLoginManager.onOriginalQualitySelected(true);
                }

            }
        });
        // Only a positive follow state is broadcast; a false or failed result posts nothing.
        this.mPresenter.followStateData.observe(this, (resource) -> {
            if (resource.isSuccess() && resource.getData()) {
                FollowState.postFollowChangeEvent(true, this.liveRoomParams.getAnchorUserId());
            }

        });
        // A successful follow also marks the attention prompt dismissed; both outcomes broadcast
        // the new state so every follow widget updates.
        this.mPresenter.followResultData.observe(this, (resource) -> {
            if (resource.isSuccess()) {
                boolean followed = resource.getData();
                if (followed) {
                    this.showToastMsgLong("关注成功");
                } else {
                    this.showToastMsgLong("已取消");
                }

                if (followed) {
                    this.attentionManager.markDismissed();
                }

                FollowState.postFollowChangeEvent(followed, this.liveRoomParams.getAnchorUserId());
            } else {
                this.showToastMsgLong(resource.getMessage());
            }

        });
        // Follow changes for other users are ignored; only the current anchor's user id updates
        // this screen.
        FollowState.registerFollowChangeEvent(this, (state) -> {
            if (state != null) {
                String userId = state.getUserId();
                if (this.liveRoomParams.getAnchorUserId().equals(userId)) {
                    this.onFollowStateChanged(state.isFollow(), state.getUserId());
                }
            }

        });
        this.attentionManager.setCallback(new AttentionLiveController.AttentionCallback() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(visible);
            }
        });
        // Tapping the prompt closes it before following, so it does not stay on screen while the
        // request runs.
        this.attentionManager.addAttentionListener((view) -> {
            this.attentionManager.dismissDialog();
            this.followAction();
        });
        this.layoutFollow.setOnClickListener((view) -> {
            // Taps are throttled by view id through ClickThrottle.
            if (!ClickThrottle.isFastDoubleClick(view.getId())) {
                this.followAction();
            }

        });
        TouchVibrationManager.instance.attachFeedback(this.layoutFollow);
        // Any ad-state change for this room simply reloads the anchor's ad.
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + this.uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mPresenter.getLiveAd(liveRoomParams.getAnchorId());
            }
        });
        this.mPresenter.adData.observe(this, new Observer<Resource<LiveAd>>() {
            @Override
            public void onChanged(Resource<LiveAd> resource) {
                if (resource.isSuccess() && adView != null) {
                    adView.setAd(resource.getData());
                }

            }
        });
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + this.uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the live screen again for the same anchor with flag 131072.
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(params.getAnchorId());
                liveParams.setFlag(131072);
                LiveNavigator.navigateToLive(WWebActivity.this, liveParams);
            }
        });
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + this.uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                errorView.replay();
            }
        });
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(connected);
                }

            }
        });
        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // The icon is set only when a tab with that title exists; otherwise the event is
                // ignored.
                int index = titles.indexOf("有料");
                if (index != -1) {
                    slidingTabLayout.setVisibleRightIcon(index, visible, R.drawable.zaj);
                    slidingTabLayout.setRightIconMargin(index, 4.0F, -7.0F);
                }

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Posts the finish event on the room-scoped key after super.finish() and stops speed sampling
     * at once, without waiting for onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + this.uuId, String.class).post("");
        if (this.netSpeedManager != null) {
            this.netSpeedManager.stop();
            this.netSpeedManager.setSpeedCallback(null);
        }

    }

    /**
     * Only follows, never unfollows. A missing user info sends the user to login, and the anchor's
     * own room does nothing.
     */
    protected void followAction() {
        if (UserSession.getUserInfo() != null) {
            if (!PCLiveVM.isSelf(this.liveRoomParams.getAnchorUserId())) {
                this.mPresenter.follow(this.liveRoomParams.getAnchorUserId());
            }

        } else {
            LoginNavigator.navigateToLogin(this);
        }
    }


    /**
     * Results arrive through the liveData observer set in bindEvent, which hides the loading page
     * and calls handlerSuccess.
     */
    @Override
    protected void initData() {
        this.showPageLoading();
        this.mPresenter.getLiveInfo(this.params.getAnchorId());
        if (UserSession.isLoggedIn()) {
            this.mPresenter.refreshWealth();
        }

    }

    /**
     * Registers the room provider under uuId and creates liveRoomParams with anchor id, uuId, a
     * random user id and the screen width; initView needs that width for the video height.
     */
    @Override
    public void initVM() {
        this.mPresenter = this.getViewModel(PCLiveVM.class);
        providerMap.put(this.uuId, new WeakReference<>(this.liveProvider));
        this.liveRoomParams = new LiveRoomParams();
        this.liveRoomParams.setAnchorId(this.params.getAnchorId());
        this.liveRoomParams.setLiveUUID(this.uuId);
        this.liveRoomParams.setRandomUserId(this.mPresenter.getRandomId());
        this.liveMatchDetailVM = this.getViewModel(LiveMatchDetailVM.class);
        this.liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    @Override
    protected void initView() {
        this.inputDialog = new EmojiInputDialog(this);
        this.attentionManager = new AttentionLiveController(this.mContext, this.getSupportFragmentManager(), this);
        this.liveLoginManager = new LiveLoginLimitManager(this, this.getSupportFragmentManager());
        this.liveLoginManager.setDefinitionChangeListener(this.definitionChangeListener);
        this.netSpeedManager = new NetSpeedSampler();
        this.netSpeedManager.setSpeedCallback(this.speedEvent);
        DlnaController.getInstance().init();
        DlnaController.getInstance().addOnConnectListener(this.onConnectListener);
        // liveRoomParams and mPresenter must already exist from initVM; the controller and its
        // components are created before bindEvent uses them.
        this.videoLayoutParent = (ViewGroup) this.findViewById(R.id.ax);
        this.ivLeftImage = (ImageView) this.findViewById(R.id.z2c);
        this.placeholder = (PlaceholderView) this.findViewById(R.id.l9);
        this.liveImage = (ImageView) this.findViewById(R.id.a7);
        this.slidingTabLayout = (SlidingTabLayout) this.findViewById(R.id.av);
        this.layoutFollow = (LiveFollowTextView) this.findViewById(R.id.z21);
        this.viewPager = (ViewPager) this.findViewById(R.id.sb);
        this.statusView = this.findViewById(R.id.t);
        this.initVideoController();
        this.videoContainer = (FrameLayout) this.findView(R.id.ay);
        ViewGroup.LayoutParams statusParams = this.statusView.getLayoutParams();
        statusParams.height = this.getStatusHeight();
        this.statusView.setLayoutParams(statusParams);
        // The video area is 16:9 of the screen width, cut to an int. Example: width 1080 gives
        // 1080 * 9 / 16 = 607.5, so 607.
        int videoHeight = (int) ((float)(this.liveRoomParams.getScreenWidth() * 9) / 16.0F);
        this.liveRoomParams.setVideoHeight(videoHeight);
        ViewGroup.LayoutParams videoParams = this.videoLayoutParent.getLayoutParams();
        videoParams.height = videoHeight;
        this.videoLayoutParent.setLayoutParams(videoParams);
        PendingIntHolder.setPendingInt(videoHeight);
        this.textViewVertical = (TextViewVertical) this.findViewById(R.id.z2l);
        this.tvAnchorId = (TextView) this.findViewById(R.id.z2b);
        this.iVPhoto = (STCircleImageView) this.findViewById(R.id.z2q);
        this.nickName = (TextView) this.findViewById(R.id.z2m);
        this.liveFansTextView = (LiveFansTextView) this.findViewById(R.id.z2p);
        this.applyPermission();
    }

    /**
     * Loads a circle-cropped image at the given pixel size, with the same drawable as placeholder,
     * error and fallback.
     */
    protected void loadImage(String url, int width, int height, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.zc2).error(R.drawable.zc2).override(width, height);
        ImageLoader.loadWithRequestOptions(this.mContext, url, imageView, R.drawable.zc2, options);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Presses within 600 ms after onStartTime are ignored; a clock earlier than onStartTime
        // lets the press through.
        if (now <= this.onStartTime || now - this.onStartTime >= 600L) {
            if (this.videoView != null && this.videoView.isFullScreen()) {
                this.stopFullScreen();
            } else {
                // While the prompt has never been dismissed and overlay permission is missing,
                // back shows the prompt instead of leaving. Dismissing stores the flag, so the
                // prompt appears only once and later presses leave normally.
                if (!MmkvStore.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().canDrawOverlays(this)) {
                    BaseDialogFragment promptDialog = (new PromptDialog())
                            .setTitle("开启悬浮窗权限可使用\n小屏播放功能")
                            .setConfirmText("去设置")
                            .setCancelText("我知道了")
                            .setConfirmClickListener(() -> {
                                FloatWindowManager.getInstance().requestPermission(this.getContext());
                            });
                    promptDialog.setOnDismissListener(() -> {
                        MmkvStore.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
                    });
                    promptDialog.showDialog(this.getSupportFragmentManager());
                } else {
                    super.onBackPressed();
                }

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Posts true when the new orientation is landscape (value 2) and false otherwise, on a
        // room-scoped key.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + this.uuId, Boolean.class).post(configuration.orientation == 2);
    }

    /**
     * Watch tracking and controller components are dropped first, then all bandwidth reports; the
     * attention release and destroyComponent share one try block, so an exception in the first
     * skips the second, and DLNA is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.liveLoginManager != null) {
            this.liveLoginManager.stopWatchTracking();
        }

        if (this.standardVideoController != null) {
            this.standardVideoController.removeAllControlComponent();
        }

        this.mHandler.removeCallbacksAndMessages((Object)null);

        try {
            this.attentionManager.release();
            this.destroyComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        DlnaController.getInstance().release();
    }

    /**
     * Marks the timer inactive, leaves full screen, then either pauses the player or, when the
     * float window is allowed and the player is not full screen, moves it into a floating window
     * with a new picture-in-picture controller.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LiveActiveTimer.INSTANCE.setLiving(false);
        if (ValueUtils.isNotNull(this.videoView)) {
            if (this.standardVideoController != null && this.videoView != null && this.videoView.isFullScreen()) {
                this.standardVideoController.toggleFullScreen(this);
            }

            if (this.videoView != null && (!this.enableFloatWindow() || this.videoView.isFullScreen())) {
                this.videoView.pause();
            }
        }

        // The floating controller gets the anchor id, danmaku on screen is cleared, and the player
        // is stored under vid so startPlay or onResume can take it back.
        if (this.enableFloatWindow() && this.videoView != null && !this.videoView.isFullScreen()) {
            LivePIPController pipController = new LivePIPController(AppUtils.getContext());
            pipController.disableOrientation();
            LivePIPView pipView = new LivePIPView(AppUtils.getContext());
            pipView.setAnchorId(this.params.getAnchorId());
            pipController.addControlComponent(pipView);
            this.videoView.setVideoController(pipController);
            this.videoView.clearDanmuOnScreen();
            FloatPlayerManager.getInstance().show(this.vid, this.videoView);
            this.isShowPIP = true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1204, used by showPermissionDialog, is forwarded to EasyPermissions.
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

    }

    /**
     * The current player is released first, then either the floating window's player for vid or
     * the same player is reattached to the standard controller and container and started again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ValueUtils.isNotNull(this.videoView)) {
            this.videoView.release();
            if (FloatPlayerManager.getInstance().isShowing()) {
                FloatPlayerManager.getInstance().hide(false);
                this.videoView = (DanmukuVideoView)FloatPlayerManager.getInstance().getPlayer(this.vid);
                this.videoView.setVideoController(this.standardVideoController);
                this.addView(this.videoContainer, this.videoView);
            } else if (this.videoView != null) {
                this.videoView.setVideoController(this.standardVideoController);
                this.addView(this.videoContainer, this.videoView);
            }

            this.videoView.start();
        }

        // Guests resume watch tracking here, and onStop stops it, so time in the background is not
        // counted.
        if (!UserSession.isLoggedIn() && this.liveLoginManager != null) {
            this.liveLoginManager.startWatchTracking();
        }

        LiveActiveTimer.INSTANCE.setLiving(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.liveLoginManager != null) {
            this.liveLoginManager.stopWatchTracking();
        }

    }

    @Override
    protected void processClick(View view) {
    }

    /**
     * Shows the stb value as the anchor id label, and the hot count only while the player is
     * visible. Counts above 10000 are divided by 10000 to two places with rounding mode 4 (half
     * up) and shown with the ten-thousand unit; e.g. "123456" gives "12.35万". A non-numeric count
     * throws and is only printed.
     */
    public void updateText(LiveDetailEntityV4 entity) {
        if (this.tvAnchorId != null && this.liveRoomParams != null) {
            this.tvAnchorId.setText("主播ID:" + this.liveRoomParams.getStb());
        }

        if (this.videoView != null && this.videoView.getVisibility() == 0) {
            if (this.liveControlView != null) {
                try {
                    String hotCount = entity.getHotCount();
                    if (TextUtils.isEmpty(hotCount)) {
                        hotCount = "0";
                    }

                    BigDecimal hotDecimal = new BigDecimal(hotCount);
                    if (hotDecimal.intValue() > 10000) {
                        BigDecimal tenThousands = hotDecimal.divide(new BigDecimal(10000.0D), 2, 4);
                        this.titleView.getFollowCountView().setText(tenThousands.floatValue() + "万");
                    } else {
                        AnchorTitleView currentTitleView = this.titleView;
                        String countText;
                        if (entity.getHotCount() != null) {
                            countText = entity.getHotCount();
                        } else {
                            countText = "0";
                        }

                        currentTitleView.getFollowCountView().setText(countText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Interval in milliseconds for postDelayed; the default 0 disables reporting in
     * initBandwidthReport.
     */
    private int getBanwidthSwitchIntervals() {
        return MmkvStore.getInt("flow_config_up_Intervals", 0);
    }

    private boolean isBanwidthSwitchOpen() {
        // Defaults to false, so reporting is off unless the setting is stored.
        return MmkvStore.getBooleanOrDefault("flow_config_switch", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholder;
    }

    /**
     * Holds the activity weakly, so the sampler callback and login manager that keep this handler
     * do not keep a finished activity alive.
     */
    private static class DefinitionChangeHandler implements LiveVideo.OnDefinitionChangeListener {
        private WeakReference<WWebActivity> activityRef = null;

        public DefinitionChangeHandler(WWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean onChange(String definitionName, int from) {
            boolean changed = false;
            WWebActivity activity = this.activityRef.get();
            String definition = ValueUtils.nonNullString(definitionName);
            if (activity != null && activity.liveVideoManager != null && !TextUtils.isEmpty(definition) && activity.videoView != null) {
                if (!definition.equals(activity.videoView.getDefinitionName())) {
                    activity.videoView.setDefinitionName(definition);
                    if (activity.resolutionOptionsView != null) {
                        activity.resolutionOptionsView.setCurrentDefinition(definition);
                    }
                }

                String url = activity.liveVideoManager.getResolutionUrl(definition);
                if (!TextUtils.isEmpty(url) && !url.equals(activity.videoView.getmUrl())) {
                    Map<String, String> headers = activity.videoView.getHeaders();
                    activity.videoView.release();
                    activity.videoView.setUrl(url, headers);
                    activity.videoView.start();
                    changed = true;
                    Logger.info("0xAuto/change", "defintion=" + ValueUtils.nonNullString(definition) + "url=" + ValueUtils.nonNullString(url) + "/from=" + from);
                }
            }

            activity.onChanged(changed, definition, from);
            return changed;
        }
    }
}
