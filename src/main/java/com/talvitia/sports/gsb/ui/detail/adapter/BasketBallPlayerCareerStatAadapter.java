/*
 * Binds a player's career statistics rows, with the sport fixed at construction. Type 0 rows share
 * one layout, while type 1 rows use a basketball or other layout chosen by the flag. convert fills
 * only type 0 rows, so type 1 rows appear as inflated. Basketball rows show season, team and nine
 * stat fields, with a dash for empty values. Other rows show season, tournament, team logo,
 * several counts, playing time and a score colored by range.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

public class BasketBallPlayerCareerStatAadapter extends BaseMultiItemQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {

    /**
     * Read both when choosing the type 1 layout and on every bind, so one instance serves only one
     * sport.
     */
    private boolean isBasketball;

    public BasketBallPlayerCareerStatAadapter(boolean isBasketball) {
        // No data is given here; rows are supplied later through the parent adapter.
        super(null);
        this.isBasketball = isBasketball;
        addItemType(0, R.layout.zm8);
        addItemType(1, isBasketball ? R.layout.zms : R.layout.zmy);
    }


    @Override
    protected void convert(BaseViewHolder helper, BasketBallPlayerCareerStat item, int pos) {
        // Checks the view type rather than the item, so the branch matches the inflated layout.
        if (helper.getItemViewType() == 0) {
            if (isBasketball) {
                helper.setText(R.id.sqz, item.getSeasonName());
                helper.setText(R.id.luj, item.getTeamName());
                // Each empty text field shows "-" instead of a blank cell.
                helper.setText(R.id.lul, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                helper.setText(R.id.lub, TextUtils.isEmpty(item.points) ? "-" : item.points);
                helper.setText(R.id.lu1, TextUtils.isEmpty(item.rebounds) ? "-" : item.rebounds);
                helper.setText(R.id.luq, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                helper.setText(R.id.lum, TextUtils.isEmpty(item.steals) ? "-" : item.steals);
                helper.setText(R.id.lup, TextUtils.isEmpty(item.blocks) ? "-" : item.blocks);
                helper.setText(R.id.lut, TextUtils.isEmpty(item.turnovers) ? "-" : item.turnovers);
                helper.setText(R.id.lu8, TextUtils.isEmpty(item.personalFouls) ? "-" : item.personalFouls);
                helper.setText(R.id.lus, TextUtils.isEmpty(item.plusMinus) ? "-" : item.plusMinus);
                // The last column gets a fixed color whatever its value.
                helper.setTextColor(R.id.lus, Color.parseColor("#f26161"));
            } else {
                helper.setText(R.id.sqz, item.getSeasonName());
                helper.setText(R.id.luj, item.getTournamentName());
                // The holder's setGone takes a visible flag, so lul is hidden and sqw shown here,
                // reshaping the shared row for this sport.
                helper.setGone(R.id.lul, false);
                helper.setGone(R.id.sqw, true);
                ImageLoader.loadMipmapPlaceholder(mContext,item.teamLogo, (ImageView) helper.getView(R.id.yr));
                helper.setText(R.id.lub, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                helper.setText(R.id.lu1, TextUtils.isEmpty(item.firstCount) ? "-" : item.firstCount);
                // A playing time of 0 shows "-"; otherwise the fraction is dropped, e.g. 1234.7
                // becomes "1234".
                helper.setText(R.id.luq, item.playerTime == 0 ? "-" : ((int) item.playerTime) + "");
                helper.setText(R.id.lum, TextUtils.isEmpty(item.goals) ? "-" : item.goals);
                helper.setText(R.id.lup, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                helper.setText(R.id.lut, TextUtils.isEmpty(item.yellowCards) ? "-" : item.yellowCards);
                helper.setText(R.id.lu8, TextUtils.isEmpty(item.redCards) ? "-" : item.redCards);


                // The default dash covers a score of exactly 0.
                String score = "<font color=#222222>-</font>";
                // Buckets are tested from the top with strict bounds, so exactly 9.5 falls to the
                // next bucket. For example, 8.7 fails 9.5, passes 8.5 and gets #f5a623, while 6.0
                // or any nonzero value not above 6.5 gets #666666.
                if (item.score > 9.5) {
                    score = "<font color=#fd5b5b>" + item.score + "</font>";
                } else if (item.score > 8.5) {
                    score = "<font color=#f5a623>" + item.score + "</font>";
                } else if (item.score > 7.5) {
                    score = "<font color=#639ef0>" + item.score + "</font>";
                } else if (item.score > 6.5) {
                    score = "<font color=#36c899>" + item.score + "</font>";
                } else if (item.score != 0) {
                    score = "<font color=#666666>" + item.score + "</font>";
                }


                TextView textView = (TextView) helper.getView(R.id.lus);
                // Html.fromHtml turns the font tag into colored text for the TextView.
                textView.setText(Html.fromHtml(score));
            }
        }
    }
}
