/*
 * Builds the rows of a grid of league entries, each showing the league alias and its match count
 * and switching selection on tap. Binding chooses between two looks, an icon plus text colors,
 * from the bean's selected flag. A tap flips that flag on the bean and posts a MatchFilterEvent on
 * the "MatchEventFilterRxBusEvent" LiveEventBus key. The row layout follows the column count
 * passed in by the parent list.
 */
package com.talvitia.sports.gsb.ui.match.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.talvitia.sports.baselib.base.recycler.BaseViewHolder;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchFilterDataLeagueBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.MatchFilterEvent;

import skin.ColorUtils2;

/**
 * Function:所有联赛适配器
 */
public class MatchEventFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {


    /**
     * Row holder for one league; its layout is chosen by onCreateHolder from clsCount.
     */
    class EventItemHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public EventItemHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        @Override
        public void onBindData(MatchFilterDataLeagueBean item) {
            // Shows the bean's cnAlias in sbh, where the country rows show getCountry from the
            // same bean type.
            setText(R.id.sbh, item.getCnAlias());
            setText(R.id.sb3, String.valueOf(item.getMatchCount()));
            int id = R.id.sbd;
            ImageView imageView = (ImageView) findView(id);
            itemView.setBackgroundResource(R.drawable.ds);
            itemView.setSelected(item.isSelected());
            imageView.setVisibility(item.isSelected() ? View.VISIBLE : View.VISIBLE);
            // Branches on what setViewSelectedStatus returns: icon zfw with one color on both
            // texts, or icon zfz with separate name and count colors. Each branch sets all three
            // views because rows are reused.
            if (setViewSelectedStatus(id, item.isSelected())) {
                setImageResource(imageView, R.drawable.zfw);
                TextView tv = (TextView) findView(R.id.sbh);
                tv.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                TextView number = (TextView) findView(R.id.sb3);
                number.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
            } else {
                setImageResource(imageView, R.drawable.zfz);
                TextView tv = (TextView) findView(R.id.sbh);
                tv.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
                TextView number = (TextView) findView(R.id.sb3);
                number.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_d0d7e5_4cffffff));
            }
        }

        @Override
        protected void onItemClick(MatchFilterDataLeagueBean item) {
            super.onItemClick(item);
            // Flipping the flag before posting makes the event's last argument the new state,
            // which the next bind of this row also shows.
            item.setSelected(!item.isSelected());
            // League taps post the league id with the constant 1, where country rows post the
            // category id with 3.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).post(new MatchFilterEvent(item.getId(), 1, filterId, item.getMatchCount(), item.isSelected()));
        }
    }

    /**
     * Stays 0 with the one-argument constructor, and then every posted event carries filter id 0.
     */
    private int filterId;
    private int clsCount;


    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> onCreateHolder(ViewGroup parent, int viewType) {
        // Layout zqe for a one-column grid, zq0 for any other clsCount, including 0.
        return new EventItemHolder(getContext(), parent, clsCount == 1 ? R.layout.zqe : R.layout.zq0);
    }

    public MatchEventFilterItemAdapter(Context context) {
        super(context);
    }

    public MatchEventFilterItemAdapter(Context context, int filterId, int clsCount) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
    }
}
