/*
 * Binds one baseball match row in the hot-match list: it registers view type 3 with its layout,
 * then fills the league label, logos, team names and ranks, match time, follow toggle, scores,
 * status text and hot counter from the item's MatchScheduleListItemBean. The adapter calls
 * getItemTypes once at construction and bindBaseballItem on every bind of a type-3 item. Every
 * view is set on each call because view holders are recycled. Guest data goes to the left-hand
 * views and host data to the right-hand views.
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

public class BaseballHandler extends BaseHotMatchProvider {

    public BaseballHandler(Context context) {
        super(context);
    }

    /**
     * Static, so it is shared by every instance and fixed to the default locale when the class
     * loads; it yields 24-hour times such as "19:05".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Contributes one view type, 3, which the adapter routes to bindBaseballItem.
     */
    public List<LayoutItem> getItemTypes() {
        List<LayoutItem> lis = new ArrayList<>();

        lis.add(new LayoutItem(3, R.layout.z1y));

        return lis;
    }

    public void bindBaseballItem(BaseViewHolder helper, HotMatchScoreBean inputItem, int position) {
        // A missing match leaves the recycled row showing whatever it was last bound to.
        final MatchScheduleListItemBean match = inputItem.getMatch();
        if (match == null)
            return;

        TextView leagueText = helper.getView(R.id.zhb);
        TextView tvTime = helper.getView(R.id.zzj);
        TextView tvStatus = helper.getView(R.id.sjb);
        ShineButton toggle = helper.getView(R.id.zgr);

        ImageView leftImage = helper.getView(R.id.sjp);
        ImageView rightImage = helper.getView(R.id.sjm);
        TextView leftNameTextView = helper.getView(R.id.sj0);
        TextView rightNameTextView = helper.getView(R.id.sjt);
        ImageView leftGql = helper.getView(R.id.sje);
        ImageView rightGql = helper.getView(R.id.sj8);
        TextView leftRank = helper.getView(R.id.sja);
        TextView rightRank = helper.getView(R.id.sjs);
        TextView leftScore = helper.getView(R.id.sjc);
        TextView rightScore = helper.getView(R.id.sj4);

        ImageView iconLayerRight = helper.getView(R.id.sjr);

        /*
         * 联赛名称及颜色
         */
        PrefsHolder.Prefs prefs = PrefsHolder.holder;
        // The league name is picked from the simplified, traditional or English variant according
        // to the saved display mode.
        leagueText.setText(DisplayTextUtils.pickDisplayText(prefs.getMode(), match.leagueName, match.tcLeagueName,match.enLeagueName,0, 0));
        leagueText.setTextColor(DisplayTextUtils.parseColorOr(match.getLeagueColor(), ColorUtils2.getSkinColor(context,R.color.skin_3C4A63_CCFFFFFF)));

        ImageLoader.loadMipmapPlaceholder(context, match.guestTeamLogo, leftImage);
        ImageLoader.loadMipmapPlaceholder(context, match.hostTeamLogo, rightImage);
        tvTime.setText(DateUtils2.formatTime(match.matchTime, timeFormat));

        // Set when a rank is shown and passed on to bindTeamName.
        boolean isN1 = false;
        boolean isN2 = false;
        // 排名
        if (!TextUtils.isEmpty(match.guestTeamRank)) {
            // For example, a guest rank of "3" is shown as "[3]"; an empty rank clears the text so
            // a recycled row shows no stale rank.
            leftRank.setText("[" + match.guestTeamRank + "]");
            isN1 = true;
        } else {
            leftRank.setText("");
        }
        if (!TextUtils.isEmpty(match.hostTeamRank)) {
            rightRank.setText("[" + match.hostTeamRank + "]");
            isN2 = true;
        } else {
            rightRank.setText("");
        }


        // The host name is bound first, then the same variable is reused for the guest name.
        String teamName = DisplayTextUtils.pickDisplayText(prefs.getMode(), match.hostTeamName, match.tcHostTeamName, match.enHostTeamName, 1, 0);
        bindTeamName(teamName,rightNameTextView,rightGql,isN2);

        teamName = DisplayTextUtils.pickDisplayText(prefs.getMode(), match.guestTeamName, match.tcGuestTeamName,match.enGuestTeamName,1, 0);
        bindTeamName(teamName,leftNameTextView,leftGql,isN1);

        toggle.setChecked(match.focus == 1);

        ScoreListViewHelper.setTextOrHide(helper, R.id.lcu, match.getJcRound());
        ScoreListViewHelper.setCountVisibleWhenEnabledAlt(helper, R.id.nc, match.getHasTips());
        ScoreListViewHelper.setCountVisibleWhenEnabled(helper, R.id.sj1, match.getHasHot());

        // The follow toggle is shown and clickable only when getStatus() is 1; otherwise it is
        // hidden and its listener is cleared, so a recycled row keeps no click from an earlier
        // binding.
        if (match.getStatus() == 1) {
            toggle.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.zgr);
        } else {
            toggle.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.zgr, null);
        }

        ScoreListViewHelper.loadSportIcon(match, iconLayerRight, context);

        int status = match.status;
        int statusCode = match.statusCode;
        // Both branches show "-" in grey when getStatus() is 1 or 4. They differ otherwise: here
        // the real scores are shown, and after the else the text is "0" for both teams.
        if (!(status == 4 || statusCode == 41 || statusCode == 42)) {
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                leftScore.setText("-");
                rightScore.setText("-");
                leftScore.setTextColor(ColorUtils2.getSkinColor(context,R.color.skin_9BA7BD_66ffffff));
                rightScore.setTextColor(ColorUtils2.getSkinColor(context,R.color.skin_9BA7BD_66ffffff));
            } else {// 显示比分
                // The host score (true) goes on the right and the guest score on the left; a
                // missing score or -1 renders as empty text.
                rightScore.setText(formatScoreOrEmpty(ScoreListViewHelper.getDisplayScore(true, match)));
                leftScore.setText(formatScoreOrEmpty(ScoreListViewHelper.getDisplayScore(false, match)));
                leftScore.setTextColor(ContextCompat.getColor(context,R.color.color_f26161));
                rightScore.setTextColor(ContextCompat.getColor(context,R.color.color_f26161));
            }
        } else {
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                leftScore.setText("-");
                rightScore.setText("-");
                leftScore.setTextColor(ColorUtils2.getSkinColor(context,R.color.skin_9BA7BD_66ffffff));
                rightScore.setTextColor(ColorUtils2.getSkinColor(context,R.color.skin_9BA7BD_66ffffff));
            } else {// 显示比分
                // When status is 4 or statusCode is 41 or 42, but getStatus() is neither 1 nor 4,
                // both sides show "0" in red regardless of the stored score.
                leftScore.setText("0");
                rightScore.setText("0");
                leftScore.setTextColor(ContextCompat.getColor(context,R.color.color_f26161));
                rightScore.setTextColor(ContextCompat.getColor(context,R.color.color_f26161));
            }
        }

        tvStatus.setText(ConstantStatusCode.getSCString(match.matchTime, status, match.statusCode,
                match.timePlayed,3));
        // The status text gets a fixed color only when status is 2; any other status uses the skin
        // grey.
        tvStatus.setTextColor(match.status == 2 ? -892575 : ColorUtils2.getSkinColor(context,R.color.skin_9BA7BD_66ffffff));

        // Changed scores are highlighted only for pushed updates while getStatus() is 2.
        if (match.isScorePush && match.getStatus() == 2) {
            ScoreListViewHelper.highlightChangedScores(rightScore, leftScore, match);
        }
        ViewGroup layoutLayer = helper.getView(R.id.lhr);

        ScoreListViewHelper.bindMatchClick(layoutLayer, match, 3);
        helper.addOnClickListener(R.id.sjk);
        int hot = match.getHotValue();
        updateHotCount(helper, hot);
    }
    /**
     * Maps null and -1 to empty text; for example 5 becomes "5".
     */
    private String formatScoreOrEmpty(Integer score) {
        return (score == null || score == -1) ? "" : String.valueOf(score);
    }

    /**
     * Counts above 9999 show "9999+" in red and replace the static icon with the playing Lottie
     * animation; for example 12000 gives "9999+", while 9999 gives "9999" with the static icon and
     * the animation hidden.
     */
    private void updateHotCount(BaseViewHolder helper, int hot) {
        TextView tvHotCount = helper.getView(R.id.zgs);
        ImageView ivHotIcon = helper.getView(R.id.zg0);
        LottieAnimationView lottieHot = helper.getView(R.id.zge);
        if (hot > 9999) {
            tvHotCount.setText("9999+");
            tvHotCount.setTextColor(Color.parseColor("#f26161"));
            ivHotIcon.setVisibility(View.GONE);
            lottieHot.setVisibility(View.VISIBLE);
            lottieHot.playAnimation();
        } else {
            tvHotCount.setText("" + hot);
            tvHotCount.setTextColor(ColorUtils2.getSkinColor(context, R.color.skin_9BA7BD_67B6FF));
            tvHotCount.setVisibility(View.VISIBLE);
            ivHotIcon.setVisibility(View.VISIBLE);
            lottieHot.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the name, then shows the marker image only for names longer than six characters; a
     * seven-character name shows it, a six-character or empty name hides it.
     */
    private void bindTeamName(String teamName, TextView teamNameTextView, ImageView gqlImageView, boolean showGql) {
        try {
            teamNameTextView.setText(teamName);
            if (TextUtils.isEmpty(teamName) || teamName.length() <= 6) {
                gqlImageView.setVisibility(View.INVISIBLE);
                return;
            }
            gqlImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            teamNameTextView.setText(teamName);
        }
    }
}
