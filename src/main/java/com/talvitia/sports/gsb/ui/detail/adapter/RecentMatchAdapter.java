/*
 * Lists at most two recent matches from an AnalysisHistory. HeaderDataAdapter holds the items and
 * calls the bind hooks. setHistory passes the history's matches to setData, and each bound row
 * shows date, league, interval and both team names. The name whose id matches the constructor's
 * teamId gets the stronger colour, and rows are striped by position.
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

import java.util.List;

public class RecentMatchAdapter extends HeaderDataAdapter<MatchTeamInfo> {
    private AnalysisHistory history;
    /**
     * Compared with each match's host and guest ids to choose the name colours.
     */
    private String teamId;

    public RecentMatchAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // Null or empty gives 0; otherwise min(size, 2), so five matches show two rows.
        List<MatchTeamInfo> list = this.items;
        if (list != null && !list.isEmpty()) {
            return Math.min(this.items.size(), 2);
        }
        return 0;
    }

    public void setHistory(AnalysisHistory analysisHistory) {
        // A null history is replaced by a fresh one so that getMatches can be called without a
        // null check.
        if (analysisHistory == null) {
            analysisHistory = new AnalysisHistory();
        }
        this.history = analysisHistory;
        setData(analysisHistory.getMatches());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.zmd;
    }

    @Override
    protected int getHeadLayoutId() {
        return R.layout.zmh;
    }

    @Override
    protected void bindHeadView(View view, ViewGroup parent) {
    }

    @Override
    protected void bindItemView(int position, View view, ViewGroup parent, MatchTeamInfo matchTeamInfo) {
        // A null item returns early, leaving whatever a recycled view last showed.
        if (matchTeamInfo == null) {
            return;
        }
        TextView tvDate = (TextView) view.findViewById(R.id.lew);
        TextView tvLeague = (TextView) view.findViewById(R.id.le9);
        TextView tvInterval = (TextView) view.findViewById(R.id.lc6);
        TextView tvHostName = (TextView) view.findViewById(R.id.luo);
        TextView tvGuestName = (TextView) view.findViewById(R.id.lun);
        View rowView = view.findViewById(R.id.s1f);
        tvDate.setText(formatDate(matchTeamInfo.getMatchTime()));
        tvLeague.setText(matchTeamInfo.getLeagueName());
        // The interval value is followed by a string resource suffix.
        tvInterval.setText(matchTeamInfo.getTimeInterval() + AppUtils.getString2(R.string.vq));
        tvHostName.setText(matchTeamInfo.getHostTeamNameLen4());
        tvGuestName.setText(matchTeamInfo.getGuestTeamNameLen4());
        // equals is called on the host team id, so that id must not be null.
        tvHostName.setTextColor(matchTeamInfo.getHostTeamId().equals(this.teamId) ? ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff) : ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
        if (matchTeamInfo.getGuestTeamId().equals(this.teamId)) {
            tvGuestName.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
        } else {
            tvGuestName.setTextColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
        }
        // The stripe is set on every bind, so a recycled row always takes the colour for its
        // current position.
        if (position % 2 == 0) {
            rowView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            rowView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
    }
}
