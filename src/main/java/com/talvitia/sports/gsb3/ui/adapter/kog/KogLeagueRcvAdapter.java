/*
 * Binds KogLeague standings rows into a single layout showing rank, team, logo, wins, average,
 * losses, score and total. Whether a row opens a titled section comes from the item's showTitle
 * flag, not from comparing neighbouring rows, so the data source must set that flag on each
 * section's first row.
 */
package com.talvitia.sports.gsb3.ui.adapter.kog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.kog.KogLeague;

public class KogLeagueRcvAdapter extends BaseQuickAdapter<KogLeague, BaseViewHolder> {
    private Context context;
    public KogLeagueRcvAdapter(Context context) {
        super(R.layout.t9);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, KogLeague item, int position) {
        if(item == null){
            return;
        }
        //头部标题的处理
        FrameLayout group_league = (FrameLayout) helper.getView(R.id.zxr);
        View divider = helper.getView(R.id.d);
        // The divider above a title appears only when the titled row is not first. For example,
        // with titles at positions 0 and 8, only row 8 draws the divider.
        if(item.isShowTitle()){
            if(position != 0){
                divider.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.GONE);
            }
            group_league.setVisibility(View.VISIBLE);
            // Non-title rows hide both the header and the divider, so recycled views never keep a
            // stale title.
            helper.setText(R.id.z61,item.getTitle());
        }else{
            group_league.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        //名次
        helper.setText(R.id.zgj,String.valueOf(item.getRank()));
        //队伍名称
        helper.setText(R.id.zxs,item.getTeamName());
        //队伍icon
        ImageView ic_team_logo = (ImageView) helper.getView(R.id.zx8);
        ImageLoader.loadPlaceholderBy(context,item.getTeamLogo(),ic_team_logo);
        //胜利场数
        helper.setText(R.id.z7v,String.valueOf(item.getWinCount()));
        //平均数
        helper.setText(R.id.z77,String.valueOf(item.getAvgCount()));
        //失败场数
        helper.setText(R.id.z7x,String.valueOf(item.getLoseCount()));
        //得分
        helper.setText(R.id.zgl,item.getScore());
        //总分
        helper.setText(R.id.zgb,String.valueOf(item.getTotalScore()));

        item.isShowSelect();
    }
}
