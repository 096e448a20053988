/*
 * Binds a ranking list of MatchLibBest entries: each row shows rank, logo, name and up to three
 * value columns, with the count set through setColumn. The constructor's type picks the row
 * flavour. Type 1 shows an entry whose inner view opens the team detail route. Type 2 shows a
 * player with team logo and name and opens MainNActivity on a row click. Other types bind only the
 * shared fields.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;

import java.util.List;

public class MatchLibTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder> {
    private Context context;
    /**
     * Number of visible value columns, 1 by default; values above 3 behave like 3, and values
     * below 1 hide all three.
     */
    private int column=1;
    private int type;

    public MatchLibTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type) {
        super(R.layout.zst, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibBest item, int position) {
        helper.setText(R.id.s4n,item.getRank());
        ImageLoader.loadImage(context,item.getLogo(),helper.getView(R.id.sce));
        helper.setText(R.id.z6d,item.getName());

        // The layout with this id must hold at least three TextView children: total, extra total
        // and third total. Each is hidden with GONE when column is below its position, so column 2
        // shows the first two.
        LinearLayout linearLayout=helper.getView(R.id.scs);

        if(column>=1){
            linearLayout.getChildAt(0).setVisibility(View.VISIBLE);
            TextView textView=(TextView)linearLayout.getChildAt(0);
            textView.setText(item.getTotal());
        }else{
            linearLayout.getChildAt(0).setVisibility(View.GONE);
        }

        if(column>=2){
            linearLayout.getChildAt(1).setVisibility(View.VISIBLE);
            TextView textView=(TextView)linearLayout.getChildAt(1);
            textView.setText(item.getExtraTotal());
        }else{
            linearLayout.getChildAt(1).setVisibility(View.GONE);
        }

        if(column>=3){
            linearLayout.getChildAt(2).setVisibility(View.VISIBLE);
            TextView textView=(TextView)linearLayout.getChildAt(2);
            textView.setText(item.getThirdTotal());
        }else{
            linearLayout.getChildAt(2).setVisibility(View.GONE);
        }

        if(type==1){
            //logo
            ImageLoader.loadImage(context,item.getLogo(),helper.getView(R.id.s49));
            //隐藏
            helper.setGone(R.id.s4f,false);

            helper.getView(R.id.s4o).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // teamId is parsed with Integer.parseInt, so the id must be a decimal integer
                    // string or the click throws NumberFormatException; sportId is fixed at 1.
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId())).navigation(mContext);
                }
            });

        }else if(type==2){
            //球队logo
            ImageLoader.loadImage(context,item.getTeamLogo(),helper.getView(R.id.s4i));
            //球队名称
            helper.setText(R.id.s4z,item.getTeamName());
            //显示
            helper.setGone(R.id.s4f,true);
            //球员头像
            ImageLoader.loadImage(context,item.getLogo(),helper.getView(R.id.s49));

            // Listeners are set on every bind, so a recycled holder opens the entry it currently
            // shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainNActivity.startInstance(mContext,String.valueOf(item.getTeamOrPlayerId()),false);
                }
            });
        }
    }

    /**
     * Changes only the field; rows already on screen keep their columns until they are bound
     * again.
     */
    public void setColumn(int column){
        this.column=column;
    }

}
