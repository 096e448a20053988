/*
 * Queues and plays the live-room gift overlays: mount entry rows, small-gift rows with combo
 * counters, big-gift marquees, banners and SVGA launches, lucky-package strips, reward strips and
 * speaker strips. attachToContainer must run first, because it stacks four full-size layers into
 * the given RelativeLayout and builds the poll runnables; every enqueue method does nothing before
 * that call or after release. Each enqueue method appends to its own list and starts that list's
 * Handler poller when the list becomes busy. Each poller takes the head, inflates or reuses a view
 * and drives it with ObjectAnimator, SpringAnimation or ScaleAnimation. Big gifts advance only
 * when pendingCount returns to zero, and the small-gift path shares comboId, comboCount and the
 * row text views with enqueueMarqueeGift to merge repeated sends. Combo results and live-room
 * requests go out on LiveEventBus.
 */
package com.talvitia.sports.base.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAParser;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import fb.c_2;

import app.context.AppHolder;
import app.executor.NobilityUtils;
import app.text.PromoTexts;
import span.SpanUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GiftAnimationManager {

    /**
     * Layer that holds the big-gift marquee, banner, SVGA launch and lucky-package views. It is
     * package-private, like luckyView, screenWidth, slideMarquee and getViewWidth, so that
     * MarqueeStartTask can start the lucky strip's slide.
     */
    FrameLayout bannerContainer;
    View luckyView;
    /**
     * Screen width, read once in the constructor. slideMarquee scales its durations by it, several
     * strips start their slide at this x, and getViewWidth falls back to twice this value.
     */
    int screenWidth;
    /**
     * Invoked when an animation chain ends. The queue pollers pass one in so that they can drop
     * the finished head and schedule the next entry.
     */
    interface OnFinishedCallback {
        void onFinished();
    }
    /**
     * Tag put on rows of the current user's own gifts. The row-trimming code in showMountRide and
     * showGiftMarquee uses it to keep those rows at the top.
     */
    private final String topTag = "TAG_TOP";

    /**
     * Id shared by every joining send in the current self combo run. It is reset to null whenever
     * a self send starts a new run, and it is created by the first send that joins a run.
     */
    private String comboId;
    /**
     * Number of sends in the current self run beyond the first, so a send's cbCount is comboCount
     * + 1. pollMarqueeQueue also reads it, and playComboEnd resets it.
     */
    private int comboCount;
    /**
     * Saved by attachToContainer and applied only when showBigBanner first creates bannerView.
     */
    private int bannerTopMargin;

    private LinearLayout nobleContainer;
    private LinearLayout marqueeContainer;
    /**
     * Layer added last, holding the reward and speaker strips.
     */
    private FrameLayout rewardContainer;
    /**
     * Parent given to attachToContainer; release removes all of its children.
     */
    private RelativeLayout rootContainer;// 根容器
    /**
     * Shared SVGA parser from SVGAParser.Companion, used to decode the mount, noble-level and
     * launch animations.
     */
    private SVGAParser svgaLoader;
    private int pendingCount = 0; // 正在播放的大礼物动画数量

    /**
     * Set at the end of attachToContainer and never cleared, so a manager attaches at most once,
     * even after release.
     */
    private boolean initialized = false;
    /**
     * Method references built in attachToContainer. release nulls them together with the handlers,
     * and the null checks in the enqueue and done methods then turn those methods into no-ops.
     */
    private Runnable giftQueueTask;
    private Runnable bigGiftTask;
    private Runnable marqueeTask;
    private Runnable speakerTask;
    private Runnable rewardTask;

    /**
     * The mount list and the small-gift list drop their head as soon as it is shown. The big-gift,
     * speaker and reward lists keep the playing entry at index 0 until its done callback removes
     * it.
     */
    private List<Gift> giftQueue = new ArrayList<>();
    /**
     * Initial capacity is 15, but enqueueBigGift caps the list at 10 entries.
     */
    private List<Gift> bigGiftQueue = new ArrayList<>(15);
    private List<Gift> marqueeQueue = new ArrayList<>();
    private List<Gift> speakerQueue = new ArrayList<>();
    private List<Gift> rewardQueue = new ArrayList<>();


    /**
     * The no-argument Handler constructor binds each handler to the Looper of the thread that
     * constructs the manager, so every poll and every delayed reschedule runs on that thread.
     */
    private Handler giftHandler = new Handler();
    private Handler bigGiftHandler = new Handler();
    private Handler marqueeHandler = new Handler();
    private Handler speakerHandler = new Handler();
    private Handler rewardHandler = new Handler();


    /**
     * Time of the previous self small-gift send. enqueueMarqueeGift treats a same-gift send within
     * 500 ms of it as part of a combo.
     */
    private long lastSelfGiftTime = 0;

    /**
     * Last value passed to setVisible. Each newly shown view copies it as alpha 1 or 0, so the
     * overlays keep playing while hidden.
     */
    private boolean visible = true;
    /**
     * True from the moment enqueueMarqueeGift posts the small-gift poller until pollMarqueeQueue
     * finds the list empty. It keeps a second poller loop from starting.
     */
    private boolean marqueeRunning = false;
    /**
     * Single reused instances: each play removes the view from its container and adds it back
     * instead of inflating a new one.
     */
    private View marqueeView;
    private View bannerView;
    private View speakerView;
    private View rewardView;
    private SVGAImageView launchView;


    // ----------------------------------------------------------------------------------------
    // SVGA 缓存
    // ----------------------------------------------------------------------------------------
    private Map<String, SVGAVideoEntity> svgaCache;

    /**
     * Gift id of the previous self send. A different, non-empty id ends the combo run even inside
     * the 500 ms window.
     */
    private String lastSelfGiftId = null;
    /**
     * Milliseconds a centred mount row stays in place before springInNoble's slide-out starts.
     */
    private final int showDuration = 4200;
    /**
     * Milliseconds before small-gift rows and the big banner slide out, counted from the end of
     * their entry or combo animation.
     */
    private final int hideDelay = 2000;

    // ----------------------------------------------------------------------------------------
    // 构造器
    // ----------------------------------------------------------------------------------------


    public GiftAnimationManager() {
        // Read once; this manager does not pick up later changes to the screen size.
        screenWidth = DisplayUtils.getScreenWidth();
        // The cache is keyed both by noble asset key and by mount URL, so a repeated mount or
        // level skips decoding. release clears it.
        svgaCache = new HashMap<>();
    }

    // ----------------------------------------------------------------------------------------
    // 公开 API
    // ----------------------------------------------------------------------------------------

    /**
     * 将管理器添加到父容器中
     */
    public void attachToContainer(RelativeLayout parent, int marqueeTopMargin, int bannerTopMargin, int rewardTopMargin) {
        // A null parent or a second call returns at once. Because release leaves initialized true,
        // a released manager cannot be attached again.
        if (parent == null || initialized) return;

        // The four layers are created with the application context from AppHolder, not the
        // parent's context.
        this.rootContainer = parent;
        rewardContainer = new FrameLayout(AppHolder.getContext());
        marqueeContainer = new LinearLayout(AppHolder.getContext());
        bannerContainer = new FrameLayout(AppHolder.getContext());

        nobleContainer = new LinearLayout(AppHolder.getContext());

        //1.添加小礼物View
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Small-gift row layer, offset by rewardTopMargin. Its LayoutTransition animates the
        // remaining rows when a row is inserted at the top or removed.
        marqueeContainer.setOrientation(LinearLayout.VERTICAL);
        marqueeContainer.setLayoutTransition(new LayoutTransition());
        layoutParams.topMargin = rewardTopMargin;
        parent.addView(marqueeContainer, layoutParams);

        //2.添加大礼物View
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Lets views that overshoot during the spring bounce, or that sit at a negative
        // translation, draw outside the layer.
        bannerContainer.setClipChildren(false);
        parent.addView(bannerContainer, layoutParams1);
        this.bannerTopMargin = bannerTopMargin;

        //3.添加贵族View
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Mount entry layer, offset by marqueeTopMargin. Its rows stack vertically and shift with
        // a LayoutTransition.
        nobleContainer.setOrientation(LinearLayout.VERTICAL);
        nobleContainer.setLayoutTransition(new LayoutTransition());
        layoutParams2.topMargin = marqueeTopMargin;
        parent.addView(nobleContainer, layoutParams2);

        //4.添加飞屏View
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last, so reward and speaker strips draw above the other three layers.
        rewardContainer.setClipChildren(false);
        parent.addView(rewardContainer, layoutParams3);


        // ---- Runnable -------------------------------------------------
        giftQueueTask = this::pollGiftQueue;
        // The task fields stay null until this point, and the enqueue guards also reject a null
        // task.
        bigGiftTask = this::pollBigGiftQueue;
        marqueeTask = this::pollMarqueeQueue;
        speakerTask = this::pollSpeakerQueue;
        rewardTask = this::pollRewardQueue;

        SVGAParser.Companion parserProvider = SVGAParser.Companion;
        // The shared parser is initialised with the application context before any decode call in
        // the show methods.
        svgaLoader = parserProvider.shareParser();
        parserProvider.shareParser().init(AppHolder.getContext());

        initialized = true;
    }

    /**
     * 坐骑进场信息居中入场，停留后滑出
     */
    private void springInNoble(View nobleView) {
        // Runs from a post on the row, after layout, so both widths are measured. For example, a
        // 1080 px layer and a 600 px row give targetX 240, which centres the row; it then stays
        // showDuration ms before sliding out.
        if (nobleContainer == null) {
            return;
        }
        int containerWidth = nobleContainer.getWidth();
        float targetX = (containerWidth - nobleView.getWidth()) / 2.0f;
        springInFromZero(nobleView,
                containerWidth,      // fromX
                targetX,             // toX
                true,                // slideAfter
                showDuration,        // delay
                null);
    }

    /**
     * Digit images already present mean that playComboEnd drew this row's count while the row was
     * sliding in, so the counting animation is skipped for it.
     */
    private void maybeAnimateCombo(LinearLayout ll, Gift gift, View nobleView) {
        if (ll.getChildCount() == 0) {
            showGiftMarqueeCombo(gift, ll, nobleView);
        }
    }

    /**
     * 小礼物左滑入座，结束后播放连送数字
     */
    private void slideInMarquee(View nobleView, LinearLayout llComboCount, Gift gift) {
        // Rows enter from the layer's right edge and settle 8 dp from the left. They do not slide
        // out here; the combo step that follows decides when the row leaves.
        if (marqueeContainer == null) {
            return;
        }

        int screenWidth = marqueeContainer.getWidth(); // 小礼物容器宽度
        int targetX = nobleView.getResources().getDimensionPixelSize(R.dimen.dp_8);

        springIn(nobleView,
                screenWidth,     // fromX：在容器右侧
                targetX,         // toX：对齐左侧 8dp
                false,           // 中途不滑出
                hideDelay,       // delay
                () -> maybeAnimateCombo(llComboCount, gift, nobleView));
    }

    /**
     * 清理所有资源
     */
    public void release() {
        // Pending polls are removed before the handlers and tasks are nulled. Afterwards the
        // enqueue methods fail their null checks, and done callbacks still in flight find nothing
        // to reschedule.
        if (giftHandler != null) {
            giftHandler.removeCallbacks(giftQueueTask);
            giftHandler = null;
            giftQueueTask = null;
        }
        if (bigGiftHandler != null) {
            bigGiftHandler.removeCallbacks(bigGiftTask);
            bigGiftHandler = null;
            bigGiftTask = null;
        }
        if (marqueeHandler != null) {
            marqueeHandler.removeCallbacks(marqueeTask);
            marqueeHandler = null;
            marqueeTask = null;
        }
        if (speakerHandler != null) {
            speakerHandler.removeCallbacks(speakerTask);
            speakerHandler = null;
            speakerTask = null;
        }
        if (rewardHandler != null) {
            rewardHandler.removeCallbacks(rewardTask);
            rewardHandler = null;
            rewardTask = null;
        }

        // Dropping the reused view fields makes the next show call inflate fresh views.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            marqueeView = null;
            bannerView = null;
            luckyView = null;
            launchView = null;
        }
        if (rewardContainer != null) {
            rewardContainer.removeAllViews();
            rewardView = null;
            speakerView = null;
        }
        // Removes every child of the parent given to attachToContainer, not only the four layers.
        // It also nulls the layers, so later show calls return early.
        if (rootContainer != null) {
            rootContainer.removeAllViews();
            nobleContainer = null;
            bannerContainer = null;
            marqueeContainer = null;
            rewardContainer = null;
        }
        // Queued entries are discarded without being played.
        if (giftQueue != null) {
            giftQueue.clear();
        }
        if (bigGiftQueue != null) {
            bigGiftQueue.clear();
        }
        if (marqueeQueue != null) {
            marqueeQueue.clear();
        }
        if (speakerQueue != null) {
            speakerQueue.clear();
        }
        if (rewardQueue != null) {
            rewardQueue.clear();
        }
        if (svgaCache != null) {
            svgaCache.clear();
        }
    }

    // 显示/隐藏动画
    public void setVisible(boolean visible) {
        // Only alpha changes, so views keep their layout and their animations and the queues keep
        // advancing while hidden. Views created later read the visible flag and match it.
        if (visible) {
            if (nobleContainer != null) {
                nobleContainer.setAlpha(1.0f);
            }
            if (marqueeContainer != null) {
                marqueeContainer.setAlpha(1.0f);
            }
            if (bannerView != null) {
                bannerView.setAlpha(1.0f);
            }
            if (launchView != null) {
                launchView.setAlpha(1.0f);
            }
            if (speakerView != null) {
                speakerView.setAlpha(1.0f);
            }
            if (rewardView != null) {
                rewardView.setAlpha(1.0f);
            }
            if (luckyView != null) {
                luckyView.setAlpha(1.0f);
            }
            if (marqueeView != null) {
                marqueeView.setAlpha(1.0f);
            }
            this.visible = true;
        } else {
            if (nobleContainer != null) {
                nobleContainer.setAlpha(0.0f);
            }
            if (marqueeContainer != null) {
                marqueeContainer.setAlpha(0.0f);
            }
            if (bannerView != null) {
                bannerView.setAlpha(0.0f);
            }
            if (launchView != null) {
                launchView.setAlpha(0.0f);
            }
            if (speakerView != null) {
                speakerView.setAlpha(0.0f);
            }
            if (rewardView != null) {
                rewardView.setAlpha(0.0f);
            }
            if (luckyView != null) {
                luckyView.setAlpha(0.0f);
            }
            if (marqueeView != null) {
                marqueeView.setAlpha(0.0f);
            }
            this.visible = false;
        }
    }


    /**
     * 滑入并回弹的入场动画
     *
     * @param view     动画View
     * @param fromX    起始位置
     * @param toX      结束后的位置
     * @param slideOut 结束后是否滑出
     * @param delay    滑出前的延迟
     * @param callback 回调
     */
    private void springIn(View view, float fromX, float toX, boolean slideOut, int delay, OnFinishedCallback callback) {
        // Slides the view in from fromX over 500 ms and bounces it at toX with a spring. It then
        // either slides the view out through slideOutAndRemove after delay, or calls callback
        // directly.
        if (view == null) {
            return;
        }
        ObjectAnimator mov = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        mov.setDuration(500);
        // Quartic ease-in gives a slow start and a fast finish: halfway through the 500 ms, only
        // 0.5⁴ = 6.25% of the distance is covered.
        mov.setInterpolator(input -> quarticEase(input)); // easeInQuart

        mov.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Callers add these views INVISIBLE, so the views appear only once they start
                // moving and do not flash at their layout position.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The spring restarts 20 px short of toX, moving at 2000 px/s. Stiffness 1500 with
                // damping ratio 0.2 is underdamped, so the view overshoots and oscillates before
                // settling at toX, which gives the bounce.
                SpringAnimation springAnim = new SpringAnimation(
                        view, DynamicAnimation.TRANSLATION_X, toX);
                SpringForce force = springAnim.getSpring();
                force.setStiffness(1500f);
                force.setDampingRatio(0.2f);
                springAnim.setStartValue(toX - 20);
                springAnim.setStartVelocity(2000f);
                // Runs once the spring settles. callback is reached either here or at the end of
                // slideOutAndRemove, never both.
                springAnim.addEndListener((a, cancel, value, vel) -> {
                    if (slideOut) {
                        slideOutAndRemove(view, toX, delay, callback);
                    } else {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                });
                springAnim.start();
            }
        });
        mov.start();
    }

    /**
     * 瞬间移到目标位置后从 0 回弹的入场动画
     *
     * @param view     动画View
     * @param fromX    动画View 开始位置
     * @param toX      动画View 结束位置
     * @param slideOut 结束后是否滑出
     * @param delay    滑出前的延迟
     * @param callback 回调
     */
    private void springInFromZero(View view, float fromX, float toX, boolean slideOut, int delay, OnFinishedCallback callback) {
        // Unlike springIn, the move lasts 1 ms and the spring starts from translation 0. fromX
        // therefore shows for a single frame at most, and the visible motion is a bounce from the
        // layout position out to toX.
        if (view == null) {
            return;
        }
        ObjectAnimator mov = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        // The 1 ms tween only serves to make the view VISIBLE in onAnimationStart before the
        // spring begins.
        mov.setDuration(1);
        mov.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 再开 SpringAnimation 从 0 回弹到目标位置
                SpringAnimation springAnim = new SpringAnimation(
                        view, DynamicAnimation.TRANSLATION_X, toX);
                SpringForce force = springAnim.getSpring();
                force.setStiffness(1500f);
                force.setDampingRatio(0.2f);
                springAnim.setStartValue(0f);
                springAnim.setStartVelocity(2000f);

                springAnim.addEndListener((a, cancel, value, vel) -> {
                    if (slideOut) {
                        slideOutAndRemove(view, toX, delay, callback);
                    } else {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                });
                springAnim.start();
            }
        });
        mov.start();
    }

    /**
     * 向左滑出并从父容器中移除
     *
     * @param view     动画View
     * @param fromX    开始位置
     * @param delay    延迟执行
     * @param callback 回调
     */
    private void slideOutAndRemove(View view, float fromX, int delay, OnFinishedCallback callback) {
        if (view == null) {
            return;
        }
        // Moves from fromX to minus the view's width over 200 ms, starting delay ms later. The
        // view is removed afterwards, so the next row can take its slot.
        ObjectAnimator mov = ObjectAnimator.ofFloat(view, "translationX", fromX, -view.getWidth() * 1.0f);
        mov.setDuration(200);
        mov.setStartDelay((long) delay);
        mov.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes the view from whichever of the three layers holds it, so callers need
                // not know the owner. The reward layer is not among them.
                if (nobleContainer != null) {
                    nobleContainer.removeView(view);
                }
                if (bannerContainer != null) {
                    bannerContainer.removeView(view);
                }
                if (marqueeContainer != null) {
                    marqueeContainer.removeView(view);
                }
                // The callback fires only after removal, so the big-gift queue advances only once
                // the banner is gone.
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        mov.start();
    }

    // -------------------- 全面屏飞行动画 --------------------

    /**
     * 飞屏横向匀速滚动动画
     *
     * @param marqueeView 滚动的View
     * @param fromX       开始位置
     * @param toX         结束位置
     * @param callback    回调
     */
    final void slideMarquee(View marqueeView, float fromX, float toX, OnFinishedCallback callback) {

        /* 1) 根据 “距离” 动态计算时长：每滚过一个屏宽用 3.5 秒 */
        float distance = Math.abs(toX - fromX);
        // Duration scales with distance at 3.5 s per screen width. With screenWidth 1080, sliding
        // from 1080 to −600 covers 1680 px and takes about 1680 / 1080 × 3500 ≈ 5444 ms.
        long duration = (long) (distance / screenWidth * 3500L);

        /* 2) 创建平移动画 */
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(marqueeView, "translationX", fromX, toX)
                .setDuration(duration);

        /* 3) 等速动画，避免 AccelerateDecelerate 带来先快后慢 */
        anim.setInterpolator(new LinearInterpolator());
        // Constant speed over the whole path; movement begins 500 ms after start().
        anim.setStartDelay(500);
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (marqueeView != null) {
                    marqueeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        anim.start();
    }

    /**
     * Falls back to twice the screen width when the view is missing or not yet measured, so a
     * strip's end position still lies well to the left. For example, a 1080 px screen gives 2160.
     */
    final int getViewWidth(View view) {
        return view != null && view.getWidth() != 0 ? view.getWidth() : screenWidth * 2;
    }

    /**
     * True only when senderId matches the logged-in uid as a string. An empty senderId returns
     * false. With no user or no uid, the comparison is against "", which a non-empty id never
     * equals.
     */
    private boolean isSelf(String senderId) {
        if (TextUtils.isEmpty(senderId)) {
            return false;
        }
        UserInfo user = UserSession.getUserInfo();
        return senderId.equals(user != null && user.getUid() != null ? "" + user.getUid() : "");
    }


    // ----------------------------------------------------------------------------------------
    // 队列入队
    // ----------------------------------------------------------------------------------------

    /**
     * 坐骑进场 → 队列入队
     */
    public void enqueueGift(Gift gift) {
        // Does nothing before attachToContainer, after release, or for a null gift.
        if (!initialized || giftQueue == null || giftHandler == null || giftQueueTask == null || gift == null) {
            return;
        }
        // Marks the current user's own gifts; their rows later show "我" as the name and are placed
        // at the top of the mount layer.
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(gift.getSenderId())) {
                if (gift.getSenderId().equals(String.valueOf(user.getUid()))) {
                    gift.setSelfStatus(true);
                }
            }
        }
        giftQueue.add(gift);
        // Only the change from empty to one entry posts the poller, because pollGiftQueue reposts
        // itself every 800 ms while entries remain. The first entry shows 800 ms after it arrives.
        if (giftQueue.size() == 1) {
            giftHandler.postDelayed(giftQueueTask, 800);
        }
    }

    /**
     * 飞屏 → 队列入队
     */
    public void enqueueReward(Gift gift) {
        if (!initialized || rewardQueue == null || rewardTask == null || rewardHandler == null || gift == null) {
            return;
        }
        rewardQueue.add(gift);
        // The head stays in the list while its strip plays, so a size of 1 after adding means
        // nothing was playing and the poller has to be started.
        if (rewardQueue.size() == 1) {
            rewardHandler.post(rewardTask);
        }
    }

    /**
     * 小礼物轮播 → 队列入队
     */
    public void enqueueMarqueeGift(Gift gift) {
        // Also requires the row layer, because the existing rows are inspected below.
        if (!initialized || marqueeQueue == null || marqueeHandler == null || marqueeTask == null || gift == null || marqueeContainer == null) {
            return;
        }
        //设置是否是自己
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(gift.getSenderId())) {
                if (gift.getSenderId().equals(String.valueOf(user.getUid()))) {
                    gift.setSelfStatus(true);
                }
            }
        }

        // A self send joins the running combo only when it arrives within 500 ms of the previous
        // self send and carries the same gift id, or an empty one.
        long currentTimeMillis = System.currentTimeMillis();
        if (gift.isSelfStatus()) {
            // Starts a new run. For example, gift A sent at 0 ms gets cbCount 1 and is queued; A
            // again at 300 ms joins with comboCount 1 and cbCount 2; A at 1000 ms starts a new run
            // with cbCount 1.
            if (currentTimeMillis - lastSelfGiftTime > 500
                    || (!TextUtils.isEmpty(gift.getId())
                    && !(gift.getId().equals(lastSelfGiftId)))) {
                comboCount = 0;
                comboId = null;
                gift.setCbCount(1);
                marqueeQueue.add(gift);
            } else {
                // 自己在 500ms 内连续赠送同一礼物，计为连击
                comboCount++;
                // Joining sends are not queued; they update the row already shown for the run.
                // comboId is created by the first joining send and kept until a new run starts.
                if (TextUtils.isEmpty(comboId)) {
                    comboId = UUID.randomUUID().toString();
                }
                gift.setCbId(comboId);
                gift.setCbCount(comboCount + 1);
                // showGiftMarquee inserts self rows at index 0, so the run's row is expected
                // there. Its g8 and gs text views hold the sender id and gift id that
                // showGiftMarquee wrote.
                View pendingNobleView = marqueeContainer.getChildAt(0);
                TextView tvPendingGiftCount = pendingNobleView != null ? pendingNobleView.findViewById(R.id.g8) : null;
                TextView tvPendingGiftName = pendingNobleView != null ? pendingNobleView.findViewById(R.id.gs) : null;
                String time = tvPendingGiftCount != null ? tvPendingGiftCount.getText().toString().trim() : "";
                String name = tvPendingGiftName != null ? tvPendingGiftName.getText().toString().trim() : "";
                // Every tenth joining send posts a ten-combo event. comboCount 10 means the
                // eleventh send, so currentCbCount is 11 and cbCount is 10.
                if (comboCount % 10 == 0) {//每送10个发送十连送
                    Gift temp = new Gift();
                    temp.setId(gift.getId());
                    temp.setType(gift.getType());
                    temp.setCbCount(10);
                    temp.setPackageGIft(gift.isPackageGIft());
                    temp.setCurrentCbCount(comboCount + 1);
                    temp.setArticleId(gift.getArticleId());
                    LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).post(temp);
                }
                // The count is replayed through playComboEnd only when the top row really shows
                // this sender and gift. Otherwise only the combo counters change and no row is
                // touched.
                if (!TextUtils.isEmpty(time)
                        && time.equals(gift.getSenderId())
                        && !TextUtils.isEmpty(name)
                        && name.equals(gift.getId())) {
                    LinearLayout ll = pendingNobleView.findViewById(R.id.g4);
                    playComboEnd(gift, ll, pendingNobleView);
                }
            }
            // The window is measured from the previous self send, so sends spaced less than 500 ms
            // apart keep one run going indefinitely.
            lastSelfGiftTime = currentTimeMillis;
            lastSelfGiftId = gift.getId();
        } else {
            // Another user's send is simply queued when no rows are shown.
            if (marqueeContainer.getChildCount() == 0) {
                marqueeQueue.add(gift);
            } else if (marqueeContainer.getChildCount() > 0) {
                boolean addFlag = false;
                // Looks for a shown row with the same gift id and sender, so repeated sends raise
                // that row's target count instead of adding rows.
                int totalCount = marqueeContainer.getChildCount();
                for (int i = 0; i < totalCount; i++) {
                    View nobleView = marqueeContainer.getChildAt(i);
                    TextView tvPendingGiftName = nobleView.findViewById(R.id.gs);
                    TextView tvPendingGiftCount = nobleView.findViewById(R.id.g8);
                    TextView tvPendingGiftSumCount = nobleView.findViewById(R.id.g0);
                    TextView tvPendingGiftCurrentCount = nobleView.findViewById(R.id.ga);
                    String pendingGiftId = tvPendingGiftName.getText().toString().trim();
                    String pendingGiftSender = tvPendingGiftCount.getText().toString().trim();
                    // A row whose id texts are empty ends the whole call: the gift is neither
                    // merged nor queued, and the poller is not started.
                    if (TextUtils.isEmpty(pendingGiftId) || TextUtils.isEmpty(pendingGiftSender)) {
                        return;
                    }
                    if (pendingGiftId.equals(gift.getId()) && pendingGiftSender.equals(gift.getSenderId())) {//已有展示队列是否有相同连送ID
                        String sumCount = tvPendingGiftSumCount.getText().toString().trim();
                        String currentCount = tvPendingGiftCurrentCount.getText().toString().trim();
                        // Merges only while the row is still counting up, meaning target g0 is
                        // above shown count ga. For example, target 5, shown 3 and an incoming
                        // cbCount of 2 give target 7. A row that has finished counting leaves
                        // addFlag false, and the gift gets a new row.
                        if (ParseUtils.parseInt(sumCount) > ParseUtils.parseInt(currentCount)) {//当前礼物送的比已展示数量更多
                            addComboCount(gift, nobleView);
                            addFlag = true;
                        }
                        break;
                    }
                }
                if (!addFlag) {
                    marqueeQueue.add(gift);
                }
            }
        }

        // The poller starts whenever the queue has entries but the poller has stopped.
        if (marqueeQueue.size() > 0 && !marqueeRunning) {
            marqueeHandler.post(marqueeTask);
            marqueeRunning = true;
        }
    }

    /**
     * 喇叭飞屏 → 队列入队
     */
    public void enqueueSpeaker(Gift gift) {
        if (!initialized || speakerQueue == null || speakerTask == null || speakerHandler == null || gift == null) {
            return;
        }
        // Same idle check as enqueueReward: the playing speaker entry stays at index 0 until
        // onSpeakerDone removes it.
        speakerQueue.add(gift);
        if (speakerQueue.size() == 1) {
            speakerHandler.post(speakerTask);
        }
    }


    /**
     * Removes a mount row by index, ignoring indexes outside the layer, and stops both SVGA views
     * of the removed row.
     */
    private void removeComboItem(int index) {
        if (nobleContainer == null) {
            return;
        }
        if (index >= 0 && index < nobleContainer.getChildCount()) {
            View view = nobleContainer.getChildAt(index);
            nobleContainer.removeViewAt(index);
            if (view == null) {
                return;
            }
            SVGAImageView nobleSvga = view.findViewById(R.id.gb);
            SVGAImageView nobleLevel = view.findViewById(R.id.gj);
            if (nobleSvga != null) {
                nobleSvga.stopAnimation(true);
            }
            if (nobleLevel != null) {
                nobleLevel.stopAnimation(true);
            }
        }
    }

    /**
     * 大礼物入队列
     */
    public void enqueueBigGift(Gift gift) {
        // Same guard and self marking as enqueueGift.
        if (!initialized || bigGiftQueue == null || bigGiftHandler == null || bigGiftTask == null || gift == null) {
            return;
        }
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(gift.getSenderId())) {
                if (gift.getSenderId().equals(String.valueOf(user.getUid()))) {
                    gift.setSelfStatus(true);
                }
            }
        }
        // Capped at 10. When the list is full, the entry at index 1 (the oldest waiting one, since
        // index 0 is playing) is dropped before appending. For example, with 10 entries a new gift
        // removes the second one and the size stays 10.
        if (bigGiftQueue.size() < 10) {
            bigGiftQueue.add(gift);
        } else {
            bigGiftQueue.remove(1);
            bigGiftQueue.add(gift);
        }
        // The playing head stays in the list until QueueAdvanceCallback removes it, so a size of 1
        // means the queue was idle.
        if (bigGiftQueue.size() == 1) {
            bigGiftHandler.post(bigGiftTask);
        }
    }

    //----------------------一级流程 -----------------------------------------

    /**
     * 取出队首大礼物并播放对应动画
     */
    private void pollBigGiftQueue() {
        // pendingCount bookkeeping: the poll adds one hold while it starts animations, and each
        // show method that starts adds its own. For example, the marquee and banner flags take the
        // count to 1, 2 and 3; the closing release makes it 2; the last animation to finish brings
        // it to 0.
        if (bigGiftQueue == null) {
            return;
        }

        if (!bigGiftQueue.isEmpty()) {
            Gift bigGift = bigGiftQueue.get(0);
            // A null head is dropped, and this pass ends without scheduling another poll.
            if (bigGift == null) {
                bigGiftQueue.remove(0);
                return;
            }

            pendingCount++;
            // A lucky package plays alone. Otherwise the marquee, banner and launch flags each
            // start their own animation, all at once.
            if (bigGift.isLuckyPkg()) {
                showLuckyPkg(bigGift, new QueueAdvanceCallback());
            } else {
                if (bigGift.isOpenBigMarquee()) {
                    showBigMarquee(bigGift, new QueueAdvanceCallback());
                }
                if (bigGift.isOpenBigBanner()) {
                    showBigBanner(bigGift, new QueueAdvanceCallback());
                }
                if (bigGift.isOpenBigLaunch()) {
                    showBigLaunch(bigGift, new QueueAdvanceCallback());
                }
            }
            // Releases the poll's own hold. With no flag set, the count returns to 0 here, so the
            // head is removed at once and the next gift is scheduled.
            new QueueAdvanceCallback().onFinished();
        }
    }

    // 所有动画都结束后才移除队首并播放下一个
    private class QueueAdvanceCallback implements OnFinishedCallback {

        @Override
        public void onFinished() {
            // Called once per finished animation. Only the call that brings pendingCount to 0
            // removes the head and schedules the next gift 500 ms later.
            pendingCount--;
            if (bigGiftQueue == null) {
                return;
            }
            if (pendingCount != 0) {
                return;
            }
            if (!bigGiftQueue.isEmpty()) {
                bigGiftQueue.remove(0); // 主队列移除
            }

            if (!bigGiftQueue.isEmpty() && bigGiftTask != null && bigGiftHandler != null) {
                bigGiftHandler.postDelayed(bigGiftTask, 500);
            }
        }
    }


    /**
     * 坐骑进场队列轮询
     */
    private void pollGiftQueue() {
        // Shows the head, removes it and reposts itself every 800 ms. An empty list ends the loop,
        // and the next enqueueGift restarts it through its size check.
        if (giftQueue == null || giftQueue.isEmpty()) {
            return;
        }
        // The row is built from the head before the head is removed, so showMountRide always sees
        // the entry still in the list.
        Gift gift = giftQueue.get(0);
        showMountRide(gift);
        giftQueue.remove(0);
        giftHandler.postDelayed(giftQueueTask, 800);
    }

    /**
     * An empty list stops the loop and clears marqueeRunning, so the next enqueue can restart it.
     */
    private void pollMarqueeQueue() {
        if (marqueeQueue == null || marqueeQueue.isEmpty()) {
            marqueeRunning = false;
            return;
        }
        Gift firstGift = marqueeQueue.get(0);
        if (firstGift == null) {
            marqueeQueue.remove(0);
            // A null head is dropped and polling continues after 800 ms.
            marqueeHandler.postDelayed(marqueeTask, 800);
            return;
        }
        // 如果第一个是自己的 combo，确保第二个一定弹出
        if (firstGift.isSelfStatus() && comboCount > 0) {
            // While a self combo run is active (comboCount above 0), the self head stays in the
            // list and the entry behind it is shown instead. With no second entry, nothing is
            // removed and the check repeats in 800 ms.
            if (marqueeQueue.size() > 1) {
                Gift secondGift = marqueeQueue.get(1);
                if (secondGift != null) {
                    showGiftMarquee(secondGift);
                }
                // The second slot is removed even when it held null, so a null entry there is
                // skipped.
                marqueeQueue.remove(1);
            }
        } else {
            // 正常弹出队列头部礼物
            showGiftMarquee(firstGift);
            marqueeQueue.remove(0);
        }
        // At most one new row every 800 ms.
        marqueeHandler.postDelayed(marqueeTask, 800);
    }


    // ----------------------------------------------------------------------------------------
    // 内部流程（Poller + Callback）
    // ----------------------------------------------------------------------------------------


    private void onSpeakerDone() {
        // Drops the finished head and starts the next speaker strip 800 ms later, or stops when
        // the list is empty; the next enqueueSpeaker then restarts the loop.
        if (speakerQueue == null) {
            return;
        }
        if (!speakerQueue.isEmpty()) {
            speakerQueue.remove(0);
        }
        if (!speakerQueue.isEmpty() && speakerHandler != null && speakerTask != null) {
            speakerHandler.postDelayed(speakerTask, 800);
        }
    }

    private void pollSpeakerQueue() {
        if (speakerQueue == null) {
            return;
        }
        if (speakerQueue.isEmpty()) {
            return;
        }
        // The head stays in place while its strip plays; onSpeakerDone removes it.
        Gift gift = speakerQueue.get(0);
        if (gift == null) {
            speakerQueue.remove(0);
            return;
        }
        showSpeakerMarquee(gift, () -> onSpeakerDone());
    }

    /**
     * Same as onSpeakerDone, for reward strips.
     */
    private void onRewardDone() {
        if (rewardQueue == null) {
            return;
        }
        if (!rewardQueue.isEmpty()) {
            rewardQueue.remove(0);
        }
        if (!rewardQueue.isEmpty() && rewardHandler != null && rewardTask != null) {
            rewardHandler.postDelayed(rewardTask, 800);
        }
    }

    private void pollRewardQueue() {
        if (rewardQueue == null) {
            return;
        }
        if (rewardQueue.isEmpty()) {
            return;
        }
        // Same as pollSpeakerQueue: a null head is dropped, and otherwise the head stays until
        // onRewardDone runs.
        Gift gift = rewardQueue.get(0);
        if (gift == null) {
            rewardQueue.remove(0);
            return;
        }
        showRewardMarquee(gift, () -> onRewardDone());
    }

    /**
     * Builds one mount entry row with names and the noble-level and mount SVGA animations. It then
     * inserts the row under the three-row rules below and springs it in.
     */
    private void showMountRide(Gift gift) {
        if (nobleContainer == null || gift == null) {
            return;
        }
        // Inflated with the layer as parent only to get its layout params; the row is added by
        // hand further down.
        View nobleView = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.yn, nobleContainer, false);
        //取UI对象
        TextView tvPendingGiftName = nobleView.findViewById(R.id.gl);
        TextView tvPendingGiftCount = nobleView.findViewById(R.id.dx);

        SVGAImageView nobleSvga = nobleView.findViewById(R.id.gb);
        SVGAImageView nobleLevel = nobleView.findViewById(R.id.gj);

        nobleLevel.stopAnimation();
        nobleSvga.stopAnimation();
        //设置数据
        tvPendingGiftCount.setText("骑着 " + gift.getMountName() + " 驾临");
        if (gift.isSelfStatus()) {
            tvPendingGiftName.setText("我");
        } else {
            // Other users' names are cut to four characters by TextTruncateUtils.
            tvPendingGiftName.setText(TextTruncateUtils.truncateWithEllipsis(gift.getSenderName(), 4));
        }
        tvPendingGiftName.setTextColor(0xFFFFED00); // 使用ARGB格式
        tvPendingGiftCount.setTextColor(0xFFFFFFFF); // 使用ARGB格式

        // The noble-level animation is named by a key from NobilityUtils and decoded from assets
        // on a cache miss. The decoded entity is cached under that key, so later rows play at
        // once.
        final String nobleKey = NobilityUtils.getNobleKey(gift.getNobleLevel());
        SVGAVideoEntity cachedEntity = svgaCache.get(nobleKey);
        if (cachedEntity != null) {
            SVGADrawable drawable = new SVGADrawable(cachedEntity);
            nobleLevel.setImageDrawable(drawable);
            nobleLevel.startAnimation();
        } else {
            if (svgaLoader != null) {
                try {
                    svgaLoader.decodeFromAssets(nobleKey, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            // The entity is cached before the view check, so the cache fills even
                            // if the row is gone.
                            svgaCache.put(nobleKey, entity);
                            if (nobleLevel == null) {
                                return;
                            }
                            SVGADrawable drawable = new SVGADrawable(entity);
                            nobleLevel.setImageDrawable(drawable);
                            nobleLevel.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // The override of c() stops the level view with stopAnimation(true).
                    nobleLevel.setCallback(new c_2() {
                        @Override
                        public void c() {
                            super.c();
                            if (nobleLevel == null) {
                                return;
                            }
                            nobleLevel.stopAnimation(true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The mount animation is cached by URL. Only URLs ending in .svg or .svga are decoded, so
        // other formats leave the mount view empty.
        final String mountUrl = gift.getMountUrl();
        SVGAVideoEntity mountEntity = svgaCache.get(mountUrl);
        if (mountEntity != null) {
            SVGADrawable drawable = new SVGADrawable(mountEntity);
            nobleSvga.setImageDrawable(drawable);
            nobleSvga.startAnimation();
        } else {
            if (svgaLoader != null && !TextUtils.isEmpty(mountUrl)) {
                if (mountUrl.endsWith(".svg") || mountUrl.endsWith(".svga")) {//SVG格式
                    try {
                        svgaLoader.decodeFromURL(new URL(mountUrl), new SVGAParser.ParseCompletion() {

                            @Override
                            public void onComplete(SVGAVideoEntity entity) {
                                // Cached under the mount URL, so the next rider with the same
                                // mount skips the network decode.
                                svgaCache.put(mountUrl, entity);
                                if (nobleSvga == null) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(entity);
                                nobleSvga.setImageDrawable(drawable);
                                nobleSvga.startAnimation();
                            }

                            @Override
                            public void onError() {
                            }
                        });

                        nobleSvga.setCallback(new c_2() {
                            @Override
                            public void c() {
                                super.c();
                                if (nobleSvga == null) {
                                    return;
                                }
                                nobleSvga.stopAnimation(true);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // New rows follow the current visible flag, which is applied to the whole layer.
        if (visible) {
            nobleContainer.setAlpha(1.0f);
        } else {
            nobleContainer.setAlpha(0.0f);
        }
        // Kept INVISIBLE until springInFromZero starts moving it.
        nobleView.setVisibility(View.INVISIBLE);
        // At most three rows are kept. A self row goes on top and pushes out the bottom row when
        // the layer is full. Another user's row is appended after the top row is removed, or the
        // second row when the top one is a self row, so the current user's entry stays visible.
        final int mCount = nobleContainer.getChildCount();
        if (gift.isSelfStatus()) {
            nobleView.setTag(topTag);
            //如果自己的靠前
            if (mCount >= 3) {
                removeComboItem(mCount - 1);
            }
            nobleContainer.addView(nobleView, 0);
        } else {
            if (mCount >= 3) {
                //取出队列第一个赠送信息
                View pendingView = nobleContainer.getChildAt(0);
                if (pendingView != null) {
                    if (topTag.equals(pendingView.getTag())) {//自己的靠前单独处理
                        // For example, with rows [self, B, C], a new row from D removes B, leaving
                        // [self, C, D].
                        removeComboItem(1);
                    } else {
                        removeComboItem(0);
                    }
                }
                nobleContainer.addView(nobleView);
            } else {
                nobleContainer.addView(nobleView);
            }
        }

        // --- 入场动画链 ---
        nobleView.post(() -> springInNoble(nobleView));
    }

    /**
     * Builds one small-gift row and stores its sender id, gift id and target count in text views
     * for later matching. It then inserts the row under the four-row rules and slides it in.
     */
    private void showGiftMarquee(Gift gift) {
        if (marqueeContainer == null || gift == null) {
            return;
        }
        View nobleView = View.inflate(AppHolder.getContext(), R.layout.yi, null);

        FrameLayout marqueeBg = nobleView.findViewById(R.id.dz);
        ImageView marqueeHead = nobleView.findViewById(R.id.dw);
        TextView tvSenderName = nobleView.findViewById(R.id.d6);
        TextView tvGiftName = nobleView.findViewById(R.id.dx);
        ImageView marqueeIcon = nobleView.findViewById(R.id.dy);
        // These text views are the row's matching keys. enqueueMarqueeGift compares g8 and gs with
        // incoming sends and reads g0 as the count to reach; ga holds the count already shown.
        TextView tvSenderId = nobleView.findViewById(R.id.g8);
        TextView tvGiftId = nobleView.findViewById(R.id.gs);
        TextView tvComboCount = nobleView.findViewById(R.id.g0);
        ImageView marqueeLevel = nobleView.findViewById(R.id.d9);
        LinearLayout llComboCount = nobleView.findViewById(R.id.g4);


        // Background and badge resources both come from the gift's noble level through
        // NobilityUtils.
        marqueeBg.setBackgroundResource(NobilityUtils.getNobleBgRes(gift.getNobleLevel(), false));
        ImageLoader.loadDefaultPlaceholder(nobleView.getContext(), gift.getSenderHeaderUrl(), marqueeHead);
        tvGiftName.setText("送出" + gift.getName());
        ImageLoader.loadImage(nobleView.getContext(), gift.getAnimationUrl(), marqueeIcon);
        //赠送人ID 礼物ID 连击次数 贵族icon
        tvSenderId.setText(gift.getSenderId());
        tvGiftId.setText(gift.getId());
        tvComboCount.setText(String.valueOf(gift.getCbCount()));

        marqueeLevel.setImageResource(NobilityUtils.getNobleIconRes(gift.getNobleLevel()));

        if (gift.isSelfStatus()) {
            tvSenderName.setText("我");
        } else {
            tvSenderName.setText(gift.getSenderName());
        }
        tvSenderName.setTextColor(0xFFFFED00); // 使用ARGB格式

        if (visible) {
            marqueeContainer.setAlpha(1.0f);
        } else {
            marqueeContainer.setAlpha(0.0f);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        int marginBottom =
                nobleView.getResources().getDimensionPixelSize(R.dimen.dp_10);
        lp.bottomMargin = marginBottom;
        // Hidden until the move in slideInMarquee starts.
        nobleView.setVisibility(View.INVISIBLE);
        nobleView.setLayoutParams(lp);
        // At most four rows are kept. A self row goes on top and drops the bottom row when the
        // layer is full. Another user's row replaces the top row, or the first non-self row when
        // the top one is a self row. If every row is a self row, the new row is not added.
        int childCount = marqueeContainer.getChildCount();
        if (gift.isSelfStatus()) {
            nobleView.setTag(topTag);
            if (childCount >= 4) {
                marqueeContainer.removeViewAt(childCount - 1);
            }
            marqueeContainer.addView(nobleView, 0);
        } else {
            boolean addFlag = false;
            if (childCount >= 4) {
                View pendingView = marqueeContainer.getChildAt(0);
                if (pendingView != null) {
                    if (topTag.equals(pendingView.getTag())) {//自己的靠前单独处理
                        for (int i = 1; i < childCount; i++) {
                            // Scans downward from index 1 and removes only the first row without
                            // the self tag.
                            if (!topTag.equals(marqueeContainer.getChildAt(i).getTag())) {
                                marqueeContainer.removeViewAt(i);
                                addFlag = true;
                                break;
                            }
                        }
                    } else {
                        marqueeContainer.removeViewAt(0);
                        addFlag = true;
                    }
                }
                if (addFlag) {
                    marqueeContainer.addView(nobleView);
                }
            } else {
                marqueeContainer.addView(nobleView);
            }
        }
        // --- 入场动画链 ---
        nobleView.post(() -> slideInMarquee(nobleView, llComboCount, gift));
    }


    /**
     * 显示飞屏组件
     *
     * @param gift     飞屏数据
     * @param callback 播放结束回调
     */
    private void showRewardMarquee(Gift gift, OnFinishedCallback callback) {
        // Fills the single reward strip with either a wealth level-up message or a
        // reward-multiplier message and slides it across the screen; callback runs when the slide
        // ends.
        if (rewardContainer == null || gift == null) {
            return;
        }
        // The strip is inflated once. Later calls take it out and add it back, so it is laid out
        // again with the new text, and it stays in the layer after a slide until the next call.
        if (rewardView == null) {
            rewardView = View.inflate(AppHolder.getContext(), R.layout.yf, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Placed 90 dp below the top of the reward layer.
            lp.topMargin = rewardView.getResources().getDimensionPixelSize(R.dimen.dp_90);
            rewardView.setLayoutParams(lp);
        } else {
            rewardContainer.removeView(rewardView);
        }

        FrameLayout flLayout = rewardView.findViewById(R.id.g1);
        LinearLayout llContainer = rewardView.findViewById(R.id.d7);
        ImageView ivHeader = rewardView.findViewById(R.id.dw);
        TextView tvReward = rewardView.findViewById(R.id.gq);
        TextView tvGiftUserName = rewardView.findViewById(R.id.d6);
        TextView tvMultiple = rewardView.findViewById(R.id.dg);
        TextView tvLevelNub = rewardView.findViewById(R.id.gm);
        ImageView ivWealthLevel = rewardView.findViewById(R.id.gp);
        ImageLoader.loadDefaultPlaceholder(rewardView.getContext(), gift.getSenderHeaderUrl(), ivHeader);
        // Level-up strips show the wealth badge when a URL exists and the level as "N级". Reward
        // strips show the multiplier and "N球钻" instead.
        if (gift.isLevelUpStatus()) {
            llContainer.setBackgroundResource(R.drawable.zi7);
            tvReward.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(gift.getWealthImgUrl())) {
                ivWealthLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(rewardView.getContext(), gift.getWealthImgUrl(), ivWealthLevel);
            } else {
                ivWealthLevel.setVisibility(View.GONE);
            }
            tvGiftUserName.setText(gift.getSenderName());
            tvMultiple.setText("财富等级晋升到");
            tvLevelNub.setText(gift.getNum() + "级");
        } else {
            llContainer.setBackgroundResource(R.drawable.zzu);
            tvReward.setVisibility(View.GONE);
            ivWealthLevel.setVisibility(View.GONE);
            tvGiftUserName.setText(gift.getSenderName());
            tvMultiple.setText("通过赠送返奖礼物，获得" + gift.getMultiple() + "倍返奖");
            tvLevelNub.setText(gift.getNum() + "球钻");
        }
        flLayout.setOnClickListener(v -> onRewardClick(gift, v));

        // Follows the visible flag, so a hidden overlay still plays its reward strip and advances
        // the queue.
        rewardView.setAlpha(visible ? 1.0f : 0.0f);
        rewardView.setVisibility(View.INVISIBLE);
        rewardContainer.addView(rewardView);

        rewardView.post(() -> {
            if (rewardContainer == null || rewardView == null) {
                return;
            }
            float marqueeMargin = AppUtils.getDimension2(R.dimen.dp_5);
            float startX = screenWidth;
            // The strip ends 5 dp plus its own width to the left of its layout position. For
            // example, a 900 px strip that starts at 1080 travels 1980 px plus 5 dp.
            float endX = -(marqueeMargin + getViewWidth(rewardView));
            slideMarquee(rewardView, startX, endX, callback);
        });
    }

    /**
     * 显示喇叭飞屏组件
     *
     * @param gift     飞屏数据
     * @param callback 播放结束回调
     */
    private void showSpeakerMarquee(Gift gift, OnFinishedCallback callback) {
        // Speaker strip; it shares the reward layer but sits 240 dp from the layer's top.
        if (rewardContainer == null || gift == null) {
            return;
        }
        if (speakerView == null) {
            speakerView = View.inflate(AppHolder.getContext(), R.layout.yz, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = speakerView.getResources().getDimensionPixelSize(R.dimen.dp_240);
            speakerView.setLayoutParams(lp);
        } else {
            rewardContainer.removeView(speakerView);
        }
        ImageView ivGiftIcon = speakerView.findViewById(R.id.dy);
        ImageView ivHeader = speakerView.findViewById(R.id.dw);
        TextView tvConTent = speakerView.findViewById(R.id.dx);
        ImageView ivLevel = speakerView.findViewById(R.id.gd);
        ImageView ivWealthLevel = speakerView.findViewById(R.id.gc);
        ImageView ivVipLevel = speakerView.findViewById(R.id.g5);
        TextView tvGiftUserName = speakerView.findViewById(R.id.d6);

        ImageLoader.loadImage(speakerView.getContext(), gift.getAnimationUrl(), ivGiftIcon);
        ImageLoader.loadDefaultPlaceholder(speakerView.getContext(), gift.getSenderHeaderUrl(), ivHeader);

        tvConTent.setText(gift.getContentStr());
        int nobleLevelRes = NobilityUtils.getNobleIconRes(gift.getNobleLevel());
        // A resource id of 0 or less means there is no noble icon, so the badge is hidden.
        if (nobleLevelRes > 0) {
            ivWealthLevel.setVisibility(View.VISIBLE);
            ivWealthLevel.setImageResource(nobleLevelRes);
        } else {
            ivWealthLevel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(gift.getWealthImgUrl())) {
            ivVipLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(speakerView.getContext(), gift.getWealthImgUrl(), ivVipLevel);
        } else {
            ivVipLevel.setVisibility(View.GONE);
        }
        // The sender name gets a trailing "：" and is hidden when empty.
        if (!TextUtils.isEmpty(gift.getSenderName())) {
            tvGiftUserName.setVisibility(View.VISIBLE);
            tvGiftUserName.setText(gift.getSenderName().concat("："));
        } else {
            tvGiftUserName.setVisibility(View.GONE);
        }

        if (visible) {
            speakerView.setAlpha(1.0f);
        } else {
            speakerView.setAlpha(0.0f);
        }
        // All three click targets open the gift's live room.
        ivGiftIcon.setOnClickListener(v -> onSpeakerAnimClick(gift, v));
        tvConTent.setOnClickListener(v -> onSpeakerNameClick(gift, v));
        ivLevel.setOnClickListener(v -> onSpeakerLevelClick(gift, v));
        speakerView.setVisibility(View.INVISIBLE);
        rewardContainer.addView(speakerView);
        speakerView.post(() -> {
            if (rewardContainer == null || speakerView == null) {
                return;
            }
            // Falls back to the screen width when the layer has not been measured.
            float startX = rewardContainer.getWidth();
            if (startX == 0) {
                startX = screenWidth;
            }
            // Ends three widths to the left of the start, so the strip travels four widths. At
            // 1080 px that is 4320 px, which at slideMarquee's rate takes 14000 ms.
            float endX = 3 * -startX;
            slideMarquee(speakerView, startX, endX, callback);
        });
    }

    /**
     * 自己连送结束动画，上报连送结果后滑出
     */
    private void playComboEnd(Gift gift, LinearLayout llComboCount, View nobleView) {
        // Replays the final count of a self combo on an existing row, reports the result on
        // LiveEventBus and slides the row out after hideDelay.
        if (gift == null || llComboCount == null || nobleView == null) {
            return;
        }
        // Draws the whole cbCount at once instead of counting up as showGiftMarqueeCombo does.
        drawComboNumber(gift.getCbCount(), llComboCount);
        // Scales about a pivot a quarter of the width from the left, at half the height.
        Animation scaleAnim = new ScaleAnimation(
                0f, 1f, 0f, 1f,                                  // 整体水平+垂直 0→1
                llComboCount.getWidth() / 4f, llComboCount.getHeight() / 2f);

        scaleAnim.setDuration(350);
        scaleAnim.setFillAfter(true);
        // Elastic ease-out: starts at 0, overshoots past 1 and settles near 1 (see
        // elasticEaseOut).
        scaleAnim.setInterpolator(input -> elasticEaseOut(input));  // 自定义弹簧曲线

        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // comboCount is reset 500 ms later only if this gift belongs to the run still held
                // in comboId and no later send joined it, so an older row ending does not clear a
                // newer run.
                if (!TextUtils.isEmpty(comboId) && comboId.equals(gift.getCbId()) && marqueeHandler != null) {
                    marqueeHandler.postDelayed(() -> {
                        if (!TextUtils.isEmpty(comboId) && comboId.equals(gift.getCbId())
                                && gift.getCbCount() == comboCount + 1) {
                            comboCount = 0;
                        }
                    }, 500);
                }
                //处理十连送
                int remainder = gift.getCbCount() % 10;
                // cbCount modulo 10, with full tens reported as 10: 23 gives 3, 20 gives 10 and 7
                // gives 7.
                if (remainder == 0 && gift.getCbCount() >= 10) {
                    remainder = 10;
                }
                Gift gift1 = new Gift();
                gift1.setId(gift.getId());
                gift1.setType(gift.getType());
                gift1.setCbCount(remainder);
                gift1.setPackageGIft(gift.isPackageGIft());
                gift1.setArticleId(gift.getArticleId());
                gift1.setCurrentCbCount(gift.getCbCount());
                gift1.setCbStatus(true);
                // The end event carries that remainder, the full total as currentCbCount, and
                // cbStatus true.
                LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(gift1);
                // Uses the row's layout left as the starting translation.
                slideOutAndRemove(nobleView, nobleView.getLeft(), hideDelay, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // A new startAnimation replaces one already running on the same container, so a quick
        // follow-up send restarts the pulse.
        llComboCount.startAnimation(scaleAnim);
        llComboCount.setVisibility(View.VISIBLE);
    }

    /**
     * 普通礼物连送数字增长
     */
    private void showGiftMarqueeCombo(final Gift gift, final LinearLayout llComboCount, final View nobleView) {
        // Counts a row's shown number (ga) up by one per 350 ms pulse until it reaches the target
        // (g0), then slides the row out. Sends merged by addComboCount while it runs extend the
        // count.
        if (gift == null || llComboCount == null || nobleView == null) {
            return;
        }
        TextView tvPendingGiftSumCount = nobleView.findViewById(R.id.g0);
        TextView tvPendingGiftCurrentCount = nobleView.findViewById(R.id.ga);
        // 1) 缩放放大 0→1
        Animation scaleAnim = new ScaleAnimation(
                0f, 1f, 0f, 1f,                                  // 整体水平+垂直 0→1
                llComboCount.getWidth() / 4f, llComboCount.getHeight() / 2f);

        scaleAnim.setDuration(350);
        scaleAnim.setFillAfter(true);
        // The scale runs cbCount times in total. For example, cbCount 3 gives one start and two
        // repeats, and each adds 1 to the shown count and redraws the digits.
        int repeatCount = gift.getCbCount() - 1;
        if (repeatCount < 0) {
            repeatCount = 0;
        }
        scaleAnim.setRepeatCount(repeatCount);
        scaleAnim.setInterpolator(input -> elasticEaseMarquee(input));  // 自定义弹簧曲线

        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Counts from whatever ga already shows, so a second round continues where the
                // first stopped.
                int count = ParseUtils.parseInt(tvPendingGiftCurrentCount.getText().toString().trim()) + 1;
                tvPendingGiftCurrentCount.setText(String.valueOf(count));
                drawComboNumber(count, llComboCount);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the target again because addComboCount may have raised it meanwhile. For
                // example, shown 3 and target 5 set cbCount to 2 and run another round up to 5;
                // otherwise the row leaves after hideDelay.
                String name = tvPendingGiftSumCount.getText().toString().trim();
                String time = tvPendingGiftCurrentCount.getText().toString().trim();
                int nameInt = ParseUtils.parseInt(name);
                int timeInt = ParseUtils.parseInt(time);
                if (nameInt > timeInt) {//还有连送数量
                    gift.setCbCount(nameInt - timeInt);
                    showGiftMarqueeCombo(gift, llComboCount, nobleView);
                } else {
                    slideOutAndRemove(nobleView, nobleView.getLeft(), hideDelay, null);
                }
                // A self gift that ends with cbCount 1 posts a single-send settlement event.
                if (gift.isSelfStatus() && gift.getCbCount() == 1) {//自已送的才上报
                    //结算
                    Gift temp = new Gift();
                    temp.setId(gift.getId());
                    temp.setType(gift.getType());
                    temp.setCbCount(1);
                    temp.setCurrentCbCount(1);
                    temp.setPackageGIft(gift.isPackageGIft());
                    temp.setArticleId(gift.getArticleId());
                    LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(temp);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int count = ParseUtils.parseInt(tvPendingGiftCurrentCount.getText().toString().trim()) + 1;
                tvPendingGiftCurrentCount.setText(String.valueOf(count));
                drawComboNumber(count, llComboCount);
            }
        });

        llComboCount.startAnimation(scaleAnim);
        llComboCount.setVisibility(View.VISIBLE);
    }

    /**
     * 大礼物轮播彩条
     */
    private void showBigMarquee(Gift gift, OnFinishedCallback callback) {
        // Big-gift marquee strip: it counts itself in pendingCount, fills either a noble-opening
        // message or a gift-sent message, and slides across the banner layer.
        if (bannerContainer == null || gift == null) {
            return;
        }
        pendingCount++;
        // One reused view; removing it and adding it back lets it lay out again with the new
        // content.
        if (marqueeView == null) {
            marqueeView = View.inflate(AppHolder.getContext(), R.layout.yo, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = marqueeView.getResources().getDimensionPixelSize(R.dimen.dp_32);
            marqueeView.setLayoutParams(lp);
        } else {
            bannerContainer.removeView(marqueeView);
        }

        ImageView ivHead = marqueeView.findViewById(R.id.dy);
        LinearLayout llContainer = marqueeView.findViewById(R.id.d7);
        TextView tvSendName = marqueeView.findViewById(R.id.d6);
        TextView tvGiftName = marqueeView.findViewById(R.id.dv);
        TextView tvText1 = marqueeView.findViewById(R.id.dg);
        TextView tvText2 = marqueeView.findViewById(R.id.g2);

        // Strip background comes from the noble level; the receiver name fills the second name
        // slot.
        llContainer.setBackgroundResource(NobilityUtils.getNobleMarqueeBgRes(gift.getNobleLevel()));
        ImageLoader.loadImage(marqueeView.getContext(), gift.getAnimationUrl(), ivHead);
        tvGiftName.setText(gift.getReceiverName());
        if (gift.isSelfStatus()) {
            tvSendName.setText("我");
        } else {
            tvSendName.setText(gift.getSenderName());
        }
        tvSendName.setTextColor(0xFFFFED00); // 使用ARGB格式
        tvGiftName.setTextColor(0xFFFFED00); // 使用ARGB格式
        tvText1.setTextColor(0xFFFFFFFF); // 使用ARGB格式
        tvText2.setTextColor(0xFFFFFFFF); // 使用ARGB格式
        
        // The noble-opening variant hides the gift image and uses the noble title in its text.
        if (gift.isOpenNobleForMarquee()) {
            ivHead.setVisibility(View.GONE);
            tvText1.setText("在");
            tvText2.setText("的直播间开通了" + NobilityUtils.getNobleTitle(gift.getNobleLevel()) + "贵族");
            tvText1.setTextColor(0xFFFFFFFF); // 使用ARGB格式
            tvText2.setTextColor(0xFFFFFFFF); // 使用ARGB格式
        } else {
            ivHead.setVisibility(View.VISIBLE);
            tvText1.setText("送给主播 ");
            tvText2.setText("一个" + gift.getName());
        }

        llContainer.setOnClickListener(v -> onGiftClick(gift, v));


        marqueeView.setAlpha(visible ? 1.0f : 0.0f);
        marqueeView.setVisibility(View.INVISIBLE);
        bannerContainer.addView(marqueeView);

        // Same path as the reward strip: from the screen's right edge to 5 dp plus the strip's
        // width left of its layout position. callback advances the big-gift queue.
        marqueeView.post(() -> {
            if (bannerContainer == null || marqueeView == null) {
                return;
            }
            float marqueeMargin = AppUtils.getDimension2(R.dimen.dp_5);
            float startX = screenWidth;
            float endX = -(marqueeMargin + getViewWidth(marqueeView));
            slideMarquee(marqueeView, startX, endX, callback);
        });
    }

    /**
     * 大礼物横幅动画
     */
    private void showBigBanner(Gift gift, OnFinishedCallback callback) {
        // Big-gift banner: it counts itself in pendingCount, shows the sender, the gift and the
        // noble badge, springs in to 8 dp, stays hideDelay ms, then slides out and is removed
        // before callback runs.
        if (bannerContainer == null || gift == null) {
            return;
        }

        pendingCount++;

        // Inflated once and reused; bannerTopMargin positions it.
        if (bannerView == null) {
            bannerView = View.inflate(AppHolder.getContext(), R.layout.yu, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = bannerTopMargin;
            bannerView.setLayoutParams(lp);
        } else {
            bannerContainer.removeView(bannerView);
        }

        FrameLayout flLayout = bannerView.findViewById(R.id.dz);
        ImageView ivHead = bannerView.findViewById(R.id.dw);
        TextView tvSendName = bannerView.findViewById(R.id.d6);
        TextView tvGiftName = bannerView.findViewById(R.id.dx);
        ImageView ivIcon = bannerView.findViewById(R.id.dy);
        ImageView ivLevel = bannerView.findViewById(R.id.d9);

        flLayout.setBackgroundResource(NobilityUtils.getNobleBgRes(gift.getNobleLevel(), true));
        ImageLoader.loadDefaultPlaceholder(bannerView.getContext(), gift.getSenderHeaderUrl(), ivHead);
        tvGiftName.setText("送出" + gift.getName());
        ImageLoader.loadImage(bannerView.getContext(), gift.getAnimationUrl(), ivIcon);
        ivLevel.setImageResource(NobilityUtils.getNobleIconRes(gift.getNobleLevel()));

        if (gift.isSelfStatus()) {
            tvSendName.setText("我");
        } else {
            tvSendName.setText(gift.getSenderName());
        }
        tvSendName.setTextColor(0xFFFFED00); // 使用ARGB格式

        if (visible) {
            bannerView.setAlpha(1.0f);
        } else {
            bannerView.setAlpha(0.0f);
        }

        bannerView.setVisibility(View.INVISIBLE);
        bannerContainer.addView(bannerView);

        bannerView.post(() -> {
            if (bannerView == null || bannerContainer == null) {
                return;
            }

            int startX = bannerContainer.getWidth();
            int margin = bannerView.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // Enters from the layer's right edge; slideOut is true, so springIn chains
            // slideOutAndRemove and only then callback.
            springIn(bannerView, startX, margin, true, hideDelay, callback);
        });
    }

    /**
     * Full-screen SVGA launch for big gifts. callback runs when playback ends, when decoding
     * fails, or when the URL cannot be used.
     */
    private void showBigLaunch(Gift gift, OnFinishedCallback callback) {
        if (bannerContainer == null || gift == null) {
            return;
        }
        String anim = gift.getBigAnimationUrl();
        if (TextUtils.isEmpty(anim)) {
            return;
        }
        // Only .svg or .svga URLs play. These early returns leave pendingCount untouched and do
        // not call callback.
        if (!anim.endsWith(".svg") && !anim.endsWith(".svga")) {
            return;
        }

        pendingCount++;
        // One reused SVGAImageView that fills the banner layer.
        if (launchView == null) {
            //先创建/重用 launchView
            launchView = new SVGAImageView(AppHolder.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            launchView.setLayoutParams(lp);
        } else {
            bannerContainer.removeView(launchView);
        }
        if (visible) {
            launchView.setAlpha(1.0f);
        } else {
            launchView.setAlpha(0.0f);
        }
        launchView.stopAnimation();
        try {
            svgaLoader.decodeFromURL(new URL(anim), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity v) {
                    SVGADrawable d = new SVGADrawable(v);
                    if (launchView == null) {
                        return;
                    }
                    // The view may have been nulled by release before decoding finished; the check
                    // above stops playback in that case.
                    launchView.setImageDrawable(d);
                    launchView.startAnimation();
                }

                @Override
                public void onError() {
                    // A failed decode removes the view and still reports completion, so the
                    // big-gift queue is not held up.
                    if (bannerContainer != null) {
                        bannerContainer.removeView(launchView);
                    }
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            });
            // The c() override removes the view, reports completion, and then stops the animation
            // with stopAnimation(true).
            launchView.setCallback(new c_2() {
                @Override
                public void c() {
                    super.c();
                    if (bannerContainer != null) {
                        bannerContainer.removeView(launchView);
                    }
                    if (callback != null) {
                        callback.onFinished();
                    }
                    if (launchView == null) {
                        return;
                    }
                    launchView.stopAnimation(true);
                }
            });
            bannerContainer.addView(launchView);
        } catch (Exception e) {
            e.printStackTrace();
            if (bannerContainer != null) {
                bannerContainer.removeView(launchView);
            }
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * 显示幸运包动画
     */
    private void showLuckyPkg(Gift gift, OnFinishedCallback callback) {
        // Lucky-package strip: it counts itself in pendingCount and fills badges and a
        // description. expandLuckyView then widens it for the text, and MarqueeStartTask slides it
        // across.
        if (bannerContainer == null || gift == null) {
            return;
        }

        pendingCount++;
        if (luckyView == null) {
            luckyView = LayoutInflater.from(bannerContainer.getContext())
                    .inflate(R.layout.yx, bannerContainer, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = luckyView.getResources().getDimensionPixelSize(R.dimen.dp_32);
            luckyView.setLayoutParams(lp);
        } else {
            bannerContainer.removeView(luckyView);
        }

        // Added before its params are adjusted, so the first layout happens inside the banner
        // layer.
        bannerContainer.addView(luckyView);
        ViewGroup.LayoutParams lp = luckyView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Width is reset to WRAP_CONTENT because expandLuckyView fixed it to a pixel value on the
        // previous play.
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        luckyView.setLayoutParams(lp);

        ImageView ivLuckyHead = luckyView.findViewById(R.id.uj);
        ImageView ivAnchorLevel = luckyView.findViewById(R.id.ul);
        ImageView ivNobilityLevel = luckyView.findViewById(R.id.ub);
        ImageView ivWealthLevel = luckyView.findViewById(R.id.u1);
        ImageView ivLuckyIcon = luckyView.findViewById(R.id.uq);
        TextView tvDescription = luckyView.findViewById(R.id.m8);
        View rootLayout = luckyView.findViewById(R.id.ln);

        // Clicking the strip opens the gift's live room when forwarding is enabled.
        rootLayout.setOnClickListener(v -> openLiveRoom(gift));

        // Anchor packages show the head image and the anchor level. User packages show the noble
        // and wealth badges, each hidden when missing.
        if (gift.isAnchor()) {
            ivNobilityLevel.setVisibility(View.GONE);
            ivWealthLevel.setVisibility(View.GONE);
            ivLuckyHead.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(gift.getAnchorLevelUrl())) {
                ivAnchorLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(luckyView.getContext(), gift.getAnchorLevelUrl(), ivAnchorLevel);
            } else {
                ivAnchorLevel.setVisibility(View.GONE);
            }
        } else {
            ivLuckyHead.setVisibility(View.GONE);
            ivAnchorLevel.setVisibility(View.GONE);

            int nobilityRes = NobilityUtils.getNobleIconRes(gift.getNobleLevel());
            if (nobilityRes > 0) {
                ivNobilityLevel.setVisibility(View.VISIBLE);
                ivNobilityLevel.setImageResource(nobilityRes);
            } else {
                ivNobilityLevel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(gift.getWealthImgUrl())) {
                ivWealthLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(luckyView.getContext(), gift.getWealthImgUrl(), ivWealthLevel);
            } else {
                ivWealthLevel.setVisibility(View.GONE);
            }
        }

        // Status 1 shows the envelope text from buildLuckyText. Any other status shows the gain
        // text and the lucky icon.
        if (gift.getLuckyPkgStatus() == 1) {
            ivLuckyIcon.setVisibility(View.GONE);
            tvDescription.setText(buildLuckyText(gift));
        } else {
            ivLuckyIcon.setVisibility(View.VISIBLE);
            tvDescription.setText(buildGainText(gift));
        }

        // The description stays GONE for the first layout, so the measured width excludes it.
        tvDescription.setVisibility(View.GONE);
        luckyView.setAlpha(visible ? 1.0f : 0.0f);
        luckyView.setVisibility(View.INVISIBLE);

        luckyView.post(() -> expandLuckyView(tvDescription, callback));
    }

    /**
     * Adds the incoming cbCount to the row's target count. For example, target 5 and cbCount 2
     * become 7, which showGiftMarqueeCombo picks up when its current round ends.
     */
    private void addComboCount(Gift gift, View nobleView) {
        if (gift == null || nobleView == null) {
            return;
        }
        final TextView pendingCount = nobleView.findViewById(R.id.g0);
        String count = pendingCount.getText().toString().trim();
        int countInt = ParseUtils.parseInt(count);
        int i = gift.getCbCount();
        pendingCount.setText(String.valueOf(countInt + i));
    }


    /**
     * 展开幸运包View
     */
    private void expandLuckyView(TextView tvDescription, OnFinishedCallback callback) {
        // Shows the description and widens the strip by the text's measured width. For example,
        // 300 px without text plus 420 px of text gives 720 px.
        if (bannerContainer == null || luckyView == null) {
            return;
        }
        tvDescription.setVisibility(View.VISIBLE);
        int containerWidth = luckyView.getWidth();
        int textWidth = (int) tvDescription.getPaint().measureText(tvDescription.getText().toString());
        ViewGroup.LayoutParams lp = luckyView.getLayoutParams();
        lp.width = containerWidth + textWidth;
        luckyView.setLayoutParams(lp);

        // Posted so that the slide starts after the widened strip has been laid out and
        // getViewWidth sees the new width.
        luckyView.post(new MarqueeStartTask(this, callback));
    }


    /**
     * 用图片绘制连送数字：前缀图标 + 逐位数字
     *
     * @param comboNumber 连送数量
     * @param llContainer 数字容器
     */
    private void drawComboNumber(int comboNumber, LinearLayout llContainer) {
        // Rebuilds the number as images: a 16 dp prefix icon, then one 20 dp image per decimal
        // digit. For example, 23 gives the icon, the "2" image and the "3" image.
        if (llContainer == null) {
            return;
        }
        String str = String.valueOf(comboNumber);
        llContainer.removeAllViews();        // 先清旧图

        // 前缀图标
        ImageView first = new ImageView(llContainer.getContext());
        int first_size = llContainer.getResources().getDimensionPixelSize(R.dimen.dp_16);
        first.setLayoutParams(new LinearLayout.LayoutParams(
                first_size, first_size));
        first.setImageResource(R.drawable.zyl);
        llContainer.addView(first);

        // 逐位数字图片
        for (int i = 0; i < str.length(); i++) {
            ImageView iv = new ImageView(llContainer.getContext());
            int size = llContainer.getResources().getDimensionPixelSize(R.dimen.dp_20);
            iv.setLayoutParams(new LinearLayout.LayoutParams(
                    size, size));
            iv.setImageResource(getDigitDrawable(
                    ParseUtils.parseInt(String.valueOf(str.charAt(i)))
            ));
            llContainer.addView(iv);
        }
    }

    // ----------------------------------------------------------------------------------------
    // 工具方法
    // ----------------------------------------------------------------------------------------

    /**
     * 连送数字的弹性回弹插值
     */
    private static float elasticEaseMarquee(float d) {
        // Computes 2^(−10t)·sin((t−0.1)·2π/0.4)+1, where 6.283185307179586 is 2π. At t = 0 the
        // sine is sin(−π/2) = −1, giving 0. At t = 0.2 it overshoots to 1.25, and at t = 1 it is 1
        // + 2^−10 ≈ 1.001.
        return (float) (Math.pow(2.0D, -10.0F * d) * Math.sin((d - 0.1D) * 6.283185307179586D / 0.4D) + 1.0D);
    }

    /**
     * 自己连送结束的弹性回弹插值
     */
    private static float elasticEaseOut(float d) {
        // Same curve as elasticEaseMarquee, used for the self combo end.
        return (float) (Math.pow(2.0D, -10.0F * d) * Math.sin((d - 0.1D) * 6.283185307179586D / 0.4D) + 1.0D);
    }


    @DrawableRes
    private int getDigitDrawable(int d) {
        // Maps one decimal digit to its image; anything outside 0–9 returns 0.
        switch (d) {
            case 0:
                return R.drawable.zxw;
            case 1:
                return R.drawable.zx9;
            case 2:
                return R.drawable.zx6;
            case 3:
                return R.drawable.zxx;
            case 4:
                return R.drawable.zxy;
            case 5:
                return R.drawable.zx7;
            case 6:
                return R.drawable.zxg;
            case 7:
                return R.drawable.zxv;
            case 8:
                return R.drawable.zy2;
            case 9:
                return R.drawable.zyj;
            default:
                return 0;
        }
    }

    /**
     * Builds the coloured envelope text. Envelope type 1 selects the fans label, and any other
     * type the live-room label.
     */
    private SpannableStringBuilder buildLuckyText(Gift gift) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (gift.isAnchor()) {
            String amount = ValueUtils.nonNullStringOrDefault(gift.getNum(), "0");
            String typeLabel = gift.getEnvelopeType() == 1 ? ChatLabels.fansTag : ChatLabels.liveRoomTag;

            // Below 100, the short line shows the anchor or sender name (or "我" when the sender is
            // the current user) followed by a colon. At 100 or more, the amount is spelled out in
            // 球钻 together with the names.
            if (ParseUtils.parseDouble(amount) < 100) {
                String anchorDisplayName = isSelf(gift.getSenderId()) ? "我" : truncateName(gift.getAnchorName());
                String colonSuffix = TextUtils.isEmpty(anchorDisplayName) ? "" : ":";

                ssb.append("主播").append(SpanUtils.colorSpan(anchorDisplayName + colonSuffix, 0xFFFFED00)).append("发送一个" + typeLabel + ",").append(SpanUtils.colorSpan("快来领取吧！", 0xFFFFED00));
            } else {
                String anchorName = truncateName(gift.getAnchorName());
                ssb.append("主播").append(SpanUtils.colorSpan(anchorName, 0xFFFFED00)).append("在自己的直播间发送一个价值").append(SpanUtils.colorSpan(amount + "球钻", 0xFFFFED00)).append("的" + typeLabel + "，").append(SpanUtils.colorSpan(PromoTexts.freeReceiveHint, 0xFFFFED00));
            }
        } else {
            String amount = ValueUtils.nonNullStringOrDefault(gift.getNum(), "0");
            String typeLabel = gift.getEnvelopeType() == 1 ? ChatLabels.fansTag : ChatLabels.liveRoomTag;

            if (ParseUtils.parseDouble(amount) < 100) {
                String userDisplayName = isSelf(gift.getSenderId()) ? "我" : truncateName(gift.getSenderName());
                String colonSuffix = TextUtils.isEmpty(userDisplayName) ? "" : ":";

                ssb.append(SpanUtils.colorSpan(userDisplayName + colonSuffix, 0xFFFFED00)).append("发送一个" + typeLabel + ",").append(SpanUtils.colorSpan("快来领取吧！", 0xFFFFED00));
            } else {
                String userName = truncateName(gift.getSenderName());
                String anchorName = truncateName(gift.getAnchorName());
                ssb.append(SpanUtils.colorSpan(userName, 0xFFFFED00)).append("在主播！").append(SpanUtils.colorSpan(anchorName, 0xFFFFED00)).append("直播间发送一个价值").append(SpanUtils.colorSpan(amount + "球钻", 0xFFFFED00)).append("的" + typeLabel + "，").append(SpanUtils.colorSpan(PromoTexts.freeReceiveHint, 0xFFFFED00));
            }
        }

        return ssb;
    }

    /**
     * Builds "name 获得 amount" with the ballLabel suffix; the current user appears as "我", and
     * others go through truncateName.
     */
    private SpannableStringBuilder buildGainText(Gift gift) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String amount = ValueUtils.nonNullStringOrDefault(gift.getNum(), "0");

        String displayName;
        if (isSelf(gift.getSenderId())) {
            displayName = "我";
        } else {
            displayName = truncateName(gift.getSenderName());
            TextUtils.isEmpty(displayName);
        }

        ssb.append(SpanUtils.colorSpan(displayName, 0xFFFFED00)).append("获得").append(SpanUtils.colorSpan(amount, 0xFFFFED00)).append(PromoTexts.ballLabel);

        return ssb;
    }

    /**
     * Names longer than 7 characters are shortened with TextTruncateUtils.truncate(name, 5) plus
     * "...". Names of 7 characters or fewer stay whole, and empty input gives "".
     */
    private String truncateName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() > 7) {
            return TextTruncateUtils.truncate(name, 5) + "...";
        }
        return name;
    }

    /**
     * 点击跳转到直播间
     */
    private void openLiveRoom(Gift gift) {
        // Does nothing unless the gift allows forwarding. Otherwise it posts the anchor id with
        // the fixed flag 131072 under the live-detail start key on LiveEventBus.
        if (gift == null) {
            return;
        }
        boolean forward = gift.isEnableForward();
        if (!forward) {
            return;
        }
        LiveParams params = new LiveParams();
        params.setAnchorId(gift.getAnchorId());
        params.setFlag(131072);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_",
                LiveParams.class).post(params);
    }

    /**
     * easeInQuart 插值
     */
    private static float quarticEase(float input) {
        // Computes x⁴: 0.5 gives 0.0625 and 0.9 gives about 0.656.
        return (float) Math.pow((double) input, 4.0D);
    }

    /**
     * Every strip click handler ignores the clicked view and goes through openLiveRoom.
     */
    private void onGiftClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void onRewardClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void onSpeakerAnimClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void onSpeakerNameClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void onSpeakerLevelClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

}
