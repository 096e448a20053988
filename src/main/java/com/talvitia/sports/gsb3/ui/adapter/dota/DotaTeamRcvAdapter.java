/*
 * Binds a team comparison table with two row kinds: title rows with a heading and the shared
 * header text, and team rows with logo, name, pick, ban, win rate and KDA. convert picks the row
 * kind from the view type, and team rows alternate their background by the item's color index.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.DotaTeamBattle;

import java.util.List;

import app.config.AppConstants;
import app.api2.AppState;

public class DotaTeamRcvAdapter extends BaseMultiItemQuickAdapter<DotaTeamBattle, BaseViewHolder> {
    private Context context;

    public DotaTeamRcvAdapter(Context context, List<DotaTeamBattle> dataList) {
        super(dataList);
        // Team rows use AppState.currentState and title rows use AppState.defaultState, each with
        // its own layout.
        addItemType(AppState.currentState, R.layout.tt);
        addItemType(AppState.defaultState, R.layout.to);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaTeamBattle item, int i) {
        if (item == null) return;

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleView(helper, item);
        } else {
            setCommonView(helper, item);
        }
    }

    private void setTitleView(BaseViewHolder helper, DotaTeamBattle item) {
        helper.setText(R.id.zzc, item.getTitle());
        helper.setText(R.id.zk2, AppConstants.HEADER_TEXT);
    }

    private void setCommonView(BaseViewHolder helper, DotaTeamBattle item) {
        // Even indexes get the tinted background and odd ones white. A negative odd index such as
        // -1 gives -1 % 2 == -1, so it is white too. Setting a color in both branches keeps
        // recycled rows from carrying over the wrong color.
        if (item.getItemColorIndex() % 2 == 0) {
            helper.itemView.setBackgroundColor(0xFFF8FAFD);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
        }

        ImageView teamLogoView = (ImageView) helper.getView(R.id.z67);
        ImageLoader.loadTeamLogo(context, item.getLogo(), teamLogoView);

        // Values are shown exactly as the item supplies them, with no formatting here.
        helper.setText(R.id.z6g, item.getName());
        helper.setText(R.id.zx2, item.getPick());
        helper.setText(R.id.zxj, item.getBan());
        helper.setText(R.id.zxl, item.getWRate());
        helper.setText(R.id.zxb, item.getKda());

    }
}
