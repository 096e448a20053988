/*
 * Binds rows of a half-time/full-time result table with nine result combinations, where each
 * MatchHalfFullInfoBean is either the header row or one count row. Every bind sets the header
 * column group to one seventh of the screen width. convert() branches on the item's host/guest
 * type code: "3" fills the header texts from view tags, and any other code fills the counts and a
 * label. The isFootBall flag, fixed at construction, decides whether the three draw-related cells
 * (lut, lu8, lus) are shown or removed.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb.R;

import java.util.List;

/**
 * Describe: 半场全场分析
 */
public class AnaFBHalfFullAdapter extends BaseMultiItemQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {

    /**
     * Read on every bind to show or hide the three draw-related cells, so one adapter instance
     * always renders a single layout variant.
     */
    private boolean isFootBall = false;

    public AnaFBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootBall) {
        super(data);
        this.isFootBall = isFootBall;
        // Only view type 0 is registered, so every item must report item type 0 for a layout to be
        // found.
        addItemType(0, R.layout.zj6);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {
        LinearLayout llTopHeadLayout = (LinearLayout) helper.getView(R.id.ss);
        ViewGroup.LayoutParams layoutParams = llTopHeadLayout.getLayoutParams();
        // Recomputed on each bind, e.g. a screen 720 px wide gives 720 / 7 = 102 px (integer
        // division).
        layoutParams.width = ScreenUtils.getScreenWidth(llTopHeadLayout.getContext()) / 7;
        llTopHeadLayout.setLayoutParams(layoutParams);

        // Code "3" marks the header row; getHostGuestType() must not be null, since equals is
        // called on it.
        if (item.getHostGuestType().equals("3")) {
            //显示表头
            for (int i = 0; i < llTopHeadLayout.getChildCount(); i++) {
                TextView childAt = (TextView) llTopHeadLayout.getChildAt(i);
                // Header text is taken from each child's tag, so every child must be a TextView
                // tagged with a CharSequence, or the casts throw.
                childAt.setText((CharSequence) childAt.getTag());
            }
        } else {
            String hostGuestTypeStr;
            // Codes "0", "1" and "2" map to their own fixed labels; any other code uses the last
            // label as a default.
            if (item.getHostGuestType().equals("0")) {
                hostGuestTypeStr = "\u603b";
            } else if (item.getHostGuestType().equals("1")) {
                hostGuestTypeStr = "\u4e3b";
            } else if (item.getHostGuestType().equals("2")) {
                hostGuestTypeStr = "\u5ba2";
            } else {
                hostGuestTypeStr = "\u5168\u573a";
            }

            helper.setText(R.id.lul, item.getWinAndWin() + "");
            helper.setText(R.id.lub, item.getWinAndLose() + "");
            helper.setText(R.id.lu1, item.getDrawAndWin() + "");
            helper.setText(R.id.luq, item.getDrawAndLose() + "");
            helper.setText(R.id.lum, item.getLoseAndWin() + "");
            helper.setText(R.id.lup, item.getLoseAndLose() + "");
            // The three draw-related counts are always written, even when the branch below hides
            // their views.
            helper.setText(R.id.lut, item.getWinAndDraw() + "");
            helper.setText(R.id.lu8, item.getDrawAndDraw() + "");
            helper.setText(R.id.lus, item.getLoseAndDraw() + "");

            if (isFootBall) {
                helper.setText(R.id.luj, hostGuestTypeStr + "(" + item.getMatchSize() + ")");
                // Visibility is set explicitly in both branches because the adapter reuses row
                // views; a row bound with the other flag value would otherwise keep stale
                // visibility.
                helper.getView(R.id.lut).setVisibility(View.VISIBLE);
                helper.getView(R.id.lu8).setVisibility(View.VISIBLE);
                helper.getView(R.id.lus).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.luj, hostGuestTypeStr + "(" + item.getMatchSize() + ")");
                // GONE rather than INVISIBLE, so the hidden cells take no space and the remaining
                // cells close up.
                helper.getView(R.id.lut).setVisibility(View.GONE);
                helper.getView(R.id.lu8).setVisibility(View.GONE);
                helper.getView(R.id.lus).setVisibility(View.GONE);
            }
        }
    }
}
