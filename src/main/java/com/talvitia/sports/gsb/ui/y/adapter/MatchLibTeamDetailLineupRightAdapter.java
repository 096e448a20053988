/*
 * Binds a team's player statistics table in which each LineupPlayer is either a header row (item
 * type 1) or a player row (item type 2). A header row rebuilds thirteen TextOrderView column
 * headers. It gives the item's order state to the header whose index matches the item's order
 * index, and hands every header the constructor's funClick callback as its order-changed listener.
 * A player row fills one TextView per statistic, using "-" for missing values. It also colours the
 * rating by band and formats the market value.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.LineupPlayer;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibTeamDetailLineupRightAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    /**
     * Callback supplied by the owner; it is not invoked here, only attached to every header
     * TextOrderView so that sorting changes reach the owner.
     */
    Function2<Integer, Integer, Integer> funClick;



    public MatchLibTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data, Function2<Integer, Integer, Integer> funClick) {
        super(data);

        // Item type 1 maps to the header layout and type 2 to the player row layout; convert binds
        // only these two types.
        addItemType(1, R.layout.z82);
        addItemType(2, R.layout.z8j);

        this.funClick = funClick;
    }

    /**
     * Writes value.toString() into the TextView with the given id, or "-" when value is null, so a
     * missing statistic shows a placeholder instead of blank text.
     */
    void setViewText(BaseViewHolder baseViewHolder, int id, Object value) {

        String showText = "-";

        if (value != null) {
            showText = value.toString();
        }

        TextView textView = (TextView) baseViewHolder.getView(id);
        textView.setText(showText);

    }

    @Override
    protected void convert(BaseViewHolder helper, LineupPlayer item, int position) {

        if (item.getItemType() == 2) {
            // A null rating shows "-". Otherwise the value is formatted to two decimals and
            // wrapped in a font colour chosen by strict lower bounds: above 9.5, above 8.5, above
            // 7.5, above 6.5, else grey. For example, 8.7 fails > 9.5 and passes > 8.5, giving
            // "8.70" in #f5a623; exactly 9.5 also lands in that band.
            if (item.getRating() == null) {
                TextView textView = (TextView) helper.getView(R.id.luj);
                textView.setText("-");
            } else {
                String htmlText = "-";
                if (item.getRating() > 9.5) {
                    htmlText = "<font color=" + "#fd5b5b>" + String.format("%.2f", item.getRating()) + "</font>";
                } else if (item.getRating() > 8.5) {
                    htmlText = "<font color=" + "#f5a623>" + String.format("%.2f", item.getRating()) + "</font>";
                } else if (item.getRating() > 7.5) {
                    htmlText = "<font color=" + "#639ef0>" + String.format("%.2f", item.getRating()) + "</font>";
                } else if (item.getRating() > 6.5) {
                    htmlText = "<font color=" + "#36c899>" + String.format("%.2f", item.getRating()) + "</font>";
                } else {
                    htmlText = "<font color=" + "#666666>" + String.format("%.2f", item.getRating()) + "</font>";
                }


                TextView textView = (TextView) helper.getView(R.id.luj);
                // Html.fromHtml turns the font tag into a coloured span on the TextView.
                textView.setText(Html.fromHtml(htmlText));
            }

            setViewText(helper, R.id.lul, item.getGoals());
            setViewText(helper, R.id.lub, item.getAssist());

            setViewText(helper, R.id.lu1, item.getMatches());
            setViewText(helper, R.id.luq, item.getStarted());

            setViewText(helper, R.id.lum, item.getMinutesPlayed());
            setViewText(helper, R.id.lup, item.getYellow());
            setViewText(helper, R.id.lut, item.getRed());
            setViewText(helper, R.id.lu8, item.getTotalShots());
            setViewText(helper, R.id.lus, item.getPassesPercent());
            setViewText(helper, R.id.ssu, item.getTotalDuels());

            setViewText(helper, R.id.sso, item.getMvp());
            // Market value is formatted to one decimal and followed by its unit with any "€"
            // removed, since the header label already carries the euro sign. A null value keeps
            // "-", but a non-empty unit is still appended to it.
            String marketValue = "-";
            if (item.getMarketvalue() != null) {
                marketValue = String.format("%.1f", item.getMarketvalue());
            }

            if (!TextUtils.isEmpty(item.getMarketvalueUnit())) {
                marketValue += item.getMarketvalueUnit().replace("€", "");
            }
            TextView textView = (TextView) helper.getView(R.id.ssn);
            textView.setText(marketValue);


        }

        if (item.getItemType() == 1) {

            // Thirteen header labels: rating, goals, assists, appearances, starts, minutes, yellow
            // cards, red cards, shots, pass %, 1v1 success, MVP, value/€. They follow the order in
            // which the player branch fills its cells, and the loop below reads exactly indices 0
            // to 12.
            String[] text = new String[]{"评分", "进球", "助攻", "出场", "首发", "时间", "黄牌", "红牌", "射门", "传球%", "1V1成功", "最佳", "身价/€"};

            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ln);
            // Clearing first keeps a recycled header holder from gaining another thirteen headers
            // on every rebind.
            linearLayout.removeAllViews();
            // Each header gets a fixed width of 50dp converted to pixels.
            int itemWidth = DisplayUtils.dipToPx(50);


            if (item.getItemType() == 1) {
                for (int index = 0; index < 13; index++) {
                    TextOrderView orderView = new TextOrderView(mContext);
                    orderView.setItemWidth(itemWidth);
                    orderView.setIndex(index);
                    // Only the header whose index equals the item's order index shows the item's
                    // order state; every other header is reset to state 1.
                    if (index == item.getOrderIndex()) {
                        orderView.setStatue(item.getOrderStatue());
                    } else {
                        orderView.setStatue(1);
                    }
                    orderView.setText(text[index]);
                    orderView.setOnOrderChangedListener(funClick);
                    orderView.initView();
                    linearLayout.addView(orderView);

                }
            }

        }


    }
}
