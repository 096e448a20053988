/*
 * Adapter for a list of filter labels in which each row shows one FilterItem's name and its
 * selected state. selectIndex keeps a single item flagged and then redraws. getView and
 * refreshView both hand off to bindItem, so the text view and its surrounding layout always show
 * the same selected state.
 */
package com.talvitia.sports.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.BaseAdapter2;

public class MatchFilterAdapter extends BaseAdapter2<MatchFilterAdapter.FilterItem> {
    public int selectedIndex = 0;

    /**
     * Clears every flag before setting the chosen one, so only one item ends up selected. The
     * index must lie inside the data list, or get(index) throws IndexOutOfBoundsException.
     */
    public void selectIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getDataList().size(); i++) {
            getDataList().get(i).selected = false;
        }
        getDataList().get(index).selected = true;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.ye, parent, false);
        bindItem(convertView, position);
        return convertView;
    }

    /**
     * A null view is skipped. The name goes through ValueUtils.nonNullString before display, so a
     * null name still sets text.
     */
    public void bindItem(View convertView, int position) {
        if (convertView != null) {
            TextView tv = convertView.findViewById(R.id.yx);
            RelativeLayout filter = convertView.findViewById(R.id.mb);
            tv.setText(ValueUtils.nonNullString(getItem(position).name));
            tv.setSelected(getItem(position).selected);
            if (getItem(position).selected) {
                filter.setSelected(true);
            } else {
                filter.setSelected(false);
            }
        }

    }

    @Override
    public void refreshView(View view, boolean event, int position) {
        if (view != null) {
            bindItem(view, position);
        }

    }

    /**
     * Plain mutable holder; selectIndex rewrites the selected flag on every item in the list.
     */
    public static class FilterItem {
        public FilterItem(String title, boolean selected) {
            this.name = title;
            this.selected = selected;
        }

        public String name;
        public boolean selected;
    }
}
