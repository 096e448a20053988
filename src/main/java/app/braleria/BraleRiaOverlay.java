/*
 * Shows filtered match-event pushes in one shared BraleRiaAnimView and offers static helpers that
 * pulse a view's alpha. A caller first runs ensureAnimView, then attachToActivity for the current
 * screen. removeViewFor detaches the view only from the activity that last took it, and
 * removeAnimView releases it. showPush reads the activity on top of ActivityStack and drops the
 * push unless that screen passes a class-name check. It then passes the push through filterEvents
 * and queues what is left on the view. Until ensureAnimView has run, pushes are dropped rather
 * than held.
 */
package app.braleria;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.config.NoticeConfig;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.BraleRia;
import com.talvitia.sports.gsb3.model.BraleRiaEvent;
import com.talvitia.sports.gsb3.widget.BraleRiaAnimView;
import com.talvitia.sports.manager.MatchFollowManager;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.talvitia.sports.utils.TapGuard;

import app.context.ActivityStack;
import app.context.AppHolder;
import skin.ColorUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide holder of a single BraleRiaAnimView, which is moved between activities' decor
 * views.
 */
public class BraleRiaOverlay {
    public static BraleRiaOverlay instance;
    /**
     * Null until ensureAnimView runs and again after removeAnimView; showPush, removeViewFor and
     * attachToActivity do nothing while it is null.
     */
    private BraleRiaAnimView animView;

    /**
     * Lazily creates the singleton: the outer null check skips the lock once it exists, and the
     * inner one stops two threads that both saw null from each building one.
     */
    public static BraleRiaOverlay getInstance() {
        if (instance == null) {
            synchronized (BraleRiaOverlay.class) {
                if (instance == null) {
                    instance = new BraleRiaOverlay();
                }
            }
        }
        return instance;
    }

    public static void bindMatchItem(TextView gybGameName, MatchItem matchItem) {

    }

    public static void flashBackground(View view, boolean isHome) {
        view.setBackground(ColorUtils2.getDrawable(view.getContext(), R.drawable.ez));

        AnimatorSet backgroundAnimatorSet = new AnimatorSet();
        ValueAnimator backgroundAnimator = BraleRiaOverlay.createFadeAnimator(view, 0.3F, 1.0F, 1000, 0);
        backgroundAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // One pass plus 10 repeats makes 11 passes of 1000 ms; REVERSE runs odd passes from 0.3 to
        // 1.0 and even ones back, so after about 11 s the view ends at alpha 1.0.
        backgroundAnimator.setRepeatCount(10);

        backgroundAnimatorSet.play(backgroundAnimator);
        backgroundAnimatorSet.start();

        backgroundAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the view gets drawable lv
                // whether the pulse runs out or is cancelled.
                view.setBackground(ColorUtils2.getDrawable(view.getContext(), R.drawable.lv));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Runs the same 11-pass pulse as flashBackground, but on drawable ao, and clears the
     * background at the end instead of swapping it; alpha is left at 1.0.
     */
    public static void flashAndClearBackground(View view, boolean isHome) {
        view.setBackground(ColorUtils2.getDrawable(view.getContext(), R.drawable.ao));
        AnimatorSet backgroundAnimatorSet = new AnimatorSet();
        ValueAnimator backgroundAnimator = BraleRiaOverlay.createFadeAnimator(view, 0.3F, 1.0F, 1000, 0);
        backgroundAnimator.setRepeatMode(ValueAnimator.REVERSE);
        backgroundAnimator.setRepeatCount(10);

        backgroundAnimatorSet.play(backgroundAnimator);
        backgroundAnimatorSet.start();
        backgroundAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resource id 0 means no drawable, so this removes the background altogether.
                view.setBackgroundResource(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Builds but does not start a linear animation of the view's alpha property; with (v, 0.3F,
     * 1.0F, 1000, 0) alpha rises evenly by 0.7 per second from the first frame, and callers add
     * repeats and start it themselves.
     */
    public static ObjectAnimator createFadeAnimator(View withView, float from, float to, long durtion, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(withView, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(durtion);
        return animator;
    }

    /**
     * 仅在指定页面显示比分推送，事件经 filterEvents 筛选
     */
    public void showPush(BraleRia push) {
        // Uses the activity on top of ActivityStack, which need not be the activity that currently
        // holds animView.
        ComponentName componentName = ActivityStack.getInstance().peek().getComponentName();
        String currentClassName = componentName.getClassName();
        if (TextUtils.isEmpty(currentClassName)) {
            return;
        }

        // Only two kinds of screen pass: the exact class name given by the app config's
        // getLogClassName, or any class name containing "DetailESportsActivity"; every other
        // screen drops the push.
        if (!currentClassName.equals(AppHolder.getApplication().getAppConfig().getLogClassName())
                && !currentClassName.contains("DetailESportsActivity")) {
            return;
        }
        if (push == null) {
            return;
        }
        // Null and empty results from filterEvents both mean there is nothing to show.
        List<BraleRiaEvent> events = filterEvents(push);
        if (events == null || events.isEmpty()) {
            return;
        }
        // With no view the events are dropped, not stored for later.
        if (animView == null) {
            return;
        }
        animView.addEvents(events);
    }

    /**
     * Releases the view before dropping the reference, so the next ensureAnimView builds a new
     * view instead of reusing a released one.
     */
    public void removeAnimView() {
        if (animView != null) {
            animView.release();
            animView = null;
        }
    }

    /**
     * Created from AppUtils.getContext rather than from an activity, so the same instance can be
     * added to each activity's decor view in turn; a second call keeps the existing view.
     */
    public void ensureAnimView() {
        if (animView == null) {
            animView = new BraleRiaAnimView(AppUtils.getContext());
        }
    }

    /**
     * Compares the view's tag with this activity's class name, so an activity that closes after
     * another has already attached the view leaves it where it is; the "" + prefix turns a null
     * class name into the text "null" instead of failing.
     */
    public void removeViewFor(Activity activity) {
        if (animView != null && activity != null) {
            Object tag = animView.getTag();
            if (("" + activity.getComponentName().getClassName()).equals(tag)) {
                TapGuard.removeFromParent(animView);
            }
        }
    }

    /**
     * A view can have only one parent and addView throws IllegalStateException otherwise, so the
     * view is detached from any earlier decor view before being added to this one.
     */
    public void attachToActivity(Activity activity) {
        if (animView != null && activity != null) {
            if (activity.getComponentName() == null) {
                return;
            }
            // 首先移除View
            TapGuard.removeFromParent(animView);
            // 然后添加 View
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            // The tag records the owning class name that removeViewFor checks before detaching.
            animView.setTag(activity.getComponentName().getClassName());
            vg.addView(animView);
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private BraleRiaOverlay() {
    }

    /**
     * 1、推送模式为 3 时不显示
     * 2、关注模式下，该赛事未被关注时不显示
     */
    private List<BraleRiaEvent> filterEvents(BraleRia push) {
        // Returns null when notice mode is 3, or when mode is 2 and the push's match id is not in
        // MatchFollowManager's list for that sport; in any other mode it goes straight to the
        // event loop. That loop drops events for which isAchieveNoticeEnabled returns true and
        // stamps the rest with the push's match id and sport id.
        int sportId = push.getSportId();
        NoticeConfig noticeConfig = NoticeConfigManager.getNoticeConfig(sportId, true);
        if (NoticeConfigManager.getMatchNoticeMode() == 3) {
            return null;
        }
        if (NoticeConfigManager.getMatchNoticeMode() == 2) {
            // 关注模式
            String mathId = push.getMatchId();
            List<MatchItem> matchList = MatchFollowManager.getInstance().getMatchList(sportId);
            boolean found = false;
            // A null or empty match id leaves found false, so in follow mode such a push is
            // dropped.
            if (!TextUtils.isEmpty(mathId)) {
                for (MatchItem matchItem : matchList) {
                    if (mathId.equals(matchItem.getMatchId())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return null;
            }
        }
        // 筛选事件
        List<BraleRiaEvent> events = new CopyOnWriteArrayList<>(push.getEvents());

        // The copy is a new list, so removals leave push.getEvents() intact, but its events are
        // the same objects, so setMatchId and setMatchType also change the push's own events;
        // walking from the end keeps unvisited indexes in place, e.g. with three events, removing
        // index 2 leaves indexes 0 and 1 untouched.
        for (int i = events.size() - 1; i >= 0; i--) {
            BraleRiaEvent event = events.get(i);
            // 按推送设置过滤事件
            if (NoticeConfigManager.isAchieveNoticeEnabled(event.getType(), noticeConfig)) {
                events.remove(i);
            } else {
                // 补充数据
                event.setMatchId(push.getMatchId());
                event.setMatchType(push.getSportId());
            }
        }
        // Can be an empty list when every event was removed; showPush treats that the same as
        // null.
        return events;
    }
}
