/*
 * List adapter for a row of sub-tabs, where each TabItem carries a title and a selected flag.
 * selected(position) marks exactly one item and redraws the list. convert shows the selected item
 * with the tab background drawable and puts its text view in the selected state.
 */
package com.talvitia.sports.baselib.api;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

public class MatchLibSubTabAdapter extends BaseQuickAdapter<MatchLibSubTabAdapter.TabItem, BaseViewHolder> {

    public static class TabItem {
        public String title;
        public boolean selected;

        public TabItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

    /**
     * Clears every flag before setting one, so at most one tab is selected. A position outside the
     * data makes get throw.
     */
    public void selected(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).selected = false;
        }
        getData().get(position).selected = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TabItem item, int position) {
        TextView tvName = helper.getView(R.id.yx);
        RelativeLayout baseTitle = helper.getView(R.id.mb);

        tvName.setSelected(item.selected);

        if (item.selected) {
            baseTitle.setBackgroundResource(R.drawable.qk);
        } else {
            // Resource 0 clears the background, which matters because a recycled row may still
            // carry the selected drawable.
            baseTitle.setBackgroundResource(0);
        }

        tvName.setText(item.title);
        tvName.setSelected(item.selected);
    }

    public MatchLibSubTabAdapter() {
        super(R.layout.qy);
    }
}
