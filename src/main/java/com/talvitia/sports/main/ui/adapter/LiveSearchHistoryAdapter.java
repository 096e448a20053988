/*
 * Binds search-history entries to rows showing only their content text in R.layout.d1. The
 * hot-search adapter extends this one and restyles the same text view.
 */
package com.talvitia.sports.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 直播搜索历史 RecyclerView Adapter
 */
public class LiveSearchHistoryAdapter extends BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> {

    public LiveSearchHistoryAdapter(List<LiveSearchPopular> data) {
        super(R.layout.d1, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveSearchPopular item, int i) {
        // Only the entry's content text is shown, and any other field on the item is not used
        // here.
        baseViewHolder.setText(R.id.zp5, item.getContent());
    }

}
