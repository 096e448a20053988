/*
 * Renders a league standings table. `update` stores the list of `LeaguePoint` rows and refreshes,
 * `getCount` sizes the table from that list, and `getView` fills one recycled row per entry. A
 * fixed header comes from `getHeadView` and a separate empty layout from `getEmptyView`. Every
 * missing field is shown as a dash, and rows alternate between two background colours by position.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConstants;

import com.talvitia.sports.baselib.api.entity.LeaguePoint;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.BigDecimalUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class LeaguePointsAdapter extends TableListAdapter {
    /**
     * Null until `update` is first called; `getCount` reads null as zero rows.
     */
    private List<LeaguePoint> leaguePoints;

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parentView) {
        if (convertView == null) {
            // A header view is inflated only when no recycled view is passed in, but the title
            // text is written again on every call.
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.zml, parentView, false);
        }
        TextView recordTV = convertView.findViewById(R.id.zk2);
        recordTV.setText(AppConstants.leaguePointsHeadTitle);
        return convertView;
    }

    @Override
    public int getCount() {
        return leaguePoints == null ? 0 : leaguePoints.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parentView) {
        // Inflates a new view on each call and does not reuse `convertView`.
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.zlr, parentView, false);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmj, parent, false);
        }
        TextView rankTV = convertView.findViewById(R.id.lew);
        TextView teamNameTV = convertView.findViewById(R.id.le9);
        TextView recordTV = convertView.findViewById(R.id.lc6);
        TextView winRateTV = convertView.findViewById(R.id.luu);
        TextView ptsTV = convertView.findViewById(R.id.luo);
        TextView lostPtsTV = convertView.findViewById(R.id.lun);
        TextView continueStatusTV = convertView.findViewById(R.id.z3h);

        LeaguePoint leaguePoint = leaguePoints.get(position);
        // The rank text is the `Depart` prefix, or the `R.string.vh` resource when `Depart` is
        // empty, followed by the team rank. An empty team rank shows only a dash and drops the
        // prefix.
        String preRank = TextUtils.isEmpty(leaguePoint.getDepart()) ? AppUtils.getString2(R.string.vh) : leaguePoint.getDepart();
        rankTV.setText(TextUtils.isEmpty(leaguePoint.getTeamRank()) ? "-" : (preRank + leaguePoint.getTeamRank()));
        teamNameTV.setText(TextUtils.isEmpty(leaguePoint.getCurrTeamNameLen4()) ? "-" : leaguePoint.getCurrTeamNameLen4());
        String record = leaguePoint.getWin() + "-" + leaguePoint.getLost();
        // Win rate is wins divided by wins plus losses, times 100, passed to `BigDecimalUtils`
        // with 1 as its second argument and suffixed with %. For example, 6 wins and 2 losses give
        // 6 / 8 * 100 = 75 before formatting.
        String winRate = BigDecimalUtils.truncateDivideByOne(ParseUtils.parseFloat(leaguePoint.getWin()) / (ParseUtils.parseFloat(leaguePoint.getWin()) + ParseUtils.parseFloat(leaguePoint.getLost())) * 100, 1) + "%";
        // Record and rate become dashes only when both win and loss are empty. If just one is
        // empty, it still goes through the parse and division above.
        if (TextUtils.isEmpty(leaguePoint.getWin()) && TextUtils.isEmpty(leaguePoint.getLost())) {
            record = "-";
            winRate = "-";
        }
        recordTV.setText(record);
        winRateTV.setText(winRate);
        ptsTV.setText(TextUtils.isEmpty(leaguePoint.getPoints()) ? "-" : leaguePoint.getPoints());
        lostPtsTV.setText(TextUtils.isEmpty(leaguePoint.getLostPoints()) ? "-" : leaguePoint.getLostPoints());

        String continueStatus = "-";
        if (!TextUtils.isEmpty(leaguePoint.getContinuousStatus())) {
            // A positive streak value gets the `R.string.v3` suffix. A negative one is flipped to
            // its absolute value and gets `R.string.vk`, so "-3" shows as 3 followed by that text.
            // Zero keeps the dash.
            int status = ParseUtils.parseInt(leaguePoint.getContinuousStatus());
            if (status > 0) {
                continueStatus = status + AppUtils.getString2(R.string.v3);
            } else if (status < 0) {
                continueStatus = status * -1 + AppUtils.getString2(R.string.vk);
            }
        }
        continueStatusTV.setText(continueStatus);
        // Even positions take the first colour and odd positions the second, giving striped rows.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_F6F7F9_05ffffff);
        return convertView;
    }

    public void update(List<LeaguePoint> leaguePoints) {
        // A null list is replaced by an empty one. Otherwise the caller's list reference is kept
        // as is, so later changes to it appear on the next refresh.
        this.leaguePoints = leaguePoints == null ? new ArrayList<>() : leaguePoints;
        notifyDataSetChanged();
    }

}
