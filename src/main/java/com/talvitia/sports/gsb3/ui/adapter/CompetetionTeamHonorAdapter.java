/*
 * Binds each honor entry to a row showing its rank, a prize and a description, with a medal
 * background and icon for first to third place. The rank text is shown as given, while a copy
 * stripped of letters and brackets is parsed to choose the styling.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;

public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    public CompetetionTeamHonorAdapter() {
        super(R.layout.h6);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {

        String ranking = item.ranking;

        // Removes every Latin letter and every ASCII or full-width parenthesis, so TOP3 leaves 3
        // for parsing.
        ranking=ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*","");
        // The rank views get the default styling first; nothing left after stripping keeps it.
        helper.setText(R.id.zhz, item.ranking);
        helper.setBackgroundResource(R.id.yt, R.drawable.f9);
        helper.setImageResource(R.id.zhf, R.drawable.zdu);
        if (!TextUtils.isEmpty(ranking)) {
            int rank = -1;
            // A range keeps its lower bound: 3-4 parses as 3 and gets the third-place styling.
            if (ranking.contains("-")) {
                rank = ParseUtils.parseInt(ranking.split("-")[0]);
            } else {
                rank = ParseUtils.parseInt(ranking);
            }

            // Only 1 to 3 get medal styling. Values below 1 other than -1 enter this branch but
            // match no case, so they keep the default styling.
            if (rank < 4 && rank != -1) {
                helper.setText(R.id.zhz, item.ranking);
                switch (rank) {
                    case 1:
                        helper.setBackgroundResource(R.id.yt, R.drawable.wk);
                        helper.setImageResource(R.id.zhf, R.drawable.zd8);
                        break;
                    case 2:
                        helper.setBackgroundResource(R.id.yt, R.drawable.wd);
                        helper.setImageResource(R.id.zhf, R.drawable.zns);
                        break;
                    case 3:
                        helper.setBackgroundResource(R.id.yt, R.drawable.wh);
                        helper.setImageResource(R.id.zhf, R.drawable.z51);
                        break;
                    default:
                        break;
                }
            } else {
                // Ranks of 4 or more reapply the default styling that was set above.
                helper.setText(R.id.zhz, item.ranking);
                helper.setBackgroundResource(R.id.yt, R.drawable.f9);
                helper.setImageResource(R.id.zhf, R.drawable.zdu);
            }


        }

        // A null or empty price shows as blank text.
        helper.setText(R.id.zh9, !TextUtils.isEmpty(item.price) ? item.price : "");
        helper.setText(R.id.ab, item.middleText);


    }
}
