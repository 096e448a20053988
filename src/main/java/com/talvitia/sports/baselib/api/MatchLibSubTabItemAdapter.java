/*
 * List adapter for a row of sub-tabs. Each tab shows its title in two labels, and only the label
 * that matches the item's selected flag is visible. setSelectedIndex rewrites the flags on all
 * items and redraws the list. Binding then shows the right label and copies the selected position
 * back into selectedIndex.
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

public class MatchLibSubTabItemAdapter extends BaseAdapter2<MatchLibSubTabAdapter.TabItem> {
    public int selectedIndex = 0;

    /**
     * Every flag is cleared before the one at index is set, so exactly one item ends up selected;
     * index must lie within the data list or the get call throws.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getDataList().size(); i++) {
            getDataList().get(i).selected = false;
        }
        getDataList().get(index).selected = true;
        notifyDataSetChanged();
    }

    public void bindTabView(View view, int position) {
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.mb);
        TextView tabName = (TextView) view.findViewById(R.id.yx);
        TextView tabUnSelectName = (TextView) view.findViewById(R.id.m1);
        // Both labels are hidden first so that a view reused through bindItemView never keeps a
        // label visible from its previous position.
        tabName.setVisibility(View.INVISIBLE);
        tabUnSelectName.setVisibility(View.INVISIBLE);
        String title = getItem(position).title;
        tabName.setText(ValueUtils.nonNullString(title));
        tabName.setSelected(getItem(position).selected);
        tabUnSelectName.setText(ValueUtils.nonNullString(title));
        tabUnSelectName.setSelected(getItem(position).selected);
        if (getItem(position).selected) {
            tabName.setVisibility(View.VISIBLE);
            root.setSelected(true);
        } else {
            tabUnSelectName.setVisibility(View.VISIBLE);
            root.setSelected(false);
        }
        // This keeps selectedIndex in step with the flags even when they were set without going
        // through setSelectedIndex.
        if (getItem(position).selected) {
            selectedIndex = position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.q7, parent, false);
        bindTabView(view, position);
        return view;
    }

    @Override
    public void bindItemView(View view, boolean isLastItem, int position) {
        if (view != null) {
            bindTabView(view, position);
        }
    }
}
