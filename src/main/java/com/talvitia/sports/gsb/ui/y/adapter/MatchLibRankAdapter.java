/*
 * Binds four row kinds of a ranking list. Types 1 and 2 are header rows whose column labels are
 * built at bind time, type 3 is a team row, and type 4 is a footer note. The name set through
 * setRankingName feeds the footer text by way of getRankingName. The source given to the
 * constructor decides whether type-1 header columns can be sorted; sort changes go to funClick,
 * while team and footer taps navigate by path through ARouter.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchLibRankDataModel;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.TextOrderView;
import com.talvitia.sports.gsb.ui.y.activity.LiveRecordActivity.RankType;

import java.util.List;

import kotlin.jvm.functions.Function2;

import skin.ColorUtils2;

public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {
    private String rankingName = "";

    public String getRankingName() {
        // Appends "的排名" unless the name already contains "排名". A name "X" comes back as "X的排名",
        // and a name that already holds the word comes back unchanged.
        if (!TextUtils.isEmpty(rankingName) && rankingName.contains("排名")) {
            return rankingName;
        } else {
            return rankingName + "的排名";
        }
    }

    /**
     * Compared with 1 in the header loop, where a value of 1 makes every type-1 header column
     * static with no listener.
     */
    int source;

    /**
     * Receives order changes from type-1 header columns when sorting is enabled; the constructor
     * sets it once.
     */
    Function2<Integer, Integer, Integer> funClick;


    /**
     * Maps each item type to its layout before any bind, and convert branches on the same four
     * numbers.
     */
    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int source, Function2<Integer, Integer, Integer> _funClick) {
        super(data);
        addItemType(1, R.layout.zs2);
        addItemType(2, R.layout.z8v);

        addItemType(3, R.layout.z87);
        addItemType(4, R.layout.z8g);

        this.source = source;
        funClick = _funClick;
    }

    /**
     * Registers the same four layouts, but funClick stays null.
     */
    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int source) {
        super(data);
        addItemType(1, R.layout.zs2);
        addItemType(2,  R.layout.z8v);

        addItemType(3, R.layout.z87);
        addItemType(4, R.layout.z8g);

        this.source = source;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchLibRankDataModel item, int i) {
        if (item.getItemType() == 3) {
            ImageLoader.loadWithoutTransition(mContext, item.getLogo(), ((ImageView) holder.itemView.findViewById(R.id.m2)));

            ((TextView) holder.itemView.findViewById(R.id.yx)).setText(item.getName());

            ((TextView) holder.itemView.findViewById(R.id.s45)).setText(item.getIndex() + "");
            ((TextView) holder.itemView.findViewById(R.id.zuj)).setText(item.getValue1());
            ((TextView) holder.itemView.findViewById(R.id.zul)).setText(item.getValue2());

            ((TextView) holder.itemView.findViewById(R.id.zu1)).setText(item.getValue3());

            // getValue3Color holds a color resource id. The else branch resets the default color
            // so a recycled row does not keep the previous item's color. The parent row's
            // background then alternates by i: odd i takes skin_ffffff_0affffff and even i takes
            // skin_fcfbfa_14ffffff, so i = 3 gets the first.
            if (item.getValue3Color() != null) {
                ((TextView) holder.itemView.findViewById(R.id.zu1)).setTextColor(mContext.getResources().getColor(item.getValue3Color()));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.zu1)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            ((LinearLayout) holder.itemView.findViewById(R.id.zu1).getParent()).setBackgroundColor(
                    i % 2 == 1 ? ColorUtils2.getColor(mContext, R.color.skin_ffffff_0affffff) : ColorUtils2.getColor(mContext, R.color.skin_fcfbfa_14ffffff));


            // Opens the team detail page with this row's sport id and team id. The listener is
            // replaced on every bind, so it always captures the item now shown.
            holder.getView(R.id.s4d).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", item.getSportId())
                            .withSerializable("teamId", item.getTeamId()).navigation(mContext);
                }
            });
        }

        if (item.getItemType() == 4) {
            // Page 1 shows a fixed note and hides the link view; INVISIBLE keeps the link view's
            // layout space, unlike GONE.
            if (item.getPageIndex() == 1) {
                ((TextView) holder.itemView.findViewById(R.id.s22)).setText("身价单位为欧元，M=百万欧元、B=十亿欧元");
                ((TextView) holder.itemView.findViewById(R.id.s2o)).setVisibility(View.INVISIBLE);
            } else {
                // Builds the hint from getRankingName and wraps it in two font spans that
                // Html.fromHtml renders, one color for the hint and another for the link label.
                String s1 = "#" + "为球队在" + getRankingName() +
                        "，点击查看";
                String s2 = "<font color=\"#303744\">" + s1 +
                        "</font>" +
                        "<font color=\"#FFC501\">完整排名</font>";

                ((TextView) holder.itemView.findViewById(R.id.s22)).setText(Html.fromHtml(s2));

                ((TextView) holder.itemView.findViewById(R.id.s2o)).setVisibility(View.VISIBLE);

                ((TextView) holder.itemView.findViewById(R.id.s2o)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An isCountry value of 1 opens the FIFA ranking; any other value opens
                        // the club ranking.
                        int type = item.getIsCountry() == 1 ? RankType.fifaRank : RankType.clubRank;

                        ARouter.getInstance().build("/SCORE/LiveRecordActivity")
                                .withInt("type", type)
                                .navigation(mContext);
                    }
                });
            }
        }

        // Stays null for types 3 and 4, which never reach the header block below.
        String[] texts = null;
        if (item.getItemType() == 2) {
            texts = new String[]{"积分", "上期积分", "排名变动"};
        }

        if (item.getItemType() == 1) {
            texts = new String[]{"球员数", "总身价", "平均身价"};
        }

        if (item.getItemType() == 2 || item.getItemType() == 1) {
            LinearLayout layout = ((LinearLayout) holder.getView(R.id.ssd));
            // Clears the columns left by an earlier bind of this recycled view; without this, each
            // rebind would add three more columns.
            layout.removeAllViews();

            // Scales the screen width by 83/375 in integer math, so a 1080 px screen gives 1080 *
            // 83 / 375 = 239 px per column.
            int width = DisplayUtils.getScreenWidth(mContext) * 83 / 375;

            for (int i1 = 0; i1 < texts.length; i1++) {
                TextOrderView v = new TextOrderView(mContext);
                v.setItemWidth(width);
                v.setIndex(i1);
                v.setText(texts[i1]);
                // Source 1, or any type-2 header, gives every column state 0 and no listener.
                // Otherwise the column whose index equals getStatausIndex takes getStatausValue,
                // the other columns take state 1, and each column forwards order changes to
                // funClick.
                if (source == 1 || item.getItemType() == 2) {
                    v.setStatue(0);
                } else {
                    if (item.getStatausIndex() == i1) {
                        v.setStatue(item.getStatausValue());

                    } else {
                        v.setStatue(1);
                    }

                    v.setOnOrderChangedListener(funClick);
                }

                // Called only after width, index, text and state have been set on the column.
                v.initView();
                layout.addView(v);
            }
        }

    }
}
