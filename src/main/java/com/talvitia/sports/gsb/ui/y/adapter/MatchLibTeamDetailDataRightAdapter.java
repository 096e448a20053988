/*
 * Binds the statistics table beside a player list. Each type-2 row fills fourteen stat views for
 * one player, and the type-1 header rebuilds fourteen sortable TextOrderView columns on every
 * bind. Every header column reports order changes to funClick, and the current sort column and its
 * state come from the header item's getOrderIndex and getOrderStatue.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.TeamDataPlayer;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibTeamDetailDataRightAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    /**
     * Called by every header column when the user changes the sort order; the constructor sets it
     * once.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchLibTeamDetailDataRightAdapter(@Nullable List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> _click) {
        super(data);
        addItemType(1, R.layout.ztr);
        addItemType(2, R.layout.ztu);

        funClick = _click;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamDataPlayer item, int i) {
        // Each value becomes text by concatenation with "". The double-double value is cast to int
        // first, which drops any fractional part.
        if (item.getItemType() == 2) {
            ((TextView) holder.getView(R.id.luj)).setText(item.getMatches() + "");
            ((TextView) holder.getView(R.id.lul)).setText(item.getMinutesPlayed() + "");
            ((TextView) holder.getView(R.id.lub)).setText(item.getPoints() + "");
            ((TextView) holder.getView(R.id.lu1)).setText(item.getRebounds() + "");
            ((TextView) holder.getView(R.id.luq)).setText(item.getAssists() + "");
            ((TextView) holder.getView(R.id.lum)).setText(item.getBlocks() + "");
            ((TextView) holder.getView(R.id.lup)).setText(item.getSteals() + "");
            ((TextView) holder.getView(R.id.lut)).setText(item.getTurnovers() + "");
            ((TextView) holder.getView(R.id.lu8)).setText(item.getPersonalFouls() + "");
            ((TextView) holder.getView(R.id.lus)).setText(item.getFieldGoalsMade() + "");
            ((TextView) holder.getView(R.id.ssu)).setText(item.getThreePointersMade() + "");
            ((TextView) holder.getView(R.id.sso)).setText(item.getFreeThrowsMade() + "");

            ((TextView) holder.getView(R.id.ssn)).setText((int) item.getDoubleDoubles() + "");
            ((TextView) holder.getView(R.id.ssf)).setText(item.getTripleDoubles() + "");
        }

        // The position in this array gives each header column its index i1, and getOrderIndex is
        // matched against that index.
        String[] texts;
        if (item.getItemType() == 1) {
            texts = new String[]{"出场", "分钟", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "个犯", "投篮%", "三分%", "罚球%", "两双", "三双"};

            LinearLayout layout = ((LinearLayout) holder.getView(R.id.ln));
            // Removes the columns from an earlier bind of this recycled header so they are not
            // added twice.
            layout.removeAllViews();

            // Each column gets a fixed width of 50 dp, converted to pixels.
            int width = DisplayUtils.dipToPx(50.0F);
            if (item.getItemType() == 1) {
                for (int i1 = 0; i1 < texts.length; i1++) {
                    TextOrderView v = new TextOrderView(mContext);
                    v.setItemWidth(width);
                    v.setIndex(i1);
                    // Only the column at getOrderIndex shows getOrderStatue, and every other
                    // column gets state 1. An order index outside 0 to 13 leaves all fourteen
                    // columns at state 1.
                    if (i1 == item.getOrderIndex()) {
                        v.setStatue(item.getOrderStatue());
                    } else {
                        v.setStatue(1);
                    }
                    v.setText(texts[i1]);
                    v.setOnOrderChangedListener(funClick);
                    v.initView();
                    layout.addView(v);
                }
            }

        }

    }
}
