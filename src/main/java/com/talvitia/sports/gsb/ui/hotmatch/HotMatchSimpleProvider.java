/*
 * Binds a compact hot-match row, view type 5 from layout zq2, from a HotMatchScoreBean. convert
 * fills the league, kickoff time, teams and ranks, like state, round and tip markers, score,
 * status text and heat counter, and wires the row and sjk clicks. It has no odds strip, card
 * counts, event timeline or flicker clock, so no detach listener is registered. Scores come from
 * ScoreListViewHelper.getDisplayScore, the status text is built with variant 5, and match clicks
 * are bound with value 3.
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
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config2.PrefsHolder;
import app.helper.DisplayTextUtils;
import skin.ColorUtils2;

/**
 * 热门赛事
 */
public class HotMatchSimpleProvider extends BaseHotMatchProvider {
    /**
     * One formatter shared by all instances, giving 24-hour times such as 08:30.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchSimpleProvider(Context context) {
        super(context);
    }

    public List<LayoutItem> getLayouts() {
        List<LayoutItem> items = new ArrayList<>();
        items.add(new LayoutItem(5, R.layout.zq2));
        return items;
    }

    /**
     * A bean without a match returns before any view is touched, so the recycled row keeps its old
     * content.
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
        ImageView hostRedIcon = helper.getView(R.id.sj8);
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
        // Ranks are shown in brackets, so 12 becomes [12]; an empty rank clears the text so that a
        // reused row shows none.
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

        // The follow state is shown through the selected state and is set for every status. The
        // button itself is visible and clickable only when getStatus() is 1; otherwise its click
        // listener is cleared.
        btnLike.setSelected(bean.focus == 1);
        ScoreListViewHelper.setTextOrHide(helper, R.id.lcu, bean.getJcRound());
        ScoreListViewHelper.setCountVisibleWhenEnabledAlt(helper, R.id.nc,
                bean.getHasTips());
        ScoreListViewHelper.setCountVisibleWhenEnabled(helper, R.id.sj1, bean.getHasHot());

        if (bean.getStatus() == 1) {
            btnLike.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.zgr);
        } else {
            btnLike.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.zgr, null);
        }

        ScoreListViewHelper.loadSportIcon(bean, sportIcon, context);
        // With status 4, or status code 41 or 42, the row shows red zeros unless getStatus() is 1
        // or 4. Otherwise the display scores are shown, and getStatus() 1 or 4 always gives grey
        // dashes. A null or -1 score prints as an empty cell.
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
                String finalHostScore = formatCount(ScoreListViewHelper.getDisplayScore(true, bean));
                String finalGuestScore = formatCount(ScoreListViewHelper.getDisplayScore(false, bean));
                hostScore.setText(finalHostScore);
                gestScore.setText(finalGuestScore);
                hostScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
                gestScore.setTextColor(ContextCompat.getColor(context, R.color.color_f26161));
            }
        }
        timeType.setText(ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, bean.timePlayed, 5));
        timeType.setTextColor(bean.status == 2 ? 0xFFF26161 : ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
        // The score highlight runs only when the score was pushed and getStatus() is 2 at the same
        // time.
        if (bean.isScorePush && bean.getStatus() == 2) { // 主客队推送动画
            ScoreListViewHelper.highlightChangedScores(hostScore, gestScore, bean);
        }

        // Binds the row container's click with value 3, where the full row passes 1.
        ScoreListViewHelper.bindMatchClick((ViewGroup) helper.getView(R.id.lhr), bean, 3);
        helper.addOnClickListener(R.id.sjk);
        setHotValue(helper, bean.getHotValue());
    }

    /**
     * Above 9999 the counter reads 9999+ in red, and the animation plays in place of the static
     * icon. Otherwise the plain number, for example 850, is drawn in a different skin color than
     * the full row uses, and the animation view is hidden.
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
            hotIcon.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_67B6FF));
            hotIcon.setVisibility(View.VISIBLE);
            hotIconImage.setVisibility(View.VISIBLE);
            zgeLottie.setVisibility(View.GONE);
        }
    }


    /**
     * Null and -1 become an empty string, while any other value prints as is, so 0 still prints 0.
     */
    private String formatCount(Integer count) {
        if (count == null || count == -1) return "";
        return String.valueOf(count);
    }

    /**
     * The icon next to the name appears for names over six characters, such as an eight-character
     * name. If anything throws, only the text is set again.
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
}
