/*
 * Binds a mixed list of baseball schedule rows. convert picks a binder from each row's view type:
 * types 1 and 2 are match rows, and only type 1 fills the score block; type 0 shows a root title
 * and every other type a time title. Match rows set the league, start time, team names, focus
 * state, live and anchor icons, status text, scores, hot value and rank, and wire taps to
 * MatchRouter. Most branches set their views both ways so a recycled row does not keep another
 * match's state. Goal pulses are tracked per view in goalAnimators so that a rebind cancels the
 * old pulse before a new one can start.
 */
package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import feature.AnchorFeature;
import feature.LiveFeatures;
import app.helper.DisplayTextUtils;
import app.config2.FlagsHolder;
import app.route.MatchRouter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.utils.ClickDebouncer;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import skin.ColorUtils2;

public class ScoreBaseballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats each match row's start time as hour and minute in the device locale.
     */
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Fixed per adapter; passed to the display-text pickers, and the value 3 also hides the focus
     * button and moves the score block.
     */
    private int sportStatus;
    /**
     * When true, match rows hide the league name view lhu instead of filling it.
     */
    private boolean isDisplayFullTime;
    /**
     * Running goal pulse per score view; keys are weakly held, so entries for discarded views can
     * be collected.
     */
    private final Map<View, Animator> goalAnimators = new WeakHashMap<>();
    /** Told of a row tap before the match opens; none is set by default. */
    protected ItemClickCallback<MultiItemEntity> customDialogInterface;

    /**
     * Each entity's item type must be one of the four registered here to pick its layout; convert
     * then branches on the same numbers.
     */
    public ScoreBaseballAdapter(int sportStatus, List<MultiItemEntity> data) {
        super(data);
        this.sportStatus = sportStatus;
        addItemType(1, R.layout.zql);
        addItemType(2, R.layout.zqj);
        addItemType(0, R.layout.z08);
        addItemType(3, R.layout.z0t);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The view type equals the entity's item type, so it selects both the layout and the
        // binder.
        int matchStatus = helper.getItemViewType();
        if (matchStatus == 1) {
            adapterRomeData(helper, item, position, true);
        } else if (matchStatus == 2) {
            adapterRomeData(helper, item, position, false);
        } else if (matchStatus == 0) {
            adapterRootData(helper, item, position);
        } else {
            adapterOtherData(helper, item, position);
        }
    }

    /**
     * 正式接口适配数据
     */
    private void adapterRomeData(BaseViewHolder helper,
                                 final MultiItemEntity item, final int position, boolean showScore) {

        if (!(item instanceof MatchScheduleScoreBean)) {
            return;
        }
        MatchScheduleScoreBean baseBean = (MatchScheduleScoreBean) item;
        // The result of getDataType is not used.
        baseBean.getDataType();
        final MatchScheduleListItemBean match = baseBean.getMatch();

        // BaseViewHolder.setGone takes a visibility flag, so false hides the view and true shows
        // it.
        if (isDisplayFullTime) {
            helper.setGone(R.id.lhu, false);
        } else {
            helper.setGone(R.id.lhu, true);
            //联赛名称
            String leagueName = DisplayTextUtils.pickDisplayText(FlagsHolder.holder.getLevel(), match.getLeagueName(), match.getTcLeagueName(), match.getEnLeagueName(), 0, sportStatus).replace(" ", "");

            helper.setText(R.id.lhu, leagueName);
        }

        //联赛赛事时间
        DateUtils2 dateUtils = DateUtils2.instance;
        String startTime = DateUtils2.formatTime(match.getMatchTime(), fullTimeFormatter);
        helper.setText(R.id.lho, startTime);

        //主队名-使用全名展示
        String hostTeamName = match.hostTeamFullName;
        // Falls back to the short name only when the full name is null or empty; the guest name
        // below follows the same rule.
        if (TextUtils.isEmpty(hostTeamName)) {//未确定使用简称
            hostTeamName = match.hostTeamName;
        }
        FlagsHolder.Flags flags = FlagsHolder.holder;
        String hostText = DisplayTextUtils.pickDisplayText(flags.getLevel(), hostTeamName, match.tcHostTeamName, match.enHostTeamName, 2, sportStatus);
        TextView hostTaemTextView = helper.getView(R.id.lhi);
        ImageView lhiIcon = helper.getView(R.id.sls);
        showTeamName(hostText, hostTaemTextView, lhiIcon);
        //客队名
        String guestTeamName = match.guestTeamFullName;
        if (TextUtils.isEmpty(guestTeamName)) {
            guestTeamName = match.guestTeamName;
        }

        String guestText = DisplayTextUtils.pickDisplayText(flags.getLevel(), guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 2, sportStatus);
        TextView guestTextView = helper.getView(R.id.lh6);
        ImageView lh6Icon = helper.getView(R.id.sl0);
        showTeamName(guestText, guestTextView, lh6Icon);

        // Shows the focus button first; sportStatus 3 then removes it and sets the score block's
        // left margin to 12dp, if its parent is a RelativeLayout.
        helper.setVisible(R.id.zgr, true);
        if (sportStatus == 3) {
            helper.setVisibleGone(R.id.zgr, false);
            LinearLayout scoreView = (LinearLayout) helper.getView(R.id.slt);
            if (scoreView != null && scoreView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) scoreView.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12f);
            }
        }
        helper.addOnClickListener(R.id.zgr);//收藏监听

        Integer focus = match.getFocus();
        // A null focus counts as 0, and the button is checked only for the value 1.
        int isFocus = focus == null ? 0 : focus;
        ShineButton ll_focus_layout = (ShineButton) helper.getView(R.id.zgr);
        ll_focus_layout.setChecked(isFocus == 1);

        boolean hasVideoLive = match.isHasVideoLive();
        boolean hasAnimLive = match.isHasAnimLive();

        // Video live takes priority only while status is below 3; otherwise animation live is
        // checked, and each path falls back to the default drawable z94 when its feature is off.
        if (hasVideoLive && match.getStatus() < 3) {
            // The key is the league id as a string, so the room icon depends on per-league
            // configuration.
            boolean isSupportAnimationRoom = LiveFeatures.isKeyEnabled(String.valueOf(match.leagueId));
            if (isSupportAnimationRoom) {
                helper.setImageResource(R.id.zgk, R.mipmap.yj);
            } else {
                helper.setImageResource(R.id.zgk, R.drawable.z94);
            }
        } else if (hasAnimLive) {
            if (LiveFeatures.isAnimLiveEnabled()) {
                helper.setImageResource(R.id.zgk, R.mipmap.qv);
            } else {
                helper.setImageResource(R.id.zgk, R.drawable.z94);
            }
        } else {
            helper.setImageResource(R.id.zgk, R.drawable.z94);
        }


        //设置动画
        ScoreAnchorView scoreAnchorView = helper.getView(R.id.zg3);
        boolean isAnchorEnabled = AnchorFeature.isEnabled();
        // When the anchor feature is off, neither the anchor view nor the zgk icon is touched here
        // and both keep their current visibility.
        if (isAnchorEnabled) {
            String hasAnchorImg = match.getAnchorImg();
            // A row counts as anchored only if getHasAnchor is positive and the anchor image is
            // non-empty; the anchor view and the zgk icon are then shown in turn so they never
            // both appear.
            boolean isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(hasAnchorImg);
            scoreAnchorView.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
            if (isAnchor) {
                helper.getView(R.id.zgk).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.zgk).setVisibility(View.VISIBLE);
            }
            if (isAnchor) {
                scoreAnchorView.setAnchor(hasAnchorImg);
            }
            // Status 2 stops the anchor view's animation.
            if (2 == (match.getStatus())) {
                scoreAnchorView.stopAnimation(true);
            }
            scoreAnchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchRouter.openMatchTab(mContext, match.matchId, 3, "直播");
                }
            });

        }

        String statusStr;
        // playedSeconds is the played time narrowed to int.
        Long timePlayed = (long) match.getTimePlayed();
        int playedSeconds = timePlayed == null ? 0 : timePlayed.intValue();
        statusStr = ConstantStatusCode.getSCString(match.getMatchTime(), match.getStatus(), match.getStatusCode(), playedSeconds, 3);
        helper.setText(R.id.lhg, statusStr);
        // Both branches set the color so a recycled row does not keep the orange playing color.
        if (match.isPlaying()) {
            helper.setTextColor(R.id.lhg, AppUtils.getColor(R.color.color_FFAB02));
        } else {
            TextView statusTv = helper.getView(R.id.lhg);
            statusTv.setTextAppearance(R.style.skin_text_color_B7C4DB);
        }
        View lhr = helper.getView(R.id.lhr);
        if (lhr != null) {
            // Anchor state is read again at tap time, so the route follows the bean's current
            // fields rather than those seen at bind time.
            lhr.setOnClickListener(v -> {
                // Rapid repeat taps are dropped before either the callback or navigation runs.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                // The callback runs before navigation, and navigation happens whether or not a
                // callback is set.
                if (customDialogInterface != null) {
                    customDialogInterface.onItemChosen(item, position);
                }

                String hasAnchorImg = match.getAnchorImg();
                boolean isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(hasAnchorImg);
                if (isAnchor) {
                    MatchRouter.openMatchTab(mContext, match.matchId, 3, "直播");
                } else {
                    MatchRouter.openMatchTabDefault(mContext, match.matchId, 3);
                }
            });
        }

        int hostScore;
        int guestScore;
        // Type 2 rows skip this whole block and leave the score views as the layout or last bind
        // left them.
        if (showScore) {
            MatchScheduleTodayPeriodBean period = match.getPeriod();
            // The current period's scores win; otherwise totals from getMatchScoreData are used,
            // e.g. period null with a null host score shows 0, while a current period of 3 and 1
            // shows 3 and 1.
            if (period != null) {//有period
                MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
                if (current != null) {//有period 有current
                    hostScore = current.getTeam1();
                    guestScore = current.getTeam2();
                } else {//有period 没有current
                    hostScore = getMatchScoreData(match, true);
                    guestScore = getMatchScoreData(match, false);
                }
            } else {//没有period
                hostScore = getMatchScoreData(match, true);
                guestScore = getMatchScoreData(match, false);
            }
            //比分
            helper.setText(R.id.sl3, hostScore + "");//主队比分
            helper.setText(R.id.slo, guestScore + "");//客队比分
            if (match.isPlaying()) {//播放中
                helper.setGone(R.id.sld, true);
                helper.setGone(R.id.slr, true);
                // Only rows flagged by a score push are checked for a goal pulse.
                if (match.isScorePush) {

                    TextView mTvPl = helper.getView(R.id.sld);
                    TextView mTvKl = helper.getView(R.id.slr);

                    // The new game score is compared with the text currently on the view, so a
                    // change is detected only against what this view last showed.
                    String old_home_goals = mTvPl.getText().toString();
                    String old_guest_goals = mTvKl.getText().toString();
                    // Old pulses are cancelled before the comparison result is used, so a recycled
                    // view never keeps another row's pulse.
                    cancelGoalAnim(mTvPl);
                    cancelGoalAnim(mTvKl);

                    // The host is checked first; if both sides changed, only the host view pulses,
                    // and a score of "0" never pulses.
                    if (!match.hostGameScore.equals(old_home_goals) && !match.hostGameScore.equals("0")) {//主队得分
                        goalAnim(mTvPl, match);
                    } else if (!old_guest_goals.equals(match.guestGameScore) && !match.guestGameScore.equals("0")) {//客队得分
                        goalAnim(mTvKl, match);
                    }
                }

                Integer hostRedDisk = match.getHostCurrentDisk();
                // A null disk count is shown as "0".
                String btnHlStr = (hostRedDisk == null ? "0" : hostRedDisk + "");

                Integer guestRedDisk = match.getGuestCurrentDisk();
                String btnKl = (guestRedDisk == null ? "0" : guestRedDisk + "");
                helper.setGone(R.id.slh, true);
                helper.setText(R.id.slh, btnHlStr);
                helper.setGone(R.id.slu, true);
                helper.setText(R.id.slu, btnKl);

                int hostOrGuest = match.getSide();
                // Side 1 shows sl5, side 2 shows slk, and any other value hides both.
                if (hostOrGuest == 1) {
                    helper.setVisible(R.id.slk, false);
                    helper.setVisible(R.id.sl5, true);
                } else if (hostOrGuest == 2) {
                    helper.setVisible(R.id.slk, true);
                    helper.setVisible(R.id.sl5, false);
                } else {
                    helper.setVisible(R.id.slk, false);
                    helper.setVisible(R.id.sl5, false);
                }

            } else {
                // Outside play every live-only view is hidden so a recycled row shows none of
                // them.
                helper.setGone(R.id.slr, false);
                helper.setGone(R.id.sld, false);
                helper.setVisible(R.id.slk, false);
                helper.setVisible(R.id.sl5, false);
                helper.setGone(R.id.slh, false);
                helper.setGone(R.id.slu, false);
            }
        }

        displayHotValueUI(helper, match);

        TextView tvHostRank = helper.getView(R.id.sla);
        TextView tvGuestRank = helper.getView(R.id.sl4);
        // Read from MMKV on every bind with a default of false, so a change to the stored setting
        // applies to rows bound afterwards.
        boolean isAddRank = MmkvStore.getBooleanOrDefault("base_t_matchSort_Base", false);
        if (isAddRank) {
            helper.setVisibleGone(R.id.sl4, true);
            helper.setVisibleGone(R.id.sla, true);
            if (!TextUtils.isEmpty(match.guestTeamRank)) {
                // Ranks are wrapped in brackets, e.g. "5" becomes "[5]"; an empty or null rank
                // clears the text.
                tvGuestRank.setText("[" + match.guestTeamRank + "]");
            } else {
                tvGuestRank.setText("");
            }
            if (!TextUtils.isEmpty(match.hostTeamRank)) {
                tvHostRank.setText("[" + match.hostTeamRank + "]");
            } else {
                tvHostRank.setText("");
            }
        } else {
            helper.setVisibleGone(R.id.sl4, false);
            helper.setVisibleGone(R.id.sla, false);
        }
    }

    /**
     * Returns 0 for a null bean or a null team score; otherwise the team's total score.
     */
    private int getMatchScoreData(MatchScheduleListItemBean matchBean, boolean isHost) {
        if (matchBean == null) {
            return 0;
        }

        int score = 0;
        if (isHost) {
            Integer hostTeamScore = matchBean.getHostTeamScore();
            score = hostTeamScore == null ? 0 : hostTeamScore;
        } else {
            Integer guestTeamScore = matchBean.getGuestTeamScore();
            score = guestTeamScore == null ? 0 : guestTeamScore;
        }
        return score;
    }

    /**
     * 标题
     */
    private void adapterOtherData(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Items of any other class leave the title unchanged.
        if (item instanceof MatchTimeBean) {
            MatchTimeBean dataBean = (MatchTimeBean) item;
            String title = dataBean.getValue();
            helper.setText(R.id.zvl, title);
        }
    }

    private void adapterRootData(BaseViewHolder helper,
                                 final MultiItemEntity item, final int position) {
        // Same as the time title, but for root items; other classes leave the view unchanged.
        if (item instanceof MatchScoreRootBean) {
            MatchScoreRootBean dataBean = (MatchScoreRootBean) item;
            String title = dataBean.getValue();
            helper.setText(R.id.zvl, title);
        }
    }


    /**
     * Builds, but does not start, a linear alpha tween from start to end with the given duration
     * and start delay in milliseconds.
     */
    public static ObjectAnimator alpha(View view, float start, float end,
                                       long duration, long delay) {

        ObjectAnimator imageView = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{start, end});
        imageView.setInterpolator(new LinearInterpolator());
        imageView.setStartDelay(delay);
        imageView.setDuration(duration);
        return imageView;
    }

    private void displayHotValueUI(BaseViewHolder helper, MatchScheduleListItemBean match) {
        TextView hotValueTV = helper.getView(R.id.zgs);
        ImageView hotIcon = helper.getView(R.id.zg0);
        LottieAnimationView animView = helper.getView(R.id.zge);
        // Values above 9999 are capped at "9999+" in red, and the Lottie view replaces the static
        // icon.
        if (match.getHotValue() > 9999) {
            hotValueTV.setText("9999+");
            hotValueTV.setTextColor(Color.parseColor("#E43232"));
            hotIcon.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
        } else {
            hotValueTV.setText(match.getHotValue() + "");
            // The color comes from the current skin, with the given color as the alternative
            // passed to applyTextColor.
            ColorUtils2.applyTextColor(hotValueTV, R.style.skin_text_color_9ba7bd_66ffffff, R.color.color_4F60803D);
            hotValueTV.setVisibility(View.VISIBLE);
            hotIcon.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
        }
    }

    /**
     * 进球动画
     */
    private void goalAnim(final View target, final MatchScheduleListItemBean matchBean) {
        // The highlight background and 2dp side padding stay until the pulse ends and the end
        // callback restores them.
        target.setBackgroundResource(R.drawable.ez);
        int padingH = (int) AppUtils.getDimension(R.dimen.dp_2);
        target.setPadding(padingH, 0, padingH, 0);
        AnimatorSet animSet = new AnimatorSet();
        // Six reversed repeats give seven one-second passes, about 7 s in all, ending on the
        // forward pass at full alpha.
        final ValueAnimator animator = alpha(target, 0.3f, 1, 1000, 0);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(6);
        animSet.play(animator);
        animSet.start();
        // Stored after starting so that cancelGoalAnim on a later bind can find and stop this
        // pulse.
        goalAnimators.put(target, animSet);

        animSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs both on natural end and after cancel, since a cancelled Animator also
                // reports end; it restores the plain background, zero padding and full alpha.
                if (target != null) {
                    target.setBackgroundResource(R.drawable.ga);
                    target.setPadding(0, 0, 0, 0);
                    target.setAlpha(1f);
                    // Removes the entry only if it is still this set, so a newer pulse stored for
                    // the same view is kept.
                    if (goalAnimators.get(target) == animation) {
                        goalAnimators.remove(target);
                    }
                }
                if (matchBean != null) {
                    // Clears the push flag on the bean captured at start, so the same push does
                    // not pulse again on later binds.
                    matchBean.isScorePush = (false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

        });

    }

    private void cancelGoalAnim(View target) {
        // Removing the entry before cancelling means the end callback's identity check finds
        // nothing to remove.
        Animator running = goalAnimators.remove(target);
        if (running != null) {
            running.cancel();
        }
    }

    /**
     * 球队名称过长时显示提示图标
     */
    private void showTeamName(String textOrNull, TextView tv1, ImageView icon) {
        // Clearing the text and hiding the icon first resets state left over from a recycled row.
        tv1.setText("");
        icon.setVisibility(View.INVISIBLE);

        String tvContent = textOrNull;
        // The width limit is 140dp in pixels; remain is negative when the name is wider than that.
        float maxWidth = ScreenUtils.dpToPx(140);
        float remain = maxWidth - tv1.getPaint().measureText(tvContent);
        int showTextSize = 0;
        if (remain < 0) {
            // Finds the shortest tail of the name whose width covers the overflow; for example, if
            // remain is -20px and the last two characters measure 22px, showTextSize becomes 2.
            // The empty tail (i = 0) never qualifies while remain is negative.
            for (int i = 0; i <= tvContent.length(); i++) {
                String currentStr = tvContent.substring(tvContent.length() - i);
                if ((double) remain + tv1.getPaint().measureText(currentStr) >= 0) {
                    showTextSize = i;
                    break;
                }
            }
        }

        // The full name is set either way; only the icon shows that it overflows the limit.
        tv1.setText(tvContent);
        if (showTextSize > 0) {
            icon.setVisibility(View.VISIBLE);
        }
    }


    private boolean isOpenBgColor() {
        return false;
    }

    /**
     * Applies to rows bound afterwards; rows already on screen change only when they are rebound.
     */
    public void setDisplayFullTime(boolean displayFullTime) {
        isDisplayFullTime = displayFullTime;
    }
}
