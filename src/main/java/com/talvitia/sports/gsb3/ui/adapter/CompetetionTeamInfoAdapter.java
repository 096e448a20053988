/*
 * Binds the rows of a team information list: plain info rows, an honors header, honor rows, a
 * transfer header with two tabs, and transfer record rows. Types 0 and 2 share one layout and
 * types 1 and 3 another, and convert branches on bean.titleType to fill them. The transfer header
 * stores its selected tab in the type field, and later record rows read it to choose between
 * joining and leaving data, so records rely on the header having bound before them. The header
 * view and the two tab views are registered as child click targets for the caller to handle.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;
import com.talvitia.sports.skin.SkinManager;

import app.config.AppConstants;

public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Selected transfer tab as copied from bean.transfer; 0 makes record rows show the source team
     * and join time.
     */
    private int type;

    public CompetetionTeamInfoAdapter() {
        super(null);
        addChildClickViewIds(R.id.zhy, R.id.zhg, R.id.zhv);
        addItemType(0, R.layout.hx);
        addItemType(2, R.layout.hx);
        addItemType(1, R.layout.h7);
        addItemType(3, R.layout.h7);
        addItemType(4, R.layout.hy);
    }

    /**
     * Returns empty for null, empty or the literal text null. A value with a space keeps its first
     * word and then drops everything up to and including the first hyphen, so YYYY-MM-DD hh:mm
     * becomes MM-DD; a value without a space comes back unchanged.
     */
    private String getHonorTime(String honorTime) {
        if (!TextUtils.isEmpty(honorTime) && !honorTime.equalsIgnoreCase("null")) {

            if (honorTime.contains(" ")) {
                honorTime = honorTime.split(" ")[0];
                if (honorTime.contains("-")) {
                    honorTime = honorTime.substring(honorTime.indexOf("-") + 1);
                }
            }

        } else {
            honorTime = "";
        }
        return honorTime;
    }

    /**
     * Handles null like getHonorTime but keeps the whole first word, so YYYY-MM-DD hh:mm becomes
     * YYYY-MM-DD.
     */
    private String getRecordTime(String time) {
        if (!TextUtils.isEmpty(time) && !time.equalsIgnoreCase("null")) {
            if (time.contains(" ")) {
                time = time.split(" ")[0];
            }
        } else {
            time = "";
        }
        return time;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionTeamInfoBean bean) {

        int itemViewType = bean.titleType;
        if (itemViewType == 0) {
            holder.setImageResource(R.id.zhf, bean.leftDrawable);
            holder.setText(R.id.zhz, bean.leftText);
            holder.setText(R.id.zh9, "");
            holder.setText(R.id.ab, bean.rightText);
            // Rows whose left text contains the highlight keyword get an accent text color and
            // background; whether a skin is loaded decides which of the two palettes is used.
            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                holder.setTextColor(R.id.ab, Color.parseColor(bean.leftText.contains(AppConstants.HIGHLIGHT_KEYWORD) ? "#67B6FF" : "#E5FFFFFF"));
            } else {
                holder.setTextColor(R.id.ab, Color.parseColor(bean.leftText.contains(AppConstants.HIGHLIGHT_KEYWORD) ? "#F58C44" : "#222222"));
            }
            holder.setBackgroundResource(R.id.yt, bean.leftText.contains(AppConstants.HIGHLIGHT_KEYWORD) ? R.drawable.w3 : R.drawable.f9);
        } else if (itemViewType == 1) {
            // The honors header shows zhy and hides zh7; the transfer header below does the
            // opposite.
            holder.setText(R.id.h, "赛事荣誉");
            holder.setGone(R.id.zhy, false);
            holder.setGone(R.id.zh7, true);
        } else if (itemViewType == 2) {

            String ranking = bean.ranking;

            // Same rank handling as the honor adapter: letters and brackets are stripped only for
            // parsing, a range keeps its lower bound, and only ranks 1 to 3 replace the default
            // background and icon.
            ranking=ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*","");
            holder.setText(R.id.zhz, bean.ranking);
            holder.setBackgroundResource(R.id.yt, R.drawable.f9);
            holder.setImageResource(R.id.zhf, R.drawable.zdu);

            if (!TextUtils.isEmpty(ranking)) {
                int rank = -1;
                if (ranking.contains("-")) {
                    rank = ParseUtils.parseInt(ranking.split("-")[0]);
                } else {
                    rank = ParseUtils.parseInt(ranking);
                }

                if (rank < 4 && rank != -1) {
                    holder.setText(R.id.zhz, bean.ranking);
                    switch (rank) {
                        case 1:
                            holder.setBackgroundResource(R.id.yt, R.drawable.wk);
                            holder.setImageResource(R.id.zhf, R.drawable.zd8);
                            break;
                        case 2:
                            holder.setBackgroundResource(R.id.yt, R.drawable.wd);
                            holder.setImageResource(R.id.zhf, R.drawable.zns);
                            break;
                        case 3:
                            holder.setBackgroundResource(R.id.yt, R.drawable.wh);
                            holder.setImageResource(R.id.zhf, R.drawable.z51);
                            break;
                        default:
                            break;
                    }
                } else {
                    holder.setText(R.id.zhz, bean.ranking);
                    holder.setBackgroundResource(R.id.yt, R.drawable.f9);
                    holder.setImageResource(R.id.zhf, R.drawable.zdu);
                }

            }


            holder.setText(R.id.zh9, bean.middleText);
            // The honor time is trimmed by getHonorTime and always drawn in gray.
            holder.setText(R.id.ab, getHonorTime(bean.honorTime));
            holder.setTextColor(R.id.ab, Color.parseColor("#999999"));
        } else if (itemViewType == 3) {
            holder.setText(R.id.h, "转会记录");
            holder.setGone(R.id.zhy, true);
            holder.setGone(R.id.zh7, false);

            // Stores the tab for later type-4 rows; transfer 0 or 1 marks one tab view selected,
            // and any other value selects neither.
            type = bean.transfer;
            holder.getView(R.id.zhg).setSelected(bean.transfer == 0);
            holder.getView(R.id.zhv).setSelected(bean.transfer == 1);

        } else if (itemViewType == 4) {
            holder.setText(R.id.yx, bean.leftText);
            holder.setText(R.id.zae, bean.postion);
            ImageLoader.loadPlaceholderB6(getContext(), bean.playerLogo, holder.getView(R.id.zhf));
            // Tab 0 shows fromTeamName with joinTime; any other tab value shows toTeamName with
            // leaveTime.
            holder.setText(R.id.ab, type == 0 ? bean.fromTeamName : bean.toTeamName);

            String recordTime = type == 0 ? getRecordTime(bean.joinTime) : getRecordTime(bean.leaveTime);
            holder.setText(R.id.m, recordTime);
        }
    }
}
