/*
 * Reuses the history adapter's layout and text binding for hot searches, then restyles the same
 * text view with a different colour and background.
 */
package com.talvitia.sports.main.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.main.R;

import java.util.List;

import skin.ColorUtils2;

/**
 * 直播搜索热门 RecyclerView Adapter
 */
public class LiveSearchHotAdapter extends LiveSearchHistoryAdapter {

    /**
     * The layout comes from the parent constructor, so only the styling in convert differs.
     */
    public LiveSearchHotAdapter(List<LiveSearchPopular> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveSearchPopular item, int i) {
        // The parent sets the text first, and this method then applies the colour and background
        // to that same view.
        super.convert(baseViewHolder, item, i);
        //设置文字样式
        TextView tvContent = baseViewHolder.getView(R.id.zp5);
        // The colour is resolved through the skin utility with the adapter context, so it follows
        // the theme in use.
        baseViewHolder.setTextColor(R.id.zp5, ColorUtils2.getColor(mContext, R.color.color_4F6080));
        baseViewHolder.setBackgroundRes(R.id.zp5, R.drawable.p0);
    }

}
