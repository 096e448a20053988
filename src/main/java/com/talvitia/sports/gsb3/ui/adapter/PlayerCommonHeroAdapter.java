/*
 * Binds a player's frequent-hero list. Type 1 items are hero rows with play count, logo, name, win
 * rate, win-loss record, KDA and per-game averages. Any other type shows the fixed header text
 * from AppConstants.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PlayerDetailHeroData;

import app.config.AppConstants;

import java.util.ArrayList;

/**
 * 选手详情:常用英雄适配器
 */

public class PlayerCommonHeroAdapter extends BaseMultiItemQuickAdapter<PlayerDetailHeroData, BaseViewHolder> {

    public PlayerCommonHeroAdapter() {
        super(new ArrayList<PlayerDetailHeroData>());
        // Both item types must have a layout registered here, or the base adapter cannot inflate
        // their rows.
        addItemType(0, R.layout.b8);
        addItemType(1, R.layout.bt);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailHeroData item, int positions) {

        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.z39, StringUtils.nullToZero(item.playCount));
                ImageLoader.loadPlaceholderBz(mContext, item.heroLogo, (ImageView) helper.getView(R.id.z36));
                helper.setText(R.id.z3x, StringUtils.nullToZero(item.heroName));
                helper.setText(R.id.z3y, StringUtils.nullToZero(item.adWR) + "%");
                // For example, winNum 5 and loseNum 2 gives "5W-2L".
                helper.setText(R.id.z37, item.winNum + "W-" + item.loseNum + "L");
                helper.setText(R.id.z3g, StringUtils.nullToZero(item.kda));
                // The three averages are joined with slashes, for example "3.1/2.0/5.4".
                String kda = item.kpr + "/" + item.dpr + "/" + item.apr;
                helper.setText(R.id.z3v, kda);
                break;
            // Type 0 and any unregistered type land here and only set the header text.
            default:
                helper.setText(R.id.zk2, AppConstants.HERO_HEADER_TEXT);
        }
    }
}
