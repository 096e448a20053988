/*
 * Renders a standings table from a flat list in which type 1 items are group headers and type 2
 * items are team rows. Headers show the group name and column titles. Team rows show rank, team,
 * win/draw/loss counts and points, and teams flagged as not normal have their rank, name and data
 * drawn in red instead of dark grey.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.PointsBean;

import app.config.AppConstants;

import java.util.List;

/**
 * 积分榜适配器
 */
public class PointsAdapter extends BaseMultiItemQuickAdapter<PointsBean, BaseViewHolder> {

    public PointsAdapter(List<PointsBean> data) {
        super(data);
        addItemType(1, R.layout.z2g);//标题
        addItemType(2, R.layout.z27);//内容
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsBean item, int position) {
        int position2 = item.getItemType();
        switch (position2){
            case 1:
                MultTextView name2 = helper.getView(R.id.lha);//数据列表标题

                // The header text is string jn, followed by the group name and a closing
                // parenthesis.
                helper.setText(R.id.kf, AppUtils.getString2(R.string.jn) + item.groupName + ")");
                name2.setTexts(AppConstants.columnTitle,
                        AppUtils.getString2(R.string.jo));
                // Header columns are explicitly given the same dark grey that normal team rows
                // use.
                name2.setDefTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                // Content position 1 or 2 selects its own drawable, and any other value gets the
                // third.
                LinearLayout item_content_rl = helper.getView(R.id.ch);
                TextView number = helper.getView(R.id.lh8);
                ImageView team_icon = helper.getView(R.id.lhs);//球队图标
                TextView team_name= helper.getView(R.id.lh0);//球队名
                MultTextView data_result = helper.getView(R.id.lhe);//数据结果

                //根据项目进行处理
                if (1 == item.getContentPos()){
                    item_content_rl.setBackgroundResource(R.drawable.ow);
                }else if (2 == item.getContentPos()){
                    item_content_rl.setBackgroundResource(R.drawable.oz);
                }else {
                    item_content_rl.setBackgroundResource(R.drawable.oi);
                }

                //非正常球队
                helper.setTextColor(R.id.lh8, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                // Rank, team name and data cells share one color choice: #333333 when isNormal is
                // true and #f55b5b otherwise. All three are set on every bind, so a recycled row
                // never keeps a red color from an earlier team.
                helper.setTextColor(R.id.lh0, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                number.setText(String.valueOf(item.rank));//排名
                ImageLoader.loadMipmapPlaceholder(mContext, "", team_icon);//球队图标
                team_name.setText(item.teamName);//球队名字
                // The first data cell joins wins, draws and losses, so 5 wins, 2 draws and 1 loss
                // give 5/2/1; the second cell is the points score.
                data_result.setTexts(item.winNum + "/" + item.drawNum + "/" + item.loseNum,
                        String.valueOf(item.score));
                data_result.setDefTextColor(item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                break;
        }
    }
}
