/*
 * Binds team search results: logo, name, English name and a win/draw/loss record. Sport id 1 shows
 * wins, draws and losses, and any other sport shows only wins and losses, each followed by a
 * suffix from `ListHelperM`.
 */
package com.talvitia.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.Teams;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import config.ListHelperM;

import java.util.List;

/**
 * 搜索球队
 *
 */

public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {
    public AnchorSearchTeamAdapter(@Nullable List<Teams> data) {
        super(R.layout.d4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teams item, int position) {
        if (item == null) return;
        ImageLoader.loadTeamLogo(mContext, item.getTeamLogo(), helper.getView(R.id.ztc));
        helper.setText(R.id.zt5, item.getTeamName());
        helper.setText(R.id.ztd,item.getEnTeamName());
        if (item.getSportId() == 1){
            // For example, win 5, draw 2, lost 1 renders as "5", `winSuffix`, "2", `drawSuffix`,
            // "1", `lostSuffix` joined with no separators.
            helper.setText(R.id.zth,item.getWin() + ListHelperM.winSuffix +item.getDraw() + ListHelperM.drawSuffix + item.getLost()+ListHelperM.lostSuffix);
        }else{
            helper.setText(R.id.zth,item.getWin() + ListHelperM.winSuffix  + item.getLost()+ListHelperM.lostSuffix);
        }
    }
}
