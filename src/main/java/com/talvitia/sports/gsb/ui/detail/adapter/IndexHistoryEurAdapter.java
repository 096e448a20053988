/*
 * Binds each IndexHistoryItem to one row of a past-match list with three odds columns: the date as
 * yy/MM/dd, the league, both team names cut to 4 characters, the score, and three values formatted
 * to two decimals. The sportType fixed at construction drives two choices: type 2 swaps which team
 * name goes left and right, and only type 1 colors the score by result. Row backgrounds alternate
 * by list position.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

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

import app.helper.MatchIndexHelper;
import skin.ColorUtils2;

import java.util.ArrayList;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private static final int COLOR_RED = 0xFFFF0505;
    private static final int COLOR_GOLD = 0xFFCC9E01;
    private static final int COLOR_GREEN = 0xFF009900;
    private static final int COLOR_DEFAULT = 0xFF333333;

    /**
     * Read on every bind by convert and getScoreColor.
     */
    private int sportType;

    public IndexHistoryEurAdapter(int sportType) {
        // Starts with an empty mutable list, so no rows show until data reaches the base adapter.
        super(R.layout.zpq, new ArrayList<>());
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
        helper.setText(R.id.sp0, MatchIndexHelper.formatTwoDecimals(item.getOvalueForType1()));

        helper.setText(R.id.spa, MatchIndexHelper.formatTwoDecimals(item.getOvalueForType2()));

        helper.setText(R.id.spe, MatchIndexHelper.formatTwoDecimals(item.getOvalueForTypeX()));

        // Even positions get the shaded skin color and odd ones the transparent one, giving
        // striped rows.
        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_f6f7f9_14ffffff)
                : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_white_transparent));
    }

    /**
     * Red when the host scored more, gold when fewer, green on a tie, so "2" and "1" give red. Any
     * sport other than 1, or a score below 0 after parsing, falls back to COLOR_DEFAULT.
     */
    private int getScoreColor(IndexHistoryItem item) {
        if (sportType == 1) {
            int hs = ParseUtils.parseIntOrDefault(item.getHostTeamScore(), -1);
            int gs = ParseUtils.parseIntOrDefault(item.getGuestTeamScore(), -1);
            // -1 is the fallback passed above, so scores that fail to parse are left uncolored.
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
        return COLOR_DEFAULT;
    }

    /**
     * Joins the scores as host-guest with "0" for an empty side, so an empty host score and "3"
     * give "0-3.0".
     */
    private SpannableStringBuilder getScore(IndexHistoryItem item) {
        SpannableStringBuilder scoreBuilder = new SpannableStringBuilder();
        String hs = fixString(item.getHostTeamScore(), "0");
        scoreBuilder.append(hs + "-" + fixString(item.getGuestTeamScore(), "0"));
        return scoreBuilder;
    }

    /**
     * Returns d for null or empty text. Numeric text goes through Float, so "2" becomes "2.0" and
     * "1.50" becomes "1.5", while non-numeric text passes through unchanged.
     */
    private String fixString(String s, String d) {
        if (TextUtils.isEmpty(s)) return d;
        try {
            s = String.valueOf(Float.parseFloat(s));
        } catch (Exception e) {
            // not a number: keep the text as it is
        }
        return s;
    }
}
