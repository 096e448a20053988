/*
 * Binds DotaDataBattle items into two row kinds by view type: a header row with logos, and match
 * rows showing time and league. The showTeam flag, read on each bind, turns both kinds from a
 * two-team view into a view that shows only one team.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattle;

import java.util.ArrayList;

import app.api2.AppState;

/**
 * 对阵
 */
public class DotaDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {

    /**
     * Used only for logo loading through ImageLoader.
     */
    private Context context;

    private boolean showTeam;

    public DotaDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<>());

        // These layouts and type constants must match the ones the items are tagged with, since
        // convert branches on the same constants.
        addItemType(AppState.defaultState, R.layout.t0);
        addItemType(AppState.currentState, R.layout.ts);

        this.context = context;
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
        ImageLoader.loadLogo(context, data.getHostLogo(), (ImageView) helper.getView(R.id.zx8));

        // With showTeam off the header shows both logos and VS. With it on, the host name takes
        // the place of VS and the away logo is hidden but still takes space.
        if (!showTeam) {
            helper.setText(R.id.zxs, "VS");
            helper.setVisible(R.id.z6m, true);
            ImageLoader.loadLogo(context, data.getAwayLogo(), (ImageView) helper.getView(R.id.z6m));
        } else {
            helper.setText(R.id.zxs, data.getHostName());
            helper.setVisible(R.id.z6m, false);
        }

        // This view is shown only when showTeam is true and removed from layout otherwise.
        helper.setGone(R.id.z6u, showTeam);
    }

    private void setCommonData(BaseViewHolder helper, DotaDataBattle data) {
        helper.setText(R.id.zxm, data.getMatchTimeStr());
        helper.setText(R.id.zxp, data.getLeagueName());
        // In team mode this column is shown, and the right team's logo and name overwrite the
        // header-style image and text of the row.
        helper.setGone(R.id.zxt, showTeam);

        if (showTeam) {
            ImageLoader.loadLogo(context, data.getRightLogo(), (ImageView) helper.getView(R.id.zx8));
            helper.setText(R.id.zxs, data.getRightName());
        }
    }

    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }
}
