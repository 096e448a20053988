/*
 * Renders each HotScoreBottomData as one row of two opposing horizontal bars, each with a label
 * and a value beside it. update replaces the list and refreshes the view. getView sizes both bars
 * from the item's two rates and picks their backgrounds by which rate is larger. The left side
 * reads the item's second rate and value, and the right side reads its first.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class HotScoreBarAdapter extends TableListAdapter {

    /**
     * Null until update is first called; getCount treats null as zero rows.
     */
    private List<HotScoreBottomData> bars;

    /**
     * Full bar length in pixels, read from a dimension resource only when a row is inflated, so it
     * is 0 until the first getView call without a recycled view.
     */
    private float barUnitWidth = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqo, parent, false);
            barUnitWidth = convertView.getContext().getResources().getDimension(R.dimen.dp_99);
        }
        TextView tvBarName = convertView.findViewById(R.id.s1k);
        TextView tvLeftBarValue = convertView.findViewById(R.id.s1u);
        TextView tvRightBarValue = convertView.findViewById(R.id.s1r);
        TextView tvLeftBar = convertView.findViewById(R.id.s1n);
        TextView tvRightBar = convertView.findViewById(R.id.s1o);

        HotScoreBottomData item = bars.get(position);
        // Rates are truncated to whole percentages only for the comparison below, so 0.605 and
        // 0.601 both give 60 and take the equal-rates branch.
        int leftRate = (int) (ParseUtils.parseFloat(item.getRate2()) * 100);
        int rightRate = (int) (ParseUtils.parseFloat(item.getRate1()) * 100);

        // bar width scales with the rate over the full bar length
        int leftBarWidth = (int) (barUnitWidth * ParseUtils.parseFloat(item.getRate2()));
        int rightBarWidth = (int) (barUnitWidth * ParseUtils.parseFloat(item.getRate1()));
        // Example: a rate of 0.6 with a 297 px bar length gives 0.6 × 297 = 178.2, cast to 178 px.
        tvLeftBar.setWidth(leftBarWidth);
        tvRightBar.setWidth(rightBarWidth);

        // On a tie, each bar gets the background it has when it is the smaller side.
        if (leftRate > rightRate) {
            tvLeftBar.setBackgroundResource(R.drawable.eb);
            tvRightBar.setBackgroundResource(R.drawable.ej);
        } else if (leftRate < rightRate) {
            tvLeftBar.setBackgroundResource(R.drawable.e2);
            tvRightBar.setBackgroundResource(R.drawable.e1);
        } else {
            tvLeftBar.setBackgroundResource(R.drawable.e2);
            tvRightBar.setBackgroundResource(R.drawable.ej);
        }

        tvBarName.setText(item.getType());
        tvLeftBarValue.setText(item.getValue2());
        tvRightBarValue.setText(item.getValue1());

        return convertView;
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
        return bars == null ? 0 : bars.size();
    }


    public void update(List<HotScoreBottomData> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Null input becomes an empty list, so getCount and getView never see a null list
        // afterwards.
        bars = data;
        notifyDataSetChanged();
    }

    @Override
    public View getEmptyView(View convertItem, ViewGroup parent) {
        // Inflated fresh on each call; the view passed in is not reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }
}
