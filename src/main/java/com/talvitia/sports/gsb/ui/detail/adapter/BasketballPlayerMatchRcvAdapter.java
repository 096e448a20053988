/*
 * Binds a player's per-match rows: team names, the match date ("MM-dd") and time ("HH:mm") taken
 * from one millisecond timestamp, played time, points, full and half-time scores, and a click that
 * opens the match. The isBasketball flag is fixed at construction and picks two things: how points
 * are styled and which sport code is sent to the router. The constructor passes null, so rows
 * arrive later through the base adapter's data methods.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerMatch;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb.R;
import app.route.MatchRouter;
import skin.ColorUtils2;

public class BasketballPlayerMatchRcvAdapter extends BaseQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {

    private boolean isBasketball;
    private float scoreWeight = 1.4f;

    public BasketballPlayerMatchRcvAdapter(boolean isBasketball) {
        super(R.layout.zl1, null);
        this.isBasketball = isBasketball;
    }

    /**
     * Keeps only the part before the first separator, trying ':' before '.'. For example, "35:12"
     * gives "35", "35.5" gives "35", and "35" is returned unchanged. The caller must pass a
     * non-null string.
     */
    private String getPlayTime(String time) {
        return time.contains(":") ? time.split(":")[0] : (time.contains(".") ? time.split("\\.")[0] : time);
    }

    /**
     * Compares the two scores as integers. A draw, a home loss and a home win each get their own
     * colour, and the last colour is used when either score is empty.
     */
    private int getScoreColor(BasketBallPlayerMatch entity) {
        if (!TextUtils.isEmpty(entity.homeTeamScore) && !TextUtils.isEmpty(entity.awayTeamScore)) {
            int homeScore = Integer.valueOf(entity.homeTeamScore);
            int awayScore = Integer.valueOf(entity.awayTeamScore);
            if (homeScore == awayScore) {
                return 0xffcc9e01;
            } else if (homeScore < awayScore) {
                return 0xff009900;
            } else if (homeScore > awayScore) {
                return 0xffff4343;
            }
        }
        return 0xff55ae56;
    }

    @Override
    protected void convert(BaseViewHolder holder, BasketBallPlayerMatch item, int position) {
        holder.setText(R.id.lux, item.homeTeamName);
        holder.setText(R.id.luv, item.awayTeamName);
        holder.setText(R.id.lu9, DateUtils.formatMillis(item.matchTime, "MM-dd"));
        holder.setText(R.id.lu6, DateUtils.formatMillis(item.matchTime, "HH:mm"));
        holder.setText(R.id.lo2, TextUtils.isEmpty(item.playerTime) ? "-" : getPlayTime(item.playerTime));
        if (isBasketball) {
            holder.setText(R.id.zmw, "" + item.points);
            ColorUtils2.setSkinTextColor((TextView) holder.getView(R.id.zmw), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
            ColorUtils2.setSkinTextColor((TextView) holder.getView(R.id.lo2), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
        } else {
            holder.setTextColor(R.id.zmw, Color.parseColor("#FFFFFF"));
            ColorUtils2.setSkinTextColor((TextView) holder.getView(R.id.lo2), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            holder.setText(R.id.zmw, "" + item.points);
            // Thresholds are checked from high to low, so each rating lands on the first band it
            // reaches: 9 or more, 8 or more, 7 or more, or else the lowest band. For example, 8
            // gets zv0.
            if (item.points >= 9) {
                holder.setBackgroundRes(R.id.zmw, R.drawable.zvt);
            } else if (item.points >= 8) {
                holder.setBackgroundRes(R.id.zmw, R.drawable.zv0);
            } else if (item.points >= 7) {
                holder.setBackgroundRes(R.id.zmw, R.drawable.zv1);
            } else {
                holder.setBackgroundRes(R.id.zmw, R.drawable.zvm);
            }
        }
        String score = item.homeTeamScore + "-" + item.awayTeamScore;
        String halfScore = item.homeTeamHalfTimeScore + "-" + item.awayTeamHalfTimeScore;
        holder.setText(R.id.lu7, score);
        holder.setTextColor(R.id.lu7, getScoreColor(item));
        holder.setText(R.id.lug, halfScore);
        // Sport code 2 is sent when isBasketball is set, and 1 otherwise.
        holder.itemView.setOnClickListener(v -> MatchRouter.openMatchTabDefault(mContext, item.matchId, isBasketball ? 2 : 1));
    }

}
