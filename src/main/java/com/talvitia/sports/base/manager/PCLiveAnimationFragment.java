/*
 * Shows a live room's gift and effect animations. getIntentData reads LiveRoomParams from the
 * arguments, initView builds one GiftMarqueeController over the container, and bindEvent
 * subscribes LiveEventBus channels that each route to one controller method. Room channels carry
 * Gift objects under keys ending in the room's live UUID. Global IM channels carry message types
 * that are dropped when their anchor id equals this room's anchor, and are otherwise converted by
 * GiftMarqueeController.GiftConverter. Every observer is bound to this fragment, initView and
 * bindEvent both depend on params having been loaded, and the controller is released in
 * onDestroyView.
 */
package com.talvitia.sports.base.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.talvitia.sports.anchor.LiveBroadcastMsg;
import com.talvitia.sports.anchor.LiveGiftFeedback;
import com.talvitia.sports.anchor.LiveWealthLevel;
import com.talvitia.sports.anchor.LuckyPkgMsg;
import com.talvitia.sports.anchor.VipBigGiftGlobalMarquee;
import com.talvitia.sports.anchor.VipOpenEmperor;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import util.BundleUtils;

public class PCLiveAnimationFragment extends BaseRefreshFragment {

    private LiveRoomParams params;
    private RelativeLayout layoutContainer;

    private GiftMarqueeController animManager;

    /**
     * Passing params through the arguments bundle lets the framework restore them when it
     * recreates the fragment.
     */
    public static PCLiveAnimationFragment newInstance(LiveRoomParams params) {
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e7;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        // A new default LiveRoomParams replaces a missing one, so initView and bindEvent can read
        // params without null checks.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        layoutContainer = (RelativeLayout) findView(R.id.ln);

        int videoHeight = params.getVideoHeight();
        // Banner and gift tracks share one top offset, the dp_100 dimension plus the video height;
        // if that dimension resolves to 300 pixels and the video is 600 high, both start at 900.
        int bannerTop = (int) AppUtils.getDimensionPx(R.dimen.dp_100) + videoHeight;
        int giftTop = bannerTop;
        animManager = new GiftMarqueeController(layoutContainer, videoHeight, bannerTop, giftTop);
    }

    @Override
    protected void bindEvent() {

        // Keys built with the live UUID limit these observers to events posted for this room;
        // every observer checks animManager because the controller exists only after initView.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class)
                .observe(this, gift -> {
                    if (animManager != null) {
                        animManager.showGiftMarquee(gift);
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class)
                .observe(this, new Observer<LiveWealthLevel>() {
                    @Override
                    public void onChanged(LiveWealthLevel liveWealthLevel) {
                        // Global IM messages whose anchor id equals this room's anchor are ignored
                        // here and on the other IM channels below; the rest are converted to a
                        // Gift first.
                        if (liveWealthLevel != null &&
                                !liveWealthLevel.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                // Converted wealth-level messages use the same launch effect as
                                // the room wealth-level channel further down.
                                Gift gift = GiftMarqueeController.GiftConverter.fromWealthLevelMsg(liveWealthLevel);
                                animManager.showLaunchEffect(gift);
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class)
                .observe(this, new Observer<LiveGiftFeedback>() {
                    @Override
                    public void onChanged(LiveGiftFeedback liveGiftFeedback) {
                        if (liveGiftFeedback != null &&
                                !liveGiftFeedback.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                // Gift feedback from the IM channel ends in showLaunch, as does
                                // the room feedback channel below.
                                animManager.showLaunch(GiftMarqueeController.GiftConverter.fromGiftFeedback(liveGiftFeedback));
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class)
                .observe(this, gift -> {
                    if (animManager != null) {
                        animManager.showEnvelope(gift);
                    }
                });

        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + params.getLiveUUID(), Gift.class)
                .observe(this, gift -> {
                    if (animManager != null) {
                        // Mount-entry events are the only ones sent to the full-screen display.
                        animManager.showFullScreen(gift);
                    }
                });

        LiveEventBus.get("KEY_LIVE_BROADCAST_" + params.getLiveUUID(), Gift.class)
                .observe(this, gift -> {
                    if (animManager != null) {
                        animManager.showBanner(gift);
                    }
                });

        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + params.getLiveUUID(), Gift.class)
                .observe(this, gift -> {
                    if (animManager != null) {
                        // Room wealth-level events arrive already as Gift, so they need no
                        // conversion and get no anchor check.
                        animManager.showLaunchEffect(gift);
                    }
                });

        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (animManager != null) {
                            animManager.showNobleMarquee(gift);
                        }
                    }
                });

        LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (animManager != null) {
                            animManager.showLaunch(gift);
                        }
                    }
                });

        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observeSticky(this, new Observer<String>() {
                    @Override
                    public void onChanged(String title) {
                        if (animManager != null) {
                            // Marquees are on only for the one tab title equal to this constant;
                            // any other title, or null, turns them off.
                            animManager.setMarqueeEnabled("\u804a\u5929".equals(title));
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class)
                .observe(this, new Observer<VipOpenEmperor>() {
                    @Override
                    public void onChanged(VipOpenEmperor emperor) {
                        if (emperor != null && !emperor.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                // Emperor openings share the noble marquee with the room noble
                                // channel above.
                                animManager.showNobleMarquee(GiftMarqueeController.GiftConverter.fromEmperor(emperor));
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class)
                .observe(this, new Observer<VipBigGiftGlobalMarquee>() {
                    @Override
                    public void onChanged(VipBigGiftGlobalMarquee marquee) {
                        // Big-gift global marquees have two extra filters: the sender being the
                        // current session user, and, next, the gift-animation preference being
                        // off; either one drops the event.
                        if (marquee != null && !marquee.getAnchorId().equals(params.getAnchorId()) && !isSelf(marquee.getUserId())) {
                            //检查礼物动画开关是否打开
                            if (!AnimationPreferencePopup.isPreferenceEnabled("ID_show_gift_animation")) {
                                return;
                            }
                            if (animManager != null) {
                                animManager.showPackageMarquee(GiftMarqueeController.GiftConverter.fromGlobalMarquee(marquee));
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class)
                .observe(this, new Observer<LiveBroadcastMsg>() {
                    @Override
                    public void onChanged(LiveBroadcastMsg broadcast) {
                        if (broadcast != null && !broadcast.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                // IM broadcasts from other anchors reach the same banner as this
                                // room's broadcast channel.
                                animManager.showBanner(GiftMarqueeController.GiftConverter.fromBroadcastMsg(broadcast));
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG2__" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        // This observer and the send-lucky-package one also drop null gifts; the
                        // other room observers pass them to the controller unchanged.
                        if (gift != null && animManager != null) {
                            animManager.showLuckyMarquee(gift);
                        }
                    }
                });

        // The two lucky-package IM channels carry the same message type but route it differently:
        // this one goes through fromLuckyPkgMsg to the lucky marquee, the next through
        // fromEnvelopeMsg to the wealth marquee.
        LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class)
                .observe(this, new Observer<LuckyPkgMsg>() {
                    @Override
                    public void onChanged(LuckyPkgMsg luckyPkgMsg) {
                        if (luckyPkgMsg != null && !luckyPkgMsg.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                animManager.showLuckyMarquee(
                                        GiftMarqueeController.GiftConverter.fromLuckyPkgMsg(luckyPkgMsg));
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class)
                .observe(this, new Observer<LuckyPkgMsg>() {
                    @Override
                    public void onChanged(LuckyPkgMsg luckyPkgMsg) {
                        if (luckyPkgMsg != null && !luckyPkgMsg.getAnchorId().equals(params.getAnchorId())) {
                            if (animManager != null) {
                                animManager.showWealthMarquee(
                                        GiftMarqueeController.GiftConverter.fromEnvelopeMsg(luckyPkgMsg));
                            }
                        }
                    }
                });

        // Room lucky-package sends share the wealth marquee with the envelope IM channel above.
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (gift != null) {
                            if (animManager != null) {
                                animManager.showWealthMarquee(gift);
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only when a non-empty id equals the decimal text of the session uid; an empty
     * id or uid 0 gives false, and uid 12345 matches "12345" but not "012345".
     */
    protected boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long selfUid = UserSession.getUid();
        if (selfUid == 0L) {
            return false;
        }

        return String.valueOf(selfUid).equals(userId);
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller was built over this view's container, so it is released with the view
        // rather than with the fragment.
        if (animManager != null) {
            animManager.release();
        }
    }
}
