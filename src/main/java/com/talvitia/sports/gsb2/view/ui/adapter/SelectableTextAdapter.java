/*
 * Lists plain strings in a BaseAdapter2. getView inflates a fresh z2k row on every call without
 * reusing convertView, and writes the item through nonNullString. setSelectedState sets the
 * selected state on the r9 text and ni image of a given row, and ignores a null view.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.BaseAdapter2;
import com.talvitia.sports.gsb1.R;

public class SelectableTextAdapter extends BaseAdapter2<String> {
    @Override
    public void setSelectedState(View view, boolean isSelected, int pos) {
        if (view != null) {
            TextView mTextView = view.findViewById(R.id.r9);
            ImageView mImageView = view.findViewById(R.id.ni);
            mTextView.setSelected(isSelected);
            mImageView.setSelected(isSelected);
        }
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.z2k, parent, false);
        if (view != null) {
            TextView mTextView = view.findViewById(R.id.r9);
            mTextView.setText(ValueUtils.nonNullString(getItem(pos)));
        }
        return view;
    }
}
