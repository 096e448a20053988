/*
 * Shows up to four rows of goal timing, each with a period label, host and guest percentages and
 * two bars whose widths scale with those percentages. The constructor supplies the team names
 * shown in the header, and update supplies the GoalInfo list that getCount and getView read.
 * maxBarWidth is read from a dimension resource when a row is inflated and is shared by every
 * row's width calculation.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.GoalInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class GoalTimeAdapter extends TableListAdapter {
    private String guestName;
    private String homeName;
    private List<GoalInfo> goals;
    /**
     * Pixel width that a fraction of 1.0 maps to; 0 until the first row is inflated.
     */
    private float maxBarWidth = 0;

    public GoalTimeAdapter(String homeName, String guestName) {
        this.homeName = homeName;
        this.guestName = guestName;
    }

    @Override

    public View getHeadView(View view, ViewGroup parent) {
        View headView;
        if (view == null) {
            // Team names are written only when the header is inflated, so a recycled header keeps
            // the names it got then.
            headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqw, parent, false);
            ((TextView) headView.findViewById(R.id.s1w)).setText(this.homeName);
            ((TextView) headView.findViewById(R.id.s19)).setText(this.guestName);
        } else {
            headView = view;
        }
        return headView;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvTime;
        TextView tvHostPercent;
        TextView tvGuestPercent;
        TextView tvHostBar;
        TextView tvGuestBar;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqz, parent, false);
            // Read here so the value is set before the first bar width is computed.
            maxBarWidth = convertView.getContext().getResources().getDimension(R.dimen.dp_110);
        }
        tvTime = convertView.findViewById(R.id.s1k);
        tvHostPercent = convertView.findViewById(R.id.s1u);
        tvGuestPercent = convertView.findViewById(R.id.s1r);
        tvHostBar = convertView.findViewById(R.id.s1o);
        tvGuestBar = convertView.findViewById(R.id.s1n);
        GoalInfo goalInfo = this.goals.get(position);
        tvTime.setText(goalInfo.getPeroid() + "+");
        // Percent strings are parsed as fractions and truncated: "0.35" gives 35, and "0.359" also
        // gives 35.
        int hostPercent = (int) (ParseUtils.parseFloat(goalInfo.getHostPercent()) * 100.0f);
        int guestPercent = (int) (ParseUtils.parseFloat(goalInfo.getGuestPercent()) * 100.0f);
        // Bar width is fraction times maxBarWidth, for example 0.35 × 330 px = 115 px after
        // truncation.
        tvHostBar.setWidth((int) (ParseUtils.parseFloat(goalInfo.getHostPercent()) * this.maxBarWidth));
        tvGuestBar.setWidth((int) (ParseUtils.parseFloat(goalInfo.getGuestPercent()) * this.maxBarWidth));
        // The comparison uses the truncated ints, so 0.351 against 0.359 counts as a tie, and a
        // tie takes the last branch.
        if (hostPercent > guestPercent) {
            tvHostBar.setBackgroundResource(R.drawable.eb);
            tvGuestBar.setBackgroundResource(R.drawable.ej);
        } else if (hostPercent < guestPercent) {
            tvHostBar.setBackgroundResource(R.drawable.e2);
            tvGuestBar.setBackgroundResource(R.drawable.e1);
        } else {
            tvHostBar.setBackgroundResource(R.drawable.e2);
            tvGuestBar.setBackgroundResource(R.drawable.ej);
        }
        String hostPercentStr = hostPercent + "%";
        tvHostPercent.setText(hostPercentStr);
        String guestPercentStr = guestPercent + "%";
        tvGuestPercent.setText(guestPercentStr);
        return convertView;
    }

    public void update(List<GoalInfo> list) {
        List<GoalInfo> arrayList;
        if (list == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = list;
        }
        this.goals = arrayList;
        notifyDataSetChanged();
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
    public int getCount() {
        List<GoalInfo> list = this.goals;
        if (list == null) {
            return 0;
        }
        // Shows at most four rows however long the list is.
        return Math.min(list.size(), 4);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zlk, viewGroup, false);
    }

}
