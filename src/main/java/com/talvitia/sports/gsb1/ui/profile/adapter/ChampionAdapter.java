/*
 * Displays champion entries in a list: each row is inflated from one fixed layout and filled with
 * a league logo image and a season text.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.ChampionBean;

/**
 * 球员-冠军适配器
 */
public class ChampionAdapter extends BaseQuickAdapter<ChampionBean, BaseViewHolder> {

    /**
     * Every row uses this same layout, so no item types are registered, and convert only looks up
     * the two views inside it.
     */
    public ChampionAdapter() {
        super(R.layout.z2i);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item, int position) {
        ImageView league_logo = helper.getView(R.id.ldw);
        TextView year_num = helper.getView(R.id.zt7);

        ImageLoader.loadMipmapPlaceholder(mContext, "", league_logo);
        year_num.setText("2014/2015");
    }
}
