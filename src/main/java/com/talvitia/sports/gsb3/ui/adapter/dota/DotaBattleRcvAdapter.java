/*
 * Binds DotaBattle hero statistics as team header rows and hero rows, chosen by view type. Header
 * rows take the logo and name of the host or the away team from the MatchInfo given at
 * construction, depending on each item's host flag. Hero rows show the hero's image, name and
 * rates as percentages.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.lol.DotaBattle;

import app.config.AppConstants;

import java.util.ArrayList;

import app.api2.AppState;

/**
 * 对战英雄列表
 */
public class DotaBattleRcvAdapter extends BaseMultiItemQuickAdapter<DotaBattle, BaseViewHolder> {

    private Context context;
    /**
     * Supplies team logos and names for header rows; the items themselves carry only the host
     * flag.
     */
    private MatchInfo matchInfo;


    /**
     * matchInfo is dereferenced on every header bind, so it must be set before header rows appear.
     */
    public DotaBattleRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());

        addItemType(AppState.defaultState, R.layout.t8);
        addItemType(AppState.currentState, R.layout.tt);

        this.context = context;
        this.matchInfo = matchInfo;

    }

    @Override
    protected void convert(BaseViewHolder helper, DotaBattle data, int position) {
        if (data == null) {
            return;
        }

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, data, position);
        } else {
            setCommonData(helper, data);

        }
    }

    private void setTitleData(BaseViewHolder helper, DotaBattle data, int position) {
        helper.setText(R.id.zk2, AppConstants.BATTLE_TITLE);

        // The host flag picks which team of the match this header introduces.
        if (data.isHostFlag()) {
            ImageLoader.loadLogo(context, matchInfo.getHostLogo(), (ImageView) helper.getView(R.id.zx1));
            helper.setText(R.id.zzc, matchInfo.getHostName());
        } else {
            ImageLoader.loadLogo(context, matchInfo.getAwayLogo(), (ImageView) helper.getView(R.id.zx1));
            helper.setText(R.id.zzc, matchInfo.getAwayName());
        }

        // Every header except the first gets a 4dp top gap. Position 0 is reset to 0 explicitly,
        // so a recycled header does not keep the margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (position != 0) {
            layoutParams.topMargin = UiUtils.dpToPxInt(4);
        } else {
            layoutParams.topMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);
    }

    private void setCommonData(BaseViewHolder helper, DotaBattle data) {
        data.getItemColorIndex();

        ImageLoader.loadPlaceholderBz(context, data.getHeroImg(), (ImageView) helper.getView(R.id.z67));
        helper.setText(R.id.z6g, data.getHeroName());
        // Each rate is shown as its raw value with a percent sign, so 55 becomes "55%".
        helper.setText(R.id.z6v, data.getWRate() + "%");
        helper.setText(R.id.zx2, data.getOneBloodRate() + "%");
        helper.setText(R.id.zxj, data.getOneTowerRate() + "%");
        helper.setText(R.id.zxl, data.getFiveKillRate() + "%");
        helper.setText(R.id.zxb, data.getTenKillRate() + "%");
    }
}
