/*
 * Binds team world ranking rows: striped backgrounds, medal icons for the top three positions and
 * a number for the rest, team and country logos, the score, and a colored marker for the rank
 * change. Every branch sets both the medal and the number view, so a recycled row does not keep
 * another row's state.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRanking;

import skin.ColorUtils2;

public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {

    public CompetitionScoreRankingRcvAdapter() {
        super(R.layout.hv, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamWorldRanking item) {


        // Stripes follow the item's index in the data: even indexes use the first color, odd
        // indexes the second.
        if (getItemPosition(item) % 2 == 0) {
            helper.getView(R.id.ss).setBackground(ColorUtils2.getColorDrawable(getContext(), R.color.skin_ffffff_05ffffff));
        } else {
            helper.getView(R.id.ss).setBackground(ColorUtils2.getColorDrawable(getContext(), R.color.skin_fbfbfb_OAFFFFFF));
        }

        // Positions 0 to 2 show a medal and clear the number. Later positions hide the medal and
        // print the position plus one, so position 3 shows 4.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.z31, false);
            helper.setImageResource(R.id.z31, R.drawable.zd8);
            helper.setText(R.id.z3q, "");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.z31, false);
            helper.setImageResource(R.id.z31, R.drawable.zns);
            helper.setText(R.id.z3q, "");

        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(R.id.z31, false);
            helper.setImageResource(R.id.z31, R.drawable.z51);
            helper.setText(R.id.z3q, "");

        } else {
            helper.setText(R.id.z3q, helper.getLayoutPosition() + 1 + "");
            helper.setGone(R.id.z31, true);
        }

        ImageLoader.loadPlaceholderB9(getContext(), item.teamLogo, helper.getView(R.id.yr));
        helper.setText(R.id.zlz,item.teamName);

        ImageLoader.loadCrossFade(getContext(),item.countryLogo,helper.getView(R.id.y5),R.drawable.zdn);
        helper.setText(R.id.zmw,item.score);

        TextView roseFallView = helper.getView(R.id.z3m);

        // changeType 1 gives the zfh drawable with red text and 2 gives zhs with green text. Any
        // other value leaves 0 for both, which means no drawable and a fully transparent text
        // color.
        int bg = 0;
        int color = 0;
        if (item.changeType == 1) {
            bg = R.drawable.zfh;
            color = 0xFFF94A4A;

        } else if (item.changeType == 2) {
            bg = R.drawable.zhs;
            color = 0xFF2AD24D;

        }

        roseFallView.setCompoundDrawablesWithIntrinsicBounds(bg, 0, 0, 0);

        roseFallView.setTextColor(color);
        roseFallView.setText(StringUtils.nullToEmpty(item.rankChange));

    }
}
