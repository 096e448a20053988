/*
 * Shows a basketball standings list with three row kinds: a title row, a column header row and
 * team rows, each with its own layout registered by item type. convert dispatches on the item
 * type. Team rows fill the same text columns as the header, plus an optional rank color bar, a
 * background chosen by whether bgColor is set, a team logo, and a tap target on the team name that
 * opens the team page.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.IntegralBasketballUseData;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;

public class BasketRankingAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    private Context context;

    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> data,
                                Context context) {
        super(data);
        this.context = context;
        // Item types 1, 2 and 3 map to the title, header and team layouts that convert binds.
        addItemType(1, R.layout.zqk);
        addItemType(2, R.layout.zqd);
        addItemType(3, R.layout.zq5);

    }

    private void setHeaderData(BaseViewHolder holder, IntegralBasketballUseData.IntegralBean item) {
        // The header row fills the same view ids as team rows, but takes the win rate from
        // getWRateString without appending "%".
        holder.setText(R.id.s1j, item.getRank())
                .setText(R.id.s1m, item.getMath());

        holder.setText(R.id.s1t, item.getTeamName())
                .setText(R.id.s1q, item.getWRateString())
                .setText(R.id.s11, item.getGameBehind())
                .setText(R.id.s1b, item.getRecentTen())
                .setText(R.id.s1l, item.getWinType());

    }


    private void setItemData(BaseViewHolder holder, IntegralBasketballUseData.IntegralBean item) {
        TextView tvRank = holder.getView(R.id.s1j);
        // The rank bar shows only when a rank color is set and tabType is 1. A color string that
        // Color.parseColor rejects is caught here, so the rest of the row still binds.
        if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {
            holder.setVisible(R.id.sbv, true);

            try {
                holder.getView(R.id.sbv).setBackgroundColor(Color.parseColor(item.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.setVisible(R.id.sbv, false);
        }
        // Only whether bgColor is set matters; its value is unused, and one of two skin colors is
        // applied instead.
        if (!TextUtils.isEmpty(item.getBgColor())) {
            holder.getView(R.id.sbg).setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_f6f7f9_14ffffff));
        } else {
            holder.getView(R.id.sbg).setBackgroundColor(ColorUtils2.getColor(mContext, R.color.skin_ffffff_05ffffff));
        }

        tvRank.setText(item.getRank());
        // s1b turns light grey when games behind is exactly "-", otherwise mid grey.
        holder.setTextColor(R.id.s1b, Color.parseColor("-".equals(item.getGameBehind()) ? "#cbcbcb" : "#666666"));

        // The layout may lack the logo view, in which case getView returns null and no image is
        // loaded.
        if (holder.getView(R.id.s1p) != null) {
            //设置球队logo
            ImageLoader.loadImage(context, item.getTeamLogo(), holder.<ImageView>getView(R.id.s1p));
        }

        // The win rate gets a "%" appended, e.g. 62.5 becomes "62.5%".
        holder.setText(R.id.s1q, item.getWRate() + "%");
        holder.setTextColor(R.id.s1t, ColorUtils2.getColor(mContext, R.color.color_2c2a29_e6ffffff));
        // An empty games-behind or win-type value is shown as "-".
        holder.setText(R.id.s1t, item.getTeamName())
                .setText(R.id.s1m, item.getMath())
                .setText(R.id.s11, TextUtils.isEmpty(item.getGameBehind()) ? "-" : item.getGameBehind())
                .setText(R.id.s1b, item.getRecentTen())
                .setText(R.id.s1l, TextUtils.isEmpty(item.getWinType()) ? "-" : item.getWinType());

        holder.getView(R.id.s1t).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teamId is parsed to an int when the name is tapped, not at bind time; sportId is
                // always 2.
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(item.getTeamId())).navigation(mContext);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // Any item type other than 1 or 2 is bound as a team row.
        if (item.getItemType() == 1) {
            helper.setText(R.id.s14, item.getTitle());
        } else if (item.getItemType() == 2) {
            setHeaderData(helper, item);
        } else {
            //设置球队数据
            try {
                // Any exception abandons the rest of this row's bindings, leaving recycled values
                // in place.
                setItemData(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
