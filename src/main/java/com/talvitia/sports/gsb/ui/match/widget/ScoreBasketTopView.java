/*
 * Binds the header strip of a basketball list row: league name and color, status text with its
 * score part, match time, and the tips, hot and popularity markers. bind runs the league, status,
 * time and marker steps in that order. bindMatchStatus is public, so it can also be called alone
 * to refresh just the status and score texts. League text and time are written through the
 * BaseViewHolder, and the other views through findViewById on this inflated layout.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config2.PrefsHolder;
import feature.MatchFeatures;
import app.helper.DisplayTextUtils;
import skin.ColorUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.gsb.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScoreBasketTopView extends FrameLayout {
    /**
     * Holds 0 until initView sets it to 4 dp in pixels.
     */
    float cornerRadius = 0f;

    public ScoreBasketTopView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.zs4, this);
        cornerRadius = DensityUtils.instance.dpToPx(4);
    }

    /**
     * These initializers run after the FrameLayout constructor returns and before initView. Each
     * view has its own SimpleDateFormat instances, which are not thread-safe, so binding has to
     * stay on one thread.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private void bindLeague(MatchScheduleListItemBean bean, BaseViewHolder helper, int gameType, boolean hideLeague) {
        TextView leagueName = findViewById(R.id.lhu);
        if (hideLeague) {///是否隐藏赛事
            DensityUtils.instance.setViewVisible(leagueName, false);
        } else {
            DensityUtils.instance.setViewVisible(leagueName, true);
            // The league text is chosen with 0 as the fifth argument, where the team names use 1,
            // and the league color goes through parseColorOr with bg_fd5b5b as the alternative.
            PrefsHolder.Prefs holder = PrefsHolder.prefs;
            String originName = DisplayTextUtils.pickDisplayText(
                    holder.getMode(),
                    bean.leagueName,
                    bean.tcLeagueName,
                    bean.enLeagueName,
                    0,
                    gameType
            );
            helper.setText(R.id.lhu, originName);
            int color = DisplayTextUtils.parseColorOr(
                    bean.getLeagueColor(),
                    ContextCompat.getColor(getContext(), R.color.bg_fd5b5b)
            );
            helper.setTextColor(R.id.lhu, color);
        }
    }

    private void bindHotTags(int hasTips, int hasHot, int hotValue) {
        TextView tvNc = findViewById(R.id.nc);
        // The tips and hot markers each show only when their feature flag is on and their count is
        // above zero; with the flag off, the marker is hidden whatever the count.
        boolean showTips = MatchFeatures.isTipsEnabled();
        if (showTips) {
            DensityUtils.instance.applyStyle(tvNc);
            DensityUtils.instance.setViewVisible(tvNc, hasTips > 0);
        } else {
            DensityUtils.instance.setViewVisible(tvNc, false);
        }
        //////显示热门
        TextView tvHot = findViewById(R.id.sj1);
        boolean showHot = MatchFeatures.isHotEnabled();
        if (showHot) {
            DensityUtils.instance.setViewVisible(tvHot, hasHot > 0);
        } else {
            DensityUtils.instance.setViewVisible(tvHot, false);
        }
        TextView tvHotCount = findViewById(R.id.zgs);
        ImageView ivHot = findViewById(R.id.zg0);
        LottieAnimationView lav = findViewById(R.id.zge);
        // Values above 9999 show "9999+" in red and swap the static icon for the playing
        // animation. For example, 12000 gives "9999+", while 9999 gives "9999" with the skin color
        // and the static icon.
        if (hotValue > 9999) {
            tvHotCount.setText("9999+");
            tvHotCount.setTextColor(Color.parseColor("#E43232"));
            ivHot.setVisibility(View.GONE);
            lav.setVisibility(View.VISIBLE);
            lav.playAnimation();
        } else {
            tvHotCount.setText(hotValue + "");
            tvHotCount.setVisibility(View.VISIBLE);
            ColorUtils2.applySkinTextColor(
                    tvHotCount,
                    R.style.skin_text_color_9ba7bd_66ffffff,
                    R.color.color_4F60803D
            );
            ivHot.setVisibility(View.VISIBLE);
            lav.setVisibility(View.GONE);
        }
    }

    public void bind(MatchScheduleListItemBean bean, BaseViewHolder helper, int gameType, boolean hideLeague, int matchColor) {
        bindLeague(bean, helper, gameType, hideLeague);
        bindMatchStatus(bean, matchColor);
        TextView tvMatchTime = findViewById(R.id.lho);
        DateUtils2 sharedPref = DateUtils2.instance;
        // The match time is formatted as hours and minutes with shortTimeFormat and written
        // through the holder.
        String teamName = sharedPref.formatTime(bean.matchTime, shortTimeFormat);
        helper.setText(R.id.lho, teamName);
        bindHotTags(
                bean.getHasTips(),
                bean.getHasHot(),
                bean.getHotValue());
    }

    /**
     * 赛事状态、比分的显示及字体颜色
     */
    public void bindMatchStatus(MatchScheduleListItemBean bean, int matchColor) {
        TextView tvStatus = findViewById(R.id.lhg);
        TextView scoreTextView = findViewById(R.id.s5m);
        // The status string is split on spaces. Exactly two parts put the first in the status view
        // and the second, with a leading space, in the score view, so "A B" gives "A" and " B".
        // Any other count puts the whole string in the status view and empties the score view.
        String time = ConstantStatusCode.getSCString(bean.matchTime,bean.status,bean.statusCode,bean.timePlayed,2);
        String leftText = "", rightText = "";
        String[] array = time.split(" ");
        if (array != null && array.length == 2) {
            leftText = array[0];
            rightText = " " + array[1];
        }else{
            leftText = time;
        }
        tvStatus.setText(leftText);
        scoreTextView.setText(rightText);
        // matchColor 2 switches the status text to skin_ffdc67; other values leave its current
        // color.
        if (matchColor == 2) {
            tvStatus.setTextColor(AppUtils.getColor2(R.color.skin_ffdc67));
        }
    }
}
