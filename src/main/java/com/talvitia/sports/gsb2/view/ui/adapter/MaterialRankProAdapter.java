/*
 * Binds a ranking list capped at ten rows, where the last shown row is a fixed entry with a static
 * image and resource text instead of the item's data. Other rows show the avatar at 32dp, a
 * nickname cut to six characters, and a new-content marker when the new count is positive. They
 * also show either the response-rate text or, when that text contains the tr resource string, a
 * platform or level label. Any exception during a bind is printed, and the rest of that row stays
 * as it was.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;
import com.talvitia.sports.gsb2.entity.MaterialLabelCreator;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.widget.MaterialLabelView;

import skin.ColorUtils2;

public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    private int dp_1 = (int) AppUtils.getDimension2(R.dimen.dp_1);
    private int dp_32 = (int) AppUtils.getDimension2(R.dimen.dp_32);


    /**
     * Upper bound on the rows returned by getItemCount; data beyond it is never bound.
     */
    public static final int maxCount = 10;

    public MaterialRankProAdapter() {
        super(R.layout.z24);
    }

    @Override
    public int getItemCount() {
        if (getData().isEmpty()) {
            return 0;
        }
        if (getData().size() > maxCount) {
            return maxCount;
        }
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        try {
            ImageView statusView = helper.itemView.findViewById(R.id.rn);
            ImageView statusImg = helper.itemView.findViewById(R.id.ldb);
            TextView labelView = helper.itemView.findViewById(R.id.let);
            TextView winNumView = helper.itemView.findViewById(R.id.wn);

            MaterialLabelView materialProLable = helper.itemView.findViewById(R.id.ls7);


            // The label and rate text are reset before branching, so a recycled row starts without
            // the previous row's values.
            labelView.setVisibility(View.GONE);
            winNumView.setText("");

            TextView nameView = helper.itemView.findViewById(R.id.yx);
            // The last position comes from getItemCount. With ten or more items, the tenth item's
            // own data is not shown; with fewer, the last item is the one replaced.
            if (position == getItemCount() - 1) {
                statusImg.setVisibility(View.INVISIBLE);
                statusView.setImageDrawable(ColorUtils2.getDrawable(mContext, R.drawable.zl1));
                nameView.setText(AppUtils.getString2(R.string.tk));
                labelView.setVisibility(View.GONE);
                winNumView.setText("");
                materialProLable.setVisibility(View.GONE);
                winNumView.setVisibility(View.INVISIBLE);


            } else {

                if (item.getNewCount() > 0) {
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.se));
                ImageLoader.loadSizedDefault(mContext, item.getHeadImgUrl(), statusView, dp_32, dp_32);
                nameView.setText(TextTruncateUtils.truncate(item.getNickname(), 6));
                String rank = item.getResponseRate();
                // If the rate text contains the tr string, the rate view is hidden and a label is
                // shown instead. The platform label wins over the level label, and the label view
                // is removed when neither maps to a label.
                if (rank.contains(AppUtils.getString2(R.string.tr))) {
                    winNumView.setVisibility(View.INVISIBLE);
                    MaterialLabel lable1 = MaterialLabelCreator
                            .platform(item.getPlatformLabel() + "");
                    MaterialLabel lable2 = MaterialLabelCreator
                            .level(item.getLevelLabel() + "");
                    if (lable1 != null) {
                        materialProLable.setVisibility(View.VISIBLE);
                        materialProLable.setLabel(lable1);
                    } else if (lable2 != null) {
                        materialProLable.setVisibility(View.VISIBLE);
                        materialProLable.setLabel(lable2);
                    } else {
                        materialProLable.setVisibility(View.GONE);
                    }
                } else {
                    winNumView.setVisibility(View.VISIBLE);
                    materialProLable.setVisibility(View.GONE);
                    winNumView.setText(rank);
                }

                // Final visibility follows the text actually set, so an empty rate string also
                // leaves the rate view invisible.
                if (TextUtils.isEmpty(winNumView.getText())) {
                    winNumView.setVisibility(View.INVISIBLE);
                } else {
                    winNumView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
