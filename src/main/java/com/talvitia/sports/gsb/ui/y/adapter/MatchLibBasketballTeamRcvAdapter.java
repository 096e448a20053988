/*
 * Shows a basketball leaderboard of team or player entries. The column count picks the row layout
 * once in the constructor, and convert branches on the same field to fill either three value cells
 * or one. type decides what each row shows and where a tap goes. Type 1 shows a logo and sends the
 * s4o view to the team detail route for sport 2. Type 2 shows the team logo and name next to the
 * entry's own logo and starts MainNActivity from the whole row.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;

import java.util.List;

public class MatchLibBasketballTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder>
{
    /**
     * Display mode, set once: 1 or 2 as described above. Any other value fills only the text cells
     * and sets no click handler.
     */
    private int type;

    /**
     * 2 columns 为两个参数列表，3 columns 为三个参数列表
     */
    private int column;
    private Context context;

    public MatchLibBasketballTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type, int column)
    {
        // The layout is chosen here once, so a later setColumn call changes only the convert
        // branch and not the inflated layout.
        super(column == 3 ? R.layout.zsm : R.layout.zsq, data);
        this.type = type;
        this.column = column;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchLibBest item, int position)
    {
        // Rank is position plus one, so position 0 shows "1".
        if (column == 3)
        {
//        排名
            helper.setText(R.id.s4n, String.valueOf(position + 1));
//        人员名称
            helper.setText(R.id.z6d, item.getName());
//        数据总量
            helper.setText(R.id.s46, item.getTotal());
            helper.setText(R.id.s4x, item.getExtraTotal());
            // The local extraTotal holds the parsed getTotal value. If parsing fails, the stack
            // trace is printed and the value stays 0.
            float extraTotal = 0;
            float thirdTotal = 0;
            try
            {
                extraTotal = Float.parseFloat(item.getTotal());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                thirdTotal = Float.parseFloat(item.getExtraTotal());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // The third cell shows getThirdTotal only when the parsed total is above zero. Zero, a
            // negative number or unparsable text shows "-".
            if (extraTotal > 0)
            {
                helper.setText(R.id.s4y, item.getThirdTotal());
            } else
            {
                helper.setText(R.id.s4y, "-");
            }
            // In type 1, s4f is made visible and the tap parses the id to an int when the tap
            // happens, not at bind. In type 2, s4f is hidden and the row passes the id string
            // unchanged.
            if (type == 1)
            {
                ImageLoader.loadImage(context, item.getLogo(), helper.getView(R.id.s49));
                helper.setGone(R.id.s4f, false);
                helper.getView(R.id.s4o).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId())).navigation(mContext);

                    }
                });
            } else if (type == 2)
            {
//                球队Logo
                ImageLoader.loadImage(context, item.getTeamLogo(), helper.getView(R.id.s4i));
                helper.setText(R.id.s4z, item.getTeamName());
                helper.setGone(R.id.s4f, true);
                ImageLoader.loadImage(context, item.getLogo(), helper.getView(R.id.s49));
                helper.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        MainNActivity.startInstance(mContext, item.getTeamOrPlayerId(), true);

                    }
                });
            }
        } else
        {
//        排名
            helper.setText(R.id.s4n, String.valueOf(position + 1));
            // Two-column layout: the same rank and name, with a single total in s4w, and the same
            // type rules as the three-column branch.
            helper.setText(R.id.z6d, item.getName());
            helper.setText(R.id.s4w, item.getTotal());
            if (type == 1)
            {
                ImageLoader.loadImage(context, item.getLogo(), helper.getView(R.id.s49));
                helper.setGone(R.id.s4f, false);
                helper.getView(R.id.s4o).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId())).navigation(mContext);

                    }
                });
            } else if (type == 2)
            {
//                球队Logo
                ImageLoader.loadImage(context, item.getTeamLogo(), helper.getView(R.id.s4i));
                helper.setText(R.id.s4z, item.getTeamName());
                helper.setGone(R.id.s4f, true);
                ImageLoader.loadImage(context, item.getLogo(), helper.getView(R.id.s49));
                helper.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        MainNActivity.startInstance(mContext, item.getTeamOrPlayerId(), true);

                    }
                });
            }

        }

    }


    /**
     * Changes the convert branch for later binds only. Rows already bound are not refreshed here.
     */
    public void setColumn(int column)
    {
        this.column = column;
    }
}
