/*
 * Binds rows of a half-time/full-time result table, where each MatchHalfFullInfoBean is either the
 * header row or one count row. Every row squeezes the header column group to one seventh of the
 * screen width. convert() then picks the header or the data path from the item's host/guest type
 * code. The isFootBall flag is fixed at construction and read on every bind.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat;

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
public class AnaBBHalfFullAdapter extends BaseMultiItemQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {

    /**
     * Set once by the constructor; in this class both of its branches in convert() write the same
     * label.
     */
    private boolean isFootBall = false;

    public AnaBBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootBall) {
        super(data);
        this.isFootBall = isFootBall;
        // Only view type 0 is registered, so every item must report item type 0 for a layout to be
        // found.
        addItemType(0, R.layout.zj9);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {

        LinearLayout llTopHeadLayout = (LinearLayout) helper.getView(R.id.ss);
        ViewGroup.LayoutParams layoutParams = llTopHeadLayout.getLayoutParams();
        // Recomputed on every bind from the current screen width, e.g. a 1080 px wide screen gives
        // 1080 / 7 = 154 px.
        layoutParams.width = ScreenUtils.getScreenWidth(llTopHeadLayout.getContext()) / 7;
        llTopHeadLayout.setLayoutParams(layoutParams);

        // Code "3" marks the header row; getHostGuestType() must not be null, since equals is
        // called on it.
        if (item.getHostGuestType().equals("3")) {
            //显示表头
            for (int i = 0; i < llTopHeadLayout.getChildCount(); i++) {
                TextView childAt = (TextView) llTopHeadLayout.getChildAt(i);
                // Each child's text comes from its own tag, so every child of this layout must be
                // a TextView whose tag is a CharSequence, or the casts throw ClassCastException.
                childAt.setText((CharSequence) childAt.getTag());
            }
        } else {
            String hostGuestTypeStr;
            // Codes "0", "1" and "2" each get their own fixed label; any other code falls through
            // to the last label.
            if (item.getHostGuestType().equals("0")) {
                hostGuestTypeStr = "\u603b";
            } else if (item.getHostGuestType().equals("1")) {
                hostGuestTypeStr = "\u4e3b";
            } else if (item.getHostGuestType().equals("2")) {
                hostGuestTypeStr = "\u5ba2";
            } else {
                hostGuestTypeStr = "\u5168\u573a";
            }

            // Each count is turned into text by appending an empty string, so a count of 4 shows
            // as "4".
            helper.setText(R.id.lul, item.getWinAndWin() + "");
            helper.setText(R.id.lub, item.getWinAndLose() + "");
            helper.setText(R.id.lu1, item.getDrawAndWin() + "");
            helper.setText(R.id.luq, item.getDrawAndLose() + "");
            helper.setText(R.id.lum, item.getLoseAndWin() + "");
            helper.setText(R.id.lup, item.getLoseAndLose() + "");

            if (isFootBall) {
                helper.setText(R.id.luj, hostGuestTypeStr + "(" + item.getMatchSize() + ")");
            } else {
                helper.setText(R.id.luj, hostGuestTypeStr + "(" + item.getMatchSize() + ")");
            }
        }
    }

}
