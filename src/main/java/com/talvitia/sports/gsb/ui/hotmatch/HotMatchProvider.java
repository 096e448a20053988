/*
 * Binds a full hot-match row from a HotMatchScoreBean. convert fills the league, kickoff time,
 * teams and ranks, like button, event timeline, card counts, score, status clock and heat counter,
 * then passes the odds strip to bindAdView when the match carries adO. bindAdView uses pickOdsItem
 * to choose an odds entry from the configured odds type and the match status, writes three odds
 * cells, and asks the shared BasketballItemCallback for their colors. Through the base class's
 * per-row detach listener, that same callback is told to recycle the cells when a row leaves the
 * window.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchEventBean;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.match.widget.ScoreListEventLayout;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config2.AppConfig;
import app.config2.PrefsHolder;
import app.feature.FlagGroupC;
import app.helper.DisplayTextUtils;
import app.log.Logger;
import app.schedule.MatchEventCache;
import skin.ColorUtils2;

/**
 * 热门赛事
 */
public class HotMatchProvider extends BaseHotMatchProvider {
    /**
     * Shared by every instance; it renders the kickoff as 24-hour hours and minutes, for example
     * 19:05.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Paint textPaint = new Paint();

    /**
     * Created once per provider and shared by every row it binds, so odds colors and recycled
     * cells from all rows go through this one object.
     */
    private BasketballItemCallback oddsHelper;

    public HotMatchProvider(Context context) {
        super(context);
        textPaint.setTextSize(AppUtils.getDimension2(R.dimen.sp_14));
        oddsHelper = new BasketballItemCallback();
    }

    /**
     * Returns the odds entry for odds type 1, 2 or 3. While matchStatus is 2 only the first entry
     * of the pair (_121, _128, _122) is used, even when it is null; for any other status that
     * entry falls back to the plain one (_1, _2, _3). Example: type 2 with status 1 and get_128
     * null gives get_2. A null ods or any other type gives null.
     */
    private MatchOdsItemBean pickOdsItem(MatchOdsBean ods, int oddsType, int matchStatus) {
        if (ods == null) return null;
        if (oddsType == 1) {
            if (matchStatus == 2) return ods.get_121();
            return ods.get_121() != null ? ods.get_121() : ods.get_1();
        } else if (oddsType == 2) {
            if (matchStatus == 2) return ods.get_128();
            return ods.get_128() != null ? ods.get_128() : ods.get_2();
        } else if (oddsType == 3) {
            if (matchStatus == 2) return ods.get_122();
            return ods.get_122() != null ? ods.get_122() : ods.get_3();
        }
        return null;
    }

    /**
     * Declares a single row type, view type 1, inflated from z1g; the adapter has to dispatch that
     * type to this provider.
     */
    public List<LayoutItem> getLayouts() {
        List<LayoutItem> items = new ArrayList<>();
        items.add(new LayoutItem(1, R.layout.z1g));
        return items;
    }

    /**
     * The branches below set both states of each view they touch, because the holder is recycled
     * and would otherwise keep the previous match's values. A bean without a match returns early
     * and leaves the row as it was.
     */
    public void convert(BaseViewHolder helper, HotMatchScoreBean scoreBean, int position) {
        MatchScheduleListItemBean bean = scoreBean.getMatch();
        if (bean == null) return;
        TextView leagueName = helper.getView(R.id.zhb);
        TextView matchTime = helper.getView(R.id.zzj);
        TextView timeType = helper.getView(R.id.sjb);
        ShineButton btnLike = helper.getView(R.id.zgr);

        ImageView guestLogo = helper.getView(R.id.sjp);
        ImageView hostLogo = helper.getView(R.id.sjm);
        TextView guestTv = helper.getView(R.id.sj0);
        TextView hostTv = helper.getView(R.id.sjt);
        ImageView guestRedIcon = helper.getView(R.id.sje);
        ImageView guestHotIcon = helper.getView(R.id.sjw);
        ImageView hostRedIcon = helper.getView(R.id.sj8);
        ImageView hostHotIcon = helper.getView(R.id.sjz);
        TextView guestRankTv = helper.getView(R.id.sja);
        TextView hostRankTv = helper.getView(R.id.sjs);
        TextView gestScore = helper.getView(R.id.sjc);
        TextView hostScore = helper.getView(R.id.sj4);
        ImageView sportIcon = helper.getView(R.id.sjr);


        leagueName.setText(DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.leagueName, bean.tcLeagueName, bean.enLeagueName, 0, 0));
        leagueName.setTextColor(DisplayTextUtils.parseColorOr(bean.getLeagueColor(), ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF)));
        ImageLoader.loadMipmapPlaceholder(context, bean.guestTeamLogo, guestLogo);
        ImageLoader.loadMipmapPlaceholder(context, bean.hostTeamLogo, hostLogo);
        matchTime.setText(DateUtils2.format(bean.matchTime, timeFormat));

        boolean isHostTeamRank = false;
        boolean isGuestTeanName = false;
        // A rank such as 3 is shown as [3]; an empty or null rank clears the text.
        if (!TextUtils.isEmpty(bean.guestTeamRank)) {
            guestRankTv.setText("[" + bean.guestTeamRank + "]");
            isGuestTeanName = true;
        } else {
            guestRankTv.setText("");
            isGuestTeanName = false;
        }
        if (!TextUtils.isEmpty(bean.hostTeamRank)) {
            hostRankTv.setText("[" + bean.hostTeamRank + "]");
            isHostTeamRank = true;
        } else {
            hostRankTv.setText("");
            isHostTeamRank = false;
        }
        setTeamName(DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.hostTeamName, bean.tcHostTeamName, bean.enHostTeamName, 1, 0), hostTv, hostRedIcon, isHostTeamRank);
        setTeamName(DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.guestTeamName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, 0), guestTv, guestRedIcon, isGuestTeanName);


        btnLike.setChecked(bean.focus == 1);
        // The like button is visible and clickable only while getStatus() is 1. In every other
        // state it is made INVISIBLE and its click listener is cleared, so a reused row does not
        // keep the earlier binding.
        if (bean.getStatus() == 1) {
            btnLike.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.zgr);
        } else {
            btnLike.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.zgr, null);
        }


        ScoreListEventLayout eventLayout = helper.getView(R.id.sjy);
        // The layout may not contain the timeline view, hence the null check. The timeline appears
        // only for a playing match that the user follows, and only while the f_Axis setting is on
        // (true when unset). It reads the events cached under matchId and also stores them on the
        // bean.
        if (eventLayout != null) {
            boolean axisEnabled = MmkvStore.getBooleanOrDefault("f_Axis", true);
            if (bean.isPlaying() && bean.focus == 1 && axisEnabled) {
                MatchEventBean eventData = MatchEventCache.getInstance().get(bean.matchId);
                bean.matchEventBean = eventData;
                eventLayout.setVisibility(View.VISIBLE);
                eventLayout.setEventData(bean.hostTeamLogo, bean.guestTeamLogo, bean.matchId, bean.timePlayed, eventData);
            } else {
                eventLayout.setVisibility(View.GONE);
            }
        }

        ScoreListViewHelper.loadSportIcon(bean, sportIcon, context);
        MatchScheduleTodayStatsResponseItemBean kp = bean.penalty;
        // With penalty data, red counts go through updateScoreText, which also receives the bean,
        // and yellow counts go through setCountText. Without penalty data all four counts are set
        // to 0, so no earlier match's cards remain.
        if (kp != null) {
            ScoreListViewHelper.updateScoreText(helper, R.id.sjo, kp.getHostRed(), bean);
            ScoreListViewHelper.setCountText(helper, R.id.sjn, kp.getHostYellow());
            ScoreListViewHelper.updateScoreText(helper, R.id.sjf, kp.getGuestRed(), bean);
            ScoreListViewHelper.setCountText(helper, R.id.sji, kp.getGuestYellow());
        } else {
            ScoreListViewHelper.setCountText(helper, R.id.sjo, 0);
            ScoreListViewHelper.setCountText(helper, R.id.sjn, 0);
            ScoreListViewHelper.setCountText(helper, R.id.sjf, 0);
            ScoreListViewHelper.setCountText(helper, R.id.sji, 0);
        }
        ScoreListViewHelper.setTextOrHide(helper, R.id.lcu, bean.getJcRound());
        ScoreListViewHelper.setCountVisibleWhenEnabledAlt(helper, R.id.nc,
                bean.getHasTips());
        ScoreListViewHelper.setCountVisibleWhenEnabled(helper, R.id.sj1, bean.getHasHot());

        // Two checks decide the score. With status 4, or status code 41 or 42, the row shows red
        // zeros unless getStatus() is 1 or 4. Otherwise the real scores are shown, again unless
        // getStatus() is 1 or 4, which always gives grey dashes.
        if (4 == bean.status || 41 == bean.statusCode || 42 == bean.statusCode) {
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {
                hostScore.setText("-");
                gestScore.setText("-");
                hostScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
                gestScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                hostScore.setText("0");
                gestScore.setText("0");
                hostScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
                gestScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
            }
        } else {
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {
                hostScore.setText("-");
                gestScore.setText("-");
                hostScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
                gestScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                // A null or -1 score becomes an empty cell through formatCount.
                String finalHostScore = formatCount(ScoreListViewHelper.getTeamScore(true, bean));
                String finalGuestScore = formatCount(ScoreListViewHelper.getTeamScore(false, bean));
                hostScore.setText(finalHostScore);
                gestScore.setText(finalGuestScore);
                hostScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
                gestScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
            }
        }
        timeType.setText(ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, bean.timePlayed, 1));
        // Only status 2 turns the status text red; every other status uses the grey skin color.
        timeType.setTextColor(bean.status == 2 ? 0xFFF26161 : ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
        if (bean.status == 2) {
            // setGone shows the flicker clock when the status label is a count and hides it (GONE)
            // otherwise. The clock is only touched while status is 2.
            boolean isNumeric = ScoreListViewHelper.isCountText(bean.statusLable);
            helper.setGone(R.id.lk1, isNumeric);
            FlickerClock flickerClock = helper.getView(R.id.lk1);
            flickerClock.show(isNumeric);
            if (bean.isScorePush) { // 主客队推送动画
                ScoreListViewHelper.highlightChangedScores(hostScore, gestScore, bean);
            }
        }
        // Both heat markers start hidden. One is shown only when the total scores are level and
        // the current period has a leader: 1-1 overall with the current period at 3-1 marks the
        // host. A tied period leaves both hidden.
        guestHotIcon.setVisibility(View.INVISIBLE);
        hostHotIcon.setVisibility(View.INVISIBLE);


        if (bean.hostTeamScore == bean.guestTeamScore) {
            if (bean.period != null && bean.period.getCurrent() != null) {
                if (bean.period.getCurrent().getTeam1() > bean.period.getCurrent().getTeam2()) {
                    hostHotIcon.setVisibility(View.VISIBLE);
                    guestHotIcon.setVisibility(View.INVISIBLE);
                } else if (bean.period.getCurrent().getTeam1() < bean.period.getCurrent().getTeam2()) {
                    hostHotIcon.setVisibility(View.INVISIBLE);
                    guestHotIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        ScoreListViewHelper.bindStatusText(bean, helper, context);
        ScoreListViewHelper.bindMatchClick((ViewGroup) helper.getView(R.id.lhr), bean, 1);

        setHotValue(helper, bean.getHotValue());
        // The odds strip is bound only for beans that carry adO; otherwise its container is
        // hidden.
        if (bean.adO != null) {
            bindAdView(helper, bean, position);
        } else {
            helper.setVisible(R.id.sj5, false);
        }
        // Registers the sjk view for the adapter's child-click handling on every bind.
        helper.addOnClickListener(R.id.sjk);
    }

    /**
     * Counts above 9999 are capped. For example, 12000 shows 9999+ in red, with the animation
     * playing in place of the static icon. A count of 9999 or less shows the number in grey, with
     * the static icon and no animation view.
     */
    private void setHotValue(BaseViewHolder helper, int hotValue) {
        TextView hotIcon = helper.getView(R.id.zgs);
        ImageView hotIconImage = helper.getView(R.id.zg0);
        LottieAnimationView zgeLottie = helper.getView(R.id.zge);
        if (hotValue > 9999) {
            hotIcon.setText("9999+");
            hotIcon.setTextColor(Color.parseColor("#f26161"));
            hotIconImage.setVisibility(View.GONE);
            zgeLottie.setVisibility(View.VISIBLE);
            zgeLottie.playAnimation();
        } else {
            hotIcon.setText(hotValue + "");
            hotIcon.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            hotIcon.setVisibility(View.VISIBLE);
            hotIconImage.setVisibility(View.VISIBLE);
            zgeLottie.setVisibility(View.GONE);
        }
    }


    /**
     * Turns a null or -1 score into an empty string and prints any other value as is; for example,
     * 2 gives 2.
     */
    private String formatCount(Integer count) {
        if (count == null || count == -1) return "";
        return String.valueOf(count);
    }

    /**
     * Shows the icon beside the name only when the name is longer than six characters: a
     * seven-character name shows it, and six or fewer hide it. Any exception while setting
     * visibility falls back to setting the text alone.
     */
    private void setTeamName(final String cv, TextView tvTeamName, final ImageView rankTagIcon, boolean flag) {
        try {
            tvTeamName.setText(cv);
            if (!TextUtils.isEmpty(cv) && cv.length() > 6) {
                rankTagIcon.setVisibility(View.VISIBLE);
            } else {
                rankTagIcon.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            tvTeamName.setText(cv);
        }
    }

    /**
     * Rows whose match is not finished, playing or waiting are left untouched. The odds type is
     * the configuration value parsed as an int, defaulting to 1 when it does not parse.
     */
    public void bindAdView(BaseViewHolder helper, MatchScheduleListItemBean bean, int posizion) {
        if (helper == null || bean == null) return;
        int oddsType = ParseUtils.parseIntOrDefault(AppConfig.config.getValue(), 1);

        if (bean.isFinished() || bean.isPlaying() || bean.isWaiting()) {
            ViewGroup adContainer = helper.getView(R.id.sj5);
            adContainer.setVisibility(View.VISIBLE);
            TextView tvOring0 = helper.getView(R.id.sj9);
            TextView tvOring1 = helper.getView(R.id.sj6);
            TextView tvOrig2 = helper.getView(R.id.sjx);

            String org0 = "";
            String org1 = "";
            String org2 = "";

            // When the row leaves the window, the three odds cells are handed back to oddsHelper.
            // A listener is set on every bind that reaches this point, replacing the one from the
            // previous bind.
            setDetachListener(helper.itemView, new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (oddsHelper != null) {
                        oddsHelper.recycleView(tvOring0);
                        oddsHelper.recycleView(tvOring1);
                        oddsHelper.recycleView(tvOrig2);
                        Logger.info("0xdetach", "positon=" + posizion);
                    }
                }
            });
            int visible = View.GONE;
            if (FlagGroupC.isOption06()) { // 显示赔率
                visible = View.VISIBLE;
            } else {
                visible = View.INVISIBLE;
            }
            // An option flag decides whether odds show. When the flag is off the strip becomes
            // INVISIBLE, keeping its space, rather than GONE.
            adContainer.setVisibility(visible);
            int status = bean.getStatus();
            MatchOdsBean oddsBean = bean.getOds();
            MatchOdsItemBean item = pickOdsItem(oddsBean, oddsType, status);
            // Cells are filled by odds type and status. Types 1 and 3 put one value in the middle
            // cell, while type 2 fills the two outer cells. Statuses 1 and 2 read the current
            // values, 3 and 4 read the 0 getters, and any other status leaves all three cells
            // empty. An entry whose active is 0 fills only the middle cell.
            if (item != null) {
                if (!"0".equals(item.getActive())) {
                    if (status == 1 || status == 2) {
                        if (oddsType != 2) {
                            org1 = item.getOvalue();
                        } else {
                            org0 = item.getValueForType2();
                            org2 = item.getValueForType1();
                        }
                    } else if (status == 3 || status == 4) {
                        if (oddsType != 2) {
                            org1 = item.getOvalue0();
                        } else {
                            org0 = item.getValue0ForType2();
                            org2 = item.getValue0ForType1();
                        }
                    }
                } else {
                    //显示封盘
                    org1 = "封";
                }
            } else {
                // Without an entry the middle cell gets the search odds; concatenating onto an
                // empty string turns a null result into the text null.
                org1 += bean.getSearchOds();
            }
            // A value that is the text null is not written, so that cell keeps what it showed
            // before.
            if (!org0.equals("null")) {
                tvOring0.setText(org0);
            }
            if (!org1.equals("null")) {
                tvOring1.setText(org1);
            }
            if (!org2.equals("null")) {
                tvOrig2.setText(org2);
            }
            // Colors are fetched for the new values before updateOdds receives the same values,
            // and the three results map to the three cells in order.
            int[] colores = oddsHelper.getOddsValues(bean.getMatchId(), oddsType, org0, org1, org2);
            oddsHelper.bindOddsText(tvOring0, colores[0]);
            oddsHelper.bindOddsText(tvOring1, colores[1]);
            oddsHelper.bindOddsText(tvOrig2, colores[2]);
            oddsHelper.updateOdds(bean.getMatchId(), oddsType, org0, org1, org2);
        }
    }
}
