/*
 * Binds DotaDataBattle per-game results, with columns that depend on the match type set through
 * setMatchType. When the type equals MatchEnum.LOL.code, the title gets the combined label and the
 * dragon columns are shown; for other types they are removed. Result rows show the winner mark,
 * the score, the duration and the icons for each first event.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattle;

import java.util.ArrayList;

import app.api2.AppState;

/**
 * 对战
 */
public class DotaDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {

    /**
     * Starts at 0 until setMatchType is called, and must be set before binding so the columns
     * match the title row.
     */
    private int matchType;

    public DotaDataBattleRightRcvAdapter() {
        super(new ArrayList<>());

        addItemType(AppState.defaultState, R.layout.ta);
        addItemType(AppState.currentState, R.layout.te);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataBattle data, int position) {
        if (data == null) {
            return;
        }

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, data);
        } else {
            setCommonData(helper, data);
        }
    }

    private void setTitleData(BaseViewHolder helper, DotaDataBattle data) {
        // The first-tower column label adds the first small dragon only for the LOL type.
        if (matchType == MatchEnum.LOL.code) {
            helper.setText(R.id.zx3, "一塔/首小龙");
        } else {
            helper.setText(R.id.zx3, "一塔");
        }

        //  DOTA没有大小龙
        helper.setGone(R.id.zxk, matchType == MatchEnum.LOL.code);
    }

    /**
     * Each event icon is a drawable resource id taken directly from the data.
     */
    private void setCommonData(BaseViewHolder helper, DotaDataBattle data) {
        ((ImageView) helper.getView(R.id.z9n)).setSelected(data.getIsWinner() == 1);

        String leftScore = data.getLeftScore();
        String rightScore = data.getRightScore();

        // Missing scores default to "0", so a null left score with a right score of 1 shows "0-1".
        if (TextUtils.isEmpty(leftScore)) {
            leftScore = "0";
        }

        if (TextUtils.isEmpty(rightScore)) {
            rightScore = "0";
        }

        String scoreStr = leftScore + "-" + rightScore;

        helper.setText(R.id.z9f, scoreStr);
        helper.setText(R.id.zxh, data.getDurationStr());
        helper.setImageResource(R.id.zx0, data.getFirstBloodId());
        helper.setImageResource(R.id.zxe, data.getFiveKillId());
        helper.setImageResource(R.id.zxa, data.getTenKillId());
        helper.setImageResource(R.id.zx4, data.getFirstTowerId());

        // For LOL both dragon columns are made visible before their images are set; for any other
        // type they are removed from layout so the remaining columns close up.
        if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(R.id.zxc, true);
            helper.setVisible(R.id.zx5, true);

            helper.setImageResource(R.id.zxc, data.getSmallDragonId());
            helper.setImageResource(R.id.zxd, data.getBigDragonId());
        } else {
            helper.setGone(R.id.zxc, false);
            helper.setGone(R.id.zx5, false);
        }
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
