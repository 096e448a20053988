/*
 * Binds season team statistic items into rows built from layout zmm, one statistic per row with
 * two teams side by side. For each item, convert writes the statistic name first. It then fills
 * the first team's logo, name and description on the left and the second team's on the right. Both
 * logos load through ImageLoader.loadCrossFade with R.mipmap.lm as the fallback image, and row
 * backgrounds alternate by the position that convert receives.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class FootballTeamAnalysisAdapter extends BaseQuickAdapter<MatchLibInfoSeasonTeamStatItem, BaseViewHolder> {
    public FootballTeamAnalysisAdapter(List<MatchLibInfoSeasonTeamStatItem> data) {
        super(R.layout.zmm, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibInfoSeasonTeamStatItem item, int position) {
        TextView left_name = helper.getView(R.id.zsv);
        ImageView left_logo = helper.getView(R.id.lcd);
        TextView left_team = helper.getView(R.id.lch);
        TextView left_point = helper.getView(R.id.sqn);

        ImageView right_logo = helper.getView(R.id.lc3);
        TextView right_team = helper.getView(R.id.lck);
        TextView right_point = helper.getView(R.id.sqf);

        left_name.setText(item.getName());
        ImageLoader.loadCrossFade(mContext, item.getTeamLogo(), left_logo, R.mipmap.lm);
        left_team.setText(item.getTeamName());
        left_point.setText(item.getTeamDesc());

        ImageLoader.loadCrossFade(mContext, item.getSecondTeamLogo(), right_logo, R.mipmap.lm);
        right_team.setText(item.getSecondTeamName());
        right_point.setText(item.getSecondTeamDesc());

        View itemView = helper.itemView;
        // Both branches set a color, so a recycled row always takes the color of its new position:
        // positions 0, 2 and 4 get 0xffffffff, and positions 1, 3 and 5 get 0xfffbfbfb.
        if (position % 2 == 0) { //偶数
            itemView.setBackgroundColor(0xffffffff);
        } else { //奇数
            itemView.setBackgroundColor(0xfffbfbfb);
        }

    }
}
