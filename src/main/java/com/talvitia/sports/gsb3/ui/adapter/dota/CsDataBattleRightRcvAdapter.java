package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.CsDataBattle;

import java.util.ArrayList;

import app.api2.AppState;

/**
 * 对战
 */
public class CsDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {

    public CsDataBattleRightRcvAdapter() {
        super(new ArrayList<>());

        // The two constants must match the ones used when items are typed, or rows get the wrong
        // layout.
        addItemType(AppState.defaultState, R.layout.j7);
        addItemType(AppState.currentState, R.layout.jy);
    }

    @Override
    protected void convert(BaseViewHolder helper, CsDataBattle data, int position) {
        if (data == null) {
            return;
        }

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, data);
        } else {
            setCommonData(helper, data);
        }
    }

    private void setTitleData(BaseViewHolder helper, CsDataBattle data) {

    }

    /**
     * The winner image is selected only when getIsWinner returns exactly 1, so any other value
     * shows the unselected state.
     */
    private void setCommonData(BaseViewHolder helper, CsDataBattle data) {
        ((ImageView) helper.getView(R.id.z9n)).setSelected(data.getIsWinner() == 1);

        String leftScore = data.getLeftScore();
        String rightScore = data.getRightScore();

        // A missing score becomes an empty string rather than null, so the joined text never
        // contains the word null.
        if (TextUtils.isEmpty(leftScore)) {
            leftScore = "";
        }

        if (TextUtils.isEmpty(rightScore)) {
            rightScore = "";
        }

        // For example, a left score of 16 with no right score gives "16-", and two missing scores
        // give just "-".
        String scoreStr = leftScore + "-" + rightScore;

        helper.setText(R.id.z9f, scoreStr);
        helper.setText(R.id.z9i, data.getMapName());
        // Each getter's int is used directly as a drawable resource id for its image.
        helper.setImageResource(R.id.z9z, data.getR1Id());
        helper.setImageResource(R.id.z9w, data.getR16Id());
        helper.setImageResource(R.id.z99, data.getFirstFiveId());
        helper.setImageResource(R.id.z96, data.getFirstTenId());
    }
}
