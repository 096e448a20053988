/*
 * Shows league standing rows in the TableListAdapter table. update installs the list and triggers
 * a redraw. getView fills each recycled row with a league/rank label, team name, games played,
 * win/draw/loss, goals for and against, and points. A header layout and an empty-state layout are
 * supplied separately.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

public class LeaguePointAdapter extends TableListAdapter {
    private List<LeaguePoint> points;

    /**
     * Null becomes an empty list, so getCount returns 0 and the empty view can show. The caller's
     * list reference is stored as is.
     */
    public void update(List<LeaguePoint> points) {
        if(points == null) {
            points = new ArrayList<>();
        }

        this.points = points;
        notifyDataSetChanged();
    }

    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqf, parent, false);
        }
        return convertView;
    }

    /**
     * Ignores convertView and inflates a new empty-state layout each time.
     */
    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }

    @Override
    public int getCount() {
        return points == null ? 0 : points.size();
    }

    /**
     * Always returns null, and row data is only reachable inside getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqn, parent, false);
        }

        TextView unit = convertView.findViewById(R.id.lew);
        TextView teamName = convertView.findViewById(R.id.le9);
        TextView combat = convertView.findViewById(R.id.lc6);
        TextView winLoss = convertView.findViewById(R.id.luu);
        TextView goal = convertView.findViewById(R.id.luo);
        TextView ordinal = convertView.findViewById(R.id.lun);
        View item_layout_1 = convertView.findViewById(R.id.s1f);


        // position must be below getCount, and the entry is used without a null check.
        LeaguePoint point = points.get(position);

        // League name and rank are joined with no separator.
        unit.setText(point.getLeagueName() + point.getTeamRank());
        teamName.setText(point.getCurrTeamNameLen4());

        // Games played is win + draw + lost, each parsed as an int. For example, "10", "5" and "3"
        // give "18". If any value is null or non-numeric, parseInt throws, the trace is printed
        // and the cell keeps "0".
        String combatNum = "0";
        try{
            combatNum = String.valueOf(Integer.parseInt(point.getWin()) + Integer.parseInt(point.getDraw()) + Integer.parseInt(point.getLost()));
        }catch(Exception e) {
            e.printStackTrace();
        }
        combat.setText(combatNum);
        // The raw strings are shown, for example "10/5/3", even when the sum above failed to
        // parse.
        winLoss.setText(point.getWin() + "/" + point.getDraw() + "/" + point.getLost());
        goal.setText(point.getGoal() + "/" + point.getLostGoal());
        ordinal.setText(point.getPoint());

        // Rows alternate between two skin background colors by position parity.
        if(position  % 2 == 0) {
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_66131823));
        }else{
            item_layout_1.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_66121212));
        }

        return convertView;
    }
}
