/*
 * Binds up to two head-to-head match rows into HeaderDataAdapter's header-plus-items list.
 * setHistory hands the match list to the inherited setData. bindItemView fills each row with date,
 * league, interval and both team names. Name colors depend on the team id given to the
 * constructor.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

public class HeadToHeadAdapter extends HeaderDataAdapter<MatchTeamInfo> {
    private AnalysisHistory history;

    /**
     * A null history is replaced by an empty AnalysisHistory, so setData always receives whatever
     * getMatches returns from a non-null object.
     */
    public void setHistory(AnalysisHistory history) {
        if(history == null) {
            history = new AnalysisHistory();
        }

        this.history = history;
        setData(history.getMatches());
    }

    private String teamId;

    /**
     * teamId must not be null, since bindItemView calls equals on it for every row.
     */
    public HeadToHeadAdapter(String teamId) {
        this.teamId = teamId;
    }
    /**
     * The header layout is shown as inflated, with nothing bound into it.
     */
    @Override
    protected void bindHeadView(View headView, ViewGroup parent) {

    }

    @Override
    protected void bindItemView(int position, View inflate, ViewGroup parent, MatchTeamInfo item) {
        // A null match leaves the row view untouched.
        if(item == null) {
            return;
        }

        TextView tv_matchTime =  inflate.findViewById(R.id.lew);
        TextView tv_Unit = inflate.findViewById(R.id.le9);
        TextView tv_union = inflate.findViewById(R.id.lc6);
        TextView tv_hostName =  inflate.findViewById(R.id.luo);
        TextView tv_guestName =  inflate.findViewById(R.id.lun);
        View item_layout_1 = inflate.findViewById(R.id.s1f);

        tv_matchTime.setText(formatDate(item.getMatchTime()));
        tv_Unit.setText(item.getLeagueName());
        // The interval value is followed by a fixed unit suffix, with string concatenation turning
        // a null into the text "null".
        tv_union.setText(item.getTimeInterval() + "天");
        tv_hostName.setText(item.getHostTeamName());
        tv_guestName.setText(item.getGuestTeamName());
        // Each name's color is chosen by comparing teamId with the id on the opposite side of the
        // match.
        tv_hostName.setTextColor(teamId.equals(item.getGuestTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        tv_guestName.setTextColor(teamId.equals(item.getHostTeamId()) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_3C4A63_CCFFFFFF) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));

        // Even positions get the first skin background and odd positions get the second,
        // alternating row shading.
        if(position % 2 == 0 ) {
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        }else{
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
    }

    /**
     * Caps the visible rows at two. For example, five matches give 2, one match gives 1, and a
     * null or empty list gives 0.
     */
    @Override
    public int getCount() {
        return items == null || items.isEmpty() ? 0 : Math.min(items.size(), 2);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zmd;
    }

    @Override
    protected int getHeadLayoutId() {
        return R.layout.zmh;
    }
}
