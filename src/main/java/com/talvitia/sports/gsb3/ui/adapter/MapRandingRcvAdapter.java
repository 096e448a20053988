/*
 * Binds each MapRankingBean to a row with its map logo loaded with rounded corners, the map name,
 * the match count with a 场 suffix, and two percentages, adWRCt and adWRT, each with a % sign
 * appended.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MapRankingBean;

import java.util.List;

public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean, BaseViewHolder> {

    public MapRandingRcvAdapter(List<MapRankingBean> list) {
        super(R.layout.bm, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRankingBean item, int position) {

        ImageLoader.loadRounded(mContext, item.mapLogoUrl, helper.getView(R.id.zhc), 0, 12, false);
        // Values are concatenated as they are, with no rounding or formatting, so a value of 52
        // shows as 52%.
        helper.setText(R.id.z3n, item.adWRCt + "%");
        helper.setText(R.id.zh5, item.mapName);
        helper.setText(R.id.z3f, item.matchCount + "场");
        helper.setText(R.id.z3i, item.adWRT + "%");
    }
}
