/*
 * Backs a list of tab labels in which at most one tab is shown as selected. Each row is an
 * IndicatorBean whose isSelect flag drives binding: a selected tab gets the c3 drawable and white
 * text, and any other tab gets a transparent background and color_ffFAFAFA text.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

public class DataTabIndicatorAdapter extends BaseQuickAdapter<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder> {
    public static class IndicatorBean{
        public String tabName;
        public Boolean isSelect;

        public IndicatorBean(String tabName, Boolean isSelect) {
            this.tabName = tabName;
            this.isSelect = isSelect;
        }
    }
    public DataTabIndicatorAdapter() {
        super(R.layout.zm4);
    }
    /**
     * Sets isSelect to true only on the row at position and to false on all others, then rebinds
     * every row. A position outside the list leaves no tab selected.
     */
    public void select(int position){
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = position == i;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert( BaseViewHolder helper, IndicatorBean item,int position) {
        TextView textView = helper.getView(R.id.yx);
        helper.setText(R.id.yx, item.tabName);
        if(item.isSelect){
            textView.setBackground(ColorUtils2.getDrawable(mContext,R.drawable.c3));
            textView.setTextColor(ColorUtils2.getColor(mContext, R.color.white));
        }else{
            textView.setBackgroundColor(ColorUtils2.getColor(mContext,R.color.transparent));
            textView.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
        }
    }
}
