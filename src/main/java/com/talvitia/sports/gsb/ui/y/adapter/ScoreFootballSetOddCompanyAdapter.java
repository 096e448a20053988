/*
 * Shows QueryOdsBookBeen names as checkable items around a single selected index. A tap on an
 * unselected item moves selIndex, rebinds the previously checked row through notifyItemChanged and
 * checks the tapped view directly. Every tap then passes the item and its position to the optional
 * callback; getSelData reads the selected entry from the list.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.QueryOdsBookBeen;

import callback.ItemCallback;

import java.util.List;

public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter<QueryOdsBookBeen, BaseViewHolder> {

    /**
     * Public and starting at 0, so the first item is checked until a tap or a caller changes it; a
     * direct assignment shows only after the next bind.
     */
    public int selIndex;

    private ItemCallback<QueryOdsBookBeen, Integer> clickListenre;


    public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> data) {
        super(R.layout.zmf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOdsBookBeen item, int position) {
        CheckableTextView txt = helper.getView(R.id.mk);
        txt.setText(item.getName());
        if (position == selIndex) {
            txt.setChecked(true);
        } else {
            txt.setChecked(false);
        }
        helper.itemView.setOnClickListener(v -> {
            if (position != selIndex) {
                int cur = selIndex;
                selIndex = position;
                // Only the old row is rebound; the tapped row is checked in place.
                notifyItemChanged(cur);
                txt.setChecked(true);
            }

            if (null != clickListenre) {
                // Runs on every tap, including taps on the already selected item.
                clickListenre.call(item, position);
            }
        });
    }


    /**
     * mData.get throws when the list is empty or selIndex is out of range.
     */
    public QueryOdsBookBeen getSelData() {
        return mData.get(selIndex);
    }

    public void setClickListenre(ItemCallback<QueryOdsBookBeen, Integer> clickListenre) {
        this.clickListenre = clickListenre;
    }
}
