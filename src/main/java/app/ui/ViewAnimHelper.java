/*
 * Static helpers for list entrance slides, alpha and height animations, a spinning indicator and
 * the match-minute label. They also choose and play goal sounds, vibrate, and check for a
 * navigation bar. The slide methods share animDuration and the 76 dp itemHeight. Each slide
 * computes a resting Y from the screen height, the navigation bar and the item index, then
 * animates translationY upward by 80 dp, or 140 dp when the view has a tag. Each animation starts
 * immediately on the view it is given.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.context.AppHolder;
import app.helper.ViewAnimListener;
import app.route.MatchRouter;

import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;

public class ViewAnimHelper {

    /**
     * Used as the duration of every slide and of animateIn, in milliseconds.
     */
    private static long animDuration = 400;
    private static int itemHeight = 76;

    /**
     * Stacks items upward by index. Take one dp as one pixel, an 800 px screen, no bar and index
     * 0: paddingTop is 76, y is 76 and dp10 is 14. So valueY is 800 - 76 - 76 - 14 = 634, and the
     * view moves to 554, or to 494 when tagged.
     */
    public static void slideInItem(View view, int index, Activity activity) {
        int navBarHeight = AppResources.INSTANCE.getNavigationBarHeight(null);
        int itemSize = DensityUtils.dp(itemHeight);
        int paddingTop = (index + 1) * itemSize;
        // Each index adds another 14 dp gap, so higher indexes sit further up.
        int dp10 = DensityUtils.dp(14) * (index + 1);
        float y = DensityUtils.dp(itemHeight);
        // The navigation bar height counts only when not fullscreen and ImmersionBar.N(activity) is true.
        int navHeight = (isFullScreen() || !com.gyf.immersionbar.ImmersionBar.N(activity)) ? 0 : navBarHeight;
        float valueY = DensityUtils.screenHeight() - navHeight - paddingTop - y - dp10;
        int dp = 80;
        // Any non-null tag gives the longer 140 dp rise.
        if (view.getTag() != null) {
            dp = 140;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", valueY,
                valueY - DensityUtils.dp(dp));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY);
        set.setDuration(animDuration);
        set.start();
    }

    /**
     * This matches slideInItem except that index 0 gets an extra 20 dp. With the numbers above,
     * index 0 starts at 614 instead of 634, and later indexes are unchanged.
     */
    public static void slideInItemWithMargin(View view, int index, Activity activity) {
        int navBarHeight = AppResources.INSTANCE.getNavigationBarHeight(null);
        int itemSize = DensityUtils.dp(itemHeight);
        int paddingTop = (index + 1) * itemSize;
        int dp10 = DensityUtils.dp(14) * (index + 1);
        int topPadding = 0;
        if (index == 0) {
            topPadding = DisplayUtils.dpToPx(20.0F); // 添加上边距
        }
        float y = DensityUtils.dp(itemHeight) + topPadding;
        int navHeight = (isFullScreen() || !com.gyf.immersionbar.ImmersionBar.N(activity)) ? 0 : navBarHeight;
        float valueY = DensityUtils.screenHeight() - navHeight - paddingTop - y - dp10;

        int dp = 80;
        if (view.getTag() != null) {
            dp = 140;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", valueY,
                valueY - DensityUtils.dp(dp));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY);
        set.setDuration(animDuration);
        set.start();
    }

    /**
     * A null voice throws NullPointerException from the switch. An unrecognised name keeps the
     * default sound, and "Voice_Silence" returns 0.
     */
    public static int getVoiceResId(String voice) {
        int voiceResId = R.raw.football_get_score_default;
        switch (voice) {
            case "Voice_Silence":
                voiceResId = 0;
                break;
            case "Voice_Default":
                voiceResId = R.raw.football_get_score_default;
                break;
            case "Voice_Broadcast":
                voiceResId = R.raw.football_get_score_broadcast;
                break;
            case "Voice_Whistle":
                voiceResId = R.raw.football_get_score_whistle;
                break;
            case "Voice_Horn":
                voiceResId = R.raw.football_get_score_horn;
                break;
            case "Voice_Tum":
                voiceResId = R.raw.football_get_score_tum;
                break;
            case "Voice_Win":
                voiceResId = R.raw.football_get_score_win;
                break;
        }
        return voiceResId;
    }

    /**
     * Compares the decor view height with the display height. With a 1920 px display and a 126 px
     * bar, a decor height of 2046 gives false and 1920 gives true. When no bar height is reported,
     * any height other than 1920 gives true. Before layout the decor height is 0, so the result is
     * true.
     */
    public static boolean hasNavigationBar(Activity activity) {
        int rootHeight = activity.getWindow().getDecorView().getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int navigationBarHeight = AppResources.INSTANCE.getNavigationBarHeight(null);
        if (navigationBarHeight > 0) {
            return rootHeight != (screenHeight + navigationBarHeight);
        }

        return rootHeight != screenHeight;
    }


    /**
     * Sets the view's alpha on each frame, and the optional listener receives the animator's
     * lifecycle callbacks.
     */
    public static void fadeAlpha(View view, float start, float end, long duration, ViewAnimListener listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                view.setAlpha(currentValue);
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }

    /**
     * The view must already have layout params, or the first frame throws NullPointerException.
     */
    public static void animateHeight(View view, int start, int end, long duration,ViewAnimListener listener) {
        ValueAnimator animation = ValueAnimator.ofFloat(start, end);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each frame's float value is truncated to whole pixels, and the layout is
                // requested again with setLayoutParams.
                layoutParams.height = (int) ((float) animation.getAnimatedValue());
                view.setLayoutParams(layoutParams);
            }
        });
        if (listener != null) {
            animation.addListener(listener);
        }
        animation.start();
    }
    /**
     * A positive matchMinute is divided by 60 and rounded up: 125 shows 3' and 120 shows 2'.
     * Otherwise the elapsed milliseconds since matchBeginTimer are rounded up to minutes: 150000
     * shows 3'. Up to 90 is shown as is, and 91 or more shows " 90+".
     */
    public static void showMatchMinute(long matchMinute, long matchBeginTimer, TextView leaguePeriod) {
        long min = 0;
        if (matchMinute > 0) {
            if (matchMinute % 60 == 0) {
                min = (matchMinute / 60);
            } else {
                min = (int) Math.ceil((float) matchMinute * 1f / 60);
            }
        } else {
            long periodTimer = System.currentTimeMillis() - matchBeginTimer;
            if (periodTimer % 60000 == 0) {
                min = (periodTimer / 60000);
            } else {
                min = (int) Math.ceil((float) periodTimer * 1f / 60000);
            }
            // A begin time in the future gives a negative count, which is shown as 0.
            min = min < 0 ? 0 : min;
        }
        if (min <= 90) {
            AppResources.INSTANCE.setTextOrHide(leaguePeriod, min + "'");
        } else {
            AppResources.INSTANCE.setTextOrHide(leaguePeriod, " 90+");
        }

    }

    public static void showSpinner(View spinner) {
        spinner.setVisibility(View.VISIBLE);
        rotate(spinner);
    }

    /**
     * Spins the view one full turn around its centre every 500 ms, at constant speed and without
     * end.
     */
    public static void rotate(View imageView) {
        float fromDegrees = 0f;
        float toDegrees = 360f;
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setRepeatMode(ValueAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);
    }


    /**
     * Slides parentView up from the bottom of the screen while fading it in. With an 800 px
     * screen, no bar, no tag and one dp as one pixel, it moves from 800 to 644.
     */
    public static void animateIn(View parentView, View spinnerView, boolean needQuery, Activity activity, int tabIndex, int subIndex) {
        int navBarHeight = AppResources.INSTANCE.getNavigationBarHeight(null);
        float y = DensityUtils.dp(itemHeight);
        // Unlike the item slides, this uses hasNavigationBar to decide whether to subtract the
        // bar.
        int navHeight = (isFullScreen() || !hasNavigationBar(activity)) ? 0 : navBarHeight;
        int dp = 80;
        if (parentView.getTag() != null) {
            dp = 140;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(parentView, "translationY", DensityUtils.screenHeight(), DensityUtils.screenHeight() - navHeight - DensityUtils.dp(dp) - y);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(parentView, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY, objectAnimator);
        set.setDuration(animDuration);
        set.start();
        set.addListener(new ViewAnimListener(spinnerView) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // The spinner starts only when a query was requested and the listener holds a
                // spinner.
                if (needQuery) {
                    if (spinner != null) {
                        ViewAnimHelper.showSpinner(spinner);
                    }
                }
            }
        });
        // parentView must contain a view with the id srb, or this throws NullPointerException.
        View viewById = parentView.findViewById(com.talvitia.sports.gsb.R.id.srb);
        viewById.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                MatchRouter.openMatchTabDefault(activity, tabIndex, subIndex);
            }
        });

    }

    /**
     * MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
     * plays. Any other exception is printed and ignored.
     */
    public static void playSound(int voiceResId) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(AppHolder.getContext(), voiceResId);
            if (mediaPlayer != null) {
                // Each player is released when it finishes, so overlapping sounds each get their
                // own player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 300 ms through the system vibrator service.
     */
    public static void vibrate4() {
        Vibrator vibrator = (Vibrator) AppHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        long milliseconds = 300;
        vibrator.vibrate(milliseconds);
    }

    /**
     * Fullscreen here means AppResources reports no navigation bar.
     */
    public static boolean isFullScreen() {
        return !AppResources.INSTANCE.hasNavigationBar();
    }

}
