/*
 * Shows sliding score and red-card cards in an overlay container laid on top of the current
 * activity's content view, and plays sounds and vibration when live scores change for several
 * sports. The score handlers store the latest PsScore or EventBean per match id in per-sport maps;
 * compareScore, isBelowThreshold and isScoreBelow read those maps to detect goals and totals.
 * Cards are inflated and bound, added to overlayLayout, slid up from below the screen, tracked in
 * visibleViews up to maxVisibleViews, and faded out by dismissView. onActivityChanged moves the
 * same overlay container to a new activity's content view. The static canShow check uses the
 * system's top task and stored tab selections to decide whether score feedback may fire.
 */
package app.push;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.activity.DataAnalyticsActivity;
import com.talvitia.sports.gsb.ui.detail.activity.ShortVideoFeedActivity;
import com.talvitia.sports.gsb.ui.detail.activity.TSetActivity;
import com.talvitia.sports.gsb.ui.detail.activity.UnRegActivity;
import com.talvitia.sports.gsb.ui.match.filter.MobLiveActivity;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.football.PerHomeActivity;
import com.talvitia.sports.gsb.ui.y.widget.PenetrateFrameLayout;
import com.talvitia.sports.utils.ExpiringHashMap;

import app.config.ApiClient;
import app.config2.AppConfig;
import app.context.ActivityStack;
import app.context.AppHolder;
import app.data.cache.FollowCache;
import app.helper.DisplayTextUtils;
import app.helper.ViewAnimListener;
import app.lifecycle.TopActivityListener;
import app.drawable.DrawableLoader;
import app.schedule.BaseballScoreManager;
import app.schedule.BasketballPushManager;
import app.schedule.ScheduleFilterState;
import app.schedule.TennisLiveScoreManager;
import app.ui.ViewAnimHelper;

import rxhttp.wrapper.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Registered as a TopActivityListener so one overlay container can follow the user between
 * activities; every map below is keyed by match id and keeps only the latest value for that match.
 */
public class ScoreOverlay implements TopActivityListener {
    /**
     * Content view the overlay is attached to; it is replaced whenever onActivityChanged moves the
     * overlay.
     */
    private ViewGroup rootView;
    private View contentChild=null;
    public static ExpiringHashMap<String,String> stringCache = new ExpiringHashMap<>();
    /**
     * 悬浮卡片容器
     */
    private PenetrateFrameLayout overlayLayout;
    /**
     * 卡片顶部偏移量
     */
    private float topOffset=0;
    /**
     * 显示的上下文
     */
    private Activity context;
    /**
     * * 当前支持的最大显示卡片数
     */
    private int maxVisibleViews=2;
    /**
     * 已显示的卡片
     */
    private List<View> visibleViews=new LinkedList<>();
    /**
     * 透传触摸事件监听器
     */
    private PenetrateFrameLayout.TouchEventListener touchListener = new TouchPassThroughListener(this);
    /**
     * 卡片偏移量(dp)
     */
    private int offsetDp = 76;
    /**
     * 动画执行时间
     */
    private long animDuration = 500;
    /**
     * Latest football score per match, written by bindBasketballCard and bindFootballCard and read
     * by the comparison methods for item 1 when isGoal is false.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer,PsScore> hostScores=new HashMap<>();
    /**
     * Last red-card event per match, written by showRedCard; it drives duplicate detection and the
     * item 1 isGoal lookups, and its entry is dropped when that card is removed.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer,EventBean> eventBeans=new HashMap<>();
    /**
     * Basketball scores for item 2, written by onBasketScore.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> basketScores = new HashMap<>();
    /**
     * Tennis scores for item 5, written by onTennisScore.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> tennisScores = new HashMap<>();
    /**
     * Baseball scores for item 3, written by onBaseballScore.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> baseballScores = new HashMap<>();

    /**
     * Activity that currently hosts the overlay; onActivityChanged returns early when it is handed
     * the same instance.
     */
    private Activity topActivity;

    /**
     * Attaches the overlay at construction, so the first activity shows cards without waiting for
     * onActivityChanged.
     */
    public ScoreOverlay(Activity activity) {
        AppResources styleHelper = AppResources.INSTANCE;
        rootView = styleHelper.getContentView(activity);
        contentChild = rootView.getChildAt(0);
        // Inflated without a parent and then added as the last child of the content view, so it is
        // drawn above the activity's existing content.
        overlayLayout = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(R.layout.ztb, null);
        rootView.addView(overlayLayout);
        // Screen height minus status bar minus 76 dp; for example a 2000 px screen, 60 px status
        // bar and density 3 give 2000 - 60 - 228 = 1712 px.
        topOffset = DensityUtils.getScreenHeight() - styleHelper.getStatusBarHeight()
                - DensityUtils.dpToPx(offsetDp);
        overlayLayout.setTouchEventListener(touchListener);

        this.context = activity;
        this.topActivity = activity;
    }

    /**
     * 滑动进入界面
     *
     * @param view 执行滑动动画的View
     */
    private void slideIn(View view,boolean loop) {
        // The card's final position is screen height minus status bar minus an extra margin minus
        // 76 dp. With a navigation bar, a 2000 px screen, 60 px status bar and density 3, that is
        // 2000 - 60 - 306 - 228 = 1406 px.
        int statusBarHeight = AppResources.INSTANCE.getStatusBarHeight();
        float offsetPx = DensityUtils.dpToPx(offsetDp);
        int extra = 0;
        // The 102 dp branch needs both AppResources and ViewAnimHelper to report a navigation bar.
        // Otherwise the status bar height is ignored and 90 dp is used, giving 2000 - 0 - 270 -
        // 228 = 1502 px in the same example.
        if (!isOverlayDisabled() && ViewAnimHelper.hasNavigationBar(context)) {
            extra = 102;
        } else {
            statusBarHeight = 0;
            extra = 90;
        }
        final int e = extra;
        final int statusHeight = statusBarHeight;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.getScreenHeight(),
                DensityUtils.getScreenHeight() - statusHeight - DensityUtils.dpToPx(e) - offsetPx);
        // Fades the card from transparent to opaque while it slides. Both animators share
        // animDuration, 500 ms.
        ObjectAnimator scale = ObjectAnimator.ofFloat(view, "alpha", 0,1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY,scale);
        set.setDuration(animDuration);
        set.start();
    }

    /**
     * 播放音效
     *
     * @param id 资源Id
     */
    private void playSound(int id) {
        // Sound and vibration are both skipped until AppHolder reports the app as launched.
        if (!AppHolder.isLaunched()) return;
        ViewAnimHelper.playSound(id);
    }

    /**
     * 让设备震动
     */
    private void vibrate3() {
        if (!AppHolder.isLaunched()) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 300 ms.
        vibrator.vibrate(300);
    }

    /**
     * Gate used by the basketball (2), baseball (3) and tennis (5) handlers before playing sound
     * or vibration. ignore skips only the tab checks, not the top-activity check. Otherwise it
     * returns true when the tab state matches and either the main activity or a matching detail
     * screen is the top task.
     */
    public static boolean canShow(long matchId, int item, boolean ignore, Activity context) {
        LogUtil.c("canShow,start" + item);
        // 是否为App所先打开的界面
        final boolean isTopActivityAppActivity = isTopActivityTarget(context);
        if (!isTopActivityAppActivity) {
            return false;
        }

        if (ignore) {
            return true;
        }
        // For item 3, isWb is true only when the stored WB selection is 2. For item 5 it is true
        // only when that value is 1, which is also the default. Every other item keeps true.
        boolean isWb = true;
        if (item == 3) {
            int mid = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED_WB", 1);
            if (mid != 2) {
                isWb = false;
            }
        } else if (item == 5) {
            int mid = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED_WB", 1);
            if (mid == 1) {
                isWb = true;
            } else {
                isWb = false;
            }
        }
        boolean moveCardTemp = false;
        // Basketball needs main tab 1 with score tab 2. Every other item needs main tab 1 with
        // score tab -1 plus isWb. For example, item 3 with WB 2, main 1 and score -1 gives true.
        if (item == 2) {
            moveCardTemp = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) == 1
                    && MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 2;
        } else {
            boolean isfull = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) == 1
                    && MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0) == -1;
            moveCardTemp = isWb && isfull;
        }

        boolean moveCard = moveCardTemp;

        ActivityManager 活动管理者 = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Since Android 5.0 this deprecated call returns only the caller's own tasks, so only this
        // app's class names are compared below.
        List<ActivityManager.RunningTaskInfo> 正在执行任务 = 活动管理者.getRunningTasks(1);
        boolean isAppActivityTopActivity = false;
        if (正在执行任务.size() > 0) {
            String comName_2 = 正在执行任务.get(0).topActivity.getClassName();
            LogUtil.c("canShow,topComponentName:" + comName_2);
            // Matches the top task's class name against the main class name from the app config.
            isAppActivityTopActivity = comName_2.equals(AppHolder.getApplication().getAppConfig().getLogClassName());
        }

        // Showing is allowed only when the tab state matches and the main activity is on top,
        // or when one of the detail screens below is on top.
        if (moveCard && isAppActivityTopActivity) {
            return true;
        }

        try {
            if (moveCard && 正在执行任务.size() > 0) {
                String componentName = 正在执行任务.get(0).topActivity.getClassName();
                // Any top class whose name ends with ULogActivity is accepted by suffix, not by
                // exact class.
                if (componentName.endsWith("ULogActivity")) {
                    return true;
                }

                // A detail screen allows feedback only for the match its manager is showing. For
                // example, UnRegActivity with item 2 returns true only when
                // BasketballPushManager's currentMatchId equals matchId.
                if (UnRegActivity.class.getName()
                        .equals(componentName) && item == 2) {
                    LogUtil.c("canShow,matchId:" + matchId + ",ManagerId:" + BasketballPushManager.getInstance().currentMatchId);
                    return BasketballPushManager.getInstance().currentMatchId == matchId;
                }

                if (DataAnalyticsActivity.class.getName()
                        .equals(componentName) && item == 3) {
                    return BaseballScoreManager.getInstance().currentMatchId == matchId;
                }

                if (ShortVideoFeedActivity.class.getName()
                        .equals(componentName) && item == 5) {
                    return TennisLiveScoreManager.getInstance().currentMatchId == matchId;
                }

            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Every other combination of tab state, item and top screen ends here as false.
        return false;
    }

    /**
     * Two events are the same when match, team and occurTime all match. A missing previous event
     * counts as different, so the first event for a match always passes.
     */
    private boolean isSameEvent(EventBean oneEvent, EventBean twoEvent) {
        if (twoEvent == null) return false;
        return oneEvent.matchId == twoEvent.matchId && oneEvent.team == twoEvent.team && oneEvent.occurTime == twoEvent.occurTime;
    }

    /**
     * 将分钟编码转换为数字：含A为4，15、30、40分别为1、2、3，空值为0
     *
     * @param t 分钟编码
     * @return 转换后的数字
     */
    public static int parseMinuteCode(String t) {
        // Text without A goes through Integer.valueOf, which throws NumberFormatException for
        // non-numeric input. Numbers other than 15, 30 and 40 pass through unchanged, so "45"
        // gives 45 and "30" gives 2.
        int minute = 0;
        if (!TextUtils.isEmpty(t)) {
            if (t.contains("A")) {
                minute = 4;
            } else {
                minute = Integer.valueOf(t);
                if (minute == 15) {
                    minute = 1;
                } else if (minute == 30) {
                    minute = 2;
                } else if (minute == 40) {
                    minute = 3;
                }
            }
        }
        return minute;
    }

    private boolean isFollowed(int matchId, int matchType) {
        String userId;
        String deviceId;
        boolean followExists = false;
        // A logged-in user is looked up by user id; otherwise the lookup uses the device id.
        if (UserSession.getUserInfo() != null) {
            userId = ApiClient.loadUserId();
            deviceId = null;
        } else {
            deviceId = ApiClient.getDeviceId();
            userId = null;
        }
        // A one-element array lets the anonymous callbacks hand the result back to this method;
        // the latch lets the caller wait for either callback.
        final FollowedEntity[] followedEntities = {null};
        final CountDownLatch answered = new CountDownLatch(1);
        if (!TextUtils.isEmpty(userId)) {
            FollowCache.queryFollowedEntity(matchId, matchType, userId, new SportsDataRepository.ResultCallback<FollowedEntity>() {
                @Override
                public void onSuccess(FollowedEntity entity) {
                    if (entity != null) {
                        followedEntities[0] = entity;
                    }
                    answered.countDown();
                }
                @Override
                public void onError(Exception e) {
                    LogUtil.c("Error fetching followed entity: " + e.getMessage());
                    answered.countDown();
                }
            });
        } else {
            FollowCache.queryFollowed(matchId, matchType, deviceId, new SportsDataRepository.ResultCallback<FollowedEntity>() {
                @Override
                public void onSuccess(FollowedEntity entity) {
                    if (entity != null) {
                        followedEntities[0] = entity;
                    }
                    answered.countDown();
                }
                @Override
                public void onError(Exception e) {
                    LogUtil.c("Error fetching followed entity: " + e.getMessage());
                    answered.countDown();
                }
            });
        }
        // Blocks the calling thread until the lookup has answered, at most 200 ms. The result is
        // true only if onSuccess delivered a non-null entity by then.
        try {
            // 等待查询回调返回结果
            answered.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.c("Latch interrupted: " + e.getMessage());
        }
        // An answer that arrives after the 200 ms wait is not seen by this call, so the method
        // returns false for it.
        if (followedEntities[0] != null) {
            followExists = true;
        }

        return followExists;
        }

    /**
     * With a tracked top activity, compares its class name to the system's top component. Without
     * one, compares against the main activity class. Returns false on an empty task list or a
     * SecurityException.
     */
    private static boolean isTopActivityTarget(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName 当前最顶层的Activity = runningTaskInfos.get(0).topActivity;
                // 如果存在本App的Activity，那么查看最顶层的是否和本App的一致
                Activity topActivity = ActivityStack.getInstance().peek();
                if (topActivity != null) {
                    return topActivity.getClass().getName().equals(当前最顶层的Activity.getClassName());
                } else {// 没有存，那么获取App第一个Activity
                    return AppHolder.getApplication().getAppConfig().getLogClassName().equals(当前最顶层的Activity.getClassName());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs 10 s after a red card is shown. It removes whatever event is stored for the match at
     * that moment, so later isSameEvent and isGoal lookups for that match find no record.
     */
    private void removeAfterDelay(View viewToRemove, EventBean eventBean) {
        dismissView(viewToRemove);
        eventBeans.remove(eventBean.matchId);
    }

    /**
     * A positive a is read as seconds since kickoff: 125 gives ceil(2.08) = 3, shown as "3'".
     * Otherwise b is read as a millisecond timestamp: 90 s ago gives ceil(1.5) = 2. A negative
     * result becomes 0, and 90 or more shows " 90+".
     */
    private void setMinuteText(long a, long b, TextView tvYGMin) {
        long div = 0L;
        if (a > 0) {
            div = (int) Math.ceil(a * 1.0f / 60);
        } else {
            long diff = (int) Math.ceil((System.currentTimeMillis() - b) * 1.0f / 60000.0f);
            div = diff >= 0 ? diff : 0;
        }
        if (div < 90) {
            AppResources.INSTANCE.setTextOrHide(tvYGMin, div + "'");
        } else {
            AppResources.INSTANCE.setTextOrHide(tvYGMin, " 90+");
        }
    }

    /**
     * Makes the view visible before starting its rotation; only slideInWithCallback calls this,
     * and only when showChild is true.
     */
    private void showSpinner(View tvYGBg) {
        tvYGBg.setVisibility(View.VISIBLE);
        startRotation(tvYGBg);
    }
    /**
     * One full turn every 800 ms around the view's centre with a linear interpolator.
     */
    private void startRotation(View imageView) {
        // 创建绕自身中心旋转的动画
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        // 设置动画持续时间（毫秒）
        rotateAnimation.setDuration(800);
        // 保持动画结束后的状态
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        // 设置动画插值器为平滑的线性插值器
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // With an infinite repeat count the spin continues until clearAnimation; dismissView
        // clears it on the srj image before removing the card.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 启动动画
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * 支持回调的滑动进入方法
     *
     * @param view      执行滑动动画的View
     * @param showChild 是否在结束后开始旋转动画
     */
    private void slideInWithCallback(View view, View child, boolean showChild) {
        // Uses the same target position as slideIn, including the navigation-bar choice between
        // 102 dp and 90 dp.
        int statusBarHeight = AppResources.INSTANCE.getStatusBarHeight();
        float offsetPx = DensityUtils.dpToPx(offsetDp);
        int extra = 0;
        if (!isOverlayDisabled() && ViewAnimHelper.hasNavigationBar(context)) {
            extra = 102;
        } else {
            statusBarHeight = 0;
            extra = 90;
        }
        final int e = extra;
        final int statusHeight = statusBarHeight;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.getScreenHeight(),
                DensityUtils.getScreenHeight() - statusHeight - DensityUtils.dpToPx(e) - offsetPx);
        ObjectAnimator scale = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY, scale);
        set.setDuration(animDuration);
        set.start();

        // 监听动画结束事件
        set.addListener(new ViewAnimListener() {
            @Override
            public void onAnimationEnd(@Nullable Animator animator) {// 动画结束后触发旋转动画
                if (showChild) {
                showSpinner(child);
                }
            }
        });
    }

    /**
     * The score is stored and its total set before the scanCard and canShow checks, so the
     * comparison methods see the latest value even when no feedback plays. For example, 3 + 2
     * gives a total of 5.
     */
    public void onTennisScore(PsScore psScore, boolean scanCard) {
        tennisScores.put(psScore.getMatchId(), psScore);
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!scanCard) return;
        boolean shouldShowBasket2 = canShow(psScore.getMatchId(), 5, false, context);
        if (!shouldShowBasket2) return;
        // Tennis sound defaults to on and vibration to off when the keys are unset.
        boolean SOUND_TENNIS = MmkvStore.getBooleanOrDefault("t_scoreVoice_tenis", true);
        if (SOUND_TENNIS) {
            playSound(R.raw.tennis);
        }
        boolean shake = MmkvStore.getBooleanOrDefault("t_scoreVibration_tenis", false);
        if (shake) {
            vibrate3();
        }
    }

    /**
     * Runs after onEventUpdate when scanCard is set. It skips hidden mode, display-mode filters
     * and repeated events, then records the event, optionally shows a card for 10 s, and plays
     * feedback.
     */
    public void showRedCard(EventBean eventBean) {
    //隐藏模式
        if (isOverlayDisabled()) return;
        AppConfig.BookConfig bookCfg = AppConfig.book;
        // && binds tighter than ||. Mode 1 shows only followed matches, mode 2 shows nothing, and
        // other modes show all. isFollowed, which can block up to 200 ms, runs only in mode 1.
        boolean r = bookCfg.getDisplayMode() == 1 && !isFollowed(eventBean.matchId, 1) || bookCfg.getDisplayMode() == 2;
        if (r) return;
        if (isSameEvent(eventBean, eventBeans.get(eventBean.matchId))) {
            return;
        }
        // When the map holds more than 50 entries it is emptied completely before the new event is
        // stored.
        if (eventBeans.size() > 50) {// 缓存过多时清空
            eventBeans.clear();
        }
        eventBeans.put(eventBean.matchId, eventBean);
        // 显示浮层
        if (bookCfg.isCardOverlayEnabled()) {
            eventBeans.put(eventBean.matchId, eventBean);
            LayoutInflater inflater = context.getLayoutInflater();
            View yellowCardLayout = inflater.inflate(R.layout.z0u, null);
            ConstraintLayout clMBreakGoal = yellowCardLayout.findViewById(R.id.sh2);
            TextView tvYGMin = yellowCardLayout.findViewById(R.id.skv);
            TextView tvYGLTeam = yellowCardLayout.findViewById(R.id.shb);
            TextView tvYGRTeam = yellowCardLayout.findViewById(R.id.sh1);
            TextView tvYGLScore = yellowCardLayout.findViewById(R.id.shm);
            TextView tvYGRScore = yellowCardLayout.findViewById(R.id.shp);
            ImageView tvYGC = yellowCardLayout.findViewById(R.id.srj);
            TextView tvYGCC = yellowCardLayout.findViewById(R.id.srl);
            TextView tvYGBg = yellowCardLayout.findViewById(R.id.sr2);
            clMBreakGoal.setBackground(DrawableLoader.getDrawable2(context, R.drawable.zw8));
            tvYGBg.setBackground(DrawableLoader.getDrawable2(context, R.drawable.zyh));
            tvYGC.setImageResource(R.mipmap.l0);
            tvYGC.setVisibility(View.VISIBLE);
            tvYGCC.setText("红牌");
            // Team 1 highlights the home side with the larger size and colour; any other team
            // value highlights the away side.
            if (eventBean.team == 1) {
                // 主队
                tvYGLTeam.setTextSize(14);
                tvYGRTeam.setTextSize(12);
                tvYGLTeam.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                tvYGRTeam.setTextColor(context.getResources().getColor(R.color.white));
                tvYGLScore.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                tvYGRScore.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // 客队
                tvYGRTeam.setTextSize(14);
                tvYGLTeam.setTextSize(12);
                tvYGRTeam.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                tvYGLTeam.setTextColor(context.getResources().getColor(R.color.white));
                tvYGRScore.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                tvYGLScore.setTextColor(context.getResources().getColor(R.color.white));
            }
            tvYGLScore.setText(String.valueOf(eventBean.homeNum));
            tvYGRScore.setText(String.valueOf(eventBean.awayNum));
            tvYGLTeam.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),eventBean.homeTeamName, eventBean.tcHostTeamName, eventBean.enHomeTeamName, 1, 1));
            tvYGRTeam.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),eventBean.awayTeamName, eventBean.tcAwayTeamName, eventBean.enAwayTeamName, 1, 1));
            // occurTime is passed as seconds since kickoff and matchTime as a millisecond
            // timestamp, as setMinuteText expects.
            setMinuteText(eventBean.occurTime, eventBean.matchTime, tvYGMin);
            yellowCardLayout.setClickable(true);
            overlayLayout.addView(yellowCardLayout);
            // showChild is false, so the card icon does not spin.
            slideInWithCallback(yellowCardLayout, tvYGC,false);
            // 10秒后移除
            ScoreOverlay self = this;
            AppUtils.postDelayed(() -> {
                self.removeAfterDelay(yellowCardLayout, eventBean);
            }, 10000);
            // Existing cards are repositioned first; if this makes more than two cards, the oldest
            // is dismissed.
            addVisibleView(yellowCardLayout);
        }
        //震动和提示音
        if (bookCfg.isRedCardSoundEnabled()) {
            // Vibration and sound share one setting here, and both still depend on the app being
            // launched.
            vibrate3();
            playSound(R.raw.f_redcard);
        }
    }

    public void onEventUpdate(EventBean eventBean, boolean scanCard) {
        // The total is set before the scanCard check; the event is stored in eventBeans only when
        // showRedCard accepts it.
        eventBean.totalNum = eventBean.homeNum + eventBean.awayNum;
        if (!scanCard) return;
        showRedCard(eventBean);
    }

    @Override
    public void onActivityChanged(Activity current) {
        // The overlay moves only when the settings type is 1; otherwise it stays on the previous
        // activity.
        int settingsType = ScheduleFilterState.getInstance().getSettingsType();
        if (settingsType == 1) {
            if (topActivity == current) {
                return;
            }
            AppConfig.BookConfig bookConfig = AppConfig.book;
            // Unless always-show is on, only the stored host activity's class or a supertype of
            // it, or one of the listed screens, takes the overlay.
            boolean globalMode = bookConfig.isAlwaysShow();
            if (!globalMode) {
                Activity softwareHost = ActivityStack.getInstance().getWeakActivity();
                boolean isHost = softwareHost != null && current.getClass().isInstance(softwareHost);
                boolean def = current instanceof TSetActivity || current instanceof WebActivity || current instanceof PerHomeActivity;
                boolean http = current instanceof MobLiveActivity || current instanceof WActivity;
                if (!isHost && !def && !http) {
                    return;
                }
            }
            topActivity = current;
            // Detaches the overlay from the old content view first, because adding a view that
            // still has a parent throws IllegalStateException.
            if (rootView != null && (overlayLayout != null && rootView.indexOfChild(overlayLayout) >= 0)) {
                rootView.removeView(overlayLayout);
            }

            rootView = AppResources.INSTANCE.getContentView(current);
            contentChild = rootView.getChildAt(0);
            // The existing container, and any cards in it, is reused; a new one is inflated only
            // if none exists.
            if (overlayLayout == null) {
                overlayLayout = (PenetrateFrameLayout) current.getLayoutInflater().inflate(R.layout.ztb, null);
                overlayLayout.setTouchEventListener(touchListener);
            }
            rootView.addView(overlayLayout);
        }
    }

    /**
     * 添加View到显示队列
     *
     * @param view 显示队列最后一个view，如果超出最大显示卡片数。那么则删除第一个view
     */
    public void addVisibleView(View view) {
        // The relayout runs before the add, so it moves only the cards already shown. With a cap
        // of 2, adding a third card dismisses the first one added.
        relayoutViews();
        visibleViews.add(view);
        if (visibleViews.size() > maxVisibleViews) {
            View removedView = visibleViews.remove(0);
            dismissView(removedView);
        }
    }
    /**
     * 重新布局卡片位置
     */
    public void relayoutViews() {
        // Works on a reversed copy, so the newest card gets index 0 and older cards get higher
        // indexes.
        List<View> l = new ArrayList<>();
        l.addAll(visibleViews);
        Collections.reverse(l);
        for (int i = 0; i < l.size(); i++) {
            ViewAnimHelper.slideInItemWithMargin(l.get(i), i, context);
        }
    }

    /**
     * Same flow as onTennisScore, using item 3 and the baseball sound and vibration keys.
     */
    public void onBaseballScore(PsScore psScore, boolean scanCard) {
        baseballScores.put(psScore.getMatchId(), psScore);
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!scanCard) return;
        boolean shouldShowBasket2 = canShow(psScore.getMatchId(), 3, false, context);
        if (!shouldShowBasket2) return;
        boolean SOUND_BASE = MmkvStore.getBooleanOrDefault("base_t_scoreVoice_Base", true);
        if (SOUND_BASE) {
            playSound(R.raw.baseball);
        }
        boolean shake = MmkvStore.getBooleanOrDefault("base_t_scoreVibration_Base", false);
        if (shake) {
            vibrate3();
        }
    }

    /**
     * 绑定比分卡片并显示
     *
     * @param psScore
     * @param cardView
     */
    public void bindBasketballCard(PsScore psScore, View cardView) {
        TextView tvLTName = (TextView) cardView.findViewById(R.id.shb);
        TextView tvRTName = (TextView) cardView.findViewById(R.id.sh1);
        TextView tvLTScore = (TextView) cardView.findViewById(R.id.shm);
        TextView tvRTScore = (TextView) cardView.findViewById(R.id.shp);
        // A null score leaves the layout's default texts but still shows the card. Scores go into
        // hostScores, not basketScores.
        if (psScore != null) {
            AppConfig.BookConfig bookCfg = AppConfig.book;
            tvLTName.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),psScore.hostTeamName, psScore.tcHostTeamName, psScore.enHostTeamName, 1,1));
            tvRTName.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),psScore.guestTeamName, psScore.tcGuestTeamName, psScore.enGuestTeamName, 1,1));
            tvLTScore.setText(String.valueOf(psScore.hostTeamScore));
            tvRTScore.setText(String.valueOf(psScore.guestTeamScore));
            // 记录比分信息
            hostScores.put(psScore.matchId, psScore);
        }
        // This method does not pass the card to addVisibleView, so the cap and relayout apply only
        // if the caller adds it.
        cardView.setClickable(true);
        overlayLayout.addView(cardView);
        slideIn(cardView,true);
         AppConfig.BookConfig bookCfg = AppConfig.book;
        // Vibration needs both the node sound and node vibration settings on; the sound needs only
        // the first.
        if (!bookCfg.isNodeSoundEnabled()) return;
            if (bookCfg.isNodeVibrationEnabled()) {
                vibrate3();
            }
            playSound(R.raw.single_node);
    }

    /**
     * 显示单场节点卡片
     *
     * @param psScore
     * @param cardView
     */
    public void bindFootballCard(PsScore psScore, View cardView) {
        // psScore is read without a null check here, so it must be non-null.
        ImageView imLTeam = (ImageView) cardView.findViewById(R.id.sht);
        ImageView imRTeam = (ImageView) cardView.findViewById(R.id.sh8);
        ImageLoader.loadMipmapPlaceholder(cardView.getContext(), psScore.hostTeamLogo, imLTeam);
        ImageLoader.loadMipmapPlaceholder(cardView.getContext(), psScore.guestTeamLogo, imRTeam);
        TextView tvLName = (TextView) cardView.findViewById(R.id.lhd);
        TextView tvRName = (TextView) cardView.findViewById(R.id.shs);
        TextView tvLS = (TextView) cardView.findViewById(R.id.sh0);
        TextView tvRS = (TextView) cardView.findViewById(R.id.she);
        TextView tvMinute = cardView.findViewById(R.id.sh5);
        AppConfig.BookConfig bookCfg = AppConfig.book;
        tvLName.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),psScore.hostTeamName, psScore.tcHostTeamName, psScore.enHostTeamName, 1,1));
        tvRName.setText(DisplayTextUtils.pickDisplayText(bookCfg.getTextType(),psScore.guestTeamName, psScore.tcGuestTeamName, psScore.enGuestTeamName, 1,1));
        tvLS.setText(String.valueOf(psScore.hostTeamScore));
        tvRS.setText(String.valueOf(psScore.guestTeamScore));
        // The minute field shows the total goals, for example 2 + 1 = "3".
        tvMinute.setText(String.valueOf(psScore.hostTeamScore + psScore.guestTeamScore));
        // 记录比分信息
        hostScores.put(psScore.matchId, psScore);
        cardView.setClickable(true);
        overlayLayout.addView(cardView);
        slideIn(cardView, true);
        if (bookCfg.isNodeSoundEnabled()) {
            if (bookCfg.isNodeVibrationEnabled()){
                vibrate3();
            }
            playSound(R.raw.single_node);
        }
    }

    /**
     * Basketball feedback uses keys where sound defaults to on and vibration to off.
     */
    public void onBasketScore(PsScore score, boolean scanCard) {
        score.setTotalScore(score.getHostTeamScore() + score.getGuestTeamScore());
        basketScores.put(score.getMatchId(), score);
        if (scanCard) {
            // 不满足显示条件则直接返回
            boolean shouldShowBasket = canShow(score.getMatchId(), 2, false, context);
            if (!shouldShowBasket) return;
            boolean SOUND_BASKET = MmkvStore.getBooleanOrDefault("BASKET_GOAL_VOICE_basket", true);
            if (SOUND_BASKET) {
                playSound(R.raw.basket_get_score);
            }
            boolean shake2 = MmkvStore.getBooleanOrDefault("BASKET_GOAL_VIBRATION_basket", false);
            if (shake2) {
                vibrate3();
            }
        }
    }

    /**
     * 移除View
     *
     * @param view 要移除的View
     */
    public void dismissView(View view) {
        // Removing the card from visibleViews at once keeps it out of later relayout and cap
        // counts during the 500 ms fade to 0.2 alpha and 0.6 scale.
        view.clearAnimation();
        visibleViews.remove(view);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0.2f);
        ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.6f);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.6f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, oaX, oaY);
        set.setDuration(animDuration);
        set.start();
        set.addListener(new ViewAnimListener() {
            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                ImageView tvYGC = (ImageView) view.findViewById(R.id.srj);
                if (tvYGC != null) {
                    tvYGC.clearAnimation();
                }
                view.clearAnimation();
                // Removes the card from the container only after the fade, and stops any spinning
                // icon first.
                overlayLayout.removeView(view);
            }
        });
    }


    /**
     * Returns true when no record exists or the item is unknown, unlike isScoreBelow. For example,
     * min 3 with a stored total of 2 gives true.
     */
    public boolean isBelowThreshold(int min, int matchId, int item, boolean isGoal) {
        if (item == 1) {
            if (isGoal) {
                EventBean da = eventBeans.get(matchId);
                if (da != null) {
                    return da.totalNum < min;
                }
            } else {
                PsScore psScore = hostScores.get(matchId);
                if (psScore != null) {
                    return psScore.totalScore < min;
                }
            }
        } else if (item == 2) {
            PsScore psScore = basketScores.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < min;
            }
        } else if (item == 5) {
            PsScore psScore = tennisScores.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < min;
            }

        } else if (item == 3) {
            PsScore psScore = baseballScores.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < min;
            }

        }
        return true;
    }

    /**
     * 比较主客队进球
     *
     * @return 1：主队进球 2：客队进球 0：没变化
     */
    public int compareScore(int hostScore, int guestScore, int matchId, int item, boolean isGoal) {
        // The home side is checked first, so when both sides rose it returns 1. For example,
        // stored 1-0 and incoming 2-1 gives 1. An item 1 goal without a stored event falls through
        // and returns 0.
        PsScore psScore = null;
        if (item == 1) {
            if (!isGoal) {
                psScore = hostScores.get(matchId);
            } else {
                EventBean da = eventBeans.get(matchId);
                if (da != null) {
                    if (hostScore > da.getHomeNum()) {
                        return 1;
                    } else if (guestScore > da.getAwayNum()) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
            }
        } else if (item == 2) {// 篮球
            psScore = basketScores.get(matchId);
        } else if (item == 5) {
            psScore = tennisScores.get(matchId);
        } else if (item == 3) {
            psScore = baseballScores.get(matchId);
        }
        if (psScore != null) {
            if (hostScore > psScore.getHostTeamScore()) {
                return 1;
            } else if (guestScore > psScore.getGuestTeamScore()) {
                return 2;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 判断记录的总分是否低于指定值，没有记录时返回false
     */
    public boolean isScoreBelow(int min, int matchId, int item, boolean isGoal) {
        // Same lookups as isBelowThreshold, but a missing record or unknown item gives false.
        if (item == 1) {
            if (isGoal) {
                EventBean da = eventBeans.get(matchId);
                if (da != null) {
                    return da.getTotalNum() < min;
                }
            } else {
                PsScore psScore = hostScores.get(matchId);
                if (psScore != null) {
                    return psScore.getTotalScore() < min;
                }
            }
        } else if (item == 2) { // 篮球
            PsScore psScore = basketScores.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < min;
            }
        } else if (item == 5) {
            PsScore psScore = tennisScores.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < min;
            }
        } else if (item == 3) {
            PsScore psScore = baseballScores.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < min;
            }

        }
        return false;
    }
    /**
     * 组装key,将分钟编码与两个非负参数拼接在一起
     */
    public static int encodeKey(String minute, int half, int sys) {
        // For example, minute "30", half 1 and sys 2 give 2 + 100 + 20000 = 20102. Negative half
        // or sys count as 0, and parse errors from parseMinuteCode propagate.
        int t = parseMinuteCode(minute);
        t = t + (half < 0 ? 0 : half) * 100 + (sys < 0 ? 0 : sys) * 10000;
        return t;
    }
    public static int encodeKeyPair(int home, int away) {
        // For example, home 3 and away 2 give 2003; negative inputs count as 0.
        return (home < 0 ? 0 : home) + (away < 0 ? 0 : away) * 1000;
    }

    private boolean isOverlayDisabled() {
        // True when AppResources reports no navigation bar; this both hides red cards and switches
        // the slide-in to the 90 dp margin.
        return !AppResources.INSTANCE.hasNavigationBar();
    }
}
