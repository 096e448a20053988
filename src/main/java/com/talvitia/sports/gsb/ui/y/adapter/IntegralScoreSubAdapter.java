/*
 * Binds one row per team in a standings group. Rows alternate between two skin colours by position
 * and open the team detail route when tapped. A thin flag line takes its colour from the promotion
 * whose id matches the team's promotion id, and it shows only in float tab mode 1. The remaining
 * cells show rank, logo, name and the match and goal totals from the same ScoreDataBean.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.api.data.ScoreDataBean;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;

class IntegralScoreSubAdapter extends BaseQuickAdapter<ScoreDataBean, BaseViewHolder>
{

    private List<Promotion> promotions;

    private int floatTabType;

    public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> data, List<Promotion> promotions, int type)
    {
        super(R.layout.zpy, data);
        this.promotions = promotions;
        this.floatTabType = type;
    }

    /**
     * Linear search over the promotion list that returns the colour of the first entry with a
     * matching id. It returns "" when nothing matches, and the caller treats "" as no flag.
     */
    public String getRankFlagColor(int promotionId)
    {
        String color = "";
        for (int i = 0; i < promotions.size(); i++)
        {
            if (this.promotions.get(i).getPromotionId() == promotionId)
            {
                color = this.promotions.get(i).getPromotionColour();
                break;
            }
        }
        return color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDataBean item, int position)
    {
        if (item == null)
        {
            return;
        }
        RelativeLayout mRlContent = helper.getView(R.id.s1d);
        // Parity sets the stripe colour: positions 0, 2, 4 get the first skin colour and 1, 3, 5
        // the second.
        if (position % 2 == 0)
        {
            mRlContent.setBackgroundColor(ColorUtils2.getResourceIds(mContext, R.color.skin_ffffff_0affffff));
        } else
        {
            mRlContent.setBackgroundColor(ColorUtils2.getResourceIds(mContext, R.color.skin_fcfbfa_14ffffff));
        }
        mRlContent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", item.teamId).navigation(mContext);

            }
        });
        View line = helper.itemView.findViewById(R.id.s13);


        String color = getRankFlagColor(item.getPromotionId());
        // The line shows only when all three hold: a matching promotion, a floatTabType of 1, and
        // a colour string that Color.parseColor accepts. If parsing throws, the line is hidden
        // again.
        if (!color.isEmpty() && floatTabType == 1)
        {
            try
            {
                helper.setVisible(R.id.s13, true);
                line.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e)
            {
                helper.setVisible(R.id.s13, false);
            }

        } else
        {
            helper.setVisible(R.id.s13, false);
        }

        // Numbers are turned into text by appending "" so they do not go to the setText overload
        // that takes an int resource id.
        helper.setText(R.id.s1j, item.rank + "");

        ImageView itemImage = helper.getView(R.id.yr);
        if (item.teamLogo != null && !item.teamLogo.isEmpty())
        {
            Glide.with(mContext).load(item.teamLogo)
                    .placeholder(R.drawable.zax)
                    .into(itemImage);
        } else
        {
            itemImage.setImageResource(R.drawable.zax);
        }
        helper.setText(R.id.stz, item.getTeamName());
        helper.setText(R.id.stw, item.getTotalNum() + "");
        // Wins, draws and losses are joined with slashes, for example 10, 5 and 3 show as
        // "10/5/3". Goals for and against are shown as "25:12".
        helper.setText(R.id.s1q, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        helper.setText(R.id.st9, item.getGoals() + ":" + item.getLoseGoals());
        helper.setText(R.id.lee, item.getGoalDifferential() + "");
        helper.setText(R.id.s15, item.getScore() + "");

    }
}
