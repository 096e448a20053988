/*
 * Shows one history row per IndexHistoryItem: the date, the league, two team names cut to 4
 * characters, the score, a formatted index value and a coloured result. When sportType is 2 the
 * guest name goes in the first team slot and the host name in the second, while the score text
 * stays host-guest. The score gets win, loss or draw colours only when sportType is 1, and row
 * backgrounds alternate by position.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexHistoryItem;

import skin.ColorUtils2;
import app.config.AppConstants;
import app.helper.MatchIndexHelper;
import span.SpanUtils;

import java.util.ArrayList;

public class IndexHistoryDXAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int sportType;

    public IndexHistoryDXAdapter(int sportType) {
        super(R.layout.zpm, new ArrayList<>());
        this.sportType = sportType;
    }

    /**
     * Returns fix when s is null or empty.
     */
    private String fixString(String s, String fix) {
        return TextUtils.isEmpty(s) ? fix : s;
    }

    /**
     * The colour comes from the first check that matches, in order: "小", then "大", then
     * AppConstants.DRAW. An empty result shows "-" in the default skin colour, and a text
     * containing both "小" and "大" takes the "小" colour.
     */
    private SpannableString getResult(String result) {
        if (TextUtils.isEmpty(result)) {
            String v = "-";
            return SpanUtils.colorText(v, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
        }
        if (result.contains("小")) {
            return SpanUtils.colorText(result, -3367423);
        }
        if (result.contains("大")) {
            return SpanUtils.colorText(result, -48317);
        }
        if (result.contains(AppConstants.DRAW)) {
            return SpanUtils.colorText(result, -16738048);
        }
        return SpanUtils.colorText(result, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
    }


    /**
     * A missing score shows as 0; for example, a null host score and a guest score of "2" give
     * "0-2".
     */
    private SpannableStringBuilder getScore(IndexHistoryItem item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(fixString(item.getHostTeamScore(), "0") + "-" + fixString(item.getGuestTeamScore(), "0"));
        return spannableStringBuilder;
    }

    /**
     * Applies only when sportType is 1. A score that cannot be parsed becomes -1, and either side
     * below 0 falls back to the default skin colour. A host win such as 3-1, a guest win and a
     * draw each get their own fixed colour.
     */
    private int getScoreColor(IndexHistoryItem item) {
        if (sportType == 1) {
            int hostScore = ParseUtils.parseIntOrDefault(item.getHostTeamScore(), -1);
            int guestScore = ParseUtils.parseIntOrDefault(item.getGuestTeamScore(), -1);
            if (hostScore < 0 || guestScore < 0) {
                return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff);
            }
            if (hostScore > guestScore) {
                return -64251;
            } else if (hostScore < guestScore) {
                return -3367423;
            } else {
                return -16738048;
            }
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        // The match time is parsed as a long and formatted as yy/MM/dd.
        helper.setText(R.id.m, DateUtils.formatTimestamp(ParseUtils.parseLong(item.getMatchTime()), "yy/MM/dd"))
                .setText(R.id.spt, item.getLeagueName())
                .setText(R.id.sp8, TextTruncateUtils.truncate(sportType == 2 ? item.getGuestTeamName() : item.getHostTeamName(), 4))
                .setText(R.id.zmw, getScore(item))
                .setText(R.id.sps, TextTruncateUtils.truncate(sportType == 2 ? item.getHostTeamName() : item.getGuestTeamName(), 4))
                .setTextColor(R.id.zmw, getScoreColor(item))
                .setText(R.id.sp4, MatchIndexHelper.formatDecimal(item.getOvalue()))
                .setText(R.id.spc, getResult(item.getResult()));
        // Even positions use skin_f6f7f9_14ffffff and odd positions use skin_white_transparent.
        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_f6f7f9_14ffffff)
                : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_white_transparent));
    }
}
