/*
 * Shows a list of paired comparison rows, each with a type label, two value texts and two bars
 * whose widths come from rate fractions. update stores the list and refreshes, getCount follows
 * its size, and getView binds one entry per row. Bar backgrounds are picked by comparing the two
 * rates as whole percentages.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class HotScoreBottomAdapter extends TableListAdapter {

    private String leftTitle;
    private String rightTitle;
    private float itemWidth = 0;
    private List<HotScoreBottomData> data;


    public HotScoreBottomAdapter(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zqo, parent, false);
            // Pixel width of a full bar, from dp_110; each rate is applied as a fraction of it.
            itemWidth = convertView.getContext().getResources().getDimension(R.dimen.dp_110);
        }
        TextView type = convertView.findViewById(R.id.s1k);
        TextView pkLeftTv = convertView.findViewById(R.id.s1u);
        TextView pkRightTv = convertView.findViewById(R.id.s1r);
        TextView leftView = convertView.findViewById(R.id.s1o);
        TextView rightView = convertView.findViewById(R.id.s1n);

        // This local data shadows the field of the same name and holds the entry for this row.
        HotScoreBottomData data = this.data.get(position);
        // The left side uses rate2 and the right side rate1. Rates become truncated whole
        // percentages, so "0.356" gives 35. The bar width is the fraction times itemWidth, so with
        // itemWidth at 330px the bar is 117px.
        int leftRate = (int) (ParseUtils.parseFloat(data.getRate2()) * 100);
        int rightRate = (int) (ParseUtils.parseFloat(data.getRate1()) * 100);
        leftView.setWidth((int) (ParseUtils.parseFloat(data.getRate2()) * itemWidth));
        rightView.setWidth(((int) (ParseUtils.parseFloat(data.getRate1()) * itemWidth)));

        // The comparison uses truncated percentages, so 0.351 against 0.359 counts as equal and
        // takes the last branch.
        if (leftRate < rightRate) {
            leftView.setBackgroundResource(R.drawable.ej);
            rightView.setBackgroundResource(R.drawable.eb);
        } else if (leftRate > rightRate) {
            leftView.setBackgroundResource(R.drawable.e1);
            rightView.setBackgroundResource(R.drawable.e2);
        } else {
            leftView.setBackgroundResource(R.drawable.ej);
            rightView.setBackgroundResource(R.drawable.e2);
        }
        // The type text picks the value format: containing wx shows the raw values, equal to wy
        // appends w7, and anything else appends wg.
        if (data.getType().contains(AppUtils.getString2(R.string.wx))) {
            pkLeftTv.setText(data.getValue1());
            pkRightTv.setText(data.getValue2());
        } else if (data.getType().equals(AppUtils.getString2(R.string.wy))) {
            pkLeftTv.setText(data.getValue1() + AppUtils.getString2(R.string.w7));
            pkRightTv.setText(data.getValue2() + AppUtils.getString2(R.string.w7));
        } else {
            pkLeftTv.setText(data.getValue1() + AppUtils.getString2(R.string.wg));
            pkRightTv.setText(data.getValue2() + AppUtils.getString2(R.string.wg));
        }
        type.setText(data.getType());
        return convertView;
    }

    public void update(List<HotScoreBottomData> pankouList) {
        this.data = pankouList == null ? new ArrayList<>() : pankouList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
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
    public View getEmptyView(View emptyView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }
}
