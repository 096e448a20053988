/*
 * Binds a mixed list of day headers, time headers and tennis match rows for a score screen,
 * choosing each row's layout from its item type. For match rows, convert fills names, status, live
 * and anchor badges, set and game scores, the heat badge and optional ranks, then calls setOds to
 * show one odds line picked by the app-wide odds type and the match status. The odsManager created
 * in the constructor is shared by every row; it receives each bind's odds values for color and
 * storage and clears the odds views when a row leaves the window. A score push on a playing match
 * runs goalAnim, which clears the match's isScorePush flag when its blink ends so later binds do
 * not replay it.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.feature.FlagGroupE;
import app.feature.FlagGroupG;

import app.config2.AppConfig;
import app.config2.StateHolder;
import app.helper.DisplayTextUtils;
import app.log.Logger;
import app.route.MatchRouter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.hotmatch.BaseHotMatchProvider;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;
import com.talvitia.sports.utils.ClickDebouncer;
import com.talvitia.sports.common.utils.DisplayUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Recycled rows are rebound in convert, so every view state it sets is set on both branches to
 * avoid leaking the previous match's look.
 */
public class ScoreTennisballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Passed to pickDisplayText for league and team names; the value 3 also hides the focus button
     * and moves the tip block.
     */
    private int sportStatus;
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats matchTime as hours and minutes in the device locale for the time label.
     */
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Decides which setGone argument the league label gets; the league name is only looked up and
     * written when this is false.
     */
    private boolean isDisplayFullTime;
    /**
     * One instance serves all rows, so odds colors and stored values are tracked per match id and
     * odds type, not per view.
     */
    private BasketballItemCallback odsManager;
    /** Told of a row tap before the match opens; none is set by default. */
    protected ItemClickCallback<MultiItemEntity> customDialogInterface;

    /**
     * The data list goes to the base adapter; types 1 and 2 and types 0 and 3 are mapped to their
     * own layouts, and the base class inflates the layout matching each item's reported type.
     */
    public ScoreTennisballAdapter(int sportStatus, List<MultiItemEntity> data) {
        super(data);
        this.sportStatus = sportStatus;
        odsManager = new BasketballItemCallback();

        addItemType(1, R.layout.zq8);
        addItemType(2, R.layout.zqt);

        addItemType(0, R.layout.z08);
        addItemType(3, R.layout.z0t);
    }

    /**
     * Takes effect on rows bound after the call; rows already on screen keep their label until
     * rebound.
     */
    public void setDisplayFullTime(boolean displayFullTime) {
        this.isDisplayFullTime = displayFullTime;
    }

    /**
     * Day and time header items only set their text and return early; every other item is expected
     * to be a MatchScheduleScoreBean, whose match is then bound in full.
     */
    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity item, final int position) {
        boolean isTime = false;
        boolean isDay = false;
        boolean isLeague = false;
        MatchScheduleScoreBean mMatchScheduleScoreBean = null;
        if (item instanceof MatchScheduleScoreBean) {
            mMatchScheduleScoreBean = (MatchScheduleScoreBean) item;
        } else if (item instanceof MatchScoreRootBean) {
            isDay = true;
        } else if (item instanceof MatchTimeBean) {
            isTime = true;
        }
        if (isDay) {
            helper.setText(R.id.zvl, ((MatchScoreRootBean) item).value);
            return;
        } else if (isTime) {
            helper.setText(R.id.zvl, ((MatchTimeBean) item).getValue());
            return;
        }
        final MatchScheduleListItemBean mMatch = mMatchScheduleScoreBean.getMatch();
        int type = mMatchScheduleScoreBean.getType();
        int dataType = mMatchScheduleScoreBean.getDataType();
        if (mMatch != null && helper != null) {

            if (isDisplayFullTime) {
                helper.setGone(R.id.lhu, false);
            } else {
                helper.setGone(R.id.lhu, true);
                String leagueName = DisplayTextUtils.pickDisplayText(StateHolder.holder.getScale(), mMatch.leagueName, mMatch.tcLeagueName, mMatch.enLeagueName, 0, sportStatus);
                // Every space is removed, so a league name of two words shows as one joined word.
                leagueName = leagueName.replace(" ", "");
                helper.setText(R.id.lhu, leagueName);
            }
            helper.setText(R.id.lho, DateUtils2.instance.formatTime(mMatch.matchTime, fullTimeFormatter));

            // Falls back to the short host name when the full one is empty, before the localized
            // pick.
            String hostTeamFullName = mMatch.hostTeamFullName;
            if (TextUtils.isEmpty(hostTeamFullName)) {
                hostTeamFullName = mMatch.hostTeamName;
            }
            hostTeamFullName = DisplayTextUtils.pickDisplayText(StateHolder.holder.getScale(), hostTeamFullName, mMatch.tcHostTeamName, mMatch.enHostTeamName, 2, sportStatus);
            TextView tv_host = helper.getView(R.id.lhi);
            // The team name must be non-null here, since showTeamName measures its width and
            // length.
            showTeamName(hostTeamFullName, tv_host, helper.getView(R.id.sls));

            String guestTeamFullName = mMatch.guestTeamFullName;
            if (TextUtils.isEmpty(guestTeamFullName)) {
                guestTeamFullName = mMatch.guestTeamName;
            }
            int maxLength = 2;
            guestTeamFullName = DisplayTextUtils.pickDisplayText(StateHolder.holder.getScale(), guestTeamFullName, mMatch.tcGuestTeamName, mMatch.enGuestTeamName, maxLength, sportStatus);
            TextView tv_guest = helper.getView(R.id.lh6);
            showTeamName(guestTeamFullName, tv_guest, helper.getView(R.id.sl0));

            // Made visible first so a row recycled from sport status 3, where it was hidden, shows
            // the button again.
            helper.setVisible(R.id.zgr, true);
            if (sportStatus == 3) {
                helper.setVisibleGone(R.id.zgr, false);
                LinearLayout rl_tip = helper.getView(R.id.slt);
                if (rl_tip != null && rl_tip.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_tip.getLayoutParams();
                    // The margin is only changed when the tip sits in a RelativeLayout.
                    params.leftMargin = DisplayUtils.dpToPx(12f);
                }
            }
            // Registers the focus button with the base adapter's child click listener, so toggling
            // focus is handled outside this class.
            helper.addOnClickListener(R.id.zgr);
            ShineButton shineButton = helper.getView(R.id.zgr);
            // The checked state comes from the match on every bind, so a recycled button never
            // keeps another match's focus state.
            shineButton.setChecked(mMatch.focus == 1);

            // A video stream wins only before status 3; the league flag then picks between two
            // badge images, an animation stream falls back to its own flag, and every other case
            // resets to the default image.
            if (mMatch.isHasVideoLive() && mMatch.getStatus() < 3) {
                String leagueId = String.valueOf(mMatch.leagueId);
                if (FlagGroupG.isKeyEnabled(leagueId)) {
                    helper.setImageResource(R.id.zgk, R.mipmap.yj);
                } else {
                    helper.setImageResource(R.id.zgk, R.drawable.z94);
                }
            } else if (mMatch.isHasAnimLive()) {
                boolean option02 = FlagGroupG.isOption02();
                if (option02) {
                    helper.setImageResource(R.id.zgk, R.mipmap.qv);
                } else {
                    helper.setImageResource(R.id.zgk, R.drawable.z94);
                }
            } else {
                helper.setImageResource(R.id.zgk, R.drawable.z94);
            }

            //头像View
            ScoreAnchorView scoreAnchorView = helper.getView(R.id.zg3);
            // When this flag is off the anchor view is left untouched.
            if (FlagGroupE.isOption03()) {
                String pic = mMatch.getAnchorImg();
                // The anchor shows only with a positive anchor count and a non-empty picture; it
                // and the live badge then take turns being INVISIBLE, which keeps both of their
                // spaces in the layout.
                boolean show = (mMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(pic));

                scoreAnchorView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                if (show) {
                    helper.getView(R.id.zgk).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.zgk).setVisibility(View.VISIBLE);
                }
                if (show) {
                    scoreAnchorView.setAnchor(pic);
                }
                // At status 2 the anchor animation is stopped.
                if (2 == mMatch.getStatus()) {
                    scoreAnchorView.stopAnimation(true);
                }
                scoreAnchorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the match screen with tab index 5 and the given tab label.
                        MatchRouter.openMatchTab(mContext, mMatch.matchId, 5, "直播");
                    }
                });
            }

            // The fifth argument, 5, is passed to the status-text helper along with time, status,
            // status code and time played.
            helper.setText(R.id.lhg, ConstantStatusCode.getSCString(mMatch.matchTime, mMatch.status, mMatch.statusCode, mMatch.timePlayed, 5));
            // A playing match gets a fixed highlight color; otherwise the skin text style is
            // applied.
            if (mMatch.isPlaying()) {
                helper.setTextColor(R.id.lhg, AppUtils.getColor2(R.color.color_FFAB02));
            } else {
                TextView lhg = helper.getView(R.id.lhg);
                lhg.setTextAppearance(R.style.skin_text_color_B7C4DB);
            }

            // The listener is replaced on every bind, so it always holds this bind's item and
            // position.
            helper.getView(R.id.lhr).setOnClickListener(v -> {
                // Rapid repeat taps are dropped before the callback and navigation run.
                if (ClickDebouncer.isRapidClick()) return;
                if (customDialogInterface != null) {
                    customDialogInterface.onItemChosen(item, position);
                }
                String pic = mMatch.getAnchorImg();
                boolean show = (mMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(pic));
                // Uses the same anchor test as the badge: with an anchor the live tab opens,
                // otherwise the default tab.
                if (show) {
                    MatchRouter.openMatchTab(mContext, mMatch.matchId, 5, "直播");
                } else {
                    MatchRouter.openMatchTabDefault(mContext, mMatch.matchId, 5);
                }
            });

            // Only type 1 rows show set and game scores, serving side, odds and the push
            // animation.
            if (type == 1) {
                MatchScheduleTodayPeriodBean period = mMatch.period;
                if (period != null) {
                    MatchScheduleTodayPeriodItemBean period1 = period.Period1;
                    MatchScheduleTodayPeriodItemBean period2 = period.Period2;
                    MatchScheduleTodayPeriodItemBean period3 = period.Period3;
                    MatchScheduleTodayPeriodItemBean period4 = period.Period4;
                    MatchScheduleTodayPeriodItemBean period5 = period.Period5;
                    MatchScheduleTodayPeriodItemBean period6 = period.Period6;
                    MatchScheduleTodayPeriodItemBean period7 = period.Period7;
                    if (period1 != null && period2 != null && period3 != null && period4 != null && period5 != null) {
                        if (period6 != null && period7 != null) {
                            period1 = period3;
                            period2 = period4;
                            period3 = period5;
                            period4 = period6;
                            period5 = period7;
                        } else if (period6 != null) {
                            period1 = period2;
                            period2 = period3;
                            period3 = period4;
                            period4 = period5;
                            period5 = period6;
                        }
                    }

                    if (null != period1) {
                        Integer value = period1.team1;
                    }
                    if (null != period2) {
                        Integer value = period2.team1;
                    }
                    if (null != period3) {
                        Integer value = period3.team1;
                    }
                    if (null != period4) {
                        Integer value = period4.team1;
                    }
                    if (null != period5) {
                        Integer value = period5.team1;
                    }
                }

                // Null scores become empty strings so the labels are cleared, not filled with
                // "null".
                String guestScore = mMatch.guestGameScore == null ? "" : mMatch.guestGameScore;
                String hostScore = mMatch.hostGameScore == null ? "" : mMatch.hostGameScore;
                // The previous texts are read before the labels are overwritten below; the push
                // check compares the new scores to them, so moving these reads after setText would
                // hide every change.
                String prevHostScoreText = ((TextView) helper.getView(R.id.sl3)).getText().toString();
                String prevGuestScoreText = ((TextView) helper.getView(R.id.slo)).getText().toString();
                //赢几盘
                helper.setText(R.id.sl3, "" + hostScore);
                helper.setText(R.id.slo, "" + guestScore);

                //赢的局
                helper.setGone(R.id.slr, true);
                helper.setText(R.id.slr, "" + mMatch.guestTeamScore);
                helper.setGone(R.id.sld, true);
                helper.setText(R.id.sld, "" + mMatch.hostTeamScore);

                // String.valueOf writes the current game values as given, so a null shows as the
                // text "null".
                helper.setText(R.id.sb8, String.valueOf(mMatch.hostCurrentDisk));
                helper.setText(R.id.sbs, String.valueOf(mMatch.guestCurrentDisk));

                // Whether the current game labels appear depends on the match being in play.
                if (mMatch.isPlaying()) {
                    helper.setGone(R.id.sb8, true);
                    helper.setGone(R.id.sbs, true);
                } else {
                    helper.setGone(R.id.sb8, false);
                    helper.setGone(R.id.sbs, false);
                }

                // At status 3 and above both serving areas are hidden; below it, side 1 shows only
                // sl5, side 2 shows only slk, and any other value shows neither.
                if (mMatch.getStatus() >= 3) {
                    helper.setVisible(R.id.sbm, false);
                    helper.setVisible(R.id.sbp, false);
                } else {
                    helper.setVisible(R.id.sbm, true);
                    helper.setVisible(R.id.sbp, true);
                    int side = mMatch.side;
                    if (side == 1) {
                        helper.setVisible(R.id.slk, false);
                        helper.setVisible(R.id.sl5, true);
                    } else if (side == 2) {
                        helper.setVisible(R.id.slk, true);
                        helper.setVisible(R.id.sl5, false);
                    } else {//不显示
                        helper.setVisible(R.id.slk, false);
                        helper.setVisible(R.id.sl5, false);
                    }
                }

                // Status 4 or status code 41 or 42 hides the two views scr and sc3.
                boolean isHide = 4 == mMatch.status || 41 == mMatch.statusCode
                        || 42 == mMatch.statusCode;
                helper.setVisible(R.id.scr, !isHide);
                helper.setVisible(R.id.sc3, !isHide);
                // Runs for type 1 rows only.
                setOds(helper, mMatchScheduleScoreBean, position);

                // Runs only while the flag is set; goalAnim clears it when its blink ends. Both
                // scores first turn green and old animations are cleared.
                if (mMatch.isPlaying() && mMatch.isScorePush) {
                    TextView tx3 = (TextView) helper.getView(R.id.sl3);
                    String hostScoreText = prevHostScoreText;
                    TextView tx2 = (TextView) helper.getView(R.id.slo);
                    String guestScoreText = prevGuestScoreText;
                    tx3.setTextColor(0xff88c31c);
                    tx2.setTextColor(0xff88c31c);
                    tx3.clearAnimation();
                    tx2.clearAnimation();

                    // Only one side blinks per bind and the host is checked first. For example,
                    // old texts "1" and "0" with new host "2" blink the host; a new value of "0"
                    // never blinks.
                    if (null != mMatch.hostGameScore && !mMatch.hostGameScore.isEmpty()) {
                        if (!mMatch.hostGameScore.equals(hostScoreText) && !mMatch.hostGameScore.equals("0")) {
                            goalAnim(tx3, mMatch);
                            ScoreListViewHelper.startScoreBlink(tv_host, mMatch, 4);
                        } else if (mMatch.guestGameScore != null && !guestScoreText.equals(mMatch.guestGameScore) && !mMatch.guestGameScore.equals("0")) {
                            goalAnim(tx2, mMatch);
                            ScoreListViewHelper.startScoreBlink(tv_guest, mMatch, 4);
                        }
                    }
                }
            }

            //热度标签
            TextView hotValueView = helper.getView(R.id.zgs);
            ImageView hotIvView = helper.getView(R.id.zg0);
            LottieAnimationView hotLottieView = helper.getView(R.id.zge);

            // Above 9999 the badge reads "9999+" in red with the Lottie view; 9999 or less shows
            // the number with the static icon.
            if (mMatch.getHotValue() > 9999) {
                hotValueView.setText("9999+");
                hotValueView.setTextColor(Color.parseColor("#E43232"));

                hotIvView.setVisibility(View.GONE);
                hotLottieView.setVisibility(View.VISIBLE);
            } else {
                hotValueView.setText("" + mMatch.getHotValue());
                // The eight-digit string is read by Color.parseColor as alpha then RGB.
                hotValueView.setTextColor(Color.parseColor("#4F60803D"));
                hotValueView.setVisibility(View.VISIBLE);
                hotIvView.setVisibility(View.VISIBLE);

                hotLottieView.setVisibility(View.GONE);
            }
        }

        TextView hostTeamRankView = helper.getView(R.id.sla);
        TextView guestTeamRankView = helper.getView(R.id.sl4);
        // The stored switch defaults to false, so ranks stay hidden until it is turned on.
        boolean isShowRank = MmkvStore.getBooleanOrDefault("t_matchSort_tenis", false);
        // Header items have already returned, so here mMatch is only null when the match row has
        // no match; both rank views are then hidden.
        if (isShowRank && mMatch != null) {
            helper.setVisibleGone(R.id.sl4, true);
            helper.setVisibleGone(R.id.sla, true);

            if (!TextUtils.isEmpty(mMatchScheduleScoreBean.getMatch().guestTeamRank)) {
                // A rank such as 12 shows as "[12]"; an empty rank clears the label.
                guestTeamRankView.setText("[" + mMatchScheduleScoreBean.getMatch().guestTeamRank + "]");
            } else {
                guestTeamRankView.setText("");
            }

            if (!TextUtils.isEmpty(mMatchScheduleScoreBean.getMatch().hostTeamRank)) {
                hostTeamRankView.setText("[" + mMatchScheduleScoreBean.getMatch().hostTeamRank + "]");
            } else {
                hostTeamRankView.setText("");
            }
        } else {
            helper.setVisibleGone(R.id.sl4, false);
            helper.setVisibleGone(R.id.sla, false);
        }
    }

    /**
     * Gives the score a highlight background and a horizontal padding of dp_2, then pulses its
     * alpha.
     */
    private void goalAnim(final TextView scoreTv, final MatchScheduleListItemBean item) {
        scoreTv.setTextColor(0xff88c31c);
        scoreTv.setBackgroundResource(R.drawable.l29);
        int dimensionPixelOffset = (int) AppUtils.getDimension2(R.dimen.dp_2);
        scoreTv.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha runs 0.3 to 1 over 1000 ms; REVERSE with repeat count 6 gives seven passes, about
        // seven seconds, ending at full opacity.
        ValueAnimator iv1Anim = alpha(scoreTv, 0.3f, 1f, 1000, 0);
        iv1Anim.setRepeatMode(ValueAnimator.REVERSE);
        iv1Anim.setRepeatCount(6);//次数
        animatorSet.play(iv1Anim);
        animatorSet.start();
        // The listener is added after start, but the end callback only comes later, so it still
        // runs.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != scoreTv) {
                    // Restores the plain background and drops the padding added at the start.
                    scoreTv.setBackgroundResource(R.drawable.ga);
                    scoreTv.setPadding(0, 0, 0, 0);
                }
                if (null != item) {
                    // Clearing the flag on the shared match object stops later binds from
                    // replaying the animation for the same score.
                    item.isScorePush = false;
                }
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
     * Starts by clearing the text and hiding the icon, so a recycled row never keeps the last
     * row's icon.
     */
    private void showTeamName(String name, TextView textView, ImageView icon) {
        textView.setText("");
        icon.setVisibility(View.INVISIBLE);
        // Negative when the name is wider than 198 dp; for example, 594 px of room against a 650
        // px name gives -56.
        float txtWidth = DensityUtils.dpToPx(198) - textView.getPaint().measureText(name);
        int texLength = 0;
        // With -56, suffixes grow from the end until their width reaches 56 px. The empty suffix
        // never does, and the whole name always does, since its width plus the negative room
        // equals the 198 dp budget. So the icon shows exactly when the name overflows.
        if (txtWidth < 0) {
            // 从末尾起找出能补足超出宽度的字符数
            for (int i = 0; i <= name.length(); i++) {
                String substring = name.substring(name.length() - i);
                if ((double) txtWidth + textView.getPaint().measureText(substring) >= 0) {
                    texLength = i;
                    break;
                }
            }
        }
        // The full name is always set; the icon only marks that it overflows the 198 dp budget.
        textView.setText(name);
        if (texLength > 0) {
            icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds but does not start a linear alpha animator with the given start delay and duration;
     * the caller owns starting it.
     */
    public static ObjectAnimator alpha(View view, float from, float to, long animTime, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(animTime);
        return animator;
    }

    private String intToStr(Integer num) {
        if (null != num && num != -1) {
            return String.valueOf(num);
        }
        return "";
    }

    private void alterScoreColor(final TextView scoreTv, final MatchScheduleListItemBean item) {
        scoreTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zv2));
        scoreTv.setTextColor(Color.WHITE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                item.isScorePush = false;
                scoreTv.setTextColor(0xff9f6324);
                scoreTv.setBackground(null);
            }
        }, 3000);
    }

    /**
     * 赔率盘口显示
     */
    private void setOds(BaseViewHolder helper, final MatchScheduleScoreBean matchScheduleListItemBean, final int position) {
        // The app-wide odds type defaults to 1 when the stored value can't be parsed; only type 1
        // and 2 score items get odds.
        if (helper == null || matchScheduleListItemBean == null) return;
        String ovalue0 = "";
        String ovalue = "";
        String ovalue1 = "";
        int type = ParseUtils.parseIntOrDefault(AppConfig.instance.getValue(), 1);
        int ScoreType = matchScheduleListItemBean.getType();
        if (ScoreType != 1 && ScoreType != 2)
            return;
        final ViewGroup telLayout = helper.getView(R.id.sj5);

        final TextView tv1 = helper.getView(R.id.sbe);
        final TextView tv2 = helper.getView(R.id.sba);
        final TextView tv3 = helper.getView(R.id.sb4);
        // On detach, the three odds views are handed to odsManager to be cleared and the position
        // is logged.
        BaseHotMatchProvider.setDetachListener(helper.itemView, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (null != odsManager) {
                    odsManager.clearView(tv1);
                    odsManager.clearView(tv2);
                    odsManager.clearView(tv3);
                    Logger.info("0xdetach", "positon=" + position);
                }
            }
        });

        MatchScheduleListItemBean match = matchScheduleListItemBean.getMatch();
        if (match != null) {
            int matchStatus = match.getStatus();
            MatchOdsItemBean matchOdsItemBean = getOdsItemByType(match.getOds(), type, matchStatus);
            // An item whose active value is "0" shows only the closed marker in the middle view.
            if (matchOdsItemBean != null) {
                //active为"0"时显示封
                if ("0".equals(matchOdsItemBean.getActive())) {
                    ovalue0 = "封";
                } else {
                    // Status 1 or 2 reads the current values and status 3 or 4 reads the
                    // zero-suffixed values; any other status leaves all three strings empty.
                    if (matchStatus == 1 || matchStatus == 2) {
                        // Odds type 2 fills the two outer views, while every other type fills only
                        // the middle one.
                        if (type != 2) {
                            ovalue0 = matchOdsItemBean.getOvalue();
                        } else {
                            ovalue1 = matchOdsItemBean.getValueForType2();
                            ovalue = matchOdsItemBean.getValueForType1();
                        }
                    } else if (matchStatus == 3 || matchStatus == 4) {
                        if (type != 2) {
                            ovalue0 = matchOdsItemBean.getOvalue0();
                        } else {
                            ovalue1 = matchOdsItemBean.getValue0ForType2();
                            ovalue = matchOdsItemBean.getValue0ForType1();
                        }
                    }
                }
            }
        }
        // All three views are always written, so a row with no odds item clears the values of a
        // recycled row.
        tv1.setText(ovalue1);
        tv2.setText(ovalue0);
        tv3.setText(ovalue);

        if (match != null) {
            // The three colors map in order to tv1, tv2 and tv3, and computeColors is called
            // before saveOds records the same three strings for this match and type.
            int[] colors = odsManager.computeColors(match.getMatchId(), type, ovalue1, ovalue0, ovalue);
            odsManager.applyColor(tv1, colors[0]);
            odsManager.applyColor(tv2, colors[1]);
            odsManager.applyColor(tv3, colors[2]);
            Logger.info("0xmatchhPush", "/gName="
                    + ValueUtils.nonNullString(match.getGuestTeamName())
                    + "/hName=" + ValueUtils.nonNullString(match.getHostTeamName())
                    + "/color1=" + colors[0]
                    + "/color2=" + colors[1]
                    + "/color3=" + colors[2]);
            odsManager.saveOds(match.getMatchId(), type, ovalue1, ovalue0, ovalue);
        }

    }

    /**
     * Type 1 maps to _121, 2 to _128 and 3 to _122. At status 2 only that key is used; at any
     * other status its null falls back to _1, _2 or _3. For example, type 2 at status 3 with _128
     * null returns _2. Any other type, or no ods, gives null.
     */
    private MatchOdsItemBean getOdsItemByType(MatchOdsBean ods, int type, int matchStatus) {
        if (ods == null) return null;
        switch (type) {
            case 1:
                if (matchStatus == 2)
                {
                    return ods.get_121();
                } else {
                    return ods.get_121() != null ? ods.get_121() : ods.get_1();
                }

            case 2:
                if (matchStatus == 2) {
                    return ods.get_128();
                } else {
                    return ods.get_128() != null ? ods.get_128() : ods.get_2();
                }


            case 3:
                if (matchStatus == 2) {
                    return ods.get_122();
                } else {
                    return ods.get_122() != null ? ods.get_122() : ods.get_3();
                }
        }
        return null;
    }
}
