/*
 * Binds basketball standings to a list with three item types: type 1 shows a title, type 2 a
 * header row filled by setHeaderData, and any other type a team row filled by setItemData inside a
 * try. Team rows add a colored rank marker, a background chosen by bgColor, a logo, a formatted
 * win rate, and a tap on the team name that opens the team detail route.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import formatter.RateFormatter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.IntegralBasketballUseData;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;

public class IntegralBasketAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    /**
     * Used only for the team logo load; the colors and the click navigation use the adapter's
     * mContext.
     */
    private Context context;

    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.zqk);
        addItemType(2, R.layout.zqd);
        addItemType(3, R.layout.zq5);
    }

    private void setHeaderData(BaseViewHolder baseViewHolder, IntegralBasketballUseData.IntegralBean integralBean) {
        baseViewHolder.setText(R.id.s1j, integralBean.getRank()).setText(R.id.s1m, integralBean.getMath());
        // The header writes getWRateString as it is, while team rows format the numeric getWRate
        // through RateFormatter.
        baseViewHolder.setText(R.id.s1t, integralBean.getTeamName())
                .setText(R.id.s1q, integralBean.getWRateString())
                .setText(R.id.s11, integralBean.getGameBehind())
                .setText(R.id.s1b, integralBean.getRecentTen())
                .setText(R.id.s1l, integralBean.getWinType());
    }

    private void setItemData(BaseViewHolder baseViewHolder, IntegralBasketballUseData.IntegralBean integralBean) {

        TextView tv = baseViewHolder.getView(R.id.s1j);

        // The marker shows only when rankColor is non-empty and tabType is 1. If parseColor
        // rejects the string, the marker stays visible with its previous background.
        if (!TextUtils.isEmpty(integralBean.getRankColor()) && integralBean.getTabType() == 1) {
            baseViewHolder.setVisible(R.id.sbv, true);

            try {
                baseViewHolder.getView(R.id.sbv).setBackgroundColor(Color.parseColor(integralBean.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            baseViewHolder.setVisible(R.id.sbv, false);
        }
        // Any non-empty bgColor selects skin_f6f7f9_14ffffff; the string's own value is never used
        // as a color here.
        if (!TextUtils.isEmpty(integralBean.getBgColor())) {
            baseViewHolder.getView(R.id.sbg).setBackgroundColor(ColorUtils2.getColor(mContext,R.color.skin_f6f7f9_14ffffff));
        } else {
            baseViewHolder.getView(R.id.sbg).setBackgroundColor(ColorUtils2.getColor(mContext,R.color.skin_ffffff_05ffffff));
        }

        tv.setText(integralBean.getRank());
        // A games-behind value of exactly "-" is drawn in #cbcbcb and any other value in #666666.
        // A null value throws here, and the catch in convert then skips the rest of this row.
        baseViewHolder.setTextColor(R.id.s1b,integralBean.getGameBehind().equals("-") ? Color.parseColor("#cbcbcb") : Color.parseColor("#666666"));

        if (baseViewHolder.getView(R.id.s1p)!= null) {
            ImageLoader.loadImage(context, integralBean.getTeamLogo(), (ImageView) baseViewHolder.getView(R.id.s1p));
        }
        baseViewHolder.setText(R.id.s1q, RateFormatter.format(integralBean.getWRate()));

        baseViewHolder.setTextColor(R.id.s1t, ColorUtils2.getColor(mContext, R.color.color_2c2a29_e6ffffff));
        baseViewHolder.setText(R.id.s1t, integralBean.getTeamName())
                .setText(R.id.s1m, integralBean.getMath())
                .setText(R.id.s11, integralBean.getGameBehind())
                .setText(R.id.s1b, integralBean.getRecentTen())
                .setText(R.id.s1l, integralBean.getWinType());

        // 设置点击球队名称
        baseViewHolder.getView(R.id.s1t).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build( "/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(integralBean.getTeamId()))
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int pos) {
        int type = item.getItemType();
        //title
        if (type == 1) {
            helper.setText(R.id.s14, item.getTitle());
        } else {
            if (type == 2) {
                setHeaderData(helper, item);
            } else {
                //item
                try {
                    setItemData(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
