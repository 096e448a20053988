/*
 * Draws a single table row that holds two bar charts, one for the host side and one for the guest
 * side, from a pair of Bdan lists. update normalizes the incoming list so it is either empty or
 * holds exactly two lists, and getCount turns that into zero or one row. getView then binds list 0
 * into the r1 container and list 1 into the rt container through bindBars. Bar heights are scaled
 * against pixel sizes that are read from dimension resources on the first inflation and kept in
 * the two height fields.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.Bdan;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class BdanBarAdapter extends TableListAdapter {

    /**
     * After update this is either empty or exactly two lists: index 0 feeds the host bars and
     * index 1 the guest bars.
     */
    private List<List<Bdan>> rows;
    /**
     * Pixel heights from dp_70 and dp_10, read once on first inflation; 0 means they have not been
     * loaded yet.
     */
    private float maxBarHeight = 0;
    private float minBarHeight = 0;


    /**
     * Walks the container's child views rather than the data list, so each child takes data by
     * index and any child past the end of bars shows the 0-0 placeholder. Every child must contain
     * the sq0 bar, the sqs score text and the sqe count text.
     */
    private void bindBars(ViewGroup parent, List<Bdan> bars, boolean hostList) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ImageView bar = child.findViewById(R.id.sq0);
            TextView scoreTv = child.findViewById(R.id.sqs);
            TextView ratioTv = child.findViewById(R.id.sqe);

            if (hostList) {
                bar.setBackgroundResource(R.drawable.zgg);
            } else {
                bar.setBackgroundResource(R.drawable.zg7);
            }
            RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            // The height is reset first so a recycled bar never keeps the height from a previous
            // bind.
            barParams.height = 0;
            if (bars != null && i < bars.size()) {
                Bdan b = bars.get(i);
                if (b != null) {
                    scoreTv.setText(b.getScores());
                    ratioTv.setText(b.getTimes() + AppUtils.getString2(R.string.wv));

                    // Share for this entry is times parsed as a float over total. For example,
                    // times "3" with total 10 gives 0.3, and with maxBarHeight at 70px the bar
                    // becomes 21px.
                    float ratio = ParseUtils.parseFloat(b.getTimes()) / b.getTotal();
                    // The score text color follows which side scored more; equal scores use the
                    // same color as the placeholders.
                    if (b.getHostScore() > b.getGuestScore()) {
                        scoreTv.setTextColor(0xFFFF4343);
                    } else if (b.getHostScore() < b.getGuestScore()) {
                        scoreTv.setTextColor(0xFF4185FF);
                    } else {
                        scoreTv.setTextColor(0xFF009900);
                    }
                    barParams.height = (int) (maxBarHeight * ratio);
                } else {
                    scoreTv.setText("0-0");
                    ratioTv.setText("0场");
                    scoreTv.setTextColor(0xFF009900);
                }
            } else {
                scoreTv.setText("0-0");
                ratioTv.setText("0场");
                scoreTv.setTextColor(0xFF009900);
            }
            // Any bar that came out at 0px is raised to minBarHeight so it stays visible. This
            // covers a 0 ratio, a height truncated below 1px and an empty slot.
            if (barParams.height == 0) {
                barParams.height = (int) minBarHeight;
            }
            bar.setLayoutParams(barParams);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zq7, parent, false);
            // getDimension returns pixels, so all bar math in bindBars is in pixels.
            if (maxBarHeight == 0) maxBarHeight = parent.getContext().getResources().getDimension(R.dimen.dp_70);
            if (minBarHeight == 0) minBarHeight = parent.getContext().getResources().getDimension(R.dimen.dp_10);

        }
        LinearLayout hostLl = convertView.findViewById(R.id.r1);
        LinearLayout guestLl = convertView.findViewById(R.id.rt);

        // Indexing 0 and 1 holds because getCount is 1 only when update left exactly two lists.
        bindBars(hostLl, rows.get(0), true);
        bindBars(guestLl, rows.get(1), false);

        return convertView;
    }

    public void update(List<List<Bdan>> rows) {
        // A null input, or one whose every inner list is null or empty, ends up as a fresh empty
        // list.
        if (rows == null) rows = new ArrayList<>();
        boolean isEmpty = true;
        for (List<Bdan> b : rows) {
            if (b != null && !b.isEmpty()) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            rows = new ArrayList<>();
        }
        // A non-empty list of any size other than two is cleared in place. This also empties the
        // caller's own list, and the chart then shows no row.
        if (rows.size() != 2 && !rows.isEmpty()) {
            rows.clear();
        }
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row holds the whole chart, or there is no row when nothing is left to show.
        return rows == null || rows.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
