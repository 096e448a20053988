/*
 * Renders one table row per Distribution: a team logo and name, a win total, then a host row and a
 * guest row of goal-range counts. getCount returns 0 until update has stored a list, so getView
 * only runs after update. For each row, buildHostStats and buildGuestStats parse the six range
 * strings into ints, find the largest and note whether all six are equal. applyHostHighlight and
 * applyGuestHighlight then paint every cell whose shown text equals that maximum, using a
 * different colour for host and guest peaks.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.Distribution;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class GoalDistributionAdapter extends TableListAdapter {
    /**
     * Null until update is first called; after that it is never null, because update replaces a
     * null argument with an empty list.
     */
    private List<Distribution> distributions;

    @Override
    public View getHeadView(View view, ViewGroup parent) {
        // The header has no data bound to it, so a recycled header is returned unchanged and a new
        // one is inflated only when none is given.
        return view == null
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.zq6, parent, false)
                : view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = view;
        View itemView;
        ImageView image;
        TextView tvName;
        TextView tvVicv;
        TextView tvHostE1;
        TextView tvHostE2;
        TextView tvHostE3;
        TextView tvHostE4;
        TextView tvHostE5;
        TextView tvHostE6;
        if (convertView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zq9, parent, false);
        } else {
            itemView = convertView;
        }
        // Lookups run on every bind, for new and recycled rows alike, because no holder is cached
        // on the view.
        image = itemView.findViewById(R.id.yr);
        tvName = itemView.findViewById(R.id.zlz);
        tvVicv = itemView.findViewById(R.id.s16);
        tvHostE1 = itemView.findViewById(R.id.s1y);
        tvHostE2 = itemView.findViewById(R.id.s17);
        tvHostE3 = itemView.findViewById(R.id.s1g);
        tvHostE4 = itemView.findViewById(R.id.s1v);
        tvHostE5 = itemView.findViewById(R.id.sq2);
        tvHostE6 = itemView.findViewById(R.id.sqj);

        Distribution distribution = this.distributions.get(position);
        ImageLoader.loadWithoutTransition(parent.getContext(), distribution.getTeamLogo(), image);
        tvName.setText(distribution.getTeamName());
        // The win cell shows a string resource prefix followed by the raw win total, so a total of
        // "12" displays as that prefix plus "12".
        String vm = AppUtils.getString2(R.string.vm);
        String winTotal = vm + distribution.getWinTotal();
        tvVicv.setText(winTotal);
        tvHostE1.setText(distribution.getHostRange15());
        tvHostE2.setText(distribution.getHostRange30());
        tvHostE3.setText(distribution.getHostRange45());
        tvHostE4.setText(distribution.getHostRange60());
        tvHostE5.setText(distribution.getHostRange75());
        tvHostE6.setText(distribution.getHostRange90());
        // Highlighting must follow the setText calls, because applyHostHighlight compares each
        // cell's current text with the computed maximum.
        RangeStats hostStats = buildHostStats(distribution);

        // Example: host ranges 1,3,3,0,2,1 give a maximum of 3 and are not uniform, so the second
        // and third cells are both highlighted and tied peaks all get the colour.
        applyHostHighlight(hostStats, tvHostE1);
        applyHostHighlight(hostStats, tvHostE2);
        applyHostHighlight(hostStats, tvHostE3);
        applyHostHighlight(hostStats, tvHostE4);
        applyHostHighlight(hostStats, tvHostE5);
        applyHostHighlight(hostStats, tvHostE6);

        // Guest row reuses the same local variables
        tvHostE1 = itemView.findViewById(R.id.sql);
        tvHostE2 = itemView.findViewById(R.id.sq1);
        tvHostE3 = itemView.findViewById(R.id.sqq);
        tvHostE4 = itemView.findViewById(R.id.sqm);
        tvHostE5 = itemView.findViewById(R.id.sqp);
        tvHostE6 = itemView.findViewById(R.id.sqt);
        tvName = itemView.findViewById(R.id.sq8);
        // The guest row sits one cell to the right of the host row. Its first cell holds the lost
        // total after a fixed prefix character, the next five hold guest ranges 15 to 75, and the
        // view now held in tvName shows range 90.
        tvHostE1.setText("失" + distribution.getLostTotal());
        tvHostE2.setText(distribution.getGuestRange15());
        tvHostE3.setText(distribution.getGuestRange30());
        tvHostE4.setText(distribution.getGuestRange45());
        tvHostE5.setText(distribution.getGuestRange60());
        tvHostE6.setText(distribution.getGuestRange75());
        tvName.setText(distribution.getGuestRange90());
        // Guest stats are parsed from the Distribution rather than from the cells, so the
        // lost-total cell plays no part in the maximum.
        RangeStats guestStats = buildGuestStats(distribution);

        // tvHostE1 is left out here because it now holds the prefixed lost total, not a range
        // count.
        applyGuestHighlight(guestStats, tvHostE2);
        applyGuestHighlight(guestStats, tvHostE3);
        applyGuestHighlight(guestStats, tvHostE4);
        applyGuestHighlight(guestStats, tvHostE5);
        applyGuestHighlight(guestStats, tvHostE6);
        applyGuestHighlight(guestStats, tvName);
        return itemView;

    }

    /**
     * A null list becomes an empty one. The caller's list is stored as given, so later changes to
     * it show up on the next bind.
     */
    public void update(List<Distribution> list) {
        List<Distribution> arrayList;
        if (list == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = list;
        }

        this.distributions = arrayList;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getCount() {
        // Returns 0 before update has run, which keeps getView from reading the null list.
        List<Distribution> list = this.distributions;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zlk, viewGroup, false);
    }


    /**
     * Per-row highlight decision. uniform true means no cell is highlighted. maxValue is kept as
     * text because it is matched against TextView text.
     */
    class RangeStats {
        boolean uniform;
        String maxValue;
    }

    private RangeStats buildHostStats(Distribution distribution) {
        RangeStats stats = new RangeStats();
        int hostRange15 = ParseUtils.parseInt(distribution.getHostRange15());
        int hostRange30 = ParseUtils.parseInt(distribution.getHostRange30());
        int hostRange45 = ParseUtils.parseInt(distribution.getHostRange45());
        int hostRange60 = ParseUtils.parseInt(distribution.getHostRange60());
        int hostRange75 = ParseUtils.parseInt(distribution.getHostRange75());
        int hostRange90 = ParseUtils.parseInt(distribution.getHostRange90());
        // Largest of the six parsed range values.
        int maxRange = Math.max(Math.max(Math.max(Math.max(Math.max(hostRange15, hostRange30), hostRange45), hostRange60), hostRange75), hostRange90);
        stats.uniform = hostRange15 == hostRange30 && hostRange30 == hostRange45 && hostRange45 == hostRange60 && hostRange60 == hostRange75 && hostRange75 == hostRange90;
        // When the maximum is 0, uniform is forced true so that an all-zero row gets no highlight.
        if (maxRange == 0) {
            stats.uniform = true;
        }
        // Stored as plain decimal text such as "3". A cell matches only if its raw string is
        // exactly this text.
        stats.maxValue = maxRange + "";
        return stats;
    }

    /**
     * Same algorithm as buildHostStats, applied to the guest ranges. The locals keep host names
     * but hold guest values.
     */
    private RangeStats buildGuestStats(Distribution distribution) {
        RangeStats stats = new RangeStats();
        int hostRange15 = ParseUtils.parseInt(distribution.getGuestRange15());
        int hostRange30 = ParseUtils.parseInt(distribution.getGuestRange30());
        int hostRange45 = ParseUtils.parseInt(distribution.getGuestRange45());
        int hostRange60 = ParseUtils.parseInt(distribution.getGuestRange60());
        int hostRange75 = ParseUtils.parseInt(distribution.getGuestRange75());
        int hostRange90 = ParseUtils.parseInt(distribution.getGuestRange90());
        int maxRange = Math.max(Math.max(Math.max(Math.max(Math.max(hostRange15, hostRange30), hostRange45), hostRange60), hostRange75), hostRange90);
        stats.uniform = hostRange15 == hostRange30 && hostRange30 == hostRange45 && hostRange45 == hostRange60 && hostRange60 == hostRange75 && hostRange75 == hostRange90;
        if (maxRange == 0) {
            stats.uniform = true;
        }
        stats.maxValue = maxRange + "";
        return stats;
    }

    private void applyHostHighlight(RangeStats stats, TextView tv) {
        // Any cell that is not a peak, and every cell of a uniform row, is reset to transparent.
        // This also clears a colour left on a recycled row.
        if (stats.uniform || !tv.getText().toString().equals(stats.maxValue)) {
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Fixed ARGB colour for a host peak cell.
            tv.setBackgroundColor(-48317);
        }
    }

    private void applyGuestHighlight(RangeStats stats, TextView tv) {
        if (stats.uniform || !tv.getText().toString().equals(stats.maxValue)) {
            tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Fixed ARGB colour for a guest peak cell.
            tv.setBackgroundColor(-3367423);
        }
    }

}
