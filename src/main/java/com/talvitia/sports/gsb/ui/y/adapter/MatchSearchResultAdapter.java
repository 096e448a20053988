/*
 * Shows each search result's tint name as the text of a list row, starting from an empty list that
 * is filled later.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchSearch;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

/**
 * 搜索结果适配器
 */
public class MatchSearchResultAdapter extends BaseQuickAdapter<MatchSearch, BaseViewHolder> {

    public MatchSearchResultAdapter() {
        super(R.layout.zpa, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchSearch item, int position) {
        // The tint name is the only text bound to the row.
        helper.setText(R.id.yx, item.getTintName());
    }
}
