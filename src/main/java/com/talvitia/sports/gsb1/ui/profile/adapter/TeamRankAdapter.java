/*
 * Lists teams in the order of the data, and each row shows a rank, the cnName field and a
 * two-value data cell.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.MatchTeamBean;

/**
 * 联赛-球队排行适配器
 */
public class TeamRankAdapter extends BaseQuickAdapter<MatchTeamBean, BaseViewHolder> {

    public TeamRankAdapter() {
        super(R.layout.zjj);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchTeamBean item, int position) {
        TextView position_num = helper.getView(R.id.lhm);
        TextView team_name = helper.getView(R.id.kf);
        MultTextView data_result = helper.getView(R.id.lh3);

        // Rank is position plus one, so the first row reads 1; total is converted to text, while
        // playerNum is passed as it is.
        position_num.setText(String.valueOf(position + 1));
        team_name.setText(item.cnName);//球队名
        data_result.setTexts(String.valueOf(item.total), item.playerNum);//数据结果
    }
}
