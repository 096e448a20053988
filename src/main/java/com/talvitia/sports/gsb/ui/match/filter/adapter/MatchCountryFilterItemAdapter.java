/*
 * Builds the rows of a grid of country entries, each showing a country name and its match count
 * and switching selection on tap. Binding paints the row in one of two looks, an icon plus text
 * colors, chosen from the bean's selected flag. A tap flips that flag on the bean itself and posts
 * a MatchFilterEvent over LiveEventBus under the key "MatchEventFilterRxBusEvent", so anything
 * listening on that key hears of each change. The row layout depends on the column count passed in
 * by the parent list.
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

public class MatchCountryFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {

    /**
     * Passed unchanged as the third argument of every MatchFilterEvent this adapter posts; stays 0
     * when the one-argument constructor is used.
     */
    private int filterId;
    private int clsCount;

    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> onCreateHolder(ViewGroup parent, int viewType) {
        // A single-column grid (clsCount 1) gets layout zqe; any other count gets zq0, including
        // the 0 left by the one-argument constructor.
        return new CountryItemHolder(getContext(), parent, clsCount == 1 ? R.layout.zqe : R.layout.zq0);
    }

    public MatchCountryFilterItemAdapter(Context context) {
        super(context);
    }

    public MatchCountryFilterItemAdapter(Context context, int filterId, int clsCount) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
    }


    class CountryItemHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public CountryItemHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        @Override
        public void onBindData(MatchFilterDataLeagueBean item) {
            // sbh holds the country name and sb3 the match count as text, so a count of 12 shows
            // as "12".
            setText(R.id.sbh, item.getCountry());
            setText(R.id.sb3, String.valueOf(item.getMatchCount()));
            int id = R.id.sbd;
            ImageView imageView = (ImageView) findView(id);
            itemView.setBackgroundResource(R.drawable.ds);
            itemView.setSelected(item.isSelected());
            imageView.setVisibility(item.isSelected() ? View.VISIBLE : View.VISIBLE);
            // Branches on what setViewSelectedStatus returns. The first branch uses icon zfw and
            // the skin_67B6FF_A4D3FF color on both texts. The other uses icon zfz with separate
            // colors for name and count. Rows are recycled, so both branches must set all three
            // views.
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
            // The flag is flipped on the shared bean before posting, so the event carries the new
            // state and a later bind of this row shows it.
            item.setSelected(!item.isSelected());
            // Country taps post the category id with the constant 3, the filter id and the match
            // count.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterEvent.class).post(new MatchFilterEvent(item.getCategoryId(), 3, filterId, item.getMatchCount(), item.isSelected()));
        }
    }
}
