/*
 * Lists ranked players with rank, name, team and a two-value stat cell. The second value in that
 * cell is goals or assists, depending on the stat type set on the adapter.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.MatchPlayerBean;

/**
 * 比赛详情-射手榜适配器
 */
public class PlayerRankSubShooterAdapter extends BaseQuickAdapter<MatchPlayerBean, BaseViewHolder> {

    /**
     * Only "1", in any case, selects goals; null or any other value shows assists.
     */
    private String statType;

    public PlayerRankSubShooterAdapter() {
        super(R.layout.z2x);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlayerBean item, int position) {
        MultTextView action = helper.getView(R.id.lhp);

        // Rank is the zero-based position plus one, so row 0 shows 1, and the rank reflects list
        // order only.
        helper.setText(R.id.lhm, String.valueOf(position + 1));
        helper.setText(R.id.kf, item.playerName);
        helper.setText(R.id.z5s, item.teamName);

        if ("1".equalsIgnoreCase(statType)){
            action.setTexts(String.valueOf(item.presence), String.valueOf(item.goals));
        }else {
            action.setTexts(String.valueOf(item.presence), String.valueOf(item.assist));
        }
    }

    /**
     * Rows that are already bound are not redrawn by this setter, so set it before supplying data
     * or refresh the list afterwards.
     */
    public void setStatType(String statType){
        this.statType = statType;
    }
}
