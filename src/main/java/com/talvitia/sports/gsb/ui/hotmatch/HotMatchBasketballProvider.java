/*
 * Binds the basketball rows of the hot match list. Each row shows the league, team logos, names
 * and ranks, a focus button, scores, status, a flicker clock, live odds and a hot count.
 * bindMatchItem fills these views and calls bindLiveOdds. bindLiveOdds uses selectOds to choose an
 * odds entry from the configured odds type and the match status, turns it into up to three texts,
 * and passes them to the provider's BasketballItemCallback. That callback colors the texts and
 * saves them per matchId. A detach listener set on each bind releases the three odds views from
 * the callback when the row leaves the window.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config2.AppConfig;
import app.config2.PrefsHolder;
import app.helper.DisplayTextUtils;
import app.log.Logger;
import skin.ColorUtils2;

/**
 * 热门比赛列表项（篮球）
 */
public class HotMatchBasketballProvider extends BaseHotMatchProvider {

    private float timeGap = 0F;
    /**
     * Per-instance formatter for match times as 24-hour hour and minute, for example 19:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Created once in the constructor and shared by every row this provider binds. Odds texts for
     * any match are colored and saved through it by matchId and odds type.
     */
    private BasketballItemCallback basketballHelper;

    public HotMatchBasketballProvider(Context context) {
        super(context);

        timeGap = AppResources.INSTANCE.dp2px(8.5F);
        basketballHelper = new BasketballItemCallback();
    }

    public List<LayoutItem> getItemTypes() {
        List<LayoutItem> lst = new ArrayList<>();
        lst.add(new LayoutItem(2, R.layout.z17));
        return lst;
    }

    /**
     * Returns early when there is no match. Every other path sets each text, color and visibility
     * it touches, because the row may be a recycled view showing another match.
     */
    public void bindMatchItem(BaseViewHolder helper, final HotMatchScoreBean item, final int position) {
        final MatchScheduleListItemBean bean = item.getMatch();
        if (bean == null) return;

        TextView matchLeague = helper.getView(R.id.zhb);
        TextView matchTv = helper.getView(R.id.zzj);
        final TextView status = helper.getView(R.id.sjb);
        final ShineButton favorite = helper.getView(R.id.zgr);
        ImageView guestLogo = helper.getView(R.id.sjp);
        ImageView hostLogo = helper.getView(R.id.sjm);
        TextView guestTeams = helper.getView(R.id.sj0);
        TextView hostTeams = helper.getView(R.id.sjt);
        final ImageView teamTipsGuest = helper.getView(R.id.sje);
        final ImageView teamTipsHost = helper.getView(R.id.sj8);
        TextView guestRank = helper.getView(R.id.sja);
        TextView hostRank = helper.getView(R.id.sjs);

        final TextView guestScore = helper.getView(R.id.sjc);
        final TextView hostScore = helper.getView(R.id.sj4);

        ImageView categoryImage = helper.getView(R.id.sjr);

        // 设置比赛名称
        String leagueName = DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.leagueName, bean.tcLeagueName, bean.enLeagueName, 0, 0);
        matchLeague.setText(leagueName);
        matchLeague.setTextColor(DisplayTextUtils.parseColorOr(bean.getLeagueColor(), ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF)));

        // 设置主客队logo
        ImageLoader.loadMipmapPlaceholder(context, bean.guestTeamLogo, guestLogo);
        ImageLoader.loadMipmapPlaceholder(context, bean.hostTeamLogo, hostLogo);

        // 设置比赛时间
        matchTv.setText(DateUtils2.formatTime(bean.matchTime, timeFormat));

        // 设置队伍名称
        boolean isGuestsVisible = false;
        boolean isHostVisible = false;
        // A rank is wrapped in brackets, so "3" shows as "[3]". An empty or null rank clears the
        // text so that a recycled row does not keep the old rank.
        if (!TextUtils.isEmpty(bean.guestTeamRank)) {
            guestRank.setText("[" + bean.guestTeamRank + "]");
            isGuestsVisible = true;
        } else {
            guestRank.setText("");
        }
        if (!TextUtils.isEmpty(bean.hostTeamRank)) {
            hostRank.setText("[" + bean.hostTeamRank + "]");
            isHostVisible = true;
        } else {
            hostRank.setText("");
        }

        // Picks one of the three name variants according to the display mode read from
        // PrefsHolder. The same call pattern, with a different fourth argument, is used for the
        // league name above.
        String hostTeamName = DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.hostTeamName, bean.tcHostTeamName, bean.enHostTeamName, 1, 0);
        setTeamName(hostTeamName, hostTeams, teamTipsHost, isHostVisible);
        String guestTeamName = DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), bean.guestTeamName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, 0);
        setTeamName(guestTeamName, guestTeams, teamTipsGuest, isGuestsVisible);

        // 设置关注
        favorite.setChecked(bean.focus == 1);

        ScoreListViewHelper.setTextOrHide(helper, R.id.lcu, bean.getJcRound());
        // 设置Tips显示隐藏
        ScoreListViewHelper.setCountVisibleWhenEnabledAlt(helper, R.id.nc, bean.getHasTips());
        // 设置Hot显示隐藏
        ScoreListViewHelper.setCountVisibleWhenEnabled(helper, R.id.sj1, bean.getHasHot());

        // The focus button is usable only when getStatus() is 1. For other statuses it is made
        // INVISIBLE, which keeps its layout space, and its click listener is set to null so the
        // recycled view does not respond to taps.
        boolean isStateBegin = bean.getStatus() == 1;
        if (isStateBegin) {
            favorite.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.zgr);
        } else {
            favorite.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.zgr, null);
        }

        // 设置比赛分类图片
        ScoreListViewHelper.loadSportIcon(bean, categoryImage, context);

        bindLiveOdds(helper, bean, position);

        // 设置比分
        int status2 = bean.status;
        int statusCode = bean.statusCode;
        // isPostpone is true for status 4 or statusCode 41 or 42. In both branches, status 1 or 4
        // shows "-" in grey. Any other status shows red digits: the real team scores when not
        // postponed, and "0" for both teams when postponed.
        boolean isPostpone = (4 == status2 || 41 == statusCode || 42 == statusCode);
        if (!isPostpone) {
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {
                hostScore.setText("-");
                guestScore.setText("-");
                hostScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                // A null score or -1 turns into an empty string through integerToText, so the view
                // stays blank and shows no number.
                hostScore.setText(integerToText(ScoreListViewHelper.getTeamScore(true, bean)));
                guestScore.setText(integerToText(ScoreListViewHelper.getTeamScore(false, bean)));
                hostScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
                guestScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
            }
        } else {
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {
                hostScore.setText("-");
                guestScore.setText("-");
                hostScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                hostScore.setText("0");
                guestScore.setText("0");
                hostScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
                guestScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
            }
        }

        // 比赛状态，进行中显示为红色（#f26161）
        status.setText(ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, bean.timePlayed, 2));
        // Only status 2 paints the status text red; every other status uses the skin grey.
        status.setTextColor(bean.status == 2 ? -892575 : ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));

        if (bean.status == 2) {
            boolean clockVisible = ScoreListViewHelper.isCountText(bean.statusLable);
            helper.setGone(R.id.lk1, clockVisible);
            FlickerClock flickerClock = helper.getView(R.id.lk1);
            flickerClock.show(clockVisible);
        }

        // The score highlight runs only when the data is flagged as a score push and the match is
        // at status 2.
        if (bean.isScorePush && bean.getStatus() == 2) {
            // 比分动画
            ScoreListViewHelper.highlightChangedScores(hostScore, guestScore, bean);
        }

        ViewGroup scoreTableContainer = helper.getView(R.id.lhr);
        ScoreListViewHelper.bindMatchClick(scoreTableContainer, bean, 2);

        // Registers sjk as a child click, so taps on it reach the adapter's child-click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.sjk);

        bindHotCount(helper, bean.getHotValue());
    }

    /**
     * Maps the odds type to a pair of entries: 1 to _121 then _1, 2 to _128 then _2, 3 to _122
     * then _3. At status 2 only the first entry of the pair is used, so a missing one gives null.
     * At other statuses the second entry is the fallback. For example, type 2 at status 3 with no
     * _128 returns _2. A null package or an unknown type returns null.
     */
    private MatchOdsItemBean selectOds(MatchOdsBean pkgBean, int oddsPankouId, int status) {
        if (pkgBean == null) {
            return null;
        }

        MatchOdsItemBean ods = null;
        if (oddsPankouId == 1) {
            if (status == 2) {
                if (pkgBean.get_121() != null) {
                    ods = pkgBean.get_121();
                }
            } else {
                if (pkgBean.get_121() != null) {
                    ods = pkgBean.get_121();
                } else {
                    ods = pkgBean.get_1();
                }

            }
        } else if (oddsPankouId == 2) {
            if (status == 2) {
                if (pkgBean.get_128() != null) {
                    ods = pkgBean.get_128();
                }
            } else {
                if (pkgBean.get_128() != null) {
                    ods = pkgBean.get_128();
                } else {
                    ods = pkgBean.get_2();
                }

            }
        } else if (oddsPankouId == 3) {
            if (status == 2) {
                if (pkgBean.get_122() != null) {
                    ods = pkgBean.get_122();
                }
            } else {
                if (pkgBean.get_122() != null) {
                    ods = pkgBean.get_122();
                } else {
                    ods = pkgBean.get_3();
                }

            }
        }

        return ods;
    }

    /**
     * Treats null and -1 as no score. For example, 0 gives "0", while -1 gives "".
     */
    private String integerToText(Integer i) {
        if (i != null && i != -1) {
            return String.valueOf(i);
        }
        return "";
    }

    private void bindLiveOdds(BaseViewHolder helper, final MatchScheduleListItemBean bean, final int position) {
        if (helper == null || bean == null) {
            return;
        }

        // The odds type comes from AppConfig as text and falls back to 1 when it cannot be parsed.
        int oddsPankouId = ParseUtils.parseIntOrDefault(AppConfig.instance.getOddsType(), 1);


        boolean isFinished = bean.isFinished();
        boolean isPlaying = bean.isPlaying();
        boolean isWaiting = bean.isWaiting();

        // Only finished, playing or waiting matches get their odds texts computed and colored. For
        // any other state the container is just set invisible.
        if (isFinished || isPlaying || isWaiting) {
            final ViewGroup ll_bottom_status = helper.getView(R.id.sj5);
            final TextView tv_bottom_status_0 = helper.getView(R.id.sjd);
            final TextView tv_bottom_status_1 = helper.getView(R.id.sjh);
            final TextView tv_bottom_status_2 = helper.getView(R.id.sj3);

            // A listener is set on each bind, replacing the one from the previous bind. On detach
            // it releases the three odds views, and the position it logs is the one captured at
            // bind time.
            setDetachListener(helper.itemView, new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (basketballHelper != null) {
                        basketballHelper.release(tv_bottom_status_0);
                        basketballHelper.release(tv_bottom_status_1);
                        basketballHelper.release(tv_bottom_status_2);
                        Logger.i("0xdetach", "positon=" + position);
                    }
                }
            });

            // The container is set INVISIBLE at this point, while its three texts are still
            // refreshed below.
            ll_bottom_status.setVisibility(View.INVISIBLE);

            String tv_bottom_status_0_text = "";
            String tv_bottom_status_1_text = "";
            String tv_bottom_status_2_text = "";

            int status = bean.getStatus();

            MatchOdsItemBean matchOdsItem = selectOds(bean.getOds(), oddsPankouId, status);
            if (matchOdsItem != null) {
                // An item whose active flag is "0" shows "封" in the middle slot only. Status 3 or
                // 4 reads the value-0 getters, and status 1 or 2 reads the current-value getters.
                // Odds type 2 fills the outer slots 0 and 2, and other types fill the middle slot.
                if ("0".equals(matchOdsItem.getActive())) {
                    tv_bottom_status_1_text = "封";
                } else if (status == 3 || status == 4) {
                    if (oddsPankouId == 2) {
                        tv_bottom_status_0_text = matchOdsItem.getValue0ForType2();
                        tv_bottom_status_2_text = matchOdsItem.getValue0ForType1();
                    } else {
                        tv_bottom_status_1_text = matchOdsItem.getOvalue0();
                    }
                } else {
                    if (status == 1 || status == 2) {

                        if (oddsPankouId == 2) {
                            tv_bottom_status_0_text = matchOdsItem.getValueForType2();
                            tv_bottom_status_2_text = matchOdsItem.getValueForType1();
                        } else {
                            tv_bottom_status_1_text = matchOdsItem.getOvalue();
                        }

                    }
                }
            } else {
                // With no odds item, the middle slot shows getSearchOds() through string
                // concatenation, which yields the text "null" for a null object.
                tv_bottom_status_1_text = "" + bean.getSearchOds();
            }

            // A text equal to "null" is not written, so that view keeps whatever it showed before.
            if (!tv_bottom_status_0_text.equals("null")) {
                tv_bottom_status_0.setText(tv_bottom_status_0_text);
            }
            if (!tv_bottom_status_1_text.equals("null")) {
                tv_bottom_status_1.setText(tv_bottom_status_1_text);
            }
            if (!tv_bottom_status_2_text.equals("null")) {
                tv_bottom_status_2.setText(tv_bottom_status_2_text);
            }

            // Colors are requested before saveOdds is called with these texts for the same match
            // and odds type. Any stored value that getOddsColors reads therefore comes from an
            // earlier bind. The returned array is indexed by slot, 0 to 2.
            int[] bottom_status_colors = basketballHelper.getOddsColors(bean.getMatchId(),
                    oddsPankouId,
                    tv_bottom_status_0_text, tv_bottom_status_1_text, tv_bottom_status_2_text);

            basketballHelper.applyOddsColor(tv_bottom_status_0, bottom_status_colors[0]);
            basketballHelper.applyOddsColor(tv_bottom_status_1, bottom_status_colors[1]);
            basketballHelper.applyOddsColor(tv_bottom_status_2, bottom_status_colors[2]);

            basketballHelper.saveOdds(bean.getMatchId(), oddsPankouId,
                    tv_bottom_status_0_text, tv_bottom_status_1_text, tv_bottom_status_2_text);

        } else {
            ViewGroup ll_bottom_status = helper.getView(R.id.sj5);
            ll_bottom_status.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Above 9999 the count is capped at "9999+" in red with the Lottie icon playing and the static
     * icon hidden. Otherwise the plain number, such as "42", is shown in the skin grey with the
     * static icon. Each branch resets both icons for recycled rows.
     */
    private void bindHotCount(BaseViewHolder helper, int hotValue) {
        TextView hotCountTv = helper.getView(R.id.zgs);
        ImageView hotHotIcon = helper.getView(R.id.zg0);
        LottieAnimationView hotLottieIcon = helper.getView(R.id.zge);
        if (hotValue > 9999) {
            hotCountTv.setText("9999+");
            hotCountTv.setTextColor(Color.parseColor("#f26161"));
            hotHotIcon.setVisibility(View.GONE);
            hotLottieIcon.setVisibility(View.VISIBLE);
            hotLottieIcon.playAnimation();
        } else {
            hotCountTv.setText(hotValue + "");
            hotCountTv.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            hotCountTv.setVisibility(View.VISIBLE);
            hotHotIcon.setVisibility(View.VISIBLE);
            hotLottieIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The tips icon is shown only for names longer than 6 characters, so a 7-character name shows
     * it. Null, empty or shorter names leave it INVISIBLE, keeping its space in the layout.
     */
    private void setTeamName(String team, TextView teamName, final ImageView teamTips, final boolean isVisible) {
        try {
            teamName.setText(team);
            if (!TextUtils.isEmpty(team) && team.length() > 6) {
                teamTips.setVisibility(View.VISIBLE);
            } else {
                teamTips.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            teamName.setText(team);
        }
    }

}
