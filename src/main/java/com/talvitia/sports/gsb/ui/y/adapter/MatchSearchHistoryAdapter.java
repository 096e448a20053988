/*
 * Shows each search history entry's name as the text of one list row.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

/**
 * 搜索历史适配器
 */
public class MatchSearchHistoryAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    /**
     * Starts with an empty list; entries are supplied later through the adapter's data methods.
     */
    public MatchSearchHistoryAdapter() {
        super(R.layout.zp0, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        helper.setText(R.id.zp5, item.getName());
    }
}
