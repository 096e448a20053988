/*
 * Helpers for drawing one match row in a score list: odds text, the score to show, blink and
 * highlight effects when a score changes, count views that hide at zero, click routing, the row
 * icon, and the status lines under the row. The animation helpers share the bean's isScorePush
 * flag, and each of them clears it when its effect finishes. startScoreBlink keeps its running
 * animator in the TextView tag, so a second call on the same view cancels the first one.
 * bindStatusText may rewrite data.period through fillPeriodScores before it reads the period
 * parts.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import feature.DisplayFlags;
import feature.LeagueFlags;

import app.config2.AppConfig;
import app.helper.ViewAnimListener;
import app.route.MatchRouter;
import app.schedule.FootballScoreManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleIncrementBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.bean.ScoreListAnimationBean;
import com.talvitia.sports.utils.ClickDebouncer;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import skin.ColorUtils2;

public class ScoreListViewHelper {

    /**
     * Matches the whole string only: one to four digits, optionally followed by a single "+". "12"
     * and "9999+" match, but "10000", "+5" and "" do not.
     */
    private static Pattern countPattern = Pattern.compile("^\\d{1,4}\\+?$");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 2.50 prints as "2.5" and 3.0 prints
     * as "3".
     */
    private static DecimalFormat oddsFormat = new DecimalFormat("0.##");

    /**
     * 按当前盘口类型拼接赔率文本
     */
    public static String formatOddsText(MatchOdsBean data) {
        // These start empty so that a null bean, a missing item or an unknown odds type still fill
        // the format string, with blank slots.
        String odds3 = "";
        String odds1 = "";
        String odds2 = "";

        if (data != null) {

            MatchOdsItemBean oddsItemBean = null;

            // The global odds type picks the item and the middle value. "3" formats the numeric
            // value, "1" uses the slash text and "2" uses the X value; any other type leaves all
            // three values empty.
            switch (AppConfig.INSTANCE.getOddsType()) {
                case "3":
                    oddsItemBean = data._3;
                    if (oddsItemBean != null) {
                        odds3 = oddsFormat.format(oddsItemBean.ovalueNum);
                        odds1 = nullToEmpty(oddsItemBean.valueForType1);
                        odds2 = nullToEmpty(oddsItemBean.valueForType2);
                    }
                    break;
                case "1":
                    oddsItemBean = data._1;
                    if (oddsItemBean != null) {
                        odds3 = nullToEmpty(oddsItemBean.ovalueSlash);
                        odds1 = nullToEmpty(oddsItemBean.valueForType1);
                        odds2 = nullToEmpty(oddsItemBean.valueForType2);
                    }
                    break;
                case "2":
                    oddsItemBean = data._2;
                    if (oddsItemBean != null) {
                        odds3 = nullToEmpty(oddsItemBean.valueForTypeX);
                        odds1 = nullToEmpty(oddsItemBean.valueForType1);
                        odds2 = nullToEmpty(oddsItemBean.valueForType2);
                    }
                    break;
            }
        }

        // The middle value (odds3) is passed between the two side values, so it prints between
        // odds1 and odds2.
        return AppUtils.getFormattedString(R.string.wa, odds1, odds3, odds2);
    }

    /**
     * 取当前阶段比分与主客队比分中较大的一个
     */
    public static int getDisplayScore(boolean isHome, MatchScheduleListItemBean data) {
        // Returns the larger of the live period score and the stored total for one side. For
        // example, a current period of 2 and a hostTeamScore of 1 gives 2, so a lagging total
        // never lowers what is shown.
        if (data == null) return 0;

        int realTimePeriodScore = 0;
        MatchScheduleTodayPeriodBean currentPeriod = data.getPeriod();
        if (currentPeriod != null && currentPeriod.getCurrent() != null) {
            MatchScheduleTodayPeriodItemScoreBean currentPeriodScore = currentPeriod.getCurrent();
            realTimePeriodScore = isHome ? currentPeriodScore.getTeam1() : currentPeriodScore.getTeam2();
        }
        int currentScore = isHome ? data.hostTeamScore : data.guestTeamScore;
        return realTimePeriodScore >= currentScore ? realTimePeriodScore : currentScore;
    }

    /**
     * 设置进球：闪动
     */
    public static ValueAnimator startScoreBlink(TextView textView, MatchScheduleListItemBean bean, int size) {
        // A tag left by an earlier call is cleared here. If it holds an animator, that animator is
        // cancelled first, which runs the old listener's reset before this call repaints the view.
        Object tag = textView.getTag();
        if (tag != null) {
            if (tag instanceof ScoreListAnimationBean) {
                ScoreListAnimationBean data = (ScoreListAnimationBean) tag;
                if (data.animatorSet != null) {
                    data.animatorSet.cancel();
                }
            }
            textView.setTag(null);
        }

        Drawable drawable = ColorUtils2.getInstance().getDrawable(R.drawable.ez);
        // The text colour is read before it turns white so that the end and cancel handlers can
        // put it back.
        ColorStateList color = textView.getTextColors();
        int padding = (int) AppUtils.getDimension(R.dimen.dp_2);
        textView.setPadding(padding, 0, padding, 0);
        // Fades from 0.3 to 1.0 over one second and then reverses. A repeat count of size gives
        // size + 1 passes, so size 4 blinks for about five seconds.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.3f, 1.0f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(size);
        valueAnimator.start();
        textView.setTextColor(Color.WHITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                // Maps the fraction to drawable alpha; 0.3 becomes (int) 76.5 = 76 and 1.0 becomes
                // 255.
                drawable.setAlpha((int) (animatedValue * 255));
                textView.setBackground(drawable);
            }
        });

        valueAnimator.addListener(new ViewAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onAnimEndActions();
            }

            // End and cancel share this reset. Clearing isScorePush stops the row from blinking
            // again on rebind, and clearing the tag means the next call finds nothing to cancel.
            private void onAnimEndActions() {
                textView.setBackgroundResource(R.drawable.ga);
                textView.setPadding(0, 0, 0, 0);
                if (bean != null) {
                    bean.isScorePush = false;
                }
                textView.setTag(null);
                textView.setTextColor(color);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                onAnimEndActions();
            }
        });
        // The tag keeps the match id and the animator so that a later call on this view can cancel
        // it.
        textView.setTag(new ScoreListAnimationBean(bean.matchId, valueAnimator));
        return valueAnimator;
    }

    /**
     * 背景闪动
     */
    public static void playBlinkAnimation(View view) {
        // Here the view's own alpha is animated, not the drawable's. A repeat count of 4 with
        // REVERSE gives five one-second passes, and the last one runs forward, so the view ends
        // fully opaque. The background is removed only in onAnimationEnd.
        view.setBackground(ColorUtils2.getDrawable(view.getContext(), com.talvitia.sports.gsb3.R.drawable.ao));
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animators = createAlphaAnimator(view, 0.3f, 1f, 1000L, 0L);
        animators.setRepeatMode(ValueAnimator.REVERSE);
        animators.setRepeatCount(2 * 2);
        set.play(animators);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundResource(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, long delay) {
        // Animates the standard "alpha" property linearly. Callers use the result as a
        // ValueAnimator to set repeat mode and count.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 数字文本（最多四位，可带"+"）
     */
    public static boolean isCountText(String s) {
        // Null returns false without touching the pattern.
        if (s != null) {
            try {
                return countPattern.matcher(s).matches();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 设置进球动画：显示新旧比分差异
     */
    public static void highlightChangedScores(TextView tvMainScore, TextView tvSubScore, MatchScheduleListItemBean bean) {
        // Compares the numbers the two views show now, meaning the old score, with the new display
        // scores, and highlights at most one side, with the host checked first. If "1" and "0" are
        // shown and the new scores are 2 and 1, only the host view lights up. Both views are reset
        // to the color_f26161 text colour first.
        if (tvSubScore == null || tvMainScore == null || bean == null) return;

        tvMainScore.setBackground(null);
        tvSubScore.setBackground(null);

        tvMainScore.setTextColor(ColorUtils2.getColor(tvSubScore.getContext(), R.color.color_f26161));
        tvSubScore.setTextColor(ColorUtils2.getColor(tvSubScore.getContext(), R.color.color_f26161));

        int score1 = 0; // 主队原比分（点亮前的旧值）
        int score2 = 0; // 客队原比分（点亮前的旧值）

        try {
            // Text that is not a number, such as "" or "-", counts as 0, so any positive new score
            // is treated as a change.
            score1 = Integer.parseInt(tvMainScore.getText().toString());
        } catch (Exception e) {
            score1 = 0;
            e.printStackTrace();
        }
        try {
            score2 = Integer.parseInt(tvSubScore.getText().toString());
        } catch (Exception e) {
            score2 = 0;
            e.printStackTrace();
        }

        int hostScore = ScoreListViewHelper.getDisplayScore(true, bean);
        int guestScore = ScoreListViewHelper.getDisplayScore(false, bean);
        if (score1 < hostScore) {
            ScoreListViewHelper.highlightScoreChange(tvMainScore, bean);
        } else if (score2 < guestScore) {
            ScoreListViewHelper.highlightScoreChange(tvSubScore, bean);
        }
    }

    public static void highlightScoreChange(TextView view, MatchScheduleListItemBean data) {
        // Shows the highlight at once, then after three seconds clears isScorePush and restores
        // the text colour and background. new Handler() binds to the calling thread's Looper, so
        // this must run on a thread that has one, normally the main thread. Repeated calls each
        // queue their own revert.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ao));
        view.setTextColor(Color.WHITE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                data.isScorePush = false;
                view.setTextColor(ColorUtils2.getColor(view.getContext(), R.color.color_f26161));
                view.setBackground(null);
            }
        }, 3000);
    }

    /**
     * 赛程列表 ： 横向数值文字
     */
    public static void setCountText(BaseViewHolder helper, int id, int count) {
        // A count of 0 or less hides the view (setGone with true shows it) and leaves its old text
        // in place.
        boolean b = count > 0;
        if (b) {
            helper.setText(id, "" + count);
        }
        helper.setGone(id, b);
    }

    /**
     * 赛程列表 ： 开关控制数值显示
     */
    public static void setCountVisibleWhenEnabled(BaseViewHolder helper, int id, int count) {
        // When the feature flag is off, the view is hidden whatever the count is; neither branch
        // sets any text.
        boolean b = DisplayFlags.isPrimaryCountEnabled();
        if (b) {
            helper.setVisibleGone(id, count > 0);
        } else {
            helper.setVisibleGone(id, false);
        }
    }

    /**
     * 赛程列表 ： 另一开关控制数值显示
     */
    public static void setCountVisibleWhenEnabledAlt(BaseViewHolder helper, int id, int count) {
        boolean b = DisplayFlags.isSecondaryCountEnabled();
        if (b) {
            helper.setVisibleGone(id, count > 0);
        } else {
            helper.setVisibleGone(id, false);
        }
    }

    /**
     * Null or empty text hides the view and leaves its previous text; otherwise the text is set
     * and the view shown.
     */
    public static void setTextOrHide(BaseViewHolder holder, int resId, String inputStr) {
        TextView view = holder.getView(resId);
        boolean b = !TextUtils.isEmpty(inputStr);
        if (b) {
            view.setText(inputStr);
        }
        holder.setGone(resId, b);
    }

    /**
     * 点击进入比赛对应tab界面
     */
    public static void bindMatchClick(ViewGroup viewGroup, MatchScheduleListItemBean data, int tabIndex) {
        // Setting the listener replaces any earlier one on the same group. Inside it, rapid clicks
        // are dropped, then the score event is posted before the match screen opens at tabIndex.
        if (viewGroup == null || data == null) return;
        try {
            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickDebouncer.isRapidClick()) return;
                    ScoreListViewHelper.postScoreEvent(data);
                    MatchRouter.openMatchTabDefault(viewGroup.getContext(), data.matchId, tabIndex);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定队伍得分
     */
    public static int getTeamScore(boolean isHost, MatchScheduleListItemBean data) {
        // Reads the stored totals only, unlike getDisplayScore, which also looks at the live
        // period. data must not be null.
        return isHost ? data.hostTeamScore : data.guestTeamScore;
    }

    /**
     * 发送比分事件
     */
    public static void postScoreEvent(MatchScheduleListItemBean data) {
        if (data == null) return;
        // Corner counts come from the stats bean and stay 0 when it is missing. The event is shown
        // only if the score manager currently has a score view.
        MatchScheduleTodayStatsResponseItemBean bean = data.getPenalty();
        int hostCorner = 0;
        int guestCorner = 0;
        if (bean != null) {
            hostCorner = bean.getHostCorner();
            guestCorner = bean.getGuestCorner();
        }

        EventBean eventBean = new EventBean(data.matchId, 0,
                data.getHostTeamName(), data.getTcHostTeamName(), data.getEnHostTeamName(),
                data.getGuestTeamName(), data.getTcGuestTeamName(), data.getEnGuestTeamName(),
                hostCorner, guestCorner, data.getTimePlayed(), data.getMatchTime()
        );

        eventBean.setEventType(30);
        if (FootballScoreManager.getInstance().getScoreView() != null) {
            FootballScoreManager.getInstance().getScoreView().showEvent(eventBean, false);
        }
    }

    public static void playScorePushAnimation(View view, MatchScheduleListItemBean bean) {
        AnimatorSet set = new AnimatorSet();
        long duration = 1000L;
        long delay = 0L;
        // A repeat count of 10 with REVERSE gives eleven one-second passes, ending on a forward
        // pass at full alpha. Only the normal end clears isScorePush; a cancel leaves it set.
        int count = 10;
        ValueAnimator animators = createAlphaAnimator(view, 0.3f, 1f, duration, delay);
        animators.setRepeatMode(ValueAnimator.REVERSE);
        animators.setRepeatCount(count);
        set.play(animators);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (bean != null) {
                    bean.isScorePush = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    /**
     * 设置更新的数字
     */
    public static void updateScoreText(BaseViewHolder holder, int txtResId, int count, MatchScheduleListItemBean bean) {
        TextView textView = holder.getView(txtResId);
        if (textView == null) return;
        // The old count is read from the text before it is overwritten, and unparsable text counts
        // as 0. For example, "3" replaced by 4 animates only when isScorePush is set and the
        // status is 2. A count of 0 hides the view and skips the animation.
        String oldText = textView.getText().toString();
        int oldCount = ParseUtils.parseIntOrDefault(oldText, 0);
        boolean visible = count > 0;
        if (visible) {
            textView.setText(String.valueOf(count));
            if (bean.isScorePush && 2 == bean.getStatus() && count > oldCount) {
                playScorePushAnimation(textView, bean);
            }
        }
        holder.setGone(txtResId, visible);
    }

    /**
     * 加载图标
     */
    public static void loadSportIcon(MatchScheduleListItemBean data, ImageView view, Context context) {

        // The icon is chosen in order of priority: a circle-cropped anchor image; a live-video
        // icon for matches that are not finished in leagues enabled by the flag; an animation
        // icon, with sport type 2 getting its own image; and otherwise the default.
        if (data == null) return;

        //---------------- 头像------------------
        if (!TextUtils.isEmpty(data.getAnchorImg())) {
            ImageLoader.loadWithOptions(context, data.getAnchorImg(), view, 0, RequestOptions.bitmapTransform(new CircleCrop()), false);
        } else if (data.isHasVideoLive() && LeagueFlags.isKeyEnabled(String.valueOf(data.leagueId)) && !data.isFinished()) {

            view.setImageResource(R.mipmap.yj);
        } else if (!TextUtils.isEmpty(data.getAnimUrl())) {
            if (data.getSportType() == 2) {
                view.setImageResource(R.mipmap.y2);
            } else {
                view.setImageResource(R.mipmap.qv);
            }

        } else {
            view.setImageResource(R.drawable.z94); // 默认的
        }
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 赛程列表：拼接并显示比赛说明文字
     */
    public static void bindStatusText(MatchScheduleListItemBean data, BaseViewHolder helper, Context context) {

        // The two text rows and their container are cleared first, so a reused holder shows
        // nothing stale even if the method returns early or throws. Exceptions are printed and
        // swallowed.
        try {
            if (helper != null) {
                helper.setText(R.id.sbn, "");
                helper.setText(R.id.sbu, "");
                helper.setGone(R.id.sbn, false);
                helper.setGone(R.id.sbu, false);
                helper.setVisibleGone(R.id.sbr, false);
            }

            if (data == null || context == null) return;

            MatchScheduleTodayPeriodBean period = data.period;
            MatchScheduleIncrementBean incrementData = data.incrementBean;
            // Increment data is used only when its matchId equals this row's; otherwise it is
            // ignored.
            incrementData = incrementData != null && data.matchId == incrementData.matchId ? incrementData : null;

            // For overtime or penalties, missing parts are filled with defaults. When data.period
            // was not null, the same object is filled, so the reads below see the defaults. When
            // it was null, both data.period and the local period get the new object, so the reads
            // below see the defaults too.
            if (ConstantStatusCode.isOverTime(1, data.statusCode) || ConstantStatusCode.isPenalties(data.statusCode)) {
                data.period = period = fillPeriodScores(ConstantStatusCode.isPenalties(data.statusCode), period, data.hostTeamScore, data.guestTeamScore);
            }

            StringBuilder sb = new StringBuilder();
            // After the fill above, an overtime row with no period data and totals of 2-2 has
            // Normaltime 2-2 and Overtime 0-0. That makes has90 true and routes it to the overtime
            // result branch.
            if (period != null || incrementData != null) {
                MatchScheduleTodayPeriodItemScoreBean pt = period != null ? period.Penalties : null;// 点球
                MatchScheduleTodayPeriodItemScoreBean normal = period != null ? period.Normaltime : null;// 常规时间
                MatchScheduleTodayPeriodItemScoreBean ot = period != null ? period.Overtime : null;// 加时
                MatchScheduleTodayPeriodItemScoreBean ot2 = period != null ? period.ot : null;
                MatchScheduleTodayPeriodItemScoreBean pt2 = period != null ? period.pt : null;

                // Normal time alone is not enough; it must come with increment data or at least
                // one overtime or penalty part. Without these, only the neutral-venue text can
                // appear.
                boolean has90 = (normal != null && (incrementData != null || pt != null || ot != null || ot2 != null || pt2 != null));
                boolean hasOt = (ot2 != null);

                // 中立场
                if (hasOt && (ot != null || incrementData == null)) {
                    if (incrementData != null && incrementData.isMiddleMatch == 1) {
                        sb.append("中立场");
                    }
                } else if (incrementData != null && incrementData.isMiddleMatch == 1) {
                    sb.append("中立场" + "/" + incrementData.ballArenaName + " ");
                }

                // 完场：常规时间、加时、点球
                if (has90) {

                    if (ot2 != null || pt2 != null) {
                        // The leading "/" is removed by the trim below when no neutral text comes
                        // before it, so "/90分钟1-1" ends up as "90分钟1-1".
                        sb.append("/90分钟" + normal.team1 + "-" + normal.team2);
                    }

                    // 加时
                    if (ot2 != null) {
                        // The ot values are cast to int before formatting.
                        sb.append(String.format(",  " + context.getString(R.string.f7), (int) ot2.team1, (int) ot2.team2));
                    }

                    // 点球
                    if (pt2 != null) {
                        String shootouts = String.format(context.getString(R.string.fg), pt2.team1, pt2.team2);
                        sb.append(", " + shootouts);
                    }

                    // 胜负：[主队胜出] [客队胜出] [平局]
                    if (pt != null) { // 如果有点球，则按点球比分去判定 手动拼接点球比分
                        // Shootout text from Penalties is added only when pt did not already add
                        // it. The winner is decided by penalties plus overtime: pt 4-3 with ot 1-1
                        // gives 5-4, a home win.
                        if (pt2 == null) {
                            String shootouts = String.format(context.getString(R.string.fg), pt.team1, pt.team2);
                            sb.append(", " + shootouts);
                        }
                        if (data.isFinished() || data.isOverTime()) {
                            int homeScore = pt.team1;
                            int awayScore = pt.team2;
                            if (ot != null) {
                                homeScore += ot.team1;
                                awayScore += ot.team2;
                            }
                            String penaltiesResult = awayScore == homeScore ? "平局" : (homeScore > awayScore ? "主队胜出" : "客队胜出");
                            sb.append(", " + penaltiesResult);
                        }
                    } else if (ot != null) { // 如果有加时则按加时比分判断
                        if (data.isFinished() && (data.isOverTime() || ot2 != null || pt2 != null)) {
                            // Normal time plus overtime: 1-1 with 1-0 in overtime gives 2-1, a
                            // home win.
                            int homeScore = normal.team1 + ot.team1;
                            int awayScore = normal.team2 + ot.team2;
                            String penaltiesResult = awayScore == homeScore ? "平局" : (homeScore > awayScore ? "主队胜出" : "客队胜出");
                            sb.append(", " + penaltiesResult);
                        }
                    } else {
                        if (data.isFinished() && (data.isOverTime() || ot2 != null || pt2 != null)) {
                            // With no overtime or penalty part, the result comes from normal time
                            // alone, and a level score is reported as a draw.
                            String normalText = String.format(context.getString(R.string.fv), normal.team1, normal.team2);
                            sb.append(", " + normalText);
                            String penaltiesResult = normal.team1 == normal.team2 ? "平局" : (normal.team1 > normal.team2 ? "主队胜出" : "客队胜出");
                            sb.append(", " + penaltiesResult);
                        }

                    }
                }
            }


            // After trimming, one leading and one trailing comma or slash are cut, one character
            // per side. A second separator, or a space left after the cut, stays.
            String row2 = sb.toString().trim();

            try {
                if (row2 != null && (row2.endsWith(",") || row2.endsWith("/"))) {
                    row2 = row2.substring(0, row2.length() - 1);
                }
                if (row2 != null && (row2.startsWith(",") || row2.startsWith("/"))) {
                    row2 = row2.substring(1, row2.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(row2)) {
                helper.setText(R.id.sbu, "");
                helper.setGone(R.id.sbu, false);
            } else {
                helper.setGone(R.id.sbu, true);
                helper.setText(R.id.sbu, row2);
            }


            // The round line is built only when the increment data carries a non-zero bout number.
            if (incrementData != null && incrementData.boutNum != 0) {
                StringBuilder row3 = new StringBuilder();
                //比赛阶段 + 第 + 回合数（中文） + 回合 + 上回合 + 队伍名称 + 比分 + - + 队伍名称
                String roundCountNum = "\u4e00";
                // boutNum 1 keeps the first-round numeral; any other non-zero value, including 3
                // or a negative value, gets the second-round numeral.
                if (incrementData.boutNum == 1) {//第一回合
                    roundCountNum = "\u4e00";
                } else { // 第二回合
                    roundCountNum = "\u4e8c";
                }

                row3.append(incrementData.roundCountChineseName + "第" + roundCountNum + "回合");
                // The previous leg's teams and score are added only for later legs.
                if (incrementData.boutNum > 1) {
                    row3.append(",上回合" + incrementData.upBoutHostName + " " + incrementData.upBoutHostTeamGetScore + "-" + incrementData.upBoutAwayTeamGetScore + " " + incrementData.upBoutAwayName);
                }


                String row3Text = row3.toString().trim();
                if (row3Text != null) {
                    try {
                        if (row3Text.endsWith(",") || row3Text.endsWith("/")) {
                            row3Text = row3Text.substring(0, row3Text.length() - 1);
                        }
                        if (row3Text.startsWith(",") || row3Text.startsWith("/")) {
                            row3Text = row3Text.substring(1, row3Text.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(row3Text)) {
                    helper.setText(R.id.sbn, "");
                    helper.setGone(R.id.sbn, false);
                } else {
                    helper.setGone(R.id.sbn, true);
                    helper.setText(R.id.sbn, row3Text);

                }

            }

            // The container shows only if at least one row is both visible and holds text, so a
            // visible but empty row cannot keep it open.
            boolean sbuVisible = helper.getView(R.id.sbu) != null && helper.getView(R.id.sbu).getVisibility() == View.VISIBLE;
            boolean sbnVisible = helper.getView(R.id.sbn) != null && helper.getView(R.id.sbn).getVisibility() == View.VISIBLE;
            sbuVisible = TextUtils.isEmpty(((TextView) helper.getView(R.id.sbu)).getText()) ? false : sbuVisible;
            sbnVisible = TextUtils.isEmpty(((TextView) helper.getView(R.id.sbn)).getText()) ? false : sbnVisible;

            helper.setVisibleGone(R.id.sbr, sbuVisible || sbnVisible);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static MatchScheduleTodayPeriodBean fillPeriodScores(boolean isPt, MatchScheduleTodayPeriodBean periodData, int hostScore, int guestScore) {
        // Fills the period in place, or in a new bean when periodData is null, and returns it.
        // Missing Normaltime takes the total scores, missing Overtime becomes 0-0, and missing
        // Penalties becomes 0-0 only when isPt is true; parts already present are kept. For
        // example, null with 2-2 and isPt true gives Normaltime 2-2, Overtime 0-0 and Penalties
        // 0-0.
        MatchScheduleTodayPeriodBean period = periodData;
        if (period == null) {
            period = new MatchScheduleTodayPeriodBean();
        }

        MatchScheduleTodayPeriodItemScoreBean itdp = period.Normaltime;
        itdp = itdp == null ? (itdp = new MatchScheduleTodayPeriodItemScoreBean(hostScore, guestScore)) : itdp;
        period.Normaltime = itdp;

        itdp = period.Overtime;
        itdp = itdp == null ? (itdp = new MatchScheduleTodayPeriodItemScoreBean(0, 0)) : itdp;
        period.Overtime = itdp;

        if (isPt) {
            itdp = period.Penalties;
            itdp = itdp == null ? (itdp = new MatchScheduleTodayPeriodItemScoreBean(0, 0)) : itdp;
            period.Penalties = itdp;
        }

        return period;

    }
}
