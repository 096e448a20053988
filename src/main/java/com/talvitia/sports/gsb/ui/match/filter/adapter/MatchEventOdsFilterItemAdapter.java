/*
 * Builds the rows of a grid of odds values, each showing a value label and how many entries it
 * covers, and switching selection on tap. Binding paints one of two looks from the bean's selected
 * flag. A tap flips that flag on the bean and posts a MatchFilterEvent on the
 * "MatchEventFilterRxBusEvent" LiveEventBus key, tagged with the refreshType given by the owning
 * list. The layout is always zq0.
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
import com.talvitia.sports.gsb.data.FilterOdsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import match.data.MatchFilterEvent;

import java.util.List;

import skin.ColorUtils2;

public class MatchEventOdsFilterItemAdapter extends BaseRecyclerAdapter<FilterOdsBean> {

    class EventOdsItemHolder extends BaseViewHolder<FilterOdsBean> {

        public EventOdsItemHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        @Override
        public void onBindData(FilterOdsBean item) {
            // Appends "球" to the value unless it equals AppConstants.NO_SUFFIX_ODDS_VALUE, so
            // "2.5" shows as "2.5球". getoValue must not be null, since equals is called on it.
            setText(R.id.sbh, item.getoValue() + (item.getoValue().equals(AppConstants.NO_SUFFIX_ODDS_VALUE) ? "" : "球"));
            // The count is the bean's size, where the league and country rows use a match count.
            setText(R.id.sb3, String.valueOf(item.getSize()));
            int id = R.id.sbd;
            ImageView imageView = (ImageView) findView(id);
            itemView.setBackgroundResource(R.drawable.ds);
            itemView.setSelected(item.isSelected());
            imageView.setVisibility(item.isSelected() ? View.VISIBLE : View.VISIBLE);
            // Branches on what setViewSelectedStatus returns: icon zfw and one color on both
            // texts, or icon zfz with separate colors. Both branches repaint every view because
            // rows are recycled.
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
        protected void onItemClick(FilterOdsBean item) {
            super.onItemClick(item);
            // The flag is flipped in place before posting, so the event carries the new state.
            item.setSelected(!item.isSelected());
            // This event has no filter id. It carries the select key, the refreshType, the size
            // and the new flag.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class)
                    .post(new MatchFilterEvent(item.getSelectKey(), refreshType, item.getSize(), item.isSelected()));
        }
    }

    /**
     * Defaults to 0 unless the refreshType constructor is used, and every event from this adapter
     * carries it.
     */
    private int refreshType;

    @Override
    public BaseViewHolder<FilterOdsBean> onCreateHolder(ViewGroup parent, int viewType) {
        // No column-count choice here; every row uses zq0.
        return new EventOdsItemHolder(getContext(), parent, R.layout.zq0);
    }

    public MatchEventOdsFilterItemAdapter(Context context) {
        super(context);
    }

    public MatchEventOdsFilterItemAdapter(Context context, List<FilterOdsBean> datas) {
        super(context, datas);
    }

    public MatchEventOdsFilterItemAdapter(Context context, int refreshType) {
        super(context);
        this.refreshType = refreshType;
    }
}
