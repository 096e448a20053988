/*
 * Binds each IndexHistoryItem to a past-match row: the date as yy/MM/dd, the league, both team
 * names cut to 4 characters, the score, one odds value and a colored result label. The sportType
 * given at construction swaps the left and right team names for type 2 and turns on result colors
 * for the score only for type 1. fixString puts a placeholder in empty fields, and rows alternate
 * background color by position.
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

import app.config.AppConstants;
import skin.ColorUtils2;
import span.SpanUtils;

import java.util.ArrayList;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {
    private static final int COLOR_RED = 0xFFFF0505;
    private static final int COLOR_LIGHT_RED = 0xFFFF4343;
    private static final int COLOR_GOLD = 0xFFCC9E01;
    private static final int COLOR_GREEN = 0xFF009900;

    /**
     * Read on every bind by convert and getScoreColor.
     */
    private int sportType;

    public IndexHistoryRQAdapter(int sportType) {
        super(R.layout.zpm, new ArrayList<>());
        this.sportType = sportType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(R.id.m, DateUtils.formatTimestamp(ParseUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(R.id.spt, item.getLeagueName());
        // sport type 2 shows the guest team on the left
        String htn = sportType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String gtn = sportType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(R.id.sp8, TextTruncateUtils.truncate(htn, 4));

        helper.setText(R.id.zmw, getScore(item));
        helper.setText(R.id.sps, TextTruncateUtils.truncate(gtn, 4));

        helper.setTextColor(R.id.zmw, getScoreColor(item));
        // An empty odds value shows "-" instead of a blank cell.
        helper.setText(R.id.sp4, fixString(item.getOvalue(), "-"));

        helper.setText(R.id.spc, getResult(item.getResult()));
        // Even positions take the shaded skin color and odd ones the transparent one.
        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_f6f7f9_14ffffff)
                : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_white_transparent));

    }

    /**
     * Returns d only for null or empty text. Any other text comes back untouched, so a score of
     * "2" stays "2" and is not reformatted.
     */
    private String fixString(String s, String d) {
        if (TextUtils.isEmpty(s)) return d;
        else return s;
    }

    /**
     * Empty results show "-" in the skin text color. Otherwise the first constant found, checked
     * in the order WIN, HALF, DRAW, picks gold, light red or green, so text containing both WIN
     * and HALF is gold. Anything else uses the skin text color.
     */
    private SpannableString getResult(String r) {
        if (TextUtils.isEmpty(r))
            return SpanUtils.build("-", ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));

        else if (r.contains(AppConstants.WIN)) return SpanUtils.build(r, COLOR_GOLD);
        else if (r.contains(AppConstants.HALF)) return SpanUtils.build(r, COLOR_LIGHT_RED);
        else if (r.contains(AppConstants.DRAW)) return SpanUtils.build(r, COLOR_GREEN);
        else
            return SpanUtils.build(r, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
    }

    /**
     * Red on a host win, gold on a host loss, green on a tie. This applies only for sport type 1
     * and only when both scores parse to 0 or more. Every other case gets the theme-dependent skin
     * text color, looked up on each call.
     */
    private int getScoreColor(IndexHistoryItem item) {
        if (sportType == 1) {
            int hs = ParseUtils.parseIntOrDefault(item.getHostTeamScore(), -1);
            int gs = ParseUtils.parseIntOrDefault(item.getGuestTeamScore(), -1);
            if (hs >= 0 && gs >= 0) {
                if (hs > gs) {
                    return COLOR_RED;
                } else if (hs < gs) {
                    return COLOR_GOLD;
                } else {
                    return COLOR_GREEN;
                }
            }
        }
        return ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff);
    }

    /**
     * Joins both scores as host-guest with "0" for an empty side, so "1" and an empty guest score
     * give "1-0".
     */
    private SpannableStringBuilder getScore(IndexHistoryItem item) {
        SpannableStringBuilder scoreBuilder = new SpannableStringBuilder();
        String hs = fixString(item.getHostTeamScore(), "0");
        scoreBuilder.append(hs + "-" + fixString(item.getGuestTeamScore(), "0"));
        return scoreBuilder;
    }


}
